// Stands in for androidx.appcompat MenuItemWrapperICS: a platform MenuItem that hands every call to the support item it wraps.
package unnamed;

import android.content.Context;

public class MenuItemWrapper implements android.view.MenuItem {
    public final Context context;
    public final CompatMenuItem item;

    public MenuItemWrapper(Context context, CompatMenuItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public int getItemId() {
        return item.getItemId();
    }

    @Override
    public int getGroupId() {
        return item.getGroupId();
    }

    @Override
    public int getOrder() {
        return item.getOrder();
    }

    /**
     * Setters here return what the wrapped item returns, while androidx's wrapper returns itself,
     * so calls chained on the result reach the support item directly.
     */
    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence title) {
        return item.setTitle(title);
    }

    @Override
    public android.view.MenuItem setTitle(int title) {
        return item.setTitle(title);
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return item.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence title) {
        return item.setTitleCondensed(title);
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return item.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable icon) {
        return item.setIcon(icon);
    }

    @Override
    public android.view.MenuItem setIcon(int iconRes) {
        return item.setIcon(iconRes);
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return item.getIcon();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent intent) {
        return item.setIntent(intent);
    }

    @Override
    public android.content.Intent getIntent() {
        return item.getIntent();
    }

    @Override
    public android.view.MenuItem setShortcut(char numericChar, char alphaChar) {
        return item.setShortcut(numericChar, alphaChar);
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char numericChar) {
        return item.setNumericShortcut(numericChar);
    }

    @Override
    public char getNumericShortcut() {
        return item.getNumericShortcut();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char alphaChar) {
        return item.setAlphabeticShortcut(alphaChar);
    }

    @Override
    public char getAlphabeticShortcut() {
        return item.getAlphabeticShortcut();
    }

    @Override
    public android.view.MenuItem setCheckable(boolean checkable) {
        return item.setCheckable(checkable);
    }

    @Override
    public boolean isCheckable() {
        return item.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean checked) {
        return item.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return item.isChecked();
    }

    @Override
    public android.view.MenuItem setVisible(boolean visible) {
        return item.setVisible(visible);
    }

    @Override
    public boolean isVisible() {
        return item.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean enabled) {
        return item.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return item.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return item.hasSubMenu();
    }

    /**
     * androidx wraps the submenu in a platform SubMenu wrapper, while this returns the item's own
     * submenu unwrapped.
     */
    @Override
    public android.view.SubMenu getSubMenu() {
        return item.getSubMenu();
    }

    /**
     * androidx wraps the listener so that it is called with the wrapper, while here it is passed
     * on unchanged.
     */
    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener menuItemClickListener) {
        return item.setOnMenuItemClickListener(menuItemClickListener);
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return item.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        item.setShowAsAction(actionEnum);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int actionEnum) {
        return item.setShowAsActionFlags(actionEnum);
    }

    @Override
    public android.view.MenuItem setActionView(android.view.View view) {
        return item.setActionView(view);
    }

    @Override
    public android.view.MenuItem setActionView(int resId) {
        return item.setActionView(resId);
    }

    @Override
    public android.view.View getActionView() {
        return item.getActionView();
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider actionProvider) {
        return item.setActionProvider(actionProvider);
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return item.getActionProvider();
    }

    @Override
    public boolean expandActionView() {
        return item.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return item.isActionViewExpanded();
    }

    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener listener) {
        return item.setOnActionExpandListener(listener);
    }
}
