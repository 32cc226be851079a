/*
 * Robolectric tests that call the engine-facing service classes as the engine calls them, then
 * check what the engine gets back. They cover billing (a missing store, a fake two-product store,
 * and purchase updates), HTTP against a local MockWebServer, encrypted preferences, the web view,
 * the keyboard dialog, queued native dialogs and sharing. Each HTTP test runs its connections
 * through fetch, which runs a connection on its own thread and takes it from
 * NativeHTTPClientManager.connectionQueue. sha1 gives the hex digest that a download is checked
 * against. StoreListing answers product queries from a fixed catalogue and throws on any other
 * billing call.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.*;
import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.NativeDialogManager;
import com.sellerex.titan.NativeHTTPClientManager;
import com.sellerex.titan.NativeHTTPConnection;
import com.sellerex.titan.PurchaseManager;
import com.sellerex.titan.PurchaseManagerGoogle;
import com.sellerex.titan.SecurePreferences;
import com.sellerex.titan.TitanWebView;
import com.sellerex.titan.VirtualKeyboardHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.bridge.NativeHttpHandler;
import engine.Engine;
import host.Host;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The engine's services, called as the engine calls them, to what the engine gets back. */
@RunWith(RobolectricTestRunner.class)
public class EngineServicesTest {
    @Rule
    public final Host host = new Host();

    // no store on this device: the setup answers "unavailable", and so does every query.
    @Test
    public void purchasesWithoutAStoreAnswerUnavailable() {
        // No store is present here, so the setup ends without a connection.
        PurchaseManagerGoogle store = new PurchaseManagerGoogle(host.game, "");
        // Billing setup finishes asynchronously. Nothing is queried until it has.
        Host.waitFor("billing setup", () -> store.setupFinished);
        assertFalse(store.isAvailable());
        store.products.put("gems", new PurchaseManager.Product("gems", PurchaseManager.ProductType.IN_APP));
        store.queryProducts();
        // With no billing service, the query records this error code and message instead of
        // listing products.
        assertEquals(-100, store.errorCode);
        assertEquals("No Billing service available", store.errorMessage);
        store.purchaseProduct("gems");
        // No purchase flow is started for a product when the store is unavailable.
        assertEquals(0, store.purchaseFlowCount);
        assertNull(store.getProductDetailsImplementation("gems"));
    }

    // a game that sells in-app products and subscriptions lists both: one query a type, answers merged.
    @Test
    public void productsOfBothTypesAreListed() throws Exception {
        PurchaseManagerGoogle store = new PurchaseManagerGoogle(host.game, "");
        Host.waitFor("billing setup", () -> store.setupFinished);
        // getField finds only public fields, so this lookup relies on billingClient being public.
        Field client = PurchaseManagerGoogle.class.getField("billingClient");
        client.setAccessible(true);
        // The fake client is swapped in only after setup has finished. Its startConnection throws,
        // so it could not have gone through setup.
        client.set(store, new StoreListing());
        // Response code 0 is the billing library's OK, so the manager treats billing as available
        // from here on.
        store.billingSetupResult = BillingResult.newBuilder().setResponseCode(0).build();
        store.products.put("gems", new PurchaseManager.Product("gems", PurchaseManager.ProductType.IN_APP));
        store.products.put("vip", new PurchaseManager.Product("vip", PurchaseManager.ProductType.SUBSCRIPTION));
        store.queryProducts();
        // The one in-app product and the one subscription come back from separate queries and end
        // up in one map of two entries.
        assertEquals(2, store.availableProducts.size());
        assertEquals("Gems", store.getProductDetailsImplementation("gems").name);
        assertEquals("VIP pass", store.getProductDetailsImplementation("vip").name);
    }

    // the store reports a paid purchase: it waits for the game to consume it; a pending one is not kept.
    @Test
    public void paidPurchaseIsKeptUntilConsumed() throws Exception {
        PurchaseManagerGoogle store = new PurchaseManagerGoogle(host.game, "");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // In this JSON, the paid purchase has purchaseState 0 and the pending one has 4.
        Purchase paid = new Purchase("{\"productId\":\"gems\",\"purchaseToken\":\"t1\",\"purchaseState\":0}", "");
        Purchase pending = new Purchase("{\"productId\":\"coins\",\"purchaseToken\":\"t2\",\"purchaseState\":4}", "");
        store.purchaseListener.onPurchasesUpdated(ok, Arrays.asList(paid, pending));
        // The same paid purchase is reported a second time.
        store.purchaseListener.onPurchasesUpdated(ok, Collections.singletonList(paid));
        // Only one entry is kept: the pending purchase is dropped and the repeated paid one is not
        // added twice.
        assertEquals(1, store.purchases.size());
        assertEquals("t1", store.purchases.get(0).purchaseToken);
        // Consuming by product id removes the kept purchase.
        store.consumePurchase("gems");
        assertTrue(store.purchases.isEmpty());
    }

    // GET into memory, GET into a file with its SHA-1 checked, form POST with the timestamp header.
    @Test
    public void httpGetDownloadAndPost() throws Exception {
        MockWebServer web = new MockWebServer();
        // Port 0 picks a free port. The URLs below carry it.
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            web.enqueue(new MockResponse().setBody("hello"));
            // With an empty checksum and path, the body is kept in memory and read with
            // getReceivedData.
            NativeHTTPConnection get = fetch(new NativeHTTPConnection(new NativeHttpHandler(), "", ""), web.url("/a").toString(), null);
            assertEquals(NativeHTTPConnection.Status.OK, get.getStatus());
            assertEquals(200, get.getResponseCode());
            assertEquals("hello", new String(get.getReceivedData(), StandardCharsets.UTF_8));

            web.enqueue(new MockResponse().setBody("file body"));
            File target = new File(host.game.getFilesDir(), "asset.bin");
            // With a checksum and a path, the body is written to the file, and the download passes
            // because "file body" matches its own SHA-1.
            NativeHTTPConnection download = fetch(new NativeHTTPConnection(new NativeHttpHandler(), sha1("file body"), target.getPath()), web.url("/b").toString(), null);
            assertEquals(NativeHTTPConnection.Status.OK, download.getStatus());
            assertEquals("file body", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

            web.enqueue(new MockResponse().setBody("posted"));
            NativeHTTPConnection post = fetch(new NativeHTTPConnection(new NativeHttpHandler(), "", ""), web.url("/c").toString(), "a=1&b=2");
            assertEquals(NativeHTTPConnection.Status.OK, post.getStatus());
            assertEquals("posted", new String(post.getReceivedData(), StandardCharsets.UTF_8));
            // The two GET requests are skipped, so that the third request taken is the POST.
            web.takeRequest();
            web.takeRequest();
            RecordedRequest request = web.takeRequest();
            assertEquals("POST", request.getMethod());
            // The header carries the timestamp string that fetch passed to preparePost.
            assertEquals("1700000000", request.getHeader("X-timestamp"));
            assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));
            assertEquals("a=1&b=2", request.getBody().readUtf8());
        } finally {
            web.shutdown();
        }
    }

    // a failed request (HTTP 404) and a download whose SHA-1 does not match both end FAILED, leaving no file.
    @Test
    public void httpErrorAndWrongChecksumFail() throws Exception {
        MockWebServer web = new MockWebServer();
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            // A 404 ends the connection FAILED.
            web.enqueue(new MockResponse().setResponseCode(404));
            NativeHTTPConnection missing = fetch(new NativeHTTPConnection(new NativeHttpHandler(), "", ""), web.url("/missing").toString(), null);
            assertEquals(NativeHTTPConnection.Status.FAILED, missing.getStatus());

            web.enqueue(new MockResponse().setBody("tampered"));
            File target = new File(host.game.getFilesDir(), "asset.bin");
            // The checksum is for "file body" but the server sends "tampered", so the digest does
            // not match.
            NativeHTTPConnection download = fetch(new NativeHTTPConnection(new NativeHttpHandler(), sha1("file body"), target.getPath()), web.url("/b").toString(), null);
            assertEquals(NativeHTTPConnection.Status.FAILED, download.getStatus());
            // After the mismatch, no file is left at the target path.
            assertFalse(target.exists());
        } finally {
            web.shutdown();
        }
    }

    // values stored encrypted (key names too), read back, removed; another key cannot read them.
    @Test
    public void securePreferencesStoreEncrypted() {
        SecurePreferences prefs = new SecurePreferences(host.game, "secure", "device-key", true);
        prefs.put("token", "s3cret");
        assertEquals("s3cret", prefs.getString("token"));
        SharedPreferences raw = host.game.getSharedPreferences("secure", 0);
        // The one stored value makes one raw entry.
        assertEquals(1, raw.getAll().size());
        // The key and value are joined so that a single check can show that neither holds the
        // plain name or value.
        String stored = raw.getAll().keySet().iterator().next() + "=" + raw.getAll().values().iterator().next();
        assertFalse(stored, stored.contains("token") || stored.contains("s3cret"));
        // A value that cannot be read with another key comes back as an empty string, as a missing
        // one does.
        assertEquals("", new SecurePreferences(host.game, "secure", "other-key", true).getString("token"));
        prefs.removeValue("token");
        assertEquals("", prefs.getString("token"));
        // Removing the value also removes the raw entry.
        assertTrue(raw.getAll().isEmpty());
    }

    // the engine's web view: load, eval, show, move, back, hide; page callbacks reach the natives.
    @Test
    public void webViewLoadsShowsAndReportsPages() {
        TitanWebView page = new TitanWebView();
        page.setObjPtr(7L);
        page.init(false, false);
        Host.idle();
        // The view's shadow records loads, history and goBack calls for the checks below.
        ShadowWebView web = shadowOf(page.webView);
        web.performSuccessfulPageLoadClientCallbacks();
        // Robolectric's WebView keeps no history of its own: it is given the two pages' entries.
        web.pushEntryToHistory("https://example.com/news");
        web.pushEntryToHistory("https://example.com/news/2");
        // The pushed history entries alone do not make canGoBack true. After the two loads below,
        // it is true.
        assertFalse(page.canGoBack());
        page.loadURL("https://example.com/news");
        page.loadURL("https://example.com/news/2");
        // Page callbacks reach the natives asynchronously, so the test waits for both
        // onPageFinished calls.
        Host.waitFor("onPageFinished", () -> Engine.calls("onPageFinished").size() == 2);
        assertEquals("[onPageStarted(https://example.com/news), onPageStarted(https://example.com/news/2)]", Engine.calls("onPageStarted").toString());
        assertEquals("[onPageFinished(https://example.com/news), onPageFinished(https://example.com/news/2)]", Engine.calls("onPageFinished").toString());
        assertTrue(page.canGoBack());

        // eval loads the script as a javascript: URL, which is the view's last loaded URL.
        page.eval("go()");
        // The arguments are left, top, width and height. They set the margins and size of the
        // layout params.
        page.show(10, 20, 300, 400);
        Host.idle();
        assertEquals("javascript:go()", web.getLastLoadedUrl());
        assertTrue(page.isVisible());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) page.webView.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(300, params.width);
        assertEquals(400, params.height);
        // After this move, left and top become 30 and 40 once the posted work has run.
        page.moveView(30, 40, 200, 100, 0, 0, 2000, false);
        page.goBack();
        Host.idle();
        assertEquals(30, params.leftMargin);
        assertEquals(40, params.topMargin);
        // goBack reaches the WebView once.
        assertEquals(1, web.getGoBackInvocations());

        page.loadHTML("<p>offline</p>");
        Host.idle();
        assertEquals("<p>offline</p>", web.getLastLoadData().data);
        // An error from the client reaches the natives with the failing URL.
        web.getWebViewClient().onReceivedError(page.webView, -2, "host lookup", "https://example.com/down");
        Host.waitFor("onReceivedError", () -> !Engine.calls("onReceivedError").isEmpty());
        assertEquals("[onReceivedError(https://example.com/down)]", Engine.calls("onReceivedError").toString());

        page.hide();
        Host.idle();
        assertFalse(page.isVisible());
        page.show(10, 20, 300, 400);
        // A move to top 2000 with true as the last argument ends with hideNative and the view set
        // to GONE.
        page.moveView(10, 2000, 300, 400, 0, 0, 2000, true);
        Host.waitFor("hideNative", () -> !Engine.calls("hideNative").isEmpty());
        assertEquals(View.GONE, page.webView.getVisibility());
    }

    // the engine's text input: show, game text, typing (max length, ASCII only), OK, keyboard size, back, escape, hide.
    @Test
    public void keyboardReportsTypingAndKeys() {
        // The first argument caps the text at 8 characters.
        VirtualKeyboardHandler.setMaxTextLength(8, 0);
        // With true, the action button shows a check mark. With false, as further down, its label
        // is empty.
        VirtualKeyboardHandler.showKeyboard(true, "");
        Host.idle();
        KeyboardDialog dialog = KeyboardDialog.current;
        assertTrue(dialog.isShowing());
        assertEquals("\u2714", dialog.actionButton.getText().toString());
        // The game's text arrives as UTF-8 bytes.
        VirtualKeyboardHandler.setText("Name".getBytes(StandardCharsets.UTF_8));
        Host.idle();
        assertEquals("Name", dialog.textField.getText().toString());

        // "Nameless player" (15 characters) is cut to 8, and the é inserted in front is removed as
        // non-ASCII, which leaves "Nameless".
        dialog.textField.setText("Nameless player");
        dialog.textField.getText().insert(0, "\u00e9");
        Host.waitFor("inputTextChanged", () -> !Engine.calls("inputTextChanged").isEmpty());
        assertEquals("Nameless", dialog.textField.getText().toString());
        assertTrue(dialog.textField.getHeight() > 0);
        // The keyboard size reported to the engine equals the text field's height.
        assertEquals(dialog.textField.getHeight(), VirtualKeyboardHandler.getKeyboardSize(host.game.glView.getHeight()), 0f);

        // The OK press is logged once as inputOkPressed.
        dialog.actionButton.performClick();
        View window = dialog.getWindow().getDecorView();
        // Back is reported as inputKeyboardDismissed, and escape as inputEscPressed. Both are
        // caught before the input method sees them.
        window.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE));
        Host.waitFor("inputEscPressed", () -> !Engine.calls("inputEscPressed").isEmpty());
        // Only one inputTextChanged is logged, carrying the final filtered text.
        assertEquals("[inputTextChanged(Nameless)]", Engine.calls("inputTextChanged").toString());
        assertEquals(1, Engine.calls("inputOkPressed").size());
        assertEquals(1, Engine.calls("inputKeyboardDismissed").size());

        VirtualKeyboardHandler.hideKeyboard();
        Host.idle();
        assertFalse(dialog.isShowing());
        // Once hidden, the keyboard size reads 0.
        assertEquals(0f, VirtualKeyboardHandler.getKeyboardSize(host.game.glView.getHeight()), 0f);
        VirtualKeyboardHandler.showKeyboard(false, "");
        Host.idle();
        assertEquals("", VirtualKeyboardHandler.dialog.actionButton.getText().toString());
        // In this mode the text field's width is 1.
        assertEquals(1, VirtualKeyboardHandler.dialog.textField.getWidth());
        VirtualKeyboardHandler.hideKeyboard();
        Host.idle();
    }

    // a second dialog waits for the first; each pressed button reaches GameApp.dialogDismissed with its id.
    @Test
    public void queuedDialogsReportPressedButtons() {
        // Dismissing all dialogs and setting the id counter make the ids below start at 1001.
        NativeDialogManager.nativeDialogDismissAll();
        NativeDialogManager.nextDialogId = 1000;
        // The counter is increased before each id is returned, so 1000 gives 1001 and then 1002.
        int first = NativeDialogManager.ShowDialog("Update", "Later", "Update", "Quit", "A new version is out");
        Host.idle();
        // A dialog opened while another is showing waits in pendingDialogs.
        int second = NativeDialogManager.ShowDialog("Offline", "Retry", "", "", "No connection");
        assertEquals(1001, first);
        assertEquals(1002, second);
        assertEquals(1, NativeDialogManager.pendingDialogs.size());
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The positive button reports 1 for the first dialog.
        assertEquals("[dialogDismissed(1001, 1)]", Engine.calls("dialogDismissed").toString());

        AlertDialog next = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(NativeDialogManager.isDialogVisible());
        // With empty second and third labels, the positive button is hidden.
        assertEquals(View.GONE, next.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // The lone "Retry" is the neutral button, and it reports 0. The queue then empties.
        next.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle();
        assertEquals("[dialogDismissed(1001, 1), dialogDismissed(1002, 0)]", Engine.calls("dialogDismissed").toString());
        assertFalse(NativeDialogManager.isDialogVisible());
    }

    // post and URL share open the system chooser around a plain-text send.
    @Test
    public void shareOpensTheChooser() {
        // The post text goes as EXTRA_TEXT into the send intent inside the chooser.
        NativeDialogManager.ShowPostDialog("Join my clan", "Share with");
        Intent post = shadowOf(host.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, post.getAction());
        assertEquals("Join my clan", ((Intent) post.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The URL share puts the title in the subject, the URL in the text, and the second
        // argument in the chooser's title.
        NativeDialogManager.ShowPostURLDialog("My village", "Share with", "https://example.com/v/1");
        Intent chooser = shadowOf(host.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("My village", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://example.com/v/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A store with one product of each type (the tests' own; it lists products and sells nothing). */
    private static final class StoreListing extends BillingClient {
        /**
         * The catalogue holds one product of each type. The quoted "type" value is matched against
         * each query's product type.
         */
        private static final String[] CATALOGUE = {
            "{\"productId\":\"gems\",\"type\":\"inapp\",\"name\":\"Gems\",\"title\":\"Gems (Game)\",\"description\":\"A pile\","
                + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"0,99 EUR\"}}",
            "{\"productId\":\"vip\",\"type\":\"subs\",\"name\":\"VIP pass\",\"title\":\"VIP pass (Game)\",\"description\":\"Monthly\"}"};

        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> answer = new ArrayList<>();
            try {
                // ProductDetails is built from its JSON through a non-public constructor, found
                // and opened by reflection.
                Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
                details.setAccessible(true);
                for (String json : CATALOGUE) {
                    // zzb(): the query's product type, which the library checks is one for the whole query
                    if (json.contains("\"type\":\"" + params.zzb() + "\"")) {
                        // Only products of the queried type go into the answer, so each query
                        // returns one of the two.
                        answer.add(details.newInstance(json));
                    }
                }
            } catch (ReflectiveOperationException e) {
                // A reflection failure fails the test instead of returning an empty list.
                throw new AssertionError(e);
            }
            // The answer is delivered at once with response code 0 (OK).
            listener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), answer);
        }
        @Override public BillingResult isFeatureSupported(String feature) { return BillingResult.newBuilder().setResponseCode(0).build(); }
        /**
         * Reporting ready and connected lets the manager query without reconnecting.
         */
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        /**
         * Any call the tests do not expect throws, so it would fail the test.
         */
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        /**
         * Closing the connection is allowed and does nothing.
         */
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
        /**
         * Setup ran before this client was swapped in, so a connection attempt here means
         * something went wrong.
         */
        @Override public void startConnection(BillingClientStateListener l) { throw new UnsupportedOperationException(); }
    }

    /** The engine's part: prepare, run on a worker thread, take the finished connection from the queue. */
    private static NativeHTTPConnection fetch(NativeHTTPConnection connection, String url, String form) throws Exception {
        // Clearing the queue first makes the poll below return this connection and not one left
        // over from before.
        NativeHTTPClientManager.connectionQueue.clear();
        if (form == null) {
            // The timestamp given here is sent as the X-timestamp header.
            connection.prepareGet(url, "1700000000");
        } else {
            connection.preparePost(url, form.getBytes(StandardCharsets.UTF_8), "1700000000");
        }
        // The connection runs as a Runnable on its own thread, as the engine's worker would run
        // it.
        new Thread(connection).start();
        Host.waitFor("the connection in the queue", () -> !NativeHTTPClientManager.connectionQueue.isEmpty());
        // The connection puts itself in the queue when it finishes, and it is returned with its
        // status and data.
        return NativeHTTPClientManager.connectionQueue.poll();
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Masking with 0xff stops negative bytes from sign-extending, and %02x pads to two
            // digits, so -1 gives "ff" and 10 gives "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
