// Stands in for a local action of the unidentified owner of SuspendLambdaTask: a suspend lambda of the scope.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LocalAction extends OwnerScopeAction {
    public LocalAction(Owner owner, CoroutineScope scope, Continuation continuation, int variant) {
        super(owner, scope, continuation, variant);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LocalAction(owner, (CoroutineScope) value, completion, variant);
    }
}
