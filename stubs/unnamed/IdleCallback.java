// Stands in for an idle callback whose implementation here does nothing.
package unnamed;

public interface IdleCallback {
    void onIdle(IdleState state);
}
