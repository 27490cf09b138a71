/*
 * Coroutine and storage helpers: launch and async wrappers that fill in kotlinx defaults,
 * runBlocking bridges for blocking callers, an addSuppressed guard, a test of a path's URI scheme
 * for network storages, and save and remove operations that rewrite the stored list of servers by
 * id.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Shared coroutine helpers merged into one holder.
 */
public abstract class CoroutineLauncher {
    /** kotlinx's launch with its defaults: mask bit 1 leaves the context, bit 2 the start mode at their defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // For example, mask 3 ignores both arguments, giving launch with EmptyCoroutineContext and
        // DEFAULT, while mask 0 passes the given context and start.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /** kotlinx's scope.async(start = start, block = block), the context left at its default. */
    public static Deferred launch(CoroutineScope scope, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, start, block);
    }

    /** kotlinx's runBlocking over a block that does not suspend: runs it on an event loop of this thread. */
    public static Object runBlocking(kotlin.jvm.functions.Function0 block) throws InterruptedException {
        // The lambda ignores its scope and continuation and calls the block directly, so the
        // block's result becomes runBlocking's result and its exception propagates out.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke());
    }

    /** kotlinx's runBlocking(context, block): runs the block on an event loop of this thread, dispatched by the context. */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
        // itself, so identity is checked first.
        if (throwable != suppressed) {
            throwable.addSuppressed(suppressed);
        }
    }

    /** Whether a path lies on a network storage (SMB, FTP, SFTP or WebDAV), by its URI scheme. */
    public static boolean isNetworkUri(ContentUri path) {
        String scheme = path.toUri().getScheme();
        // Schemes are compared case-sensitively, so only lowercase ones match; a URI without a
        // scheme gives null, which matches nothing.
        return java.util.Arrays.asList("smb", "ftp", "ftps", "ftpes", "sftp", "dav", "davs").contains(scheme);
    }

    /** Saves the server among the storages, in place of the saved one with its id, else at the end. */
    public static void saveServer(com.mengniu.files.storage.ServerStorage server) {
        // Works on a copy of the current list, which setStorages then takes in place of the stored
        // one.
        java.util.List<com.mengniu.files.storage.Storage> storages = new java.util.ArrayList<>(
                (java.util.List<com.mengniu.files.storage.Storage>) StorageRegistry.STORAGES.currentValue());
        int index = -1;
        // The loop does not stop at a match, so if several saved servers share the id, only the
        // last is replaced.
        for (int i = 0; i < storages.size(); i++) {
            com.mengniu.files.storage.Storage storage = storages.get(i);
            if (storage instanceof com.mengniu.files.storage.ServerStorage
                    && ((com.mengniu.files.storage.ServerStorage) storage).id == server.id) {
                index = i;
            }
        }
        if (index != -1) {
            storages.set(index, server);
        } else {
            // A server whose id is not saved yet is appended after all existing storages.
            storages.add(server);
        }
        try {
            StorageRegistry.setStorages(storages);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Removes the saved server with the server's id from the storages. */
    public static void removeServer(com.mengniu.files.storage.ServerStorage server) {
        java.util.List<com.mengniu.files.storage.Storage> storages = new java.util.ArrayList<>();
        // Keeps every storage except servers with this id, so all duplicates with the id go; an
        // unknown id leaves the list as it was, and it is still written back.
        for (Object storage : (java.util.List<?>) StorageRegistry.STORAGES.currentValue()) {
            if (!(storage instanceof com.mengniu.files.storage.ServerStorage
                    && ((com.mengniu.files.storage.ServerStorage) storage).id == server.id)) {
                storages.add((com.mengniu.files.storage.Storage) storage);
            }
        }
        try {
            StorageRegistry.setStorages(storages);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
