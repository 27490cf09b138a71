/*
 * Two-valued choice between binary and ASCII data formats.
 */
package unnamed;

public enum DataFormat {
    BINARY,
    ASCII;
}
