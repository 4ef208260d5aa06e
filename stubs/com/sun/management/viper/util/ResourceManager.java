// Stand-in for the SMC console framework's ResourceManager.
package com.sun.management.viper.util;

import java.util.ResourceBundle;

public class ResourceManager {
    /** The console seeds its resource lookup here; the stand-in has nothing to seed. */
    public static void seed(boolean seed) {
    }

    public static String getString(String key, ResourceBundle bundle) {
        return bundle.getString(key);
    }
}
