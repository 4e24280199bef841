package com.ralnoro.metadata.logical.visuals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.rmi.RemoteException;

/**
 * Stand-in for the host console's dialogs (the real host can't be had here): messages go to
 * standard error, and a question is answered by a line of the answer source, standard input
 * unless the host sets another.
 */
public class UtilGui {

    private static BufferedReader _answers = new BufferedReader(new InputStreamReader(System.in));

    public static void setAnswerSource(BufferedReader answers) {
        _answers = answers;
    }

    public static void displayError(String message) {
        System.err.println("ERROR: " + message);
    }

    public static void displayWarning(String message) {
        System.err.println("WARNING: " + message);
    }

    public static void displayRemoteException(RemoteException e) {
        displayError(e.getMessage());
    }

    public static void displayExceptionError(Exception e) {
        displayError(e.toString());
    }

    /**
     * Asks the user to choose.
     *
     * @return the index of the choice the answer names; the last choice when there is no valid
     *         answer
     */
    public static int askChoice(String title, String message, String[] choices) {
        StringBuilder prompt = new StringBuilder(title).append(": ").append(message).append("\n");
        for (int i = 0; i < choices.length; i++) {
            prompt.append("  ").append(i).append(' ').append(choices[i]);
        }
        System.err.println(prompt.append("\n? "));
        try {
            String answer = _answers.readLine();
            int choice = Integer.parseInt(answer == null ? "" : answer.trim());
            if (choice >= 0 && choice < choices.length) {
                return choice;
            }
        } catch (IOException | NumberFormatException e) {
            // no valid answer
        }
        return choices.length - 1;
    }
}
