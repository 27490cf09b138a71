/*
 * Kotlin Function0 whose invoke returns the receiver's simple class name. The receiver, owner,
 * name, signature and flags are passed unchanged to BaseWrapper, and asHandle returns the wrapper
 * itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClassNameWrapper extends BaseWrapper implements Function0 {
    @Override
    public final Object invoke() {
        return receiver.getClass().getSimpleName();
    }

    @Override
    public final ClassHandle asHandle() {
        ClassReferenceHelper.factory.getClass();
        return this;
    }

    public ClassNameWrapper(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
