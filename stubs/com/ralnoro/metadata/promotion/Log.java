package com.ralnoro.metadata.promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the promotion framework's log of one operation (the real framework can't be had
 * here): its lines, in memory.
 */
public class Log {

    private final List<String> _lines = new ArrayList<String>();

    public List<String> getLines() {
        return _lines;
    }

    public void debug(String message) {
        _lines.add("DEBUG " + message);
    }

    public void info(String message) {
        _lines.add("INFO  " + message);
    }

    public void warn(String message, Throwable e) {
        _lines.add("WARN  " + message + ": " + e);
    }

    public void error(String message) {
        _lines.add("ERROR " + message);
    }

    public void error(String message, Throwable e) {
        _lines.add("ERROR " + message + ": " + e);
    }

    public boolean isErrorEnabled() {
        return true;
    }
}
