// Stands in for java8.nio.file.attribute.BasicFileAttributeView (the java.nio.file backport): its setTimes.
package unnamed;

public interface FileAttributeSetter {
    void setFileTimes(DateConverter lastModifiedTime, DateConverter lastAccessTime, DateConverter createTime);
}
