// Stand-in for the native game engine (not rebuilt): the natives of the engine services, printed and recorded.
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class ShadowNatives {
    private ShadowNatives() {
    }

    @Implements(com.sellerex.titan.GameApp.class)
    public static class Game extends org.robolectric.shadows.ShadowActivity {
        @Implementation protected static void queuePushNotificationValueUpdate(int status, String token, String message) {
            Engine.call("queuePushNotificationValueUpdate", status, token, message);
        }
        @Implementation protected static void setSafeMargins(int bottom, int top, int left, int right) {
            Engine.call("setSafeMargins", bottom, top, left, right);
        }
        @Implementation protected static int getAllowedScreenRotations() { return Engine.allowedRotations; }
        @Implementation protected static void dialogDismissed(int id, int button) { Engine.call("dialogDismissed", id, button); }
        @Implementation protected static void cancelNotification(int id) { Engine.call("cancelNotification", id); }
    }

    @Implements(com.sellerex.titan.GL2JNISurfaceView.class)
    public static class Surface extends org.robolectric.shadows.ShadowGLSurfaceView {
        @Implementation protected static void init(int width, int height) { Engine.call("surfaceInit", width, height); }
        @Implementation protected static void step() { }
    }

    @Implements(natives.NativeBridge.class)
    public static class Time {
        @Implementation protected static void notifyTime(long time) { Engine.call("notifyTime", time); }
    }

    @Implements(com.sellerex.titan.LocationService.class)
    public static class Location {
        @Implementation protected static void locationChanged(long handle, double lat, double lon) {
            Engine.call("locationChanged", handle, lat, lon);
        }
    }

    @Implements(com.sellerex.titan.QuagoManager.class)
    public static class Quago {
        @Implementation protected static void onLog(int priority, String tag, String msg) { Engine.call("onLog", priority, tag, msg); }
        @Implementation protected static void sendJsonSegments(String path, byte[] segments) {
            Engine.call("sendJsonSegments", path, segments == null ? 0 : segments.length);
        }
    }

    @Implements(com.sellerex.titan.TitanWebView.class)
    public static class WebView {
        @Implementation protected void hideNative() { Engine.call("hideNative"); }
        @Implementation protected void onPageFinished(String url) { Engine.call("onPageFinished", url); }
        @Implementation protected void onPageStarted(String url) { Engine.call("onPageStarted", url); }
        @Implementation protected void onReceivedError(String error) { Engine.call("onReceivedError", error); }
        @Implementation protected boolean shouldOverrideUrlLoading(String url) { Engine.call("shouldOverrideUrlLoading", url); return false; }
        @Implementation protected void onSwipeRight() { Engine.call("onSwipeRight"); }
    }

    @Implements(com.sellerex.titan.VirtualKeyboardHandler.class)
    public static class Keyboard {
        @Implementation protected static String getFontPath(String name) { return null; }
        @Implementation protected static void keyboardSizeChanged(float width, float height) { Engine.call("keyboardSizeChanged", width, height); }
        @Implementation protected static void inputTextChanged(String text) { Engine.call("inputTextChanged", text); }
        @Implementation protected static void inputOkPressed() { Engine.call("inputOkPressed"); }
        @Implementation protected static void inputEscPressed() { Engine.call("inputEscPressed"); }
        @Implementation protected static void inputKeyboardDismissed() { Engine.call("inputKeyboardDismissed"); }
        @Implementation protected static void inputSelectionChanged(int start, int end) { Engine.call("inputSelectionChanged", start, end); }
    }
}
