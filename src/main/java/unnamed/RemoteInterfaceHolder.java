/*
 * Process-wide singleton whose connector builds its interface only on the first get, through
 * RemoteHolder's synchronized lazy creation.
 */
package unnamed;

/**
 * Holds the remote process's interface provider, connected on first use through ComponentFactory kind 28
 * (Sui when it is available, else the root service).
 */
public final class RemoteInterfaceHolder {
    public static final RemoteInterfaceHolder INSTANCE = new RemoteInterfaceHolder();

    public final RemoteHolder connector = new RemoteHolder(new ComponentFactory(28));
}
