/*
 * Cache entry whose createdAt is fixed while lastAccess can change, so age and idle time are
 * measured separately.
 */
package unnamed;

/**
 * A cached SMB session with the times (elapsed real time, ms) it was made and last used.
 */
public final class SessionEntry {
    public final SmbSession session;
    public final long createdAt;
    public long lastAccess;

    public SessionEntry(SmbSession session, long createdAt, long lastAccess) {
        this.session = session;
        this.createdAt = createdAt;
        this.lastAccess = lastAccess;
    }
}
