package com.ralnoro.metadata.logical;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.services.util.DateUtil;
import com.ralnoro.workspace.Workspace;

import java.util.Date;

/**
 * Stand-in for the host's metadata utilities (the real host can't be had here).
 */
public class UtilMetadata {

    /**
     * @param dateTime a datetime number: seconds since 1960-01-01 00:00 GMT
     */
    public static Date parseDate(String dateTime) {
        double seconds = Double.parseDouble(dateTime) - DateUtil.SAS_EPOCH_OFFSET_SECONDS;
        return new Date(Math.round(seconds * 1000));
    }

    /**
     * @return the id of the repository the host is connected to
     */
    public static String getFoundationRepositoryID() {
        return Workspace.getServer().getReposID();
    }

    /**
     * @return the software component of the repository
     * @throws MdException when the repository is not the one the host is connected to
     */
    public static SoftwareComponent locateSoftwareComponent(String reposID, MdObjectStore store) throws MdException {
        if (!Workspace.getServer().getReposID().equals(reposID)) {
            throw new MdException("Unknown repository: " + reposID);
        }
        return Workspace.getServer().getSoftwareComponent();
    }
}
