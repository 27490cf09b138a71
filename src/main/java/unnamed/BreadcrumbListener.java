package unnamed;

/**
 * Receives the actions of the path bar; the file list implements it.
 */
public interface BreadcrumbListener {
}
