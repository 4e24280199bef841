package com.ralnoro.metadata.logical.visuals;

import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextField;

import java.awt.Component;
import java.awt.GridLayout;
import java.rmi.RemoteException;

import javax.swing.JLabel;

/**
 * Stand-in for the host console's General tab of an object in a folder (the real host can't be
 * had here): name, type, folder and date modified. A field that the config marks as user
 * controlled is filled and stored by the tab's subclass, not by this tab.
 */
public class BIPTreeElementGeneralPropertyTab extends WAPropertyTab {

    private static final long serialVersionUID = 1L;

    private final Root _root;
    private final int _type;
    private final Config _config;
    private final WATextField _nameField = new WATextField();
    private final JLabel _dateModified = new JLabel();

    /**
     * @param type 1 for the tab of an object
     */
    public BIPTreeElementGeneralPropertyTab(Root root, Tree containingTree, int type, TypeInterface ti,
            Config config) throws RemoteException {
        _root = root;
        _type = type;
        _config = config;
        setName("General");
        setHelpProduct((String) config.getInitValue(ConfigGeneralPanel.HELP_PRODUCT, null));
        setHelpTopic((String) config.getInitValue(ConfigGeneralPanel.HELP_TOPIC, null));
        setLayout(new GridLayout(0, 2));
        add(new JLabel("Name:"));
        add(_nameField);
        add(new JLabel("Type:"));
        add(new JLabel(ti.getDisplayType()));
        add(new JLabel("Location:"));
        add(new JLabel(containingTree == null ? "/" : "/" + containingTree.getName()));
        add(new JLabel("Date modified:"));
        add(_dateModified);
    }

    public BIPTreeElementGeneralPropertyTab(Root root, Tree containingTree, int type, LogicalObjectInterface loi,
            Config config) throws RemoteException {
        this(root, containingTree, type, loi.getTypeInterface(), config);
    }

    public int getType() {
        return _type;
    }

    /**
     * @return the field of that name: {@link ConfigGeneralPanel#NAME}
     */
    public Component getUserControlledComponent(String field) {
        if (!ConfigGeneralPanel.NAME.equals(field)) {
            throw new IllegalArgumentException("No field " + field);
        }
        return _nameField;
    }

    public void moveDataToView() throws MdException, RemoteException {
        if (!_config.isUserControlled(ConfigGeneralPanel.NAME)) {
            _nameField.setText(_root.getName());
        }
        _dateModified.setText(getDateModifiedValue());
    }

    /**
     * Stores a changed name in the object.
     */
    public void moveDataToStore() throws MdException, RemoteException {
        if (!_config.isUserControlled(ConfigGeneralPanel.NAME) && !_nameField.getText().equals(_root.getName())) {
            _root.setName(_nameField.getText());
        }
    }

    /**
     * @return false when the name is empty
     */
    protected boolean dataValidate() throws RemoteException {
        if (_nameField.getText().trim().length() == 0) {
            UtilGui.displayError("The name may not be empty.");
            return false;
        }
        return true;
    }

    /**
     * @return the object's last update as the metadata server reports it
     */
    protected String getDateModifiedValue() throws RemoteException {
        return UtilMisc.convertDate(_root.getAttributes().get("MetadataUpdated"));
    }

    /**
     * Called after the data was stored: shows the date modified that storing gave the object.
     */
    public void saveSettingsAndCleanUp() {
        try {
            _dateModified.setText(getDateModifiedValue());
        } catch (RemoteException e) {
            UtilGui.displayRemoteException(e);
        }
    }

    /**
     * Validates, stores and cleans up.
     */
    public void onParentOK() {
        try {
            if (dataValidate()) {
                moveDataToStore();
                saveSettingsAndCleanUp();
            }
        } catch (MdException | RemoteException e) {
            UtilGui.displayExceptionError(e);
        }
    }
}
