/*
 * Reacts to layout changes for one of two owners, chosen by kind. Kind 0 passes the
 * HeadLoggedInFragment's online-status indicator and the changed view to p_2.h. Any other kind
 * posts an ItemViewHolderTask of kind 0 for an ItemViewHolder. Neither branch compares old and new
 * bounds, so both run on every layout pass.
 */
package app.dialogs2;

import android.view.View;
import android.widget.ImageView;

import com.sellerex.id.R;

import app.tasks.ItemViewHolderTask;
import app.ui.ItemViewHolder;

public final class LayoutChangeListener implements View.OnLayoutChangeListener
{
    public final int kind;
    public final Object owner;

    /**
     * The arguments come owner first, then kind, which is the reverse of the order
     * ActionClickListener uses.
     */
    public LayoutChangeListener(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        switch (this.kind) {
            case 0: {
                final HeadLoggedInFragment fragment = (HeadLoggedInFragment) this.owner;
                final ImageView indicator = (ImageView) fragment.findCachedView(R.id.head_online_status_indicator);
                com.google.protobuf.p_2.h(indicator, view);
                return;
            }
            default: {
                final ItemViewHolder holder = (ItemViewHolder) this.owner;
                view.post(new ItemViewHolderTask(holder, 0));
                return;
            }
        }
    }
}
