// Stand-in for the SMC console framework's Tool interface: the members that LanmeVik calls.
package com.sun.management.viper;

import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;

public interface Tool {
    void init(ToolInfrastructure inf) throws CriticalStopException;
    void start();
    void stop();
    void destroy();
    void setProperties(VConsoleProperties properties);
    void addConsoleActionListener(VConsoleActionListener listener);
    VScopeNode getScopeNode();
}
