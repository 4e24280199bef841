package com.ralnoro.metadata.logical;

import com.ralnoro.metadata.remote.Root;

import java.util.Locale;
import java.util.Map;

import javax.swing.Icon;

/**
 * Stand-in for the host's logical type (the real host can't be had here): one kind of object
 * that the host lists, shows and works on.
 */
public interface TypeInterface {

    String getPublicType();

    String getLogicalType();

    /**
     * @return the metadata type of the type's objects as the metadata server knows it
     */
    String getMetadataType();

    String getDisplayType();

    String getDescription(String publicType, Locale locale);

    String[] getRequiredAttributes();

    boolean isMetadataObjectOfInterest(Root mdObj);

    boolean isMetadataObjectOfInterest(Map map);

    ObjectFactoryInterface getObjectFactory();

    Icon getIcon(String publicType);

    /**
     * @param type 1 plain, 2 new, 3 update
     */
    Icon getIcon(int type);
}
