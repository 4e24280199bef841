package com.ralnoro.report.repository;

/**
 * Stand-in for the content server's older kind of entry (the real content server can't be had
 * here). The content server here never hands one out.
 */
public abstract class OMRGeneralEntry implements EntryInterface {

    public abstract void delete() throws RepositoryException;

    public abstract EntryInterface getParentEntry();
}
