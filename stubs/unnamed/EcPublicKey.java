// Stands in for org.bouncycastle.crypto.params.ECPublicKeyParameters: the public point Q as a field.
package unnamed;

public final class EcPublicKey extends EcKey {
    public final EcPoint point;

    /**
     * Only normalized here; bcprov also rejects infinite or off-curve points.
     */
    public EcPublicKey(EcPoint point, EcDomain domain) {
        super(false, domain);
        // As in bcprov, the domain validates the point and keeps it normalized.
        this.point = point.normalize();
    }
}
