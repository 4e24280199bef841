package com.ralnoro.report.repository;

import java.util.List;

/**
 * Stand-in for one cache of a content entry (the real content server can't be had here).
 */
public interface CacheInterface {

    String getName();

    /**
     * @param namePattern a regular expression the names must match, null for all
     */
    List<CacheItemInterface> list(String namePattern);
}
