/*
 * Registers a security provider named "AndroidKeyStore" that offers two services, a KeyStore and
 * an EC KeyPairGenerator, and both read and write the same static KEYS map. The generator takes
 * its alias and curve from a KeyGenParameterSpec, has another installed EC provider make the real
 * key pair, and files the pair under that alias. The store then answers every lookup from that
 * map. install must run before the app first asks for either service, and uninstall takes the
 * provider out again and empties the map.
 */
package ge.lb.mobilebank.app;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric has no AndroidKeyStore: an in-memory one for tests, holding the EC key pairs that the app makes with
 * KeyPairGenerator.getInstance("EC", "AndroidKeyStore") under the KeyGenParameterSpec's alias, and handing back their
 * private key (getKey) and public key (getCertificate(alias).getPublicKey()).
 */
public final class TestKeyStore extends Provider {

    /**
     * Maps each alias to its key pair and is shared by every Generator and Store instance; their
     * reads and writes lock on the map itself.
     */
    private static final Map<String, KeyPair> KEYS = new HashMap<>();

    private TestKeyStore() {
        super("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests");
        // newInstance is overridden to build the private nested class directly, instead of the
        // default that loads the class by name through reflection.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyPairGenerator", "EC", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Installs an empty store (one per test class: call uninstall after the class). */
    public static void install() {
        KEYS.clear();
        // Removing first matters because Security.addProvider ignores a provider whose name is
        // already installed, so a second install would otherwise keep the earlier instance.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new TestKeyStore());
    }

    public static void uninstall() {
        Security.removeProvider("AndroidKeyStore");
        KEYS.clear();
    }

    private static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private AlgorithmParameterSpec curve;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // Only the spec-based initialize is supported, because the alias that files the pair
            // comes from the KeyGenParameterSpec.
            throw new UnsupportedOperationException("initialize with a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("not a KeyGenParameterSpec");
            }
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            // The spec's algorithm parameters, for example an ECGenParameterSpec naming a curve,
            // are later passed unchanged to the real EC generator.
            curve = ((KeyGenParameterSpec) params).getAlgorithmParameterSpec();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator ec = null;
                // Takes the first provider, in preference order, that offers EC and is not this
                // one; skipping "AndroidKeyStore" keeps the generator from calling back into
                // itself.
                for (Provider provider : Security.getProviders("KeyPairGenerator.EC")) {
                    if (ec == null && !provider.getName().equals("AndroidKeyStore")) {
                        ec = KeyPairGenerator.getInstance("EC", provider);
                    }
                }
                ec.initialize(curve);
                KeyPair pair = ec.generateKeyPair();
                // A pair generated again under the same alias replaces the earlier one, so later
                // lookups see the newest keys.
                synchronized (KEYS) {
                    KEYS.put(alias, pair);
                }
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Stands for the self-signed certificate the key store keeps with a key pair: only its public key. */
    private static final class PublicKeyCertificate extends Certificate {
        private final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        /**
         * Returns the public key's own encoding rather than the DER form of a real certificate.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey key) { }
        @Override public void verify(PublicKey key, String sigProvider) { }
        @Override public String toString() { return "certificate of " + key; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    private static final class Store extends KeyStoreSpi {
        /**
         * Takes the same lock as the generator's put, so a pair stored on another thread is
         * visible here.
         */
        private static KeyPair pair(String alias) {
            synchronized (KEYS) {
                return KEYS.get(alias);
            }
        }

        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = pair(alias);
            return pair == null ? null : pair.getPrivate();
        }
        /**
         * The chain is just the single certificate, and it is null for an unknown alias.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[] {certificate};
        }
        @Override public Certificate engineGetCertificate(String alias) {
            KeyPair pair = pair(alias);
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }
        /**
         * The creation time is not stored, so this reports the moment of the call for any alias it
         * holds.
         */
        @Override public Date engineGetCreationDate(String alias) { return pair(alias) == null ? null : new Date(); }
        /**
         * Entries come only from the Generator, and setting a key or certificate directly is
         * refused.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineDeleteEntry(String alias) {
            synchronized (KEYS) {
                KEYS.remove(alias);
            }
        }
        @Override public Enumeration<String> engineAliases() {
            synchronized (KEYS) {
                // Copies the aliases while holding the lock, so the enumeration stays fixed even
                // if a later put changes the map.
                return Collections.enumeration(new java.util.ArrayList<>(KEYS.keySet()));
            }
        }
        @Override public boolean engineContainsAlias(String alias) { return pair(alias) != null; }
        @Override public int engineSize() {
            synchronized (KEYS) {
                return KEYS.size();
            }
        }
        @Override public boolean engineIsKeyEntry(String alias) { return pair(alias) != null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Storing and loading do nothing because the contents live only in KEYS, which means the
         * KeyStore.load(null) call that must come before any other use succeeds.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
