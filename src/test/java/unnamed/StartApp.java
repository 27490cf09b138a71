/*
 * Runs the app's file list screen headlessly under Robolectric and reports what it shows. main
 * runs JUnit on this class directly, prints every failure's stack trace and turns the outcome into
 * the process exit status. The single test builds and shows the activity and lets the main looper
 * settle. It then walks the decor view recursively through print and renders the same view into a
 * bitmap that is saved as a PNG. The NATIVE graphics mode on the class is what lets draw put real
 * pixels into that bitmap.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mengniu.files.filelist.FileListActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches FileListActivity, prints the visible view tree with its texts and writes it as a PNG
 * (target/start-screen.png, or the path in -Dstart.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        JUnitCore core = new JUnitCore();
        // The listener is registered before run so that it receives the events of this run.
        core.addListener(new FileSystemProvidersLoader());
        Result result = core.run(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when every test passed, so a calling script can test it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().visible().get();
        // Twenty-five rounds of idling with 20 ms pauses, about half a second in all. Idling runs
        // what is already queued on the main thread. The sleep gives background work time to post
        // more messages, which the next round then runs.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size. createBitmap throws on a zero width or
        // height, so the view must already be laid out by visible() and the idling above.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path can be overridden with -Dstart.png. FileOutputStream does not create missing
        // parent folders, so the target folder must already exist.
        String path = System.getProperty("start.png", "target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + path);
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Views without an id have a value of 0 or below and get no name. An id that is not in the
        // resources makes getResourceEntryName throw, and that view is printed without a name.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = "";
            }
        }
        // Quoted text is printed only for a TextView, or a subclass such as Button or EditText,
        // whose text is not empty.
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level down adds two spaces of indentation.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
