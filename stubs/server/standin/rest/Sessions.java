/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
}
