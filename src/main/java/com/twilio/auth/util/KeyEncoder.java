/*
 * Encodes text as single-line Base64 of its UTF-8 bytes, and public keys as PEM text.
 */
package com.twilio.auth.util;

import com.twilio.auth.internal.pem.PemObject;
import com.twilio.auth.internal.pem.PemWriter;

import android.util.Base64;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.PublicKey;

public class KeyEncoder {

    public static String encodeUtf8Base64(String utf8String) {
        try {
            // NO_WRAP keeps the output on one line, e.g. "hi" becomes "aGk=".
            return Base64.encodeToString(utf8String.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported");
        }
    }

    /**
     * Wraps publicKey.getEncoded() under the PUBLIC KEY label. Flush and close run before the
     * StringWriter is read, and an IOException returns an empty string.
     */
    public static String encodePublicKeyPem(PublicKey publicKey) {
        try {
            StringWriter stringWriter = new StringWriter();
            PemWriter pemWriter = new PemWriter(stringWriter);
            pemWriter.writeObject(new PemObject("PUBLIC KEY", publicKey.getEncoded()));
            pemWriter.flush();
            pemWriter.close();
            return stringWriter.toString();
        } catch (IOException ex) {
            return "";
        }
    }

}
