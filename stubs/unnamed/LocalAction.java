// Stands in for a local action of the unidentified owner of SuspendLambdaTask: a suspend lambda of the scope.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LocalAction extends SuspendLambda implements SuspendInvoker {
    public final Owner owner;
    public final CoroutineScope scope;
    public final int variant;

    public LocalAction(Owner owner, CoroutineScope scope, Continuation continuation, int variant) {
        super(2, continuation);
        this.owner = owner;
        this.scope = scope;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LocalAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LocalAction(owner, (CoroutineScope) value, completion, variant);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
