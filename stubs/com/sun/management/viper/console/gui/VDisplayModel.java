// Stand-in for the SMC console framework's VDisplayModel: a type only.
package com.sun.management.viper.console.gui;

public interface VDisplayModel {
}
