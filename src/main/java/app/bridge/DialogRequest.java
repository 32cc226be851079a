package app.bridge;

/**
 * A dialog waiting in NativeDialogManager.pendingDialogs until the visible one is dismissed.
 */
public final class DialogRequest {
    public String title;
    public String button;
    public String button2;
    public String button3;
    public String message;
    public int id;
}
