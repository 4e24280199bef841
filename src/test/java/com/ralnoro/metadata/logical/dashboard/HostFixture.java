package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.remote.MetadataServer;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.workspace.Workspace;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the host sets up for a test: a metadata server it is connected to, with the
 * content-mapped top-level folder "Dashboards".
 */
class HostFixture {

	final MetadataServer server;
	final Tree folder;

	HostFixture() {
		this(false);
	}

	HostFixture(boolean projectRepository) {
		// true makes a project repository, which import refuses.
		server = new MetadataServer("A5TEST01", projectRepository);
		folder = server.addTree("Dashboards", null);
		// The workspace's server is global, so the fixture made last is the current one.
		Workspace.setServer(server);
		// Import refuses unmapped folders.
		server.getContentServer().map(folder);
	}

	/** The plug-in's type of the key, created as the host creates it. */
	static DashboardFrameworkType type(DashboardUtil.TYPE_KEY key) {
		String publicType = DashboardUtil.getPublicType(key);
		// Made as ConsoleHost makes it, and new on every call.
		return (DashboardFrameworkType) new CreateTypeUtil().createType(Factory.getInstance(), () -> publicType, publicType);
	}

	/** Adds an object with that content to the folder. */
	Transformation add(DashboardUtil.TYPE_KEY key, String name, String content, Tree in) throws Exception {
		Transformation object = server.addTransformation(name, DashboardUtil.getPublicType(key),
				DashboardUtil.getTransformRole(key), in);
		// Writing even empty content creates the entry. An object added without any write has no
		// content, and the helper refuses it.
		try (OutputStream out = entry(object).getOutputStream(false)) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		}
		return object;
	}

	Transformation add(DashboardUtil.TYPE_KEY key, String name, String content) throws Exception {
		return add(key, name, content, folder);
	}

	EntryInterfaceServiceAdapter entry(Transformation object) throws Exception {
		return (EntryInterfaceServiceAdapter) new SmartDashboardFramework(object, server).newServiceObject();
	}

	/** The logical object of the object, as the type's object factory makes it. */
	LogicalObjectInterface logical(Transformation object) throws Exception {
		return type(DashboardUtil.getTypeKey(object.getPublicType())).getObjectFactory().createItemFromMetadataObject(object);
	}
}
