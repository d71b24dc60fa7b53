/*
 * Reads back the current GL framebuffer on a thread that has a current EGL context, then releases
 * a waiting thread. It waits for pending GL work, pauses 200 ms, copies width by height RGBA
 * pixels from the lower-left origin into buffer, and counts down latch.
 */
package screenshot;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public final class GlPixelReader implements Runnable {

    public final int width;
    public final int height;
    public final IntBuffer buffer;
    public final CountDownLatch latch;

    public GlPixelReader(int width, int height, IntBuffer buffer, CountDownLatch latch) {
        this.width = width;
        this.height = height;
        this.buffer = buffer;
        this.latch = latch;
    }

    @Override
    public final void run() {
        final EGL10 egl = (EGL10) EGLContext.getEGL();
        egl.eglWaitGL();

        final EGLContext current = egl.eglGetCurrentContext();
        final GL10 gl10 = (GL10) current.getGL();
        gl10.glFinish();

        // short pause before reading the pixels
        try {
            Thread.sleep(200);
        } catch (InterruptedException ignored) {
        }

        // Each RGBA pixel fills one int, so buffer needs width*height ints; for example, 1080 by
        // 1920 needs 2,073,600 ints.
        gl10.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);

        latch.countDown();
    }
}
