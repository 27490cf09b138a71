/*
 * Lets a menu callback end its action mode through finish.
 */
package unnamed;

/**
 * The action mode a menu callback runs in.
 */
public interface ActionHost {
    void finish();

    /** Ends the action mode. */
    static void finish(ActionHost actionHost) {
        actionHost.finish();
    }
}
