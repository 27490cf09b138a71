// Stands in for the Firebase component role that R8 merged into DispatchAdapter (Component itself is a final class); no member of it is called.
package unnamed;

public interface ComponentRole {
}
