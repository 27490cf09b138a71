package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine that loads the text editor's file (mode 2, EditorState.kt's loadText): it reads the bytes, takes the
 * chosen charset or detects one, and publishes the decoded text.
 */
public final class StateWatcher extends SuspendLambda implements SuspendInvoker {
    public final EditorState editorState;
    public final int mode;
    public int label;

    public StateWatcher(EditorState editorState, Continuation completion, int mode) {
        super(2, completion);
        this.editorState = editorState;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StateWatcher(editorState, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StateWatcher) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (editorState.loadText(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
