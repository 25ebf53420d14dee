// Stand-in for the Authy common-android library's string cipher (imported by the tree as
// common.security.android.core.crypto.CipherHelper and lib.common.android.core.crypto.CipherHelper):
// AES-GCM with a random IV, the IV and cipher text kept together as Base64.
package com.authy.commonandroid.internal.crypto;

import com.authy.commonandroid.external.TwilioException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public class CipherHelper {

    public String encrypt(Key key, String value) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
            return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            throw new TwilioException(e, -8);
        }
    }

    public String decrypt(Key key, String value) {
        try {
            byte[] in = android.util.Base64.decode(value, android.util.Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new TwilioException(e, -8);
        }
    }
}
