package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/** The string itself, or null when it is null or empty. */
fun String?.takeIfNotEmpty(): String? = if (this.isNullOrEmpty()) null else this

/** The drawable of the resource in this context's theme; a missing one is an error. */
fun Context.requireDrawable(id: Int): Drawable =
    getDrawable(id) ?: throw IllegalArgumentException("Drawable resource not found: $id")
