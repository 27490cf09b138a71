package unnamed;

/**
 * Callbacks to read, open, set and refresh the current path.
 */
public interface DrawerNavigationCallback
{
    ContentUri currentPath();

    void openPath(final ContentUri p0);

    void setPath(final ContentUri p0);

    void refresh();

    void attach(final NavigationHost p0, final NavigationController p1);
}
