/*
 * Checks lifecycle and saved-state plumbing: ObserverWithState stepping through states, and
 * CreationExtras equality and formatting. It also checks SavedStateHandleHolder restoring a bundle
 * and writing back its handles' states, and FrameDrivenExecutor deferring a task to the next
 * frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleAndStateTest {
    @Test
    public void minTimestampDispatcherMovesThroughStatesInOrder() {
        ObserverWithState dispatcher = new ObserverWithState();
        dispatcher.state = LifecycleState.INITIALIZED;
        List<String> seen = new ArrayList<>();
        // Recording the dispatcher's state inside the callback shows which state is held while the
        // delegate runs.
        dispatcher.delegate = (owner, event) -> seen.add(event + "@" + dispatcher.state);
        LifecycleOwner owner = new LifecycleOwner() { };
        dispatcher.dispatch(owner, LifecycleEvent.ON_CREATE);
        dispatcher.dispatch(owner, LifecycleEvent.ON_START);
        dispatcher.dispatch(owner, LifecycleEvent.ON_RESUME);
        assertEquals(LifecycleState.RESUMED, dispatcher.state);
        // During dispatch the lower of the old and the target state is held.
        dispatcher.dispatch(owner, LifecycleEvent.ON_PAUSE);
        // For ON_RESUME the old state is STARTED and the target RESUMED, so STARTED is held. For
        // ON_PAUSE the old state is RESUMED and the target STARTED, so STARTED is held again.
        assertEquals(List.of("ON_CREATE@INITIALIZED", "ON_START@CREATED", "ON_RESUME@STARTED", "ON_PAUSE@STARTED"), seen);
        assertEquals(LifecycleState.STARTED, dispatcher.state);
    }

    @Test
    public void creationExtrasAndSavedStateHandlesKeepValues() {
        CreationExtras first = new CreationExtras() {
            @Override
            public Object get(CreationExtrasKey key) {
                return extras.get(key);
            }
        };
        CreationExtras second = new CreationExtras() {
            @Override
            public Object get(CreationExtrasKey key) {
                return extras.get(key);
            }
        };
        CreationExtrasKey key = new CreationExtrasKey() { };
        first.extras.put(key, "value");
        second.extras.put(key, "value");
        assertEquals("value", first.get(key));
        // Instances of two different anonymous classes with equal maps compare equal, so equality
        // rests on the extras contents.
        assertEquals(first, second);
        assertEquals("CreationExtras(extras={" + key + "=value})", first.toString());

        Bundle handleState = new Bundle();
        handleState.putString("name", "docs");
        Map<String, Object> store = new HashMap<>();
        Bundle restored = new Bundle();
        Bundle restoredHandles = new Bundle();
        restoredHandles.putInt("old", 1);
        restored.putBundle("androidx.lifecycle.internal.SavedStateHandlesProvider", restoredHandles);
        // CallableSupplier hands over the restored bundle, and the lambda supplies the store map
        // in which the holder keeps its model.
        SavedStateHandleHolder holder = new SavedStateHandleHolder(new CallableSupplier(restored), () -> store);
        // Restoring marks the holder restored and keeps the bundle found under the key above. It
        // also leaves a SavedHandlesModel in the store under LazyFactory.KEY.
        holder.performRestore();
        assertTrue(holder.restored);
        assertEquals(1, holder.savedState.getInt("old"));
        SavedHandlesModel model = (SavedHandlesModel) store.get(LazyFactory.KEY);
        model.handles.put("files", new SavedHandleEntry(() -> handleState));
        model.handles.put("empty", new SavedHandleEntry(Bundle::new));
        // Saving keeps restored entries such as "old" and adds each handle's non-empty bundle
        // under its key. It leaves out "empty" and clears restored.
        Bundle saved = holder.saveState();
        assertEquals(1, saved.getInt("old"));
        assertEquals("docs", saved.getBundle("files").getString("name"));
        assertFalse(saved.containsKey("empty"));
        assertFalse(holder.restored);
    }

    @Test
    public void frameDrivenExecutorRunsTheTaskOnTheNextFrame() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FrameDrivenExecutor executor = new FrameDrivenExecutor(activity);
        int[] runs = new int[1];
        // execute only schedules the task, so nothing runs on the caller's turn.
        executor.execute(() -> runs[0]++);
        assertEquals(0, runs[0]);
        // Advancing the main looper by 20 ms lets the frame callback run. The task then has run
        // once and pendingTask is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        assertEquals(1, runs[0]);
        assertNull(executor.pendingTask);
    }
}
