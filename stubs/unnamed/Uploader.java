// Stands in for datatransport's uploader; uploads nothing.
package unnamed;

public class Uploader {
}
