/*
 * Shows the rows from VAService.getUsageInformation() as a read-only five-column table in a panel
 * exposed through a VScopeNode. The constructor builds the column titles, the icons and the node
 * around userPanel. start fetches the data into dataList, builds a model that reads that field on
 * demand, and places the table in the panel's centre, while stop clears the panel. If the fetch
 * throws, the exception text appears in a label above an empty table.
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

public class VUserInfoTool extends LanmeVikMgrTool
{
	private JPanel userPanel = null;
	/**
	 * Each element is itself a Vector holding one row's cell values in column order.
	 */
	private Vector dataList = null;
	private TableModel userModel = null;
	private JTable userTable = null;
	/**
	 * Five titles; getColumnCount and getColumnName index into this array, so column col maps to
	 * colName[col].
	 */
	private String colName[];
		
	public VUserInfoTool()
	{
		//Setting up labels
		String[] initcol = { 
			ResourceManager.getString (
				"vuserinfotool_name_col", resource),
			ResourceManager.getString (
				"vuserinfotool_client_col", resource),
			ResourceManager.getString (
				"vuserinfotool_logstatus_col", resource),
			ResourceManager.getString (
				"vuserinfotool_loadedserv_col", resource),
			ResourceManager.getString (
				"vuserinfotool_loadedtools_col", resource) };
		colName = initcol;
		
		// Set before configureDisplay and passed to the node constructor below.
		lgObjIcon = ConsoleUtility.loadImageIcon(
			"images/sessions_32.gif", getClass());
		smObjIcon = ConsoleUtility.loadImageIcon(
			"images/sessions_16.gif", getClass());
		
		super.configureDisplay();
		
		// JPanel to hold the UI
		userPanel = new JPanel (new BorderLayout ());
		
		// VScopeNode which holds the above JPanel
		exposedNode = new VScopeNode (userPanel, null, null, null, null, null, 
			smObjIcon, lgObjIcon, ResourceManager.getString ("vuserinfotool_txt_lbl", 
			resource), ResourceManager.getString ("vuserinfotool_desc_lbl", resource), 
			null, -1, null);

		exposedNode.setTool (this);
	}
	
	public void start()
	{
		super.start();

		try
		{
			int dataLen = VAService.getConnectionListSize();
			dataList = new Vector(dataLen);
		    
			// The model reads this field on every call, so the rows shown are the ones returned
			// here.
			dataList = VAService.getUsageInformation();
			
		}
				
		catch (Exception e)
		{
			e.printStackTrace();
			// A null list makes getRowCount return 0, so the row-selection step below is skipped.
			dataList = null;
			userPanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
		}
		
		// Creating model
		userModel = new AbstractTableModel()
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
				// Called only for rows below getRowCount, so dataList is non-null here; a row with
				// fewer than five cells would throw.
				Vector newVec = (Vector)dataList.elementAt(row);
			    Object o = newVec.elementAt(col);
			    // Missing values display blank rather than as the text null.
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
	
			// Ignored; with isCellEditable returning false, no edit from the table reaches this
			// method.
			public void setValueAt(Object value, int row, int col)
			{
			}
		};
		
		// Creating table
		userTable = new JTable(userModel);
		userTable.setRowHeight(20);
		userTable.setBackground(Color.white);
		userTable.setShowGrid(false);
		userTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		userTable.setColumnSelectionAllowed(false);
		
		// Putting table in scroll pane
		JScrollPane sp = new JScrollPane(userTable);
		// Fills the top-right corner beside the header with a plain panel when the vertical scroll
		// bar is shown.
		sp.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel ());
		
		// Preselects the first row, skipped on an empty table, where setRowSelectionInterval would
		// throw IllegalArgumentException.
		if(userTable.getRowCount() > 0 )
		{
			userTable.setRowSelectionInterval(0, 0);
		}
		
		// Putting scroll pane on JPanel
		JPanel tp = new JPanel();
		tp.setBackground(Color.white);
		tp.setLayout(new BorderLayout());
		tp.add(sp, BorderLayout.CENTER);
		userPanel.add(tp, BorderLayout.CENTER);
		userPanel.repaint();
		userPanel.validate();
		
	}
	
	public void stop()
	{
		// Drops the table and any error label so the next start rebuilds the panel from scratch.
		userPanel.removeAll();
	}

	/**
	 * Empty: the tool contributes no menu or toolbar items.
	 */
	protected void buildMenuBar()
	{
	}
	
	protected void buildToolBar()
	{
	}
	
}
