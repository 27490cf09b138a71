// Stands in for org.bouncycastle.math.ec.rfc8032.Ed25519.PublicPoint (package-private constructor): x and y of an Ed25519 point, 10 limbs each.
package unnamed;

public final class EdwardsPoint {
    public final int[] data;

    public EdwardsPoint(int[] data) {
        this.data = data;
    }
}
