package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

/**
 * Background for ActionBarContainer. When split only the split background is drawn; otherwise the
 * background, with the stacked background on top when stacked.
 */
public final class c_2 extends Drawable {
    public final ActionBarContainer a;

    public c_2(ActionBarContainer actionBarContainer) {
        this.a = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.a;
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.draw(canvas);
                return;
            }
            return;
        }
        if (actionBarContainer.mBackground != null) {
            actionBarContainer.mBackground.draw(canvas);
        }
        if (actionBarContainer.mStackedBackground != null && actionBarContainer.mIsStacked) {
            actionBarContainer.mStackedBackground.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        // Outline follows the same choice: the split background when split, else the background; the
        // stacked background never adds to it.
        ActionBarContainer actionBarContainer = this.a;
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.getOutline(outline);
            }
        } else if (actionBarContainer.mBackground != null) {
            actionBarContainer.mBackground.getOutline(outline);
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
