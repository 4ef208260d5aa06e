// Stand-in for the SMC console framework's VConsoleProperties: named objects that the
// console hands to its tools, with change events.
package com.sun.management.viper.console;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

public class VConsoleProperties {
    private final Map<String, Object> objects = new HashMap<String, Object>();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public Object getPropertyObject(String name) {
        return objects.get(name);
    }

    public void setPropertyObject(String name, Object value) {
        support.firePropertyChange(name, objects.put(name, value), value);
    }
}
