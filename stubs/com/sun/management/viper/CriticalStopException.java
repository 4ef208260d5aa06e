// Stand-in for the SMC console framework's CriticalStopException: a tool that cannot start.
package com.sun.management.viper;

public class CriticalStopException extends Exception {
    public CriticalStopException(String message) {
        super(message);
    }
}
