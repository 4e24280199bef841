package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TypeInterface;

/**
 * Stand-in for the promotion framework's status messages (the real framework can't be had here).
 */
public class StatusMessageUtil {

    public static String createAnalyzingMessageWithDetails(TypeInterface type, String details) {
        return "Analyzing " + type.getDisplayType() + ": " + details;
    }
}
