package com.ralnoro.metadata.logical.visuals;

import com.ralnoro.workspace.WAPropertyTab;

import javax.swing.BorderFactory;

/**
 * Stand-in for the host console's panel of a description wizard (the real host can't be had
 * here): a tab with the panel's name as its title.
 */
public class SmartWsDescriptionWizardTab extends WAPropertyTab {

    private static final long serialVersionUID = 1L;

    public SmartWsDescriptionWizardTab(String panelName) {
        setBorder(BorderFactory.createTitledBorder(panelName));
    }
}
