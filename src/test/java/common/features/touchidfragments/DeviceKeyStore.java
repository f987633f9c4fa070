/*
 * Registers, under the name AndroidKeyStore, an EC KeyPairGenerator and a KeyStore that share the
 * static KEYS map. Generator records each pair it makes under the alias taken from the
 * KeyGenParameterSpec, and Store reads private keys, public-key certificates and aliases back from
 * that map. install must run before code asks for AndroidKeyStore. Entries stay across Generator
 * and Store instances until they are deleted.
 */
package common.features.touchidfragments;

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
 * The device's key store for the Touch ID tests (the host's part: Robolectric has no
 * AndroidKeyStore): a security provider of that name whose EC key pairs, made for an alias of a
 * KeyGenParameterSpec, are kept in memory and read back by alias.
 */
public final class DeviceKeyStore extends Provider {

    /**
     * Keyed by alias: a second pair made for the same alias replaces the first, and a generator
     * never given a spec stores its pair under a null key.
     */
    static final Map<String, KeyPair> KEYS = new HashMap<>();

    private DeviceKeyStore() {
        super("AndroidKeyStore", 1.0, "device key store of the tests");
        // newInstance is overridden so the services build Generator and Store directly; the
        // parameter is ignored.
        putService(new Service(this, "KeyPairGenerator", "EC", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
    }

    public static void install() {
        // Adding the provider only when it is absent keeps repeated calls from registering it
        // twice; addProvider appends it last in preference order.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String mAlias;
        private final KeyPairGenerator mEc;

        public Generator() {
            try {
                // Key generation is handed to the platform's EC generator; if EC is missing, the
                // failure becomes an IllegalStateException.
                mEc = KeyPairGenerator.getInstance("EC");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // Any spec other than KeyGenParameterSpec fails here with a ClassCastException.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            mAlias = spec.getKeystoreAlias();
            mEc.initialize(spec.getAlgorithmParameterSpec(), random);
        }

        @Override
        public void initialize(int keySize, SecureRandom random) {
            // A size-only initialize leaves mAlias as it was, which is null for a new generator.
            mEc.initialize(keySize, random);
        }

        @Override
        public KeyPair generateKeyPair() {
            KeyPair pair = mEc.generateKeyPair();
            // The pair is stored before it is returned, so the Store can read it by alias right
            // away.
            KEYS.put(mAlias, pair);
            return pair;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.containsKey(alias) ? KEYS.get(alias).getPrivate() : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            if (!KEYS.containsKey(alias)) {
                return null;
            }
            PublicKey key = KEYS.get(alias).getPublic();
            // The certificate only wraps the public key: getEncoded returns the key's own
            // encoding, and both verify methods accept any key.
            return new Certificate("X.509") {
                @Override public byte[] getEncoded() { return key.getEncoded(); }
                @Override public void verify(PublicKey k) { }
                @Override public void verify(PublicKey k, String provider) { }
                @Override public String toString() { return "device key " + alias; }
                @Override public PublicKey getPublicKey() { return key; }
            };
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * The set, store and load methods do nothing; engineDeleteEntry is the only Store method
         * that changes KEYS.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Every alias counts as a key entry and none as a certificate entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
