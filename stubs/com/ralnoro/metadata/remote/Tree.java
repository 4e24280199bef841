package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.LinkedList;

/**
 * Stand-in for a folder of the metadata server (the real server can't be had here).
 */
public class Tree extends Root {

    final Tree _parentTree;

    public Tree(String fqid, String name, Tree parentTree) {
        super(fqid, "Tree", name);
        _parentTree = parentTree;
    }

    /**
     * @return the folder this folder is in, null for a top-level folder
     */
    public Tree getParentTree() throws RemoteException {
        return _parentTree;
    }

    /**
     * @return the names of the folders from the top-level folder down to this one
     */
    public LinkedList<String> getPath() throws RemoteException {
        LinkedList<String> path = new LinkedList<String>();
        for (Tree tree = this; tree != null; tree = tree.getParentTree()) {
            path.addFirst(tree.getName());
        }
        return path;
    }

    public String toString() {
        try {
            return getName();
        } catch (RemoteException e) {
            return super.toString();
        }
    }
}
