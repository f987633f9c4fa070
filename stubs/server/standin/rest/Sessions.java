/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * The sessions the server has opened, kept in memory, and the RSA key pair, made when the server
 * starts, whose public key clients encrypt their secrets with (SncE2EEClient).
 */
public final class Sessions {

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Session> mSessions = new ConcurrentHashMap<>();
    private final KeyPair mKeyPair;

    Sessions() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        mKeyPair = generator.generateKeyPair();
    }

    /**
     * Opens a session with a new id and a new random number (16 random bytes in hex).
     */
    public Session open() {
        byte[] random = new byte[16];
        mRandom.nextBytes(random);
        StringBuilder randomNo = new StringBuilder();
        for (byte b : random) {
            randomNo.append(String.format("%02x", b));
        }
        Session session = new Session(UUID.randomUUID().toString(), randomNo.toString());
        mSessions.put(session.getId(), session);
        return session;
    }

    /**
     * The session of the id, or null for an unknown (or null) id.
     */
    public Session find(String sessionId) {
        return sessionId == null ? null : mSessions.get(sessionId);
    }

    /**
     * The public key handed out by presession: Base64 of the X.509 encoded RSA key.
     */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(mKeyPair.getPublic().getEncoded());
    }

    /**
     * The secrets a client encrypted with SncE2EEClient for this session (one for encryptPIN1,
     * two for encryptPIN2): RSA/ECB/OAEPPadding (SHA-256) over "randomNo:base64(secret)[:...]",
     * sent as Base64. Null when the text cannot be decrypted or was made with another session's
     * random number.
     */
    public List<String> decryptPins(Session session, String encrypted) {
        if (session == null || encrypted == null) {
            return null;
        }
        String[] parts;
        List<String> secrets = new ArrayList<>();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.DECRYPT_MODE, mKeyPair.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1",
                    MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            parts = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted.trim())),
                    StandardCharsets.UTF_8).split(":", -1);
            for (int i = 1; i < parts.length; i++) {
                secrets.add(new String(Base64.getDecoder().decode(parts[i]), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            return null;
        }
        return parts.length < 2 || !parts[0].equals(session.getRandomNo()) ? null : secrets;
    }
}
