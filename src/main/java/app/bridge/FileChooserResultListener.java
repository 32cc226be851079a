/*
 * Delivers a file chooser result for request code 41019 to the web view's pending upload callback,
 * then unregisters itself from GameApp. Each callback field is cleared after use, so a chooser
 * result reaches the page at most once.
 */
package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

import app.drawable.FileChooserKt;

/**
 * Activity result listener that handles file chooser results, using the multi-file
 * callback on API 21+ and the single-file callback below.
 */
public final class FileChooserResultListener implements GameApp.OnActivityResultListener {
    private final TitanWebView webView;

    public FileChooserResultListener(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, and the listener stays registered for them.
        if (requestCode == 41019) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (this.webView.fileUploadCallback != null) {
                    // 0 is a cancel, which sends null. -1 is success, which sends the parsed URIs.
                    // Any other code sends nothing, but the callback is still cleared below.
                    if (resultCode == 0) {
                        this.webView.fileUploadCallback.onReceiveValue(null);
                    } else if (resultCode == -1) {
                        this.webView.fileUploadCallback.onReceiveValue(FileChooserKt.parseFileChooserResult(data, resultCode));
                    }

                    this.webView.fileUploadCallback = null;
                }
            } else if (this.webView.singleFileCallback != null) {
                // Below API 21 only one URI is taken from the intent. It is null on failure or
                // when there is no intent.
                Uri result = resultCode == -1 && data != null ? data.getData() : null;

                this.webView.singleFileCallback.onReceiveValue(result);
                this.webView.singleFileCallback = null;
            }

            GameApp.getInstance().removeActivityResultListener(this);
        }

    }
}
