/*
 * Watches a layout in the logged-in head fragment. When a view's bounds move or resize, it posts a
 * ViewRefreshTask of kind 0 on the avatar view, so the avatar's requestLayout runs later rather
 * than inside this layout callback.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.MyAvatarView;

public final class AvatarLayoutListener implements View.OnLayoutChangeListener
{
    public final HeadLoggedInFragment owner;

    public AvatarLayoutListener(final HeadLoggedInFragment headLoggedInFragment) {
        this.owner = headLoggedInFragment;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        final HeadLoggedInFragment owner = this.owner;
        // Only relayout the avatar when the bounds actually changed
        if (n != n5 || n2 != n6 || n3 != n7 || n4 != n8) {
            ((MyAvatarView) owner.findCachedView(R.id.head_profile_image)).post(new ViewRefreshTask(owner, 0));
        }
    }
}
