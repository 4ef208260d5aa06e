// Stand-in for the SMC console: loads one tool by its class name, as SMC does, and shows
// the tool's scope tree beside the component of the selected node.
package com.sun.management.viper.console;

import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolInfrastructure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public class VConsole {
    private static VScopeNode selected = null;

    public static void main(String[] args) throws Exception {
        final Tool tool = (Tool) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        final JFrame frame = new JFrame();
        VConsoleProperties properties = new VConsoleProperties();
        properties.setPropertyObject("vconsole.frame", frame);
        tool.init(new ToolInfrastructure());
        tool.setProperties(properties);

        final JTree tree = new JTree(tool.getScopeNode());
        final JPanel view = new JPanel(new BorderLayout());
        tool.addConsoleActionListener(new VConsoleActionListener() {
            public void consoleAction(VConsoleEvent e) {
                if (e.getID().equals("vconsole.updatescope"))
                    ((DefaultTreeModel) tree.getModel()).nodeChanged((VScopeNode) e.getPayload());
            }
        });
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel,
                    boolean expanded, boolean leaf, int row, boolean focus) {
                super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, focus);
                setIcon(((VScopeNode) value).getSmallIcon());
                return this;
            }
        });
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                if (selected != null)
                    selected.getTool().stop();
                selected = (VScopeNode) tree.getLastSelectedPathComponent();
                view.removeAll();
                if (selected != null) {
                    selected.getTool().start();
                    if (selected.getPayload() != null)
                        view.add((Component) selected.getPayload(), BorderLayout.CENTER);
                }
                view.revalidate();
                view.repaint();
            }
        });

        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                try {
                    tool.destroy();
                } finally {
                    System.exit(0);
                }
            }
        });
        frame.setTitle(tool.getScopeNode().toString());
        frame.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new JScrollPane(tree), view));
        frame.setSize(900, 500);
        frame.setVisible(true);
    }
}
