package com.ralnoro.metadata.promotion;

/**
 * Stand-in for the promotion framework's exception (the real framework can't be had here).
 */
public class MetadataPromotionException extends Exception {

    private static final long serialVersionUID = 1L;

    public MetadataPromotionException(String message) {
        super(message);
    }

    public MetadataPromotionException(Throwable cause) {
        super(cause);
    }
}
