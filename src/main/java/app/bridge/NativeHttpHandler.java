package app.bridge;

import android.os.Handler;
import android.os.Message;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.NativeHTTPClientManager;
import com.sellerex.titan.NativeHTTPConnection;

/**
 * Handler that adds the NativeHTTPConnection carried by a message to the manager's queue.
 */
public final class NativeHttpHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        NativeHTTPConnection connection;
        try {
            // A message whose obj is not a connection is reported and dropped rather than queued.
            connection = (NativeHTTPConnection)msg.obj;
        } catch (Exception e) {
            GameApp.debuggerException(e);
            return;
        }
        NativeHTTPClientManager.connectionQueue.add(connection);
    }
}
