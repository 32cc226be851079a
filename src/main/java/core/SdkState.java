package core;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import callback.ResultCallback;
import app.notify.PushTokenSyncer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * State of the customer-support SDK. INSTANCE carries the flags that the notifier reads; instance
 * is the installed SDK, null until {@link #initialize} has run. Calls to the SDK are submitted to
 * worker; what the UI side does is posted on dispatcher, whose thread is launcher.
 */
public final class SdkState {
    public static final SdkState INSTANCE = new SdkState();
    public static SdkState instance;
    public static PushManager pushManager;

    public boolean loggingEnabled;
    public boolean initialized;
    public boolean debuggerActive;
    public boolean supportUiActive;

    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final HandlerThread launcher = new HandlerThread("SupportSdk");
    public Handler dispatcher;

    public Toggle toggle;
    public StringStore stringStore;
    public ResultCallback resultCallback;
    public AlertPresenter alertPresenter;

    /**
     * True once the SDK is installed.
     */
    public static boolean isEnabled() {
        return instance != null;
    }

    /**
     * True once the SDK is installed and initialized.
     */
    public static boolean isReady() {
        return instance != null && instance.initialized;
    }

    /**
     * Called after launcher has started: binds dispatcher to its thread and installs this state.
     */
    public void initialize(Application application) {
        dispatcher = new Handler(launcher.getLooper());
        initialized = true;
        instance = this;
    }

    public Toggle getToggle() {
        return toggle;
    }

    public StringStore getStringStore() {
        return stringStore;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public AlertPresenter getAlertPresenter() {
        return alertPresenter;
    }

    public interface Toggle {
        void enable();

        void disable();
    }

    public interface StringStore {
        void forward(String value);

        void remove(String value);
    }

    public interface AlertPresenter {
        void show(String alert, boolean animated);
    }

    public interface PushManager {
        TokenDispatcher getTokenDispatcher();
    }

    public interface TokenDispatcher {
        void dispatch(PushTokenSyncer listener);
    }
}
