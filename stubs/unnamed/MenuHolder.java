// Stands in for androidx.appcompat ToolbarActionBar's menu holder: the window callback that gets item clicks.
package unnamed;

public final class MenuHolder {
    public final android.view.Window.Callback callback;

    public MenuHolder(android.view.Window.Callback callback) {
        this.callback = callback;
    }
}
