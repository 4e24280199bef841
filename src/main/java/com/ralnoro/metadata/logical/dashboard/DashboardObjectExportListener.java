/*
 * Exports dashboard framework objects as binary content during a promotion export. For each
 * requested item, exportContent resolves the dashboard object from its ID on the operation's
 * server and reports progress to the GUI. It then hands the object's content stream to the
 * operation's content handler, keyed by the item ID and labelled with the public type for the
 * listener's type key. The same type key goes into every export item this listener creates.
 * Analysis is refused for any promotion type other than the single one accepted.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.promotion.AbstractExportListener;
import com.ralnoro.metadata.promotion.ContentHandlerInterface;
import com.ralnoro.metadata.promotion.ExportItemInterface;
import com.ralnoro.metadata.promotion.ExportOperationInterface;
import com.ralnoro.metadata.promotion.Log;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.services.TransportException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

// --------------------------------------------------------------------------
// Class DashboardObjectExportListener
// --------------------------------------------------------------------------

/** 
 * Provides an AbstractExportListener.
 * A DashboardObjectExportListener is used to export instances of
 * dashboard framework objects.
 */
public class DashboardObjectExportListener
    extends AbstractExportListener {

	// Logger instance
	private static final Logger log = Logger.getLogger(DashboardObjectExportListener.class.getName());

	/**
	 * Selects the public type name used to label exported content and is passed on to each export
	 * item created here.
	 */
	private DashboardUtil.TYPE_KEY type_key;

	// Methods
	// =======

    /**
     * A constructor to create a
     * DashboardObjectExportListener.
     */
    public DashboardObjectExportListener (
		final TransportableTypeInterface type,
		final DashboardUtil.TYPE_KEY type_key) {
		super (type);
		this.type_key = type_key;
		log.fine("entering");
	}

    @SuppressWarnings("rawtypes")
    public int exportContent (
		final ExportOperationInterface operation,
		final List objects) 
    	throws TransportException, IOException {

		log.fine("DashboardObjectExportListener Invoked");
		
		// message buffers for logs
		Log exportLogger = operation.getLogger ();

		// get the content handler
		ContentHandlerInterface contentHandler = operation.getContentHandler ();

		try {

			int i = 1;

			// Elements are cast to ExportItemInterface; any other element raises
			// ClassCastException inside the try, which the catch wraps like any other failure.
			for (ExportItemInterface exportItem : (List<ExportItemInterface>)objects) {

				String fqid = exportItem.getID ();
				
				// The counter advances inside the message string, which is built on every pass
				// even when fine logging is off, so items are numbered from 1 in order.
				log.fine("objects["+(i++)+"] = " + fqid);

				SmartDashboardFramework smartObj = DashboardFrameworkType.getSmartDashboardFrameworkObject (operation.getServer (), fqid);
				
				// send status message to the GUI
				String name = smartObj.getName();
				fireDisplayMessage(UtilMisc.getMessage(RB.getStringResource("DashboardListener.StatusIndicator.fmt.txt"), name));
				
				log.fine("dashboard object: " + name + " (" + DashboardUtil.getPublicType(type_key) + ")");

				EntryInterface ei = (EntryInterface)smartObj.newServiceObject();
				InputStream iStream = ei.getInputStream();
				
		        // Content is keyed by the item ID and labelled with the public type derived from
		        // this listener's type key.
		        contentHandler.addBinaryContent(fqid, DashboardUtil.getPublicType(type_key), iStream);
		        
				// Log completion.
				exportLogger.info (
						UtilMisc.getMessage (
								RB.getStringResource ("DashboardListener.ExportContentItemCount.fmt.txt"),
								Integer.toString (1),
								exportItem.toString()));
			}


		} catch (Exception e) {
			// Any failure, checked or unchecked, leaves as an IOException with the original as its
			// cause, and it ends the loop so later items are not exported.
			throw (IOException) new IOException(e.getMessage()).initCause(e);
		}

		// The result is 0 however many items were written; progress is reported only through
		// display messages and the export log.
		return 0;
	}

	

	public int analyzeObjectsToExport (
		final ExportOperationInterface operation,
		final List objects
	) throws MdException {

		// Only an operation whose promotion type equals this value may be analyzed; any other
		// value raises MdException, otherwise the result is 0.
		final int onPromotion = 0;

		// throw exception if we are trying to analyze during promote
		if (operation.getPromotionType() != onPromotion)
		    throw new MdException (RB.getStringResource ("Export.IllegalOperation.txt"));

		return 0;
	}

	public ExportItemInterface createExportItem (
		final String name,
		final String id,
		final TransportableTypeInterface type) {
		return new DashboardFrameworkExportItem (name, id, type, type_key);
	}

}
