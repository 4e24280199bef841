package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Stand-in for a metadata timestamp (the real metadata server can't be had here): a role and a
 * time in Java milliseconds.
 */
public class Timestamp {

    final String _role;
    private double _dateAndTime;

    public Timestamp(String role, double dateAndTime) {
        _role = role;
        _dateAndTime = dateAndTime;
    }

    public String getTimestampRole() throws RemoteException {
        return _role;
    }

    public double getDateandTime() throws RemoteException {
        return _dateAndTime;
    }

    public void setDateandTime(double dateAndTime) {
        _dateAndTime = dateAndTime;
    }
}
