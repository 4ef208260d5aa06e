// Stand-in for the SMC console framework's VScopeNode: a node of the console's scope tree
// holding its tool, icons, name and the component shown when it is selected.
package com.sun.management.viper.console;

import com.sun.management.viper.Tool;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.tree.DefaultMutableTreeNode;

public class VScopeNode extends DefaultMutableTreeNode {
    private Object payload;
    private ImageIcon smallIcon;
    private String name;
    private Tool tool;
    private JMenuBar menuBar;
    private VScopeNode internalRoot;

    public VScopeNode() {
    }

    public VScopeNode(Object unused1, Object unused2, Object unused3,
                      ImageIcon smallIcon, ImageIcon largeIcon,
                      String name, String description) {
        this(null, null, null, null, null, null, smallIcon, largeIcon,
             name, description, null, -1, null);
    }

    public VScopeNode(Object payload, Object unused1, Object unused2,
                      Object unused3, Object unused4, Object unused5,
                      ImageIcon smallIcon, ImageIcon largeIcon,
                      String name, String description,
                      Object unused6, int unused7, Object unused8) {
        this.payload = payload;
        this.smallIcon = smallIcon;
        this.name = name;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }

    public Tool getTool() {
        return tool;
    }

    public void setMenuBar(JMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public void setInternalRoot(VScopeNode internalRoot) {
        this.internalRoot = internalRoot;
    }

    public Object getPayload() {
        return payload;
    }

    public ImageIcon getSmallIcon() {
        return smallIcon;
    }

    public String toString() {
        return name;
    }
}
