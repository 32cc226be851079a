/*
 * Holds the title, message and click listener for an info box; show and dismiss post runnables to
 * the GameApp UI thread.
 */
package com.sellerex.titan;

import android.view.View;
import android.widget.LinearLayout;

import app.register.DismissRunnable;

import app.bridge.InfoBoxShowRunnable;

public class ScInfoBox {
    /**
     * Generated on first construction and then shared by every instance.
     */
    public static int viewId = -1;

    public final String title;
    public final View.OnClickListener clickListener; // 点击事件监听器
    public final String message; // 显示的消息
    public LinearLayout layout = null;

    public ScInfoBox(String title, String message, View.OnClickListener listener) {
        if (viewId == -1) {
            viewId = View.generateViewId();
        }
        this.title = title;
        this.message = message;
        this.clickListener = listener;
    }

    /**
     * Same as the constructor; length is not passed on.
     */
    public static ScInfoBox make(String title, int length/*这个参数未使用*/, String message, View.OnClickListener listener) {
        return new ScInfoBox(title, message, listener);
    }

    public void dismiss() {
        // Posted to the UI thread, so the caller may run on any thread.
        GameApp.getInstance().runOnUiThread(new DismissRunnable(this, 1));
    }

    public void show() {
        GameApp mainActivity = GameApp.getInstance();
        mainActivity.runOnUiThread(new InfoBoxShowRunnable(this, mainActivity));
    }
}
