package app.tasks;

import app.ui.ItemViewHolder;

/**
 * Posted from a row's layout listener, so it runs after the layout pass: the row view is laid out
 * again for its new size. Only kind 0 is posted.
 */
public final class ItemViewHolderTask implements Runnable {
    public final ItemViewHolder holder;
    public final int kind;

    public ItemViewHolderTask(ItemViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.holder.itemView.requestLayout();
    }
}
