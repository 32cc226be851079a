/*
 * Handles touches on the crop image by first passing each event to the fragment's scale and
 * gesture detectors. Once an image rectangle exists, it then clamps the image matrix so the scaled
 * image keeps covering the hole view. The result is written back to CropFragment's imageMatrix and
 * applied to the crop image view, so the matrices are state shared with that fragment.
 */
package app.imagecrop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.sellerex.id.R;

public final class CropImageTouchListener implements View.OnTouchListener {
    public final CropFragment fragment;

    public CropImageTouchListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CropFragment cropFragment = this.fragment;
        ((ScaleGestureDetector) cropFragment.scaleDetector.getValue()).onTouchEvent(motionEvent);
        ((GestureDetector) cropFragment.gestureDetector.getValue()).onTouchEvent(motionEvent);
        // Until imageRect is set, only the detectors see the event.
        if (cropFragment.imageRect != null) {
            Matrix matrix = cropFragment.drawMatrix;
            Matrix matrix2 = cropFragment.imageMatrix;
            matrix.set(matrix2);
            float[] matrixValues = new float[9];
            // Index 2 is the X translation, 5 the Y translation and 0 the X scale, which is used
            // for both width and height below. Every check reads these values as they were before
            // any correction.
            matrix.getValues(matrixValues);
            // Pulls a left edge that lies right of the hole back onto it; for example, translation
            // 120 and hole x 100 give a shift of -20.
            if (matrixValues[2] > cropFragment.findCachedView(R.id.hole).getX()) {
                matrix.postTranslate(-(matrixValues[2] - cropFragment.findCachedView(R.id.hole).getX()), 0.0f);
            }
            if (matrixValues[5] > cropFragment.findCachedView(R.id.hole).getY()) {
                matrix.postTranslate(0.0f, -(matrixValues[5] - cropFragment.findCachedView(R.id.hole).getY()));
            }
            float f = matrixValues[2];
            RectF rectF = cropFragment.imageRect;
            // The right edge is translation plus width times scale. Width 100 at scale 2 with
            // translation 50 ends at 250, short of a hole at x 100 with width 200 ending at 300,
            // so the image moves 50 right.
            if ((rectF.width() * matrixValues[0]) + f < cropFragment.findCachedView(R.id.hole).getX() + cropFragment.findCachedView(R.id.hole).getWidth()) {
                matrix.postTranslate((cropFragment.findCachedView(R.id.hole).getX() + cropFragment.findCachedView(R.id.hole).getWidth()) - (matrixValues[2] + (rectF.width() * matrixValues[0])), 0.0f);
            }
            float f2 = matrixValues[5];
            RectF rectF2 = cropFragment.imageRect;
            if ((rectF2.height() * matrixValues[0]) + f2 < cropFragment.findCachedView(R.id.hole).getY() + cropFragment.findCachedView(R.id.hole).getHeight()) {
                matrix.postTranslate(0.0f, (cropFragment.findCachedView(R.id.hole).getY() + cropFragment.findCachedView(R.id.hole).getHeight()) - (matrixValues[5] + (rectF2.height() * matrixValues[0])));
            }
            matrix2.set(matrix);
            ((ImageView) cropFragment.findCachedView(R.id.crop_image)).setImageMatrix(matrix2);
        }
        // Returning true consumes each event, so the view goes on receiving the rest of the
        // gesture.
        return true;
    }
}
