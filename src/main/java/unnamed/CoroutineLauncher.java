package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public abstract class CoroutineLauncher {
    /** kotlinx's scope.async(start = start, block = block), the context left at its default. */
    public static Deferred launch(CoroutineScope scope, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, start, block);
    }
}
