/*
 * Receives the click, long-click, list-item and popup-dismiss events of one ActivityChooserView.
 * Clicks and long clicks are told apart by comparing the source view against the chooser's default
 * activity button and expand overflow button. Every handler reads the chooser's buttons, adapter,
 * dismiss listener and action provider directly, so those fields must be set before events arrive.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.view.ActionProvider;

public final class c0_2 implements
        AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    /**
     * The chooser that every handler reads from; it is set once in the constructor.
     */
    public final ActivityChooserView d;

    /**
     * Create a new instance.
     *
     * @param view The host view.
     */
    public c0_2(ActivityChooserView view) {
        this.d = view;
    }

    @Override
    public final void onClick(View view) {
        ActivityChooserView chooser = this.d;
        FrameLayout frameButton = chooser.mDefaultActivityButton;
        BaseAdapter dataModel = chooser.mAdapter;
        // Views are compared by identity, so only the exact button instances stored on the chooser
        // match.
        if (view == frameButton) {
            chooser.dismissPopup();
            dataModel.getClass();
            throw null;
        }
        if (view == chooser.mExpandActivityOverflowButton) {
            dataModel.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        }
        // Any view other than the two buttons is rejected with IllegalArgumentException.
        throw new IllegalArgumentException();
    }

    @Override
    public final void onDismiss() {
        // The caller's dismiss listener runs first, then the action provider is told its sub UI
        // is hidden; a null provider is skipped.
        ActivityChooserView chooser = this.d;
        PopupWindow.OnDismissListener onDismissListener = chooser.mOnDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        ActionProvider chooserHelper = chooser.mProvider;
        if (chooserHelper != null) {
            chooserHelper.subUiVisibilityChanged(false);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter is cast to BaseAdapter, so any other adapter type raises
        // ClassCastException.
        BaseAdapter dataModel = (BaseAdapter) parent.getAdapter();
        dataModel.getClass();
        ActivityChooserView chooser = this.d;
        chooser.dismissPopup();
        ((BaseAdapter) chooser.mAdapter).getClass();
        throw null;
    }

    @Override
    public final boolean onLongClick(View v) {
        ActivityChooserView chooser = this.d;
        // Only the default activity button handles long clicks; any other view raises
        // IllegalArgumentException.
        if (v == chooser.mDefaultActivityButton) {
            ((BaseAdapter) chooser.mAdapter).getClass();
            throw null;
        }
        throw new IllegalArgumentException();
    }
}
