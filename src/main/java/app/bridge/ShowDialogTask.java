/*
 * Packs one dialog's title, message, three button labels and id into fragment arguments, then
 * shows the dialog through the game activity's fragment manager.
 */
package app.bridge;

import android.os.Bundle;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.NativeDialogManager;

/**
 * Shows one native dialog over the game and makes it the active one.
 */
public final class ShowDialogTask implements Runnable {
    private final String title;
    private final String button;
    private final String button2;
    private final String button3;
    private final String message;
    private final int id;
    private final GameApp app;

    public ShowDialogTask(String title, String button, String button2, String button3, String message, int id, GameApp app) {
        this.title = title;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.message = message;
        this.id = id;
        this.app = app;
    }

    @Override
    public final void run() {
        NativeDialogManager dialog = new NativeDialogManager();
        // The values go into the argument bundle so the fragment can read them again after it is
        // recreated.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("button", button);
        arguments.putString("button2", button2);
        arguments.putString("button3", button3);
        arguments.putString("message", message);
        arguments.putInt("id", id);
        dialog.setArguments(arguments);
        // This replaces whatever dialog was active before; the earlier one is not dismissed here.
        NativeDialogManager.activeDialog = dialog;
        // The tag includes the id, so id 3 gives "NativeDialog3" and dialogs with different ids
        // get distinct tags.
        dialog.show(app.getFragmentManager(), "NativeDialog" + id);
    }
}
