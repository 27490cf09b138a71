/*
 * Binds SuspendCallLambda to EditorState.loadText. create copies the state and mode into a fresh
 * instance. call passes this lambda as the continuation, so when loadText suspends, it resumes
 * here, and the lambda then finishes with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that loads the text editor's file (mode 2, EditorState.kt's loadText): it reads the bytes, takes the
 * chosen charset or detects one, and publishes the decoded text.
 */
public final class StateWatcher extends SuspendCallLambda {
    public final EditorState editorState;
    public final int mode;

    public StateWatcher(EditorState editorState, Continuation completion, int mode) {
        super(completion);
        this.editorState = editorState;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StateWatcher(editorState, completion, mode);
    }

    @Override
    protected Object call() {
        return editorState.loadText(this);
    }
}
