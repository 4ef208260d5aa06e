// Stand-in for the SMC console framework's VTool, the base of a console tool.
package com.sun.management.viper;

public abstract class VTool implements Tool {
    public void init(ToolInfrastructure inf) throws CriticalStopException {
    }
}
