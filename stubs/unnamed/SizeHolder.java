// Stands in for coil's Size: a width and a height.
package unnamed;

public final class SizeHolder {
    public final Object width;
    public final Object height;

    public SizeHolder(Object width, Object height) {
        this.width = width;
        this.height = height;
    }
}
