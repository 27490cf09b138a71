/*
 * A coroutine body that dispatches on kind to one of four await functions, each casting the
 * fragment to the screen type that function expects. create copies the fragment and kind for each
 * new start, and call runs the chosen function with this object as its continuation.
 */
package unnamed;

import com.mengniu.files.filejob.FileJobErrorDialogFragment;
import com.mengniu.files.storage.EditFtpServerFragment;
import com.mengniu.files.storage.EditSmbServerFragment;
import com.mengniu.files.storage.EditWebDavServerFragment;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that applies a screen's view-model state while its view lives (CoroutineWorker.kt): kind 1 the FTP,
 * 2 the SMB, 3 the WebDAV server edit screen, 4 the file job error dialog.
 */
public final class FragmentTask extends SuspendCallLambda {
    public final Object fragment;
    public final int kind;

    public FragmentTask(Object fragment, Continuation completion, int kind) {
        super(completion);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh instance with the same fragment and kind; the value argument is
        // not read.
        return new FragmentTask(fragment, completion, kind);
    }

    @Override
    protected Object call() {
        // Any kind other than 1, 2 or 3 takes the default branch. The fragment must then be a
        // FileJobErrorDialogFragment, or the cast throws ClassCastException.
        switch (kind) {
            case 1:
                return CoroutineWorkerKt.awaitFtpServerState((EditFtpServerFragment) fragment, this);
            case 2:
                return CoroutineWorkerKt.awaitSmbServerState((EditSmbServerFragment) fragment, this);
            case 3:
                return CoroutineWorkerKt.awaitWebDavServerState((EditWebDavServerFragment) fragment, this);
            default:
                return CoroutineWorkerKt.awaitErrorDialogState((FileJobErrorDialogFragment) fragment, this);
        }
    }
}
