// Stands in for org.bouncycastle.asn1.bc.BCObjectIdentifiers: the four NTRU key OIDs of the key factory.
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

public interface ObjectIdentifiers {
    ASN1ObjectIdentifier firstKeyOid = BCObjectIdentifiers.ntruhps2048509;
    ASN1ObjectIdentifier secondKeyOid = BCObjectIdentifiers.ntruhps2048677;
    ASN1ObjectIdentifier thirdKeyOid = BCObjectIdentifiers.ntruhps4096821;
    ASN1ObjectIdentifier fourthKeyOid = BCObjectIdentifiers.ntruhrss701;
}
