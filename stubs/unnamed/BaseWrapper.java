// Stands in for kotlin.jvm.internal.CallableReference: a bound reference to a member of a class.
package unnamed;

public abstract class BaseWrapper implements ClassHandle {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public BaseWrapper(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    /** The reflected callable behind this reference. */
    public abstract ClassHandle asHandle();
}
