/*
 * Handles a local notification on the AsyncTask background thread, using the context, intent and
 * class given to the constructor.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellerex.titan.TimeAlarm;

/**
 * AsyncTask that handles a local notification in the background.
 */
public final class TimeAlarmTask extends AsyncTask {
    private final Context context;
    private final Intent intent;
    private final Class target;

    public TimeAlarmTask(Context context, Intent intent, Class target) {
        this.context = context;
        this.intent = intent;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        String[] params = (String[])args;
        Class receiverClass = this.target;
        // The string arguments passed to execute are not used here.
        TimeAlarm.handleLocalNotification(this.context, this.intent, receiverClass);
        // Returns null, so no result goes to onPostExecute.
        return null;
    }
}
