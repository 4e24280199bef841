package com.ralnoro.wadmin.visuals;

import com.ralnoro.metadata.remote.Root;
import com.ralnoro.workspace.WAPropertyTab;

import java.awt.BorderLayout;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Stand-in for the host console's Notes tab (the real host can't be had here): a plain text area
 * for notes on the object, which the stand-in server does not keep.
 */
public class JOMANotesTab extends WAPropertyTab {

    private static final long serialVersionUID = 1L;

    public JOMANotesTab(Root root) throws RemoteException {
        setLayout(new BorderLayout());
        add(new JLabel("Notes on " + root.getName() + ":"), BorderLayout.NORTH);
        add(new JScrollPane(new JTextArea(8, 30)), BorderLayout.CENTER);
    }
}
