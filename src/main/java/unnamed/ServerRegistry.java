/*
 * Process-wide mutable ArrayList; it is not thread-safe, so every access must hold its lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMB servers registered in this process, each with its authority and password. Users lock the list
 * while they walk it.
 */
public final class ServerRegistry {
    public static final List servers = new ArrayList();
}
