// Stands in for smbj-rpc's share-enumeration resume handle: a mutable long.
package unnamed;

public final class ResumeHandle {
    public long value;
}
