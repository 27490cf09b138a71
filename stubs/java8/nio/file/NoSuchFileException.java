// Stands in for java8.nio.file.NoSuchFileException (the java.nio.file backport; no registry serves it).
package java8.nio.file;

public class NoSuchFileException extends FileSystemException {
    public NoSuchFileException(String file) {
        super(file);
    }

    public NoSuchFileException(String file, String other, String reason) {
        super(file, other, reason);
    }
}
