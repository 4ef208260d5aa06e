// Stand-in for the SMC server's repository behind its admin service. It reads the
// registry text file named by the system property viper.registry: one entry a line,
// fields split by '|', the first field the entry's kind (tool, service, library,
// session or server), the rest its columns; lines that start with '#' are skipped.
package com.sun.management.viperimpl.server.repository;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ViperAdminImpl implements ViperAdminInterface {
    private final Map<String, Vector> entries = new HashMap<String, Vector>();
    private final Date started = new Date();

    public ViperAdminImpl() throws IOException {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("viper.registry")))) {
            if (line.startsWith("#"))
                continue;
            String[] fields = line.split("\\|", -1);
            if (!entries.containsKey(fields[0]))
                entries.put(fields[0], new Vector());
            entries.get(fields[0]).addElement(
                new Vector(Arrays.asList(fields).subList(1, fields.length)));
        }
    }

    private Vector list(String kind) {
        Vector list = entries.get(kind);
        return list == null ? new Vector() : list;
    }

    public Vector getToolList() { return list("tool"); }
    public int getToolListSize() { return list("tool").size(); }
    public Vector getServiceList() { return list("service"); }
    public int getServiceListSize() { return list("service").size(); }
    public Vector getLibraryList() { return list("library"); }
    public int getLibraryListSize() { return list("library").size(); }
    public Vector getUsageInformation() { return list("session"); }
    public int getConnectionListSize() { return list("session").size(); }

    public Vector getServerStatus() {
        Vector status = new Vector((Vector) list("server").firstElement());
        status.addElement(System.getProperty("os.name") + " " + System.getProperty("os.version"));
        status.addElement(started);
        status.addElement(getConnectionListSize());
        return status;
    }
}
