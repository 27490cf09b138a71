/*
 * Process-wide holders for one shared ThreadPool and one ReentrantLock, both created once when the
 * class loads.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public abstract class SharedPools
{
    public static final ThreadPool pool;
    public static final ReentrantLock lock;

    static
    {
        lock = new ReentrantLock();
        pool = new ThreadPool(4);
    }
}
