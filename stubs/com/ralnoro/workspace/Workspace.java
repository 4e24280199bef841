package com.ralnoro.workspace;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MetadataServer;

/**
 * Stand-in for the host console's workspace (the real host can't be had here): the metadata
 * server the host is connected to, and the host's log.
 */
public class Workspace {

    private static MetadataServer _server;

    private static final Logger _logger = new Logger();

    /**
     * Connects the host to the server.
     */
    public static void setServer(MetadataServer server) {
        _server = server;
    }

    public static MetadataServer getServer() {
        return _server;
    }

    public static MdFactory getMdFactory() {
        return new MdFactory(_server);
    }

    public static Logger getDefaultLogger() {
        return _logger;
    }

    /** The host's log, on standard error. */
    public static class Logger {

        public void error(String message, Throwable e) {
            System.err.println("ERROR " + message + ": " + e);
        }
    }
}
