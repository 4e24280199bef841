package com.ralnoro.metadata.logical.visuals;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host console's tab configuration (the real host can't be had here): initial
 * values, and the fields that the tab's creator fills and stores itself.
 */
public class Config {

    private final Map<String, Object> _initValues = new HashMap<String, Object>();
    private final Set<String> _userControlled = new HashSet<String>();

    public Object getInitValue(String key, Object defaultValue) {
        return _initValues.containsKey(key) ? _initValues.get(key) : defaultValue;
    }

    public void setInitValue(String key, Object value) {
        _initValues.put(key, value);
    }

    public void setUserControlled(String field) {
        _userControlled.add(field);
    }

    public boolean isUserControlled(String field) {
        return _userControlled.contains(field);
    }
}
