package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.mengniu.files.provider.content.ContentFileAttributes
import com.mengniu.files.provider.content.ContentPath
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.attribute.FileTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThumbnailDiskCacheFetcherTest {
    /** The next interceptor: decodes the PNG to the requested size, as the image loader would. */
    private class DecodingChain(override val request: LoadRequest, val png: ByteArray, val px: Int) : FetchChain {
        var proceeded = 0
        override val size = SizeHolder(FixedSize(px), FixedSize(px))

        override suspend fun proceed(request: LoadRequest): FetchResult {
            proceeded++
            val decoded = BitmapFactory.decodeByteArray(png, 0, png.size)
            val scaled = Bitmap.createScaledBitmap(decoded, px, px, true)
            return DrawableResult(BitmapDrawable(request.context.resources, scaled), request, DataSource.NETWORK, null, null, true, false)
        }
    }

    @Test
    fun decodesOnceThenServesFromTheDiskCache(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val original = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = ByteArrayOutputStream().also { original.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/1")
        val badge = FileBadge(ContentPath(ContentFileSystemProvider.fileSystem, uri), ContentFileAttributes(FileTime.fromMillis(1000), "image/png", png.size.toLong(), uri))
        val request = LoadRequest(context, badge)

        val first = DecodingChain(request, png, 96)
        val decoded = ThumbnailDiskCacheFetcher().intercept(first) as DrawableResult
        assertEquals(1, first.proceeded)
        assertEquals(96, decoded.drawable.intrinsicWidth)
        val cached = File(context.cacheDir, "thumbnails").listFiles()!!.filter { it.name.endsWith(".jpg") }
        assertEquals(1, cached.size)

        val second = DecodingChain(request, png, 96)
        val fromCache = ThumbnailDiskCacheFetcher().intercept(second) as DrawableResult
        assertEquals(0, second.proceeded)
        assertEquals(DataSource.DISK, fromCache.dataSource)
        assertEquals(96, (fromCache.drawable as BitmapDrawable).bitmap.width)

        val large = DecodingChain(request, png, 600)
        ThumbnailDiskCacheFetcher().intercept(large)
        assertEquals(1, large.proceeded)
        assertTrue(File(context.cacheDir, "thumbnails").listFiles()!!.count { it.name.endsWith(".jpg") } == 1)
    }
}
