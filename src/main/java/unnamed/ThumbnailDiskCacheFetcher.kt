/*
 * Serves small file-badge thumbnails from a disk cache of .jpg files and stores results from the
 * rest of the fetch chain there. A request goes on to chain.proceed unchanged unless its data is a
 * FileBadge with a ContentUri and file attributes, and both dimensions are fixed pixel sizes no
 * larger than 512 wide and 384 high. The cache key hashes the uri, the modification time, the file
 * size and the target size, so a changed file or a different size misses the old entry.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log

import java.io.File
import java.security.MessageDigest
import java8.nio.file.attribute.BasicFileAttributes

/**
 * 自定义 Fetcher：拦截缩略图请求，优先从磁盘缓存加载。
 */
class ThumbnailDiskCacheFetcher : Fetcher {
    override suspend fun intercept(chain: FetchChain): FetchResult {
        val request = chain.request
        val data = request.data

        // 仅处理 FileBadge 类型的请求
        val fileBadge = data as? FileBadge ?: return chain.proceed(request)

        val uri = fileBadge.uri as? ContentUri ?: return chain.proceed(request)
        val file = fileBadge.source as? BasicFileAttributes ?: return chain.proceed(request)

        // 从 chain.size 解析尺寸
        val size = chain.size
        val widthPx = (size.width as? FixedSize)?.px ?: return chain.proceed(request)
        val heightPx = (size.height as? FixedSize)?.px ?: return chain.proceed(request)

        // 只缓存小图（宽 ≤512 且高 ≤384）
        if (widthPx > 512 || heightPx > 384) {
            return chain.proceed(request)
        }

        // 计算 cache key：由路径、修改时间、大小和尺寸拼接后取 SHA-1
        val uriString = try {
            uri.toUri().toString()
        } catch (e: Exception) {
            uri.toString()
        }
        val lastModifiedMillis = FileAttributeUtils.lastModifiedInstant(file).toEpochMilli()
        var fileSize = -1L
        try {
            fileSize = file.size()
        } catch (e: Exception) {
            // 无法获取大小时保持 -1
        }
        val keySource = "$uriString|$lastModifiedMillis|$fileSize|${widthPx}x$heightPx"
        val digest = MessageDigest.getInstance("SHA-1").digest(keySource.toByteArray(TextCharsets.DEFAULT))
        // Each of the 20 SHA-1 bytes becomes two lowercase hex digits, which gives a 40-character
        // file name.
        val cacheKey = digest.joinToString("") { "%02x".format(it) }

        // 尝试从磁盘缓存加载
        var cached: Bitmap? = null
        val cacheFile = File(ThumbnailCache.cacheDir.value, "$cacheKey.jpg")
        // A missing or zero-length cache file counts as a miss.
        if (cacheFile.isFile && cacheFile.length() != 0L) {
            try {
                cacheFile.setLastModified(System.currentTimeMillis()) // LRU 触碰
                cached = BitmapFactory.decodeFile(cacheFile.absolutePath)
            } catch (e: Exception) {
                Log.w("ThumbnailDiskCache", "Failed to decode cached thumbnail $cacheKey", e)
            }
        }
        // A null decode, from an unreadable file or a caught exception, falls through to the chain
        // just like a miss.
        if (cached != null) {
            // 缓存命中，返回 Bitmap
            val drawable = BitmapDrawable(request.context.resources, cached)
            return DrawableResult(drawable, request, DataSource.DISK, null, null, false, false)
        }

        // 缓存未命中：交给后续链路加载
        val result = chain.proceed(request)

        // 将结果 Bitmap 写入磁盘缓存
        if (result is DrawableResult) {
            try {
                val drawable = result.drawable
                // A drawable that is not a bitmap is rasterized before it is cached.
                val bitmap = if (drawable is BitmapDrawable) drawable.bitmap else drawable.toBitmap()
                ThumbnailCache.put(cacheKey, bitmap)
            } catch (e: Exception) {
                // 转换失败，跳过写入磁盘缓存
            }
        }

        // The chain's result is returned whether or not the cache write succeeded; results that
        // are not a DrawableResult are never cached.
        return result
    }
}
