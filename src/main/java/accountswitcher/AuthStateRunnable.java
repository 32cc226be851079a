/*
 * Runnable that replaces the top entry of the fragment's MainActivity, choosing the entry from the
 * fragment's shouldShowConnectHeading and the showAuth flag given at construction. When no
 * activity is obtained, it does nothing.
 */
package accountswitcher;

import androidx.core.widget.t0_2;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;
import app.authentication.AuthenticationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStateRunnable implements Runnable {
    public final ProfileSelectorFragment fragment;

    public final boolean showAuth;

    public AuthStateRunnable(ProfileSelectorFragment fragment, boolean showAuth) {
        this.fragment = fragment;
        this.showAuth = showAuth;
    }

    @Override
    public final void run() {
        int stateCode = ProfileSelectorFragment.DEFAULT_STATE;
        ProfileSelectorFragment this_run = this.fragment;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // Heading shown and showAuth false leads to an AuthenticationFragment entry built with
        // false. Heading shown with showAuth true matches neither branch, so nothing happens.
        if (this_run.shouldShowConnectHeading() && !this.showAuth) {
            MainActivity activity = x_2.h(this_run);
            if (activity == null) {
                return;
            }
            activity.replaceTop(new AuthenticationFragment.BackStackEntry(false));
            return;
        }
        if (!this_run.shouldShowConnectHeading()) {
            MainActivity activity2 = x_2.h(this_run);
            if (activity2 == null) {
                return;
            }
            ProfileSelectorFragment.BackStackEntry backStackEntry = (ProfileSelectorFragment.BackStackEntry) t0_2.f(this_run);
            // forcedLogin is false when the fragment's back stack entry is null.
            activity2.replaceTop(MainActivity.Companion.createLoginEntry(null, backStackEntry != null && backStackEntry.getForcedLogin()));
        }
    }
}
