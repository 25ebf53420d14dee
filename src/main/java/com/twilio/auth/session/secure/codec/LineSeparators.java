/*
 * Caches the platform line separator once at class load.
 */
package com.twilio.auth.session.secure.codec;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class LineSeparators {
        /**
         * Set only by the static initializer below.
         */
        private static String lineSeparator;

        public static String getLineSeparator() {
            return lineSeparator;
        }

        static  {
            // Reads the line.separator property inside a privileged block; if that throws, it
            // falls back to String.format with %n, and if that also fails, to a single newline
            // character.
            try {
                lineSeparator = AccessController.doPrivileged(new PrivilegedAction<String>() {
                    @Override
                    public String run() {
                        return readLineSeparator();
                    }

                    public String readLineSeparator() {
                        return System.getProperty("line.separator");
                    }
                });
            } catch (Exception e) {
                try {
                    lineSeparator = String.format("%n");
                } catch (Exception fmtE) {
                    lineSeparator = "\n";
                }
            }
        }
    }
