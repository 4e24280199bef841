package com.ralnoro.report.repository;

/**
 * Stand-in for the content server's exception (the real content server can't be had here).
 */
public class RepositoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public RepositoryException(String message) {
        super(message);
    }
}
