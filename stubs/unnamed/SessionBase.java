// Stands in for the unidentified library base of SessionHolder and SessionHolder2: release() is the hook its owner calls when done.
package unnamed;

public class SessionBase {
    public void release() {
    }
}
