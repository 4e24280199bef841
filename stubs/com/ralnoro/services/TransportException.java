package com.ralnoro.services;

/**
 * Stand-in for the platform's transport exception (the real platform can't be had here).
 */
public class TransportException extends Exception {

    private static final long serialVersionUID = 1L;

    public TransportException(String message) {
        super(message);
    }
}
