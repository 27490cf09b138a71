/*
 * Delivers a result through the launching intent in one of two ways: finishWithSelection hands
 * over the choice and finishes, and onDestroy hands over null when the activity is finishing.
 * After a selection, the later null does not run the callback again.
 */
package unnamed;

/**
 * The screen where the user picks something for the coroutine that started it (startActivityForResult): the
 * selection is handed back when it finishes, or null when it is closed without one.
 */
public class SelectionActivity extends BaseActivity {
    /** Hands the selection back and closes the screen. */
    public void finishWithSelection(Object selection) {
        ActivityResults.deliver(getIntent(), selection);
        finish();
    }

    @Override
    public void onDestroy() {
        if (isFinishing()) {
            // Closed without a selection; a callback that already ran is not run again.
            ActivityResults.deliver(getIntent(), null);
        }
        super.onDestroy();
    }
}
