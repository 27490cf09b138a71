// Stands in for java8.nio.file.StandardOpenOption (the java.nio.file backport), under the name its callers use.
package unnamed;

public enum StandardOpenOptions implements PathOpenOption {
    READ,
    WRITE,
    APPEND,
    TRUNCATE_EXISTING,
    CREATE,
    CREATE_NEW
}
