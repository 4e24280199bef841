package com.ralnoro.metadata.remote;


import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the metadata factory of the host (the real metadata server can't be had here):
 * it makes object stores and runs queries against one in-memory server.
 */
public class MdFactory {

    private static final Pattern SEARCH = Pattern.compile("\\*\\[@(\\w+)='([^']*)'\\]");

    private final MetadataServer _server;

    public MdFactory(MetadataServer server) {
        _server = server;
    }

    public MdObjectStore createObjectStore() throws RemoteException {
        return new MdObjectStore();
    }

    public MdFactory getOMIUtil() {
        return this;
    }

    /**
     * @param options  holds the search, "*[@Attribute='value']", that each object must match
     * @return the objects of that metadata type in that repository that match the search
     */
    public List<Root> getMetadataObjectsSubset(MdObjectStore store, String reposID, String type,
            int flags, String options) throws MdException, RemoteException {
        if (store.isDisposed()) {
            throw new MdException("The object store has been disposed.");
        }
        if (!_server.getReposID().equals(reposID)) {
            throw new MdException("Unknown repository: " + reposID);
        }
        Matcher search = SEARCH.matcher(options);
        List<Root> found = new ArrayList<Root>();
        for (Root object : _server.getObjects()) {
            Map<String, String> attributes = object.getAttributes();
            if (type.equals(object.getCMetadataType())
                    && (!search.find(0) || search.group(2).equals(attributes.get(search.group(1))))) {
                found.add(object);
            }
        }
        return found;
    }
}
