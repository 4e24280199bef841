/*
 * Builds and describes dashboard-framework logical objects for one metadata type, whose key is
 * fixed in the constructor. getAllObjects queries a repository for Transformations with the
 * matching transform role and turns each into a logical object through
 * createItemFromMetadataObject. That method first checks the object with
 * isDashboardFrameworkObject, then picks the concrete logical-object class from the type key. The
 * same check guards getPropertyTabs, which assembles the tabs for one object, while the getActions
 * overloads decide which Swing actions a selection offers. The type key and the cached search
 * options are the state these methods share.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.BaseObjectFactory;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.logical.report.ActionExportReportContent;
import com.ralnoro.metadata.logical.visuals.BIPTreeElementGeneralPropertyTab;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.ConfigGeneralPanel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.wadmin.visuals.JOMANotesTab;
import com.ralnoro.wadmin.visuals.WAExtAttrPropertyTab;
import com.ralnoro.workspace.Workspace;

import java.awt.Frame;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

public class ObjectFactory extends BaseObjectFactory {
  private static final Logger log = Logger.getLogger(ObjectFactory.class.getName());
  /**
   * Search-and-template options for getAllObjects, built on its first call from the type key and
   * the type's required attributes and reused afterwards; nothing resets it, so this instance
   * keeps the first string it built.
   */
  private String _options;
  protected TypeInterface _type;
  /**
   * Picks the logical-object class in createDashboardLogicalObject and the transform role used
   * both in the repository query and in isDashboardFrameworkObject.
   */
  protected DashboardUtil.TYPE_KEY _typeKey;

  public ObjectFactory(TypeInterface type)
  {
    super(type);
    this._type = type;
    // Reads the public type_key field by reflection; for a static field such as RangeType.type_key
    // the instance argument is ignored, so a RangeType yields RANGE without reaching the fallback.
    // Any failure, such as a type class without a public type_key field, drops into the instanceof
    // chain, whose last branch also falls back to DASHBOARDCOMPONENT.
    try {
      this._typeKey = ((DashboardUtil.TYPE_KEY)type.getClass().getField("type_key").get(type));
    } catch (Exception e) {
      // No usable type_key field: derive the key from the concrete type class
      if ((type instanceof DashboardType))
        this._typeKey = DashboardUtil.TYPE_KEY.DASHBOARD;
      else if ((type instanceof IndicatorType))
        this._typeKey = DashboardUtil.TYPE_KEY.INDICATOR;
      else if ((type instanceof IndicatorDataType))
        this._typeKey = DashboardUtil.TYPE_KEY.INDICATORDATA;
      else if ((type instanceof RangeType))
        this._typeKey = DashboardUtil.TYPE_KEY.RANGE;
      else if ((type instanceof DashboardDisplayDefinitionType))
        this._typeKey = DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION;
      else if ((type instanceof DashboardTemplateType))
        this._typeKey = DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE;
      else if ((type instanceof IndicatorDataSourceType))
        this._typeKey = DashboardUtil.TYPE_KEY.INDICATORDATASOURCE;
      else if ((type instanceof AlertEmailTemplateWrapperType))
        this._typeKey = DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER;
      else if ((type instanceof IndicatorGaugeDefinitionType))
        this._typeKey = DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION;
      else if ((type instanceof IndicatorConfigurationType))
        this._typeKey = DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION;
      else if ((type instanceof IndicatorGraphicsHandlerType))
        this._typeKey = DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER;
      else if ((type instanceof IndicatorViewDefinitionType))
        this._typeKey = DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION;
      else if ((type instanceof DashboardDisplayEnvironmentType))
        this._typeKey = DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT;
      else if ((type instanceof DashboardComponentType))
        this._typeKey = DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT;
      else
        this._typeKey = DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT;
    }
  }

  public Factory getFactory()
  {
    return Factory.getInstance();
  }

  /**
   * Rejects with IllegalArgumentException any object that fails isDashboardFrameworkObject; since
   * that check is false for every non-Transformation, the cast that follows only runs on
   * Transformations.
   */
  public LogicalObjectInterface createItemFromMetadataObject(Root mdObjectToCopy) throws RemoteException
  {
    if (!isDashboardFrameworkObject(mdObjectToCopy))
    {
      throw new IllegalArgumentException("Internal logic error: Not an object of interest " + mdObjectToCopy.toString() + " .");
    }
    return createDashboardLogicalObject((Transformation)mdObjectToCopy);
  }

  /**
   * Performs the same check and the same construction as createItemFromMetadataObject.
   */
  public LogicalObjectInterface createItemFromMetadataObject1(Root mdObjectToCopy) throws RemoteException
  {
    if (!isDashboardFrameworkObject(mdObjectToCopy))
    {
      throw new IllegalArgumentException("Internal logic error: Not an object of interest " + mdObjectToCopy.toString() + " .");
    }
    return createDashboardLogicalObject((Transformation)mdObjectToCopy);
  }

  /**
   * The class built depends only on this factory's type key, not on anything read from the object;
   * every branch passes the same Transformation, this factory's type and the shared Factory
   * instance to the constructor.
   */
  private LogicalObjectInterface createDashboardLogicalObject(Transformation mdObjectToCopy) throws RemoteException
  {
    switch (this._typeKey) {
    case DASHBOARD:
      return new DashboardLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());
    case INDICATOR:
      return new IndicatorLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());
    case INDICATORDATA:
      return new IndicatorDataLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case RANGE:
      return new RangeLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());
    case DASHBOARDDISPLAYDEFINITION:
      return new DashboardDisplayDefinitionLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());
    case DASHBOARDTEMPLATE:
      return new DashboardTemplateLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());
    case INDICATORDATASOURCE:
      return new IndicatorDataSourceLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case ALERTEMAILTEMPLATEWRAPPER:
      return new AlertEmailTemplateWrapperLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case INDICATORGAUGEDEFINITION:
      return new IndicatorGaugeDefinitionLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case INDICATORCONFIGURATION:
      return new IndicatorConfigurationLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case INDICATORGRAPHICSHANDLER:
      return new IndicatorGraphicsHandlerLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case INDICATORVIEWDEFINITION:
      return new IndicatorViewDefinitionLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case DASHBOARDDISPLAYENVIRONMENT:
      return new DashboardDisplayEnvironmentLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());

    case DASHBOARDCOMPONENT:
      return new DashboardComponentLogicalObject(mdObjectToCopy, this._type, Factory.getInstance());
    }

    // Reached only for a key that has no case above.
    throw new IllegalArgumentException("Internal logic error: Not an object of interest " + mdObjectToCopy.toString() + " .");
  }

  /**
   * Returns the tabs in a fixed order: general, content, notes, then extended attributes, the last
   * two named from the resource bundle.
   */
  public List getPropertyTabs(LogicalObjectInterface logicalObject, Root mdObject, Config config)
    throws MdException, RemoteException
  {
    log.fine("entering");

    if (!isDashboardFrameworkObject(mdObject))
    {
      throw new IllegalArgumentException("Internal logic error: " + mdObject.toString() + " is not an object of interest.");
    }

    // A null config is replaced by a fresh Config, and the help product and topic are set only
    // when the caller left them unset, so caller values take precedence.
    if (config == null)
    {
      config = new Config();
    }
    if (config.getInitValue(ConfigGeneralPanel.HELP_PRODUCT, null) == null)
    {
      config.setInitValue(ConfigGeneralPanel.HELP_PRODUCT, "bimanager");
    }

    if (config.getInitValue(ConfigGeneralPanel.HELP_TOPIC, null) == null)
    {
      config.setInitValue(ConfigGeneralPanel.HELP_TOPIC, "bim_generaltab");
    }

    List list = new ArrayList();
    try
    {
      Transformation transformation = (Transformation)mdObject;
      // Expects the transformation to have at least one tree; the general tab is built on the
      // first one.
      Tree tree = (Tree)transformation.getTrees().get(0);
      BIPTreeElementGeneralPropertyTab generalTab = new DashboardObjectGeneralPropertyTab(transformation, tree, 1, this._type, config, transformation);
      list.add(generalTab);

      DashboardObjectContentPropertiesPanelTab contentTab = new DashboardObjectContentPropertiesPanelTab(transformation);
      list.add(contentTab);

      JOMANotesTab notesTab = new JOMANotesTab(transformation);
      notesTab.setName(RB.getStringResource("ObjectFactory.NotesTabName.txt"));
      list.add(notesTab);

      WAExtAttrPropertyTab extAttrTab = new WAExtAttrPropertyTab(transformation);
      extAttrTab.setName(RB.getStringResource("ObjectFactory.ExtAttrTabName.txt"));
      list.add(extAttrTab);
    }
    catch (RemoteException e)
    {
      // A remote failure is logged rather than thrown, so the caller receives whichever tabs were
      // added before it, possibly an empty list.
      Workspace.getDefaultLogger().error("", e);
    }

    return list;
  }

  /**
   * Loads every matching object in the given repository as a logical object; a null repository ID
   * is rejected before any query runs.
   */
  public List getAllObjects(String reposID)
    throws MdException
  {
    List transformations;

    log.fine("entering");

    if (reposID == null)
    {
      throw new IllegalArgumentException("logic error: no reposid specified");
    }

    if (this._options == null)
    {
      // The XMLSELECT keeps only Transformations whose TransformRole equals the role for this type
      // key, and the template asks for the attributes this type requires.
      this._options = "<XMLSELECT Search=\"*[@TransformRole='" + DashboardUtil.getTransformRole(this._typeKey) + "']\"/>" + "<Templates><Transformation " + getFactory().getTemplateFormOfRequiredAndNeededAttributes(this._type) + "/>" + "</Templates>";
    }

    List list = new ArrayList();
    MdObjectStore omi = null;
    try
    {
      // A fresh object store serves this query and is disposed in the finally block whether or not
      // the load succeeds.
      omi = Workspace.getMdFactory().createObjectStore();
      transformations = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(omi, reposID, "Transformation", 388, this._options);

      for (Iterator i = transformations.iterator(); i.hasNext(); )
      {
        Transformation transformation = (Transformation)i.next();
        // Each result passes through the dashboard check again, so one that fails it aborts the
        // whole load with IllegalArgumentException.
        list.add(createItemFromMetadataObject(transformation));
      }
    }
    catch (RemoteException e)
    {
      // Remote failures reach the caller as MdException.
      throw new MdException(e);
    }
    finally
    {
      try
      {
        if (omi != null)
        {
          omi.dispose();
        }
      }
      catch (RemoteException e)
      {
        // A RemoteException while disposing is only logged, so it does not replace the returned
        // list or the exception already leaving the try block.
        Workspace.getDefaultLogger().error("", e);
      }
    }
    return list;
  }

  /**
   * Offers a single export action, built with the factory's frame, when the object is a
   * DashboardFrameworkLogicalObject, and an empty array otherwise.
   */
  public Action[] getActions(LogicalObjectInterface logicalObject, Root mdObject, Config config)
  {
    log.finest("logicalObject = " + logicalObject + ", root = " + mdObject);

    List actionList = new ArrayList();

    if ((logicalObject instanceof DashboardFrameworkLogicalObject))
    {
      Frame frame = getFactory().getFrame();
      actionList.add(new ActionExportReportContent(frame, logicalObject, mdObject, null, config));
    }

    return (Action[])actionList.toArray(new Action[actionList.size()]);
  }

  public Action[] getActions(LogicalObjectInterface[] logicalObjects, Root[] roots, Config config)
  {
    // The guard keeps the per-object strings from being built unless FINEST logging is enabled.
    if (log.isLoggable(Level.FINEST))
    {
      log.finest("logicalObject count = " + logicalObjects.length);
      for (int i = 0; i < logicalObjects.length; i++)
      {
        log.finest("logicalObjects[" + i + "] = " + logicalObjects[i]);
      }
    }

    List actionList = new ArrayList();

    // No actions are offered for a multiple selection
    if ((allLogicalObjectsAreDashboardFrameworks(logicalObjects)) && (DashboardUtil.isPublicTypeValid(this._type.getPublicType())))
    {
    }
    return (Action[])actionList.toArray(new Action[actionList.size()]);
  }

  /**
   * True only when every element is a DashboardFrameworkLogicalObject whose type has a valid
   * public type; it stops at the first failing element and returns true for an empty array.
   */
  private boolean allLogicalObjectsAreDashboardFrameworks(LogicalObjectInterface[] logicalObjects)
  {
    for (int i = 0; i < logicalObjects.length; i++)
    {
      if (!(logicalObjects[i] instanceof DashboardFrameworkLogicalObject))
        return false;
      if (!DashboardUtil.isPublicTypeValid(logicalObjects[i].getTypeInterface().getPublicType()))
        return false;
    }

    return true;
  }

  /**
   * Accepts only Transformations, and for them a valid public type is enough on its own, whatever
   * this factory's key.
   */
  private boolean isDashboardFrameworkObject(Root mdObject) throws RemoteException
  {
    boolean isDashboardObject = false;

    String role;
    String publicType;
    if ((mdObject instanceof Transformation))
    {
      Transformation transformation = (Transformation)mdObject;

      publicType = transformation.getPublicType();
      if (DashboardUtil.isPublicTypeValid(publicType))
      {
        isDashboardObject = true;
      }
      else
      {
        // Without a valid public type the transform role decides: a DASHBOARDCOMPONENT factory
        // accepts any role valid for a component, while every other factory needs the role for its
        // own key, compared ignoring case, so a RANGE factory accepts the role from
        // DashboardUtil.getTransformRole(RANGE) in any letter case.
        role = transformation.getTransformRole();

        if (this._typeKey == DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT)
        {
          if (DashboardUtil.isValidTransformRoleOfDashboardComponent(role))
          {
            isDashboardObject = true;
          }
        }
        else if (DashboardUtil.getTransformRole(this._typeKey).equalsIgnoreCase(role))
        {
          isDashboardObject = true;
        }
      }

    }

    return isDashboardObject;
  }
}
