// Stands in for org.bouncycastle.crypto.modes.kgcm.KGCMMultiplier under the member names its callers use (buildTable is init, multiply is multiplyH).
package unnamed;

public interface TableMultiplier {
    void buildTable(long[] h);

    void multiply(long[] z);
}
