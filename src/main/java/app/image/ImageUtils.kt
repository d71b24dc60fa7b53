/*
 * Holds helpers for bitmap handling. Bitmap config choices are computed once from SDK_INT. The
 * functions cover closing streams quietly, finding a MIME type from a URL's extension, a per-view
 * object cached in a view tag, checking asset URIs, and falling back from a dimension to a pixel
 * bound.
 */
package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.webkit.MimeTypeMap
import b6.t_2
import c6.a_2
import c6.g_2
import com.good2go.app.R
import cv.v
import iw.y_2
import java.io.Closeable
import app.coroutines.launch.x_2
import app.regex.P

/**
 * The list is empty, so the array has zero elements; 20 is only preallocated capacity.
 */
internal val emptyStringList = y_2(ArrayList<String>(20).toTypedArray())

/**
 * RGBA_F16 is offered only from API 26 (O); older devices get ARGB_8888 alone.
 */
internal val allowedConfigs = when {
    SDK_INT >= Build.VERSION_CODES.O -> arrayOf(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16,
    )
    else -> arrayOf(Bitmap.Config.ARGB_8888)
}

internal val defaultConfig = if (SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

internal fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: RuntimeException) {
        // Runtime exceptions still propagate; only checked exceptions thrown by close are ignored.
        throw e
    } catch (e: Exception) {
        // Ignored.
    }
}

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    // Null or blank input returns null before any parsing.
    if (url.isNullOrBlank()) return null
    // Takes the text after the last slash and then after the last dot, so a URL ending in
    // photo.png yields png. A name with no dot yields an empty extension.
    val extension = url
        .P('#')
        .P('?')
        .substringAfterLast(delimiter = '/')
        .substringAfterLast(delimiter = '.', missingDelimiterValue = "")
    return getMimeTypeFromExtension(extension)
}

/** Get the request manager associated with this [View]. */
internal val View.requestManager: t_2 get() {
    val tagManager = getTag(R.id.coil_request_manager) as? t_2
    if (tagManager != null) return tagManager

    // The tag is read again under the view's lock, so two racing callers cannot each create and
    // register a manager.
    synchronized(this) {
        val newTagManager = getTag(R.id.coil_request_manager) as? t_2
        if (newTagManager != null) return newTagManager

        val manager = t_2(this)
        addOnAttachStateChangeListener(manager)
        setTag(R.id.coil_request_manager, manager)
        return manager
    }
}


/** Return 'true' if the URI points to an Android asset. (e.g. 'file:///android_asset/...') */
internal val Uri.isAssetUri: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.v() == "android_asset"

/** Get the pixel value of this dimension, or a bound picked by [scale] when it has none. */
internal fun x_2.pxOrElse(scale: g_2): Int {
    // The FILL and FIT branches cover every g_2 case here, so this when needs no else.
    return when (this) {
        is a_2 -> b
        else -> when (scale) {
            // With no pixel value, FILL falls back to the smallest Int and FIT to the largest.
            g_2.FILL -> Integer.MIN_VALUE
            g_2.FIT -> Integer.MAX_VALUE
        }
    }
}
