/*
 * Adapts SuspendCallLambda to collectTextEditorState. create makes a new instance holding the same
 * fragment and variant. call passes this lambda as the continuation, so a suspension resumes its
 * state machine. The lambda finishes with Unit once the collection returns.
 */
package unnamed;

import com.mengniu.files.viewer.text.TextEditorFragment;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that runs collectTextEditorState (TextEditorStateCollector.kt) for one of the text editor's state
 * flows, chosen by variant.
 */
public final class TextEditorStateCollector extends SuspendCallLambda {
    public final TextEditorFragment fragment;
    public final int variant;

    public TextEditorStateCollector(TextEditorFragment fragment, Continuation completion, int variant) {
        super(completion);
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new TextEditorStateCollector(fragment, completion, variant);
    }

    @Override
    protected Object call() {
        return TextEditorStateCollectorKt.collectTextEditorState(fragment, variant, this);
    }
}
