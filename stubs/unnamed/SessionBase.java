// Stands in for the unidentified library base of SessionHolder and ContentSessionHolder: release() is the hook its owner calls when done.
package unnamed;

public class SessionBase {
    public void release() {
    }
}
