/*
 * Stand-in for the end-to-end encryption client of the vendor SDK com.sunnic.e2ee, which no
 * registry serves. Written for this app from its callers; it is not the vendor's code.
 *
 * It encrypts passwords and PINs for the server with the public key and the random number of the
 * presession reply (which the REST stand-in, stubs/server, hands out):
 * - the public key is the Base64 text of an X.509 (DER) RSA public key;
 * - the plain text is the random number, then each secret in Base64, joined by ":"
 *   ("<random>:<base64 pin>" for encryptPIN1, "<random>:<base64 old>:<base64 new>" for encryptPIN2),
 *   so the server can tell a reply to its own presession from a replayed one;
 * - it is encrypted with RSA/ECB/OAEPPadding (SHA-256, MGF1 SHA-256) and sent as Base64 text.
 */
package com.sunnic.e2ee.client;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class SncE2EEClient {

    private static final String SEPARATOR = ":";

    /**
     * Encrypts one secret (a password or PIN).
     *
     * @throws Exception when the key is missing or not an RSA public key, or the secret is too
     *                   long for the key
     */
    public String encryptPIN1(String publicKey, String randomNo, String pin) throws Exception {
        return encrypt(publicKey, randomNo + SEPARATOR + encode(pin));
    }

    /**
     * Encrypts two secrets together, e.g. the old and the new password.
     */
    public String encryptPIN2(String publicKey, String randomNo, String firstPin, String secondPin) throws Exception {
        return encrypt(publicKey, randomNo + SEPARATOR + encode(firstPin) + SEPARATOR + encode(secondPin));
    }

    private static String encode(String secret) {
        return Base64.encodeToString(secret.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String encrypt(String publicKey, String plainText) throws Exception {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new IllegalArgumentException("No public key: presession has not been answered");
        }
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
