// Stands in for the value of the unidentified expression library of ConstantFunction.
package unnamed;

public class Value {
    public static final Value EMPTY = new Value();
}
