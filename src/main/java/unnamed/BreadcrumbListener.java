package unnamed;

/**
 * Receives the actions of the path bar; the file list implements it.
 */
public interface BreadcrumbListener {
    /** A segment of the path bar was tapped: show that folder. */
    void navigateTo(ContentUri path);
}
