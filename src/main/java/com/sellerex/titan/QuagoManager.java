/*
 * Every Java method here is an empty stub, so calls to them have no effect; only onLog and
 * sendJsonSegments are native and resolved from native code at runtime.
 */
package com.sellerex.titan;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class QuagoManager {
    public QuagoManager(GameApp activity) {
    }

    public static void enable(boolean enable, int id) {    }
    public static void setAppToken(String appToken) {    }
    public static void setKeyValue(String key, String value) {    }
    public static void beginSegment(String name) {    }
    public static void endSegment() {    }
    public static native void onLog(int priority, String tag, String msg);

    public static void onResume() {    }
    public static void onPause() {    }
    public static void dispatchTouchEvent(MotionEvent event) {    }
    public static void dispatchKeyEvent(KeyEvent event) {    }
    public static native void sendJsonSegments(String path, byte[] segments);
}
