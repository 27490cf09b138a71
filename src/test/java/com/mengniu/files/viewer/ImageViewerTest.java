/*
 * Checks that a VIEW intent for a PNG resolves to ImageViewerActivity and that its fragment shows
 * the file's name, pixel size and type. It then drives the fragment's ViewPager2 with synthetic
 * swipes and checks that the viewer steps forward to the folder's next image and back again. Image
 * loading is asynchronous, so every check after an action polls through TextEditorTest.waitFor.
 */
package com.mengniu.files.viewer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.mengniu.files.viewer.image.ImageViewerActivity;
import com.mengniu.files.viewer.image.ImageViewerFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The image viewer: an image's VIEW intent opens it with its size and type; a swipe shows the folder's next
 * image, a swipe back the one before. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerTest {
    /**
     * Gives each test a fresh folder, so the pager only sees the three files written below.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void opensAnImageAndPagesToTheNextOne() throws Exception {
        File dir = temp.newFolder("pictures");
        // The folder holds a 2×3 PNG, a text file and a 4×5 PNG. One forward swipe from a.png
        // lands on c.png, so the text file never becomes a page.
        ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.png"));
        Files.write(new File(dir, "b.txt").toPath(), new byte[] {'b'});
        ImageIO.write(new BufferedImage(4, 5, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "c.png"));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(dir, "a.png")), "image/png");
        // Resolution goes through the app's declared intent filters, so this fails if the
        // image/png VIEW filter is missing.
        assertEquals(ImageViewerActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ImageViewerFragment fragment = activity.fragment;
        TextEditorTest.waitFor(() -> fragment.imageInfo != null);
        assertEquals("a.png · 2 × 3 · image/png", fragment.binding.infoText.getText().toString());

        ViewPager2 pager = fragment.binding.pager;
        // A right-to-left drag of 280 pixels moves the pager forward one page.
        swipe(pager, 300, 20);
        TextEditorTest.waitFor(() -> fragment.imageInfo.width == 4);
        assertEquals("c.png · 4 × 5 · image/png", fragment.binding.infoText.getText().toString());
        ImageView page = (ImageView) pager.getChildAt(0);
        // The info line can update before the bitmap is decoded, so this also waits until the
        // shown drawable is 4 pixels wide.
        TextEditorTest.waitFor(() -> page.getDrawable() != null && page.getDrawable().getIntrinsicWidth() == 4);
        swipe(pager, 20, 300);
        TextEditorTest.waitFor(() -> fragment.imageInfo.width == 2);
        // Index 0 is a.png, which shows that the sequence starts at the opened file rather than at
        // the text file.
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Sends down, move and up events 50 ms apart at y = 100, so the pager sees a fast horizontal
     * fling from fromX to toX.
     */
    private static void swipe(ViewPager2 pager, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
