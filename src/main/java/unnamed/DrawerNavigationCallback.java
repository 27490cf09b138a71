package unnamed;

/**
 * Callbacks of the drawer to its host: the current directory, a folder chosen or opened, closing the drawer, and
 * the observer of the current directory.
 */
public interface DrawerNavigationCallback
{
    ContentUri getCurrentDirectory();

    void onFolderSelected(final ContentUri folder);

    void onFolderOpened(final ContentUri folder);

    void closeDrawer();

    void onPrepareNavigation(final LifecycleOwner host, final NavigationController controller);
}
