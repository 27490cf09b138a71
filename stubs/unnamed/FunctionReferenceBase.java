// Stands in for kotlin.jvm.internal.FunctionReferenceImpl: a reference to a function of a class.
package unnamed;

public abstract class FunctionReferenceBase {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final String name;
    public final String signature;

    public FunctionReferenceBase(int arity, int flags, Class owner, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
