// Stands in for the app-icon loader's key: a package name.
package unnamed;

public final class PackageKey {
    public final String packageName;

    public PackageKey(String packageName) {
        this.packageName = packageName;
    }
}
