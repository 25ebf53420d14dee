// Stand-in for the Authy common-android library's key-pair store (imported by the tree as
// app.keystore.KeyPairStorage): RSA key pairs by alias, kept in the app's private preferences.
package com.authy.commonandroid.internal.keystore;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class KeyPairStorage {

    private final SharedPreferences preferences;

    public KeyPairStorage(Context context) {
        this.preferences = context.getSharedPreferences("AUTHY_keys", Context.MODE_PRIVATE);
    }

    public synchronized boolean hasKeyPair(String alias) {
        return preferences.contains(alias + "_private") && preferences.contains(alias + "_public");
    }

    public synchronized KeyPair getKeyPair(String alias) throws GeneralSecurityException {
        if (!hasKeyPair(alias)) {
            throw new KeyStoreException("No key pair " + alias);
        }
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return new KeyPair(
                factory.generatePublic(new X509EncodedKeySpec(read(alias + "_public"))),
                factory.generatePrivate(new PKCS8EncodedKeySpec(read(alias + "_private"))));
    }

    public synchronized KeyPair generateKeyPair(String alias) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        preferences.edit()
                .putString(alias + "_public", android.util.Base64.encodeToString(pair.getPublic().getEncoded(), android.util.Base64.NO_WRAP))
                .putString(alias + "_private", android.util.Base64.encodeToString(pair.getPrivate().getEncoded(), android.util.Base64.NO_WRAP))
                .commit();
        return pair;
    }

    public synchronized void deleteKeyPair(String alias) {
        preferences.edit().remove(alias + "_public").remove(alias + "_private").commit();
    }

    private byte[] read(String name) {
        return android.util.Base64.decode(preferences.getString(name, ""), android.util.Base64.NO_WRAP);
    }
}
