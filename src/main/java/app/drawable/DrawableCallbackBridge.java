/*
 * Routes a child drawable's callback requests to its owning WrappedDrawable, turning invalidation
 * into owner.invalidateSelf and scheduling into owner.scheduleSelf or unscheduleSelf, so they
 * reach whatever callback the owner has.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackBridge implements Drawable.Callback {
    public final WrappedDrawable owner;

    public DrawableCallbackBridge(WrappedDrawable wrappedDrawable) {
        this.owner = wrappedDrawable;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        // The drawable argument is ignored, so any drawable using this bridge is redrawn through
        // its owner.
        this.owner.invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        this.owner.scheduleSelf(runnable, when);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.owner.unscheduleSelf(runnable);
    }
}
