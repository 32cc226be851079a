package app.ui;

import android.view.View;

import gb.Intrinsics;

import o0.p_2;
import o0.q_2;

// Starts two spring animations on the view for its entry.
public final class SpringEntryTask implements Runnable {

    public final View view;

    public SpringEntryTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View v1 = this.view;
        Intrinsics.e(v1, "$this_springEntry");
        p_2 spring1 = new p_2(v1, p_2.l);
        q_2 force1 = spring1.j;
        force1.a(0.5F);
        force1.b(500F);
        spring1.c();
        p_2 spring2 = new p_2(v1, p_2.m);
        q_2 force2 = spring2.j;
        force2.a(0.5F);
        force2.b(500F);
        spring2.c();
    }
}
