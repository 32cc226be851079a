/*
 * Checked exception whose fixed message rejects Android versions below API level 21.
 */
package app.support;

public final class UnsupportedAndroidException extends Exception {
    public UnsupportedAndroidException() {
        super("Android OS below Lollipop version (SDK version 21) are not supported");
    }
}
