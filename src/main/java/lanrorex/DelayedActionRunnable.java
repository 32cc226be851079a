/*
 * Deferred action for posting: type 0 makes the PinEntryView target paste from the clipboard, and
 * every other type runs DorbeVelEmailFragment.handleEmailInput on the target; a mismatched target
 * fails its cast only when run.
 */
package lanrorex;

import com.sellerex.id.view.PinEntryView;

import app.register.DorbeVelEmailFragment;

public final class DelayedActionRunnable implements Runnable {
    public final Object target;
    public final int type;

    public DelayedActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PinEntryView) obj).pasteFromClipboard();
                return;
            default:
                DorbeVelEmailFragment.handleEmailInput((DorbeVelEmailFragment) obj);
                return;
        }
    }
}
