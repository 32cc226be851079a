package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import menu.PopupListController;
import viewcompat.ActivityChooserModelHolder;

/**
 * One listener for the chooser's button clicks, long clicks, list item clicks and popup dismissal;
 * all state is read from d.
 */
public final class c0_2 implements
        AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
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
        FrameLayout frameButton = chooser.i;
        b0_2 dataModel = chooser.d;
        if (view == frameButton) {
            chooser.a();
            dataModel.getClass();
            throw null;
        }
        if (view == chooser.g) {
            dataModel.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        }
        // Any view other than i or g is rejected with IllegalArgumentException.
        throw new IllegalArgumentException();
    }

    @Override
    public final void onDismiss() {
        // The caller's dismiss listener runs first, then the popup under j.popupHolder.f is closed
        // with dismiss(false); a null link at any step is skipped.
        ActivityChooserView chooser = this.d;
        PopupWindow.OnDismissListener onDismissListener = chooser.m;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        ActivityChooserModelHolder chooserHelper = chooser.j;
        q_2 popupHolder;
        if (chooserHelper != null && (popupHolder = chooserHelper.popupHolder) != null) {
            PopupListController listController = popupHolder.f;
            if (listController != null) {
                listController.dismiss(false);
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        b0_2 dataModel = (b0_2) parent.getAdapter();
        dataModel.getClass();
        ActivityChooserView chooser = this.d;
        chooser.a();
        chooser.d.getClass();
        throw null;
    }

    @Override
    public final boolean onLongClick(View v) {
        ActivityChooserView chooser = this.d;
        if (v == chooser.i) {
            chooser.d.getClass();
            throw null;
        }
        throw new IllegalArgumentException();
    }
}
