/*
 * Base activity that owns a LifecycleRegistry and routes key events through the Pairs helpers
 * before the activity's own handling. A key event first goes to preDispatchKeyEvent on the decor
 * view. Only if that returns false is it handed to Pairs.dispatchKeyEvent, with this activity
 * passed as both owner and target. The getClass() calls only force a NullPointerException on a
 * null argument.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

public abstract class LifecycleActivity extends Activity implements LifecycleOwner, ComponentOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** The main-thread handler that lifecycle events are re-posted to. */
    public final Handler dispatcher = new Handler(Looper.getMainLooper());

    /**
     * Gives helpers the Activity's built-in key dispatch, bypassing the override below.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        if (Pairs.preDispatchKeyEvent(decorView, keyEvent)) {
            return true;
        }
        return Pairs.dispatchKeyEvent(this, decorView, this, keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        return Pairs.preDispatchKeyEvent(decorView, keyEvent) || super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int i = ReportConstants.count;
        ReportInjector.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        // Marks the lifecycle CREATED before the superclass saves state, after the registry's
        // main-thread check has run.
        lifecycleRegistry.enforceMainThread("setCurrentState");
        lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
