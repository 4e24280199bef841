package com.ralnoro.report.repository;

/**
 * Stand-in for the content server's entry attribute names (the real content server can't be had
 * here). The metadata server files an object's last-modified time under the same name.
 */
public class EntryAttributes {

    public static final String LAST_MODIFIED = "LastModified";
}
