/*
 * Pairs a file request with its MD5 digest; both are fixed at construction.
 */
package unnamed;

public final class FileWithChecksum {
    public final Md5Digest checksum;
    public final FileRequest request;

    public FileWithChecksum(FileRequest fileRequest, Md5Digest md5Digest) {
        this.request = fileRequest;
        this.checksum = md5Digest;
    }
}
