package com.ralnoro.wadmin.visuals;

import com.ralnoro.metadata.remote.Root;
import com.ralnoro.workspace.WAPropertyTab;

import java.awt.BorderLayout;
import java.rmi.RemoteException;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Stand-in for the host console's Extended Attributes tab (the real host can't be had here): a
 * plain table of the object's attributes as the server reports them.
 */
public class WAExtAttrPropertyTab extends WAPropertyTab {

    private static final long serialVersionUID = 1L;

    public WAExtAttrPropertyTab(Root root) throws RemoteException {
        Map<String, String> attributes = root.getAttributes();
        Object[][] rows = new Object[attributes.size()][];
        int i = 0;
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            rows[i++] = new Object[] {attribute.getKey(), attribute.getValue()};
        }
        setLayout(new BorderLayout());
        add(new JScrollPane(new JTable(rows, new Object[] {"Name", "Value"})), BorderLayout.CENTER);
    }
}
