package com.ralnoro.metadata.logical;

/**
 * Stand-in for the host's user interaction during an operation on many objects (the real host
 * can't be had here): progress, prompts, and whether the user cancelled.
 */
public interface OperationUserInteractionInterface {

    /** The choices OK, OK to all and Cancel; a prompt answers with the index of the choice. */
    String[] OK_OKTOALL_CANCEL_CHOICE_SET = {"OK", "OK to All", "Cancel"};

    /** The answer "OK to all"; OK is 0 and Cancel is 2, as JOptionPane has them. */
    int OK_TO_ALL_OPTION = 1;

    boolean isOperationCancelled();

    void setOperationCancelled(boolean cancelled);

    void updateProgress(String progressText);

    /**
     * Asks the user, unless prompting was stopped: then the answer is OK to all.
     *
     * @return the index of the chosen choice
     */
    int displayMessage(String title, String message, int messageType, String[] choices);

    void setPromptingStopped(boolean stopped);

    /** Updates an interaction from an answer. */
    class Updater {

        /**
         * OK to all stops later prompting.
         */
        public static void updateUsingOkOkToAllCancelValue_OkToAllTerminatesPrompting(
                OperationUserInteractionInterface userInteraction, int choice) {
            if (choice == OK_TO_ALL_OPTION) {
                userInteraction.setPromptingStopped(true);
            }
        }
    }
}
