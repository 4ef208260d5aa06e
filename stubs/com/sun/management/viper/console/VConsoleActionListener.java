// Stand-in for the SMC console framework's VConsoleActionListener.
package com.sun.management.viper.console;

public interface VConsoleActionListener {
    void consoleAction(VConsoleEvent e);
}
