package unnamed;

import com.mengniu.files.filejob.FileJobErrorDialogFragment;
import com.mengniu.files.storage.EditFtpServerFragment;
import com.mengniu.files.storage.EditSmbServerFragment;
import com.mengniu.files.storage.EditWebDavServerFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine that applies a screen's view-model state while its view lives (CoroutineWorker.kt): kind 1 the FTP,
 * 2 the SMB, 3 the WebDAV server edit screen, 4 the file job error dialog.
 */
public final class FragmentTask extends SuspendLambda implements SuspendInvoker {
    public final Object fragment;
    public final int kind;
    public int label;

    public FragmentTask(Object fragment, Continuation completion, int kind) {
        super(2, completion);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new FragmentTask(fragment, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FragmentTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome;
                switch (kind) {
                    case 1:
                        outcome = CoroutineWorkerKt.awaitFtpServerState((EditFtpServerFragment) fragment, this);
                        break;
                    case 2:
                        outcome = CoroutineWorkerKt.awaitSmbServerState((EditSmbServerFragment) fragment, this);
                        break;
                    case 3:
                        outcome = CoroutineWorkerKt.awaitWebDavServerState((EditWebDavServerFragment) fragment, this);
                        break;
                    default:
                        outcome = CoroutineWorkerKt.awaitErrorDialogState((FileJobErrorDialogFragment) fragment, this);
                        break;
                }
                if (outcome == suspended) {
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
