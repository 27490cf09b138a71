// Stands in for Play services' background worker thread.
package unnamed;

public class BackgroundThread extends Thread {
    public BackgroundThread(Runnable runnable) {
        super(runnable);
    }
}
