/*
 * Enumerates the digest algorithms offered for file checksums; each constant carries its
 * MessageDigest algorithm name, and VALUES wraps the constants in declaration order.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A checksum algorithm shown in the file properties.
 */
public enum ChecksumEntry {
    MD5("MD5"),
    SHA_1("SHA-1"),
    SHA_256("SHA-256");

    public static final EntryList VALUES = new EntryList(values());

    public final String label;

    ChecksumEntry(String label) {
        this.label = label;
    }

    public MessageDigest newDigest() {
        // Each call returns a fresh digest, since a MessageDigest keeps state; a missing algorithm
        // becomes an unchecked IllegalStateException.
        try {
            return MessageDigest.getInstance(label);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
