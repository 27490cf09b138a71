/*
 * Builds one shared, process-wide lookup from license display names to LicenseId values, filled
 * once in the static initializer when the class loads. Each of the fifteen names maps to a
 * distinct id from 0 to 14.
 */
package unnamed;

import java.util.HashMap;

public abstract class LicenseMap {
    /**
     * Raw-typed and publicly mutable, so callers must cast values to LicenseId.
     */
    public static final HashMap licenses;

    static {
        // Initial capacity 4 is below fifteen entries, so the map resizes while filling.
        licenses = new HashMap<>(4);
        licenses.clear();
        // Insertion order does not match id order, and HashMap iteration ignores both.
        licenses.put("Apache Software License 2.0", new LicenseId(0));
        licenses.put("BSD 2-Clause License", new LicenseId(1));
        licenses.put("BSD 3-Clause License", new LicenseId(2));
        licenses.put("ISC License", new LicenseId(10));
        licenses.put("MIT License", new LicenseId(11));
        licenses.put("GNU Lesser General Public License 2.1", new LicenseId(8));
        licenses.put("GNU Lesser General Public License 3", new LicenseId(9));
        licenses.put("Creative Commons Attribution-NoDerivs 3.0 Unported", new LicenseId(4));
        licenses.put("GNU General Public License 3.0", new LicenseId(7));
        licenses.put("GNU General Public License 2.0", new LicenseId(6));
        licenses.put("Mozilla Public License 1.1", new LicenseId(12));
        licenses.put("SIL Open Font License v1.1", new LicenseId(14));
        licenses.put("Mozilla Public License 2.0", new LicenseId(13));
        licenses.put("Creative Commons Attribution 3.0 Unported", new LicenseId(3));
        licenses.put("Eclipse Public License 1.0", new LicenseId(5));
    }
}
