/*
 * Runnable whose caseId picks one of two deferred actions: 0 runs the register-email fragment's
 * static focus-lost handler on the target, and any other value hides the native view of a
 * TitanWebView target.
 */
package app.register2;

import com.sellerex.titan.TitanWebView;

public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs on the target.
    public final int caseId;
    public final Object target;

    public DispatchRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must have the type its caseId expects, otherwise the cast throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                RegisterEnterEmailFragment.onFieldFocusLost((RegisterEnterEmailFragment) this.target);
                return;
            default:
                ((TitanWebView) this.target).hideNative();
                return;
        }
    }
}
