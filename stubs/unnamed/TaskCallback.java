// Stands in for Play services' status callback binder: a reply from the service completes the task.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public final class TaskCallback extends Binder {
    private final TaskHolder taskHolder;

    public TaskCallback(TaskHolder taskHolder) {
        this.taskHolder = taskHolder;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        taskHolder.source.setResult(null);
        return true;
    }
}
