package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.ServerInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's path URL (the real platform can't be had here): a place on the
 * metadata server written as "SBIP://METASERVER/folder/.../name(Type)".
 */
public class PathUrl {

    public static final String PREFIX = "SBIP://METASERVER";

    private final List<String> _segments = new ArrayList<String>();
    private String _type;

    /**
     * @param url a URL of the form "SBIP://METASERVER/folder/.../name(Type)"; the type is optional
     */
    public PathUrl(String url) {
        if (!url.startsWith(PREFIX)) {
            throw new IllegalArgumentException("Not a path URL: " + url);
        }
        String path = url.substring(PREFIX.length());
        int open = path.lastIndexOf('(');
        if (path.endsWith(")") && open > path.lastIndexOf('/')) {
            _type = path.substring(open + 1, path.length() - 1);
            path = path.substring(0, open);
        }
        addSegments(path);
    }

    public PathUrl(List<String> segments, String type) {
        _segments.addAll(segments);
        _type = type;
    }

    /**
     * @param path a folder path such as "/Sales/Reports"; the leading slash may be left out
     */
    public static PathUrl newPathUrlFromAbsolutePath(ServerInterface server, String path) {
        PathUrl url = new PathUrl(new ArrayList<String>(), null);
        url.addSegments(path);
        return url;
    }

    public static PathUrl newPathUrlFromExistingUrl(ServerInterface server, PathUrl url) {
        return new PathUrl(url._segments, url._type);
    }

    private void addSegments(String path) {
        for (String segment : path.split("/")) {
            if (segment.length() > 0) {
                _segments.add(segment);
            }
        }
    }

    public void setType(String type) {
        _type = type;
    }

    public String getType() {
        return _type;
    }

    /**
     * @return the folder names and, last, the object's name
     */
    public List<String> getSegments() {
        return _segments;
    }

    /**
     * @return the name of the top-level folder the path starts in, null for the root
     */
    public String getRootTree() {
        return _segments.isEmpty() ? null : _segments.get(0);
    }

    /**
     * @return the last name of the path, null for the root
     */
    public String getName() {
        return _segments.isEmpty() ? null : _segments.get(_segments.size() - 1);
    }

    public String toString() {
        StringBuilder buf = new StringBuilder(PREFIX);
        for (String segment : _segments) {
            buf.append('/').append(segment);
        }
        if (_type != null) {
            buf.append('(').append(_type).append(')');
        }
        return buf.toString();
    }

}
