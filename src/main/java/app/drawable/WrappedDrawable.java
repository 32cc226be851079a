/*
 * Passes drawing, bounds, alpha, color filter, opacity and constant state on to innerDrawable;
 * while it is null, draws nothing, ignores settings and reports transparent with no constant
 * state.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws through the drawable it wraps, which reports its invalidations through
 * callback.
 */
public class WrappedDrawable extends Drawable {

    /**
     * Bounds, alpha and filter are forwarded only when set, so a newly assigned drawable keeps its
     * own values until the next change.
     */
    public Drawable innerDrawable;

    /**
     * Created with this wrapper but not attached to innerDrawable anywhere in this class.
     */
    public final Drawable.Callback callback = new DrawableCallbackBridge(this);

    @Override
    public void draw(Canvas canvas) {
        if (innerDrawable != null) {
            innerDrawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (innerDrawable != null) {
            innerDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (innerDrawable != null) {
            innerDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (innerDrawable != null) {
            innerDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return innerDrawable != null ? innerDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        ConstantState state = innerDrawable != null ? innerDrawable.getConstantState() : null;
        // A null inner state gives null, so the wrapper has a constant state only when its inner
        // drawable does.
        return state != null ? new ConstantStateDelegate(state) : null;
    }
}
