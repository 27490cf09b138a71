/*
 * Runs the held task under this object's lock, then clears it and wakes every thread waiting on
 * this object.
 */
package unnamed;

public final class SyncRunnable implements Runnable
{
    public BindOrUploadRunnable task;
    
    @Override
    public final synchronized void run() {
        this.task.run();
        this.task = null;
        this.notifyAll();
    }
}
