package com.ralnoro.workspace;

import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;

import javax.swing.JPanel;

/**
 * Stand-in for the base of the host console's property tabs (the real host can't be had here).
 * The host's properties window calls {@link #moveDataToView()} when it opens and
 * {@link #onParentOK()} when the user presses OK.
 */
public class WAPropertyTab extends JPanel {

    private static final long serialVersionUID = 1L;

    private String _helpProduct;
    private String _helpTopic;

    public void setHelpProduct(String helpProduct) {
        _helpProduct = helpProduct;
    }

    public void setHelpTopic(String helpTopic) {
        _helpTopic = helpTopic;
    }

    /**
     * Shows the object's data in the tab.
     */
    public void moveDataToView() throws MdException, RemoteException {
        // a tab that shows fixed data has nothing to do
    }

    /**
     * The user pressed OK in the properties window.
     */
    public void onParentOK() {
        // a tab with nothing to store has nothing to do
    }
}
