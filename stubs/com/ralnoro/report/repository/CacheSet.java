package com.ralnoro.report.repository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the caches of a content entry (the real content server can't be had here).
 */
public class CacheSet implements CacheSetInterface {

    private final Map<String, Cache> _caches = new LinkedHashMap<String, Cache>();

    /**
     * @return the cache of that name, added when there is none
     */
    public Cache getCache(String name) {
        return _caches.computeIfAbsent(name, Cache::new);
    }

    public List<CacheInterface> list(String namePattern) {
        List<CacheInterface> list = new ArrayList<CacheInterface>();
        for (Cache cache : _caches.values()) {
            if (namePattern == null || cache.getName().matches(namePattern)) {
                list.add(cache);
            }
        }
        return list;
    }
}
