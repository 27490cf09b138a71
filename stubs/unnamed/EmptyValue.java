// Stands in for a library's shared empty value (unidentified) that a supplier hands out.
package unnamed;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
