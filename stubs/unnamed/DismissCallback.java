// Stands in for the unidentified library callback that ViewDismisser calls before it removes its view.
package unnamed;

public interface DismissCallback {
    void onDismiss();
}
