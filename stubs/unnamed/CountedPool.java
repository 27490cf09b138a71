// Stands in for the error handler that smbj's SMBEventBus gives its MBassador bus (an R8-merged class with a kind number).
package unnamed;

public final class CountedPool {
    public final int kind;

    public CountedPool(int kind) {
        this.kind = kind;
    }
}
