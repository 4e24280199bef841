package com.ralnoro.report.repository;

import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;

import java.util.List;

/**
 * Stand-in for a repository of the content server (the real content server can't be had here):
 * the folder entries and content entries of one content-mapped folder, in memory.
 */
public class Repository {

    private final EntryInterfaceServiceAdapter _root = new EntryInterfaceServiceAdapter(null, "", null);

    /**
     * Makes sure that the folder entry of the top-level folder exists.
     */
    public void ensureRepositoryContentExists(String rootTree) {
        _root.getFolder(rootTree);
    }

    /**
     * @param folderPath the names of the folders, from the top-level folder down
     * @return the folder entry, made with any missing folder entry above it
     */
    public EntryInterfaceServiceAdapter getFolderEntry(List<String> folderPath) {
        EntryInterfaceServiceAdapter folder = _root;
        for (String name : folderPath) {
            folder = folder.getFolder(name);
        }
        return folder;
    }
}
