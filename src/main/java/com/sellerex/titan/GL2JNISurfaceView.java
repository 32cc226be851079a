/*
 * Runs the native engine on the GL thread with an OpenGL ES 2 context. Each surface size change
 * passes the new size to init, and each frame makes one native step while holding the activity's
 * frameLock.
 */
package com.sellerex.titan;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The engine's OpenGL ES 2 view. Its GL thread runs the engine: each frame is one native step,
 * taken under the activity's frameLock.
 */
public class GL2JNISurfaceView extends GLSurfaceView {
    public final GameApp app;

    public GL2JNISurfaceView(GameApp app) {
        super(app);
        this.app = app;
        // Must come before setRenderer, which starts the GL thread; GLSurfaceView rejects it
        // afterwards.
        setEGLContextClientVersion(2);
        setRenderer(new Renderer(app));
    }

    public static native void init(int width, int height);

    public static native void step();

    public static class Renderer implements GLSurfaceView.Renderer {
        public final GameApp app;

        public Renderer(GameApp app) {
            this.app = app;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            init(width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            app.frameLock.lock();
            // The finally releases the lock even when step throws, so other threads' tryLock can
            // succeed again.
            try {
                step();
            } finally {
                app.frameLock.unlock();
            }
        }
    }
}
