/*
 * Recomputes the crop rectangle through updateCropRect on each layout change; the old and new
 * bounds passed in are ignored.
 */
package app.imagecrop;

import android.view.View;

public final class CropLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CropFragment fragment;

    public CropLayoutChangeListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        CropFragment cropFragment = this.fragment;
        cropFragment.updateCropRect();
    }
}
