/*
 * A Function0 that tests whether a storage's root is reachable. invoke finds the root's provider
 * through FileProviders and calls checkAccess. It returns Unit on success, and on failure the
 * provider's IOException leaves unchanged.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Blocking checks of a FileStoreConfig, told apart by kind. 0: its root can be reached; a failure throws the
 * provider's error.
 */
public final class FileStoreConnector implements Function0 {
    public final FileStoreConfig config;
    public final int kind;

    public FileStoreConnector(FileStoreConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            // checkAccess with no access modes only tests that the root exists and can be reached.
            FileProviders.providerOf(config.root).checkAccess(config.root);
        } catch (IOException e) {
            // The checked IOException is rethrown unchanged past invoke, which declares no
            // exceptions.
            throw FileStoreConnector.<RuntimeException>sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
