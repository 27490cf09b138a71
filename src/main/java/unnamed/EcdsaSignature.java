package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import java.math.BigInteger;
import java.util.Enumeration;

/**
 * ASN.1 sequence of two integers followed by an optional third integer.
 */
public final class EcdsaSignature extends ASN1Object
{
	public ASN1Integer r;
	public ASN1Integer s;
	public ASN1Integer extra;

	public EcdsaSignature()
	{
		
	}
	
	/**
	 * Creates the sequence; the third integer is left out when extra is 0.
	 */
	public EcdsaSignature(
			final int extra,
			final BigInteger r,
			final BigInteger s)
	{
		this.r = new ASN1Integer(r);
		this.s = new ASN1Integer(s);
		
		// A zero extra is stored as absent, so zero and no third integer encode the same way.
		if (extra != 0)
			this.extra = new ASN1Integer(extra);
		else 
			this.extra = null;
	}
	
	/**
	 * Returns the object itself or reads it from a sequence; null for null.
	 */
	public static EcdsaSignature getInstance(final Object obj) 
	{
		if (obj instanceof EcdsaSignature)
			return (EcdsaSignature) obj;

		if (obj != null)
		{
			ASN1Sequence seq = ASN1Sequence.getInstance(obj);
			
			EcdsaSignature sig = new EcdsaSignature();
			
			Enumeration e = seq.getObjects();

			// Fewer than two elements makes nextElement throw NoSuchElementException.
			sig.r = ASN1Integer.getInstance(e.nextElement());
			sig.s = ASN1Integer.getInstance(e.nextElement());
			// The third element is cast directly, so anything other than an ASN1Integer there
			// throws ClassCastException.
			if (e.hasMoreElements())
				sig.extra = (ASN1Integer) e.nextElement();
			else 
				sig.extra = null;
			
			return sig;
		}

		return null;
	}
	
	/**
	 * Returns the ASN.1 sequence
	 */
	@Override
	public final ASN1Primitive toASN1Primitive() 
	{
		BerSequence seq;
		ASN1EncodableVector v = new ASN1EncodableVector(3);
		v.add(this.r);
		v.add(this.s);
		
		// Element order is always r, then s, then the optional third integer.
		if (this.getExtra() != null)
			v.add(this.extra);

		seq = new BerSequence(v);
		seq.contentsLength = -1;
		
		return seq;
	}
	
	/**
	 * Returns the optional third integer, or null when it is absent
	 */
	public BigInteger getExtra()
	{
		if (this.extra == null)
			return null;
		return this.extra.getValue();
	}
	
}
