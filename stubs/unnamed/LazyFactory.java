// Stands in for an R8-merged initializer lambda (kind): kind 2 gets or makes the owner's SavedStateHandlesVM.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0<Object> {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    public final int kind;
    public final Object owner;

    public LazyFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((ViewModelOwner) owner).getViewModelStore().computeIfAbsent(KEY, key -> new SavedHandlesModel());
    }
}
