// Stands in for java8.nio.file.AccessDeniedException (the java.nio.file backport; no registry serves it).
package java8.nio.file;

public class AccessDeniedException extends FileSystemException {
    public AccessDeniedException(String file) {
        super(file);
    }

    public AccessDeniedException(String file, String other, String reason) {
        super(file, other, reason);
    }
}
