/*
 * Sets up a metadata server, registers one plug-in type per dashboard type key, loads the files
 * named in the arguments into the content-mapped "Dashboards" folder, then runs one command per
 * line of standard input until the input ends. Command names are resolved by find and root to a
 * Transformation, then by type and logicalObject to the type and a logical object from its object
 * factory, which do the work. The package built by the last export command stays in _package and
 * is the one a later import reads. A single reader feeds both the command lines and the answers
 * UtilGui asks for.
 */
import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.RelatedObjectsInterface;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.dashboard.CreateTypeUtil;
import com.ralnoro.metadata.logical.visuals.AbstractOperationUserInteraction;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.promotion.ExportItemInterface;
import com.ralnoro.metadata.promotion.ExportOperation;
import com.ralnoro.metadata.promotion.ImportOperation;
import com.ralnoro.metadata.remote.MetadataServer;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Plays the host console's part for the dashboard plug-in, on the stand-in servers under stubs/.
 * Arguments PUBLICTYPE=FILE put each file as an object of that public type into the
 * content-mapped top-level folder "Dashboards" (files in FILE.cache/CACHE/ become items of the
 * object's cache CACHE). Then it runs the commands of standard input, one a line:
 * list, props NAME, delete NAME, rename NAME NEWNAME, action NAME, export NAME..., import FOLDER.
 * A NAME may be FOLDER/NAME, for the object of that name in that top-level folder.
 */
public class ConsoleHost {

    /**
     * The server every step works on; run hands it to Workspace before any type is created or file
     * added.
     */
    private final MetadataServer _server = new MetadataServer("A5DASH01", false);
    /**
     * Public type name to its type; as a LinkedHashMap it keeps the order of TYPE_KEY.values(),
     * which is the order list prints objects in, and its keys are the only public types an
     * argument may name.
     */
    private final Map<String, TypeInterface> _types = new LinkedHashMap<String, TypeInterface>();
    /**
     * Null until the first export command, so an import before any export hands null to
     * ImportOperation; each export replaces the previous package.
     */
    private ExportOperation _package;

    public static void main(String[] args) throws Exception {
        new ConsoleHost().run(args);
    }

    private void run(String[] args) throws Exception {
        Workspace.setServer(_server);
        Tree folder = _server.addTree("Dashboards", null);
        // Maps the folder on the content server; the promotion tests show an import into an
        // unmapped folder is refused, and putFile writes content into this folder.
        _server.getContentServer().map(folder);
        for (DashboardUtil.TYPE_KEY key : DashboardUtil.TYPE_KEY.values()) {
            final String publicType = DashboardUtil.getPublicType(key);
            // The supplier and the name both give the public type, so each type is keyed and
            // created under the same string.
            _types.put(publicType, new CreateTypeUtil().createType(Factory.getInstance(), () -> publicType, publicType));
        }
        for (String arg : args) {
            // Limit 2 splits only at the first '=', so "Dashboard=a=b.xml" gives type "Dashboard"
            // and file "a=b.xml"; an argument without '=' gives one element and is skipped below.
            String[] typeAndFile = arg.split("=", 2);
            if (typeAndFile.length < 2 || !_types.containsKey(typeAndFile[0])) {
                System.err.println("Unknown public type, skipped: " + arg);
            } else {
                putFile(typeAndFile[0], new File(typeAndFile[1]), folder);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Prompts raised while a command runs read their answers from this same reader, so an
        // answer line is taken by the prompt and not run as a command.
        UtilGui.setAnswerSource(in);
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // A blank line splits to one empty word, which falls to the default case and prints
            // "Unknown command: ".
            String[] words = line.trim().split("\\s+");
            // A command that throws, including one missing its NAME (an index out of bounds on
            // words), is reported and the loop goes on to the next line.
            try {
                runCommand(words);
            } catch (Exception e) {
                System.out.println(words[0] + " failed: " + e);
            }
        }
        // Exits with status 0 whatever the commands did, and ends the process even when props has
        // started AWT threads that would keep it running.
        System.exit(0);
    }

    /**
     * Creates the Transformation named after the file with the transform role of its type key,
     * writes the file's bytes through the framework's entry, adds the cache items, then stamps the
     * entry with the file's time.
     */
    private void putFile(String publicType, File file, Tree folder) throws Exception {
        Transformation object = _server.addTransformation(file.getName(), publicType,
                DashboardUtil.getTransformRole(DashboardUtil.getTypeKey(publicType)), folder);
        EntryInterfaceServiceAdapter entry = (EntryInterfaceServiceAdapter) new SmartDashboardFramework(object, _server).newServiceObject();
        try (OutputStream out = entry.getOutputStream(false)) {
            Files.copy(file.toPath(), out);
        }
        // listFiles gives null when FILE.cache is absent or not a directory, which is read as no
        // caches; each subdirectory names a cache, so sales.xml.cache/Render/page1.png becomes
        // item page1.png of cache Render.
        File[] caches = new File(file.getPath() + ".cache").listFiles();
        for (File cache : caches == null ? new File[0] : caches) {
            for (File item : cache.listFiles()) {
                entry.getCacheSetInterface().getCache(cache.getName()).addItem(item.getName(), Files.readAllBytes(item.toPath()));
            }
        }
        // Done after the content and cache items are written, so the entry ends with the file's
        // own timestamp.
        entry.setLastModified(file.lastModified());
    }

    private void runCommand(String[] words) throws Exception {
        // A new interaction per command, so a cancel answered during one command is not still set
        // for the next; progress text goes to standard error, apart from the command output.
        AbstractOperationUserInteraction ui = new AbstractOperationUserInteraction() {
            public void updateProgress(String progressText) {
                System.err.println(progressText);
            }
        };
        switch (words[0]) {
        // For each type in registration order, prints every object of the repository with its
        // display type, first folder and name, converted update date and the names of the actions
        // its factory offers, each in brackets.
        case "list":
            for (TypeInterface type : _types.values()) {
                for (Object object : type.getObjectFactory().getAllObjects(_server.getReposID())) {
                    LogicalObjectInterface logicalObject = (LogicalObjectInterface) object;
                    // The logical object carries the id of its metadata object in its "Id"
                    // attribute; the Root is looked up by it so its folders and actions can be
                    // read.
                    Root root = _server.getObject(logicalObject.getAttributeValue("Id"));
                    StringBuilder actions = new StringBuilder();
                    for (Action action : type.getObjectFactory().getActions(logicalObject, root, new Config())) {
                        actions.append(" [").append(action.getValue(Action.NAME)).append(']');
                    }
                    System.out.println(type.getDisplayType() + "\t" + root.getTrees().get(0) + "/" + logicalObject.getName() + "\t"
                            + UtilMisc.convertDate(logicalObject.getAttributeValue("MetadataUpdated")) + actions);
                }
            }
            break;
        case "props":
            showProperties(words[1]);
            break;
        case "delete":
            // Prints the boolean delete returns; the tests show false when the delete fails or the
            // interaction was cancelled.
            System.out.println("delete " + words[1] + ": " + logicalObject(words[1]).delete(ui));
            break;
        case "rename":
            // The Root is fetched before renaming, because afterwards the old name no longer finds
            // it; its name is then compared with the new one, since the tests show a refused
            // rename reports on standard error rather than throwing.
            Root renamed = root(words[1]);
            logicalObject(words[1]).rename(words[2], ui);
            System.out.println("rename " + words[1] + ": " + (renamed.getName().equals(words[2]) ? "now " + words[2] : "not renamed"));
            break;
        case "action":
            // Runs every action offered for the one object, in the order given, with a plain
            // Config; an action that needs a setting, such as the export action's directory, gets
            // none from here.
            for (Action action : type(words[1]).getObjectFactory().getActions(logicalObject(words[1]), root(words[1]), new Config())) {
                action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "action"));
                System.out.println("action " + words[1] + ": ran " + action.getValue(Action.NAME));
            }
            break;
        case "export":
            // Promotion type 0; the tests show any other value makes run throw. The casts hold
            // because find only returns Transformation objects.
            _package = new ExportOperation(_server, 0);
            for (int i = 1; i < words.length; i++) {
                _package.addObject((Transformation) root(words[i]), (TransportableTypeInterface) type(words[i]));
            }
            // Lists the dependents at level 0 of each source item before running, reading them
            // through RelatedObjectsInterface, which the tests show the dashboard export item
            // implements.
            for (ExportItemInterface item : _package.getSources().keySet()) {
                System.out.println("export " + item + " depends on " + ((RelatedObjectsInterface) item).getRelatedObjects(0));
            }
            _package.run();
            _package.getLogger().getLines().forEach(System.out::println);
            break;
        case "import":
            // A missing top-level target folder is created and mapped so the import is not refused
            // as unmapped; an existing folder is used as it is, mapped or not.
            if (_server.findTree(Collections.singletonList(words[1])) == null) {
                _server.getContentServer().map(_server.addTree(words[1], null));
            }
            ImportOperation importOperation = new ImportOperation(_server, _package, new String[] {words[1]}, 2);
            // The log is printed in finally so its lines show even when run throws; the exception
            // still reaches run, which prints it as "import failed".
            try {
                importOperation.run();
            } finally {
                importOperation.getLogger().getLines().forEach(System.out::println);
            }
            break;
        default:
            System.out.println("Unknown command: " + words[0]);
        }
    }

    /**
     * Gets the tabs with no Config, fills each from its data before adding it and prints its name;
     * with no display it stops there, otherwise it shows them in a modal dialog.
     */
    private void showProperties(String name) throws Exception {
        List<?> tabs = type(name).getObjectFactory().getPropertyTabs(logicalObject(name), root(name), null);
        JTabbedPane pane = new JTabbedPane();
        for (Object tab : tabs) {
            ((WAPropertyTab) tab).moveDataToView();
            pane.addTab(((WAPropertyTab) tab).getName(), (WAPropertyTab) tab);
            System.out.println("props " + name + ": tab " + ((WAPropertyTab) tab).getName());
        }
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println("props " + name + ": no display to show the tabs on");
            return;
        }
        // Modal, so setVisible blocks this command, and the reading of standard input, until the
        // dialog is closed.
        JDialog dialog = new JDialog(Factory.getInstance().getFrame(), "Properties of " + name, true);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            // OK hands every tab onParentOK before closing, which is where the tests show a tab
            // stores its changes; Cancel only closes, so edits are dropped.
            tabs.forEach(tab -> ((WAPropertyTab) tab).onParentOK());
            dialog.dispose();
        });
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        dialog.add(pane, BorderLayout.CENTER);
        dialog.add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setVisible(true);
    }

    /**
     * @param name the object's name, or FOLDER/NAME for the one in that top-level folder
     * @return the object, null when there is none
     */
    private Root find(String name) throws Exception {
        // Splits at the first '/' only: "Q3/sales.xml" looks for sales.xml in top-level folder Q3,
        // "a/b/c" for "b/c" in folder a, and a name without '/' matches a Transformation of that
        // name in any folder, the first in getObjects order.
        String[] folderAndName = name.split("/", 2);
        Tree folder = _server.findTree(Collections.singletonList(folderAndName[0]));
        for (Root object : _server.getObjects()) {
            if (object instanceof Transformation && (folderAndName.length == 1
                    ? object.getName().equals(name)
                    : object.getName().equals(folderAndName[1]) && object.getTrees().contains(folder))) {
                return object;
            }
        }
        return null;
    }

    /**
     * Turns a missing object into an exception, so callers never get null and the command fails
     * with "No object NAME".
     */
    private Root root(String name) throws Exception {
        Root object = find(name);
        if (object == null) {
            throw new IllegalArgumentException("No object " + name);
        }
        return object;
    }

    /**
     * Null when the object's public type has no registered type.
     */
    private TypeInterface type(String name) throws Exception {
        return _types.get(((Transformation) root(name)).getPublicType());
    }

    /**
     * A new logical object from the type's factory on each call, built from the Root found by
     * name.
     */
    private LogicalObjectInterface logicalObject(String name) throws Exception {
        return type(name).getObjectFactory().createItemFromMetadataObject(root(name));
    }
}
