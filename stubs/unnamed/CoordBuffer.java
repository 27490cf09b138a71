// Stands in for org.bouncycastle.math.ec.rfc8032.Ed25519.PointAffine (private in bcprov): affine x and y in X25519Field limbs.
package unnamed;

import org.bouncycastle.math.ec.rfc7748.X25519Field;

public final class CoordBuffer {
    public final int kind;
    public final int[] x = X25519Field.create();
    public final int[] y = X25519Field.create();

    public CoordBuffer(int kind) {
        this.kind = kind;
    }
}
