// Stands in for the menu item that a hovered submenu entry posts with (androidx.appcompat MenuItemImpl).
package unnamed;

public interface MenuPayload {
}
