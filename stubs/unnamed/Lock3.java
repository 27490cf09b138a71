// Stands in for a library lock shared by the process.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class Lock3 extends ReentrantLock {
}
