package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.MetadataInterface;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for an entry of the content server (the real content server can't be had here).
 */
public interface EntryInterface {

    String getName();

    /**
     * Renames the entry.
     */
    void renameTo(String name) throws RepositoryException;

    InputStream getInputStream() throws RepositoryException;

    /**
     * @param append true to add to the content, false to replace it; the content is stored when
     *               the stream is closed
     */
    OutputStream getOutputStream(boolean append) throws RepositoryException;

    long getSizeOfContent();

    CacheSetInterface getCacheSetInterface();

    void setAttribute(String name, Object value) throws RepositoryException;

    /**
     * @return the metadata object the entry belongs to
     */
    MetadataInterface getMetadataObject();

    /**
     * @return true when this folder entry holds an entry of that name
     */
    boolean entryExists(String name) throws RepositoryException;
}
