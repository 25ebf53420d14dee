// Stand-in for the Authy common-android library's Base64 text codec (imported by the tree as
// vendor.common.codec.util.encoding.Base64): decode gives the UTF-8 text of a Base64 string.
package com.authy.commonandroid.internal.util;

import java.nio.charset.StandardCharsets;

public class Base64 {

    public static String decode(String base64) {
        return new String(android.util.Base64.decode(base64, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
