/*
 * Builds one top-level console node that groups five read-only subtools and passes events between
 * them and the console. The constructor creates the root node. init then creates each subtool,
 * initializes it, and hangs its scope node beneath that root, so init must run before destroy or
 * consoleAction. Events from the console go down through consoleAction to every subtool. Events
 * raised by a subtool go up through one shared subListener into notifyListeners and out to the
 * listeners registered on this manager.
 */
package LanmeVik.client;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolContext;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/** Tool that acts as a proxy for other Tools shown in the Scope Panel. 
 *  This Tool is referenced by the top-most ScopeNode by other Tools.
 */
public class LanmeVikMgr implements Tool,
                                   PropertyChangeListener, 
                                   VConsoleActionListener {

    // Properties for this Tool
    protected VConsoleProperties properties = null; 
    
    // Infrastructure for this Tool
    protected ToolInfrastructure    inf     = null;    

    // Tool(s) contained within this top-level Tool
    protected VPluginTool pluginTool    = null;
    protected VServiceTool serviceTool  = null;
    protected VLibraryTool libraryTool  = null;
    protected VUserInfoTool userTool    = null;
    protected VServerConfigurationTool configTool = null;

    // Root node associated with this Tool
    protected VScopeNode rootNode = null;

    // Objects used in event handling
    protected Vector  listeners  = null;

    // Resource bundle
    protected ResourceBundle resource = null;


    /**
     * If the bundle cannot be found, the message is printed and resource stays null, but the root
     * label and description below are still requested from ResourceManager with that bundle.
     */
    public LanmeVikMgr() {
        try {
            ResourceManager.seed(true);
            resource = ResourceBundle.getBundle(LanmeVikResources.RESOURCEBUNDLE);
        } catch (MissingResourceException mre) {
            System.out.println("Can't load LanmeVik Resources.");
        }
        // The root node gets only two icons, a label and a description from the bundle; its
        // children are the subtool nodes that init adds later.
        rootNode = new VScopeNode(null, null, null,
                    ConsoleUtility.loadImageIcon("images/computer_16.gif",
                                        getClass()),
                    ConsoleUtility.loadImageIcon("images/computer_32.gif",
                                        getClass()),
                    ResourceManager.getString("server_admin_txt_lbl", resource),
                    ResourceManager.getString("server_admin_desc_lbl", resource));
        rootNode.setTool(this);
    }

    ////// Tool and ToolImpl methods /////
    public void init(ToolInfrastructure inf) throws CriticalStopException {

        // Set up the infrastructure object
        this.inf = inf;
        
        // Create Tools in different categories and add to the root
        subListener sl = new subListener();
        // Every subtool follows the same steps: construct it, call init so it can look up its
        // admin service, register the shared relay, then attach its exposed node under the root.
        // Any failure is printed and rethrown as a CriticalStopException carrying the original
        // text. Subtools created before the failure stay in their fields, and the later fields
        // stay null.
        try {
            pluginTool = new VPluginTool();
            pluginTool.init(inf);
            pluginTool.addConsoleActionListener(sl);
            rootNode.add(pluginTool.getScopeNode());

            serviceTool = new VServiceTool();
            serviceTool.init(inf);
            serviceTool.addConsoleActionListener(sl);
            rootNode.add(serviceTool.getScopeNode());

            libraryTool = new VLibraryTool();
            libraryTool.init(inf);
            libraryTool.addConsoleActionListener(sl);
            rootNode.add(libraryTool.getScopeNode());

            userTool = new VUserInfoTool();
            userTool.init(inf);
            userTool.addConsoleActionListener(sl);
            rootNode.add(userTool.getScopeNode());

            configTool = new VServerConfigurationTool();
            configTool.init(inf);
            configTool.addConsoleActionListener(sl);
            rootNode.add(configTool.getScopeNode());

        } catch (Exception e) {
            e.printStackTrace();
            throw new CriticalStopException(e.toString());
        }
    }
    
    public void start() {
    }
    
    public void stop() {
    }
    
    /**
     * Assumes init completed, since every subtool field is dereferenced without a null check.
     */
    public void destroy() {
        // Destroy all the Tools
        pluginTool.destroy();
        serviceTool.destroy();
        libraryTool.destroy();
        userTool.destroy();
        configTool.destroy();
    }
    
    /**
     * A null argument is cached but registers no listener and reaches no subtool. Before init, the
     * null checks skip every subtool, because none has been created yet.
     */
    public void setProperties(VConsoleProperties properties) {
        
        // Cache the Properties passed in for later use, if necessary
        this.properties = properties;
        
        if (properties != null) {
            // Listen to property changes
            properties.addPropertyChangeListener(this);

            // Iterate over all subtools and pass in the properties
            if (pluginTool != null) pluginTool.setProperties(properties);
            if (serviceTool != null) serviceTool.setProperties(properties);
            if (libraryTool != null) libraryTool.setProperties(properties);
            if (userTool != null) userTool.setProperties(properties);
            if (configTool != null) configTool.setProperties(properties);
        }
    }

    public void setToolContext(ToolContext context) {
    }
    
    public void propertyChange(PropertyChangeEvent e) {
    }

    /**
     * Returns -1 for any arguments; this tool does no command-line work.
     */
    public int runCommandLine(String[] args,
                              InputStream input,
                              PrintStream output,
                              PrintStream error) {
            return -1;
    }

    /**
     * Listeners are kept in registration order. A null is ignored, and a listener added twice
     * receives every event twice.
     */
    public void addConsoleActionListener(VConsoleActionListener listener) {

        // Chain this listener in and dispatch results
        if (listeners == null)
            listeners = new Vector();
        if (listener != null)
            listeners.addElement(listener);

    }

    /**
     * Calls each listener in registration order on the calling thread; an exception from one
     * propagates, and the later listeners are not called.
     */
    protected void notifyListeners(VConsoleEvent e) {
        if ((e == null) || (listeners == null))
            return;
        for (int x = 0; x < listeners.size(); x++) {
            VConsoleActionListener l = (VConsoleActionListener)listeners.elementAt(x);
            l.consoleAction(e);
        }
    }    
    
    /**
     * Each console event is offered to all five subtools in a fixed order. If one throws, its
     * stack trace is printed and the subtools after it never see that event.
     */
    public void consoleAction(VConsoleEvent e) {
        
        if (e == null)
            return;
        
        try {
            // Pass events on to subtools as necessary
            pluginTool.consoleAction(e);
            serviceTool.consoleAction(e);
            libraryTool.consoleAction(e);
            userTool.consoleAction(e);
            configTool.consoleAction(e);
          
        } catch (Exception exc) {
            exc.printStackTrace();		
        }
    }

    /**
     * After init, this node holds the exposed nodes of the five subtools as its children.
     */
    public VScopeNode getScopeNode() {
        return rootNode;
    }

    /**
     * A single instance is shared by all subtools. For example, when a subtool's start sends
     * "vconsole.updatescope", this relay passes the event unchanged to the manager's own
     * listeners.
     */
    class subListener implements VConsoleActionListener {
        public void consoleAction(VConsoleEvent e) {
            notifyListeners(e);
        }
    }
}
