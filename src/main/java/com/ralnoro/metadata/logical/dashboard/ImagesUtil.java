/*
 * Builds lookup tables of dashboard node icons once, when the class is initialized, and hands them
 * out through static getters. Seven maps are filled with icons that Resources loads from image
 * names fetched through RB by key. One map is keyed by the public type string that
 * DashboardUtil.getPublicType returns. The other six are keyed by DashboardUtil.TYPE_KEY, one per
 * node state: plain, new, update, content import, content export and schedule job. Every map gets
 * the same fourteen TYPE_KEY values. Each getter only reads its map, so a lookup is a single
 * HashMap.get and returns null for a key that was never stored.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.visuals.Resources;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This class provides methods for finding dashboard node icons.
 */
class ImagesUtil {
    /**
     * Keyed by the String from DashboardUtil.getPublicType rather than by the enum. It is created
     * at its declaration, and that initializer runs before the static block below because it comes
     * first in the text. The first put in that block relies on this order; if the map were only
     * created later, the put would throw a NullPointerException.
     */
    private static Map<String, ImageIcon> _dashboardIconMap = new HashMap<String, ImageIcon>();
    /**
     * Null until the static block assigns it. Calling any static method of this class first
     * completes that block, so callers of getDashboardIcon16 see the filled map. It holds the same
     * fourteen icons as _dashboardIconMap, but each is looked up by TYPE_KEY directly.
     */
    private static Map<DashboardUtil.TYPE_KEY, ImageIcon> _dashboardIcon16Map;
    /**
     * Filled from the "Images.New." resource keys and read only by getDashboardNewIcon16.
     */
    private static Map<DashboardUtil.TYPE_KEY, ImageIcon> _dashboardNewIcon16Map;
    /**
     * Filled from the "Images.Update." resource keys and read only by getDashboardUpdateIcon16.
     */
    private static Map<DashboardUtil.TYPE_KEY, ImageIcon> _dashboardUpdateIcon16Map;
    /**
     * Filled from the "Images.ContentImport." resource keys and read only by
     * getDashboardContentImportIcon16.
     */
    private static Map<DashboardUtil.TYPE_KEY, ImageIcon> _dashboardContentImportIcon16Map;
    /**
     * Holds the same fourteen TYPE_KEY values as the other five enum-keyed maps.
     */
    private static Map<DashboardUtil.TYPE_KEY, ImageIcon> _dashboardContentExportIcon16Map;
    /**
     * Filled from the "Images.ScheduleJob." resource keys. Its getter is the only public one, but
     * callers outside the package still cannot reach it, because the class itself has package
     * access.
     */
    private static Map<DashboardUtil.TYPE_KEY, ImageIcon> _dashboardScheduleJobIcon16Map;

    static {
        // Runs once per class loader, on first use of the class, and makes fourteen icon loads for
        // each of the seven maps, 98 in all. If any getPublicType, getStringResource or
        // getImageIcon call throws, class initialization fails with an
        // ExceptionInInitializerError. Later uses of the class then fail as well, so a bad
        // resource key breaks every getter, not just one. Each entry is a pair: the public type
        // string as the key, and the icon whose image name RB returns for
        // "Images.Dashboard16.image".
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.DASHBOARD), Resources.getImageIcon(RB.getStringResource("Images.Dashboard16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.INDICATOR), Resources.getImageIcon(RB.getStringResource("Images.Indicator16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.INDICATORDATA), Resources.getImageIcon(RB.getStringResource("Images.IndicatorData16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.RANGE), Resources.getImageIcon(RB.getStringResource("Images.Range16.image"), 16));
        // From this entry on, getImageIcon also receives ImagesUtil.class. The first four types
        // (DASHBOARD, INDICATOR, INDICATORDATA and RANGE) use the two-argument form in every map,
        // and the other ten use the three-argument form. A new entry should follow the form used
        // by the same type in the other maps.
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardDisplay16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardTemplate16.image"), 16));
        // The resource key segment does not echo the enum name here: INDICATORDATASOURCE reads
        // "DataSource16". All seven blocks use the same segment for this type.
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.INDICATORDATASOURCE), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DataSource16.image"), 16));
        // Likewise, ALERTEMAILTEMPLATEWRAPPER reads the "EmailTemplate16" segment, not a name
        // built from the enum.
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.EmailTemplate16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.GaugeDef16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.IndicatorConfig16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.IndicatorGrpHnd16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardDE16.image"), 16));
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ViewDef16.image"), 16));
        // Last of the fourteen entries. If getPublicType returned the same string for two type
        // keys, HashMap.put would let the later entry replace the earlier one, and this map would
        // hold fewer than fourteen icons.
        _dashboardIconMap.put(DashboardUtil.getPublicType(DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT), Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardComponent16.image"), 16));

        // Uses exactly the resource keys of the block above, in the same type order. Thus
        // getDashboardIcon(DashboardUtil.getPublicType(k)) and getDashboardIcon16(k) load from the
        // same image name. If a key changes in one block but not the other, the two lookups stop
        // agreeing.
        _dashboardIcon16Map = new HashMap<DashboardUtil.TYPE_KEY, ImageIcon>();
        // Worked case: getDashboardIcon16(TYPE_KEY.DASHBOARD) returns the icon built from the name
        // RB gives for "Images.Dashboard16.image".
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARD, Resources.getImageIcon(RB.getStringResource("Images.Dashboard16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATOR, Resources.getImageIcon(RB.getStringResource("Images.Indicator16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATA, Resources.getImageIcon(RB.getStringResource("Images.IndicatorData16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.RANGE, Resources.getImageIcon(RB.getStringResource("Images.Range16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardDisplay16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardTemplate16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATASOURCE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DataSource16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.EmailTemplate16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.GaugeDef16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.IndicatorConfig16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.IndicatorGrpHnd16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardDE16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ViewDef16.image"), 16));
        _dashboardIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.DashboardComponent16.image"), 16));

        // Each key here is the plain key with "New." inserted after "Images.". For example,
        // DASHBOARDTEMPLATE maps to "Images.New.DashboardTemplate16.image", and
        // getDashboardNewIcon16(TYPE_KEY.DASHBOARDTEMPLATE) returns that icon.
        _dashboardNewIcon16Map = new HashMap<DashboardUtil.TYPE_KEY, ImageIcon>();
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARD, Resources.getImageIcon(RB.getStringResource("Images.New.Dashboard16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATOR, Resources.getImageIcon(RB.getStringResource("Images.New.Indicator16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATA, Resources.getImageIcon(RB.getStringResource("Images.New.IndicatorData16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.RANGE, Resources.getImageIcon(RB.getStringResource("Images.New.Range16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.DashboardDisplay16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.DashboardTemplate16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATASOURCE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.DataSource16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.EmailTemplate16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.GaugeDef16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.IndicatorConfig16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.IndicatorGrpHnd16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.DashboardDE16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.ViewDef16.image"), 16));
        _dashboardNewIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.New.DashboardComponent16.image"), 16));

        // Same pattern with "Update." inserted. For example,
        // getDashboardUpdateIcon16(TYPE_KEY.RANGE) returns the icon loaded from
        // "Images.Update.Range16.image". Adding a TYPE_KEY means adding a line to each of the
        // seven blocks; otherwise that state's getter returns null for it.
        _dashboardUpdateIcon16Map = new HashMap<DashboardUtil.TYPE_KEY, ImageIcon>();
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARD, Resources.getImageIcon(RB.getStringResource("Images.Update.Dashboard16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATOR, Resources.getImageIcon(RB.getStringResource("Images.Update.Indicator16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATA, Resources.getImageIcon(RB.getStringResource("Images.Update.IndicatorData16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.RANGE, Resources.getImageIcon(RB.getStringResource("Images.Update.Range16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.DashboardDisplay16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.DashboardTemplate16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATASOURCE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.DataSource16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.EmailTemplate16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.GaugeDef16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.IndicatorConfig16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.IndicatorGrpHnd16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.DashboardDE16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.ViewDef16.image"), 16));
        _dashboardUpdateIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.Update.DashboardComponent16.image"), 16));

        // Same pattern with "ContentImport." inserted. For example, INDICATORGAUGEDEFINITION maps
        // to "Images.ContentImport.GaugeDef16.image".
        _dashboardContentImportIcon16Map = new HashMap<DashboardUtil.TYPE_KEY, ImageIcon>();
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARD, Resources.getImageIcon(RB.getStringResource("Images.ContentImport.Dashboard16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATOR, Resources.getImageIcon(RB.getStringResource("Images.ContentImport.Indicator16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATA, Resources.getImageIcon(RB.getStringResource("Images.ContentImport.IndicatorData16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.RANGE, Resources.getImageIcon(RB.getStringResource("Images.ContentImport.Range16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.DashboardDisplay16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.DashboardTemplate16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATASOURCE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.DataSource16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.EmailTemplate16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.GaugeDef16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.IndicatorConfig16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.IndicatorGrpHnd16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.DashboardDE16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.ViewDef16.image"), 16));
        _dashboardContentImportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentImport.DashboardComponent16.image"), 16));

        // The content-export icons use the "ContentExport." segment. This block is read only
        // through getDashboardContentExportIcon16.
        _dashboardContentExportIcon16Map = new HashMap<DashboardUtil.TYPE_KEY, ImageIcon>();
        // Worked case: getDashboardContentExportIcon16(TYPE_KEY.INDICATORVIEWDEFINITION) returns
        // the icon stored from "Images.ContentExport.ViewDef16.image". This block keeps the same
        // fourteen types and the same two-argument versus three-argument split as the other
        // blocks.
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARD, Resources.getImageIcon(RB.getStringResource("Images.ContentExport.Dashboard16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATOR, Resources.getImageIcon(RB.getStringResource("Images.ContentExport.Indicator16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATA, Resources.getImageIcon(RB.getStringResource("Images.ContentExport.IndicatorData16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.RANGE, Resources.getImageIcon(RB.getStringResource("Images.ContentExport.Range16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.DashboardDisplay16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.DashboardTemplate16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATASOURCE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.DataSource16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.EmailTemplate16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.GaugeDef16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.IndicatorConfig16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.IndicatorGrpHnd16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.DashboardDE16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.ViewDef16.image"), 16));
        _dashboardContentExportIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ContentExport.DashboardComponent16.image"), 16));

        // Same pattern with "ScheduleJob." inserted. For example, DASHBOARDCOMPONENT maps to
        // "Images.ScheduleJob.DashboardComponent16.image".
        _dashboardScheduleJobIcon16Map = new HashMap<DashboardUtil.TYPE_KEY, ImageIcon>();
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARD, Resources.getImageIcon(RB.getStringResource("Images.ScheduleJob.Dashboard16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATOR, Resources.getImageIcon(RB.getStringResource("Images.ScheduleJob.Indicator16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATA, Resources.getImageIcon(RB.getStringResource("Images.ScheduleJob.IndicatorData16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.RANGE, Resources.getImageIcon(RB.getStringResource("Images.ScheduleJob.Range16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.DashboardDisplay16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.DashboardTemplate16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORDATASOURCE, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.DataSource16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.EmailTemplate16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.GaugeDef16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.IndicatorConfig16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.IndicatorGrpHnd16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.DashboardDE16.image"), 16));
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.ViewDef16.image"), 16));
        // This is the final put of the static block. Once it returns, all seven maps hold their
        // fourteen entries, and no method of the class writes to them again.
        _dashboardScheduleJobIcon16Map.put(DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT, Resources.getImageIcon(ImagesUtil.class, RB.getStringResource("Images.ScheduleJob.DashboardComponent16.image"), 16));
    }

    /**
     * Returns the dashboard node image icon that corresponds to the specified {@code publicType}.
     *
     * @param publicType A publicType identifier to get the 16x16 ImageIcon.
     * @return The image icon for a given public type.
     */
    static ImageIcon getDashboardIcon(String publicType)
    {
        // The argument must be the String form from DashboardUtil.getPublicType, not the enum
        // name. A string with no entry, and also null, makes HashMap.get return null, because no
        // null key is stored. The ImageIcon returned is the instance kept in the map, so every
        // caller with the same type shares one object.
        return _dashboardIconMap.get(publicType);
    }

    /**
     * Gets the 16x16 dashboard node image icon that corressponds to the given
     * {@code TYPE_KEY}.
     *
     * @param typeKey A typeKey identifiying the dashboard object
     * @return the corresponding image icon 16x16 for the typeKey.
     */
    static ImageIcon getDashboardIcon16(DashboardUtil.TYPE_KEY typeKey)
    {
        // Looks up the enum directly, with no getPublicType translation. Any TYPE_KEY outside the
        // fourteen stored ones, and also null, gives null.
        return _dashboardIcon16Map.get(typeKey);
    }

    /**
     * Gets the 16x16 dashboard node <b>new</b> image icon that corressponds to the given
     * {@code TYPE_KEY}.
     *
     * @param typeKey A typeKey identifiying the dashboard object
     * @return the corresponding image icon 16x16 for the typeKey.
     */
    static ImageIcon getDashboardNewIcon16(DashboardUtil.TYPE_KEY typeKey)
    {
        // Returns the "New." variant for the type key, or null if the key was not stored. Callers
        // that always need an icon can fall back to getDashboardIcon16 for the same key
        // themselves.
        return _dashboardNewIcon16Map.get(typeKey);
    }

    /**
     * Gets the 16x16 dashboard node <b>update</b> image icon that corressponds to the given
     * {@code TYPE_KEY}.
     *
     * @param typeKey A typeKey identifiying the dashboard object
     * @return the corresponding image icon 16x16 for the typeKey.
     */
    static ImageIcon getDashboardUpdateIcon16(DashboardUtil.TYPE_KEY typeKey) {
        // Returns the "Update." variant, or null for a key outside the fourteen stored ones.
        // Callers get the shared stored instance, not a new icon.
        return _dashboardUpdateIcon16Map.get(typeKey);
    }

    /**
     * Gets the 16x16 dashboard node <b>content import</b> image icon that corresponds to the given
     * {@code TYPE_KEY}.
     *
     * @param typeKey A typeKey identifiying the dashboard object
     * @return the corresponding image icon 16x16 for the typeKey.
     */
    static ImageIcon getDashboardContentImportIcon16(DashboardUtil.TYPE_KEY typeKey) {
        // Returns the "ContentImport." variant, or null if typeKey was never put in this map.
        return _dashboardContentImportIcon16Map.get(typeKey);
    }

    /**
     * Gets the 16x16 dashboard node <b>content export</b> image icon that corresponds to the given
     * {@code TYPE_KEY}.
     *
     * @param typeKey A typeKey identifiying the dashboard object
     * @return the corresponding image icon 16x16 for the typeKey.
     */
    static ImageIcon getDashboardContentExportIcon16(DashboardUtil.TYPE_KEY typeKey) {
        // This returns null when typeKey is absent from the content-export map.
        return _dashboardContentExportIcon16Map.get(typeKey);
    }

    /**
     * Gets the 16x16 dashboard node <b>schedule job</b> image icon that corresponds to the given
     * {@code TYPE_KEY}.
     *
     * @param typeKey A typeKey identifiying the dashboard object
     * @return the corresponding image icon 16x16 for the typeKey.
     */
    public static ImageIcon getDashboardScheduleJobIcon16(DashboardUtil.TYPE_KEY typeKey) {
        // Returns the "ScheduleJob." variant. Like the other getters, it gives null for an
        // unmapped or null key, and it hands back the single stored ImageIcon for that type.
        return _dashboardScheduleJobIcon16Map.get(typeKey);
    }
}
