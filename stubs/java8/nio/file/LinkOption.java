// Stands in for java8.nio.file.LinkOption (the java.nio.file backport).
package java8.nio.file;

public enum LinkOption implements OpenOption, CopyOption {
    NOFOLLOW_LINKS
}
