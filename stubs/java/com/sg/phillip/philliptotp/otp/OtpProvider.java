/*
 * Stand-in for com.sg.phillip.philliptotp.otp.OtpProvider of the vendor TOTP library, which no
 * registry serves. Written from the app's callers: time-based one-time passwords (RFC 6238,
 * HMAC-SHA1, Base32 secrets), Base32 encoding of the account numbers the token database is keyed
 * by, and encryption of the secrets and codes the app stores.
 */
package com.sg.phillip.philliptotp.otp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.sg.phillip.philliptotp.util.Base32String;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the codes of the digital token.
 * <p>
 * A code is the RFC 6238 TOTP of the token's Base32 secret: HMAC-SHA1 over the number of whole
 * periods since the epoch (8 bytes, big-endian), dynamically truncated to the asked number of
 * digits. The app keeps the secret encrypted (getEncryptedSecretKey) and the account number
 * Base32-encoded (encodeString), and getPhillipOTP takes both in that stored form.
 * <p>
 * Stored values are encrypted with AES-GCM under a random key made once per installation and kept
 * in the app's private preferences; the result is Base64 of the 12-byte IV followed by the
 * ciphertext.
 */
public class OtpProvider {

    private static final int DEFAULT_PERIOD = 30;
    private static final String PREFS_NAME = "philliptotp";
    private static final String PREF_KEY = "storage_key";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static OtpProvider sInstance;

    private final Context mContext;
    private int mPeriod;

    private OtpProvider(Context context, int period) {
        mContext = context;
        mPeriod = period;
    }

    /**
     * The provider with the 30-second period.
     */
    public static OtpProvider getInstance(Context context) {
        return getInstance(context, DEFAULT_PERIOD);
    }

    /**
     * The provider with codes that change every period seconds.
     */
    public static synchronized OtpProvider getInstance(Context context, int period) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sInstance = new OtpProvider(appContext, period);
        } else {
            sInstance.mPeriod = period;
        }
        return sInstance;
    }

    /**
     * The code for the time given in seconds since the epoch.
     *
     * @param encryptedSecretKey the token secret as getEncryptedSecretKey returned it
     * @param encodedAccountNo   the account number as encodeString returned it
     * @param digits             number of digits
     * @param timeSeconds        seconds since the epoch, already corrected by the server offset
     */
    public String getPhillipOTP(String encryptedSecretKey, String encodedAccountNo, int digits, long timeSeconds)
            throws OtpSourceException {
        String accountNo;
        try {
            accountNo = decodeString(encodedAccountNo);
        } catch (Base32String.DecodingException e) {
            throw new OtpSourceException("account number is not encoded", e);
        }
        if (accountNo.trim().isEmpty()) {
            throw new OtpSourceException("no account number");
        }
        String secret = getDecryptedSecretKey(encryptedSecretKey);
        if (secret == null || secret.trim().isEmpty()) {
            throw new OtpSourceException("secret key cannot be read");
        }
        byte[] key;
        try {
            key = Base32String.decode(secret);
        } catch (Base32String.DecodingException e) {
            throw new OtpSourceException("secret key is not Base32", e);
        }
        if (key.length == 0) {
            throw new OtpSourceException("empty secret key");
        }
        return totp(key, timeSeconds / mPeriod, digits);
    }

    /**
     * RFC 4226 HOTP of the counter, which RFC 6238 takes as the period number.
     */
    private static String totp(byte[] key, long counter, int digits) throws OtpSourceException {
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        } catch (GeneralSecurityException e) {
            throw new OtpSourceException("HMAC failed", e);
        }
        int offset = hash[hash.length - 1] & 0x0F;
        int binary = ((hash[offset] & 0x7F) << 24)
                | ((hash[offset + 1] & 0xFF) << 16)
                | ((hash[offset + 2] & 0xFF) << 8)
                | (hash[offset + 3] & 0xFF);
        int modulo = 1;
        for (int i = 0; i < digits; i++) {
            modulo *= 10;
        }
        StringBuilder code = new StringBuilder(Integer.toString(binary % modulo));
        while (code.length() < digits) {
            code.insert(0, '0');
        }
        return code.toString();
    }

    /**
     * Base32 of the UTF-8 bytes of value; the token database is keyed by account numbers in this
     * form.
     */
    public String encodeString(String value) {
        return Base32String.encode(value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The text encodeString was given.
     */
    public String decodeString(String encoded) throws Base32String.DecodingException {
        return new String(Base32String.decode(encoded), StandardCharsets.UTF_8);
    }

    /**
     * Encrypts a value for storage on the device. Each call uses a fresh IV, so the same value
     * gives a different result every time.
     */
    public String getEncryptedSecretKey(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, storageKey(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /**
     * The value getEncryptedSecretKey was given, or null when the text was not made by it on this
     * installation.
     */
    public String getDecryptedSecretKey(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, storageKey(), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The installation's AES key, made on first use.
     */
    private synchronized SecretKeySpec storageKey() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(PREF_KEY, null);
        byte[] key;
        if (stored == null) {
            key = new byte[32];
            new SecureRandom().nextBytes(key);
            prefs.edit().putString(PREF_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(key, "AES");
    }
}
