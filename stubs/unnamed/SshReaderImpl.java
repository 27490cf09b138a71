// Stands in for sshj's Buffer.PlainBuffer over an array of SSH wire data.
package unnamed;

public final class SshReaderImpl extends SshReader {
    /**
     * readOnly is ignored.
     */
    public SshReaderImpl(boolean readOnly, byte[] data) {
        super(data);
    }
}
