package app.bridge;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The keyboard dialog's full-screen container that holds the text field and its OK button.
 */
public class RemoteAssetViews extends RelativeLayout {
    public RemoteAssetViews(Context context) {
        super(context);
    }
}
