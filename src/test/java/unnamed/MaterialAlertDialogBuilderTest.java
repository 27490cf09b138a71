/*
 * Builds a dialog through MaterialAlertDialogBuilder on a Robolectric activity wrapped in the app
 * theme and shows it. It then checks the title, the message and both button labels, clicks the
 * positive button and confirms that its listener ran exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import com.mengniu.files.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialAlertDialogBuilderTest {
    @Test
    public void showsTitleMessageButtonsAndRunsThePositiveListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = new ContextThemeWrapper(activity, R.style.Theme_Files);
        // A one-element array lets the click lambda keep a count, since a lambda can only capture
        // effectively final locals.
        int[] clicks = new int[1];
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.app_name);
        builder.setPositiveButton("OK", (dialog, which) -> clicks[0]++);
        builder.setNegativeButton(android.R.string.cancel, null);
        BuiltAlertDialog dialog = builder.create();
        dialog.show();
        // Idling the main looper runs the work posted while showing, so the dialog's views exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        // R.string.app_name resolves to "Files", and it was set as both the title and the message.
        assertEquals("Files", shadowOf(dialog).getTitle().toString());
        assertEquals("Files", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(context.getText(android.R.string.cancel).toString(),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is drained again so that any posted click handling has run before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
    }
}
