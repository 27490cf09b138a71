// Stands in for the mutable int (commons-lang3 MutableInt) that smbj-rpc's call keeps the received length in.
package unnamed;

public final class LengthHolder {
    public int value;
}
