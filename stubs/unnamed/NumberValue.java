// Stands in for a number value of Play-services measurement's small script runtime.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements Value {
    public final double number;

    public NumberValue(double number) {
        this.number = number;
    }

    @Override
    public Iterator<Value> iterator() {
        return null;
    }

    @Override
    public Boolean asBoolean() {
        return !Double.isNaN(number) && number != 0;
    }

    @Override
    public String asString() {
        return number == Math.rint(number) && !Double.isInfinite(number) ? Long.toString((long) number) : Double.toString(number);
    }

    @Override
    public Double asNumber() {
        return number;
    }

    @Override
    public Value callMethod(String methodName, ScriptScope scope, ArrayList<Value> arguments) {
        throw new IllegalArgumentException(asString() + "." + methodName + " is not a function.");
    }

    @Override
    public Value copy() {
        return new NumberValue(number);
    }
}
