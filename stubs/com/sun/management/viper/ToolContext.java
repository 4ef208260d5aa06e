// Stand-in for the SMC console framework's ToolContext: a type only.
package com.sun.management.viper;

public interface ToolContext {
}
