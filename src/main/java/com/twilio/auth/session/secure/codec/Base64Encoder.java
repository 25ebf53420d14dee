/*
 * Encodes bytes to standard Base64 through one shared StandardBase64Encoder, wrapping any failure
 * in a PemStateException.
 */
package com.twilio.auth.session.secure.codec;

import com.twilio.auth.internal.state.PemStateException;

import java.io.ByteArrayOutputStream;

public class Base64Encoder {
    private static final StreamEncoder encoder = new StandardBase64Encoder();

    public static byte[] encode(byte[] data) {
        return encodeRange(data, 0, data.length);
    }

    public static byte[] encodeRange(byte[] data, int from, int len) {
        // Presizes the buffer to the exact encoded length, four bytes per started group of three:
        // len 5 gives (5 + 2) / 3 * 4 = 8.
        int expRawSize = (len + 2);

        expRawSize = (expRawSize / 3) * 4;
        ByteArrayOutputStream    baos = new ByteArrayOutputStream(expRawSize);

        try {
            encoder.encode(data, from, len, baos);
        } catch (Exception e) {
            throw new PemStateException("exception encoding base64 string: " + e.getMessage(), e);
        }

        return baos.toByteArray();
    }
}
