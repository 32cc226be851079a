/*
 * Turns the image on the profile picture crop screen into a square avatar when the user confirms
 * the crop. It logs an analytics click, renders the crop ImageView's drawable to a bitmap, and
 * works out which square of that bitmap lies under the hole view. It then cuts that square out,
 * scales it to 512 by 512 pixels and flattens it onto a gray fill. The result goes to every
 * ProfileImageUploader key of the activity's keyboardListeners, and then the screen is popped or
 * dismissed.
 */
package app.imagecrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import analytics.AnalyticsTracker;
import app.profile.VideoMath;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import androidx.core.content.ContextCompat;

public final class ProfileCropClickListener implements View.OnClickListener {

   public final CropFragment fragment;

   public ProfileCropClickListener(CropFragment cropFragment) {
      this.fragment = cropFragment;
   }

   @Override
   public final void onClick(View view) {
      int flag = CropFragment.defaultValue;
      CropFragment fragment = this.fragment;
      // Kotlin null-check: a null fragment throws before the analytics event or any bitmap work.
      Intrinsics.checkNotNullParameter(fragment, "this$0");


      AnalyticsTracker.logEvent(SupercellId.INSTANCE, "Profile Picture Crop", "click");

      //Getting the bitmap of the image being cropped.
      int crop_image = R.id.crop_image;
      Drawable drawable = ((ImageView) fragment.findCachedView(crop_image)).getDrawable();
      Intrinsics.checkNotNullExpressionValue(drawable, "crop_image.drawable");
      int max = drawable.getIntrinsicWidth();
      int max2 = drawable.getIntrinsicHeight();
      Bitmap bitmap;
      // A BitmapDrawable's own bitmap is reused when its size equals the intrinsic size; otherwise
      // it is scaled to that size.
      if (drawable instanceof BitmapDrawable) {
         BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
         if (max == bitmapDrawable.getIntrinsicWidth() && max2 == bitmapDrawable.getIntrinsicHeight()) {
            bitmap = bitmapDrawable.getBitmap();
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
         } else {
            bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), max, max2, true);
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "Bitmap.createScaledBitma\u2026map, width, height, true)");
         }
      } else {
         // Any other drawable is drawn into a new ARGB_8888 bitmap at its intrinsic size. Its
         // bounds are saved and restored around the draw so the ImageView keeps drawing it where
         // it was.
         Rect rect = drawable.getBounds();
         int left = rect.left;
         int top = rect.top;
         int right = rect.right;
         int bottom = rect.bottom;
         bitmap = Bitmap.createBitmap(max, max2, Bitmap.Config.ARGB_8888);
         drawable.setBounds(0, 0, max, max2);
         drawable.draw(new Canvas(bitmap));
         drawable.setBounds(left, top, right, bottom);
         Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
      }

      // The immutable copy is read by the crop below, so the crop never reads the displayed bitmap
      // directly.
      Bitmap sourceBitmap = bitmap.copy(bitmap.getConfig(), false);
      Bitmap croppedBitmap = null;
      RectF imageRect = fragment.imageRect;
      // Both rects must be set; if either is null no bitmap is produced and the click ends after
      // the analytics event.
      if (imageRect != null) {
         RectF holeRect = fragment.holeRect;
         if (holeRect != null) {
            RectF rectCopy = new RectF(imageRect);
            //mapping the rect of image into view coordinates
            ((ImageView) fragment.findCachedView(crop_image)).getImageMatrix().mapRect(rectCopy);


            RectF imageBounds = new RectF(rectCopy);
            int hole = R.id.hole;
            View holeView = fragment.findCachedView(hole);
            Intrinsics.checkNotNullExpressionValue(holeView, "hole");

            //Moving the origin to the centre of the hole
            float left   = holeView.getLeft();
            float right  = holeView.getRight();
            float offset =  right - left;
            float x      = -(offset * 0.5F + left); // negated horizontal centre of the hole
            float top    = holeView.getTop();
            float bottom = holeView.getBottom();
            float result = bottom - top;
            float y      = -(result * 0.5F + top); // negated vertical centre of the hole
            // Shifts the image rect so the hole's centre becomes the origin; for example, a hole
            // spanning x 100 to 400 gives a horizontal shift of -250.
            imageBounds.offset(x, y);
            RectF holeBounds = new RectF(holeRect);
            View holeView2 = fragment.findCachedView(hole);
            Intrinsics.checkNotNullExpressionValue(holeView2, "hole");
            float left2 = holeView2.getLeft();
            float right2 = holeView2.getRight();
            float result2 = right2 - left2;
            float x2 = -(result2 * 0.5F + left2);
            float top2 = holeView2.getTop();
            float bottom2 = holeView2.getBottom();
            float result3 = bottom2 - top2;
            holeBounds.offset(x2, -(result3 * 0.5F + top2));
            Matrix matrix = new Matrix();
            // CENTER scales holeBounds uniformly to fit inside imageBounds and centres it there;
            // the hole's corners are then pushed through this matrix.
            matrix.setRectToRect(holeBounds, imageBounds, Matrix.ScaleToFit.CENTER);
            //Mapping the corners of the hole to find the scale of the cropped image.
            float[] topLeft = {holeRect.width() * -0.5F, holeRect.height() * -0.5F};
            matrix.mapPoints(topLeft);
            float[] bottomRight = {holeRect.width() * 0.5F, holeRect.height() * 0.5F};
            matrix.mapPoints(bottomRight);
            // The scale is the smaller of the two axis ratios of bitmap size to mapped span; a
            // 1000 by 1200 bitmap with a span of 500 by 400 gives min(2, 3) = 2.
            float min = Math.min(((float) sourceBitmap.getWidth()) / (bottomRight[0] - topLeft[0]), ((float) sourceBitmap.getHeight()) / (bottomRight[1] - topLeft[1]));
            float holeWidth = (float) fragment.findCachedView(hole).getWidth();
            float width = -0.5F * holeWidth;
            // A hole width of 300 gives width -150; with topLeft x of -250 and scale 2, cropLeft
            // is (-150 + 250) × 2 = 200.
            float cropLeft = (width - topLeft[0]) * min;
            float cropTop = (width - topLeft[1]) * min;
            // Floored, then clamped at 0 so an offset before the bitmap's left or top edge never
            // becomes a negative start.
            int cropX = Math.max(0, VideoMath.roundToInt((float) Math.floor((double) cropLeft)));
            int cropY = Math.max(0, VideoMath.roundToInt((float) Math.floor((double) cropTop)));
            float width2 = holeWidth * min;
            // The crop is square, with side floor(holeWidth × scale), which is 600 in the example
            // above.
            Bitmap bmp = Bitmap.createBitmap(sourceBitmap, cropX, cropY, VideoMath.roundToInt((float) Math.floor((double) width2)), VideoMath.roundToInt((float) Math.floor((double) width2)));
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, 512, 512, true);
            // Transparent pixels of the scaled crop end up gray91 on this background. The two
            // intermediate bitmaps are recycled, and the background is kept as the result.
            Bitmap background = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), scaledBitmap.getConfig());
            background.eraseColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray91));
            new Canvas(background).drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
            bmp.recycle();
            scaledBitmap.recycle();
            croppedBitmap = background;
         }
      }
      if (croppedBitmap != null) {
         MainActivity activity = androidx.recyclerview.widget.x_2.h(fragment);
         if (activity != null) {
            // The same bitmap goes to each uploader key; the map's Integer values are not read.
            for (Map.Entry<ProfileImageUploader, Integer> entry : activity.keyboardListeners.entrySet()) {
               ProfileImageUploader key = entry.getKey();
               key.showUploading(croppedBitmap);
            }
         }
         // The screen closes only after every uploader has received the bitmap, and only when a
         // crop was made.
         MainActivity activity2 = androidx.recyclerview.widget.x_2.h(fragment);
         if (activity2 != null) {
            activity2.popOrDismiss();
         }
      }
   }
}
