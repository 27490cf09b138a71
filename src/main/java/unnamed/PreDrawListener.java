/*
 * Waits on pre-draw passes until AttemptLogger.measure yields a size, then unregisters itself and
 * resumes the callback with that size.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	public final ViewWrapper view;
	public final ViewTreeObserver observer;
	public final ContinuationHolder callback;
	public boolean drawn;

	public PreDrawListener(ViewWrapper view, ViewTreeObserver observer, ContinuationHolder callback) {
		this.view = view;
		this.observer = observer;
		this.callback = callback;
	}

	
	@Override
	public final boolean onPreDraw() {
		ViewWrapper view = this.view;
		SizeHolder holder = AttemptLogger.measure(view);
		if (holder != null) {
			ViewTreeObserver observer = this.observer;
			// A dead observer rejects removal, so the view's current observer is used instead.
			if (observer.isAlive())
				observer.removeOnPreDrawListener(this);
			else
				view.view.getViewTreeObserver().removeOnPreDrawListener(this);

			// drawn makes the resume happen at most once.
			if (!drawn) {
				drawn = true;
				callback.resume(holder);
			}

		}
		return true;
	}


}
