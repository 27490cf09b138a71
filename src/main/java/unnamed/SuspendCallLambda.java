/*
 * Gives subclasses a ready state machine: invoke makes a fresh copy through create and starts it.
 * invokeSuspend uses label to tell the first run from the resumption after call suspended.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda whose body is one call of a suspend function: it returns Unit once the call has returned, at once
 * or after the call suspended and resumed it.
 */
public abstract class SuspendCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    protected SuspendCallLambda(Continuation completion) {
        super(2, completion);
    }

    /** Calls the suspend function with this as its continuation and returns what it returns. */
    protected abstract Object call();

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendCallLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before call, so the resume that follows a suspension takes case 1
                // instead of calling again.
                label = 1;
                if (call() == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // On resumption the suspend function's outcome arrives as result, and a failure is
                // rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // This class only ever sets label to 1, so any other value ends the coroutine with
                // this error.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
