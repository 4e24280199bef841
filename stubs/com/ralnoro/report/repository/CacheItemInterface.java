package com.ralnoro.report.repository;

/**
 * Stand-in for an item of a cache (the real content server can't be had here).
 */
public interface CacheItemInterface {

    String getName();

    long getSizeOfContent();
}
