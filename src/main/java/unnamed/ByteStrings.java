/*
 * Unrelated static helpers: a reflective Application lookup, log-site formatting, and
 * fragment-to-activity shortcuts for Back handling, results and finishing.
 */
package unnamed;

import android.app.Application;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ByteStrings {
    /** The running app's Application (ActivityThread.currentApplication). */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Flogger's appendLogSite: "class.method:line"; false, and nothing appended, for the invalid site. */
    public static boolean appendSite(int kind, com.google.common.flogger.LogSite site, StringBuilder out) {
        // Compares by identity against the INVALID singleton; nothing is written for it.
        if (site == com.google.common.flogger.LogSite.INVALID) {
            return false;
        }
        out.append(site.getClassName()).append('.').append(site.getMethodName()).append(':').append(site.getLineNumber());
        return true;
    }

    /** OnBackPressedDispatcher.addCallback(owner, callback): the callback takes Back until the owner is destroyed. */
    public static void addCallback(BaseFragment owner, BackCallback callback) {
        java.util.List<BackCallback> callbacks = owner.requireActivity().backCallbacks;
        // The callback joins the activity's shared list, so it stays there after the fragment's
        // own work ends unless it is removed.
        callbacks.add(callback);
        // Removal is tied to the owner's destroy, so a destroyed fragment's callback no longer
        // takes Back.
        owner.getLifecycle().onDestroy.add(() -> callbacks.remove(callback));
    }

    /** Tells the fragment's activity that it did what it was opened for (setResult(RESULT_OK)). */
    public static void setResultOk(BaseFragment fragment) {
        // Sets only RESULT_OK with no data; the activity stays open until finish is called.
        fragment.requireActivity().setResult(android.app.Activity.RESULT_OK);
    }

    /** Closes the fragment's activity. */
    public static void finish(BaseFragment fragment) {
        fragment.requireActivity().finish();
    }

    /** The scope the view model's work runs in (viewModelScope). */
    public static kotlinx.coroutines.CoroutineScope getViewModelScope(com.mengniu.files.storage.ServerEditViewModel viewModel) {
        return viewModel.viewModelScope;
    }
}
