/*
 * Provides the shared lifecycle for the subtool views. The constructor loads the resource bundle,
 * init looks up the admin service, and start lazily creates an internal root node and announces
 * the subclass's exposed node to listeners. Subclass constructors must assign exposedNode before
 * start runs. init must come before start, because subclasses read VAService there. consoleAction
 * opens a property-sheet editor in its own frame when a child of the internal root is opened.
 */
package LanmeVik.client;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.ToolContext;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.VTool;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.console.gui.propsheet.VPropertySheetEditor;
import com.sun.management.viper.util.ResourceManager;
import com.sun.management.viperimpl.server.repository.ViperAdminInterface;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;

/** Base class for LanmeVikMgr Tool(s).
  * Performs common Tool task such as initialization, event
  * chaining, menu bar and resource bundle management.
  */

public class LanmeVikMgrTool extends VTool
                                    implements PropertyChangeListener, 
                                    VConsoleActionListener {


    // Properties for this Tool
    protected VConsoleProperties properties = null; 
    
    // Infrastructure for this Tool
    protected ToolInfrastructure    inf     = null;    

    /**
     * Stays null unless a subclass's buildMenuBar assigns it; start hands it to the internal root
     * as it is.
     */
    protected JMenuBar menuBar = null;
    /**
     * Set only by init; subclasses fetch their data through it in start, so it must be looked up
     * first.
     */
    protected ViperAdminInterface VAService = null;
    // Node exposed to the Console for this Tool
    protected VScopeNode exposedNode = null;
    // Root node associated with this Tool
    protected VScopeNode rootNode = null;

    // Objects used in event handling
    protected Vector  listeners  = null;

    // Default Icons to use
    protected ImageIcon lgObjIcon = null;
    protected ImageIcon smObjIcon = null;

    // Other class members
    protected int         numObjects = 0;
    protected VScopeNode     selNode = null;
    /**
     * Filled by setProperties from the "vconsole.displaymodel" property; it stays null until then.
     */
    protected VDisplayModel displayModel = null;

    protected ResourceBundle resource = null;

    /**
     * Runs before any subclass constructor body, so the bundle is ready when subclasses read their
     * column titles and labels; if loading fails, resource stays null.
     */
    public LanmeVikMgrTool() {
        try {
            ResourceManager.seed(true);
            resource = ResourceBundle.getBundle(LanmeVikResources.RESOURCEBUNDLE);
        } catch (MissingResourceException mre) {
            System.out.println("Can't load LanmeVik Resources.");
        }
    }

    /**
     * Subclasses call this from their constructors; it runs the menu hook first, then the toolbar
     * hook.
     */
    protected void configureDisplay() {
        // Layout and initialize the user interface
        buildMenuBar();
        buildToolBar();
    }

    protected void buildMenuBar() {
    }

    protected void buildToolBar() {
    }

    ////// Tool and ToolImpl methods /////
    public void init(ToolInfrastructure inf) throws CriticalStopException {

        // The superclass init runs first. Then the service is looked up by its class name, and any
        // failure, including a failed cast, becomes a CriticalStopException.
        super.init(inf);

        // Lookup and cache services here
        try {
	    VAService = (ViperAdminInterface) 
	      inf.getServiceByName("com.sun.management.viperimpl.server.repository.ViperAdminImpl");
        } catch (Exception e) {
            throw new CriticalStopException(e.toString());
        }
    }

    /**
     * The null check creates the internal root only on the first call and links it to exposedNode.
     * Every call, including a restart after stop, sends a fresh "vconsole.updatescope" event with
     * exposedNode as payload. Subclasses call this before loading their data.
     */
    public void start() {
        if (rootNode == null) {
            rootNode = new VScopeNode();
            rootNode.setTool(this);
            rootNode.setMenuBar(menuBar);
            // internalRoot is used to pass in the top scope node
            exposedNode.setInternalRoot(rootNode);
       }

       VConsoleEvent vce = new VConsoleEvent(this, 
                              "vconsole.updatescope",
                              exposedNode);
        notifyListeners(vce);
    }

    public void stop() {
    }

    public void destroy() {
    }

    public void setProperties(VConsoleProperties properties) {

        // Cache the Properties passed in for later use, if necessary
        this.properties = properties;
        
        if (properties != null) {
            // Listen to property changes
            properties.addPropertyChangeListener(this);
            
            // Get the DisplayModel
            try {
                // A missing or wrongly typed property is ignored, leaving displayModel as it was.
                displayModel = (VDisplayModel) properties.getPropertyObject("vconsole.displaymodel");
            } catch (Exception e) {}
        }
    }

    public void setToolContext(ToolContext context) {
    }
    
    public void propertyChange(PropertyChangeEvent e) {
    }
    
    public int runCommandLine(String[] args,
                              InputStream input,
                              PrintStream output,
                              PrintStream error) {
        
        return -1;
    }
    
    public void addConsoleActionListener(VConsoleActionListener listener) {
         // Chain this listener in and dispatch results
        if (listeners == null)
            listeners = new Vector();
        if (listener != null)
            listeners.addElement(listener);
    }

    protected void notifyListeners(VConsoleEvent e) {
        if ((e == null) || (listeners == null))
            return;
        for (int x = 0; x < listeners.size(); x++) {
            VConsoleActionListener l = (VConsoleActionListener)listeners.elementAt(x);
            l.consoleAction(e);
        }
    }

    public void consoleAction(VConsoleEvent e) {
        // Hook for common task all subtools do with their owners
        
        if (e == null)
            return;
        
        String eventID = e.getID();
        
        // Refresh events are accepted, but nothing is done for them.
        if (eventID.equals("vconsole.refresh")) {
            
             
        } else if (eventID.equals("vconsole.scopechildopened")) {
            try {
                VScopeNode node = (VScopeNode) e.getPayload();
                // Only nodes directly under this tool's internal root are handled, and their
                // payload must be a VPropertySheetEditor. The editor is placed in a new frame
                // shown with showCenter against the console frame taken from properties, then
                // started. A failed cast or missing properties is printed and swallowed.
                if (node.getParent() == rootNode) {
                     VPropertySheetEditor pse =
                                 (VPropertySheetEditor) node.getPayload();
                    VFrame vf = new VFrame();
                    pse.setContainer(vf);
                    vf.showCenter((Component) 
                          properties.getPropertyObject("vconsole.frame"));
                    pse.start();
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        
    }

    /**
     * Returns the node the subclass built around its panel, not the internal rootNode; this is the
     * node the manager adds under its own root.
     */
    public VScopeNode getScopeNode() {
        return exposedNode;
    }

}
