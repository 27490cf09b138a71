// Stands in for the unidentified library file request of FileWithChecksum.
package unnamed;

public class FileRequest {
}
