package com.ralnoro.services.information.publicobject;

import java.util.Locale;

/**
 * Stand-in for the platform's public type information (the real platform can't be had here).
 */
public interface PublicTypeInfoInterface {

    String getPublicType();

    String getDescription(String publicType, Locale locale);

    String getLabel(String publicType, Locale locale);
}
