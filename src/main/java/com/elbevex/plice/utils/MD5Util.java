/*
 * Hashes the UTF-8 bytes of the text and returns the 16 digest bytes as 32 lowercase hex
 * characters.
 */
package com.elbevex.plice.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

    private MD5Util() {
        throw new IllegalStateException();
    }

    /**
     * 32位小写的MD5
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking removes sign extension and %02x pads, so byte -1 becomes ff and byte 10
                // becomes 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
