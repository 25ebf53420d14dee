// Stand-in for the Authy common-android library's encoding helper (imported by the tree as
// lib.common.android.core.util.RsaCipher): encode gives single-line standard Base64.
package com.authy.commonandroid.internal.util;

public class RsaCipher {

    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
