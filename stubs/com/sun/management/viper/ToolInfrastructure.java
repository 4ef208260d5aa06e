// Stand-in for the SMC console framework's ToolInfrastructure: creates a service by its
// class name and hands the same instance to every tool that asks for that name.
package com.sun.management.viper;

import java.util.HashMap;
import java.util.Map;

public class ToolInfrastructure {
    private final Map<String, Object> services = new HashMap<String, Object>();

    public synchronized Object getServiceByName(String name) throws Exception {
        Object service = services.get(name);
        if (service == null) {
            service = Class.forName(name).getDeclaredConstructor().newInstance();
            services.put(name, service);
        }
        return service;
    }
}
