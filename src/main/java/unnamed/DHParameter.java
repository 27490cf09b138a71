/*
 * Models an ASN.1 sequence of integers p and g followed by an optional l. The constructor and
 * getInstance fill the three fields, toASN1Primitive writes them back in the same order, and getL
 * exposes l as a BigInteger or null.
 */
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
public final class DHParameter extends ASN1Object
{
	public ASN1Integer p;
	public ASN1Integer g;
	public ASN1Integer l;

	/**
	 * All fields stay null here until getInstance assigns them after parsing.
	 */
	public DHParameter()
	{
		
	}
	
	/**
	 * Creates the sequence; the third integer is left out when l is 0.
	 */
	public DHParameter(
			final int l,
			final BigInteger p,
			final BigInteger g)
	{
		this.p = new ASN1Integer(p);
		this.g = new ASN1Integer(g);
		
		// A zero l is stored as absent, so zero and no third integer encode the same way.
		if (l != 0)
			this.l = new ASN1Integer(l);
		else 
			this.l = null;
	}
	
	/**
	 * Returns the object itself or reads it from a sequence; null for null.
	 */
	public static DHParameter getInstance(final Object obj) 
	{
		if (obj instanceof DHParameter)
			return (DHParameter) obj;

		if (obj != null)
		{
			// ASN1Sequence.getInstance accepts a sequence or its encoding and rejects other
			// objects with an exception.
			ASN1Sequence seq = ASN1Sequence.getInstance(obj);
			
			DHParameter sig = new DHParameter();
			
			Enumeration e = seq.getObjects();

			// Fewer than two elements makes nextElement throw NoSuchElementException.
			sig.p = ASN1Integer.getInstance(e.nextElement());
			sig.g = ASN1Integer.getInstance(e.nextElement());
			// The third element is cast directly, so anything other than an ASN1Integer there
			// throws ClassCastException.
			if (e.hasMoreElements())
				sig.l = (ASN1Integer) e.nextElement();
			else 
				sig.l = null;
			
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
		// A capacity of 3 covers the largest case, with p, g and l all present.
		ASN1EncodableVector v = new ASN1EncodableVector(3);
		v.add(this.p);
		v.add(this.g);
		
		// Element order is always p, then g, then the optional third integer.
		if (this.getL() != null)
			v.add(this.l);

		seq = new BerSequence(v);
		seq.contentsLength = -1;
		
		return seq;
	}
	
	/**
	 * Returns the optional third integer, or null when it is absent
	 */
	public BigInteger getL()
	{
		// A parsed l of value 0 is kept and returned as zero, because only the constructor turns 0
		// into absent.
		if (this.l == null)
			return null;
		return this.l.getValue();
	}
	
}
