/*
 * Holds playback state for an o1_2 implementation, answering two of its queries from observable
 * flags and passing the other calls to an internal engine. A shared buffer pool is sized from the
 * constructor's decode and render sizes and backs updateBufferLevel. That method moves the decode
 * buffer to a newly found index and, when the level changes, refreshes the render buffer's index
 * window.
 */
package app.playback

import com.torlarel.app.fragment.ReactiveHelper
import app.ordering.options.a3_2
import app.ordering.options.p1_2
import app.ordering.options.p3_2
import app.ordering.options.r1_2
import h2.w0_2
import r0.o1_2
import v0.s_2
import v0.u_2
import v0.v_2
import v0.x_2
import kotlin.math.max

class PlaybackBuffer(decodeBufferSize: Int, renderBufferSize: Int) : o1_2 {
    val bufferPool = pj.b_2().apply {
        b = p1_2(decodeBufferSize)
        c = p1_2(renderBufferSize)
        e = s_2(decodeBufferSize)
    }
    val loadingState: r1_2 = bl.a_2.n(u0.a_2.a, p3_2.a)
    val timeline = s0.m_2()
    val engine = r0.m_2(o0.b0_2(11, this))
    val seekable = true
    var bufferedIndex = -1
    val eventHandler = u0.x_2(this)
    var renderer: v_2? = null
    var prepared = false
    val scheduler = v0.b_2()
    val clock = u0.j_2()
    var speed: Float = 0f
    var listener: w0_2? = null
    val dispatcher = f.t0_2(3)
    var lastPosition: Long = nh.a_2.c(0, 0, 15)
    val decoder = u_2()
    val buffering = bl.a_2.n(false, p3_2.a)
    val playing = bl.a_2.n(false, p3_2.a)
    val timer = x_2()

    override fun a(): Boolean = playing.getValue() as Boolean

    override fun b(): Boolean = engine.b()

    override fun c(): Boolean = buffering.getValue() as Boolean

    override fun d(deltaTime: Float): Float = engine.d(deltaTime)

    override suspend fun e(context: q0.r1_2, block: Function2<Any?, Any?, Any?>) {
        scheduler.b()
        engine.e(context, block)
    }

    /**
     * Returns the index found for the level. When that index differs from the level, the decode
     * buffer moves to it, and the render window is rebuilt only if the render buffer's stored
     * value also differs from the level, so repeated calls with the same level skip the rebuild.
     */
    fun updateBufferLevel(aggregate: u0.k_2, level: Int): Int {
        val pool = bufferPool
        val foundIndex = ob.mc_2.g(aggregate, pool.d, level)
        if (level != foundIndex) {
            val decodeBuffer = pool.b as a3_2
            decodeBuffer.e(foundIndex)
            val renderBuffer = pool.e as s_2
            val lastKeyframe = renderBuffer.b
            if (level != lastKeyframe) {
                renderBuffer.b = level
                // Window of 30 indices around the level, widened by 100 on each side
                val K = level / 30
                // For level 95: K is 3 and nearIndex is 90, startIndex is clamped from -10 to 0,
                // and endIndex is 220.
                val nearIndex = K * 30
                val startIndex = max(nearIndex - 100, 0)
                val endIndex = nearIndex + 130
                renderBuffer.a.setValue(ob.hc_2.f(startIndex, endIndex))
            }
        }
        val idx = foundIndex
        return idx
    }

    companion object {
        @JvmField
        val defaultSpec: m1.r_2

        init {
            val restore = u0.s_2.d
            val save = m1.a_2(u0.w_2.b)
            ReactiveHelper.requireArity(1, restore)
            val baseSpec = m1.s_2.a
            defaultSpec = m1.r_2(save, restore)
        }
    }
}
