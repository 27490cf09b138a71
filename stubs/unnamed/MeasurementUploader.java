// Stands in for Play-services measurement's uploader; sends nothing.
package unnamed;

public class MeasurementUploader {
    public void upload() {
    }
}
