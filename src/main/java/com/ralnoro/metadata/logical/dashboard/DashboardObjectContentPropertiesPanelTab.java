/*
 * Builds a properties tab that shows how much stored content a report entry holds. The constructor
 * looks up the entry for the given root item through UtilReportServices. It keeps either the entry
 * or the lookup exception, then lays out the widgets in every case. The layout walks the entry's
 * cache set into a tree of caches and cache items, labelling nodes with a name and a size. It sums
 * those sizes into a total shown beneath the tree, with sizes formatted in decimal units by one
 * shared helper.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.logical.report.UtilReportServices;
import com.ralnoro.metadata.logical.visuals.SmartWsDescriptionWizardTab;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.EntryInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

// ---------------------------------------------------------------------
// Class DashboardObjectContentPropertiesPanelTab
// ---------------------------------------------------------------------

/**
 * The content properties Tab panel for dashboard framework objects.
 */
public class DashboardObjectContentPropertiesPanelTab 
    extends SmartWsDescriptionWizardTab 
{

    private static final long serialVersionUID = 0x0001L;

    // Logger instance
    private static final Logger log = Logger.getLogger(DashboardObjectContentPropertiesPanelTab.class.getName());
    
	// Remote report of this object
	private EntryInterface _report;
    /**
     * Set only when the constructor's lookup throws; layoutWidgets shows its message as the tree
     * root when no entry was found.
     */
    private Exception _error;

	// --------------------------------
	// constructor
	// --------------------------------

    /** Construct a DashboardObjectContentPropertiesPanelTab. */
	public DashboardObjectContentPropertiesPanelTab (final Root rootItem) {

        super(RB.getStringResource("ContentPropertiesPanel.PanelName.txt"));

        // Declared outside the try so the failure message can use it; it stays null if getName
        // itself throws.
        String name = null;

        setHelpProduct ("report");
        setHelpTopic   ("wrs_properties_contenttab");
        
	    try {
			name = rootItem.getName();
	        UtilReportServices rs = UtilReportServices.getInstance ();
			_report = rs.getReport (rootItem);
		}

	    catch (Exception e) {
	    	String msg = RB.getStringResource("ContentPropertiesPanel.ConstructorFailure.fmt.txt", name);
	    	log.log (Level.WARNING, msg, e);
	    	_error = e;
		}

	    finally {
	    	// Runs in finally so the tab gets its widgets whether or not the lookup succeeded, and
	    	// a failure is shown inside the tree instead of leaving an empty panel.
	    	layoutWidgets();
	    }
	        
	}

	/** Create and lay out the widgets that implement the panel. */
	protected void layoutWidgets () {

        try {

			setLayout (new GridBagLayout());
	        setName(RB.getStringResource("ContentPropertiesPanel.TabName.txt"));

			DefaultMutableTreeNode topNode;
			
			String reportName = "";
			long sizeOfContent = 0L;
			long totalSizeOfContent = 0L;
	        // The entry's own size seeds the total, so the figure at the bottom is this size plus
	        // every cache item size added in the loop below.
	        if (_report != null) {
	        	reportName = _report.getName();
	        	sizeOfContent = _report.getSizeOfContent();
	        	totalSizeOfContent = sizeOfContent;
		        topNode = new DefaultMutableTreeNode(getSizeStr(reportName, sizeOfContent));
	        }
	        else {
		        topNode = new DefaultMutableTreeNode(_error.getLocalizedMessage());
	        }
	        
	        JTree tree = new JTree(topNode);
	        
	        JLabel label = new JLabel(RB.getStringResource("ContentPropertiesPanel.ContentHeading.txt"));
	        add(label,
	        	new GridBagConstraints(0, 0,
	                    1, 1,
	                    0.0, 0.0,
	                    GridBagConstraints.WEST,
	                    GridBagConstraints.NONE,
	                    new Insets(8, 4, 3, 2),
	                    0, 0));

	        // Only a found entry has caches to walk; after a failed lookup the tree holds just the
	        // error root.
	        if (_report != null) {
	        	
	        	CacheSetInterface cs = _report.getCacheSetInterface();
	        	
	        	List<CacheInterface> cacheList = cs.list(null);
	        	for (CacheInterface cache : cacheList) {
	        		
	        		String cacheName = cache.getName();
	        		log.fine("cache: " + cacheName);
	        		DefaultMutableTreeNode cacheNode = new DefaultMutableTreeNode(cacheName);
	        		topNode.add(cacheNode);
	        		
	        		// Each cache item becomes a child of its cache node and adds its size to the
	        		// running total; cache nodes themselves carry no size.
	        		List<CacheItemInterface> cacheItemList = cache.list(null);
	        		for (CacheItemInterface cacheItem : cacheItemList) {
	        			
	        			String cacheItemName = cacheItem.getName();
	        			long cacheItemSize = cacheItem.getSizeOfContent();
	        			totalSizeOfContent += cacheItemSize;
	        			
	        			String text = getSizeStr(cacheItemName, cacheItemSize);
	        			log.fine("cacheItem: " + text);
	        			
	        			DefaultMutableTreeNode cacheItemNode = new DefaultMutableTreeNode(text);
	        			cacheNode.add(cacheItemNode);
	        		}
	        	}
	        	
	        }
	        
	        // Expands the root after its children have been added so the cache nodes are visible
	        // when the tab opens; cache items stay collapsed until a cache is opened.
	        tree.expandPath(new TreePath(topNode.getPath()));
	        
	    	JScrollPane treeScrollPane = new JScrollPane(tree);
	        // The tree spans both columns and takes all the spare weight, so it absorbs any
	        // resizing while the labels keep their preferred sizes.
	        add(treeScrollPane,
	        	new GridBagConstraints(0, 1,
	                    2, 1,
	                    1.0, 1.0,
	                    GridBagConstraints.WEST,
	                    GridBagConstraints.BOTH,
	                    new Insets(8, 4, 3, 2),
	                    0, 0));

	        label = new JLabel(RB.getStringResource("ContentPropertiesPanel.TotalSizeOfContent.txt"));
	        // Row 10 only orders this row after the tree's row 1; GridBagLayout gives the empty
	        // rows between them no height.
	        add(label,
	        	new GridBagConstraints(0, 10,
	                    1, 1,
	                    0.0, 0.0,
	                    GridBagConstraints.WEST,
	                    GridBagConstraints.NONE,
	                    new Insets(8, 4, 3, 2),
	                    0, 0));

	        label = new JLabel(getSizeStr(totalSizeOfContent));
	        add(label,
	        	new GridBagConstraints(1, 10,
	                    1, 1,
	                    0.0, 0.0,
	                    GridBagConstraints.WEST,
	                    GridBagConstraints.HORIZONTAL,
	                    new Insets(8, 4, 3, 2),
	                    0, 0));

		}

        catch (Exception e) {
        	// Any failure while building widgets is logged and leaves the tab partly built; the
        	// name lookup is guarded because the entry may be null.
        	String msg = RB.getStringResource("ContentPropertiesPanel.WidgetLayoutFailure.fmt.txt", _report == null ? "" : _report.getName());
        	log.log (Level.WARNING, msg, e);
		}
        
	}

	// helper methods
	
	private String getSizeStr(
		final String name,
		final long size) {
		
		// Produces the name, four spaces and the formatted size in parentheses.
		StringBuffer buf = new StringBuffer ();
		
		buf.append(name);
		buf.append("    (");
		addSize(buf, size);
		buf.append(')');
		
		return buf.toString ();
	}
	
	private String getSizeStr(
		final long size) {
		
		StringBuffer buf = new StringBuffer ();
		
		addSize(buf, size);
		
		return buf.toString ();
	}
	
	/**
	 * Uses decimal thresholds and truncating division: 999 prints as 999 with the bytes unit, 1536
	 * as 1 with the KB unit and 2500000 as 2 with the MB unit. Negative sizes fall into the bytes
	 * branch, and the unit words come from the resource bundle.
	 */
	private void addSize(final StringBuffer buf, final long size) {
		
		if (size < 1000) {
			buf.append(Long.toString(size));
			buf.append(' ');
			buf.append(RB.getStringResource("COM.Size.Bytes.txt"));
		}
		else if (size < 1000000) {
			buf.append(Long.toString(size / 1000));
			buf.append(' ');
			buf.append(RB.getStringResource("COM.Size.KB.txt"));
		}
		else {
			buf.append(Long.toString(size / 1000000));
			buf.append(' ');
			buf.append(RB.getStringResource("COM.Size.MB.txt"));
		}
		
	}

}
