// Stands in for Firebase Crashlytics' metadata write task: writes nothing.
package unnamed;

public final class KeyTask implements Runnable {
    public final int kind;
    public final KeyHolder metadata;

    public KeyTask(int kind, KeyHolder metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public void run() {
    }
}
