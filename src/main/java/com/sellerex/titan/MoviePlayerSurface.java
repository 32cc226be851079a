/*
 * Shows a full-screen SurfaceView on the app's content view and passes its surface lifecycle
 * events on to a callback supplied by the caller. hide removes the view again, so show must run
 * first: hide reads surfaceView and its parent.
 */
package com.sellerex.titan;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class MoviePlayerSurface implements SurfaceHolder.Callback {

    public SurfaceView surfaceView;
    public SurfaceHolder.Callback callback;

    public MoviePlayerSurface() {
    }

    public SurfaceView getSurfaceView() { return surfaceView; }
	
    public void hide() {
    	// Unregisters first so no more lifecycle events reach the forwarded callback while the
    	// view is detached; the view must still be attached or getParent gives null.
    	surfaceView.getHolder().removeCallback(this);
        ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
    }

	public void show(SurfaceHolder.Callback callback) {
        this.callback = callback;
        
        Context context = GameApp.getInstance();
    	surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GameApp.getInstance().addContentView(surfaceView, layoutParams);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Each forwarder skips the call when show was given a null callback.
        if (callback != null)
            callback.surfaceChanged(holder, format, width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
        if (callback != null)
            callback.surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
        if (callback != null)
            callback.surfaceDestroyed(holder);
	}
}
