package com.ralnoro.report.repository;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one cache of a content entry (the real content server can't be had here).
 */
public class Cache implements CacheInterface {

    private final String _name;
    private final List<CacheItemInterface> _items = new ArrayList<CacheItemInterface>();

    public Cache(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    /**
     * Puts an item of that content into the cache.
     */
    public void addItem(final String name, final byte[] content) {
        _items.add(new CacheItemInterface() {
            public String getName() {
                return name;
            }

            public long getSizeOfContent() {
                return content.length;
            }
        });
    }

    public List<CacheItemInterface> list(String namePattern) {
        List<CacheItemInterface> list = new ArrayList<CacheItemInterface>();
        for (CacheItemInterface item : _items) {
            if (namePattern == null || item.getName().matches(namePattern)) {
                list.add(item);
            }
        }
        return list;
    }
}
