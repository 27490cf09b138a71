/*
 * Removes a pre-draw listener when called as a one-argument function. It uses the stored observer
 * while that observer is alive, and otherwise the current observer of the wrapped view.
 */
package unnamed;

import kotlin.Unit;

import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function1;

public final class PreDrawRemover implements Function1 {
    public final ViewWrapper holder;
    public final ViewTreeObserver observer;
    public final PreDrawListener listener;

    public PreDrawRemover(final ViewWrapper holder, final ViewTreeObserver observer, final PreDrawListener listener) {
        this.holder = holder;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable)o;
        // Using a ViewTreeObserver that is no longer alive throws IllegalStateException, so a dead
        // one is replaced by the view's current observer.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this.listener);
        } else {
            this.holder.view.getViewTreeObserver().removeOnPreDrawListener(this.listener);
        }
        return Unit.INSTANCE;
    }
}
