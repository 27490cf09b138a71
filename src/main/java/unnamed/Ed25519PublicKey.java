/*
 * Holds an Ed25519 public key as an EdwardsPoint. The byte constructors copy 32 bytes and screen
 * the eight 32-bit words of the copy against three word tables from Ed25519Field. Only then do
 * they decode the point with decodeVar, and a screened-out or undecodable encoding ends in
 * ParsingUtil.fail. getEncoded writes the point back into a fresh 32-byte array.
 */
package unnamed;

public final class Ed25519PublicKey extends KeyBase {

    public final EdwardsPoint publicKey;

    public Ed25519PublicKey(byte[] buf) {
        this(checkLength(buf), 0);
    }

    // The length is checked before the key bytes are copied.
    private static byte[] checkLength(byte[] buf) {
        if (buf.length != 32) {
            ParsingUtil.fail("'buf' must have length 32");
            throw null;
        }
        return buf;
    }

    public Ed25519PublicKey(EdwardsPoint publicKey) {
        super(false);
        this.publicKey = publicKey;
    }

    public Ed25519PublicKey(byte[] buf, int off) {
        super(false);
        // Decoding works on a private copy, so later changes to the caller's array cannot affect
        // the decoded key.
        byte[] copy = new byte[32];
        System.arraycopy(buf, off, copy, 0, 32);
        EdwardsPoint publicKeyA = null;
        // The top bit of the last word is masked off. After the loop, orAll is zero only if words
        // 1 to 7 are all zero, and each diff is zero only if those words equal the table's words 1
        // to 7.
        int orAll = ParcelUtil.readInt(28, copy) & 2147483647;
        int[] tableA = Ed25519Field.tableA;
        int diffA = orAll ^ tableA[7];
        int[] tableB = Ed25519Field.tableB;
        int diffB = orAll ^ tableB[7];
        int[] tableQ = Ed25519Field.tableQ;
        int diffQ = orAll ^ tableQ[7];
        for (int j = 6; j > 0; j--) {
            int word = ParcelUtil.readInt(j * 4, copy);
            orAll |= word;
            diffA |= tableA[j] ^ word;
            diffB |= tableB[j] ^ word;
            diffQ |= word ^ tableQ[j];
        }
        // Adding Integer.MIN_VALUE flips the sign bit, so the signed comparisons in the condition
        // below order word 0 as an unsigned value.
        int word0 = ParcelUtil.readInt(0, copy);
        // the encoding is only decoded when it matches none of the excluded values
        if ((orAll != 0 || word0 + Integer.MIN_VALUE > -2147483647) && (diffA != 0 || Integer.MIN_VALUE + word0 < tableA[0] - -2147483647) && (diffB | word0 ^ tableB[0]) != 0 & (diffQ | word0 ^ tableQ[0]) != 0) {
            CoordBuffer p = new CoordBuffer(1);
            if (Ed25519Field.decodeVar(copy, false, p)) {
                int[] arr = new int[20];
                ArrayUtils.packLimbs(0, 0, p.x, arr);
                ArrayUtils.packLimbs(0, 10, p.y, arr);
                publicKeyA = new EdwardsPoint(arr);
            }
        }
        if (publicKeyA != null) {
            this.publicKey = publicKeyA;
            return;
        }
        ParsingUtil.fail("invalid public key");
        throw null;
    }

    public final byte[] getEncoded() {
        byte[] encoded = new byte[32];
        Ed25519Field.encode(this.publicKey, encoded, 0);
        return encoded;
    }
}
