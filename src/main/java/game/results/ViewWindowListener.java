/*
 * Tracks a view's display, window token and bounds in a BundleBuilder and sends them as a Bundle
 * to the connected service. Attach and global-layout events call updateBounds, which refreshes the
 * builder and sends only when an earlier sendBundle found no window token. sendBundle either sends
 * and clears the pending flag, or sets the flag so a later update sends. Detaching from the window
 * notifies the service through C0 and unregisters the attach listener.
 */
package game.results;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.games.internal.zzbo;

import java.lang.ref.WeakReference;

public final class ViewWindowListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final ErrorHandler client;
    public final BundleBuilder bundleBuilder;
    /**
     * Set when sendBundle had no window token, so that the next bounds update sends at once.
     */
    public boolean pendingUpdate = false;
    /**
     * Held weakly so the listener does not keep the view alive; onGlobalLayout returns early when
     * it is unset or has been cleared.
     */
    public WeakReference<View> viewRef;

    public ViewWindowListener(ErrorHandler client, int gravity) {
        this.client = client;
        this.bundleBuilder = new BundleBuilder(gravity);
    }

    @TargetApi(17)
    public final void updateBounds(View view) {
        Display display = view.getDisplay();
        // Stays -1 when getDisplay returns null, as it does for a view that is not attached.
        int displayId = -1;
        if (display != null) {
            displayId = display.getDisplayId();
        }
        IBinder windowToken = view.getWindowToken();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int width = view.getWidth();
        int height = view.getHeight();
        BundleBuilder bundleBuilder = this.bundleBuilder;
        bundleBuilder.displayId = displayId;
        bundleBuilder.windowToken = windowToken;
        bundleBuilder.left = location[0];
        bundleBuilder.top = location[1];
        // Right and bottom are the window-relative origin plus the size; for example, a 200x100
        // view at (10, 40) gives right 210 and bottom 140.
        bundleBuilder.right = location[0] + width;
        bundleBuilder.bottom = location[1] + height;
        if (this.pendingUpdate) {
            sendBundle();
        }
    }

    public final Bundle getBundle() {
        return this.bundleBuilder.toBundle();
    }

    public final void sendBundle() {
        IBinder windowToken = this.bundleBuilder.windowToken;
        if (windowToken != null) {
            Bundle bundle = this.bundleBuilder.toBundle();
            com.google.android.gms.common.internal.BaseGmsClient gmsClient = this.client;
            // When the client is not connected nothing is sent, yet the pending flag is still
            // cleared below.
            if (gmsClient.isConnected()) {
                try {
                    ((zzbo) gmsClient.getService()).Q0(windowToken, bundle);
                } catch (RemoteException e) {
                    ErrorHandler.handleRemoteException();
                }
            }
            this.pendingUpdate = false;
            return;
        }
        // No window token yet: send once the view has been placed in a window.
        this.pendingUpdate = true;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.viewRef == null) {
            return;
        }
        View view = (View) this.viewRef.get();
        if (view == null) {
            return;
        }
        updateBounds(view);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        updateBounds(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.client.isConnected()) {
            try {
                ((zzbo) this.client.getService()).C0();
            } catch (RemoteException e) {
                ErrorHandler.handleRemoteException();
            }
        }
        // After removal, later attaches of this same view no longer call updateBounds.
        view.removeOnAttachStateChangeListener(this);
    }
}
