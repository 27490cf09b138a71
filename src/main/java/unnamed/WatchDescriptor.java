/*
 * Watch key that pairs a watched path with its inotify descriptor number. release ends it by
 * invalidating the key and then signalling it.
 */
package unnamed;

/**
 * The watch key of one inotify watch descriptor of a local watch service: the watched path and
 * its descriptor number.
 */
public final class WatchDescriptor extends BaseWatchKey {
    public final ContentUri path;
    public final int wd;

    public WatchDescriptor(AbstractWatchService watcher, ContentUri path, int wd) {
        super(watcher);
        this.path = path;
        this.wd = wd;
    }

    /** The watch was removed: the key turns invalid and is queued so a taker sees it. */
    public void release() {
        // Invalidating before signalling means whoever takes the queued key already sees it as
        // invalid.
        invalidate();
        signal();
    }
}
