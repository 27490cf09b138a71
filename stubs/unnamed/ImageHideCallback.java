// Stands in for a view callback that hides an image view.
package unnamed;

public interface ImageHideCallback {
    void hideImage();
}
