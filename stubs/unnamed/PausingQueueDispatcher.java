// Stands in for androidx.lifecycle's PausingDispatcher with its DispatchQueue: blocks run on the main thread, held while paused.
package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PausingQueueDispatcher extends CoroutineDispatcher {
    public final DispatchQueue queue = new DispatchQueue();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        IntentHelper.MAIN.dispatch(context, () -> queue.enqueue(block));
    }

    /** The blocks waiting for the queue to resume; a finished queue runs everything. */
    public static final class DispatchQueue {
        public boolean paused = true;
        public boolean finished;
        public final ArrayDeque<Runnable> blocks = new ArrayDeque<>();

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
            drain();
        }

        public void finish() {
            finished = true;
            drain();
        }

        public void enqueue(Runnable block) {
            blocks.add(block);
            drain();
        }

        /**
         * Has no guard against a nested drain, unlike androidx's DispatchQueue, which skips
         * draining while a drain is already running.
         */
        private void drain() {
            while ((!paused || finished) && !blocks.isEmpty()) {
                blocks.poll().run();
            }
        }
    }
}
