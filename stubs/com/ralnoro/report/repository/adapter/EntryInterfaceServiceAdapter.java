package com.ralnoro.report.repository.adapter;

import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.report.repository.CacheSet;
import com.ralnoro.report.repository.Entry;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the content server's entry (the real content server can't be had here): a folder
 * entry or the content entry of a dashboard object, in memory. An entry stands in its parent
 * folder entry once its content is written; a content entry that its parent does not hold is a
 * handle to content that does not exist (yet, or any more).
 */
public class EntryInterfaceServiceAdapter implements EntryInterface {

    private String _name;
    private final EntryInterfaceServiceAdapter _parent;
    private final SmartDashboardFramework _metadataObject;
    private final Map<String, EntryInterfaceServiceAdapter> _entries = new LinkedHashMap<String, EntryInterfaceServiceAdapter>();
    private final CacheSet _caches = new CacheSet();
    private byte[] _content = new byte[0];
    private long _lastModified = System.currentTimeMillis();

    /**
     * @param metadataObject the dashboard object whose content this is, null for a folder entry
     */
    public EntryInterfaceServiceAdapter(EntryInterfaceServiceAdapter parent, String name,
            SmartDashboardFramework metadataObject) {
        _parent = parent;
        _name = name;
        _metadataObject = metadataObject;
    }

    /**
     * @return the folder entry of that name in this folder entry, made when there is none
     */
    public EntryInterfaceServiceAdapter getFolder(String name) {
        return _entries.computeIfAbsent(name, n -> new EntryInterfaceServiceAdapter(this, n, null));
    }

    /**
     * @return the content entry of that name in this folder entry, or a handle to one that does
     *         not exist yet
     */
    public EntryInterfaceServiceAdapter getContentEntry(String name, SmartDashboardFramework metadataObject) {
        EntryInterfaceServiceAdapter entry = _entries.get(name);
        return entry != null ? entry : new EntryInterfaceServiceAdapter(this, name, metadataObject);
    }

    public String getName() {
        return _name;
    }

    public EntryInterfaceServiceAdapter getParentEntry() {
        return _parent;
    }

    public boolean entryExists(String name) {
        return _entries.containsKey(name);
    }

    private void checkExists() throws RepositoryException {
        if (_parent._entries.get(_name) != this) {
            throw new RepositoryException("The entry \"" + _name + "\" does not exist.");
        }
    }

    public InputStream getInputStream() throws RepositoryException {
        checkExists();
        return new ByteArrayInputStream(_content);
    }

    public OutputStream getOutputStream(final boolean append) {
        return new ByteArrayOutputStream() {
            private boolean _closed;

            public void close() throws IOException {
                if (!_closed) {
                    _closed = true;
                    byte[] written = toByteArray();
                    if (append) {
                        ByteArrayOutputStream all = new ByteArrayOutputStream();
                        all.write(_content);
                        all.write(written);
                        written = all.toByteArray();
                    }
                    _content = written;
                    _parent._entries.put(_name, EntryInterfaceServiceAdapter.this);
                    setLastModified(System.currentTimeMillis());
                }
            }
        };
    }

    public long getSizeOfContent() {
        return _content.length;
    }

    public CacheSet getCacheSetInterface() {
        return _caches;
    }

    public long getLastModified() {
        return _lastModified;
    }

    /**
     * Sets the last-modified time of the entry and of its metadata object.
     */
    public void setLastModified(long millis) {
        _lastModified = millis;
        if (_metadataObject != null) {
            ((Transformation) _metadataObject.getRepositoryEntity()).setTimestamp(EntryAttributes.LAST_MODIFIED, millis);
        }
    }

    /**
     * Only {@link EntryAttributes#LAST_MODIFIED}, a Date, is held.
     */
    public void setAttribute(String name, Object value) throws RepositoryException {
        if (!EntryAttributes.LAST_MODIFIED.equals(name) || !(value instanceof Date)) {
            throw new RepositoryException("Unsupported attribute: " + name + "=" + value);
        }
        setLastModified(((Date) value).getTime());
    }

    public SmartDashboardFramework getMetadataObject() {
        return _metadataObject;
    }

    /**
     * Renames the entry and its metadata object.
     *
     * @param compositeName "name|PublicType|TransformRole", or the name alone
     */
    public void renameTo(String compositeName) throws RepositoryException {
        checkExists();
        String name = compositeName.split("\\|")[0];
        Entry.validateName(name);
        if (_parent.entryExists(name)) {
            throw new RepositoryException("An entry named \"" + name + "\" already exists.");
        }
        try {
            _metadataObject.getRepositoryEntity().setName(name);
        } catch (RemoteException e) {
            throw new RepositoryException(e.toString());
        }
        _parent._entries.remove(_name);
        _name = name;
        _parent._entries.put(_name, this);
    }

    /**
     * Deletes the entry and its metadata object.
     */
    public void delete() throws RepositoryException {
        checkExists();
        _parent._entries.remove(_name);
        _metadataObject.getServer().remove(_metadataObject.getRepositoryEntity());
    }

    public String toString() {
        return (_parent == null ? "" : _parent + "/") + _name;
    }
}
