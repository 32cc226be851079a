/*
 * Shows an ScInfoBox as a bottom-centred card inside a shared full-screen CoordinatorLayout, found
 * by ScInfoBox.viewId or created on first use. The box's layout is inflated once and reused. Title
 * and button appear only for non-empty strings. Button clicks go through ViewClickForwarder, and a
 * swipe dismisses the box via InfoBoxSwipeListener.
 */
package app.bridge;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.R;
import com.sellerex.titan.ScInfoBox;


public final class InfoBoxShowRunnable implements Runnable {
    public final Activity activity;
    public final ScInfoBox box;

    public InfoBoxShowRunnable(ScInfoBox scInfoBox, GameApp gameApp) {
        this.box = scInfoBox;
        this.activity = gameApp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Looking the container up by id keeps one overlay per activity; a new one is transparent
        // and MATCH_PARENT in both directions.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.activity.findViewById(ScInfoBox.viewId);
        if (coordinatorLayout == null) {
            coordinatorLayout = new CoordinatorLayout(this.activity.getBaseContext());
            coordinatorLayout.setId(ScInfoBox.viewId);
            coordinatorLayout.setBackgroundColor(0);
            this.activity.addContentView(coordinatorLayout, new CoordinatorLayout.LayoutParams(-1, -1));
        }
        if (this.box.layout == null) {
            this.box.layout = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.sc_info_box, coordinatorLayout, false);
        }
        this.box.layout.setId(View.generateViewId());
        TextView textView = (TextView) this.box.layout.findViewById(R.id.infoBoxText);
        String str = this.box.title;
        // 8 is View.GONE and 0 is View.VISIBLE; the box's message, not a separate label, becomes
        // the button text below.
        if (str.isEmpty()) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
            textView.setText(str);
        }
        Button button = (Button) this.box.layout.findViewById(R.id.infoBoxButton);
        String buttonText = this.box.message;
        if (buttonText.isEmpty()) {
            button.setVisibility(8);
        } else {
            button.setVisibility(0);
            button.setText(buttonText);
            button.setOnClickListener(new ViewClickForwarder(this));
        }
        // Unit 1 is dp, so the margin is 8 dp, e.g. 24 px at density 3.0.
        int margin = (int) TypedValue.applyDimension(1, 8.0f, this.activity.getResources().getDisplayMetrics());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-2, -2);
        // bottom, horizontally centered
        params.gravity = 81;
        params.setMargins(margin, margin, margin, margin);
        SwipeDismissBehavior swipeDismissBehavior = new SwipeDismissBehavior();
        // Direction 2 allows swiping either way; both distances clamp 0.6 into 0..1, so fading and
        // dismissal use 60% of the view's width.
        swipeDismissBehavior.setSwipeDirection(2);
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setDragDismissDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setListener(new InfoBoxSwipeListener(this));
        params.setBehavior(swipeDismissBehavior);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.box.layout, View.ALPHA, 0.0f, 1.0f);
        fadeIn.setDuration(300);
        // If the layout is still attached, as when the box is already on screen, the run ends
        // without re-adding or fading; otherwise alpha starts at zero so the 300 ms fade begins
        // transparent.
        if (((CoordinatorLayout) this.box.layout.getParent()) != null) {
            return;
        }
        this.box.layout.setAlpha(0.0f);
        coordinatorLayout.addView(this.box.layout, params);
        fadeIn.start();
    }
}
