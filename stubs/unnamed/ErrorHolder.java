// Stands in for kotlin.jvm.internal.Ref.ObjectRef (a mutable holder shared with a lambda), under the name its callers use.
package unnamed;

public final class ErrorHolder {
    public Object stream;
    public Object value;
}
