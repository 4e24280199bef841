package com.ralnoro.services.util;

import java.util.TimeZone;

/**
 * Stand-in for the platform's date utilities (the real platform can't be had here).
 */
public class DateUtil {

    /** Seconds from 1960-01-01 00:00 to 1970-01-01 00:00. */
    public static final long SAS_EPOCH_OFFSET_SECONDS = 315619200L;

    /**
     * @return the datetime number of the given Java time: seconds since 1960-01-01 00:00 in the
     *         given time zone
     */
    public static double javaDateToSASDateTime(long millis, TimeZone timeZone) {
        return (millis + timeZone.getOffset(millis)) / 1000.0 + SAS_EPOCH_OFFSET_SECONDS;
    }
}
