/*
 * Static bridge between native text input and the on-screen KeyboardDialog. Native methods report
 * keyboard size, text, selection, OK, Esc and dismissal to native code. Java methods called from
 * native code queue show, hide and set-text runnables onto the UI thread. State is shared
 * statically here and on KeyboardDialog; when no dialog is current, text and filters are parked on
 * KeyboardDialog as pending values instead.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.bridge.ShowKeyboardRunnable;
import app.bridge.HideKeyboardRunnable;
import app.bridge.AsciiInputFilter;
import app.bridge.SetTextAction;

import java.io.UnsupportedEncodingException;

public class VirtualKeyboardHandler {

    /**
     * hideKeyboard clears this whether or not a dialog exists.
     */
    public static boolean keyboardShown = false;
    public static KeyboardDialog dialog;

    /**
     * currentText and secureInput keep the last arguments to showKeyboard, which the no-argument
     * overload reuses.
     */
    public static String currentText;
    public static boolean secureInput;

    public static native String getFontPath( String str );

    public static native void keyboardSizeChanged( float width, float height );

    public static native void inputTextChanged( String text );

    public static native void inputOkPressed();

    public static native void inputEscPressed();

    public static native void inputKeyboardDismissed();
    
    public static native void inputSelectionChanged( int start, int end );


    public static void hideKeyboard()
    {
        // The hide runnable is queued only when a dialog reference exists.
        if ( dialog != null )
        {
            GameApp.getInstance().runOnUiThread( new HideKeyboardRunnable(false, true) );
        }
        keyboardShown = false;
    }


    public static float getKeyboardSize( int size )
    {
        return KeyboardDialog.getKeyboardSize( size );
    }

    public static void setText( byte[] textData ) {
        String text = "";
        try {
            // Decodes as UTF-8. On failure the error is reported and the method returns without
            // touching any text.
            text = new String( textData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            GameApp.debuggerException( e );
            return;
        }

        if ( KeyboardDialog.current != null ) {

            Activity holder = GameApp.getInstance();
            // Run on UI thread
            if ( holder != null ) {
                // When a dialog is current but GameApp has no instance, the text is dropped rather
                // than stored as pending.
                holder.runOnUiThread(new SetTextAction(text));
            }

        } else {

            // Store text for later usage
            KeyboardDialog.pendingText = text;
        }
    }

    public static final AsciiInputFilter inputFilter = new AsciiInputFilter();

    public static void setMaxTextLength(int maxLength, int keyboardType) {
        // The array is sized to hold exactly the filters used. For example, maxLength 20 with
        // keyboardType 0 gives [LengthFilter(20), inputFilter], while maxLength -1 with
        // keyboardType 1 gives an empty array, which removes all filters. A negative maxLength
        // means no length limit.
        int targetLength = 0;
        if( keyboardType == 0 ) // ASCII-only input
        {
            targetLength ++;
        }
        if( maxLength >= 0 )
        {
            targetLength ++;
        }

        //Filters for text length and ascii checking
        InputFilter[] kbFilters = new InputFilter[targetLength];
        int i = 0;
        if( maxLength >= 0 )
        {
            kbFilters[i] = new InputFilter.LengthFilter(maxLength);
            i++;
        }

        int imeOptions;
        if( keyboardType == 0 ) // ASCII-only input
        {
            kbFilters[i] = inputFilter;
            // Both branches set NO_EXTRACT_UI, NO_FULLSCREEN and ACTION_DONE; the ASCII branch
            // adds FORCE_ASCII.
            imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII | EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                    EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE;
        }
        else // normal text
        {
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                    EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE;

        }

        KeyboardDialog dialog = KeyboardDialog.current;
        // Stored even when no dialog is current; the filters are applied at once only when the
        // current dialog has a text field.
        KeyboardDialog.pendingFilters = kbFilters;
        if (dialog != null) {
            TextView textField = dialog.textField;
            if (textField != null) {
                textField.setFilters( kbFilters );
            }
        }
        // Called whatever the dialog state is.
        KeyboardDialog.setImeOptions(imeOptions);

    }


    public static void updateUIFlags()
    {
        // Read once into a local so the null check and the call see the same dialog even if the
        // static changes between them.
        KeyboardDialog localDialog = dialog;
        if( localDialog != null )
        {
            localDialog.updateUIFlags();
        }
    }

    public static void showKeyboard() {
        showKeyboard(secureInput, currentText );
    }

    public static void showKeyboard(boolean secureInput, String text)
    {
        GameApp holder = GameApp.getInstance();

        // Both values are stored on the calling thread before the show runnable is queued.
        VirtualKeyboardHandler.secureInput = secureInput;
        currentText = text;

        holder.runOnUiThread(new ShowKeyboardRunnable(holder, secureInput, text));
    }
}
