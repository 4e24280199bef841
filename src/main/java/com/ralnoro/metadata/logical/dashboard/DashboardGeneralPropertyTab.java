/*
 * Keeps the General tab's name field and a dashboard logical object's name in step. moveDataToView
 * fills the field from the object when the tab type is 1, then lets the superclass fill the rest.
 * moveDataToStore compares the trimmed field text with the current name and calls rename only when
 * they differ. Remote and logical-type failures are shown in dialogs before the superclass stores
 * its part.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.visuals.AbstractOperationUserInteraction;
import com.ralnoro.metadata.logical.visuals.BIPTreeElementGeneralPropertyTab;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.ConfigGeneralPanel;
import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.workspace.WATextField;

import java.rmi.RemoteException;

/**
 * The General tab for a Dashboard
 *
 */
public class DashboardGeneralPropertyTab extends BIPTreeElementGeneralPropertyTab {

    private static final long serialVersionUID = 1L;
    private LogicalObjectInterface _loi;
    
    public  DashboardGeneralPropertyTab(final Root root, final Tree containingTree,
        final int type, final LogicalObjectInterface loi,
        final Config tabConfig) throws RemoteException {
        super(root, containingTree, type, loi, tabConfig);
        _loi = loi;
    }
    
    private WATextField getNameField() {
        return (WATextField)getUserControlledComponent(ConfigGeneralPanel.NAME);
    }

    /**
     * Fills the name field from the logical object for object tabs.
     */
    @Override
    public void moveDataToView() throws MdException, RemoteException {
        // Only tab type 1 has its name field filled here; other types keep whatever the superclass
        // puts there.
        if(getType() == 1 ) { 
            getNameField().setText(_loi.getName());  
        }
        super.moveDataToView(); 
    }
    
    /**
     * Renames the logical object when the name field was changed.
     */
    @Override
    public void moveDataToStore() throws MdException, RemoteException  {
        // Progress text from the rename is dropped, so this tab shows no progress while renaming.
        OperationUserInteractionInterface oui=new AbstractOperationUserInteraction() {
            public void updateProgress(String progressText) { /*empty*/ }
      };
        try {
            // Trimming means "Sales.sas " against a stored "Sales.sas" counts as unchanged, so no
            // rename call is made.
            final String newString = getNameField().getText().trim();
            final String oldString = _loi.getName();
            if(!newString.equals(oldString)) {
            	// calls rename
                _loi.rename(newString, oui);
            }
        } catch(final RemoteException e) {
            UtilGui.displayRemoteException(e);
        } catch (final LogicalTypeException e) {
            UtilGui.displayExceptionError(e);
        }
        // Runs after a caught RemoteException or LogicalTypeException too, so the other fields are
        // still stored when the rename fails.
        super.moveDataToStore();
    }

}
