// Stands in for java8.nio.file.StandardOpenOption (the java.nio.file backport).
package java8.nio.file;

public enum StandardOpenOption implements OpenOption {
    READ,
    WRITE,
    APPEND,
    TRUNCATE_EXISTING,
    CREATE,
    CREATE_NEW
}
