// Stands in for Play-services measurement's upload controller; uploads nothing.
package unnamed;

public class UploadController extends MeasurementComponent {
    public MeasurementUploader uploader = new MeasurementUploader();

    public void checkReady() {
    }
}
