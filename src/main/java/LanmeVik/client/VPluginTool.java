/*
 * Lists the tools registered with the admin service in a read-only table of six columns inside its
 * exposed node's panel. The constructor sets the column titles, icons and scope node. Each start
 * asks the service for the tool list and replaces the table, and stop clears the panel so restarts
 * do not pile up tables. Each row from the service is a Vector read by column index.
 */
package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/** Tool that displays information about all plugins registered in
  * the system. 
 */

public class VPluginTool extends LanmeVikMgrTool {

    // Panels managed by this tool
    private JPanel pluginPanel = null;

    // Local Storage
    private Vector        dataList      = null;
    private String     pluginStr     = null;

    // Table declarations.
    private TableModel    tableModel    = null;
    private JTable        pluginTable   = null;
    /**
     * Titles in display order; a row element at index i appears under colName[i], so each row must
     * have at least six elements.
     */
    private String [] colName = null;

    private JTextField    browseField   = null;

    public VPluginTool() {

	String [] initcol = {
		ResourceManager.getString("vplugintool_name_col", resource),
 		ResourceManager.getString("vplugintool_version_col", resource),
		ResourceManager.getString("vplugintool_regdate_col", resource),
		ResourceManager.getString("vplugintool_resource_col", resource),
		ResourceManager.getString("vplugintool_nativelib_col", resource),
		ResourceManager.getString("vplugintool_attach_col", resource) 
		}; 
        
	colName = initcol;

        // Initialize Icons
        lgObjIcon = ConsoleUtility.loadImageIcon("images/tools_32.gif",
                                                 this.getClass());
        // Set before the node is constructed, which takes both icons as arguments.
        smObjIcon = ConsoleUtility.loadImageIcon("images/tools_16.gif",
                                                 this.getClass());

        super.configureDisplay();

        pluginPanel = new JPanel(new BorderLayout());
        
        // The node carries pluginPanel, which start fills and stop empties; its label and
        // description come from the bundle.
        exposedNode = new VScopeNode(pluginPanel, null, null,
                                      null, null, null,
                                      smObjIcon, lgObjIcon,
                 ResourceManager.getString("vplugintool_txt_lbl", resource), 
                 ResourceManager.getString("vplugintool_desc_lbl", resource), 
                                      null, -1, null);

        exposedNode.setTool(this);
 
    }
        
    public void start() {
        // Must run before the data load so the internal root is created and the scope update is
        // sent.
        super.start();
        // If the service call throws, dataList is null, the table shows no rows, and the exception
        // text sits at the top of the panel.
        try {
	    int dataLen = VAService.getToolListSize();
            dataList = new Vector(dataLen);
            dataList = VAService.getToolList();
        } catch (Exception e) {
            e.printStackTrace();
            dataList = null;
            pluginPanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
        }

        // Set up the table model
        tableModel = new AbstractTableModel() {
            // Basic information
            public int getColumnCount() { return colName.length; } 
            public int getRowCount() { 
                if (dataList == null)
                    return 0;
                return dataList.size(); 
            }
            
            // Cells that are null become "", so a row missing a version shows an empty Version
            // cell instead of "null".
            public Object getValueAt(int row, int col) { 
                Vector newVec = (Vector)dataList.elementAt(row);
                Object o = newVec.elementAt(col);
                if (o != null)
                    return o.toString();
                else 
                    return ""; 

            }

            public String getColumnName(int col) {
                return colName[col];
            }
 
            public boolean isCellEditable(int row, int col) {
                return false;
            }

            // Ignored, since every cell is read-only.
            public void setValueAt(Object value, int row, int col) {}

        };

        pluginTable = new JTable(tableModel);
        pluginTable.setRowHeight(20);
        pluginTable.setBackground(Color.white);
        pluginTable.setShowGrid(false);

        pluginTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pluginTable.setColumnSelectionAllowed(false);

        JScrollPane sp = new JScrollPane(pluginTable);
        // The upper-right corner of the scroll pane is filled with an empty panel.
        sp.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());

        // Skipping the selection on an empty table avoids the exception setRowSelectionInterval
        // throws for row 0 when no rows exist.
        if (pluginTable.getRowCount() > 0 )
            pluginTable.setRowSelectionInterval(0,0);

        JPanel tp = new JPanel();
        tp.setBackground(Color.white);
        tp.setLayout(new BorderLayout());
        tp.add(sp, BorderLayout.CENTER);
        
        pluginPanel.add(tp, BorderLayout.CENTER);
        
        // Repaint the panel
        pluginPanel.repaint();
        // Lays out the table, and any error label, added while the panel may already be displayed.
        pluginPanel.validate();
    }

    public void stop() {
        // Clears everything start added, so a later start begins with an empty panel.
        pluginPanel.removeAll();
    }
    
    protected void buildMenuBar() {
        // Not needed for read only display.
    }
    
    protected void buildToolBar() {
        // Not needed for read only display.
    }
}
