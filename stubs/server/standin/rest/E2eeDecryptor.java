/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the server side
 * of the end-to-end encryption that the SncE2EEClient stand-in (stubs/java) does on the client.
 */
package standin.rest;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Holds the RSA key pair made when the server starts and decrypts what clients encrypted with
 * its public key: RSA/ECB/OAEPPadding (SHA-256, MGF1 SHA-256) over
 * "randomNo:base64(secret)[:base64(secret)]", sent as Base64.
 */
final class E2eeDecryptor {

    private static final String SEPARATOR = ":";
    private final KeyPair mKeyPair;

    E2eeDecryptor() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        mKeyPair = generator.generateKeyPair();
    }

    String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(mKeyPair.getPublic().getEncoded());
    }

    /**
     * The secrets, or null when decryption fails or the random number is not the expected one.
     */
    List<String> decrypt(String encrypted, String expectedRandomNo) {
        if (encrypted == null || expectedRandomNo == null) {
            return null;
        }
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.DECRYPT_MODE, mKeyPair.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1",
                    MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
        String[] parts = plain.split(SEPARATOR, -1);
        if (parts.length < 2 || !parts[0].equals(expectedRandomNo)) {
            return null;
        }
        List<String> secrets = new ArrayList<>();
        try {
            for (int i = 1; i < parts.length; i++) {
                secrets.add(new String(Base64.getDecoder().decode(parts[i]), StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return secrets;
    }
}
