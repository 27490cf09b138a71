/*
 * Callback interface; implementations react when the end marker is reached.
 */
package unnamed;

/**
 * Where a session's replies come from; told when the queue's end marker is reached.
 */
public interface ResponseSource {
    void onEndOfQueue();
}
