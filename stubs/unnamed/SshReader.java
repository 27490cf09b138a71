// Stands in for sshj's Buffer as a reader of SSH wire data, with the rest of the data at once.
package unnamed;

import net.schmizz.sshj.common.Buffer;

public abstract class SshReader extends Buffer<SshReader> {
    public SshReader(byte[] data) {
        super(data);
    }

    /** The bytes not read yet. */
    public byte[] readRemaining() {
        byte[] rest = new byte[available()];
        System.arraycopy(array(), rpos(), rest, 0, rest.length);
        rpos(rpos() + rest.length);
        return rest;
    }
}
