package com.ralnoro.report.repository;

/**
 * Stand-in for the content server's entry rules (the real content server can't be had here).
 */
public class Entry {

    /** Characters that no entry name may hold. */
    public static final String INVALID_CHARACTERS = "/\\:*?\"<>|";

    /**
     * @throws IllegalArgumentException when the name is empty, starts or ends with blanks, or holds
     *         one of the invalid characters
     */
    public static void validateName(String name) {
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("An entry name may not be empty.");
        }
        if (!name.trim().equals(name)) {
            throw new IllegalArgumentException("An entry name may not start or end with blanks: \"" + name + "\"");
        }
        for (char c : name.toCharArray()) {
            if (INVALID_CHARACTERS.indexOf(c) >= 0 || Character.isISOControl(c)) {
                throw new IllegalArgumentException("An entry name may not hold '" + c + "': \"" + name + "\"");
            }
        }
    }
}
