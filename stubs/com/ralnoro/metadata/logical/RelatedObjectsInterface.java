package com.ralnoro.metadata.logical;

import java.util.List;

/**
 * Stand-in for the host's view of the objects an object relates to (the real host can't be had
 * here).
 */
public interface RelatedObjectsInterface {

    /**
     * @param relationshipType 0 for the objects this one depends on
     */
    List<SimpleLogicalObjectInterface> getRelatedObjects(int relationshipType) throws LogicalTypeException;
}
