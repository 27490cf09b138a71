// Stands in for coil's decode step: the options, transformations and listener of a request, and the drawable
// to bitmap conversion.
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

class ImageInterceptor

open class ImageEventListener

enum class Scale { FILL, FIT }

class DecodeOptions(
    val config: Bitmap.Config,
    val size: SizeHolder,
    val scale: Scale,
    val allowInexactSize: Boolean,
)

interface BitmapTransformation {
    suspend fun transform(input: Bitmap, size: SizeHolder): Bitmap
}

object BitmapConfigs {
    @JvmStatic
    val supportedConfigs: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGB_565, Bitmap.Config.ALPHA_8)

    @JvmField
    val TRANSFORMATION_CONFIGS: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}

/** Draws the drawable into a bitmap of the requested size, or of its own size where the request has none. */
fun Drawable.renderToBitmap(config: Bitmap.Config, size: SizeHolder, scale: Scale, allowInexactSize: Boolean): Bitmap {
    // Ignores scale and allowInexactSize and stretches the drawable to a fixed size, while coil's
    // conversion keeps the drawable's aspect ratio.
    val width = (size.width as? FixedSize)?.px ?: intrinsicWidth.coerceAtLeast(1)
    val height = (size.height as? FixedSize)?.px ?: intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, config)
    val oldBounds = copyBounds()
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    bounds = oldBounds
    return bitmap
}
