package com.ralnoro.services;

/**
 * Stand-in for the platform's service exception (the real platform can't be had here).
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
