package app.core3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine entry points for the Java screens (launch, runBlocking) and the bitmap helpers that
 * the map markers and icons use.
 */
object CoroutineBuilders {

        /**
         * Starts block in scope. Bit 1 of mask leaves context out (empty context), bit 2 leaves
         * start out (default start), as the callers pass null for those two.
         */
        @JvmStatic
        fun launch(
                scope: CoroutineScope,
                context: CoroutineContext?,
                start: CoroutineStart?,
                block: suspend CoroutineScope.() -> Unit,
                mask: Int,
        ): Job {
                val useContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
                val useStart = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
                return scope.launch(useContext, useStart, block)
        }

        /** Runs block on context and waits for its result, blocking the calling thread. */
        @JvmStatic
        fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
                kotlinx.coroutines.runBlocking(context, block)

        /** The same wait as runBlocking, for the callers that read one stored value. */
        @JvmStatic
        fun <T> runInBackground(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
                kotlinx.coroutines.runBlocking(context, block)

        /** Switches to context for block from a caller that is not a coroutine, and waits. */
        @JvmStatic
        fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
                kotlinx.coroutines.runBlocking(context, block)

        /** The drawable resource drawn at its own size. */
        @JvmStatic
        fun getBitmap(context: Context, drawableRes: Int): Bitmap =
                drawableToBitmap(ContextCompat.getDrawable(context, drawableRes)!!)

        @JvmStatic
        fun bitmapFromResource(context: Context, drawableRes: Int): Bitmap = getBitmap(context, drawableRes)

        /** A mutable copy of the drawable resource, for callers that draw on it. */
        @JvmStatic
        fun createBitmapWithIcon(context: Context, drawableRes: Int): Bitmap =
                getBitmap(context, drawableRes).copy(Bitmap.Config.ARGB_8888, true)

        /**
         * A drawable drawn into a bitmap of its intrinsic size (1 px where it has none). A bitmap
         * drawable gives its own bitmap.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
                if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
                val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
                val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
        }

        /** Lays view out at exactly width x height px and draws it into a bitmap. */
        @JvmStatic
        fun createBitmapFromView(view: View, width: Int, height: Int): Bitmap {
                val w = if (width > 0) width else 1
                val h = if (height > 0) height else 1
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                return bitmap
        }

        @JvmStatic
        fun renderToBitmap(view: View, width: Int, height: Int): Bitmap = createBitmapFromView(view, width, height)
}
