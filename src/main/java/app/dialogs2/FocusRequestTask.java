/*
 * When run, asks the given ViewGroup to take focus. Because it is a Runnable, it can be posted to
 * run after the current pass.
 */
package app.dialogs2;

import android.view.ViewGroup;

public final class FocusRequestTask implements Runnable
{
    public final ViewGroup root;

    public FocusRequestTask(final ViewGroup root) {
        this.root = root;
    }

    @Override
    public final void run() {
        this.root.requestFocus();
    }
}
