package com.ralnoro.metadata.promotion;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the promotion framework's package content (the real framework can't be had
 * here): the content of a package, in memory.
 */
public class PackageContentHandler implements ContentHandlerInterface {

    private final Map<String, Map<String, byte[]>> _content = new HashMap<String, Map<String, byte[]>>();

    public void addBinaryContent(String id, String key, InputStream content) throws IOException {
        try (InputStream in = content) {
            _content.computeIfAbsent(id, i -> new LinkedHashMap<String, byte[]>()).put(key, in.readAllBytes());
        }
    }

    public Map<String, InputStream> getBinaryContent(String id) {
        Map<String, InputStream> streams = new LinkedHashMap<String, InputStream>();
        for (Map.Entry<String, byte[]> content : _content.getOrDefault(id, new HashMap<String, byte[]>()).entrySet()) {
            streams.put(content.getKey(), new ByteArrayInputStream(content.getValue()));
        }
        return streams;
    }
}
