package com.sellerex.titan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.bridge.AppTimeTask;
import app.bridge.ClipboardReader;
import app.bridge.DisplayCutoutHelper;
import app.bridge.DisplayCutoutListener;
import app.bridge.KeepScreenOnTask;
import app.bridge.KeyboardSizeRunnable;
import app.bridge.ScreenOrientationTask;
import app.bridge.SignInTask;
import app.bridge.SignOutTask;
import app.bridge.UserAgentTask;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The game's activity. It hosts the engine's GL view inside the stage view, runs engine work on the
 * GL thread (runOnView), and passes activity results and permission results to the listeners that
 * the engine services register. The static natives are the engine's callbacks.
 */
public class GameApp extends Activity {
    /**
     * The running game activity; set in onCreate and cleared in onDestroy.
     */
    public static GameApp instance;

    public GL2JNISurfaceView glView;

    public GoogleServiceClient googleServiceClient;

    /**
     * Held by the GL thread while a frame runs; other threads use tryLock so they never wait on a
     * frame.
     */
    public final Lock frameLock = new ReentrantLock();

    /**
     * Height covered by the soft keyboard and its text field, read by the engine on each frame.
     */
    public float keyboardHeight;

    /**
     * The orientation requested when the activity was created; restored after a portrait web view.
     */
    public int savedOrientation;

    public boolean stopped;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final ArrayList<OnActivityResultListener> activityResultListeners = new ArrayList<>();
    public final ArrayList<ActivityEventListener> activityEventListeners = new ArrayList<>();

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface ActivityEventListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static GameApp getInstance() {
        return instance;
    }

    /**
     * Reports an exception that the caller caught and recovered from.
     */
    public static void debuggerException(Throwable e) {
        Log.w("GameApp", "debuggerException", e);
    }

    public static native void queuePushNotificationValueUpdate(int status, String token, String message);

    public static native void setSafeMargins(int bottom, int top, int left, int right);

    public static native int getAllowedScreenRotations();

    public static native void dialogDismissed(int id, int button);

    public static native void cancelNotification(int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_app);
        savedOrientation = getRequestedOrientation();

        glView = new GL2JNISurfaceView(this);
        ViewGroup stage = (ViewGroup) findViewById(R.id.stage);
        stage.addView(glView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        glView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                new KeyboardSizeRunnable(GameApp.this).run();
            }
        });

        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutoutHelper.setCutoutMode(getWindow().getAttributes());
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new DisplayCutoutListener(this));
        }
        setSystemUiVisibility();

        googleServiceClient = new GoogleServiceClient(this);
        addActivityResultListener(googleServiceClient);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
        setSystemUiVisibility();
    }

    @Override
    protected void onPause() {
        glView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A copy, because listeners remove themselves while being called.
        for (OnActivityResultListener listener : new ArrayList<>(activityResultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ActivityEventListener listener : new ArrayList<>(activityEventListeners)) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Queues the runnable on the GL thread, where the engine runs.
     */
    public void runOnView(Runnable runnable) {
        glView.queueEvent(runnable);
    }

    /**
     * The view that receives the game's touches.
     */
    public View getView() {
        return glView;
    }

    /**
     * Full screen with hidden navigation; the bars come back only for a swipe and hide again.
     */
    public void setSystemUiVisibility() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setSystemUiVisibilityDelayed(long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSystemUiVisibility();
            }
        }, delayMs);
    }

    public void addActivityResultListener(OnActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    public void removeActivityResultListener(OnActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    /**
     * Runs the task on the UI thread and waits for its value; the engine calls from its own thread.
     */
    public <T> T runOnUiThreadAndWait(FutureTask<T> task) {
        runOnUiThread(task);
        try {
            return task.get();
        } catch (Exception e) {
            debuggerException(e);
            return null;
        }
    }

    /**
     * The clipboard's text, or an empty string.
     */
    public String getClipboardText() {
        return (String) runOnUiThreadAndWait(new FutureTask<Object>(new ClipboardReader(this)));
    }

    public String getUserAgent() {
        String[] result = new String[1];
        return runOnUiThreadAndWait(new FutureTask<>(new UserAgentTask(result), result))[0];
    }

    public void setKeepScreenOn(boolean keepOn) {
        runOnUiThread(new KeepScreenOnTask(glView, keepOn));
    }

    /**
     * Locks the orientation when the engine allows only portrait or only landscape.
     */
    public void updateScreenOrientation() {
        runOnUiThread(new ScreenOrientationTask(this));
    }

    public void notifyTime(long time) {
        runOnUiThread(new AppTimeTask(this, time));
    }

    public void signIn(boolean interactive) {
        runOnUiThread(new SignInTask(googleServiceClient, interactive));
    }

    public void signOut() {
        runOnUiThread(new SignOutTask(googleServiceClient));
    }

    /**
     * A local notification that TimeAlarm shows after delaySeconds unless the game is in front; the same id
     * replaces it.
     */
    public void scheduleLocalNotification(int id, int delaySeconds, String title, String msg, String sound, String userId,
            String imageURL, String channelId, String channelName, String channelDesc, int color) {
        Intent intent = new Intent(this, TimeAlarm.class).putExtra("id", id).putExtra("title", title).putExtra("msg", msg)
                .putExtra("sound", sound).putExtra("userId", userId).putExtra("imageURL", imageURL)
                .putExtra("channelId", channelId).putExtra("channelName", channelName).putExtra("channelDesc", channelDesc)
                .putExtra("color", color);
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, alarmIntent(id, intent));
    }

    public void cancelLocalNotification(int id) {
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarms.cancel(alarmIntent(id, new Intent(this, TimeAlarm.class)));
    }

    private PendingIntent alarmIntent(int id, Intent intent) {
        return PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
