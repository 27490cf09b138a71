// Stands in for kotlin.jvm.internal.FunctionReference bound to a receiver (owner).
package unnamed;

/**
 * Only stores the reference's parts; Kotlin's FunctionReference also extends CallableReference and
 * resolves the reflected function.
 */
public abstract class Binding {
    public final int arity;
    public final Object owner;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final int flags;

    public Binding(int arity, Object owner, Class ownerClass, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
