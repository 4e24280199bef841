package com.ralnoro.metadata.remote;

import com.ralnoro.services.util.DateUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for a remote metadata object (the real metadata server can't be had here): an object
 * of the in-memory server, with its name, FQID, metadata type, the folders it is in, and the
 * times it was created and last updated.
 */
public class Root {

    final String _fqid;
    private final String _cMetadataType;
    String _name;
    final List<Tree> _trees = new ArrayList<Tree>();
    private final long _created;
    private long _updated;

    protected Root(String fqid, String cMetadataType, String name) {
        _fqid = fqid;
        _cMetadataType = cMetadataType;
        _name = name;
        _created = System.currentTimeMillis();
        _updated = _created;
    }

    public String getName() throws RemoteException {
        return _name;
    }

    public void setName(String name) throws RemoteException {
        _name = name;
        touch();
    }

    public String getFQID() throws RemoteException {
        return _fqid;
    }

    public String getCMetadataType() throws RemoteException {
        return _cMetadataType;
    }

    /**
     * @return the folders this object is in; the list is live, so adding to it files the object
     */
    public List<Tree> getTrees() throws RemoteException {
        return _trees;
    }

    /**
     * Marks the object as updated now.
     */
    public void touch() throws RemoteException {
        _updated = System.currentTimeMillis();
    }

    /**
     * @return the object's attributes as the server reports them; dates as datetime numbers
     */
    public Map<String, String> getAttributes() throws RemoteException {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        attributes.put("Id", _fqid);
        attributes.put("Name", _name);
        attributes.put("MetadataObjectType", _cMetadataType);
        attributes.put("MetadataCreated", toDateTime(_created));
        attributes.put("MetadataUpdated", toDateTime(_updated));
        return attributes;
    }

    private static String toDateTime(long millis) {
        return Double.toString(DateUtil.javaDateToSASDateTime(millis, TimeZone.getTimeZone("GMT")));
    }

    public String toString() {
        return _cMetadataType + "[" + _fqid + ", " + _name + "]";
    }
}
