package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Transformation of the metadata server (the real server can't be had here):
 * a metadata object with a public type, a transform role and timestamps.
 */
public class Transformation extends Root {

    final String _publicType;
    private final String _transformRole;
    private final List<Timestamp> _timestamps = new ArrayList<Timestamp>();

    public Transformation(String fqid, String name, String publicType, String transformRole) {
        super(fqid, "Transformation", name);
        _publicType = publicType;
        _transformRole = transformRole;
    }

    public String getPublicType() throws RemoteException {
        return _publicType;
    }

    public String getTransformRole() throws RemoteException {
        return _transformRole;
    }

    /**
     * @param includeAll kept for the callers; every timestamp is returned
     */
    public List<Timestamp> getTimestamps(boolean includeAll) throws RemoteException, MdException {
        return _timestamps;
    }

    /**
     * Sets the time of the timestamp of that role, adding the timestamp when there is none.
     */
    public void setTimestamp(String role, double dateAndTime) {
        for (Timestamp timestamp : _timestamps) {
            if (timestamp._role.equals(role)) {
                timestamp.setDateandTime(dateAndTime);
                return;
            }
        }
        _timestamps.add(new Timestamp(role, dateAndTime));
    }

    public Map<String, String> getAttributes() throws RemoteException {
        Map<String, String> attributes = super.getAttributes();
        attributes.put("PublicType", _publicType);
        attributes.put("TransformRole", _transformRole);
        return attributes;
    }
}
