package app.bridge;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.VirtualKeyboardHandler;

/**
 * The keyboard dialog's text field. User edits, selection changes, the Done action, the back key
 * (the soft keyboard closes) and the escape key go to the game on its view thread; text set by the
 * game (updatingText) is not echoed back.
 */
public class KeyboardEditText extends EditText {
    /**
     * Posted when the keyboard's Done action is pressed.
     */
    public static final Runnable okAction = new KeyboardOkRunnable();

    public boolean updatingText;

    public KeyboardEditText(Context context) {
        super(context);
        addTextChangedListener(new KeyboardTextWatcher(this));
        setOnEditorActionListener(new EditorDoneListener());
    }

    /**
     * Seen before the input method: back closes the soft keyboard and is reported as its dismissal;
     * escape is reported and consumed.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            GameApp.getInstance().runOnView(VirtualKeyboardHandler::inputKeyboardDismissed);
        } else if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ESCAPE) {
            GameApp.getInstance().runOnView(VirtualKeyboardHandler::inputEscPressed);
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        GameApp.getInstance().runOnView(new InputSelectionRunnable(selStart, selEnd));
    }
}
