package com.ralnoro.services.information.publicobject;

/**
 * Stand-in for the platform's public type descriptor (the real platform can't be had here).
 * The host hands one to each logical type it creates.
 */
public interface TypeDescriptorInterface {

    /**
     * @return the public type this descriptor describes
     */
    String getName();
}
