// Stands in for smbj's ServerList: the servers met so far, under a lock.
package unnamed;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class SessionLocks {
    public final int kind;
    public ReentrantLock lock;
    public Map map;

    public SessionLocks(int kind) {
        this.kind = kind;
    }
}
