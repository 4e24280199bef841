package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.FolderContentMappingModel;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.logical.UtilMetadata;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.bicommon.UtilPromotion;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.logical.report.UtilReportServices;
import com.ralnoro.metadata.promotion.AbstractImportListener;
import com.ralnoro.metadata.promotion.ContentHandlerInterface;
import com.ralnoro.metadata.promotion.ImportItemInterface;
import com.ralnoro.metadata.promotion.ImportOperationInterface;
import com.ralnoro.metadata.promotion.Log;
import com.ralnoro.metadata.promotion.MetadataPromotionException;
import com.ralnoro.metadata.promotion.PromotionUtil;
import com.ralnoro.metadata.promotion.StatusMessageUtil;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Import listener for dashboard-framework objects: checks that the target top-level folder is
 * content mapped, refreshes added objects, then writes each item's content of the configured
 * public type into the target repository.
 */
public class DashboardObjectImportListener extends AbstractImportListener {

	// package-level constants
	final static String XML_ROM_FILE_INDICATOR="<?xml version=\"";
	final static String BIP_SERVICE = "BIP Service";

	/**
	 * Class-wide debug logger; per-operation messages go to the operation's own Log instead.
	 */
	static final Logger log = Logger
			.getLogger(DashboardObjectImportListener.class.getName());

	/**
	 * Selects which key of the binary content map importContent writes; set once per listener
	 * instance.
	 */
	private DashboardUtil.TYPE_KEY type_key;

	public DashboardObjectImportListener(TransportableTypeInterface type, DashboardUtil.TYPE_KEY typeKey) {
		super(type);
		type_key = typeKey;
		log.fine("entering");
	}

	/**
	 * Performs any steps to set up/initialize the import to this repository.
	 * 
	 * This listener performs no operations here.
	 */
	@Override
	public void initialize(ImportOperationInterface event) {
		// Do nothing.
	}

	/**
	 * Validates the configuration of the import operation and the provided
	 * selected items.
	 * 
	 * @param operation -
	 *            the promotion event
	 * @param objects -
	 *            a list of all workbooks in the promotion job.
	 * @return the event action performed by this Listener
	 * @throws MetadataPromotionException
	 *             if the Listener is incompatible with the selected event
	 *             configuration.
	 */
	@Override
	public int analyzeObjectsToImport(ImportOperationInterface operation,
			List objects) throws MetadataPromotionException {
		Log importLogger = operation.getLogger();
		importLogger.debug(RB.getStringResource("DashboardListener.CheckContentServer.txt"));
		// Runs first so an unmapped target fails the analysis before any repository lookup; its
		// result becomes this method's return code.
		int rc = checkForContentMapping(operation, objects);
		try {
			UtilReportServices reportServices = UtilReportServices.getInstance();

			// get the top level folder from the first item in the list
			Iterator iterator = objects.iterator();
			// Only the first item is examined, on the assumption that all items share one
			// top-level folder; an empty list skips the repository check entirely.
			if (iterator.hasNext()) {
				ImportItemInterface importItem = (ImportItemInterface) iterator.next();
				String[] folder = importItem.getTargetPath();
				importLogger.debug("Checking target top level folder \"/" + folder[0] + "\"");
				// Builds an absolute path from the first segment of the target path; an item with
				// an empty target path would throw here and be wrapped below.
				PathUrl path = PathUrl.newPathUrlFromAbsolutePath(operation.getServer(), folder[0]);
				path = PathUrl.newPathUrlFromExistingUrl(operation.getServer(), path);
				// look the path up as a "Folder"
				path.setType("Folder");
				Repository repository = reportServices.getReportRepository(path);
				// the target folder was not found, so search all top level folders
				// for a content mapped folder
				if (repository == null) {
					importLogger.debug("Target top level folder not found");
					Tree[] destTrees=operation.getFolderImportingInto();
					int length=destTrees.length;
					for (int i=0;i<length;i++) {
						Tree destTree=destTrees[i];
						FolderContentMappingModel contentMappingModel=new FolderContentMappingModel(destTree);
						contentMappingModel.loadMetadata();
						// A backing type of 0 means "not mapped", as in checkForContentMapping,
						// so only a content mapped folder is a candidate.
						if (contentMappingModel.getBackingType() != 0)  {
							String newPath="/" + destTree;
							importLogger.debug("Checking other top level folder \"" + newPath + "\"");
							newPath="SBIP://METASERVER/" + destTree;
							path = new PathUrl(newPath);
							path.setType("Folder");
							// get the "/<RootNode>" folder and check for a valid report repository
							repository = reportServices.getReportRepository(path);
							if (repository != null) {
								break;
							}
						}
					}
				}
				if (repository == null) {
					throw new Exception("Unable to locate any content mapped top level folders!");
				}
				// Creates the repository content under the root tree of whichever path succeeded,
				// which may be a different top-level folder than the item's own.
				repository.ensureRepositoryContentExists(path.getRootTree());
				importLogger.debug(RB.getStringResource("DashboardListener.ConnectedContentServer.txt"));
			}
		}
		catch (Exception e) {
			importLogger.error(e.toString(),e);
			log.fine(e.toString());
			throw new MetadataPromotionException(e);
		}

		// Project repositories are rejected only after the content checks have passed, so those
		// checks still run and may fail first.
		if (operation.isProjectRepository())
			throw new MetadataPromotionException(
					RB.getStringResource("DashboardListener.ProjectRepos.txt"));

		log.fine("event = " + operation);
		log.fine("objects = " + objects);
				
		return rc;
	}

	/**
	 * Returns 0 when a content-mapped root is found; otherwise throws. Promotion types 2 and 3 may
	 * not import into the root.
	 */
	private int checkForContentMapping(ImportOperationInterface operation, List workbooks) throws MetadataPromotionException {
		Log importLogger = null;
		Tree tree=null;
		boolean contentMappingFound=false;
		try {
			fireDisplayMessage(StatusMessageUtil.createAnalyzingMessageWithDetails(getTypeInterface(), RB.getStringResource("DashboardListener.ValidatingContentMapping.txt")));
			importLogger = operation.getLogger();
			// importing into the root is not allowed for these promotion types
			if ((operation.importIntoRoot())&& ((operation.getPromotionType() == 2) || (operation.getPromotionType() == 3))) {
				String msg=RB.getStringResource("DashboardListener.NoValidContentMapping.txt");
				importLogger.error(msg);				
				throw new MetadataPromotionException(msg);
			}

			// determine what folder trees you are importing into
			Tree[] destTrees=operation.getFolderImportingInto();

			// if there is only one, check it
			int length=destTrees.length;
			// With exactly one destination tree, the item list is not consulted at all.
			if (length == 1) {
				tree=destTrees[0];
			}
			// more than one, so look for the one named by the target path of the first item
			else if ((length > 1) && (workbooks.size() > 0)){
				ImportItemInterface importItem = (ImportItemInterface) workbooks.get(0);
				String path[] = importItem.getTargetPath();
				if (path.length > 0) {
					String rootFolder = path[0];
					for (int i=0;i<destTrees.length;i++) {
						Tree rootTree=destTrees[i];
						if (rootTree.getName().equals(rootFolder)) {
							tree=rootTree;
							break;
						}
					}
					// no top level folder matches the selected folder, so check the BIP Service
					if (tree == null) {
						try {
							MdObjectStore store = operation.getStore();
							SoftwareComponent sc = UtilMetadata.locateSoftwareComponent(
								UtilMetadata.getFoundationRepositoryID(), store); 
							String scName = sc.getName();
							if (scName.equals(BIP_SERVICE)) {
								FolderContentMappingModel fcmm = new FolderContentMappingModel(sc);
								fcmm.loadMetadata();
								if (fcmm.getBackingType() == 0)  {
									String msg=UtilMisc.getMessage(RB.getStringResource("DashboardListener.NoContentMappingOnRoot.txt"), rootFolder);
									importLogger.error(msg);				
									throw new MetadataPromotionException(msg);
								}
								// the BIP Service is content mapped, so there is no tree to validate
								return 0;
							}
							// the software component is not the BIP Service, so there is no valid content mapping
							else {
								String msg=UtilMisc.getMessage(RB.getStringResource("DashboardListener.NoContentMappingOnRoot.txt"), rootFolder);
								importLogger.error(msg);				
								throw new MetadataPromotionException(msg);
							}
						} catch (MdException e) {
							throw new MetadataPromotionException (e);
						}
					}
				}
			}
			
		} catch (RemoteException e) {
			throw new MetadataPromotionException (e);
		}
		// if you have a tree object already, see if it is content mapped
		if (tree !=null)  {
			String treeName=null;
			try {
				treeName=tree.getName();
				if (isContentMapped(tree)) {
					contentMappingFound=true;
				}
			} catch (Exception e) {
				String msg=UtilMisc.getMessage(RB.getStringResource("DashboardListener.ContentMappingTestFailed.fmt.txt"),treeName);
				log.log(Level.WARNING, msg, e);
				importLogger.warn(msg, e);							
			}
	
			if (contentMappingFound) {
				importLogger.info(RB.getStringResource("DashboardListener.ValidContentMappingFound.txt"));
				return 0;
			}
		}
		// you should have a content mapped folder by this point, so there is an error, so log and return and error
		String msg=RB.getStringResource("DashboardListener.NoValidContentMapping.txt");
		importLogger.error(msg);				
		throw new MetadataPromotionException(msg);
	}
	
	/**
	 * Walks up to the topmost ancestor, since mapping is checked on the root folder rather than on
	 * the given tree.
	 */
	private boolean isContentMapped(Tree tree) throws MdException, RemoteException {
		// move to the parent node, but stop when you hit the root node
		Tree lastTree = tree;
		tree=tree.getParentTree();
		while (tree != null) {
			lastTree=tree;
			tree=lastTree.getParentTree();
		}
		return FolderContentMappingModel.isContentMapped(lastTree);
	}

	/**
	 * Sets bit 0x08 in the return code for every item whose refresh fails and keeps going with the
	 * rest; import state 2 marks items whose metadata was added.
	 */
	@Override
	public int updateObjects(ImportOperationInterface operation, List objects)
			throws MetadataPromotionException {
		Log importLogger = operation.getLogger();
		int rc = 0;
		Iterator iter = objects.iterator();
		while (iter.hasNext()) {
			ImportItemInterface importItem = (ImportItemInterface) iter.next();
			// If the workbook metadata was added, refresh the object on the
			// target server.
			if (importItem.getImportState() == 2) {
				try {
					String targetOMAId = importItem.getTargetID();
					String mdType = importItem.getTypeInterface().getMetadataType();
					MetadataInterface mdi = PromotionUtil.getSmartObject(operation, targetOMAId, mdType);
					mdi.refresh();
				} catch (com.ralnoro.services.ServiceException e) {
					// OR-ing the bit means several failures still give 0x08, not a count.
					rc |= 0x08;
					if (importLogger.isErrorEnabled())
						importLogger.error(e.getMessage(), e);
				} catch (java.rmi.RemoteException e) {
					rc |= 0x08;
					if (importLogger.isErrorEnabled())
						importLogger.error(e.getMessage(), e);
				}
			}
		}
		return rc;
	}
	
	/** 
	 * Imports/updates the state of the content on the object.
	 * In this implementation, it imports the file (content) for
	 * each selected object from where the "promotion package"
	 * is temporarily stored to the target repository.
	 * 
	 * @param importOperation - the promotion event
	 * @param objects - a list that contains the object to be promoted
	 * @return returnCode - 0 when the content was imported
	 * @throws IOException - if importing the content fails
	 */
	public int importContent(ImportOperationInterface importOperation, List objects) throws TransportException, IOException {

		Log importLogger = importOperation.getLogger();
		ContentHandlerInterface contentHandler = importOperation.getContentHandler();

		DocumentBuilder db = null;
		Transformer t = null;

		// Parser and transformer setup errors are swallowed; db or t then stay null, the parse
		// below fails, and content is copied as raw bytes instead.
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs in imported content
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);
			db = dbf.newDocumentBuilder();

			TransformerFactory tf = TransformerFactory.newInstance();
			t = tf.newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");

		} catch (Exception e) {
			;
		}

		log.fine("DashboardObjectImportListener invoked, object count = "
				+ objects.size());
		
		String dfObjectName = null;
	    try {
			int i = 1;
			for (Iterator iter = objects.iterator(); iter.hasNext();) {

				ImportItemInterface item = (ImportItemInterface) iter.next();
				log.fine("importing content for object #" + i++ + " = " + item
						+ ")");

				String targetMdObjFQID = item.getTargetID();

				// Obtain the Smart object for the Dashboard object.
				dfObjectName = item.getName();
				fireDisplayMessage(UtilMisc.getMessage(RB
						.getStringResource("DashboardListener.StatusIndicator.fmt.txt"),
						dfObjectName));

				SmartDashboardFramework smartObj = DashboardFrameworkType.getSmartDashboardFrameworkObject(
						importOperation.getServer(), targetMdObjFQID);

				// Obtain the localizes display type too.
				String objectType = item.getTypeInterface().getDisplayType();

				importLogger.info(UtilMisc.getMessage(
						UtilPromotion.getPromotionLogFormatString(),
						objectType, item.toString(), targetMdObjFQID));

				String replacePath = smartObj.getPathUrl().toString();
				// Drops the object's own name, leaving its parent folder URL.
				replacePath = replacePath.substring(0, replacePath.lastIndexOf('/'));

				String[] srcPath = item.getSourcePath();
				String sourcePath = replacePath.substring(0, replacePath.indexOf("METASERVER") + 10);
				for (String path : srcPath) {
					sourcePath = sourcePath + "/" + path;
				}
				Map<String, InputStream> contentMap = contentHandler.getBinaryContent(item.getID());
				importLogger.info(UtilMisc.getMessage(RB.getStringResource("DashboardListener.ImportContentItemCount.fmt.txt"),
						Integer.toString(contentMap.size()), dfObjectName));

				for (Map.Entry<String, InputStream> element : contentMap.entrySet()) {
					String key = element.getKey();
					InputStream inStream;
					try (InputStream source = element.getValue()) {
						// Read into memory, so that the raw copy below can start over after a failed parse.
						inStream = new ByteArrayInputStream(source.readAllBytes());
					}

					// Only import the content of this type
					if (DashboardUtil.getPublicType(type_key).equals(key)) {

						EntryInterface ei = (EntryInterface) smartObj.newServiceObject();
						OutputStream outStream = ei.getOutputStream(false);
						boolean doFixPath = false;
						// Written out only once the whole document is transformed, so no raw copy follows part of it.
						ByteArrayOutputStream fixed = new ByteArrayOutputStream();
						try {
							// Parsed content gets its dependent-object references rewritten before
							// writing; on any failure the stream is copied as raw bytes instead.
							Document doc = db.parse(inStream);
							if (smartObj instanceof SmartDashboardFramework) {
								DashboardUtil.fixDependentObjects(targetMdObjFQID,doc, smartObj, importOperation);
							}
							t.transform(new DOMSource(doc), new StreamResult(fixed));
							doFixPath = true;
						} catch (Exception e) {
							;
						}
						try {
							// Parsing may have consumed part of the stream, so the raw copy starts over.
							if (!doFixPath) {
								inStream.reset();
								byte b[] = new byte[4096];
								int len;
								while ((len = inStream.read(b)) != -1) {
									outStream.write(b, 0, len);
								}
							} else {
								fixed.writeTo(outStream);
							}
						} finally {
							inStream.close();
							outStream.close();
						}
					}
				}
			}

			return 0;
		} catch (Exception e) {
			String msg = null;
			if (dfObjectName == null) {
				msg = RB.getStringResource("DashboardListener.ImportFailedGeneral.txt");
			} else {
				msg = UtilMisc.getMessage(
						RB.getStringResource("DashboardListener.ImportFailedSpecific.fmt.txt"),
						dfObjectName);
			}
			log.log(Level.SEVERE, msg, e);
			importLogger.error(msg, e);
			// Every failure, with or without a known object name, reaches callers as an
			// IOException that keeps the original cause.
			throw (IOException) new IOException(e.getMessage()).initCause(e);
		}
	}
}
