// Stands in for the actions of the unidentified owner of SuspendLambdaTask: a suspend lambda of the scope, whose
// kinds (RemoteAction, LocalAction) differ only in the class that create() makes.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class OwnerScopeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Owner owner;
    public final CoroutineScope scope;
    public final int variant;

    public OwnerScopeAction(Owner owner, CoroutineScope scope, Continuation continuation, int variant) {
        super(2, continuation);
        this.owner = owner;
        this.scope = scope;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((OwnerScopeAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
