// Stands in for java8.nio.file.LinkOption (the java.nio.file backport), under the name its callers use.
package unnamed;

public enum PathLinkOption implements PathOpenOption, PathCopyOption {
    NOFOLLOW_LINKS
}
