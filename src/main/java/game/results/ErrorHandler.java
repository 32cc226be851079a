package game.results;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.games.internal.zzbo;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.StatusCodes;

/**
 * The games client: connects to the games service and turns failed status codes into task
 * failures.
 */
public abstract class ErrorHandler extends GmsClient<zzbo> {
    public ErrorHandler(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectedListener,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, clientSettings, connectedListener, connectionFailedListener);
    }

    /** Fails the task with the ApiException of the status that the code stands for. */
    public static void failTask(int statusCode, TaskCompletionSource<?> taskCompletionSource) {
        taskCompletionSource.setException(ApiExceptionUtil.fromStatus(StatusCodes.toStatus(statusCode)));
    }

    /** A call to the service failed because the service died; the call is dropped. */
    public static void handleRemoteException() {
        Log.w("GamesGmsClientImpl", "service died");
    }
}
