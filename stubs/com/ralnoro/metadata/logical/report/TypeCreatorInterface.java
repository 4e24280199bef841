package com.ralnoro.metadata.logical.report;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

/**
 * Stand-in for the host's hook that loads a plug-in's logical types (the real host can't be had
 * here).
 */
public interface TypeCreatorInterface {

    /**
     * @return the logical type of the public type, null when the plug-in has none
     */
    TypeInterface createType(Factory factory, TypeDescriptorInterface typeDescriptor, String publicType);
}
