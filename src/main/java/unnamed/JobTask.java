/*
 * Lets a job running on a worker thread show a toast by posting it to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A file job that tells the user of its outcome in a toast on the main thread.
 */
public abstract class JobTask extends JobRunner {
    public void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(new DispatchTask(15, this, message));
    }
}
