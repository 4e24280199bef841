package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.Root;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the content server (the real content server can't be had here): each
 * content-mapped top-level folder, or the software component that maps the root, has a
 * repository of content in memory.
 */
public class ContentServer {

    private final Map<Root, Repository> _repositories = new LinkedHashMap<Root, Repository>();

    /**
     * Maps the folder to content.
     *
     * @return the folder's repository, made when the folder was not mapped yet
     */
    public Repository map(Root folder) {
        return _repositories.computeIfAbsent(folder, f -> new Repository());
    }

    /**
     * @return the folder's repository, null when the folder is not content mapped
     */
    public Repository getRepository(Root folder) {
        return _repositories.get(folder);
    }
}
