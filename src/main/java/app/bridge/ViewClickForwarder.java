package app.bridge;

import android.view.View;

/**
 * OnClickListener that forwards a click to the box's click listener and dismisses the box.
 */
public final class ViewClickForwarder implements View.OnClickListener {
    private final InfoBoxShowRunnable dialog;

    public ViewClickForwarder(InfoBoxShowRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The listener runs before dismiss, so it still sees the box open.
        this.dialog.box.clickListener.onClick(view);
        this.dialog.box.dismiss();
    }
}
