/*
 * Shows the list returned by VAService.getServiceList() as a read-only nine-column table inside a
 * panel that a VScopeNode exposes. The constructor resolves the column titles and icons and builds
 * the node once. start fetches the rows, wraps them in an anonymous table model that reads the
 * shared dataList field, and adds the table to servicePanel. stop empties the panel so the next
 * start can rebuild it, and a failed fetch leaves dataList null, which gives an empty table with
 * the error text shown above it.
 */
package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class VServiceTool extends LanmeVikMgrTool
{
	/**
	 * Owned by exposedNode for the tool's whole life; only its children change between start and
	 * stop.
	 */
	private JPanel servicePanel = null;
	/**
	 * Rows from the last fetch, each a Vector of cell values in column order; null after a failed
	 * fetch.
	 */
	private Vector dataList = null;
	private String serviceStr = null;
	private TableModel tableModel = null;
	private JTable serviceTable = null;
	/**
	 * Titles looked up from resource; its length of nine sets the column count, so every row must
	 * hold at least nine elements.
	 */
	private String colName[];  
	private JTextField browseField = null;
	private FileDialog f = null;
	private VFrame vf = null;
	
	public VServiceTool()
	{
		//Setting up labels
		String[] initcol = { 
			ResourceManager.getString (
				"vservicetool_name_col", resource),
			ResourceManager.getString (
				"vservicetool_version_col", resource),
			ResourceManager.getString (
				"vservicetool_regdate_col", resource),
			ResourceManager.getString (
				"vservicetool_resource_col", resource),
			ResourceManager.getString (
				"vservicetool_prereq_col", resource),
			ResourceManager.getString (
				"vservicetool_daemon_col", resource),
			ResourceManager.getString (
				"vservicetool_singleton_col", resource),
			ResourceManager.getString (
				"vservicetool_nativelib_col", resource),
			ResourceManager.getString (
				"vservicetool_attach_col", resource) };
		colName = initcol;
		
		// Icons are loaded before the VScopeNode is built because the node constructor receives
		// them.
		lgObjIcon = ConsoleUtility.loadImageIcon(
			"images/services_32.gif", getClass());
		smObjIcon = ConsoleUtility.loadImageIcon(
			"images/services_16.gif", getClass());
		
		super.configureDisplay();
		
		// JPanel to hold the UI
		servicePanel = new JPanel (new BorderLayout ());
		
		// VScopeNode which holds the above JPanel
		exposedNode = new VScopeNode (servicePanel, null, null, null, null, null, 
			smObjIcon, lgObjIcon, ResourceManager.getString ("vservicetool_txt_lbl", 
			resource), ResourceManager.getString ("vservicetool_desc_lbl" ,resource), 
			null, -1, null);

		exposedNode.setTool (this);
				
	}
	
	public void start()
	{	
		
		super.start();
		
		try
		{			
			int dataLen = VAService.getServiceListSize();
			dataList = new Vector(dataLen);

			// The model below reads this field on each call, so the rows shown are the ones
			// returned here.
			dataList = VAService.getServiceList();
						 
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// With the field cleared, getRowCount reports zero and the table is built empty
			// instead of failing.
			dataList = null;
			// The error text takes the NORTH slot, above the table that is later added to CENTER.
			servicePanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
		}
		
		// Creating model
		tableModel = new AbstractTableModel()
		{
			public int getColumnCount()
			{
				return colName.length;
			}
			
			public int getRowCount()
			{
				if(dataList == null)
				{
					return 0;
				}
				return dataList.size();
			}
			
			public Object getValueAt(int row, int col)
			{
				// JTable only asks for rows below getRowCount, which is zero when dataList is
				// null, so dataList is non-null here.
				Vector newVec = (Vector)dataList.elementAt(row);
			    Object o = newVec.elementAt(col);
			    // Null cells show as an empty string; other values go through toString, so an
			    // Integer 3 shows as "3".
			    if(o != null) 
				{
					return o.toString();
				}
				else
				{
					return "";
				}
			}
			
			public String getColumnName(int col)
			{
				return colName[col];
			}
			
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}
	
			// Left empty, and with isCellEditable returning false the table never writes back into
			// dataList.
			public void setValueAt(Object value, int row, int col)
			{
			}
		};
		
		// Creating table
		serviceTable = new JTable(tableModel);
		serviceTable.setRowHeight(20);
		serviceTable.setBackground(Color.white);
		serviceTable.setShowGrid(false);
		serviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		serviceTable.setColumnSelectionAllowed(false);
		
		// Putting table in scroll pane
		JScrollPane sp = new JScrollPane(serviceTable);
		// A blank panel fills the corner beside the column header when the vertical scroll bar
		// shows.
		sp.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel ());
		
		// setRowSelectionInterval(0, 0) throws on a table with no rows, so the first row is
		// selected only when one exists.
		if(serviceTable.getRowCount() > 0 )
		{
			serviceTable.setRowSelectionInterval(0, 0);
		}
		
		// Putting scroll pane on JPanel
		JPanel tp = new JPanel();
		tp.setBackground(Color.white);
		tp.setLayout(new BorderLayout());
		tp.add(sp, BorderLayout.CENTER);
		servicePanel.add(tp, BorderLayout.CENTER);
		// validate lays out the newly added children so they appear without a further resize.
		servicePanel.repaint();
		servicePanel.validate();
	}
	
	public void stop()
	{
		// Removes the table and any error label, so a following start begins from an empty panel.
		servicePanel.removeAll();
	}
	
	/**
	 * The tool adds no menu or toolbar entries.
	 */
	protected void buildMenuBar()
	{}

	
	protected void buildToolBar()
	{}
}
