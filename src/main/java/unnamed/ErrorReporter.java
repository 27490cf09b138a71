package unnamed;

import java8.nio.file.ProviderMismatchException;

public abstract class ErrorReporter {
    public static void throwProviderMismatch(Object path) {
        throw new ProviderMismatchException(String.valueOf(path));
    }
}
