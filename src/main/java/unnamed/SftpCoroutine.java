/*
 * Runs one of two collectors for the SFTP server edit screen as a suspend lambda, picked by mode.
 * mode 0 forwards every ServerConnectState to the fragment. Any other mode writes key load results
 * into the private key field and then resets the load state. label stops the body from starting a
 * second collection when the coroutine resumes.
 */
package unnamed;

import com.mengniu.files.storage.EditSftpServerFragment;
import com.mengniu.files.storage.ServerConnectState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutines of the SFTP server edit screen while its view lives: mode 0 applies every connection-test state of
 * the view model, mode 1 puts a loaded private key file in the form (or its error on the key field).
 */
public final class SftpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditSftpServerFragment fragment;
    public final int mode;
    public int label;

    public SftpCoroutine(EditSftpServerFragment fragment, Continuation completion, int mode) {
        super(2, completion);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh instance, so its label begins at 0.
        return new SftpCoroutine(fragment, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SftpCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume value is thrown before any collecting starts.
        ResultKt.throwOnFailure(result);
        // When collect finishes and resumes this object, label is already 1, so the coroutine ends
        // with Unit instead of collecting again.
        if (label != 0) {
            return Unit.INSTANCE;
        }
        // label is set before collect, which may suspend; the check above relies on it.
        label = 1;
        if (mode == 0) {
            // A state flow never completes: this stays suspended until the view's scope is cancelled.
            return fragment.viewModel.stateFlow.collect((state, continuation) -> {
                fragment.onServerState((ServerConnectState) state);
                return Unit.INSTANCE;
            }, this);
        }
        // Any mode other than 0 takes this branch.
        return fragment.viewModel.loadState.collect((state, continuation) -> {
            if (state instanceof SuccessResult) {
                fragment.privateKeyEdit.setText((String) ((SuccessResult) state).value);
            } else if (state instanceof ActionFailedResult) {
                fragment.privateKeyEdit.setError(((ActionFailedResult) state).error.toString());
            }
            // Only a success or a failure resets loadState; other states leave it unchanged.
            if (state instanceof SuccessResult || state instanceof ActionFailedResult) {
                // The load is ready for another file.
                fragment.viewModel.loadState.setValue(new ErrorResult());
            }
            return Unit.INSTANCE;
        }, this);
    }
}
