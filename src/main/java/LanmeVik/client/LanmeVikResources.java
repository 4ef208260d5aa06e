/*
 * Supplies the default text and image paths for the manager and its subtools as a
 * ListResourceBundle. The tool classes read each value by key through ResourceManager.getString.
 * Each row of contents pairs a key with its value, and rows are grouped by the class that reads
 * them. Following the standard ResourceBundle lookup, a bundle for another locale would be a
 * sibling class whose name adds a locale suffix, and keys missing there fall back to this class.
 */
package LanmeVik.client;

import java.util.ListResourceBundle;

/** Class containing resources for the LanmeVik Tool and all subclasses */

public class LanmeVikResources extends ListResourceBundle {

    /**
     * Must stay equal to this class's fully qualified name, because the constructors pass it to
     * ResourceBundle.getBundle as the base name.
     */
    public static String RESOURCEBUNDLE = "LanmeVik.client.LanmeVikResources";

    /**
     * A key renamed here must be renamed at every getString call that uses it, or that call gets
     * no text from this bundle; values can be changed freely.
     */
    static final Object[][] contents = {
		{"locale_file_version",   "1.0"},
        
		// Bean Properties
        { "LARGEICON", "images/icon_32.gif" },
        { "SMALLICON", "images/icon_18.gif" },
        { "BEANNAME", "Solaris Management Console Server"},
        { "DESCRIPTION", "Solaris Management Console Server" },
        { "VERSION", "1.0" },
        { "VENDOR", "Solaris Management Console" },

        { "auth_flavor",  "Authentication Flavor" },
        { "auth_button2_lbl",  "Digest" },
        { "session_lbl",  "Current Sessions" },
        { "last_started_lbl",  "Last Started" },
        { "solaris_version_lbl",  "Solaris Version" },
        { "port_lbl",  "Running on Port" },

	{"server_version_lbl",   "Solaris Management Console Server Version"},
        // VServerConfigurationTool.java
        { "vserverconfigtool_txt_lbl", "Configuration"},
        { "vserverconfigtool_desc_lbl", "This displays server configuration information."},

        // LanmeVikMgr.java
        { "server_admin_desc_lbl",
          "This tool will be used for server administration."},

        { "server_admin_txt_lbl", "Solaris Management Console Server"},

        // VLibraryTool.java
        {"vlibrarytool_desc_lbl",
         "This displays information about all libraries registered "+
         "in the system."},
        {"vlibrarytool_txt_lbl", "Libraries"},
        {"vlibrarytool_name_col", "Name"},
        {"vlibrarytool_attachto_col", "Attached to" },
        {"vlibrarytool_regdate_col", "Registration Date"},
        {"vlibrarytool_nativelib_col", "Native Libraries"},

        // VPluginTool.java panel
        {"vplugintool_desc_lbl",
         "This displays all registered Solaris Management Console tools information."},
        {"vplugintool_txt_lbl", "Tools"},
        {"vplugintool_name_col", "Full Name"},
        {"vplugintool_version_col", "Version" },
        {"vplugintool_regdate_col", "Registration Date"},
        {"vplugintool_resource_col", "Resource Bundle"},
        {"vplugintool_nativelib_col", "Native Libraries"},
        {"vplugintool_attach_col", "Attachments"},

        // VServiceTool.java panel
        {"vservicetool_desc_lbl",
         "This displays all registered Solaris Management Console services."},
        {"vservicetool_txt_lbl", "Services"},
        {"vservicetool_name_col", "Name"},
        {"vservicetool_version_col", "Version" },
        {"vservicetool_regdate_col", "Registration Date"},
        {"vservicetool_resource_col", "Resource Bundle"},
        {"vservicetool_prereq_col", "Pre-requisites"},
        {"vservicetool_daemon_col", "Daemon"},
        {"vservicetool_singleton_col", "Singleton"},
        {"vservicetool_nativelib_col", "Native Libraries"},
        {"vservicetool_attach_col", "Attachments"},

        // VUserInfoTool.java panel
        {"vuserinfotool_desc_lbl",
        "This displays information about all current user " +
        "and hostnames acessing the Solaris Management Console "+
        "server."},
        {"vuserinfotool_txt_lbl", "Sessions"},
        {"vuserinfotool_name_col", "User Name"},
        {"vuserinfotool_client_col", "Client Name"},
        {"vuserinfotool_logstatus_col", "Logged on Since"},
        {"vuserinfotool_loadedserv_col", "Loaded Services" },
        {"vuserinfotool_loadedtools_col", "Loaded Tools" },

        // Do not translate this value
        {"_end_", "_end_"},
    };

	/**
	 * Returns the shared static array itself rather than a copy; ListResourceBundle builds its key
	 * lookup from these pairs.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
