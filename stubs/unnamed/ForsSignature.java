// Stands in for Bouncy Castle's SLH-DSA SIG_FORS (package-private there): a FORS leaf secret (first) and its authentication path (second).
package unnamed;

public final class ForsSignature {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public ForsSignature(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }
}
