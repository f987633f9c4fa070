/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sessions the server has opened, kept in memory, and the key pair their secrets are
 * encrypted with.
 */
public final class Sessions {

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Session> mSessions = new ConcurrentHashMap<>();
    private final E2eeDecryptor mDecryptor;

    Sessions(E2eeDecryptor decryptor) {
        mDecryptor = decryptor;
    }

    /**
     * Opens a session for a device with a new id and a new random number (16 random bytes in
     * hex).
     */
    public Session open(String deviceId, boolean demo, long nowMillis) {
        byte[] random = new byte[16];
        mRandom.nextBytes(random);
        StringBuilder randomNo = new StringBuilder();
        for (byte b : random) {
            randomNo.append(String.format("%02x", b));
        }
        Session session = new Session(UUID.randomUUID().toString(), randomNo.toString(), deviceId, demo, nowMillis);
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
     * Ends a session (logout); its id is unknown afterwards.
     */
    public void close(String sessionId) {
        if (sessionId != null) {
            mSessions.remove(sessionId);
        }
    }

    /**
     * The public key handed out by presession: Base64 of the X.509 encoded RSA key.
     */
    public String publicKey() {
        return mDecryptor.publicKeyBase64();
    }

    /**
     * The secrets a client encrypted with SncE2EEClient for this session (one for encryptPIN1,
     * two for encryptPIN2), or null when the text cannot be decrypted or was made with another
     * session's random number.
     */
    public List<String> decryptPins(Session session, String encrypted) {
        return session == null ? null : mDecryptor.decrypt(encrypted, session.getRandomNo());
    }
}
