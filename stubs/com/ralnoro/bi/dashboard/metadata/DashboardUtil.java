package com.ralnoro.bi.dashboard.metadata;

import com.ralnoro.metadata.logical.SimpleLogicalObjectInterface;
import com.ralnoro.metadata.promotion.ExportOperationInterface;
import com.ralnoro.metadata.promotion.ImportOperationInterface;
import com.ralnoro.metadata.remote.MetadataServer;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the dashboard library's metadata utilities (the real library can't be had here):
 * the dashboard public types with their transform roles and usage versions, name rules, and the
 * references between dashboard objects, which are path URLs in attribute values of their XML
 * content.
 */
public class DashboardUtil {

    /** The dashboard public types, each with its public type name and transform role. */
    public enum TYPE_KEY {
        DASHBOARD("Dashboard"),
        INDICATOR("Indicator"),
        INDICATORDATA("IndicatorData"),
        RANGE("Range"),
        DASHBOARDDISPLAYDEFINITION("DashboardDisplayDefinition"),
        DASHBOARDTEMPLATE("DashboardTemplate"),
        INDICATORDATASOURCE("IndicatorDataSource"),
        ALERTEMAILTEMPLATEWRAPPER("AlertEmailTemplateWrapper"),
        INDICATORGAUGEDEFINITION("IndicatorGaugeDefinition"),
        INDICATORCONFIGURATION("IndicatorConfiguration"),
        INDICATORGRAPHICSHANDLER("IndicatorGraphicsHandler"),
        INDICATORVIEWDEFINITION("IndicatorViewDefinition"),
        DASHBOARDDISPLAYENVIRONMENT("DashboardDisplayEnvironment"),
        DASHBOARDCOMPONENT("DashboardComponent");

        private final String _publicType;

        TYPE_KEY(String publicType) {
            _publicType = publicType;
        }
    }

    /** Usage versions of the dashboard objects this library reads and writes. */
    private static final int OLDEST_USAGE_VERSION = 1;
    private static final int CURRENT_USAGE_VERSION = 2;

    /** Characters that a dashboard object's name may not hold. */
    private static final String INVALID_NAME_CHARACTERS = "|/\\";

    public static String getPublicType(TYPE_KEY key) {
        return key._publicType;
    }

    /**
     * @return the transform role of the key's Transformations
     */
    public static String getTransformRole(TYPE_KEY key) {
        return "DashboardFramework." + key._publicType;
    }

    /**
     * @return the key of the public type, null when it is no dashboard public type
     */
    public static TYPE_KEY getTypeKey(String publicType) {
        for (TYPE_KEY key : TYPE_KEY.values()) {
            if (key._publicType.equals(publicType)) {
                return key;
            }
        }
        return null;
    }

    public static boolean isPublicTypeValid(String publicType) {
        return getTypeKey(publicType) != null;
    }

    /**
     * Components come in several kinds, each with a role of its own below the component's role,
     * such as "DashboardFramework.DashboardComponent.Image".
     */
    public static boolean isValidTransformRoleOfDashboardComponent(String role) {
        String componentRole = getTransformRole(TYPE_KEY.DASHBOARDCOMPONENT);
        return role != null && (role.equalsIgnoreCase(componentRole)
                || role.regionMatches(true, 0, componentRole + ".", 0, componentRole.length() + 1));
    }

    public static int getOldestUsageVersion(TYPE_KEY key) {
        return OLDEST_USAGE_VERSION;
    }

    public static int getCurrentUsageVersion(TYPE_KEY key) {
        return CURRENT_USAGE_VERSION;
    }

    public static boolean doesNameContainInvalidCharacter(String name) {
        for (char c : INVALID_NAME_CHARACTERS.toCharArray()) {
            if (name.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the dashboard objects whose path URLs stand as attribute values in the object's
     *         content; none when the content is not XML
     */
    public static List<SimpleLogicalObjectInterface> getDependentObjects(String id,
            SmartDashboardFramework smartObject, ExportOperationInterface exportOperation) throws Exception {
        MetadataServer server = (MetadataServer) exportOperation.getServer();
        List<SimpleLogicalObjectInterface> dependents = new ArrayList<SimpleLogicalObjectInterface>();
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(((EntryInterface) smartObject.newServiceObject()).getInputStream());
        } catch (org.xml.sax.SAXException e) {
            return dependents;
        }
        for (Attr reference : getReferences(document)) {
            PathUrl url = new PathUrl(reference.getValue());
            Tree folder = server.findTree(url.getSegments().subList(0, url.getSegments().size() - 1));
            Transformation dependent = folder == null ? null : server.findTransformation(folder, url.getName(), url.getType());
            if (dependent != null && !dependent.getFQID().equals(id) && !contains(dependents, dependent.getFQID())) {
                dependents.add(new DependentObject(dependent.getName(), dependent.getFQID(), url.getType()));
            }
        }
        return dependents;
    }

    private static boolean contains(List<SimpleLogicalObjectInterface> objects, String id) {
        for (SimpleLogicalObjectInterface object : objects) {
            if (object.getID().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Points each reference of the document at the object of the same name and public type in the
     * target object's folder, where there is one.
     */
    public static void fixDependentObjects(String targetFQID, Document document,
            SmartDashboardFramework smartObject, ImportOperationInterface importOperation) throws Exception {
        MetadataServer server = (MetadataServer) importOperation.getServer();
        Tree folder = server.getObject(targetFQID).getTrees().get(0);
        for (Attr reference : getReferences(document)) {
            PathUrl url = new PathUrl(reference.getValue());
            Transformation imported = server.findTransformation(folder, url.getName(), url.getType());
            if (imported != null) {
                reference.setValue(new SmartDashboardFramework(imported, server).getPathUrl().toString());
            }
        }
    }

    /**
     * @return the attributes whose values are path URLs of dashboard objects
     */
    private static List<Attr> getReferences(Document document) {
        List<Attr> references = new ArrayList<Attr>();
        NodeList elements = document.getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            NamedNodeMap attributes = elements.item(i).getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                Attr attribute = (Attr) attributes.item(j);
                if (attribute.getValue().startsWith(PathUrl.PREFIX + "/")
                        && isPublicTypeValid(new PathUrl(attribute.getValue()).getType())) {
                    references.add(attribute);
                }
            }
        }
        return references;
    }

    /** A dashboard object that another one depends on. */
    private static class DependentObject implements SimpleLogicalObjectInterface {

        private final String _name;
        private final String _id;
        private final String _publicType;

        DependentObject(String name, String id, String publicType) {
            _name = name;
            _id = id;
            _publicType = publicType;
        }

        public String getName() {
            return _name;
        }

        public String getID() {
            return _id;
        }

        public String getPublicType() {
            return _publicType;
        }

        public String toString() {
            return _name + " (" + _publicType + ")";
        }
    }
}
