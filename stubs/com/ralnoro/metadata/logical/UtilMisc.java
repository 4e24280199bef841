package com.ralnoro.metadata.logical;

import java.text.DateFormat;
import java.text.MessageFormat;

/**
 * Stand-in for the host's miscellaneous utilities (the real host can't be had here).
 */
public class UtilMisc {

    /**
     * @return the pattern, a {@link MessageFormat} pattern, filled with the arguments
     */
    public static String getMessage(String pattern, Object... args) {
        return MessageFormat.format(pattern, args);
    }

    /**
     * @param dateTime a datetime number: seconds since 1960-01-01 00:00 GMT
     * @return the date and time, in the default locale and time zone
     */
    public static String convertDate(String dateTime) {
        return DateFormat.getDateTimeInstance().format(UtilMetadata.parseDate(dateTime));
    }
}
