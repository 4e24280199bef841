package com.ralnoro.report.repository;

/**
 * Stand-in for the content server's older kind of entry that can be made from its metadata (the
 * real content server can't be had here). No entry here is of that kind.
 */
public interface EntryInstantiatorInterface extends EntryInterface {
}
