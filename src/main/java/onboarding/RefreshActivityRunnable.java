/*
 * When run, looks up the nickname fragment's MainActivity and calls x_2.i on it; with no activity
 * it does nothing.
 */
package onboarding;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;

public final class RefreshActivityRunnable implements Runnable {
    public final NicknameFragment fragment;

    public RefreshActivityRunnable(NicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainActivity activity = x_2.h(this.fragment);
        if (activity != null) {
            x_2.i(activity);
        }
    }
}
