// Stand-in for the SMC console framework's VPropertySheetEditor: the members LanmeVik calls.
package com.sun.management.viper.console.gui.propsheet;

import java.awt.Container;

public interface VPropertySheetEditor {
    void setContainer(Container container);
    void start();
}
