/*
 * Process-wide statics: a serial I/O executor, a lock object and a volatile StateHolder slot that
 * starts null.
 */
package unnamed;

public abstract class Globals {

    public static final SerialExecutor ioExecutor = new SerialExecutor(ExecutorFactory.create());

    public static final Object lock = new Object();
    public static volatile StateHolder instance = null;
}
