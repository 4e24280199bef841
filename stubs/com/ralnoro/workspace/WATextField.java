package com.ralnoro.workspace;

import javax.swing.JTextField;

/**
 * Stand-in for the host console's text field (the real host can't be had here).
 */
public class WATextField extends JTextField {

    private static final long serialVersionUID = 1L;
}
