/*
 * Wraps another drawable's constant state so that copies come back wrapped. Theme and
 * configuration queries pass straight to the delegate, while each newDrawable overload builds a
 * fresh WrappedDrawable, fills its innerDrawable from the matching delegate overload and gives
 * that inner drawable the wrapper's callback.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ConstantStateDelegate extends Drawable.ConstantState {
    /**
     * Source of every answer and of every inner drawable; being final, it is never replaced after
     * construction.
     */
    public final Drawable.ConstantState delegate;

    public ConstantStateDelegate(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // The inner drawable is stored on the wrapper before setCallback runs on it, so the
        // wrapper already holds it when the callback is attached; the other two overloads repeat
        // this and differ only in the resources and theme they pass on.
        WrappedDrawable wrappedDrawable = new WrappedDrawable();
        (wrappedDrawable.innerDrawable = this.delegate.newDrawable()).setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        WrappedDrawable wrappedDrawable = new WrappedDrawable();
        (wrappedDrawable.innerDrawable = this.delegate.newDrawable(resources)).setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawable wrappedDrawable = new WrappedDrawable();
        (wrappedDrawable.innerDrawable = this.delegate.newDrawable(resources, theme)).setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }
}
