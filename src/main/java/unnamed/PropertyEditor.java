package unnamed;

/**
 * Sets or removes a string property by name.
 */
public interface PropertyEditor {
    void setProperty(final String p0, final String p1);

    void remove(final String p0);
}
