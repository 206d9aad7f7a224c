/*
 * Stand-in for the licence library's obfuscator: a(value) gives a one-way SHA-256 digest of the
 * value in hex, which a stored key can be compared with; nothing turns it back.
 */
package com.android.vending.licensing;

import java.security.MessageDigest;

public class Obfuscator {
    public String a(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
