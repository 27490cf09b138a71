// Stands in for the remote action of the unidentified owner of SuspendLambdaTask: a suspend lambda of the scope.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RemoteAction extends OwnerScopeAction {
    public RemoteAction(Owner owner, CoroutineScope scope, Continuation continuation, int variant) {
        super(owner, scope, continuation, variant);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RemoteAction(owner, (CoroutineScope) value, completion, variant);
    }
}
