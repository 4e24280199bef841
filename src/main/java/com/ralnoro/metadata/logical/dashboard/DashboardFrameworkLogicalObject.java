package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObject;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.MemberInterface;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.UtilMetadata;
import com.ralnoro.metadata.logical.UtilPlatformServices;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Timestamp;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.OMRGeneralEntry;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.util.DateUtil;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Logical object for a Dashboard Framework Transformation; it keeps the FQID and metadata type so
 * the smart object can be looked up again for delete and rename.
 */
public class DashboardFrameworkLogicalObject extends LogicalObject implements MemberInterface {

	// logging
    private static final Logger log = Logger.getLogger(DashboardFrameworkLogicalObject.class.getName());
    
    private String _publicType;
    private String _transformRole;
    private String _jomaFQID;
    private String _jomaCMetadataType;

    /**
     * Last modified time as a SAS GMT datetime string, or null when the metadata has no matching
     * timestamp.
     */
    private String _lastUpdatedAsSasDate;
    
    /**
     * @param  javaDateAsDouble  SAS numeric datetime, represented as a java double rather than
     *                           the usual 64-bit long so that in the case that the metadata
     *                           timestamp is undefined - ie zero - then null will be cleanly
     *                           returned.
     * @return  Returns the input string formatted as a SAS GMT numeric datetime representation.
     */
    protected static String convertToSasDate(final double javaDateAsDouble) {
        // Zero is how an absent timestamp arrives here, so it maps to null rather than to a
        // datetime for the epoch.
        if (javaDateAsDouble == 0) return null;
        
        // The cast drops any fraction of a millisecond before the SAS conversion.
        final long javaDateAsLong = (long)javaDateAsDouble;
        //This is to take the 'old' date time format and convert it to
        //an acceptable dateformat.
        final TimeZone timezone = TimeZone.getTimeZone("GMT");
        // GMT is passed so the result does not depend on the local time zone of the client.
        final double sasDate = DateUtil.javaDateToSASDateTime(javaDateAsLong, timezone);
        return Double.toString(sasDate);
    }
    
	/**
	 * Get the double value of a particular timestamp attribute on a remote object, returns a
	 * value of zero if an associated timestamp is not found.
	 */
    protected static double getAssociatedTimestampValue(final Transformation remoteTransformation, final String attributeNameToMatch) {
        try {
            final List<Timestamp> timeStamps = remoteTransformation.getTimestamps(true);
            if (timeStamps != null) {
                for (final Timestamp timestamp : timeStamps) {
                    final String timestampName = timestamp.getTimestampRole();
                    // The first timestamp whose role matches wins; later duplicates are ignored.
                    if (attributeNameToMatch.equals(timestampName)) {
                        return timestamp.getDateandTime();
                    }
                }
            }
                
            // This is reached only when no timestamp matched; remote failures log their own
            // warning instead.
            log.warning(RB.formatString("TimestampNotFoundRemote.fmt.txt", attributeNameToMatch));
            
        } catch (final RemoteException e) {
            log.log(Level.WARNING, e.toString(), e);
            
        } catch (final MdException e) {
            log.log(Level.WARNING, e.toString(), e);
        }
        
        // Zero is the agreed "not found" value that convertToSasDate turns into null.
        return 0;
    }
    
	/**
	 * Reads the identifying attributes and the last modified timestamp once at creation; refresh
	 * re-reads only the timestamp.
	 */
	DashboardFrameworkLogicalObject(final Transformation transformation, final TypeInterface ti, final Factory factory) throws RemoteException {
        super(transformation, ti, factory);
        
        _publicType = transformation.getPublicType();
        _transformRole = transformation.getTransformRole();
		// identify the object for later lookups of the smart object
        _jomaFQID = transformation.getFQID();
        _jomaCMetadataType = transformation.getCMetadataType();
        
        // last modified date as reported by the metadata timestamps
        final double lastUpdatedAsJavaDouble = getAssociatedTimestampValue(
        		transformation, EntryAttributes.LAST_MODIFIED);
        _lastUpdatedAsSasDate = convertToSasDate(lastUpdatedAsJavaDouble);
	}
	
    /**
     * @return   icon similar to what displays when represeting non-expanded and non-selected
     *           in a JTree navigating away from folders
     */
    public Icon getIcon() {
        return getTypeInterface().getIcon(1);
    }

    /**
     * @return  progress message to display when an underlying and supporting adapter based
     *          delete method used to remove this metadata object
     */
    protected String getProgressMessageForDelete() {
        return RB.formatString("UpdProgDelete.fmt.txt", getName());
    }

    /**
     * Use an adapter to delete contained metadata
     * 
     * @param  deleteUserInteraction  method parameter to be updated with delete status and set
     *                                to cancelled when the user decides to stop
     * 
     * @return true  if delete is successful
     */
    public boolean delete(final OperationUserInteractionInterface deleteUserInteraction) {
        // A cancel from an earlier item in the same batch skips this object entirely and returns
        // false.
        if (!deleteUserInteraction.isOperationCancelled()) {
            final String progressText = getProgressMessageForDelete();
            deleteUserInteraction.updateProgress(progressText);
            log.fine(progressText);
            
            try {
                final MetadataInterface smartObj = UtilPlatformServices.getSmartObject(_jomaFQID, _jomaCMetadataType);
                // Anything other than a SmartDashboardFramework, including null, is treated as a
                // failure through the catch block.
                if (smartObj instanceof SmartDashboardFramework) {
                    // use the old/new fork to fetch an operational get/put/delete object
                    final Object serviceObj = ((SmartDashboardFramework)smartObj).newServiceObject();
                    
                    // A service object of neither type is not deleted, yet true is still returned.
                    if (serviceObj instanceof OMRGeneralEntry) {
                    	((OMRGeneralEntry)serviceObj).delete();
                    } else if (serviceObj instanceof EntryInterfaceServiceAdapter) {
                    	((EntryInterfaceServiceAdapter)serviceObj).delete();
                    }
                    return true;
                    
                } else {
                    // Thrown only to reach the shared failure handling below.
                    throw new Exception(RB.formatString("ErrProgAction.fmt.txt", getName()));
                }
            } catch (final Exception e) {
                // Only the message is logged here, not the stack trace.
                log.log(Level.WARNING, e.toString());

                final String messageText = RB.formatString("DeleteFailedMsg.fmt.txt", getName(), "See error log. ");
                final String titleText = RB.getString("DeleteFailedTitle.txt");
                
                // The user picks OK, OK to all or Cancel; the updater records OK to all so later
                // failures stop prompting.
                int choice = deleteUserInteraction.displayMessage(
                    titleText, messageText, JOptionPane.WARNING_MESSAGE,
                    OperationUserInteractionInterface.OK_OKTOALL_CANCEL_CHOICE_SET);

                OperationUserInteractionInterface.Updater.updateUsingOkOkToAllCancelValue_OkToAllTerminatesPrompting(
                    deleteUserInteraction, choice);

                // Cancel marks the whole operation as cancelled, so later calls in the batch do
                // nothing.
                if (choice == JOptionPane.CANCEL_OPTION) {
                    deleteUserInteraction.setOperationCancelled(true);
                }
            }
        }
                
        // Reached after a failure or when the operation was already cancelled.
        return false;
    }
    
    /**
     * oldName or newName null check, length check trimmed, 
     * oldName newName last "." position, SAS only file type extension check,
     * 
     * @return null if rename OK to go, 
     *              if not null, 
     *              the old extension for a failed rename
     *              or 
     *              fixed text to indicate specific rename problem
     */
    private String isRenameOK(String oldName, String newName) {

    	if(oldName == null || newName == null){
    		return "#ERROR";
    	}
    	// regardless...
    	oldName = oldName.trim();
    	newName = newName.trim();
    	
    	if ((oldName.length() == 0) || (newName.length() == 0) ){
    		return "#ERROR";
    	}
		
		final int oldPos = oldName.lastIndexOf('.');
		final int newPos = newName.lastIndexOf('.');
		
		// A dot at position 0 or no dot at all counts as having no extension, so ".xml" and
		// "report" are both rejected.
		if ((oldPos < 1) || (newPos < 1)) {
			return "#ERROR";
		}
		
		if (DashboardUtil.doesNameContainInvalidCharacter(newName)) {
			return "#INVALID";
		}
		
		// An extension ends at the first "(" after the dot, so "a.xml(2)" yields "xml".
		final int endOldPos = oldName.indexOf('(', oldPos+1);
		final String oldExt = endOldPos < 0 ? 
				oldName.substring(oldPos+1) : oldName.substring(oldPos+1, endOldPos);
				
		final int endNewPos= newName.indexOf('(', newPos+1);
		final String newExt = endNewPos < 0 ? 
				newName.substring(newPos+1) : newName.substring(newPos+1, endNewPos);
				
		// Extensions are compared ignoring case, so renaming "a.XML" to "b.xml" is allowed.
		return oldExt.equalsIgnoreCase(newExt) ? null : oldExt;

    }

    /**
     * Attempt to rename metadata through the entry adapter.
     * 
     * @param name                       String containing the new name
     * @param renameUserInteraction      Interface to update/query the user for the rename
     *                                   operation, particularly to stop the rename if they
     *                                   determine so
     * 
     * @throws LogicalTypeException if type exception
     * @throws RemoteException if remote exception
     */
    public void rename(final String name, 
    		final OperationUserInteractionInterface renameUserInteraction) 
    throws LogicalTypeException, RemoteException {
        // Does nothing once an earlier step has cancelled the operation.
        if (!renameUserInteraction.isOperationCancelled()) {
            final String progressText = RB.formatString("UpdProgRename.fmt.txt", getName());
            renameUserInteraction.updateProgress(progressText);  
            log.fine(progressText);
            
            try {
                final MetadataInterface smartObj = UtilPlatformServices.getSmartObject(_jomaFQID, _jomaCMetadataType);
                if (smartObj instanceof SmartDashboardFramework) {
                    // use the old/new fork to fetch an operational get/put/delete object  
                    final Object serviceObj = ((SmartDashboardFramework)smartObj).newServiceObject();
                    String ext;
                                        
                    if (serviceObj instanceof OMRGeneralEntry) {
                    	// extension restriction: the file type may not change
                    	final OMRGeneralEntry oge = (OMRGeneralEntry)serviceObj;
                    	// The rename is checked against the entry's own name, not the logical
                    	// object's name.
                    	ext = isRenameOK( oge.getName(), name );
                		if (ext == null) { 
                        	oge.renameTo(name);
                        } else {
                        	// Validation problems are shown directly to the user and do not go
                        	// through the failure prompt or set the cancelled flag.
                        	if("#ERROR".equals(ext)){
                        		// eg: no period so file type missing
                        		UtilGui.displayError(	               				
                        				RB.getString("DashboardFLO.Rename.Err.txt"));
                        	} else 
                        		if("#INVALID".equals(ext)){
                        			UtilGui.displayError(	               				
                        					RB.formatString("DashboardFLO.Rename.Split.txt"
                        							, oge.getName()
                        							, name
                        							, RB.formatString("DashboardFLO.Rename.Cause.Desc.txt", name)));
                        	}else{
                        		// wrong type extension
                				UtilGui.displayError(	               				
                        				RB.formatString("DashboardFLO.Rename.Ext.txt", ext));
                        	}       
                        }
                	
                    }
                    
                    // This is a separate if, not an else, but the two service types are distinct
                    // classes, so only one branch runs.
                    if (serviceObj instanceof EntryInterfaceServiceAdapter) {
                       // extension restriction: protect from accidental 
                       // file type change by the user
                    	final EntryInterfaceServiceAdapter eisa = 
                    			(EntryInterfaceServiceAdapter)serviceObj;
                    	ext = isRenameOK( eisa.getName(), name );
                    	
                    	if (ext == null) { 
                        	// The adapter receives the name together with the public type and
                        	// transform role, separated by "|".
                        	eisa.renameTo(
                        			name + "|" + _publicType + "|" + _transformRole
                            );
                        } else {
                        	
                        	if("#ERROR".equals(ext)){
                        		// eg: no period so file type missing
                        		UtilGui.displayError(	               				
                        				RB.getString("DashboardFLO.Rename.Err.txt"));
                        	} else 
                        		if("#INVALID".equals(ext)){
                        			UtilGui.displayError(	               				
                        				RB.formatString("DashboardFLO.Rename.Split.txt"
                        					, eisa.getName()
                        					, name
                        			        , RB.formatString("DashboardFLO.Rename.Cause.Desc.txt", name)));
                        	}
                        	else{
                        		// wrong type extension
                				UtilGui.displayError(	               				
                						RB.formatString("DashboardFLO.Rename.Ext.txt", ext));
                        	}
                        
                        }
                    	
                    }

                } else {
                    // Thrown only to reach the shared failure handling below.
                    throw new Exception( RB.formatString("ErrProgAction.fmt.txt", getName()));
                }
            } catch (final Exception e) {
            	
                log.log(Level.WARNING, e.toString());

                final String messageText = RB.formatString("RenameFailedMsg.fmt.txt", getName(), "See error log. ");
                final String titleText = RB.getString("RenameFailedTitle.txt");
                final int choice = renameUserInteraction.displayMessage(
                    titleText, messageText, JOptionPane.WARNING_MESSAGE,
                    OperationUserInteractionInterface.OK_OKTOALL_CANCEL_CHOICE_SET);
                
                OperationUserInteractionInterface.Updater.updateUsingOkOkToAllCancelValue_OkToAllTerminatesPrompting(
                    renameUserInteraction, choice);

                if (choice == JOptionPane.CANCEL_OPTION) {
                    renameUserInteraction.setOperationCancelled(true);
                }
            }
        }
    }

    /**
     * There is just one Date relevant property: last modified and it needs to be
     * picked up from the "as reported by the metadata server" and make sure it
     * gets translated
     * 
     * @param   attributeName       to match again for special handling
     * @return  most up to date value of attribute value given only attribute name
     */
    @Override
    public String getAttributeValue(final String attributeName) {
        // Only "MetadataUpdated" is overridden, and only when a timestamp was found; otherwise the
        // base value is used.
        if ("MetadataUpdated".equals(attributeName)
        &&  null != _lastUpdatedAsSasDate) {
            return _lastUpdatedAsSasDate;
        }
        
        return super.getAttributeValue(attributeName);
    }
    
    /**
     * @see  com.ralnoro.metadata.logical.LogicalObject#refresh(Root)
     */
    @Override
    public void refresh(final Root root) throws LogicalTypeException, RemoteException {
        super.refresh(root);
        
        // The root is assumed to be a Transformation; any other type throws ClassCastException.
        final Transformation localTransformation = (Transformation)root;

        // last modified date as reported by the metadata timestamps
        final double lastUpdatedAsJavaDouble = getAssociatedTimestampValue(
        		localTransformation, EntryAttributes.LAST_MODIFIED);
        // Re-derived on every refresh so getAttributeValue reports the server's current timestamp.
        _lastUpdatedAsSasDate = convertToSasDate(lastUpdatedAsJavaDouble);
        if (log.isLoggable(Level.FINE)) {
            log.fine(toString());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
    	final StringBuffer buf = new StringBuffer();
    	buf.append("name="); buf.append(getName());
    	buf.append(", fqid="); buf.append(_jomaFQID);
    	buf.append(", type="); buf.append(_jomaCMetadataType);
    	buf.append(", lastModified=");
    	try {
	    	// UtilMetadata is based around directly translating to SAS system and thus only has SAS GMT double
    		// metadata update dates but here as it is chatty we can put it through Java parse to human readable
    		final Date d = UtilMetadata.parseDate(_lastUpdatedAsSasDate);
	    	buf.append(d.toString());
    	}
    	catch (final Exception e) {
    		buf.append(e.toString());
    	}
    	return buf.toString();
    }
    
	@Override
	public boolean isRenameAllowed() throws LogicalTypeException {
		// Rename is not offered through the generic path even though rename() is implemented.
		return false;
	}

	@Override
	public boolean isDeleteAllowed() throws LogicalTypeException,
			RemoteException {
		return true;
	}

	@Override
	public boolean isExportAllowed() throws LogicalTypeException {
		return false;
	}        
}
