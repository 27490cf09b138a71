// Stands in for the unidentified library MD5 digest of FileWithChecksum.
package unnamed;

public class Md5Digest {
}
