package com.ralnoro.metadata.promotion;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Stand-in for the promotion framework's handler of a package's content (the real framework
 * can't be had here).
 */
public interface ContentHandlerInterface {

    /**
     * Adds the stream's content to the package, under the object's id and the key.
     */
    void addBinaryContent(String id, String key, InputStream content) throws IOException;

    /**
     * @return the object's content in the package, by key
     */
    Map<String, InputStream> getBinaryContent(String id);
}
