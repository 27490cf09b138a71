package unnamed;

import com.mengniu.files.viewer.text.TextEditorFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine that runs collectTextEditorState (TextEditorStateCollector.kt) for one of the text editor's state
 * flows, chosen by variant.
 */
public final class TextEditorStateCollector extends SuspendLambda implements SuspendInvoker {
    public final TextEditorFragment fragment;
    public final int variant;
    public int label;

    public TextEditorStateCollector(TextEditorFragment fragment, Continuation completion, int variant) {
        super(2, completion);
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new TextEditorStateCollector(fragment, completion, variant);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TextEditorStateCollector) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (TextEditorStateCollectorKt.collectTextEditorState(fragment, variant, this) == suspended) {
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
