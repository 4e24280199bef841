package com.ralnoro.metadata.logical.visuals;

/**
 * Stand-in for the host console's names of the General tab's settings (the real host can't be
 * had here).
 */
public class ConfigGeneralPanel {

    public static final String NAME = "Name";
    public static final String HELP_PRODUCT = "HelpProduct";
    public static final String HELP_TOPIC = "HelpTopic";
}
