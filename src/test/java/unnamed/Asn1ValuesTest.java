/*
 * Round-trips the project's ASN.1 value types through DER, using Bouncy Castle as the reference
 * parser and encoder. The string types must write their own universal tag and read back as the
 * matching bcprov string. The structures must omit optional fields that are left null and parse
 * back field by field. A PFX with and without MAC data must survive encode and parse, and a
 * malformed PFX sequence must be refused.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1BMPString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1VideotexString;
import org.bouncycastle.asn1.ASN1VisibleString;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class Asn1ValuesTest {
    /**
     * The standard SHA-256 algorithm OID. It serves only as a recognisable identifier inside the
     * structures.
     */
    private static final ASN1ObjectIdentifier SHA256 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1");

    @Test
    public void stringValuesEncodeWithTheirTagsAndReadBack() throws Exception {
        // A BMPString stores each char as two big-endian bytes. The six chars give 12 content
        // bytes, so the header is tag 1e and length 0c.
        BmpStringValue bmp = new BmpStringValue("Fé€ile");
        byte[] der = bmp.getEncoded();
        assertEquals("1e0c", Hex.toHexString(der, 0, 2));
        assertEquals("Fé€ile", ((ASN1BMPString) ASN1Primitive.fromByteArray(der)).getString());
        // The two-byte header is stripped, so the byte constructor gets the bare content and must
        // build an equal value.
        byte[] content = java.util.Arrays.copyOfRange(der, 2, der.length);
        assertEquals(bmp, new BmpStringValue(content));
        try {
            // Three bytes cannot be split into two-byte chars, so the constructor refuses them.
            new BmpStringValue(new byte[] {0, 65, 0});
            fail();
        } catch (IllegalArgumentException expected) {
        }

        byte[] videotex = new VideotexStringValue("abc".getBytes()).getEncoded();
        // Tag 15 (VideotexString), length 03, then the ASCII bytes 61 62 63 of "abc".
        assertEquals("1503616263", Hex.toHexString(videotex));
        // Each type declares the tag that it writes.
        assertEquals(videotex[0], VideotexStringValue.TAG.kind);
        assertEquals("abc", ((ASN1VideotexString) ASN1Primitive.fromByteArray(videotex)).getString());

        VisibleStringValue visible = new VisibleStringValue("xyz".getBytes());
        // Tag 1a (VisibleString), length 03, then 78 79 7a for "xyz".
        assertEquals("1a0378797a", Hex.toHexString(visible.getEncoded()));
        assertEquals(visible.getEncoded()[0], VisibleStringValue.TYPE.kind);
        assertEquals("xyz", ((ASN1VisibleString) ASN1Primitive.fromByteArray(visible.getEncoded())).getString());
        assertEquals("xyz", visible.getString());
        // Inside a bcprov sequence the value keeps its tag.
        assertEquals("30051a0378797a", Hex.toHexString(new DERSequence(visible).getEncoded()));
    }

    @Test
    public void structuresEncodeAndParseBack() throws Exception {
        AlgorithmSequence alg = new AlgorithmSequence();
        alg.algorithm = SHA256;
        alg.parameters = new DEROctetString(new byte[] {1, 2});
        // A round trip must keep both the OID and the parameters object.
        AlgorithmSequence algBack = AlgorithmSequence.getInstance(ASN1Sequence.getInstance(alg.getEncoded()));
        assertEquals(SHA256, algBack.algorithm);
        assertEquals(alg.parameters, algBack.parameters);

        DigestInfoHolder digest = new DigestInfoHolder();
        digest.algorithm = new AlgorithmIdentifier(SHA256);
        // With parameters still null, only the algorithm is written and the sequence has one
        // element.
        assertEquals(1, ASN1Sequence.getInstance(digest.getEncoded()).size());
        // ParamsBlock is built from an explicit [0] tag, and after parsing its value is the inner
        // INTEGER 7.
        digest.parameters = ParamsBlock.getInstance(new DERTaggedObject(true, 0, new ASN1Integer(7)));
        DigestInfoHolder digestBack = DigestInfoHolder.getInstance(ASN1Sequence.getInstance(digest.getEncoded()));
        assertEquals(SHA256, digestBack.algorithm.getAlgorithm());
        assertEquals(new ASN1Integer(7), digestBack.parameters.value);

        // The first argument 0 leaves L out, giving two elements, and getL returns null. With 160,
        // L is written and reads back as 160.
        DHParameter two = new DHParameter(0, BigInteger.valueOf(23), BigInteger.valueOf(5));
        assertEquals(2, ASN1Sequence.getInstance(two.getEncoded()).size());
        assertNull(DHParameter.getInstance(ASN1Sequence.getInstance(two.getEncoded())).getL());
        DHParameter three = DHParameter.getInstance(ASN1Sequence.getInstance(new DHParameter(160, BigInteger.valueOf(23), BigInteger.valueOf(5)).getEncoded()));
        assertEquals(BigInteger.valueOf(23), three.p.getValue());
        assertEquals(BigInteger.valueOf(160), three.getL());

        IntegerHolder holder = new IntegerHolder();
        holder.value = new ASN1Integer(9);
        // IntegerHolder encodes as its bare INTEGER, with no enclosing sequence.
        assertArrayEquals(new ASN1Integer(9).getEncoded(), holder.getEncoded());

        IntegerSequence field = new IntegerSequence();
        field.first = 163;
        field.second = 7;
        // With only first and second set, the encoding is a flat sequence of two INTEGERs. Setting
        // third and fourth turns element 1 into a nested sequence, and fourth (3) ends up at index
        // 2 of it.
        assertEquals(new DERSequence(new ASN1Integer(163), new ASN1Integer(7)), field.toASN1Primitive());
        field.third = 6;
        field.fourth = 3;
        ASN1Sequence inner = ASN1Sequence.getInstance(ASN1Sequence.getInstance(field.getEncoded()).getObjectAt(1));
        assertEquals(new ASN1Integer(3), inner.getObjectAt(2));

        byte[] seed = {5, 6, 7};
        // The seed is encoded as a BIT STRING followed by the counter as an INTEGER. A null seed
        // is refused at construction.
        assertEquals(new DERSequence(new DERBitString(seed), new ASN1Integer(42)), new ValidationParams(seed, 42).toASN1Primitive());
        try {
            new ValidationParams(null, 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        ASN1TaggedObject tagged = new DERTaggedObject(true, 0, new ASN1Integer(1));
        // A tagged input comes out under tag 2, while a plain sequence comes out under tag 1.
        assertEquals(2, ((ASN1TaggedObject) new TaggedWrapper(tagged).toASN1Primitive()).getTagNo());
        assertEquals(1, ((ASN1TaggedObject) new TaggedWrapper(new DERSequence()).toASN1Primitive()).getTagNo());

        BerOctetContent octets = new BerOctetContent();
        // With no content the encoding is an empty SEQUENCE (30 00). After setting it, the OCTET
        // STRING 04 01 09 sits inside 30 03.
        assertEquals("3000", Hex.toHexString(octets.getEncoded()));
        octets.content = new DEROctetString(new byte[] {9});
        assertEquals("3003040109", Hex.toHexString(octets.getEncoded()));

        // extras is null here, so it is left out and parses back as null. Once set, the SET is
        // written and read back.
        TaggedSequence bag = new TaggedSequence(SHA256, new DEROctetString(new byte[] {4}), null);
        TaggedSequence bagBack = TaggedSequence.parse(ASN1Primitive.fromByteArray(bag.getEncoded()));
        assertEquals(SHA256, bagBack.identifier);
        assertEquals(new DEROctetString(new byte[] {4}), bagBack.value);
        assertNull(bagBack.extras);
        bag.extras = new DERSet(new ASN1Integer(3));
        assertEquals(new DERSet(new ASN1Integer(3)), TaggedSequence.parse(ASN1Primitive.fromByteArray(bag.getEncoded())).extras);
    }

    @Test
    public void pfxEncodesAndParsesBack() throws Exception {
        PfxPdu pfx = new PfxPdu();
        pfx.authSafe = new ContentInfo(PKCSObjectIdentifiers.data, new DEROctetString(new byte[] {1}));
        MacInfo mac = new MacInfo();
        mac.digestInfo = new DigestEntry();
        mac.digestInfo.algorithm = new AlgorithmIdentifier(SHA256);
        mac.digestInfo.digest = new byte[] {3, 4};
        mac.salt = new byte[] {8};
        mac.iterations = BigInteger.valueOf(2048);
        pfx.macData = mac;

        PfxPdu back = PfxPdu.getInstance(ASN1Primitive.fromByteArray(pfx.getEncoded()));
        assertEquals(PKCSObjectIdentifiers.data, back.authSafe.getContentType());
        assertArrayEquals(new byte[] {3, 4}, back.macData.digestInfo.digest);
        assertArrayEquals(new byte[] {8}, back.macData.salt);
        assertEquals(BigInteger.valueOf(2048), back.macData.iterations);

        pfx.macData = null;
        // A null macData is omitted from the encoding and parses back as null.
        assertTrue(PfxPdu.getInstance(ASN1Primitive.fromByteArray(pfx.getEncoded())).macData == null);
        try {
            // A sequence whose leading version INTEGER is 2 must fail with
            // IllegalArgumentException, not parse.
            PfxPdu.getInstance(new DERSequence(new ASN1Integer(2), pfx.authSafe));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
