package com.ralnoro.metadata.remote;

/**
 * Stand-in for a software component of the metadata server (the real server can't be had here).
 */
public class SoftwareComponent extends Root {

    public SoftwareComponent(String fqid, String name) {
        super(fqid, "SoftwareComponent", name);
    }
}
