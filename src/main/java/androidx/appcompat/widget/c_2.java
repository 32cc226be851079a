package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

/**
 * Background for ActionBarContainer. When k is set only j is drawn; otherwise h, with i on top
 * when l is also set.
 */
public final class c_2 extends Drawable {
    public final ActionBarContainer a;

    public c_2(ActionBarContainer actionBarContainer) {
        this.a = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.a;
        if (actionBarContainer.k) {
            if (actionBarContainer.j != null) {
                actionBarContainer.j.draw(canvas);
                return;
            }
            return;
        }
        if (actionBarContainer.h != null) {
            actionBarContainer.h.draw(canvas);
        }
        if (actionBarContainer.i != null && actionBarContainer.l) {
            actionBarContainer.i.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        // Outline follows the same choice: j when k is set, else h; i never adds to it.
        ActionBarContainer actionBarContainer = this.a;
        if (actionBarContainer.k) {
            if (actionBarContainer.j != null) {
                actionBarContainer.j.getOutline(outline);
            }
        } else if (actionBarContainer.h != null) {
            actionBarContainer.h.getOutline(outline);
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
