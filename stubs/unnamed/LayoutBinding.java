// Stands in for androidx.viewbinding ViewBinding: the marker of generated view bindings.
package unnamed;

public interface LayoutBinding {
}
