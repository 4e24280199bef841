package com.ralnoro.metadata.logical;

/**
 * Stand-in for the host's logical type exception (the real host can't be had here).
 */
public class LogicalTypeException extends Exception {

    private static final long serialVersionUID = 1L;

    public LogicalTypeException(String message) {
        super(message);
    }

    public LogicalTypeException(Throwable cause) {
        super(cause);
    }
}
