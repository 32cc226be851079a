package app.support;

import android.app.Application;

import androidx.lifecycle.o0_2;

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
     * Steps run in this fixed order: launcher start, state initialize, then o0_2.c with the same
     * application and parameter map.
     */
    public final void run() {
        SdkState core = this.core;
        core.launcher.start();
        Application app = this.app;
        core.initialize(app);
        o0_2.c(app, this.params);
    }
}
