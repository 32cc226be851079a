/*
 * When run, calls the stored one-argument block with the stored view; the null checks throw if
 * either was captured as null.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AfterLaidOutTask implements Runnable {

    public final Function1 block;

    public final View view;

    public AfterLaidOutTask(View view, Function1 block) {
        this.block = block;
        this.view = view;
    }

    @Override
    public final void run() {
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_afterLaidOut");
        block.invoke(view);
    }
}
