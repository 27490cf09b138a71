/*
 * Loads row thumbnails in three layers: an LruCache of bitmaps, then ThumbnailDiskCacheFetcher,
 * and behind that RowChain, which decodes the file itself. load filters by type, starts the work
 * on AsyncTask's pool, and posts the bitmap to the main thread only if the view still shows the
 * same file. Any failure along the way is swallowed, leaving the type icon the adapter set.
 */
package com.mengniu.files.filelist

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import com.mengniu.files.file.FileItem
import com.mengniu.files.file.MimeType
import java.io.File
import java.io.IOException
import java8.nio.file.attribute.BasicFileAttributes
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import unnamed.AppInfoLoader
import unnamed.BitmapDecodeCoroutine
import unnamed.ByteSource
import unnamed.CacheKeyGenerator
import unnamed.DataContext
import unnamed.DataSource
import unnamed.DecodeOptions
import unnamed.DrawableResult
import unnamed.SourceResult
import unnamed.FetchChain
import unnamed.FetchResult
import unnamed.FileBadge
import unnamed.FileFetcher
import unnamed.FileProviders
import unnamed.FixedSize
import unnamed.ImageEventListener
import unnamed.ImageInterceptor
import unnamed.ImageSourceData
import unnamed.LoadRequest
import unnamed.LoaderFactory
import unnamed.LoaderRef
import unnamed.MagicByteSniffer
import unnamed.PackageKey
import unnamed.RangeEntry
import unnamed.Scale
import unnamed.SizeHolder
import unnamed.ThumbnailDiskCacheFetcher

/**
 * The thumbnails of a list's rows of local images, videos and APKs: the image decoded as the home screen's strips
 * decode theirs, the video's frame, the APK's app icon. They load off the main thread, small ones through the disk
 * cache of ThumbnailDiskCacheFetcher, and stay in memory for the list by their path and attributes.
 */
class FileThumbnails {
    /**
     * Holds at most 64 bitmaps, counted by entry rather than by bytes, shared by every row of the
     * adapter; LruCache's methods are synchronized, so the pool threads can use it together.
     */
    private val memory = LruCache<String, Bitmap>(64)

    /** Shows the file's thumbnail in the view once loaded; other files, and those that fail, keep the type icon. */
    fun load(view: ImageView, file: FileItem) {
        val type = file.mimeType
        // Only images, videos and the APK type are tried; for every other type the adapter's icon
        // stays.
        if (!type.startsWith("image/") && !type.startsWith("video/") && type != MimeType.APK) {
            return
        }
        val local = try {
            // toFile throws for paths outside the default file system, so only local files get
            // thumbnails.
            file.path.toFile()
        } catch (e: UnsupportedOperationException) {
            return
        }
        // The background work captures the application context rather than the view's context.
        val context = view.context.applicationContext
        // The thumbnail is sized to the view's layout width and height, though the image decode
        // reads only the width.
        val size = SizeHolder(FixedSize(view.layoutParams.width), FixedSize(view.layoutParams.height))
        // The tag marks which file this view now shows; a recycled view gets a new tag, so an
        // older load that finishes later is not applied.
        view.tag = file
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            val bitmap = try {
                val attributes = FileProviders.providerOf(file.path).readAttributes(file.path, BasicFileAttributes::class.java)
                // The key is built from the path and the attributes just read, so the memory cache
                // is checked before any decoding starts.
                val key = CacheKeyGenerator(2).generate(RangeEntry(file.path, attributes), DataContext(context))
                // runBlocking is used because this already runs on a pool thread and intercept is
                // a suspend call.
                memory[key] ?: runBlocking {
                    val request = LoadRequest(context, FileBadge(file.path, attributes))
                    // The result is cast to a bitmap drawable; any other kind fails the cast and
                    // is dropped like every other failure.
                    val result = ThumbnailDiskCacheFetcher().intercept(RowChain(request, size, local, type))
                    ((result as DrawableResult).drawable as BitmapDrawable).bitmap
                }.also { memory.put(key, it) }
            } catch (e: Exception) {
                // Any exception, from reading the attributes to decoding, ends the task without
                // touching the view.
                return@execute
            }
            Handler(Looper.getMainLooper()).post {
                // Reference equality means only the same FileItem instance counts, so a rebind
                // with a new instance of the same file also drops this result.
                if (view.tag === file) {
                    view.setImageBitmap(bitmap)
                }
            }
        }
    }

    /** The load behind the disk cache: the file fetched, decoded by its type, and made a bitmap of the size. */
    private class RowChain(
        override val request: LoadRequest,
        override val size: SizeHolder,
        val file: File,
        val type: String,
    ) : FetchChain {
        override suspend fun proceed(request: LoadRequest): FetchResult {
            val context = request.context
            val options = DataContext(context)
            val path = (LoaderFactory(5).create(file, options, LoaderRef()) as FileFetcher).file.path
            val drawable: Drawable = when {
                // APKs give their app icon and videos a frame; anything else is decoded as an
                // image.
                type == MimeType.APK -> appIcon(context, path)
                type.startsWith("video/") -> BitmapDrawable(context.resources, videoFrame(path))
                else -> {
                    val svg = File(path).source().buffer().use {
                        // A non-null result from the sniffer marks an SVG, which is refused on the
                        // next line.
                        MagicByteSniffer().create(SourceResult(ImageSourceData(ByteSource(it)), type), options)
                    }
                    // No SVG renderer here: an SVG keeps its type icon.
                    if (svg != null) throw IOException("SVG")
                    // The image is sampled to the view's width in pixels; the height plays no part
                    // in sampling.
                    BitmapDrawable(context.resources, decodeSampled(path, (size.width as FixedSize).px))
                }
            }
            val decoded = DrawableResult(drawable, false, DataSource.DISK, null)
            // Whatever the source, the drawable is turned into an ARGB_8888 bitmap fitted into the
            // size, which is what load's cast expects.
            val decodeOptions = DecodeOptions(Bitmap.Config.ARGB_8888, size, Scale.FIT, true)
            return coroutineScope {
                BitmapDecodeCoroutine(ImageInterceptor(), decoded, decodeOptions, emptyList(), ImageEventListener(), request)(this)
            }
        }

        /** The image sampled down by powers of two while it stays at least the size. */
        private fun decodeSampled(path: String, px: Int): Bitmap {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sampleSize = 1
            // The sample size doubles while halving once more still leaves both sides at least px.
            // For example, 4000x3000 with px 500 gives 2, then 4, then stops at 8 because 3000/8
            // is 375; the image decodes at about 1000x750.
            while (bounds.outWidth / (sampleSize * 2) >= px && bounds.outHeight / (sampleSize * 2) >= px) {
                sampleSize *= 2
            }
            // A null decode, as for a file the decoder cannot read, becomes an IOException.
            return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: throw IOException("Not an image: $path")
        }

        private fun videoFrame(path: String): Bitmap {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                // Without a time, frameAtTime returns a frame the retriever picks as
                // representative; null becomes an IOException.
                return retriever.frameAtTime ?: throw IOException("No frame: $path")
            } finally {
                // The retriever is released in finally, also when setDataSource throws, because it
                // holds native resources.
                retriever.release()
            }
        }

        /** The icon of the APK's app: the installed app's, else the one the archive holds. */
        private fun appIcon(context: Context, path: String): Drawable {
            // A null result means the file could not be parsed as a package, which fails like any
            // other load.
            val archive = context.packageManager.getPackageArchiveInfo(path, 0) ?: throw IOException("Not an APK: $path")
            return try {
                // The cast relies on the application context that load passes in; an installed
                // package gives the installed app's icon.
                BitmapDrawable(context.resources, AppInfoLoader(context as android.app.Application).fetch(PackageKey(archive.packageName)))
            } catch (e: PackageManager.NameNotFoundException) {
                // For a package that is not installed, the archive's own ApplicationInfo is
                // pointed at the file so loadIcon can read the icon from the archive's resources.
                val info = archive.applicationInfo!!.apply {
                    sourceDir = path
                    publicSourceDir = path
                }
                info.loadIcon(context.packageManager)
            }
        }
    }
}
