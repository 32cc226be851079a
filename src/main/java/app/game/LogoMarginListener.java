/*
 * Layout-change listener that lets the logo background image extend over the padding of the view
 * it watches. It sets the image's margins to the negative of that view's largest horizontal and
 * largest vertical padding.
 */
package app.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.sellerex.id.R;

public final class LogoMarginListener implements View.OnLayoutChangeListener {
    public final View containerView;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams layoutParams = ((ImageView) this.containerView.findViewById(R.id.logo_background)).getLayoutParams();
        // Margins can only be set through MarginLayoutParams, so any other layout params leave the
        // image untouched.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            // Example: left padding 8 and right padding 12 give -12 for both side margins; top and
            // bottom use the larger of their two paddings the same way.
            int marginX = -Math.max(view.getPaddingLeft(), view.getPaddingRight());
            int marginY = -Math.max(view.getPaddingTop(), view.getPaddingBottom());
            // Layout params are reassigned only when a margin actually differs, because
            // setLayoutParams requests another layout pass that would be needless when nothing
            // changed.
            if (!(marginLayoutParams.leftMargin == marginX && marginLayoutParams.rightMargin == marginX && marginLayoutParams.topMargin == marginY && marginLayoutParams.bottomMargin == marginY)) {
                marginLayoutParams.leftMargin = marginX;
                marginLayoutParams.rightMargin = marginX;
                marginLayoutParams.topMargin = marginY;
                marginLayoutParams.bottomMargin = marginY;
                ((ImageView) this.containerView.findViewById(R.id.logo_background)).setLayoutParams(marginLayoutParams);
            }
        }
    }

    public LogoMarginListener(View view) {
        this.containerView = view;
    }
}
