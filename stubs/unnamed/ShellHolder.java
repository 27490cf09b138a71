// Stands in for libsu's Shell.Builder implementation (BuilderImpl), the default builder MainShell keeps: the flags and
// timeout a new shell is built with.
package unnamed;

public class ShellHolder {
    public int flags;
    public long timeout;
}
