// Stand-in for the ID server (a sign-in service that is not rebuilt): HTTPS and websocket on 127.0.0.1, over MockWebServer.
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * The ID server's stand-in. Every endpoint of the program (account, social, presence, inventory, event, security, CDN
 * and websocket hosts) can point at {@link #baseUrl()}: requests are routed by the method name at the end of the path,
 * whatever comes before it.
 *
 * <pre>
 *   IdServer server = new IdServer();
 *   server.start();                          // https://127.0.0.1:&lt;free port&gt;
 *   String scid = server.addAccount("a@example.com", "Alice");
 *   ... server.lastPin("a@example.com"), server.pushBinary(scid, frame), server.state() ...
 *   server.stop();
 * </pre>
 *
 * TLS uses the PKCS12 key store the build makes (target/id-server.p12), the same file the test JVM trusts
 * (javax.net.ssl.trustStore); its path and password are read from those properties when set.
 */
public final class IdServer {
    static final String KEY_STORE = "target/id-server.p12";
    static final String KEY_STORE_PASSWORD = "id-server";

    /**
     * The port of the first server this JVM started: later servers take it again, because the program keeps its
     * endpoints (and its other services) for the life of the process, as a real device does, while a test host
     * starts a server per test.
     */
    private static int port;

    private final State state = new State();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private MockWebServer server;
    private Api api;
    private volatile String manifest;

    public synchronized void start() throws IOException {
        server = new MockWebServer();
        server.useHttps(sslContext().getSocketFactory(), false);
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        if (port == 0) {
            // A fixed port from the first server on, so every server takes it with SO_REUSEADDR (connections of
            // the one before may still be open when the next one starts).
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = free.getLocalPort();
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port);
        api = new Api(state, baseUrl());
    }

    public synchronized void stop() throws IOException {
        for (List<WebSocket> open : sockets.values()) {
            for (WebSocket socket : open) {
                socket.close(1001, null);
            }
        }
        sockets.clear();
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** https://127.0.0.1:port, the root every endpoint can be put under. */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getPort();
    }

    public String webSocketUrl() {
        return "wss://127.0.0.1:" + server.getPort() + "/ws";
    }

    public State state() {
        return state;
    }

    /** The requests answered so far, as "METHOD /path" (without the query), in order. */
    public List<String> requests() {
        return requests;
    }

    /** Adds a full (email) account with a nickname and returns its scid. */
    public String addAccount(String email, String name) {
        synchronized (state) {
            State.Account account = state.addAccount(email, false);
            account.name = name;
            account.avatarImage = "Avatar1";
            return account.scid;
        }
    }

    /** Adds a chat message to a feed, as its sender would have sent it. */
    public void addChatMessage(String feedId, String sender, String text) {
        synchronized (state) {
            state.feeds.computeIfAbsent(feedId, id -> new java.util.ArrayList<>()).add(new State.Message(state.nextId("msg-"), sender, text));
        }
    }

    /** A scid token for an account, as a login would give it. */
    public String scidToken(String scid) {
        synchronized (state) {
            return Tokens.scidToken(state.accounts.get(scid));
        }
    }

    /** The last PIN sent to an email address or phone number, or null. */
    public String lastPin(String identifier) {
        synchronized (state) {
            return state.lastPins.get(identifier);
        }
    }

    /** Sends a binary frame (a serialized ServerMessage) on every open websocket of the account; returns how many. */
    public int pushBinary(String scid, byte[] frame) {
        int sent = 0;
        for (WebSocket socket : sockets.getOrDefault(scid, List.of())) {
            if (socket.send(ByteString.of(frame))) {
                sent++;
            }
        }
        return sent;
    }

    /** Serves this text as the CDN's AssetManifest.jwt (none is served until then). */
    public void serveManifest(String jwt) {
        manifest = jwt;
    }

    /** Waits until the account has an open websocket; false after the timeout. */
    public boolean waitForSocket(String scid, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (sockets.getOrDefault(scid, List.of()).isEmpty()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        String last = segments.get(segments.size() - 1);
        String authorization = request.getHeader("Authorization");
        String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        requests.add(request.getMethod() + " " + url.encodedPath());
        synchronized (state) {
            try {
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new AccountSocket(socketAccount(url.queryParameter("token"))));
                }
                if ("GET".equals(request.getMethod())) {
                    return get(segments, last, bearer);
                }
                String method = api.method(segments);
                if (method == null) {
                    return new MockResponse().setResponseCode(404);
                }
                return json(api.call(method, form(request.getBody().readUtf8()), bearer));
            } catch (Api.Unauthorized e) {
                return new MockResponse().setResponseCode(401);
            }
        }
    }

    private MockResponse get(List<String> segments, String last, String bearer) {
        State.Account caller = api.caller(bearer);
        switch (last) {
            case "sessionToken" -> {
                if (caller == null) {
                    throw new Api.Unauthorized();
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("ok", true);
                body.put("token", Tokens.sessionToken(caller, state.sessionLifetime));
                return json(new org.json.JSONObject(body).toString());
            }
            case "state.get" -> {
                if (caller == null) {
                    throw new Api.Unauthorized();
                }
                return new MockResponse().setHeader("Content-Type", "application/x-protobuf")
                        .setBody(new Buffer().write(state.presenceState.getOrDefault(caller.scid, new byte[0])));
            }
            default -> {
                // The asset manifest is served only when a test gives one: the stand-in cannot sign it with a key the
                // program pins, so the program keeps its bundled defaults.
                if ("AssetManifest.jwt".equals(last) && manifest != null) {
                    return new MockResponse().setHeader("Content-Type", "application/jwt").setBody(manifest);
                }
                String first = segments.get(0);
                String id = last.contains(".") ? last.substring(0, last.lastIndexOf('.')) : last;
                if ("images".equals(first) && state.images.containsKey(id)) {
                    return new MockResponse().setHeader("Content-Type", "image/jpeg")
                            .setBody(new Buffer().write(state.images.get(id).bytes));
                }
                State.Account account = "qr".equals(first) ? state.accountByProfileId(id) : null;
                if (account != null) {
                    return new MockResponse().setHeader("Content-Type", "image/png")
                            .setBody(new Buffer().write(qrCode(api.universalLink(account))));
                }
                return new MockResponse().setResponseCode(404);
            }
        }
    }

    /** The account of a websocket: its ClientToken's account token (field 6), else its app token (field 7). */
    private String socketAccount(String token) {
        if (token == null) {
            return "";
        }
        Map<Integer, String> fields;
        try {
            fields = Tokens.protobufStrings(Base64.getUrlDecoder().decode(token.trim().replace("=", "")));
        } catch (IllegalArgumentException e) {
            return "";
        }
        State.Account account = api.caller(fields.get(6));
        if (account == null) {
            account = api.caller(fields.get(7));
        }
        return account == null ? "" : account.scid;
    }

    /** Keeps an open websocket under its account, so frames can be pushed to it. */
    private final class AccountSocket extends WebSocketListener {
        private final String scid;

        AccountSocket(String scid) {
            this.scid = scid;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.computeIfAbsent(scid, key -> new CopyOnWriteArrayList<>()).add(webSocket);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            forget(webSocket);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            forget(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            forget(webSocket);
        }

        private void forget(WebSocket webSocket) {
            List<WebSocket> open = sockets.get(scid);
            if (open != null) {
                open.remove(webSocket);
            }
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty("javax.net.ssl.trustStore", KEY_STORE);
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", KEY_STORE_PASSWORD).toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load " + path, e);
        }
    }
}
