package unnamed;

/**
 * Callbacks of the drawer to its host: the current directory, a folder chosen or opened, closing the drawer, and
 * the observer of the current directory.
 */
public interface DrawerNavigationCallback
{
    ContentUri getCurrentDirectory();

    void onFolderSelected(final ContentUri p0);

    void onFolderOpened(final ContentUri p0);

    void closeDrawer();

    void onPrepareNavigation(final LifecycleOwner p0, final NavigationController p1);
}
