package com.twilio.auth.internal.authy.api;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Decodes a hex encoded, XOR obfuscated string at runtime.
 */
public class SecretDecoder {

    /**
     * Creates a string from a hexadecimal string.  For example "4142" would decode to the
     * string "AB".
     *
     * @param hex the hexadecimal string
     * @return the string represented by the hexadecimal string
     */
    static String hexToString(String hex) {
        StringBuilder builder = new StringBuilder();

        // Reads two hex digits per char. If the input has an odd length, the last digit is
        // ignored. For example, "414" decodes to "A".
        for (int i = 0; i < hex.length() - 1; i += 2) {
            String hexCharAtI = hex.substring(i, i + 2);
            int decimal = Integer.parseInt(hexCharAtI, 16);
            char representation = (char) decimal;
            builder.append(representation);
        }

        return builder.toString();
    }

    /**
     * XORs two byte arrays.  If the second array is smaller than the first, then the
     * second array will be repeated as many times as necessary.
     *
     * @param bytes1 byte array 1
     * @param bytes2 byte array 2
     * @return bytes1 ^ bytes 2
     */
    static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Changes bytes1 in place and also returns it. The key repeats: with a 3-byte key, byte 4
        // uses key byte 0. An empty key throws ArithmeticException.
        for (int i = 0; i < bytes1.length; i++) {
            int key = i % bytes2.length;
            bytes1[i] = (byte) (bytes1[i] ^ bytes2[key]);
        }

        return bytes1;
    }

    String decode() {
        try {
            // Each decoded char becomes bytes through UTF-8, so chars above 0x7F take two bytes
            // each.
            byte[] bytes = hexToString("1372151224454a224018231c1e70414d78404a751c1978401a70451e71471376").getBytes("UTF-8");
            byte[] keyBytes = "+@$".getBytes("UTF-8");
            byte[] decoded = xorBytes(bytes, keyBytes);

            return new String(decoded, Charset.forName("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Returns null when UTF-8 is unavailable. The Java platform always supports UTF-8,
            // though.
            return null;
        }
    }
}
