/*
 * Holds one shared TypedEntry of kind STRING, built once when the class loads.
 */
package unnamed;

public abstract class EmptyValues {
     public static final TypedEntry EMPTY;

     static {
        ValueKind valueKind = ValueKind.STRING;
        EMPTY = new TypedEntry(valueKind, valueKind, "");
    }
}
