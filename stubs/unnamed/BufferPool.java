// Stands in for an unidentified merged class (kind 27) that the FTP server's configuration keeps; the server does not read it.
package unnamed;

public class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
