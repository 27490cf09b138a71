// Stands in for BouncyCastle's X.500 name types (RDN, AttributeTypeAndValue, ASN.1 values, NIST digest OIDs, Hex) as SharedUtils' IETFUtils part calls them.
package unnamed

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.ASN1String
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.x500.AttributeTypeAndValue
import org.bouncycastle.asn1.x500.RDN
import org.bouncycastle.util.encoders.Hex
import org.bouncycastle.util.encoders.HexEncoder

/** The set of attribute-value pairs the name is encoded as. */
val RDN.valueSet: ASN1Set get() = toASN1Primitive() as ASN1Set

val ASN1Set.elements: Array<ASN1Encodable> get() = toArray()

fun RDN.attributes(): Array<AttributeTypeAndValue> = typesAndValues

/** RDN.getFirst(), null for an empty name (its type stays the platform one, as the Java call's). */
fun RDN.firstAttribute() = first

fun ASN1ObjectIdentifier.sameAs(other: ASN1ObjectIdentifier): Boolean = this == other

fun ASN1ObjectIdentifier.identifier(): String = id

fun ASN1Encodable.primitive(): ASN1Primitive = toASN1Primitive()

/** The DER encoding, as IETFUtils writes a non-string value. */
fun ASN1Primitive.encoded(): ByteArray = getEncoded(ASN1Encoding.DER)

fun ASN1String.text(): String = string

object DigestOids {
    @JvmField val SHA256: ASN1ObjectIdentifier = NISTObjectIdentifiers.id_sha256
    @JvmField val SHA512: ASN1ObjectIdentifier = NISTObjectIdentifiers.id_sha512
    @JvmField val SHAKE128: ASN1ObjectIdentifier = NISTObjectIdentifiers.id_shake128
    @JvmField val SHAKE256: ASN1ObjectIdentifier = NISTObjectIdentifiers.id_shake256
}

object HexCodec {
    @JvmField val encoder = HexEncoder()

    @JvmStatic
    fun encode(data: ByteArray, off: Int, length: Int): String = Hex.toHexString(data, off, length)

    /** Decodes the [length] hex digits that follow the leading '#' of [str]. */
    @JvmStatic
    fun decode(length: Int, str: String): ByteArray = Hex.decodeStrict(str, 1, length)
}
