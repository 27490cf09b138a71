// Stands in for java8.nio.file.FileAlreadyExistsException (the java.nio.file backport; no registry serves it).
package java8.nio.file;

public class FileAlreadyExistsException extends FileSystemException {
    public FileAlreadyExistsException(String file) {
        super(file);
    }

    public FileAlreadyExistsException(String file, String other, String reason) {
        super(file, other, reason);
    }
}
