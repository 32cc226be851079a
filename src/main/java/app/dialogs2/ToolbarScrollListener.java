/*
 * Passes each nested scroll change to AnimatedFragment.applyScroll with the toolbar view, the new
 * vertical offset and the change since the previous event. Horizontal offsets are ignored.
 */
package app.dialogs2;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final AnimatedFragment owner;
    public final View toolbar;

    public ToolbarScrollListener(AnimatedFragment animatedFragment, View view) {
        this.owner = animatedFragment;
        this.toolbar = view;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
        AnimatedFragment animatedFragment = this.owner;
        Intrinsics.checkNotNullParameter(animatedFragment, "this$0");
        View view = this.toolbar;
        Intrinsics.checkNotNullParameter(view, "$toolbar");
        // The delta is positive when scrollY grows and negative when it shrinks. For example,
        // moving from 120 to 150 gives 30.
        animatedFragment.applyScroll(view, scrollY, scrollY - oldScrollY);
    }
}
