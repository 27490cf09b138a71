// Stands in for datatransport's Encoding: the name of a payload encoding.
package unnamed;

public final class Encoding {
    public final String name;

    /**
     * A null name is accepted; datatransport's Encoding rejects it.
     */
    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
