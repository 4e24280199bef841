package com.ralnoro.metadata.logical;

/**
 * Stand-in for the host's light description of an object (the real host can't be had here).
 */
public interface SimpleLogicalObjectInterface {

    String getName();

    String getID();

    String getPublicType();
}
