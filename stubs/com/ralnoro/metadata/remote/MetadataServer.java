package com.ralnoro.metadata.remote;

import com.ralnoro.report.repository.ContentServer;
import com.ralnoro.services.information.ServerInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the metadata server (the real server can't be had here): one repository in
 * memory with its folders, its Transformations, the "BIP Service" software component and the
 * content server that holds the content of content-mapped top-level folders.
 */
public class MetadataServer implements ServerInterface {

    private final String _reposID;
    private final boolean _projectRepository;
    private int _lastId;
    private final Map<String, Root> _objects = new LinkedHashMap<String, Root>();
    private final List<Tree> _topLevelTrees = new ArrayList<Tree>();
    private final SoftwareComponent _bipService;
    private final ContentServer _contentServer = new ContentServer();

    /**
     * @param projectRepository true for a project repository, false for a foundation repository
     */
    public MetadataServer(String reposID, boolean projectRepository) {
        _reposID = reposID;
        _projectRepository = projectRepository;
        _bipService = new SoftwareComponent(newFQID(), "BIP Service");
        add(_bipService);
    }

    private String newFQID() {
        return String.format("%s.%08X", _reposID, ++_lastId);
    }

    public String getReposID() {
        return _reposID;
    }

    public boolean isProjectRepository() {
        return _projectRepository;
    }

    /**
     * Adds a folder.
     *
     * @param parent the folder to add it in, null for a top-level folder
     */
    public Tree addTree(String name, Tree parent) {
        Tree tree = new Tree(newFQID(), name, parent);
        add(tree);
        if (parent == null) {
            _topLevelTrees.add(tree);
        }
        return tree;
    }

    /**
     * Adds a Transformation to the folder.
     */
    public Transformation addTransformation(String name, String publicType, String transformRole, Tree folder) {
        Transformation transformation = new Transformation(newFQID(), name, publicType, transformRole);
        transformation._trees.add(folder);
        add(transformation);
        return transformation;
    }

    private void add(Root object) {
        _objects.put(object._fqid, object);
    }

    public Root getObject(String fqid) {
        return _objects.get(fqid);
    }

    public void remove(Root object) {
        _objects.remove(object._fqid);
    }

    public List<Root> getObjects() {
        return new ArrayList<Root>(_objects.values());
    }

    public Tree[] getTopLevelTrees() {
        return _topLevelTrees.toArray(new Tree[_topLevelTrees.size()]);
    }

    /**
     * @param path the folder names from the top-level folder down
     * @return the folder, null when there is none
     */
    public Tree findTree(List<String> path) {
        Tree found = null;
        for (String name : path) {
            Tree parent = found;
            found = null;
            for (Root object : _objects.values()) {
                if (object instanceof Tree && ((Tree) object)._parentTree == parent && object._name.equals(name)) {
                    found = (Tree) object;
                }
            }
            if (found == null) {
                return null;
            }
        }
        return found;
    }

    /**
     * @return the Transformation of that name and public type in the folder, null when there is none
     */
    public Transformation findTransformation(Tree folder, String name, String publicType) {
        for (Root object : _objects.values()) {
            if (object instanceof Transformation && object._trees.contains(folder)
                    && object._name.equals(name)
                    && ((Transformation) object)._publicType.equals(publicType)) {
                return (Transformation) object;
            }
        }
        return null;
    }

    public SoftwareComponent getSoftwareComponent() {
        return _bipService;
    }

    public ContentServer getContentServer() {
        return _contentServer;
    }
}
