package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine that fills one recent-files strip: it runs loadFileList (FileListLoader.kt) for the fragment's
 * strip (variant 1 recently added, 0 recent downloads).
 */
public final class FileListLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final TextView emptyView;
    public final LinearLayout container;
    public final int variant;
    public int label;

    public FileListLoader(HomeFragment fragment, TextView emptyView, LinearLayout container, Continuation completion, int variant) {
        super(2, completion);
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.container = container;
        this.variant = variant;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new FileListLoader(fragment, emptyView, container, completion, variant);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FileListLoader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (FileListLoaderKt.loadFileList(fragment, emptyView, container, variant, this) == suspended) {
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
