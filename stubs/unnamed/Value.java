// Stands in for a value of Play-services measurement's small script runtime.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface Value {
    /** The undefined value. */
    Value EMPTY = new UndefinedValue();

    Iterator<Value> iterator();

    Boolean asBoolean();

    String asString();

    Double asNumber();

    Value callMethod(String methodName, ScriptScope scope, ArrayList<Value> arguments);

    Value copy();
}
