package app.bridge;

import android.content.Context;
import android.widget.EditText;

import com.sellerex.titan.GameApp;

/**
 * The keyboard dialog's text field. User edits, selection changes and the Done action go to the
 * game on its view thread; text set by the game (updatingText) is not echoed back.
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

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        GameApp.getInstance().runOnView(new InputSelectionRunnable(selStart, selEnd));
    }
}
