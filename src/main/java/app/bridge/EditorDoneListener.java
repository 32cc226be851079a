/*
 * Editor-action listener that turns the keyboard's Done action into a run of
 * KeyboardEditText.okAction on the game's view.
 */
package app.bridge;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sellerex.titan.GameApp;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false leaves the action unconsumed.
        if (i == 6) {
            GameApp.getInstance().runOnView(KeyboardEditText.okAction);
        }
        return false;
    }
}
