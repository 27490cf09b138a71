// Stands in for the unidentified library id of a licence.
package unnamed;

public final class LicenseId {
    public final int id;

    public LicenseId(int id) {
        this.id = id;
    }
}
