package com.ralnoro.metadata.logical.visuals;

import com.ralnoro.metadata.logical.OperationUserInteractionInterface;

/**
 * Stand-in for the host console's user interaction during an operation (the real host can't be
 * had here): prompts go through {@link UtilGui}; the progress display is the subclass's.
 */
public abstract class AbstractOperationUserInteraction implements OperationUserInteractionInterface {

    private boolean _cancelled;
    private boolean _promptingStopped;

    public boolean isOperationCancelled() {
        return _cancelled;
    }

    public void setOperationCancelled(boolean cancelled) {
        _cancelled = cancelled;
    }

    public void setPromptingStopped(boolean stopped) {
        _promptingStopped = stopped;
    }

    public int displayMessage(String title, String message, int messageType, String[] choices) {
        if (_promptingStopped) {
            return OK_TO_ALL_OPTION;
        }
        return UtilGui.askChoice(title, message, choices);
    }
}
