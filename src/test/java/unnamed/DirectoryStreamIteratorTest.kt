package unnamed

import com.mengniu.files.provider.common.ByteString
import com.mengniu.files.provider.linux.LinuxFileSystemProvider
import com.mengniu.files.provider.linux.LinuxPath
import com.mengniu.files.provider.linux.syscall.Syscall
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectoryStreamIteratorTest {
    @Test
    fun listsTheEntriesWithoutDotAndDotDot() {
        val dir = Files.createTempDirectory("list").toFile()
        listOf("a.txt", "b.txt").forEach { File(dir, it).writeText(it) }
        File(dir, "sub").mkdir()
        val path = LinuxFileSystemProvider.INSTANCE.fileSystem.getPath(dir.path) as LinuxPath
        val stream = LinuxDirectoryStream(path, Syscall.opendir(ByteString.fromString(dir.path)), DirectoryFilter { true })
        val names = mutableListOf<String>()
        DirectoryStreamIterator(1, stream).forEach { names += (it as LinuxPath).getFileName().toString() }
        stream.close()
        assertEquals(listOf("a.txt", "b.txt", "sub"), names.sorted())
        dir.deleteRecursively()
    }
}
