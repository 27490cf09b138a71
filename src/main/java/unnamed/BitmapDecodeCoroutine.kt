/*
 * Turns the drawable of a finished decode into a bitmap, runs each transformation over it in list
 * order, and wraps the outcome in a new result. The class is itself a suspend function of a
 * coroutine scope, so callers invoke it with the scope the work runs in.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

internal class BitmapDecodeCoroutine(
    val interceptor: ImageInterceptor,
    val result: DrawableResult,
    val options: DecodeOptions,
    val transformations: List<BitmapTransformation>,
    val eventListener: ImageEventListener,
    val request: LoadRequest,
) : suspend (CoroutineScope) -> DrawableResult {
    override suspend fun invoke(scope: CoroutineScope): DrawableResult {
        val drawable: Drawable = result.drawable
        var bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap.let { bm ->
                val config = bm.config ?: Bitmap.Config.ARGB_8888
                // A bitmap in an unsupported config is redrawn with the requested config, size and
                // scale; a supported one is used as is.
                if (config !in BitmapConfigs.supportedConfigs) {
                    drawable.renderToBitmap(
                        options.config,
                        options.size,
                        options.scale,
                        options.allowInexactSize
                    )
                } else {
                    bm
                }
            }
        } else {
            drawable.renderToBitmap(
                options.config,
                options.size,
                options.scale,
                options.allowInexactSize
            )
        }
        for (transformation in transformations) {
            bitmap = transformation.transform(bitmap, options.size)
            // This runs after every transformation, so each step ends with a check against the
            // scope's context.
            FileIo.ensureActive(scope.coroutineContext)
        }
        return DrawableResult(
            BitmapDrawable(request.context.resources, bitmap),
            result.isSampled,
            result.dataSource,
            result.cacheKey)
    }
}
