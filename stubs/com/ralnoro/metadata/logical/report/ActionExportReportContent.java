package com.ralnoro.metadata.logical.report;

import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.report.repository.EntryInterface;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.AbstractAction;

/**
 * Stand-in for the host's action that exports an object's content (the real host can't be had
 * here): it writes the content to a file of the object's name, in the folder that the config's
 * {@link #DIRECTORY} names, or else in the working folder.
 */
public class ActionExportReportContent extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /** The config value naming the folder to export into. */
    public static final String DIRECTORY = "ExportDirectory";

    private final LogicalObjectInterface _logicalObject;
    private final Root _root;
    private final Config _config;

    public ActionExportReportContent(Frame frame, LogicalObjectInterface logicalObject, Root root,
            Component parent, Config config) {
        super("Export Content");
        _logicalObject = logicalObject;
        _root = root;
        _config = config;
    }

    /**
     * @return the file the content was written to
     */
    public File exportContent() throws Exception {
        EntryInterface entry = UtilReportServices.getInstance().getReport(_root);
        String directory = _config == null ? null : (String) _config.getInitValue(DIRECTORY, null);
        File file = new File(directory == null ? "." : directory, _logicalObject.getName());
        try (InputStream in = entry.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            System.err.println("Exported " + exportContent());
        } catch (Exception e) {
            UtilGui.displayExceptionError(e);
        }
    }
}
