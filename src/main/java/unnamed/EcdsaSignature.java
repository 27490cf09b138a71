package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * ASN.1 sequence of two integers followed by an optional third integer.
 */
public final class EcdsaSignature extends Asn1Object
{
	public Asn1Integer r;
	public Asn1Integer s;
	public Asn1Integer extra;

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
		this.r = new Asn1Integer(r);
		this.s = new Asn1Integer(s);
		
		// A zero extra is stored as absent, so zero and no third integer encode the same way.
		if (extra != 0)
			this.extra = new Asn1Integer(extra);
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
			Asn1Sequence seq = Asn1Sequence.getInstance(obj);
			
			EcdsaSignature sig = new EcdsaSignature();
			
			Enumeration e = seq.getObjects();

			// Fewer than two elements makes nextElement throw NoSuchElementException.
			sig.r = Asn1Integer.getInstance(e.nextElement());
			sig.s = Asn1Integer.getInstance(e.nextElement());
			// The third element is cast directly, so anything other than an Asn1Integer there
			// throws ClassCastException.
			if (e.hasMoreElements())
				sig.extra = (Asn1Integer) e.nextElement();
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
	public final Asn1Primitive toAsn1Primitive() 
	{
		BerSequence seq;
		Asn1EncodableVector v = new Asn1EncodableVector(3);
		v.add(this.r);
		v.add(this.s);
		
		// Element order is always r, then s, then the optional third integer.
		if (this.getExtra() != null)
			v.add(this.extra);

		seq = new BerSequence(v);
		seq.encodedLength = -1;
		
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
