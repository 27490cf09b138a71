package unnamed;

/**
 * Process-wide shared instances, created once when the class first loads.
 */
public abstract class SharedPools
{
    public static final ThreadPool pool;
    public static final Lock3 lock;

    static
    {
        lock = new Lock3();
        pool = new ThreadPool(4);
    }
}
