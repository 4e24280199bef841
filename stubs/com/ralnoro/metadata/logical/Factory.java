package com.ralnoro.metadata.logical;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

/**
 * Stand-in for the host's logical factory (the real host can't be had here): the one factory of
 * the host's logical types, with the host's main window.
 */
public class Factory {

    private static final Factory _instance = new Factory();

    private Frame _frame;

    public static Factory getInstance() {
        return _instance;
    }

    /**
     * @return the host's main window, null when there is no display
     */
    public synchronized Frame getFrame() {
        if (_frame == null && !GraphicsEnvironment.isHeadless()) {
            _frame = new JFrame("Metadata console");
        }
        return _frame;
    }

    /**
     * @return the type's required attributes as template attributes: Name="" TransformRole=""
     */
    public String getTemplateFormOfRequiredAndNeededAttributes(TypeInterface type) {
        StringBuilder template = new StringBuilder("Name=\"\"");
        for (String attribute : type.getRequiredAttributes()) {
            template.append(' ').append(attribute).append("=\"\"");
        }
        return template.toString();
    }
}
