/*
 * Applies a stored top padding to a stored view when run. GamesLayoutListener posts it, so the
 * change happens after the current layout pass instead of inside it.
 */
package app.publicprofile;

import android.view.View;

import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GamesHeightRunnable implements Runnable {
    public final View view;
    public final int paddingTop;

    public GamesHeightRunnable(View view, int paddingTop) {
        this.view = view;
        this.paddingTop = paddingTop;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = PublicProfileGamesFragment.NO_POSITION;
        View target = this.view;
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        ViewUtilsKt.setPaddingTopCompat(target, this.paddingTop);
    }
}
