package com.mengniu.files.viewer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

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

/** The image viewer (job 8): an image's VIEW intent opens it with its size and type; paging shows the folder's next image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void opensAnImageAndPagesToTheNextOne() throws Exception {
        File dir = temp.newFolder("pictures");
        ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.png"));
        Files.write(new File(dir, "b.txt").toPath(), new byte[] {'b'});
        ImageIO.write(new BufferedImage(4, 5, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "c.png"));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(dir, "a.png")), "image/png");
        assertEquals(ImageViewerActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ImageViewerFragment fragment = activity.fragment;
        TextEditorTest.waitFor(() -> fragment.imageInfo != null);
        assertEquals("a.png · 2 × 3 · image/png", fragment.binding.infoText.getText().toString());

        fragment.binding.pager.setCurrentItem(fragment.binding.pager.getCurrentItem() + 1, true);
        TextEditorTest.waitFor(() -> fragment.imageInfo.width == 4);
        assertEquals("c.png · 4 × 5 · image/png", fragment.binding.infoText.getText().toString());
        assertEquals(4, fragment.binding.imageView.getDrawable().getIntrinsicWidth());
    }
}
