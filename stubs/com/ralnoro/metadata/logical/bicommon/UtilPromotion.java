package com.ralnoro.metadata.logical.bicommon;

/**
 * Stand-in for the host's promotion utilities (the real host can't be had here).
 */
public class UtilPromotion {

    /**
     * @return the pattern of a promotion log line: {0} the display type, {1} the object, {2} its
     *         new id
     */
    public static String getPromotionLogFormatString() {
        return "{0} \"{1}\" imported as {2}";
    }
}
