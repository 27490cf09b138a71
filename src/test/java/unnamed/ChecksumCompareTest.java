package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import com.google.android.material.textfield.TextInputLayout;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.fileproperties.FilePropertiesDialogFragment;
import com.mengniu.files.fileproperties.checksum.FilePropertiesChecksumTabFragment;
import com.mengniu.files.fileproperties.image.FilePropertiesImageTabFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 12 job 6: the properties tabs of a file, the checksum tab's digests and its compare field. */
@RunWith(RobolectricTestRunner.class)
public class ChecksumCompareTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tabFactoryGivesEachTabTheDialogsFile() {
        FileItem file = new FileItem(TestPaths.get("/sdcard/a.png"), "image/png");
        FilePropertiesDialogFragment dialog = new FilePropertiesDialogFragment();
        IntentHelper.putArgs(dialog, new FilePropertiesDialogFragment.Args(file),
                KotlinClassRegistry.getKotlinClass(FilePropertiesDialogFragment.Args.class));

        FilePropertiesImageTabFragment image = (FilePropertiesImageTabFragment) new FilePropertiesTabFactory(dialog, 1).invoke();
        FilePropertiesImageTabFragment.Args imageArgs = (FilePropertiesImageTabFragment.Args)
                IntentHelper.getArgs(image, FilePropertiesImageTabFragment.Args.class);
        assertEquals(file.path, imageArgs.path);
        assertEquals("image/png", imageArgs.mimeType);
        FilePropertiesChecksumTabFragment checksum = (FilePropertiesChecksumTabFragment) new FilePropertiesTabFactory(dialog, 5).invoke();
        assertEquals(file.path, ((FilePropertiesChecksumTabFragment.Args)
                IntentHelper.getArgs(checksum, FilePropertiesChecksumTabFragment.Args.class)).path);
        assertEquals(file, ((FilePropertiesFallbackTab) new FilePropertiesTabFactory(dialog, 7).invoke()).file);
    }

    @Test
    public void computesDigestsAndComparesPastedText() throws Exception {
        File file = folder.newFile("a.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        HashTask task = new HashTask(FileSystemProvider.INSTANCE.getPath(file.toURI()));
        new TaskDispatcher(0, task).call();
        ChecksumTable table = (ChecksumTable) ((TaskState) task.state()).getState();
        Map<ChecksumEntry, String> hashes = table.withdrawal;
        assertEquals("900150983cd24fb0d6963f7d28e17f72", hashes.get(ChecksumEntry.MD5));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hashes.get(ChecksumEntry.SHA_1));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                hashes.get(ChecksumEntry.SHA_256));

        FilePropertiesChecksumTabFragment fragment = new FilePropertiesChecksumTabFragment();
        fragment.activity = Robolectric.buildActivity(FileListActivity.class).get();
        TextInputLayout layout = new TextInputLayout(RuntimeEnvironment.getApplication());
        ChecksumTextWatcher watcher = new ChecksumTextWatcher(new InputLayoutHolder(layout), table, fragment);

        watcher.afterTextChanged(new SpannableStringBuilder(" a9993e364706816aba3e25717850c26c9cd0d89d "));
        assertEquals("Matches SHA-1", layout.helperText.toString());
        watcher.afterTextChanged(new SpannableStringBuilder("BA7816BF"));
        assertEquals("Matches the start of SHA-256", layout.helperText.toString());
        watcher.afterTextChanged(new SpannableStringBuilder("0123"));
        assertEquals("Matches no checksum", layout.error.toString());
        watcher.afterTextChanged(new SpannableStringBuilder("  "));
        assertNull(layout.helperText);
        assertNull(layout.error);
    }
}
