/*
 * Stand-in for com.sg.phillip.philliptotp.util.Base32String of the vendor TOTP library, which no
 * registry serves. Written from the app's callers: Base32 (RFC 4648 alphabet) encoding and decoding
 * of token secrets and account numbers, and the exception a bad input raises.
 */
package com.sg.phillip.philliptotp.util;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Base32 with the RFC 4648 alphabet. Encoding writes no padding; decoding ignores case, spaces,
 * dashes and trailing '=' padding.
 */
public class Base32String {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private Base32String() {
    }

    public static String encode(byte[] data) {
        StringBuilder result = new StringBuilder((data.length * 8 + 4) / 5);
        int buffer = 0;
        int bitsLeft = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xFF);
            bitsLeft += 8;
            while (bitsLeft >= 5) {
                result.append(ALPHABET.charAt((buffer >> (bitsLeft - 5)) & 0x1F));
                bitsLeft -= 5;
            }
        }
        if (bitsLeft > 0) {
            result.append(ALPHABET.charAt((buffer << (5 - bitsLeft)) & 0x1F));
        }
        return result.toString();
    }

    public static byte[] decode(String encoded) throws DecodingException {
        if (encoded == null) {
            throw new DecodingException("null input");
        }
        String text = encoded.trim().replace(" ", "").replace("-", "").toUpperCase(Locale.US);
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '=') {
            end--;
        }
        text = text.substring(0, end);
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 5 / 8);
        int buffer = 0;
        int bitsLeft = 0;
        for (int i = 0; i < text.length(); i++) {
            int value = ALPHABET.indexOf(text.charAt(i));
            if (value < 0) {
                throw new DecodingException("illegal character: " + text.charAt(i));
            }
            buffer = (buffer << 5) | value;
            bitsLeft += 5;
            if (bitsLeft >= 8) {
                out.write((buffer >> (bitsLeft - 8)) & 0xFF);
                bitsLeft -= 8;
            }
        }
        // Fewer than 8 bits left over are the fill of the last character and are dropped.
        return out.toByteArray();
    }

    /**
     * Thrown when a text is not Base32.
     */
    public static class DecodingException extends Exception {

        public DecodingException(String message) {
            super(message);
        }
    }
}
