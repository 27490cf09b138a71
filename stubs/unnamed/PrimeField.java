// Stands in for Bouncy Castle's PrimeField (package-private): a prime field, handed on to org.bouncycastle.math.field.FiniteFields.
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.field.FiniteField;
import org.bouncycastle.math.field.FiniteFields;

public class PrimeField implements FiniteField {
    public final FiniteField field;

    public PrimeField(BigInteger characteristic) {
        this.field = FiniteFields.getPrimeField(characteristic);
    }

    @Override
    public BigInteger getCharacteristic() {
        return field.getCharacteristic();
    }

    @Override
    public int getDimension() {
        return field.getDimension();
    }
}
