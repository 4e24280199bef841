package com.ralnoro.visuals;

import java.awt.Image;
import java.net.URL;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

/**
 * Stand-in for the host console's image resources (the real host can't be had here): images
 * from the class path, scaled to the size asked for.
 */
public class Resources {

    /**
     * @param name an absolute resource name, such as "/com/example/images/icon.png"
     */
    public static ImageIcon getImageIcon(String name, int size) {
        return getImageIcon(Resources.class, name, size);
    }

    /**
     * @param name a resource name, relative to the class's package unless it starts with "/"
     */
    public static ImageIcon getImageIcon(Class<?> owner, String name, int size) {
        URL url = owner.getResource(name);
        if (url == null) {
            throw new MissingResourceException("No image " + name, owner.getName(), name);
        }
        ImageIcon icon = new ImageIcon(url);
        if (icon.getIconWidth() != size || icon.getIconHeight() != size) {
            icon = new ImageIcon(icon.getImage().getScaledInstance(size, size, Image.SCALE_SMOOTH));
        }
        return icon;
    }
}
