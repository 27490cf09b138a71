/*
 * Maps FTP negative replies and other IO errors to java8 file system exceptions through
 * CompatUtils, keeping the cause and file path. The other tests cover recursive deletion and the
 * shell cache, which must not return a cached shell whose status is -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import com.mengniu.files.provider.common.InvalidFileNameException;
import com.mengniu.files.provider.ftp.client.NegativeReplyCodeException;

import java8.nio.file.AccessDeniedException;
import java8.nio.file.FileSystemException;
import java8.nio.file.NoSuchFileException;

import org.junit.Test;

/** FTP errors as the file list shows them: each negative reply code becomes its file system exception. */
public class CompatUtilsTest {
    /**
     * Each mapping must keep the original reply as the cause and "/a" as the file; the helper
     * returns only the exception class.
     */
    private static Class<?> mapped(int replyCode) {
        NegativeReplyCodeException reply = new NegativeReplyCodeException(replyCode, "reply " + replyCode);
        FileSystemException exception = CompatUtils.toFileSystemException(reply, "/a", null);
        assertSame(reply, exception.getCause());
        assertEquals("/a", exception.getFile());
        return exception.getClass();
    }

    @Test
    public void ftpReplyCodesBecomeTheirFileSystemExceptions() {
        // These are the RFC 959 codes. 530 and 532 (login and account) map to access denied, 550
        // (unavailable) to no such file and 553 (name not allowed) to invalid name. 421 falls back
        // to the plain type.
        assertEquals(AccessDeniedException.class, mapped(530));
        assertEquals(AccessDeniedException.class, mapped(532));
        assertEquals(NoSuchFileException.class, mapped(550));
        assertEquals(InvalidFileNameException.class, mapped(553));
        assertEquals(FileSystemException.class, mapped(421));
        IOException io = new IOException("reset");
        // A non-FTP IOException also becomes a plain FileSystemException that keeps its cause.
        FileSystemException other = CompatUtils.toFileSystemException(io, "/b", "/c");
        assertEquals(FileSystemException.class, other.getClass());
        assertSame(io, other.getCause());
    }

    @Test
    public void deleteRecursivelyRemovesTheWholeTree() throws IOException {
        java.io.File root = java.nio.file.Files.createTempDirectory("tree").toFile();
        new java.io.File(root, "sub").mkdir();
        new java.io.File(root, "sub/a.txt").createNewFile();
        // Returns true once the tree, files included, is gone. A second call on the missing root
        // returns false.
        assertTrue(CompatUtils.deleteRecursively(root));
        assertFalse(root.exists());
        assertFalse(CompatUtils.deleteRecursively(root));
    }

    @Test
    public void aDeadCachedShellIsNotHandedOut() {
        CompatUtils.setShellCacheEnabled(true);
        com.topjohnwu.superuser.internal.a shell = new com.topjohnwu.superuser.internal.a(TaskDispatcherTest.fakeShell(""));
        // With status -1 the cached instance is not returned, and with status 0 the same instance
        // is.
        shell.status = -1;
        CompatUtils.cacheShell(shell);
        assertNull(CompatUtils.getCachedShell());
        shell.status = 0;
        CompatUtils.cacheShell(shell);
        assertSame(shell, CompatUtils.getCachedShell());
    }
}
