/*
 * Calls ComponentFactory by kind under Robolectric. Kind 3 must create and return the
 * apk_icon_source folder in the cache dir, and kind 29 must fail with RemoteFileSystemException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mengniu.files.provider.remote.RemoteFileSystemException;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ComponentFactory's apk icon cache dir (kind 3) and the remote file service (TransformFunction's kind 29). */
@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {

    @Test
    public void apkIconDirIsMadeInTheCacheDirAndGivenAgainOnceItExists() {
        File expected = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk_icon_source");
        // The first call creates the folder, and a second call returns the same path now that it
        // exists, without failing.
        assertEquals(expected, new ComponentFactory(3).invoke());
        assertTrue(expected.isDirectory());
        assertEquals(expected, new ComponentFactory(3).invoke());
    }

    @Test
    public void remoteFileServiceFailsAsRemoteFileSystemWithoutSuiOrRoot() {
        // The Robolectric environment has neither Sui nor root, so the kind-29 call must throw.
        assertThrows(RemoteFileSystemException.class, () -> new ComponentFactory(29).invoke());
    }
}
