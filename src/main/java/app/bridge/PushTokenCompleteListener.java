/*
 * Reports the outcome of the registration-token fetch to the game. A success queues status 0 with
 * the token. A failure queues status -1 with an error message.
 */
package app.bridge;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.PushMessageService;

/**
 * Completion listener for the registration token; queues the result for the game.
 */
public final class PushTokenCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        int requestCode = PushMessageService.REQUEST_CODE;
        if (task.isSuccessful()) {
            // On success the token is in the result, and the error text is empty.
            GameApp.queuePushNotificationValueUpdate(0, (String)task.getResult(), "");
        } else {
            // On failure the token is empty, and the message explains why.
            GameApp.queuePushNotificationValueUpdate(-1, "", "Fetching registration token failed");
        }
    }
}
