/*
 * Contract for setting a notification's channel, icons and sound, and for showing notifications or
 * the debugger.
 */
package app.notify;

public interface NotificationHandler {
    void openDebugger();

    void setChannelId(String str);

    void setIconId(int i);

    void setLargeIconId(int i);

    void setSoundId(int i);

    void showNotification(String str, boolean z);
}
