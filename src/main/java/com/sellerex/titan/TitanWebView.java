/*
 * Wraps an Android WebView that native code drives. The public methods can be called from any
 * thread and mostly just queue bridge tasks through GameApp's Activity.runOnUiThread. Page events
 * come back through the nested TitanWebViewClient, which queues runnables via runOnView or calls
 * the native shouldOverrideUrlLoading directly. TitanWebChromeClient handles full-screen custom
 * views and file choosers. The static mCustomView and mWebChromeClient are shared by every
 * instance, so only one custom view can show at a time. The container must be set before
 * createWebView runs on the UI thread.
 */
package com.sellerex.titan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.bridge.WebViewInitAction;
import app.bridge.IgnoreTouchesAction;
import app.bridge.MoveViewAction;
import app.bridge.WebViewLayoutUpdate;
import app.bridge.LoadHtmlDataTask;
import app.bridge.LoadJavascriptTask;
import app.bridge.GoBackTask;
import app.bridge.SetWebViewAlphaTask;
import app.bridge.HideWebViewTask;
import app.bridge.LoadUrlAction;
import app.bridge.SwipeRightRecognizerAction;
import app.bridge.FileChooserResultListener;
import app.bridge.PageFinishedRunnable;
import app.bridge.WebViewReloadRunnable;
import app.bridge.PageStartedRunnable;
import app.bridge.PageErrorRunnable;

import friends.ReloadAction;

import app.dialogs2.ViewRefreshTask;

import app.register2.DispatchRunnable;

import app.actions.ActionRunnable;

import java.util.Objects;

public class TitanWebView {
    public FrameLayout mCustomViewContainer;
    public WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Static and shared by all instances. It is non-null only while a custom view is showing, and
     * isInCustomView reports exactly that.
     */
    public static View mCustomView;
    /**
     * Set together with mCustomView in onShowCustomView and cleared with it in onHideCustomView,
     * so hideCustomView can reach the client that showed the view.
     */
    public static TitanWebChromeClient mWebChromeClient;

    public TitanWebChromeClient mChromeClient;

    public FrameLayout container;
    public WebView webView;

    public boolean trackVisibleDisplayFrameEnabled;
    public final Rect mDisplayFrameRect = new Rect();

    public boolean initFlag;
    /**
     * Reapplied to the WebView's Activity window by hideWebView through applySoftInputMode.
     */
    public int softInputMode;

    public String pendingUrl;

    /**
     * canGoBack returns this flag instead of asking the WebView, so it is only as current as
     * whatever last assigned it.
     */
    public boolean hasHistory;

    public boolean swipeRightEnabled;

    public ViewGroup.MarginLayoutParams layoutParams;

    /**
     * Holds at most one pending file chooser callback. onShowFileChooser answers an older one with
     * null before replacing it, and clears it when no chooser activity exists.
     */
    public ValueCallback<Uri[]> fileUploadCallback;
    public ValueCallback<Uri> singleFileCallback;


    /**
     * mObjPtr starts at 0, and container and webView stay null until assigned. createWebView
     * dereferences container, so container must be set first.
     */
    public TitanWebView()
    {
        mObjPtr = 0;

        container = null;
        webView = null;
    }

    /**
     * Static, so it works without an instance. It does nothing when no custom view is showing,
     * because mWebChromeClient is null then; otherwise it hides through the client that showed the
     * view.
     */
    public static void hideCustomView()
    {
        if( mWebChromeClient == null )
        {
            return;
        }
        mWebChromeClient.onHideCustomView();
    }

    public long getObjPtr()
    {
        return mObjPtr;
    }

    public static boolean isInCustomView()
    {
        return mCustomView != null;
    }

    public void setObjPtr(long objPtr)
    {
        this.mObjPtr = objPtr;
    }

    public static void restoreOrientation()
    {
        // Reapplies the orientation GameApp saved earlier, then makes the R.id.stage view visible
        // again if the window has one.
        int origOrientation = GameApp.getInstance().savedOrientation;
        GameApp.getInstance().setRequestedOrientation(origOrientation);

        // show the rest of the UI
        Window window = GameApp.getInstance().getWindow();
        View v = window.findViewById(R.id.stage);
        if(v != null) {
             v.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Must run on the UI thread because it adds to container, which must already be set. If
     * construction throws, webView stays null and nothing is added.
     */
    public final void createWebView()
    {
        try
        {
            webView = new WebView(GameApp.getInstance());
        }
        catch( Exception e )
        {
            webView = null;
            return;
        }
        // The view starts invisible, fully transparent and with a transparent background, so
        // nothing shows until a later show or alpha task changes it.
        webView.setVisibility(View.INVISIBLE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setAlpha(0.0f);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The same instance is passed as both the wrapped view and the owner; the client's
        // shouldOverrideUrlLoading asks the owner.
        webView.setWebViewClient(new TitanWebViewClient(this, this));
        // mChromeClient must already be assigned for custom views and file choosers to be handled,
        // since it is only attached here.
        webView.setWebChromeClient(mChromeClient);
        container.addView(webView);
    }

    public void addSwipeRightRecognizer()
    {
        Activity mainActivity = GameApp.getInstance();
        // Only queues the recognizer setup; the method returns before it runs.
        mainActivity.runOnUiThread(new SwipeRightRecognizerAction(this, this));
    }

    public boolean canGoBack()
    {
        return hasHistory;
    }

    public void close()
    {
        GameApp holder = GameApp.getInstance();
        // mObjPtr is zeroed on the calling thread before the refresh is queued, so getObjPtr
        // returns 0 immediately after close.
        mObjPtr = 0;

        holder.runOnUiThread(new ViewRefreshTask(this, 2));
    }

    public void eval(String script )
    {
        GameApp holder = GameApp.getInstance();
        // runOnUiThread runs the task at once when called on the UI thread and otherwise posts it.
        // Calls made from one other thread therefore run in the order they were made.
        holder.runOnUiThread(new LoadJavascriptTask(this, script));
    }

    public void goBack()
    {
        GameApp holder = GameApp.getInstance();
        holder.runOnUiThread(new GoBackTask(this));

    }

    public void hide()
    {
        Activity holder = GameApp.getInstance();
        holder.runOnUiThread(new HideWebViewTask(this));
    }

    /**
     * Runs on the UI thread. It requires webView to be non-null and its parent to be a View.
     */
    public final void hideWebView()
    {
        // hide the webview
        webView.setVisibility(View.GONE);

        // hide the container
        View container = (View) webView.getParent();
        container.setVisibility(View.GONE);

        // Reapplies the soft input mode kept in softInputMode.
        applySoftInputMode(softInputMode);

        // Queued through runOnView, not runOnUiThread, after the views are hidden and the input
        // mode is restored.
        GameApp.getInstance().runOnView(new DispatchRunnable(this, 1) );
    }

    /**
     * Acts only when the WebView's context is an Activity. createWebView builds the view with the
     * GameApp instance, which is an Activity, so the mode normally reaches its window.
     */
    public final void applySoftInputMode(int inputMode)
    {
        Context context = webView.getContext();
        if ( context instanceof Activity ) {
            Activity activity = (Activity) context;
            activity.getWindow().setSoftInputMode(inputMode);
        }
    }

    public void init(boolean scrollBarsEnabled, boolean flag )
    {
        GameApp holder = GameApp.getInstance();
        // Stored on the calling thread before the init action is queued, so the action sees the
        // new value.
        initFlag = flag;
        holder.runOnUiThread(new WebViewInitAction(this, holder, this, scrollBarsEnabled));
    }

    public boolean isVisible()
    {
        // Reads the WebView directly on the calling thread and needs webView to be non-null.
        return webView.getVisibility() == View.VISIBLE;
    }

    public void loadHTML( String str )
    {
        GameApp holder = GameApp.getInstance();
        holder.runOnUiThread(new LoadHtmlDataTask(this, str));
    }

    public void loadURL( String urlStr )
    {
        GameApp holder = GameApp.getInstance();
        holder.runOnUiThread(new LoadUrlAction(0, this, urlStr));
    }

    /**
     * Implemented in native code, like the other native callbacks below.
     */
    public native void hideNative( );

    public void moveView(float x, float y, float width, float height, float padding, float width_, float height_, boolean flag)
    {
        GameApp holder = GameApp.getInstance();
        holder.runOnUiThread(new MoveViewAction(this, flag, x, width, y, height, height_));
    }

    public native void onPageFinished(String str);

    public native void onPageStarted(String str);

    public native void onReceivedError( String str );

    /**
     * Called synchronously by TitanWebViewClient.shouldOverrideUrlLoading. Returning true stops
     * the WebView from loading the URL itself; false lets the load go ahead.
     */
    public native boolean shouldOverrideUrlLoading(String str);

    public native void onSwipeRight( );

    public void reload()
    {
        GameApp holder = GameApp.getInstance();
        holder.runOnUiThread(new ReloadAction(this, 1));
    }

    public void setAlpha(float alpha )
    {
        Activity holder = GameApp.getInstance();
        holder.runOnUiThread(new SetWebViewAlphaTask(this, alpha));
    }

    public void setIgnoreTouches(boolean ignore)
    {
        // Enabling is queued to the UI thread. Disabling clears the listener directly on the
        // calling thread and needs webView to be non-null.
        if( ignore )
        {
            Activity mainActivity = GameApp.getInstance();
            mainActivity.runOnUiThread(new IgnoreTouchesAction(this));

        }
        else
        {
            webView.setOnTouchListener(null);
        }
    }

    public void setTrackVisibleDisplayFrameEnabled(boolean trackFrame) {
        // Only stores the flag; no UI-thread work is queued.
        trackVisibleDisplayFrameEnabled = trackFrame;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void show(int mainColor, int overlordColor , int x, int y)
    {
        GameApp holder = GameApp.getInstance();
        holder.runOnUiThread(new WebViewLayoutUpdate(this, mainColor, overlordColor, x, y));
    }


    /**
     * Only makes the view visible at once; no animation runs here.
     */
    public void slideUp(View paramView) {
        paramView.setVisibility(View.VISIBLE);
    }

    // Instance variables
    public long mObjPtr;

    public static class TitanWebChromeClient extends WebChromeClient {
        public final TitanWebView owner;

        public TitanWebChromeClient(TitanWebView ref, TitanWebView topWindow) {
            this.owner = ref;
        }

        /**
         * Does nothing when no custom view is showing. Otherwise it hides and removes the view
         * from the owner's container, reports it hidden, and clears both statics so a later
         * onShowCustomView is accepted and hideCustomView becomes a no-op.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if( TitanWebView.mCustomView == null )
            {
                return;
            }

            TitanWebView jni = owner;

            jni.mCustomViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            TitanWebView.mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            jni.mCustomViewContainer.removeView(TitanWebView.mCustomView);
            jni.mCustomViewCallback.onCustomViewHidden();
            TitanWebView.mCustomView = null;
            TitanWebView.mWebChromeClient = null;
        }

        /**
         * Because mCustomView is static, a view already shown by any instance makes a new request
         * get reported hidden at once and dropped. Otherwise this view and client are recorded
         * statically and the view is added to the owner's container.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if( TitanWebView.mCustomView != null )
            {
                callback.onCustomViewHidden();
                return;
            }
            TitanWebView.mCustomView = view;
            TitanWebView.mWebChromeClient = this;

            TitanWebView jni = owner;
            jni.mCustomViewContainer.setVisibility(View.VISIBLE);
            jni.mCustomViewContainer.addView(view);
            jni.mCustomViewCallback = callback;
        }

        /**
         * The result listener is registered only after startActivityForResult succeeds. If no
         * activity handles the intent, the stored callback is dropped, and returning false tells
         * the WebView this callback will not be invoked.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            TitanWebView jni = owner;
            if( jni.fileUploadCallback != null )
            {
                jni.fileUploadCallback.onReceiveValue(null);
            }

            jni.fileUploadCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();

            try
            {
                GameApp.getInstance().startActivityForResult(intent, 41019);
                GameApp.getInstance().addActivityResultListener( new FileChooserResultListener(jni) );
            }
            catch (ActivityNotFoundException e)
            {
                jni.fileUploadCallback = null;
                return false;
            }
            return true;
        }
    }

    /**
     * Holds two TitanWebView references; createWebView passes the same instance for both. Page
     * events are queued as runnables through GameApp, and URL overrides are decided by the owner's
     * native method.
     */
    public static class TitanWebViewClient extends WebViewClient {

        public final TitanWebView webView;
        public final TitanWebView owner;


        public TitanWebViewClient(TitanWebView titanWebView, TitanWebView topWindow) {
            super();
            this.webView = titanWebView;
            this.owner = topWindow;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            GameApp holder = GameApp.getInstance();

            // Two steps follow a finished load: an ActionRunnable with code 2 goes to the UI
            // thread, and the finished URL goes through runOnView.
            holder.runOnUiThread( new ActionRunnable(this, 2) );

            holder.runOnView(new PageFinishedRunnable(this, url));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            GameApp.getInstance().runOnView(new PageStartedRunnable(this, url));
        }

        /**
         * The legacy overload. Newer platforms reach it through super from the request-based
         * overload for main-frame errors only, so each error is reported once through
         * PageErrorRunnable.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            GameApp.getInstance().runOnView(new PageErrorRunnable(this, failingUrl));
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            errorResponse.getStatusCode();
            errorResponse.getReasonPhrase();
            String failingUrl = request.getUrl().toString();

            GameApp.getInstance().runOnView(new PageErrorRunnable(this, failingUrl));
        }

        @Override
        public boolean onRenderProcessGone( WebView view, RenderProcessGoneDetail detail)
        {
            // save the WebView's visibility
            int visible = view.getVisibility();

            GameApp mainActivity = GameApp.getInstance();
            if ( mainActivity != null ) {
                mainActivity.runOnUiThread( new WebViewReloadRunnable(this, visible));
            }

            return true; // indicate that we handled the Crash so that the App does not terminate
        }

        // The old shouldOverrideUrlLoading method uses a deprecated API.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            GameApp mainActivity = GameApp.getInstance();
            return owner.shouldOverrideUrlLoading(url);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            int errorCode = error.getErrorCode();
            CharSequence errorDescription = error.getDescription();
            String failingUrl = request.getUrl().toString();

            Objects.toString(errorDescription);

            // Main-frame errors reach the legacy overload through super, which reports them.
            if( !request.isForMainFrame() )
            {
                GameApp.getInstance().runOnView(new PageErrorRunnable(this, failingUrl));
            }
        }
    }

}
