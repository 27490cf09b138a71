package unnamed;

public abstract class ChannelCloser {
    /** Closes, rethrowing a failure unchecked. */
    public static void close(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Throwable e) {
            throw ChannelCloser.<RuntimeException>sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
