/*
 * Opens web chat. On run, the task stores the state's logging flag in the given map and applies
 * the map as the SDK configuration. It then starts the support main activity with the web-chat
 * service mode and the source "api".
 */
package app.support;

import android.content.Context;
import android.content.Intent;

import com.helpshift.activities.HSMainActivity;
import com.sellerex.titan.GameApp;

import core.SdkState;
import supportsdk.SupportApi;

import java.util.Map;

public final class WebchatLauncherTask implements Runnable {
    public final boolean proactive;
    public final SdkState core;
    public final Context context;
    public final Map params;

    public WebchatLauncherTask(Map map, SdkState core, GameApp gameApp) {
        this.params = map;
        this.core = core;
        this.context = gameApp;
        this.proactive = false;
    }

    public final void run() {
        // This writes into the caller's map, so the flag stays in it after run and is part of the
        // configuration applied on the next line.
        this.params.put("enableLogging", this.core.loggingEnabled);
        SupportApi.applyConfig(this.params);
        Context context = this.context;
        Intent intent = new Intent(context, HSMainActivity.class);
        intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG");
        intent.putExtra("source", "api");
        boolean proactive = this.proactive;
        if (proactive) {
            intent.putExtra("source", "proactive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
