/*
 * Opens the help center on a single FAQ article. On run, the task copies the state's logging flag
 * into the given parameter map and applies that map as the SDK configuration. It then starts the
 * support main activity with extras that select help-center service mode, SINGLE_FAQ and the
 * article's publish id.
 */
package app.support;

import android.content.Context;
import android.content.Intent;

import com.helpshift.activities.HSMainActivity;
import com.sellerex.titan.GameApp;

import core.SdkState;
import supportsdk.SupportApi;

import java.util.Map;

public final class SingleFaqLauncherTask implements Runnable {
    public final boolean proactive;
    public final SdkState core;
    public final Context context;
    public final Map params;
    public final String publishId;

    public SingleFaqLauncherTask(Map map, SdkState core, GameApp gameApp, String str) {
        this.params = map;
        this.core = core;
        this.context = gameApp;
        this.publishId = str;
        this.proactive = false;
    }

    public final void run() {
        // This writes into the caller's own map, so the flag is part of the configuration applied
        // on the next line and stays in the map after run.
        this.params.put("enableLogging", this.core.loggingEnabled);
        SupportApi.applyConfig(this.params);
        Context context = this.context;
        Intent intent = new Intent(context, HSMainActivity.class);
        intent.putExtra("SERVICE_MODE", "HELP_CENTER_SERVICE_FLAG");
        intent.putExtra("HELPCENTER_MODE", "SINGLE_FAQ");
        intent.putExtra("SINGLE_FAQ_PUBLISH_ID", this.publishId);
        intent.putExtra("source", "api");
        boolean proactive = this.proactive;
        if (proactive) {
            intent.putExtra("source", "proactive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
