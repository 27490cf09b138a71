// Stands in for org.bouncycastle.asn1.ASN1UniversalType (package-private constructor in bcprov): the Java class of a universal type.
package unnamed;

public class ASN1UniversalType {
    public final int kind;
    public final Class javaClass;

    public ASN1UniversalType(int kind, Class javaClass) {
        this.kind = kind;
        this.javaClass = javaClass;
    }
}
