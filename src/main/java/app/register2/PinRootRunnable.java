package app.register2;

import com.sellerex.id.view.PinEntryView;
import com.sellerex.id.view.RootFrameLayout;

import app.register.DorbeVelEmailFragment;

public final class PinRootRunnable implements Runnable {
    // Selects which action run() performs on the target.
    public final int caseId;
    public final Object target;

    public PinRootRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target type must match caseId: 0 needs a PinEntryView, 1 a DorbeVelEmailFragment,
        // any other value a RootFrameLayout; a mismatch throws ClassCastException.
        switch (this.caseId) {
            case 0:
                ((PinEntryView) this.target).requestFocus();
                return;
            case 1:
                DorbeVelEmailFragment.handleEmailInput((DorbeVelEmailFragment) this.target);
                return;
            default:
                RootFrameLayout.propagateInsetsNow((RootFrameLayout) this.target);
                return;
        }
    }
}
