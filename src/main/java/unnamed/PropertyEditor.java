/*
 * Interface for setting a named string property or removing it by name.
 */
package unnamed;

public interface PropertyEditor {
    void setProperty(final String name, final String value);

    void remove(final String name);
}
