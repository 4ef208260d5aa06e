// Stand-in for the SMC server's admin service, as LanmeVik's sub-tools call it.
// A list is a Vector of rows; a row is a Vector with one value for each column of the
// tool's table, in its column order.
package com.sun.management.viperimpl.server.repository;

import java.util.Vector;

public interface ViperAdminInterface {
    Vector getToolList();
    int getToolListSize();
    Vector getServiceList();
    int getServiceListSize();
    Vector getLibraryList();
    int getLibraryListSize();
    Vector getUsageInformation();
    int getConnectionListSize();
    /** version, port, OS name and version, start time, number of sessions */
    Vector getServerStatus();
}
