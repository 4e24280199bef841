/*
 * Provides the general properties tab for a dashboard framework object and carries a rename
 * through to its stored entry. The constructor fills a disabled name field from the local
 * transformation and records that name as the old name. dataValidate stamps the entry's
 * last-modified time, then checks any new name for validity and an unchanged extension, restoring
 * the old name on rejection. Once the parent's OK has been seen, saveSettingsAndCleanUp compares
 * the field with the old name and passes a change to the nested helper. The helper renames the
 * entry according to its kind and rolls the transformation name back on failure.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.logical.visuals.BIPTreeElementGeneralPropertyTab;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.ConfigGeneralPanel;
import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.report.repository.Entry;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.EntryInstantiatorInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.workspace.WATextField;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

// ---------------------------------------------------------------------
// Class DashboardObjectGeneralPropertyTab
// ---------------------------------------------------------------------

/**
 * The general property Tab page for dashboard framework objects.
 */
public class DashboardObjectGeneralPropertyTab 
    extends BIPTreeElementGeneralPropertyTab
{

	private static final long serialVersionUID = 1L;

    // mark the name field as user controlled
    private static final Config twiddleConfig (Config config) {
		// Static so it can run inside the super call before the instance exists; it changes the
		// passed config in place and returns it.
		config.setUserControlled (ConfigGeneralPanel.NAME);
		return config;
    }

    // Logger instance
    private static final Logger log = Logger.getLogger(DashboardObjectGeneralPropertyTab.class.getName());
    
	// Local transform book object
	private Transformation _transformation; 
	// helper class to update Management view
	private DashboardObjectManagementUpdateHelper _rmHelper;
  	// old name
  	private String _oldName;
  	/**
  	 * Set by dataValidate from the name field; saveSettingsAndCleanUp reads the field again into a
  	 * local of the same name.
  	 */
  	private String newName;
  	/**
  	 * This class never assigns it again; dataValidate skips the extension check only when the new
  	 * name equals it.
  	 */
  	private String tempNewName="";
  	
    // flag to indicate that the parent OK button was pressed
    private boolean OKbutton;

	public DashboardObjectGeneralPropertyTab (
		final Root root,
		final Tree containingTree,
		final int type,
		final TypeInterface ti,
		final Config config,
		final Transformation localTransformation
	) throws RemoteException {
	    
        super (root, containingTree, 1, ti, twiddleConfig(config));
		
        this._transformation = localTransformation;
	    
        _rmHelper = new DashboardObjectManagementUpdateHelper (
        	localTransformation
		);  
        
        WATextField nameField = (WATextField) getUserControlledComponent(ConfigGeneralPanel.NAME);
        nameField.setText (_transformation.getName ());
    	nameField.setEnabled (false);
	    nameField.setEditable(false);
        _oldName = _transformation.getName ();
        
		setHelpProduct ("folderview");
		setHelpTopic   ("generaltab");
	    
	}
	

	/** 
	 * Gets called when the OK button on the parent 
	 * was clicked. 
	 */
	public void onParentOK () {
		log.fine("entering");
        // Must be set before saveSettingsAndCleanUp runs for a rename to be applied; that method
        // clears it again.
        OKbutton = true;
		super.onParentOK ();
	}
	
	/** Save attributes that were displayed back to the original objects. */
	public void saveSettingsAndCleanUp () {
		
		super.saveSettingsAndCleanUp ();
		
		if (OKbutton) {

    		WATextField nameField = (WATextField) getUserControlledComponent (ConfigGeneralPanel.NAME);
    		String newName = nameField.getText ();
    		
			// Only a name that differs from the one recorded at construction triggers the
			// management-view rename.
			if (!_oldName.equals (newName)) {
				_rmHelper.update (_oldName, newName);
			}
		}
        // Cleared on every pass so a later cleanup that follows no OK does not repeat the rename.
        OKbutton = false; 
	}

	static class DashboardObjectManagementUpdateHelper {

		// Logger instance
		private static final Logger log = Logger.getLogger(DashboardObjectManagementUpdateHelper.class.getName());

	    // Local transformation
    	private Transformation _transformation; 
	    
		DashboardObjectManagementUpdateHelper (final Transformation localTransformation) {
	    	 _transformation = localTransformation;
		}

  		// rename the information in the management view
  		boolean update(final String _oldName, final String newName) {
  			
			try {
				
				DashboardHelper dashbSvc = DashboardHelper.getInstance();
				EntryInterface dfEntry = dashbSvc.getDashboardFrameworkObject(_transformation);
				
				// The transformation is touched before the rename, whichever kind of entry is
				// found.
				_transformation.touch();

				// Instantiator entries take the bare new name.
				if (dfEntry instanceof EntryInstantiatorInterface) {
					dfEntry.renameTo (newName);
				}
				else if (dfEntry instanceof EntryInterfaceServiceAdapter) {
					SmartDashboardFramework sd = (SmartDashboardFramework)dfEntry.getMetadataObject ();
					Transformation tf = (Transformation)sd.getRepositoryEntity();
					EntryInterfaceServiceAdapter eisa = (EntryInterfaceServiceAdapter)dfEntry;
					// Adapter entries take a composite value: the new name, the public type and
					// the transform role, joined by vertical bars.
					eisa.renameTo (newName+"|"+tf.getPublicType()+"|"+tf.getTransformRole ());
				}
				else {
					// The catch below reports an unknown entry type as a failed rename.
					throw new Exception (RB.getString("Object.InvalidType.txt"));
				}
				
				return true;
			}
			
			catch (Exception e) {
				String exMsg = e.getLocalizedMessage();
				if (exMsg == null) exMsg = e.toString();
				// A missing exception message falls back to toString so the rename error always
				// has text.
				String msg = RB.formatString("GenPropTab.RenameFailed.fmt.txt", _oldName, newName, exMsg);
				log.log (Level.SEVERE, msg, e);
				UtilGui.displayError(msg);
		
				try {
					// After a failed rename the transformation's name is put back to the old one;
					// a remote failure while doing so is only printed.
					_transformation.setName(_oldName);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}
			}
			
            // The result is true after a handled failure as well as after success.
            return true;

        }
    
    }

	/** Validate data before saving. */
	protected boolean dataValidate() throws RemoteException {
		
		WATextField nameField = (WATextField) getUserControlledComponent (ConfigGeneralPanel.NAME);
		
		try {
			
			DashboardHelper dashbSvc = DashboardHelper.getInstance();
			EntryInterface dfEntry = dashbSvc.getDashboardFrameworkObject(_transformation);
			
			
			//update the date
			Date _today = new Date();
			// Stamps the entry as modified now each time validation runs, even if the name is then
			// rejected; any failure here is swallowed and validation goes on.
			dfEntry.setAttribute (EntryAttributes.LAST_MODIFIED, _today);
			
		}
		
		catch (Exception e) {
			String exMsg = e.getLocalizedMessage();
			if (exMsg == null) exMsg = e.toString();
		}
		
		if (nameField != null) {
			newName = nameField.getText ();

			log.fine("oldName: "+_oldName+", newName="+newName);

			// is it an updated that we can handle
			try {
				// A bad name is signalled by IllegalArgumentException; other exceptions from this
				// call are not caught here.
				Entry.validateName (newName);
			}
			
			catch (IllegalArgumentException e) {
				String exMsg = e.getLocalizedMessage();
				if (exMsg == null) exMsg = e.toString();
				String msg = RB.formatString("GenPropTab.RenameFailed.fmt.txt", _oldName, newName, exMsg);
				log.log (Level.WARNING, msg);
				UtilGui.displayError(msg);
				nameField.grabFocus();
				// On rejection the field goes back to the old name and keeps focus, so the next
				// validation starts from valid text.
				nameField.setText(_oldName);

				return false;
			}		

			// name has not changed
			if (_oldName.equals (newName)) {
				return true;
			}
			
			// has the extension changed? It must NOT change
			if (!extensionMatch(_oldName,newName) && !tempNewName.equals(newName)) {
				String msg = RB.formatString("GenPropTab.ExtensionChangeNotAllowed.fmt.txt", _oldName, newName);
				UtilGui.displayWarning(msg);
				log.log (Level.WARNING, msg);
				nameField.grabFocus();
				nameField.setText(_oldName);

				return false;
			}
			
			return true;
		}
		else {
			// Validation fails when there is no name field.
			return false;
		}
	}

	/**
	 * Returns true if old name extension is the same as the new name extension.
	 */
	boolean extensionMatch(final String oldName, final String newName) {
		
		String oldNameExt = "";
		String newNameExt = "";

		// The extension is the text after the last dot, and a name with no dot has an empty one:
		// a.b.c and x.c match on c, while a.c and a do not.
		int oldNameExtOffset = _oldName.lastIndexOf('.');
		int newNameExtOffset = newName.lastIndexOf('.');

		if (oldNameExtOffset != -1)  oldNameExt = _oldName.substring (oldNameExtOffset+1);
		if (newNameExtOffset != -1)  newNameExt = newName.substring (newNameExtOffset+1);
		
		if (oldNameExt.equals(newNameExt)) {
			return true;
		}
		
		return false;
		
	}
    
	/**
	 * Returns date modified as a String
	 * 
	 * @return date modified as a java.lang.String
	 */
	protected String getDateModifiedValue() throws RemoteException
	{
		double lastUpdatedAsJavaDouble = DashboardFrameworkLogicalObject.getAssociatedTimestampValue (_transformation, EntryAttributes.LAST_MODIFIED);
		// A zero timestamp is treated as no stored value; it is logged and the superclass's date
		// is returned instead.
		if (lastUpdatedAsJavaDouble != 0.0) {
			// The stored timestamp is turned into display text in two steps, first by
			// convertToSasDate and then by UtilMisc.convertDate.
			String rawSasDateAsString = DashboardFrameworkLogicalObject.convertToSasDate(lastUpdatedAsJavaDouble);
			return UtilMisc.convertDate(rawSasDateAsString);
		}
		else {
			log.warning("lastUpdatedAsJavaDouble == 0.0");
		}
		return super.getDateModifiedValue();
	}
    
}
