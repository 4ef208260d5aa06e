// Stand-in for the SMC console framework's ConsoleUtility.
package com.sun.management.viper.util;

import java.net.URL;

import javax.swing.ImageIcon;

public class ConsoleUtility {
    /** The image at path beside class c, or null when there is none. */
    public static ImageIcon loadImageIcon(String path, Class c) {
        URL url = c.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
