package com.ralnoro.metadata.remote;

/**
 * Stand-in for the metadata server's exception (the real server can't be had here).
 */
public class MdException extends Exception {

    private static final long serialVersionUID = 1L;

    public MdException(String message) {
        super(message);
    }

    public MdException(Throwable cause) {
        super(cause);
    }
}
