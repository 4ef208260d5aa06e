/*
 * Shows the libraries reported by the admin service in a read-only, single-selection table inside
 * its exposed node's panel. The constructor fixes four column titles, loads icons and builds the
 * node. Each start fetches the list and builds a new model and table. stop empties the panel, so
 * the next start does not stack a second table on the first. Each row from the service is a Vector
 * whose elements are shown in column order.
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
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/** Tool that displays information about all libraries registered in
  * the system. 
 */
public class VLibraryTool extends LanmeVikMgrTool {

    // Panels managed by this tool
    private JPanel libraryPanel = null;

    // Local Storage
    private Vector        dataList      = null;

    // Table declarations.
    private TableModel    tableModel    = null;
    private JTable        libraryTable  = null;
    /**
     * Column titles in display order. getValueAt shows element i of each row under colName[i], so
     * every row needs at least four elements.
     */
    private String [] colName = null;

    public VLibraryTool() {

	String [] initcol = {
		ResourceManager.getString("vlibrarytool_name_col", resource),
		 ResourceManager.getString("vlibrarytool_attachto_col", resource),
		ResourceManager.getString("vlibrarytool_regdate_col", resource),
		ResourceManager.getString("vlibrarytool_nativelib_col", resource) 
		}; 
        
	colName = initcol;

        // Initialize Icons
        lgObjIcon = ConsoleUtility.loadImageIcon("images/sharelib_32.gif",
                                                 this.getClass());
        // Both icons are loaded before the node is built, because the node constructor receives
        // them.
        smObjIcon = ConsoleUtility.loadImageIcon("images/sharelib_16.gif",
                                                 this.getClass());
        super.configureDisplay();

        libraryPanel = new JPanel(new BorderLayout());


        // The panel passed first is what the console shows for this node; it stays empty until
        // start fills it.
        exposedNode = new VScopeNode(libraryPanel, null, null,
                                     null, null, null,
                                     smObjIcon, lgObjIcon,
                             ResourceManager.getString("vlibrarytool_txt_lbl", resource),
                             ResourceManager.getString("vlibrarytool_desc_lbl", resource),
                                     null, -1, null);

        exposedNode.setTool(this);
     
    }
    
    public void start() {
        // The base start runs first, so the internal root exists and the update event has gone out
        // before data is loaded.
        super.start();
        // On failure dataList becomes null, so the model reports zero rows and the error text
        // appears above an empty table.
        try {
	    int dataLen = VAService.getLibraryListSize();
            dataList = new Vector(dataLen);
            dataList = VAService.getLibraryList();
        } catch (Exception e) {
            e.printStackTrace();
            dataList = null;
            libraryPanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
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
            
            // A null cell is shown as an empty string; any other value is shown through toString.
            // For example, a row whose second element is null shows a blank "Attached to" cell.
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

            // Edits are dropped; because isCellEditable returns false, the table does not start
            // edits that would call this.
            public void setValueAt(Object value, int row, int col) {}

        };

        libraryTable = new JTable(tableModel);
        libraryTable.setRowHeight(20);
        libraryTable.setBackground(Color.white);
        libraryTable.setShowGrid(false);
        libraryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        libraryTable.setColumnSelectionAllowed(false);

        JScrollPane sp = new JScrollPane(libraryTable);
        // An empty panel fills the upper-right corner of the scroll pane.
        sp.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());

        // Row 0 is selected only when rows exist, because setRowSelectionInterval(0,0) on an empty
        // table throws.
        if (libraryTable.getRowCount() > 0 )
            libraryTable.setRowSelectionInterval(0,0);

        JPanel tp = new JPanel();
        tp.setBackground(Color.white);
        tp.setLayout(new BorderLayout());
        tp.add(sp, BorderLayout.CENTER);
        
        libraryPanel.add(tp, BorderLayout.CENTER);
        
        // Repaint the panel
        libraryPanel.repaint();
        // Validating after adding to a panel that may already be showing lays out the new
        // children.
        libraryPanel.validate();
    }

    public void stop() {
        // Removes the table and any error label, so the next start rebuilds from an empty panel.
        libraryPanel.removeAll();
    }
    
    protected void buildMenuBar() {
        // Not needed for read only display.
    }
    
    protected void buildToolBar() {
        // Not needed for read only display.
    }
}
