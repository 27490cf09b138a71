// Stands in for androidx.appcompat ShowableListMenu.
package unnamed;

public interface MenuPopup {
    boolean isShowing();

    void dismiss();
}
