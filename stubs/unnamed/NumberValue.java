// Stands in for a number value of the unidentified expression library of ConstantFunction.
package unnamed;

public class NumberValue extends Value {
    public final double number;

    public NumberValue(double number) {
        this.number = number;
    }
}
