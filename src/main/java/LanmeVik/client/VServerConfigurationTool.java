/*
 * Shows the server's status from the admin service as a two-column grid of right-aligned labels
 * and left-aligned values inside its exposed node's panel. start reads a status Vector and takes
 * its first five entries by fixed position. It then adds a sixth row whose value comes from the
 * bundle. stop clears the panel for the next start. If the lookup fails, the panel shows only the
 * error text.
 */
package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Tool to get the configuration of the server and display it.
 */

public class VServerConfigurationTool extends LanmeVikMgrTool {


    // Panels managed by this tool
    private JPanel configPanel = null;

    // Local Storage
    private Vector        dataList      = null;


    // Positions of the entries in the server status list
    final static private int VERSION_INDEX          = 0;
    /**
     * The status Vector must hold at least five entries in the order these indices give. Each
     * entry must be non-null, because start calls toString on it.
     */
    final static private int PORT_INDEX             = 1;
    final static private int OS_VERSION_INDEX       = 2;
    final static private int LAST_STARTED_INDEX     = 3;
    final static private int CURRENT_SESSIONS_INDEX = 4;
   
 
    public VServerConfigurationTool() {

        // Initialize Icons
        lgObjIcon = ConsoleUtility.loadImageIcon("images/icon_32.gif",
	                                         this.getClass());
        smObjIcon = ConsoleUtility.loadImageIcon("images/icon_18.gif",
                                                 this.getClass());

        super.configureDisplay();

        configPanel = new JPanel(new BorderLayout());
        
        // The node shows configPanel, which stays empty until start fills it.
        exposedNode = new VScopeNode(configPanel, null, null,
				      null, null, null,
				      smObjIcon, lgObjIcon,
				ResourceManager.getString("vserverconfigtool_txt_lbl", resource),
				ResourceManager.getString("vserverconfigtool_desc_lbl", resource),
				      null, -1, null);

        exposedNode.setTool(this);
    }

    public void start() {
        // Runs the base start first so the scope update is sent before the status is read.
        super.start();
        
	try {
	    dataList = VAService.getServerStatus();
	} catch (Exception e) {
	    e.printStackTrace();
	    // The error label goes in the centre, and returning here skips building the grid.
	    configPanel.add(new JLabel(e.toString()), BorderLayout.CENTER);
	    configPanel.repaint();
	    configPanel.validate();
	    return;
	}
	// GridLayout fills row by row, left to right, so the adds must alternate label then value; the
	// twelve adds below make the six rows.
	JPanel tp = new JPanel(new GridLayout(6, 2));
	tp.setBackground(Color.white);
	tp.add(new JLabel("  " + 
		ResourceManager.getString("server_version_lbl", resource) +
		" :", SwingConstants.RIGHT));
	tp.add(new JLabel(dataList.elementAt(VERSION_INDEX).toString(), 
		SwingConstants.LEFT));
	tp.add(new JLabel("  " + 
		ResourceManager.getString("port_lbl", resource) +
		" :", SwingConstants.RIGHT));
	tp.add(new JLabel(dataList.elementAt(PORT_INDEX).toString(), 
		SwingConstants.LEFT));
	tp.add(new JLabel("  " + 
		ResourceManager.getString("solaris_version_lbl", resource) +
		" :", SwingConstants.RIGHT));
	tp.add(new JLabel(dataList.elementAt(OS_VERSION_INDEX).toString(), 
		SwingConstants.LEFT));
	tp.add(new JLabel("  " + ResourceManager.getString("last_started_lbl",
		resource) + " :", SwingConstants.RIGHT));
	tp.add(new JLabel(dataList.elementAt(LAST_STARTED_INDEX).toString(), 
		SwingConstants.LEFT));
	tp.add(new JLabel("  " + 
		ResourceManager.getString("session_lbl", resource) +
		" :", SwingConstants.RIGHT));
	tp.add(new JLabel(dataList.elementAt(CURRENT_SESSIONS_INDEX).
		toString(), SwingConstants.LEFT));
	tp.add(new JLabel("  " + 
		ResourceManager.getString("auth_flavor", resource) +
		" :", SwingConstants.RIGHT));
	// This value is a fixed bundle string, not something read from the server.
	tp.add(new JLabel(ResourceManager.getString("auth_button2_lbl",
		resource), SwingConstants.LEFT));

        
	configPanel.add(tp, BorderLayout.CENTER);
        
        // Repaint the panel
        configPanel.repaint();
	configPanel.validate();
    }

    public void stop() {
        // Removes the grid or error label, so the next start does not add a second one.
        configPanel.removeAll();
    }
    
    
    protected void buildMenuBar() {
    }
    
    protected void buildToolBar() {
    }
}
