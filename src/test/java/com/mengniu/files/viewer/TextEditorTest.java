/*
 * Opens text files through an EDIT intent and checks that the editor detects the charset, marks
 * unsaved edits, saves through the toolbar, and switches charset from the overflow menu. A second
 * test serves one file through a registered content provider, first as text and then as PNG, to
 * both the editor and the image viewer. The helpers find, pick and waitFor drive the UI by pumping
 * the Robolectric main looper. waitFor is also used by ImageViewerTest.
 */
package com.mengniu.files.viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.viewer.image.ImageViewerActivity;
import com.mengniu.files.viewer.image.ImageViewerFragment;
import com.mengniu.files.viewer.text.TextEditorActivity;
import com.mengniu.files.viewer.text.TextEditorFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import unnamed.ContentFileSystemProviderTest;

/**
 * The text editor: a text file's EDIT intent opens it; a UTF-8 and a GBK file are read, edited and saved in
 * their charset through the toolbar's Save; another charset is chosen in its overflow. Another app's content document
 * opens in the editor and the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * Each test writes into its own temporary files, so the UTF-8 and GBK runs never share a file.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void opensEditsAndSavesUtf8AndGbkFiles() throws Exception {
        // The same text is written in two encodings, and the editor must report each one as the
        // toolbar subtitle.
        openEditSave("utf8.txt", Charset.forName("UTF-8"));
        openEditSave("gbk.txt", Charset.forName("GBK"));
    }

    @Test
    public void documentOfAnotherAppOpensInTheEditorAndTheImageViewer() throws Exception {
        Robolectric.setupContentProvider(ContentFileSystemProviderTest.DocsProvider.class, "test.docs");
        File doc = temp.newFile("doc");
        ContentFileSystemProviderTest.DocsProvider.file = doc;
        Files.writeString(doc.toPath(), "from another app");
        Uri uri = Uri.parse("content://test.docs/doc");
        TextEditorFragment editor = Robolectric.buildActivity(TextEditorActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain")).setup().get().fragment;
        waitFor(() -> editor.binding.textEdit.getText().toString().equals("from another app"));

        // The same document is overwritten with a 2×3 PNG, so the unchanged URI now serves image
        // bytes to the viewer.
        ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", doc);
        ImageViewerFragment viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/png")).setup().get().fragment;
        waitFor(() -> viewer.imageInfo != null);
        assertEquals(3, viewer.imageInfo.height);
    }

    private void openEditSave(String name, Charset charset) throws Exception {
        File file = temp.newFile(name);
        // The text includes a full-width comma and Chinese characters, whose bytes differ between
        // UTF-8 and GBK, so charset detection is really exercised.
        Files.write(file.toPath(), "你好，世界\n".getBytes(charset));
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(file), "text/plain");
        assertEquals(TextEditorActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        TextEditorActivity activity = Robolectric.buildActivity(TextEditorActivity.class, intent).setup().get();
        TextEditorFragment fragment = activity.fragment;
        // The binding is checked first because the fragment's view may not exist yet when polling
        // begins.
        waitFor(() -> fragment.binding != null && fragment.binding.textEdit.getText().toString().equals("你好，世界\n"));
        assertEquals(charset.name(), fragment.binding.toolbar.getSubtitle().toString());

        fragment.binding.textEdit.append("再见");
        // An edit makes the back-press callback intercept back, which marks the document as
        // unsaved.
        assertTrue(fragment.onBackPressedCallback.enabled);
        // The options menu shows in the toolbar: Save as a button, the charsets in the overflow.
        waitFor(() -> find(fragment.binding.toolbar, "Save") != null);
        find(fragment.binding.toolbar, "Save").performClick();
        // Saving is finished once the callback is disabled again. The file must then hold the
        // edited text encoded in the charset it was read in, not re-encoded.
        waitFor(() -> !fragment.onBackPressedCallback.enabled);
        assertArrayEquals("你好，世界\n再见".getBytes(charset), Files.readAllBytes(file.toPath()));

        // The overflow button is found by its content description. The Charset entry opens a
        // submenu, and UTF-16 is picked from that submenu.
        find(fragment.binding.toolbar, "More options").performClick();
        pick("Charset");
        pick("UTF-16");
        waitFor(() -> fragment.binding.toolbar.getSubtitle().toString().equals("UTF-16"));
    }

    /**
     * Idles the main looper so the popup is laid out, then clicks the first item in the most
     * recent list popup whose title matches. Fails if no item matches.
     */
    private static void pick(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; i < list.getCount(); i++) {
            MenuItem item = (MenuItem) list.getItemAtPosition(i);
            if (item != null && title.contentEquals(item.getTitle())) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError(title + " not in the menu");
    }

    /**
     * Walks the view tree depth-first and returns the first view whose TextView text or content
     * description equals text. A null description becomes the string "null".
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each time (about 10 s in
     * all). It then asserts the condition once more, so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
