/*
 * Reads the image behind a Uri into a Drawable, using the Uri's last path segment as the source
 * name. It then passes a CropHoleSetup holding the result and the fragment to a1_2.b. The stream
 * is closed on every path, and any failure, checked or not, is rethrown as it is.
 */
package app.imagecrop;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.lifecycle.a1_2;

import java.io.InputStream;

import kotlin.io.CloseableKt;

public final class LoadImageRunnable implements Runnable {
    public final Uri selectedImage;
    public final CropFragment fragment;

    public LoadImageRunnable(Uri uri, CropFragment cropFragment) {
        this.selectedImage = uri;
        this.fragment = cropFragment;
    }

    @Override
    public final void run() {
        try {
            Uri uri = this.selectedImage;
            CropFragment cropFragment = this.fragment;
            String uriType = uri.getLastPathSegment();
            InputStream inputStream = cropFragment.requireContext().getContentResolver().openInputStream(uri);
            // If the content resolver returns a null stream, background stays null and
            // CropHoleSetup still receives it.
            Drawable background = null;

            if (inputStream != null) {
                try {
                    background = Drawable.createFromStream(inputStream, uriType);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // closeFinally closes the stream while e stays the exception that
                        // propagates.
                        CloseableKt.closeFinally(inputStream, e);
                    }
                }
                CloseableKt.closeFinally(inputStream, null);
            }

            a1_2.b(new CropHoleSetup(background, cropFragment));
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself; this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
