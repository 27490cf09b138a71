/*
 * Gathers many small deferred actions into one Runnable: the kind chosen at construction picks a
 * branch of run(), and target is cast to whatever that branch expects, so pairing a kind with a
 * target of another type fails with a ClassCastException only when it runs. Most branches make one
 * or two calls on their target. Two of them post themselves again: the auto-scroll branch on each
 * animation frame and the keep-alive pulse every five seconds. Kind 21 drains a shared task queue,
 * taking lanes under the queue's lock and running them outside it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.mengniu.files.file.MediaProxyKeepAliveService;
import com.mengniu.files.provider.remote.RemoteFileSystemException;
import com.mengniu.files.ui.WrapFirstPageContentViewPager;
import com.mengniu.files.viewer.image.ImageViewerBinding;
import com.mengniu.files.viewer.image.ImageViewerFragment;
import com.topjohnwu.superuser.NoShellException;

import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); values 0 through 28 have their own cases and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Cast in run() to the type the chosen kind expects.
     */
    public final Object target;

    public TaskRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The view argument is not stored; this always builds a kind 9 task that asks the fragment's
     * pager to reapply its transform.
     */
    public TaskRunnable(final View view, final ImageViewerFragment imageViewerFragment) {
        this.kind = 9;
        this.target = imageViewerFragment;
    }

    /**
     * Locks this runnable, not the preference group, so it only excludes other code synchronized
     * on the same TaskRunnable.
     */
    private final void clearItems() {
        synchronized (this) {
            ((PreferenceGroup) this.target).idRecycleCache.clear();
        }
    }

    // Runs lanes of the queue one after another until none is left to run.
    private final void runQueue() {
        TaskQueue taskQueue = (TaskQueue) this.target;
        Lane lane;
        // The run counter is raised and the first lane is taken under the queue's lock; if no lane
        // is ready the worker returns at once without touching the thread name.
        synchronized (taskQueue) {
            taskQueue.count++;
            lane = taskQueue.nextTask();
        }
        if (lane == null) {
            return;
        }
        final Thread currentThread = Thread.currentThread();
        // The thread's own name is saved so that every exit, normal or failing, can put it back
        // after the lanes have renamed the thread.
        final String name = currentThread.getName();
        Throwable failure;
        while (true) {
            Logger logger;
            LaneQueue laneQueue;
            boolean loggable;
            long startNanos;
            try {
                currentThread.setName(lane.name);
                logger = ((TaskQueue) this.target).logger;
                laneQueue = lane.lane;
                // Timing is measured only when FINE logging is on; otherwise startNanos stays -1
                // and is never read.
                loggable = logger.isLoggable(Level.FINE);
                if (loggable) {
                    startNanos = System.nanoTime();
                    ChannelCloser.log(logger, lane, laneQueue, "starting");
                } else {
                    startNanos = -1L;
                }
            } catch (Throwable e) {
                failure = e;
                break;
            }
            long delay;
            try {
                // The delay returned here is passed to afterRun together with the success flag.
                delay = lane.execute();
            } catch (Throwable e) {
                failure = e;
                if (loggable) {
                    try {
                        ChannelCloser.log(logger, lane, laneQueue,
                                "failed a run in " + ChannelCloser.formatNanos(System.nanoTime() - startNanos));
                    } catch (Throwable logFailure) {
                        // A failure while logging the failure replaces the original throwable, so
                        // the logging error is the one rethrown.
                        failure = logFailure;
                    }
                }
                break;
            }
            if (loggable) {
                try {
                    ChannelCloser.log(logger, lane, laneQueue,
                            "finished run in " + ChannelCloser.formatNanos(System.nanoTime() - startNanos));
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
            }
            Lane nextLane;
            try {
                TaskQueue queue = (TaskQueue) this.target;
                // Finishing one lane and taking the next happen in a single locked block, so no
                // other worker sees the queue between the two steps.
                synchronized (queue) {
                    TaskQueue.afterRun(queue, lane, delay, true);
                    nextLane = queue.nextTask();
                }
            } catch (Throwable e) {
                failure = e;
                break;
            }
            if (nextLane == null) {
                currentThread.setName(name);
                return;
            }
            lane = nextLane;
        }
        // Reached only by a break: the failed lane is reported to afterRun with delay -1 and
        // success false, the throwable is rethrown, and finally restores the thread name.
        try {
            TaskQueue queue = (TaskQueue) this.target;
            synchronized (queue) {
                TaskQueue.afterRun(queue, lane, -1L, false);
            }
            // sneakyThrow never returns; its declared return type only lets this line be a throw
            // statement, so the compiler sees the path end here.
            throw TaskRunnable.<RuntimeException>sneakyThrow(failure);
        } finally {
            currentThread.setName(name);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                final ScrollableView scrollTarget = autoScroller.target;
                final RampScroller scroller = autoScroller.scroller;
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp at the current time; stopTime -1 means no
                    // stop has begun, and deltaTime takes the start time so the first frame
                    // measures from it.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.deltaTime = startTime;
                        scroller.stopValue = 0.5F;
                    }
                    // Scrolling ends once a requested stop has run past its ramp-down time, or as
                    // soon as shouldAnimate() says no; in both cases nothing is posted again.
                    if (scroller.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis;
                            // Action 3 cancels the touch gesture in progress.
                            final MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                    uptimeMillis, 3, 0.0F, 0.0F, 0);
                            scrollTarget.onTouchEvent(event);
                            event.recycle();
                        }
                        // deltaTime is zero only when the ramp was never started, which is
                        // reported as an illegal state instead of scrolling.
                        if (scroller.deltaTime != 0L) {
                            final long now = AnimationUtils.currentAnimationTimeMillis();
                            final float value = scroller.valueAt(now);
                            final long elapsed = now - scroller.deltaTime;
                            scroller.deltaTime = now;
                            // The ramp value v is weighted by 4v(1 - v), which is 0 at v = 0 or 1
                            // and peaks at 1 when v = 0.5. For example, 16 ms elapsed at v = 0.5
                            // with targetVelocityY 2 gives 16 * 1 * 2 = 32 pixels; the int cast
                            // drops any fraction.
                            final int deltaY = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
                            autoScroller.listView.scrollListBy(deltaY);
                            final WeakHashMap viewMap = ViewSupport.viewMap;
                            // Posting this same runnable on the next animation frame keeps the
                            // list scrolling until the stop test above succeeds.
                            scrollTarget.postOnAnimation(this);
                        } else {
                            Errors.illegalState("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 1: {
                final SettlingTracker settlingTracker = (SettlingTracker) this.target;
                // Clearing the flag first lets a new settle step be posted while this one runs.
                settlingTracker.posted = false;
                final BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.behavior;
                final DragHelper dragHelper = behavior.viewDragHelper;
                // While the drag helper still has settling to do, settling continues toward the
                // same target state; once it is done, the target state is applied only if the
                // behavior is still in state 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.continueSettlingToState(settlingTracker.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(settlingTracker.targetState);
                }
                return;
            }
            case 2: {
                final Dismisser dismisser = (Dismisser) this.target;
                dismisser.dismissListener.onDismiss(dismisser.dialog);
                return;
            }
            case 3: {
                final DrawableAnimator drawableAnimator = (DrawableAnimator) this.target;
                drawableAnimator.setAnimating(true);
                drawableAnimator.invalidateSelf();
                return;
            }
            case 4: {
                final ScrollableView scrollableView = (ScrollableView) this.target;
                scrollableView.pressedState = null;
                scrollableView.drawableStateChanged();
                return;
            }
            case 5:
                ((BaseFragment) this.target).displayPendingView();
                return;
            case 6: {
                final FadeAnimation fadeAnimation = (FadeAnimation) this.target;
                final ValueAnimator animator = fadeAnimation.animator;
                final int state = fadeAnimation.state;
                // State 1 cancels the running animator first, state 2 goes straight on, and any
                // other state leaves the animation untouched.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                fadeAnimation.state = 3;
                // The fade restarts from the current animated value down to 0 over 500 ms, so a
                // value of 0.6 fades to 0 without first jumping.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 7: {
                final Loader loader = (Loader) this.target;
                // requireHost() is called only while attached is set.
                if (loader.attached != null) {
                    loader.requireHost();
                }
                return;
            }
            case 8: {
                final FragmentManagerHost fragmentManagerHost = (FragmentManagerHost) this.target;
                fragmentManagerHost.setHidden(true);
                return;
            }
            case 9: {
                final ImageViewerBinding binding = ((ImageViewerFragment) this.target).binding;
                ((ViewPager2) binding.pager).requestTransform();
                return;
            }
            case 10: {
                final ContinuationHolder continuationHolder = (ContinuationHolder) this.target;
                try {
                    // The continuation is resumed with Unit when a shell is available; otherwise
                    // it is resumed with a failure wrapping the NoShellException in a
                    // RemoteFileSystemException.
                    Shells.ensureShell();
                    continuationHolder.resume(Unit.INSTANCE);
                } catch (NoShellException ex) {
                    final RemoteFileSystemException exception = new RemoteFileSystemException(ex);
                    continuationHolder.resume(ResultUtils.createFailure(exception));
                }
                return;
            }
            case 11: {
                Object value;
                // The value is taken and replaced by NO_VALUE under the lock, then dispatched
                // after the lock is released, so a value stored after the swap is not part of this
                // dispatch.
                synchronized (((PrincipalValue) this.target).lock) {
                    value = ((PrincipalValue) this.target).value;
                    ((PrincipalValue) this.target).value = PrincipalValue.NO_VALUE;
                }
                ((PrincipalValue) this.target).dispatch(value);
                return;
            }
            case 12: {
                // Any error while logging is caught and logged, so the next pulse five seconds
                // later is posted either way.
                try {
                    final ConcurrentHashMap entries = MediaRangeCache.openCaches;
                    Log.i("MediaProxyKeepAlive", "pulse ".concat(CacheFiles.sessionSummary()));
                } catch (Throwable t) {
                    Log.e("MediaProxyKeepAlive",
                            "pulse failed: " + t.getClass().getSimpleName() + ": " + t.getMessage());
                }
                ((MediaProxyKeepAliveService) this.target).handler.postDelayed(this, 5000L);
                return;
            }
            case 13: {
                final ViewGroup panel = ((PanelHost) this.target).panel;
                panel.focusableViewAvailable(panel);
                return;
            }
            case 14:
                this.clearItems();
                return;
            case 15:
                ((Refresher) this.target).refresh();
                return;
            case 16: {
                final Selector selector = (Selector) this.target;
                // apply() runs only while a pending selection exists.
                if (selector.pending != null) {
                    selector.apply(selector.target);
                }
                return;
            }
            case 17:
                ((androidx.appcompat.widget.e) this.target).updateFocusedState();
                return;
            case 18: {
                final SearchView.SearchAutoComplete searchView$SearchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard request is made only while one is pending, and it is then cleared so it
                // is not repeated.
                if (searchView$SearchAutoComplete.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchView$SearchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchView$SearchAutoComplete, 0);
                    searchView$SearchAutoComplete.hasPendingShowSoftInputRequest = false;
                }
                return;
            }
            case 19: {
                final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.target;
                staggeredGridLayoutManager.checkForGaps();
                return;
            }
            case 20:
                ((SystemUiController) this.target).hideSystemUi();
                return;
            case 21:
                this.runQueue();
                return;
            case 22: {
                final View checkableImageButton = ((TextInputLayout) this.target).endIconView;
                // The end icon is clicked in code, and its drawables then jump to their final
                // state so no press animation is left showing.
                checkableImageButton.performClick();
                checkableImageButton.jumpDrawablesToCurrentState();
                return;
            }
            case 23: {
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
            case 24: {
                final MenuHolder menuHolder = (MenuHolder) this.target;
                final Window.Callback callback = menuHolder.callback;
                final Menu menu = menuHolder.ensureMenu();
                PanelMenu menu2;
                if (menu instanceof PanelMenu) {
                    menu2 = (PanelMenu) menu;
                } else {
                    menu2 = null;
                }
                if (menu2 != null) {
                    // Dispatch of menu changes is paused while the menu is rebuilt and resumed in
                    // finally, even if a callback throws; a menu that is not a PanelMenu skips
                    // both steps.
                    menu2.stopDispatch();
                }
                try {
                    menu.clear();
                    // If the callback declines either creating or preparing panel 0, the menu is
                    // cleared again so no half-built menu stays.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menu2 != null) {
                        menu2.startDispatch();
                    }
                }
                return;
            }
            case 25:
                ((DragHelper) this.target).setState(0);
                return;
            case 26: {
                final BasePager pager = (WrapFirstPageContentViewPager) this.target;
                // The scroll state is set back to 0 before the pager is reset.
                pager.setScrollState(0);
                pager.reset();
                return;
            }
            case 27:
                ((ApiClientConnection) this.target).disconnectChecked();
                return;
            case 28: {
                final ConnectionLog log = ((ApiClientConnection) ((SignOutHolder) this.target).client).log;
                // Only a log entry is written here, prefixed with the log object's class name.
                log.log(log.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Every kind not matched above, negative values and those above 28 included, publishes
            // a snapshot with status 4 and null for both other fields.
            default:
                ((StatusHolder) this.target).status.publish(new StatusSnapshot(4, null, null));
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and the throwable, checked or not,
        // propagates as it is.
        throw (T) thrown;
    }
}
