/*
 * Plain holder; the RemoteHolder it keeps does the lazy, once-only creation.
 */
package unnamed;

/**
 * Holds the remote file service that a RemoteHolder gets on first use (TransformFunction case 13).
 */
public final class ResourceHolder {
    public final RemoteHolder remote;

    public ResourceHolder(RemoteHolder remote) {
        this.remote = remote;
    }
}
