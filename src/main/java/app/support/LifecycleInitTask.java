package app.support;

import android.app.Application;

import supportsdk.SupportApi;

import core.SdkState;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleInitTask implements Runnable {
    public final Application app;
    public final SdkState core;

    public final Map params;

    public LifecycleInitTask(SdkState core, Application application, HashMap params) {
        this.core = core;
        this.app = application;
        this.params = params;
    }

    /**
     * Steps run in this fixed order: launcher start, state initialize, then the parameter map is
     * applied as the SDK configuration.
     */
    public final void run() {
        SdkState core = this.core;
        core.launcher.start();
        Application app = this.app;
        core.initialize(app);
        SupportApi.applyConfig(this.params);
    }
}
