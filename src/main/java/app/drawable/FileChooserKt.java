/*
 * Converts an activity result into the URIs a WebView file chooser expects, swapping the arguments
 * into the resultCode-first order that WebChromeClient.FileChooserParams.parseResult takes.
 */
package app.drawable;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

public final class FileChooserKt {

    public static Uri[] parseFileChooserResult(Intent data, int resultCode) {
        return WebChromeClient.FileChooserParams.parseResult(resultCode, data);
    }
}
