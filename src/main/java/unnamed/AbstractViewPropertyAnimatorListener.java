package unnamed;

/**
 * Declares nothing of its own; it only extends ViewPropertyAnimatorListenerAdapter.
 */
public abstract class AbstractViewPropertyAnimatorListener extends ViewPropertyAnimatorListenerAdapter {}
