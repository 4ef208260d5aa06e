/*
 * Builds a registry text file from the line arrays below, points the viper.registry system
 * property at it and initialises a LanmeVikMgr, then starts sub-tool nodes by index under the root
 * and inspects the Swing components each one exposes as payload. startMgr runs init before
 * setProperties, the order VConsole.main uses. start repeats what the console does when a node is
 * selected. Tables are checked cell by cell against the same lines that fed the registry, so each
 * array is both input and expected output.
 */
package LanmeVik.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs LanmeVikMgr as the SMC console joins it, against ViperAdminImpl reading a registry. */
public class LanmeVikMgrTest {

    /**
     * Gives each test a fresh directory, so every registry file written by startMgr is separate
     * and removed afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Registry lines: the first field is the kind, which ViperAdminImpl drops, and each later
     * field is one expected cell in column order; b.Tool's empty field checks that an empty value
     * shows as an empty cell.
     */
    private static final String[] TOOLS = { "tool|a.Tool|1.0|2026-01-01|a.Res|liba.so|none",
                                            "tool|b.Tool|2.0|2026-02-02|b.Res||a.Tool" };
    private static final String[] SERVICES = { "service|Svc1|1.1|2026-03-03|s.Res|none|yes|no|libs.so|a.Tool",
                                               "service|Svc2|1.2|2026-03-04|t.Res|Svc1|no|yes||" };
    private static final String[] LIBRARIES = { "library|liba.so|Svc1|2026-04-04|liba.so",
                                                "library|b.jar|Svc2|2026-04-05|" };
    /**
     * Three sessions, so the server status must report 3; the last session ends in two empty
     * fields, which are kept because ViperAdminImpl splits with a negative limit.
     */
    private static final String[] SESSIONS = { "session|root|hostA|08:00|Svc1|a.Tool",
                                               "session|guest|hostB|09:00|Svc2|b.Tool",
                                               "session|oper|hostC|10:00||" };
    /**
     * Version and port only; ViperAdminImpl appends OS, start time and session count to this row.
     */
    private static final String[] SERVER = { "server|3.4|4242" };

    private LanmeVikMgr startMgr(String[]... kinds) throws Exception {
        List<String> lines = new ArrayList<String>();
        // A comment line that ViperAdminImpl must skip, so every test also exercises that rule.
        lines.add("# test registry");
        for (String[] kind : kinds)
            lines.addAll(Arrays.asList(kind));
        File registry = folder.newFile();
        Files.write(registry.toPath(), lines);
        // A global property, read when a ViperAdminImpl is constructed; each call overwrites it,
        // so the latest file wins for any one built afterwards.
        System.setProperty("viper.registry", registry.getPath());
        LanmeVikMgr mgr = new LanmeVikMgr();
        // A new ToolInfrastructure per manager, whose service cache is per instance, so no service
        // object created for another manager is reused.
        mgr.init(new ToolInfrastructure());
        mgr.setProperties(new VConsoleProperties());
        return mgr;
    }

    private LanmeVikMgr startMgr() throws Exception {
        return startMgr(TOOLS, SERVICES, LIBRARIES, SESSIONS, SERVER);
    }

    private static VScopeNode start(LanmeVikMgr mgr, int index) {
        // Children follow the order asserted in initPutsTheFiveSubToolsUnderTheRoot: 0 Tools, 1
        // Services, 2 Libraries, 3 Sessions, 4 Configuration.
        VScopeNode node = (VScopeNode) mgr.getScopeNode().getChildAt(index);
        node.getTool().start();
        return node;
    }

    private static List<String> labels(VScopeNode node) {
        List<String> values = new ArrayList<String>();
        for (JLabel label : find((Component) node.getPayload(), JLabel.class, new ArrayList<JLabel>()))
            values.add(label.getText());
        return values;
    }

    /**
     * Walks the component tree depth first, checking c itself before its children, so matches come
     * back in layout order; a non-container ends the recursion.
     */
    private static <T> List<T> find(Component c, Class<T> type, List<T> found) {
        if (type.isInstance(c))
            found.add(type.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                find(child, type, found);
        return found;
    }

    private static JTable table(VScopeNode node) {
        List<JTable> tables = find((Component) node.getPayload(), JTable.class, new ArrayList<JTable>());
        // Exactly one table, which also lets stopThenStartLeavesOneTable detect a second table
        // added by a restart.
        assertEquals(1, tables.size());
        return tables.get(0);
    }

    /** The table of node index holds the registry's rows, under the given columns. */
    private void assertTable(int index, String[] rows, String... columns) throws Exception {
        JTable table = table(start(startMgr(), index));
        List<String> names = new ArrayList<String>();
        for (int c = 0; c < table.getColumnCount(); c++)
            names.add(table.getColumnName(c));
        assertEquals(Arrays.asList(columns), names);
        List<String> shown = new ArrayList<String>();
        for (int r = 0; r < table.getRowCount(); r++) {
            // Rebuilds each expected line from the shown row: the kind up to the first '|' is
            // copied, then every cell is appended, so "library|b.jar|Svc2|2026-04-05|" must end
            // with an empty cell. Because rows is indexed by the table's row count, a table with
            // more rows than expected throws instead of failing the assertion.
            StringBuilder row = new StringBuilder(rows[r].substring(0, rows[r].indexOf('|')));
            for (int c = 0; c < table.getColumnCount(); c++)
                row.append('|').append(table.getValueAt(r, c));
            shown.add(row.toString());
        }
        assertEquals(Arrays.asList(rows), shown);
        // Once started, the sub-tool is expected to select the first row.
        assertEquals(0, table.getSelectedRow());
    }

    @Test
    public void initPutsTheFiveSubToolsUnderTheRoot() throws Exception {
        VScopeNode root = startMgr().getScopeNode();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < root.getChildCount(); i++)
            names.add(root.getChildAt(i).toString());
        assertEquals(Arrays.asList("Tools", "Services", "Libraries", "Sessions", "Configuration"), names);
    }

    @Test
    public void toolsShowsTheRegisteredTools() throws Exception {
        assertTable(0, TOOLS, "Full Name", "Version", "Registration Date", "Resource Bundle",
                    "Native Libraries", "Attachments");
    }

    @Test
    public void servicesShowsTheRegisteredServices() throws Exception {
        assertTable(1, SERVICES, "Name", "Version", "Registration Date", "Resource Bundle",
                    "Pre-requisites", "Daemon", "Singleton", "Native Libraries", "Attachments");
    }

    @Test
    public void librariesShowsTheRegisteredLibraries() throws Exception {
        assertTable(2, LIBRARIES, "Name", "Attached to", "Registration Date", "Native Libraries");
    }

    @Test
    public void sessionsShowsTheCurrentSessions() throws Exception {
        assertTable(3, SESSIONS, "User Name", "Client Name", "Logged on Since", "Loaded Services",
                    "Loaded Tools");
    }

    @Test
    public void configurationShowsTheServerStatus() throws Exception {
        // Truncated to whole seconds, e.g. 12345678 becomes 12345000, because the shown time is
        // parsed from a format with second precision and would otherwise seem earlier than before.
        long before = System.currentTimeMillis() / 1000 * 1000;
        List<String> values = labels(start(startMgr(), 4));
        // Twelve labels; values sit at odd indices: 1 version, 3 port, 5 OS, 7 start time, 9
        // session count, and 11 the text "Digest", which the registry does not hold.
        assertEquals(12, values.size());
        assertEquals("3.4", values.get(1));
        assertEquals("4242", values.get(3));
        assertEquals(System.getProperty("os.name") + " " + System.getProperty("os.version"), values.get(5));
        // The label is parsed with the layout Date.toString produces, in the US locale, to check
        // that the start time ViperAdminImpl recorded when it was constructed falls within this
        // test's run.
        long started = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.US)
                .parse(values.get(7)).getTime();
        assertTrue(started >= before && started <= System.currentTimeMillis());
        assertEquals("3", values.get(9));
        assertEquals("Digest", values.get(11));
    }

    @Test
    public void startSendsUpdateScopeWithItsNode() throws Exception {
        LanmeVikMgr mgr = startMgr();
        final List<VConsoleEvent> events = new ArrayList<VConsoleEvent>();
        // Registered before start, so the update that start sends is captured; VConsole uses this
        // event id to refresh the node in its tree.
        mgr.addConsoleActionListener(new VConsoleActionListener() {
            public void consoleAction(VConsoleEvent e) {
                events.add(e);
            }
        });
        VScopeNode node = start(mgr, 1);
        assertEquals(1, events.size());
        assertEquals("vconsole.updatescope", events.get(0).getID());
        assertSame(node, events.get(0).getPayload());
    }

    @Test
    public void aKindWithNoEntryGivesAnEmptyTableAndNoServerLineShowsTheError() throws Exception {
        // No library or server lines: ViperAdminImpl gives an empty Vector for a missing kind, and
        // getServerStatus calls firstElement on it, which throws NoSuchElementException.
        LanmeVikMgr mgr = startMgr(TOOLS, SERVICES, SESSIONS);
        JTable table = table(start(mgr, 2));
        assertEquals(0, table.getRowCount());
        // -1 is what JTable reports when nothing is selected, since there is no first row to
        // select.
        assertEquals(-1, table.getSelectedRow());
        // The configuration node is expected to show the failure as one label holding the
        // exception's text, which is just its class name because it has no message.
        assertEquals(Arrays.asList("java.util.NoSuchElementException"), labels(start(mgr, 4)));
    }

    @Test
    public void stopThenStartLeavesOneTable() throws Exception {
        VScopeNode node = start(startMgr(), 0);
        // A stop followed by a start must not leave a second table in the payload; table() asserts
        // the count.
        node.getTool().stop();
        node.getTool().start();
        table(node);
    }

    @Test
    public void aMissingRegistryStopsTheSubTools() throws Exception {
        // A file that does not exist, so Files.readAllLines in ViperAdminImpl's constructor throws
        // an IOException; later tests reset the property through startMgr.
        System.setProperty("viper.registry", new File(folder.getRoot(), "none.txt").getPath());
        try {
            // On its own, VPluginTool is expected to turn the failed read into a
            // CriticalStopException.
            new VPluginTool().init(new ToolInfrastructure());
            fail("init ran without a registry");
        } catch (CriticalStopException expected) {
        }
        LanmeVikMgr mgr = new LanmeVikMgr();
        try {
            mgr.init(new ToolInfrastructure());
            fail("LanmeVikMgr.init ran without a registry");
        } catch (CriticalStopException expected) {
        }
        // A failed init must leave the root without sub-tool nodes.
        assertEquals(0, mgr.getScopeNode().getChildCount());
    }
}
