/*
 * Starts a fixed external command and collects what it writes to standard output as a list of
 * lines. Only the argument arrays in the Command enum can be run. Each is passed to exec as an
 * array, so no shell parses it.
 */
package com.payu.android.sdk.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ShellRunner {
    public static final String TAG = "jo";

    /**
     * Returns null when the process cannot be started. Otherwise it returns the lines read, which
     * may be cut short if reading fails. The reader is closed in every case.
     */
    public static List<String> runCommand(Command cmd) {
        List<String> fullResponse = new ArrayList<>();
        Process localProcess;
        try {
            localProcess = Runtime.getRuntime().exec(cmd.arguments);
        } catch (Exception e) {
            return null;
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(
                localProcess.getInputStream()));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                fullResponse.add(line);
            }
        } catch (Exception ex) {
            // return the lines read so far
        } finally {
            closeQuietly(in);
        }
        return fullResponse;
    }

    public static void closeQuietly(BufferedReader in) {
        try {
            in.close();
        } catch (IOException e) {
            // ignored
        }
    }

    public static enum Command {
        CHECK_SU_BINARY(0, new String[]{"/system/xbin/which", "su"});

        public String[] arguments;

        private Command(int id, String[] arguments) {
            // The argument array is copied, so the constant does not share the array it was given.
            this.arguments = arguments.clone();
        }
    }

}
