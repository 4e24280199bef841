package com.ralnoro.metadata.logical;

/**
 * Stand-in for the host's mark of a logical object that is a member of a folder (the real host
 * can't be had here).
 */
public interface MemberInterface {
}
