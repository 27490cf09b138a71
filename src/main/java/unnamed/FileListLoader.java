/*
 * A coroutine body for one recent-files strip. It keeps the fragment, the empty-state text, the
 * container and the variant, and hands them to loadFileList. create copies these for each new
 * start, and call runs the load with this object as the continuation.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that fills one recent-files strip: it runs loadFileList (FileListLoader.kt) for the fragment's
 * strip (variant 1 recently added, 0 recent downloads).
 */
public final class FileListLoader extends SuspendCallLambda {
    public final HomeFragment fragment;
    public final TextView emptyView;
    public final LinearLayout container;
    public final int variant;

    public FileListLoader(HomeFragment fragment, TextView emptyView, LinearLayout container, Continuation completion, int variant) {
        super(completion);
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
    protected Object call() {
        // The result may be the coroutine suspend marker, in which case the real result arrives
        // later through this continuation.
        return FileListLoaderKt.loadFileList(fragment, emptyView, container, variant, this);
    }
}
