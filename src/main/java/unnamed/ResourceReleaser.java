/*
 * Releasable whose kind selects what release does. Kind 0 closes the FileChannel target and logs
 * an IOException instead of throwing it; any other kind wakes all threads waiting on the target's
 * monitor. The receiver argument is not used.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ResourceReleaser implements Releasable {
    public final int kind;
    public final Object target;

    public ResourceReleaser(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Releasable
    public final void release(Object receiver) {
        switch (this.kind) {
            case 0:
                try {
                    ((FileChannel) this.target).close();
                    return;
                } catch (IOException e) {
                    LogHolder.INSTANCE.log(e);
                    return;
                }
            default:
                Object obj = this.target;
                // notifyAll may only be called while holding the target's monitor, otherwise it
                // throws IllegalMonitorStateException, hence the synchronized block.
                synchronized (obj) {
                    obj.notifyAll();
                }
                return;
        }
    }
}
