/*
 * Suspend lambda with two variants that launches work in a given coroutine scope: variant 0
 * launches one RemoteAction, and any other variant launches two LocalAction coroutines tagged 0
 * and 1. invoke asks create for a fresh copy bound to the scope and runs its body at once. The
 * body returns Unit right after launching, without waiting for the launched coroutines.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Owner owner;
    public Object scope;
    public final int variant;

    public SuspendLambdaTask(Owner owner, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches do the same; the variant matters only through create and invokeSuspend.
        switch (i) {
            case 0:
                ((SuspendLambdaTask) create(continuation, scope)).invokeSuspend(obj3);
                return obj3;
            default:
                ((SuspendLambdaTask) create(continuation, scope)).invokeSuspend(obj3);
                return obj3;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.variant;
        Owner owner = this.owner;
        // Copies carry the owner and a variant of 0 or 1, so any non-zero variant becomes 1. The
        // scope argument is stored for invokeSuspend to cast.
        switch (i) {
            case 0:
                SuspendLambdaTask suspendLambdaTask = new SuspendLambdaTask(owner, continuation, 0);
                suspendLambdaTask.scope = obj;
                return suspendLambdaTask;
            default:
                SuspendLambdaTask suspendLambdaTask2 = new SuspendLambdaTask(owner, continuation, 1);
                suspendLambdaTask2.scope = obj;
                return suspendLambdaTask2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Object obj2 = Unit.INSTANCE;
        Owner owner = this.owner;
        // Set by create; a task built directly by the constructor has no scope here.
        CoroutineScope scope = (CoroutineScope) this.scope;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                CoroutineLauncher.launch(scope, null, null, new RemoteAction(owner, scope, null, 2), 3);
                return obj2;
            default:
                ResultUtils.throwOnFailure(obj);
                CoroutineLauncher.launch(scope, null, null, new LocalAction(owner, scope, null, 0), 3);
                CoroutineLauncher.launch(scope, null, null, new LocalAction(owner, scope, null, 1), 3);
                return obj2;
        }
    }
}
