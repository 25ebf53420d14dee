// Stand-in for the Authy common-android library's argument checks (the tree imported it under the
// invented packages common.security.android.core.util, lib.common.android.core.util and
// shared.common.android.lib.util).
package com.authy.commonandroid.internal.util;

public class InputValidator {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void require(Object value, RuntimeException error) {
        if (value == null) {
            throw error;
        }
    }
}
