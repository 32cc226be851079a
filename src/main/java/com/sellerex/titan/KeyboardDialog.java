/*
 * Shows a full-screen transparent dialog that holds a single-line text field and an action button
 * inside one container view. The constructor publishes the newest instance in the static current,
 * so static helpers such as getKeyboardSize and setImeOptions can reach the live dialog, and
 * onStop clears it again. Text, input filters and IME options can be staged in static fields
 * before the dialog exists. onCreate builds the view tree, applies the staged values, clears the
 * text and filters, and then sets the window flags.
 */
package com.sellerex.titan;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bridge.KeyboardEditText;
import app.bridge.KeyboardOkClickListener;
import app.bridge.KeyboardTouchListener;
import app.bridge.RemoteAssetViews;

import java.util.concurrent.atomic.AtomicInteger;

public class KeyboardDialog extends Dialog {
    /**
     * Set by the constructor and reset to null in onStop, so every static user checks it for null
     * first.
     */
    public static KeyboardDialog current;
    /**
     * Shared scratch rectangle that getKeyboardSize fills on each call instead of allocating a new
     * one.
     */
    public static final Rect visibleFrame = new Rect();
    /**
     * Used once by the next onCreate and then cleared; onStop also drops it, so staged text does
     * not carry over to a later dialog.
     */
    public static String pendingText;
    /**
     * Never cleared, so the last value set here applies to every dialog created afterwards; it
     * defaults to 0.
     */
    public static int pendingImeOptions;
    public static InputFilter[] pendingFilters;
    
    public final KeyboardEditText textField;
    public final RemoteAssetViews container;
    public final Button actionButton;
    public final GameApp game;
    /**
     * Read once at construction and not updated if the display size later changes.
     */
    public final int screenWidth;
    public Typeface typeface;

    public KeyboardDialog(GameApp game) {
        super(game, R.style.KeyboardDialog);

        this.game = game;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        textField = new KeyboardEditText(game);
        actionButton = new Button(game);
        container = new RemoteAssetViews(game);

        Point displaySize = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(displaySize);
        this.screenWidth = displaySize.x;
        current = this;
    }

    static {
        new AtomicInteger(1);
    }


    static public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = GameApp.getInstance().getResources().getSystem().getDisplayMetrics();
        // Uses the system display density and rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        int px = (int)(dp * displayMetrics.density + 0.5f);
        return px;
    }

    static public float getKeyboardSize(int currentScreenHeight) {
        if (VirtualKeyboardHandler.keyboardShown && current != null && current.textField != null) {
            current.textField.getWindowVisibleDisplayFrame(visibleFrame);

            int textFieldHeight = current.textField.getHeight();
            // The height hidden below the visible frame, plus the text field's own height. With a
            // screen height of 2000 and a visible frame from 0 to 1200, a 100 px field gives 2000
            // - 1200 + 100 = 900; a negative result is clamped to 0.
            float size = (currentScreenHeight - (visibleFrame.bottom - visibleFrame.top)) + textFieldHeight;

            if (size < 0) {
                return 0;
            }
            return size;
        }
        return 0;
    }

    static public void setImeOptions(int imeOptions) {
        // The value is stored even when no dialog exists, so onCreate still applies it later.
        pendingImeOptions = imeOptions;
        if (current != null) {
            TextView view = current.textField;
            if (view != null) {
                view.setImeOptions(imeOptions);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KeyboardEditText textField = this.textField;
        RemoteAssetViews container = this.container;
        Button actionButton = this.actionButton;

        // Keeps the field's default typeface before any other styling changes it.
        typeface = textField.getTypeface();

        textField.setFocusable(true);
        textField.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_CLASS_TEXT);
        textField.setSingleLine();
        container.setOnTouchListener(new KeyboardTouchListener(this));

        actionButton.setId(View.generateViewId());
        actionButton.setOnClickListener(new KeyboardOkClickListener(this));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addView(actionButton);
        container.addView(textField);
        container.setFitsSystemWindows(true);
        setContentView(container, lp);

        // Staged text and filters are used once and then cleared, so a later dialog starts empty
        // unless new values are staged.
        if (pendingText != null) {
            textField.setText(pendingText);
            pendingText = null;
        }

        if (pendingFilters != null) {
            textField.setFilters(pendingFilters);
            pendingFilters = null;
        }

        textField.setImeOptions(pendingImeOptions);

        // Runs after setContentView, once the window has its content.
        updateUIFlags();
    }

    @Override
    public final void onStop() {
        super.onStop();
        pendingText = null;
        // With current null, getKeyboardSize returns 0 and setImeOptions only stores the value.
        current = null;
    }

    public void updateUIFlags() {
        Window window = getWindow();
        // Removes the dim and uses a fully transparent background, so the content behind the
        // dialog stays visible around the text field.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
