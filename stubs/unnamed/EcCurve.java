// Stands in for org.bouncycastle.math.ec.ECCurve: decodes points, handing on to bcprov.
package unnamed;

import org.bouncycastle.math.ec.ECCurve;

public final class EcCurve {
    public final ECCurve curve;

    public EcCurve(ECCurve curve) {
        this.curve = curve;
    }

    public EcPoint decodePoint(byte[] encoded) {
        return new EcPoint(curve.decodePoint(encoded));
    }

    /** The byte length of one coordinate of a point (the field size in bits, rounded up to bytes). */
    public int getFieldSize() {
        // bcprov's ECCurve.getFieldSize gives bits; this gives bytes.
        return (curve.getFieldSize() + 7) / 8;
    }
}
