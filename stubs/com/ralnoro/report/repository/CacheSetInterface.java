package com.ralnoro.report.repository;

import java.util.List;

/**
 * Stand-in for the caches of a content entry (the real content server can't be had here).
 */
public interface CacheSetInterface {

    /**
     * @param namePattern a regular expression the names must match, null for all
     */
    List<CacheInterface> list(String namePattern);
}
