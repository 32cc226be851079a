// Stand-in for the ID server (a sign-in service that is not rebuilt): the POST requests it answers, each computed from its state.
package server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form-encoded POSTs, routed by method name (the end of the URL path), answered with
 * {@code {"ok":true,"data":{...},"warnings":[]}} or {@code {"ok":false,"error":"<code>"}}.
 */
final class Api {
    /** Answered as {"ok":false,"error":code}. */
    static final class Failure extends RuntimeException {
        /**
         * The error text sent back: call puts it under "error" in place of "data".
         */
        final String code;

        Failure(String code) {
            // Suppression and a writable stack trace are both turned off, so throwing one records
            // no trace; call reads only its code.
            super(code, null, false, false);
            this.code = code;
        }
    }

    /** Answered with HTTP 401: the request needs an account and its token names none. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            // No message, cause or trace; call does not catch it, so whoever calls call must turn
            // it into the 401 answer.
            super(null, null, false, false);
        }
    }

    /**
     * Each route in handlers maps one method name to a Handler, which returns the "data" object or
     * throws Failure or Unauthorized.
     */
    private interface Handler {
        Map<String, Object> handle(Call call);
    }

    /** One request: its form parameters, its bearer token and the account that token names. */
    private static final class Call {
        final Map<String, String> params;
        final String bearer;
        final State.Account account;

        Call(Map<String, String> params, String bearer, State.Account account) {
            this.params = params;
            this.bearer = bearer;
            this.account = account;
        }

        /**
         * An absent parameter and an empty one both give null here, so "email=" counts as missing
         * wherever opt, need or flag read it.
         */
        String opt(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /**
         * Example: need("email") with "email=" throws missing_required_data, the same as when
         * email is not sent at all.
         */
        String need(String name) {
            String value = opt(name);
            if (value == null) {
                throw new Failure("missing_required_data");
            }
            return value;
        }

        /**
         * Only the exact text "true" counts: "TRUE", "1" or a missing value all give false.
         */
        boolean flag(String name) {
            return "true".equals(opt(name));
        }

        /**
         * Handlers that need an account call this first; without an account named by the token it
         * throws Unauthorized, which becomes a 401 rather than an ok:false body.
         */
        State.Account me() {
            if (account == null) {
                throw new Unauthorized();
            }
            return account;
        }
    }

    /** The pinAuthentication scopes; each is also the path that confirms its PIN and completes its change. */
    static final List<String> SCOPES = List.of(
            "account/accountProtection.modify",
            "account/accountProtection.disable",
            "account/recoveryIdentifier.link",
            "account/identifier.link",
            "account/identifier.change");

    private final State state;
    /**
     * Prefix of the QR code, universal link and image URLs, each of which appends a path starting
     * with "/".
     */
    private final String baseUrl;
    /**
     * Keyed by method names in the form method() returns; only the constructor fills it.
     */
    private final Map<String, Handler> handlers = new HashMap<>();

    Api(State state, String baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
        handlers.put("guestAccount.acquire", this::guestAccountAcquire);
        handlers.put("login", this::login);
        handlers.put("login.validate", this::loginValidate);
        handlers.put("login.confirm", this::loginConfirm);
        handlers.put("create", this::create);
        handlers.put("create.confirm", this::createConfirm);
        handlers.put("tokenLogin.validate", this::tokenLoginValidate);
        handlers.put("tokenLogin.confirm", this::tokenLoginConfirm);
        handlers.put("session.init", this::sessionInit);
        handlers.put("profile.get", this::profileGet);
        handlers.put("profile.set", this::profileSet);
        handlers.put("profile.validate", this::profileValidate);
        // Both report routes share one handler: the second argument is the method recorded, the
        // third the parameter whose value is copied into the report.
        handlers.put("profile.report", c -> report(c, "profile.report", "name"));
        handlers.put("profile-image.report", c -> report(c, "profile-image.report", "imageURL"));
        handlers.put("profile-image.upload", this::profileImageUpload);
        handlers.put("profile-image.status", this::profileImageStatus);
        handlers.put("profile-image.complete", this::profileImageComplete);
        handlers.put("friends.list", this::friendsList);
        handlers.put("friends.acceptRequest", this::friendsAcceptRequest);
        handlers.put("friends.createRequest", this::friendsCreateRequest);
        handlers.put("friends.rejectRequest", this::friendsRejectRequest);
        handlers.put("friends.cancelRequest", this::friendsCancelRequest);
        handlers.put("friends.remove", this::friendsRemove);
        handlers.put("friends.sendInviteToPlay", this::friendsSendInviteToPlay);
        handlers.put("friends.rejectInviteToPlay", this::friendsRejectInviteToPlay);
        handlers.put("profiles.list", this::profilesList);
        handlers.put("info.get", this::infoGet);
        handlers.put("chat/feed.messages", this::feedMessages);
        handlers.put("chat/feed.send", this::feedSend);
        handlers.put("accounts.batchGetByAccountTokens", this::accountsBatchGet);
        handlers.put("settings.get", c -> settings(c.me()));
        handlers.put("settings.set", this::settingsSet);
        handlers.put("settings.setConsent", this::settingsSetConsent);
        handlers.put("pinAuthentication.start", this::pinAuthenticationStart);
        handlers.put("pinAuthentication.complete", this::pinAuthenticationComplete);
        // Each scope string is itself a two-segment route, and each lambda captures its own scope,
        // so "account/identifier.link" runs scoped("account/identifier.link", c).
        for (String scope : SCOPES) {
            handlers.put(scope, c -> scoped(scope, c));
        }
        handlers.put("recoveryCodes.generate", this::recoveryCodesGenerate);
        handlers.put("items.list", c -> obj("items", items(c.me())));
        handlers.put("items.accept", this::itemsAccept);
        handlers.put("items.reject", this::itemsReject);
        handlers.put("items.donate", this::itemsDonate);
        handlers.put("items.claim", this::itemsClaim);
        handlers.put("items.claimComplete", this::itemsClaimComplete);
        handlers.put("notification.ack", this::notificationAck);
    }

    /** The method a path names: its last two segments for "chat/..." and "account/..." methods, else its last one. */
    String method(List<String> segments) {
        // Two-segment names are tried first: for [v1, chat, feed.send] "chat/feed.send" is a route
        // and is returned; for [v1, login] "v1/login" is none, so "login" is. An unknown last
        // segment or an empty list gives null.
        int n = segments.size();
        if (n >= 2 && handlers.containsKey(segments.get(n - 2) + "/" + segments.get(n - 1))) {
            return segments.get(n - 2) + "/" + segments.get(n - 1);
        }
        return n >= 1 && handlers.containsKey(segments.get(n - 1)) ? segments.get(n - 1) : null;
    }

    /** The answer body of a POST; throws Unauthorized for a 401. */
    String call(String method, Map<String, String> params, String bearer) {
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            // The method must be a name method() returned, since an unknown name finds no handler;
            // the caller's account is resolved before the handler runs, even for routes that never
            // call me().
            Map<String, Object> data = handlers.get(method).handle(new Call(params, bearer, caller(bearer)));
            body.put("ok", true);
            body.put("data", data);
            body.put("warnings", List.of());
        } catch (Failure failure) {
            body.put("ok", false);
            body.put("error", failure.code);
        }
        return new JSONObject(body).toString();
    }

    /** The account a bearer token names: a scid or session token by its "sub", a game account token by its binding. */
    State.Account caller(String bearer) {
        // The token's own "sub" claim is tried first, then the game account id it carries, looked
        // up in bindings; a token giving neither yields null, and handlers that call me() then
        // answer 401.
        State.Account account = accountOfToken(bearer);
        if (account == null) {
            String scid = state.bindings.get(Tokens.pid(bearer));
            account = scid == null ? null : state.accounts.get(scid);
        }
        return account;
    }

    State.Account accountOfToken(String token) {
        // A token whose claims Tokens.claims cannot read gives null without touching accounts.
        JSONObject claims = Tokens.claims(token);
        return claims == null ? null : state.accounts.get(claims.optString("sub", ""));
    }

    // ---- sign-in and registration

    private Map<String, Object> guestAccountAcquire(Call c) {
        // A game account already bound to a guest gets that guest's token again, so repeating the
        // call makes no second guest; one bound to a registered account is refused with
        // app_acc_already_bound.
        String pid = Tokens.pid(c.bearer);
        State.Account bound = pid == null ? null : state.accounts.get(state.bindings.get(pid));
        if (bound != null) {
            if (!bound.guest) {
                throw new Failure("app_acc_already_bound");
            }
            return obj("scidToken", Tokens.scidToken(bound));
        }
        // Otherwise a new guest is made; it is bound only when the token carried a game account
        // id, so a call without one leaves the guest unbound.
        State.Account account = state.addAccount(null, true);
        account.youngPlayer = c.flag("dorbeVel");
        if (pid != null) {
            state.bind(pid, account, app(c));
        }
        return obj("scidToken", Tokens.scidToken(account));
    }

    private Map<String, Object> login(Call c) {
        String email = c.need("email");
        State.Account account = state.accountByEmail(email);
        if (account == null) {
            throw new Failure("account_not_found");
        }
        // The PIN key uses the lower-cased email, so login.validate and login.confirm find it
        // whatever case they send the email in; a second login for the same email asks newPin for
        // the same key.
        State.Pin pin = state.newPin("login:" + email.toLowerCase(), "login", email);
        pin.scid = account.scid;
        pin.app = app(c);
        // The reply tells whether the account is already bound in the request's app, before any
        // PIN has been checked.
        return loginState(account, pin.app);
    }

    private Map<String, Object> loginValidate(Call c) {
        // Validation leaves the PIN in place, so a valid code can still be used by login.confirm
        // afterwards.
        State.Pin pin = checkPin("login:" + c.need("email").toLowerCase(), c.need("pin"));
        return loginState(state.accounts.get(pin.scid), pin.app);
    }

    private Map<String, Object> loginConfirm(Call c) {
        State.Pin pin = checkPin("login:" + c.need("email").toLowerCase(), c.need("pin"));
        // Removing the PIN before binding makes it single use: a second login.confirm with the
        // same code gets "expired" from checkPin.
        state.pins.remove(pin.key);
        return confirmed(c, state.accounts.get(pin.scid), pin.app);
    }

    /** A confirmed login: the account's scid token, and a bind token where the request's game account is bound now. */
    private Map<String, Object> confirmed(Call c, State.Account account, String app) {
        if (app != null && account.connected.containsKey(app)) {
            // Bound in this game already: the game loads that game account.
            return obj("scidToken", Tokens.scidToken(account));
        }
        // Otherwise the caller's game account, or a fresh "player-" id when the token carries
        // none, is bound to the account in that app, and the bind token names that pair.
        String pid = gameAccount(c);
        state.bind(pid, account, app);
        return obj("scidToken", Tokens.scidToken(account), "bindToken", Tokens.bindToken(pid, account, app));
    }

    private Map<String, Object> create(Call c) {
        String email = c.need("email");
        if (state.accountByEmail(email) != null) {
            throw new Failure("already_registered");
        }
        // Nothing is created yet: the marketing and young-player choices wait on the PIN until
        // create.confirm builds the account from them.
        State.Pin pin = state.newPin("create:" + email.toLowerCase(), "create", email);
        pin.marketing = c.flag("accept_marketing");
        pin.youngPlayer = c.flag("young_player");
        pin.app = app(c);
        return obj("email", email);
    }

    private Map<String, Object> createConfirm(Call c) {
        State.Pin pin = checkPin("create:" + c.need("email").toLowerCase(), c.need("pin"));
        state.pins.remove(pin.key);
        // Checked again because another account may have taken the email between create and
        // create.confirm; the PIN is already removed, so a retry must start over with create.
        if (state.accountByEmail(pin.identifier) != null) {
            throw new Failure("already_registered");
        }
        State.Account account = state.addAccount(pin.identifier, false);
        account.marketing = pin.marketing;
        account.youngPlayer = pin.youngPlayer;
        String pid = gameAccount(c);
        state.bind(pid, account, pin.app);
        return obj("scidToken", Tokens.scidToken(account), "bindToken", Tokens.bindToken(pid, account, pin.app));
    }

    private Map<String, Object> tokenLoginValidate(Call c) {
        // An unknown or unreadable scid token is reported as login_expired rather than as missing
        // data.
        State.Account account = accountOfToken(c.need("scid_token"));
        if (account == null) {
            throw new Failure("login_expired");
        }
        // The app comes only from the "application" parameter here, not from game and env or the
        // token as app() would take it.
        return loginState(account, c.opt("application"));
    }

    private Map<String, Object> tokenLoginConfirm(Call c) {
        State.Account account = accountOfToken(c.need("scid_token"));
        if (account == null) {
            throw new Failure("login_expired");
        }
        return confirmed(c, account, c.opt("application"));
    }

    private Map<String, Object> loginState(State.Account account, String app) {
        // isBound is true only when an app is given and the account has a connection for it;
        // "system" is then that connection, and obj drops it when null.
        State.Connected connected = app == null ? null : account.connected.get(app);
        return obj("isBound", connected != null, "system", connected == null ? null : connectedSystem(connected));
    }

    private State.Pin checkPin(String key, String code) {
        // An expired PIN is removed as it is found, so later tries also get "expired"; a wrong
        // code leaves the PIN in place. Example: a PIN past its expiry by one millisecond is
        // refused even with the right code.
        State.Pin pin = state.pins.get(key);
        if (pin == null || pin.expires < System.currentTimeMillis()) {
            state.pins.remove(key);
            throw new Failure("expired");
        }
        if (!pin.code.equals(code)) {
            throw new Failure("invalid_pin");
        }
        return pin;
    }

    /** The game account the request comes from (its game account token), or a new one. */
    private String gameAccount(Call c) {
        String pid = Tokens.pid(c.bearer);
        return pid != null ? pid : state.nextId("player-");
    }

    /** The app ("game-env") a request is made for: its parameters, else its token's "app" claim. */
    private String app(Call c) {
        // Order of sources: "application" first, then game and env joined by "-" (game=g1,
        // env=prod gives "g1-prod"), then the token's "app" claim; a game without env falls
        // through to the token.
        if (c.opt("application") != null) {
            return c.opt("application");
        }
        if (c.opt("game") != null && c.opt("env") != null) {
            return c.opt("game") + "-" + c.opt("env");
        }
        JSONObject claims = Tokens.claims(c.bearer);
        return claims == null ? null : claims.optString("app", null);
    }

    // ---- profile

    private Map<String, Object> sessionInit(Call c) {
        State.Account me = c.me();
        // A game account token is bound to the caller only when its id has no binding yet; an
        // existing binding, even to another account, is left as it is.
        String gameToken = c.opt("applicationAccountToken");
        String pid = Tokens.pid(gameToken);
        if (pid != null && !state.bindings.containsKey(pid)) {
            JSONObject claims = Tokens.claims(gameToken);
            state.bind(pid, me, claims == null ? null : claims.optString("app", null));
        }
        return obj("profile", ownProfile(me));
    }

    private Map<String, Object> profileGet(Call c) {
        State.Account me = c.me();
        // Lookups are tried in order profileId, scid, appAccount; with none of them the caller's
        // own profile is returned.
        if (c.opt("profileId") != null) {
            return publicProfile(me, found(state.accountByProfileId(c.opt("profileId"))));
        }
        if (c.opt("scid") != null) {
            return publicProfile(me, found(state.accounts.get(c.opt("scid"))));
        }
        if (c.opt("appAccount") != null) {
            // "app" is optional for the lookup but required once no bound account is found, so an
            // unbound appAccount without app gives missing_required_data.
            State.Account account = state.accountOfAppAccount(c.opt("app"), c.opt("appAccount"));
            return account != null ? publicProfile(me, account) : appAccountProfile(me, c.need("app"), c.opt("appAccount"));
        }
        return ownProfile(me);
    }

    private Map<String, Object> profileSet(Call c) {
        State.Account me = c.me();
        // containsKey rather than opt, so an empty name reaches validName and is refused with
        // profile_name_too_short instead of being ignored.
        if (c.params.containsKey("name")) {
            me.name = validName(c.params.get("name"));
        }
        if (c.opt("avatarImage") != null) {
            // An avatar replaces the photo.
            me.avatarImage = c.opt("avatarImage");
            me.imageId = null;
            me.imageUrl = null;
        }
        // Tested with opt first, so a missing parameter leaves the setting unchanged, while any
        // value other than "true" turns it off; the same holds for the block flag below.
        if (c.opt("forcedOfflineStatus") != null) {
            me.forcedOfflineStatus = c.flag("forcedOfflineStatus");
        }
        if (c.opt("blockIncomingFriendRequests") != null) {
            me.blockIncomingFriendRequests = c.flag("blockIncomingFriendRequests");
        }
        return ownProfile(me);
    }

    private Map<String, Object> profileValidate(Call c) {
        c.me();
        // Only checks the name and returns its trimmed form; nothing is saved. A missing name
        // defaults to "" and so is too short.
        return obj("name", validName(c.params.getOrDefault("name", "")));
    }

    private String validName(String name) {
        // Trimmed before measuring: "  Al  " becomes "Al"; if nameMaxLength were 20, a trimmed
        // name of 21 characters would be too long while one of 20 passes.
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            throw new Failure("profile_name_too_short");
        }
        if (trimmed.length() > state.nameMaxLength) {
            throw new Failure("profile_name_too_long");
        }
        return trimmed;
    }

    private Map<String, Object> report(Call c, String method, String what) {
        State.Account me = c.me();
        // The reported value is copied from the parameter named by what, and strings drops it when
        // absent; the shown code does not check that the reported scid exists.
        state.reports.add(strings("reporter", me.scid, "method", method, "scid", c.need("scid"), what, c.opt(what)));
        return obj();
    }

    private Map<String, Object> profileImageUpload(Call c) {
        State.Account me = c.me();
        byte[] bytes;
        try {
            // The MIME decoder skips line breaks in the Base64 text; text it cannot decode becomes
            // profile_image_rejected, while a missing or empty image fails earlier in need.
            bytes = Base64.getMimeDecoder().decode(c.need("image"));
        } catch (IllegalArgumentException e) {
            throw new Failure("profile_image_rejected");
        }
        State.Image image = new State.Image(state.nextId("img-"), me.scid, bytes);
        state.images.put(image.id, image);
        // The statuses returned are whatever the new State.Image starts with.
        return obj("imageId", image.id, "processingStatus", image.processingStatus, "actionStatus", image.actionStatus);
    }

    private Map<String, Object> profileImageStatus(Call c) {
        State.Account me = c.me();
        State.Image image = ownImage(me, c.need("imageId"));
        // Review is applied on first look: the first status or complete call moves an image from
        // "NONE" to the store's current imageReview outcome, and it keeps that outcome afterwards.
        if ("NONE".equals(image.processingStatus)) {
            image.processingStatus = state.imageReview;
        }
        // The URL is left out only for an image refused in review; obj drops the null.
        boolean shown = !"REVIEW_STATUS_NO".equals(image.processingStatus);
        return obj("imageId", image.id, "processingStatus", image.processingStatus, "actionStatus", image.actionStatus,
                "url", shown ? imageUrl(image) : null);
    }

    private Map<String, Object> profileImageComplete(Call c) {
        State.Account me = c.me();
        State.Image image = ownImage(me, c.need("imageId"));
        // Accepting a YES image makes it the profile image and clears it from the review slot; a
        // MAYBE image goes only to the review slot; any other outcome changes just actionStatus.
        if (c.flag("accept")) {
            if ("NONE".equals(image.processingStatus)) {
                image.processingStatus = state.imageReview;
            }
            image.actionStatus = "ACCEPTED";
            if ("REVIEW_STATUS_YES".equals(image.processingStatus)) {
                me.imageId = image.id;
                me.imageUrl = imageUrl(image);
                // Records when the profile image last changed, read out as imageURL's
                // "changeAllowed".
                me.imageChangeAllowed = System.currentTimeMillis();
                if (image.id.equals(me.reviewImageId)) {
                    me.reviewImageId = null;
                    me.reviewImageUrl = null;
                }
            } else if ("REVIEW_STATUS_MAYBE".equals(image.processingStatus)) {
                me.reviewImageId = image.id;
                me.reviewImageUrl = imageUrl(image);
            }
        } else {
            // Rejecting removes the image from whichever slot, profile or review, holds it.
            image.actionStatus = "REJECTED";
            if (image.id.equals(me.imageId)) {
                me.imageId = null;
                me.imageUrl = null;
            }
            if (image.id.equals(me.reviewImageId)) {
                me.reviewImageId = null;
                me.reviewImageUrl = null;
            }
        }
        // Unlike profile-image.status, the URL is returned here whatever the review outcome.
        return obj("imageId", image.id, "processingStatus", image.processingStatus, "actionStatus", image.actionStatus,
                "url", imageUrl(image));
    }

    private State.Image ownImage(State.Account me, String imageId) {
        State.Image image = state.images.get(imageId);
        // An image owned by another account gives the same not_found as a missing one.
        if (image == null || !image.owner.equals(me.scid)) {
            throw new Failure("not_found");
        }
        return image;
    }

    // ---- friends

    private Map<String, Object> friendsList(Call c) {
        State.Account me = c.me();
        List<Object> friends = new ArrayList<>();
        // With a scid only that account's friends are listed, without any pending requests; an
        // unknown scid gives profile_not_found.
        if (c.opt("scid") != null) {
            for (String scid : state.friendsOf(found(state.accounts.get(c.opt("scid"))).scid)) {
                friends.add(friendEntry(me, state.accounts.get(scid)));
            }
            return obj("friends", friends);
        }
        for (String scid : state.friendsOf(me.scid)) {
            friends.add(friendEntry(me, state.accounts.get(scid)));
        }
        // Request keys are "from>to", or "from>app:<app>:<appAccount>" for a request to an unbound
        // game account.
        for (Map.Entry<String, Long> request : state.requests.entrySet()) {
            String[] fromTo = request.getKey().split(">", 2);
            if (fromTo[0].equals(me.scid) && fromTo[1].startsWith("app:")) {
                // substring(4) drops "app:", and the limit of 2 keeps any later ":" in the
                // account: "app:g1-prod:a:b" gives app "g1-prod" and account "a:b".
                String[] appAndAccount = fromTo[1].substring(4).split(":", 2);
                friends.add(obj("app", appAndAccount[0], "appAccount", appAndAccount[1],
                        "relationship", obj("status", "REQUEST_SENT", "timestamp", request.getValue())));
            } else if (fromTo[0].equals(me.scid)) {
                // Outgoing and incoming requests both join the list; friendEntry's relationship
                // marks them REQUEST_SENT or REQUEST_RECEIVED.
                friends.add(friendEntry(me, state.accounts.get(fromTo[1])));
            } else if (fromTo[1].equals(me.scid)) {
                friends.add(friendEntry(me, state.accounts.get(fromTo[0])));
            }
        }
        return obj("friends", friends);
    }

    private Map<String, Object> friendsAcceptRequest(Call c) {
        State.Account me = c.me();
        Map<String, Object> results = new LinkedHashMap<>();
        for (String scid : jsonStrings(c.need("scids"))) {
            State.Account other = state.accounts.get(scid);
            // A friendship is made only when a request from that account to the caller exists and
            // is removed; the result reports ok whenever the two are friends, so accepting someone
            // already a friend also gives ok.
            if (other != null && state.requests.remove(scid + ">" + me.scid) != null) {
                state.friendships.put(State.pair(me.scid, scid), System.currentTimeMillis());
            }
            results.put(scid, other != null && state.areFriends(me.scid, scid)
                    ? obj("ok", true, "data", publicProfile(me, other))
                    : obj("ok", false, "error", "request_not_found"));
        }
        return obj("scids", results);
    }

    private Map<String, Object> friendsCreateRequest(Call c) {
        State.Account me = c.me();
        Map<String, Object> scids = new LinkedHashMap<>();
        // Both lists are optional: jsonStrings gives an empty list for an absent parameter.
        for (String scid : jsonStrings(c.opt("scids"))) {
            scids.put(scid, requestTo(me, scid));
        }
        Map<String, Object> appAccounts = new LinkedHashMap<>();
        String app = app(c);
        // Without an app from parameters or token, the first key of the caller's connected map is
        // used.
        if (app == null && !me.connected.isEmpty()) {
            app = me.connected.keySet().iterator().next();
        }
        for (String appAccount : jsonStrings(c.opt("appAccounts"))) {
            // A bound game account is treated as its account; with no app at all the entry fails
            // with "generic"; otherwise a pending request to the game account itself is stored.
            State.Account bound = state.accountOfAppAccount(app, appAccount);
            if (bound != null) {
                appAccounts.put(appAccount, requestTo(me, bound.scid));
            } else if (app == null) {
                appAccounts.put(appAccount, obj("ok", false, "error", "generic"));
            } else {
                // putIfAbsent keeps the first request's timestamp when the same request is sent
                // again.
                state.requests.putIfAbsent(me.scid + ">app:" + app + ":" + appAccount, System.currentTimeMillis());
                appAccounts.put(appAccount, obj("ok", true, "data", appAccountProfile(me, app, appAccount)));
            }
        }
        return obj("scids", scids, "appAccounts", appAccounts);
    }

    /** A friend request from me to scid; one the other way already makes the two friends. */
    private Map<String, Object> requestTo(State.Account me, String scid) {
        State.Account other = state.accounts.get(scid);
        // Compares identity, so a request to one's own scid is refused as profile_not_found.
        if (other == null || other == me) {
            return obj("ok", false, "error", "profile_not_found");
        }
        long now = System.currentTimeMillis();
        // Already friends: nothing changes and ok is returned. A pending request the other way is
        // consumed and becomes a friendship at once, even if the other blocks incoming requests,
        // since the block is checked only after.
        if (!state.areFriends(me.scid, scid)) {
            if (state.requests.remove(scid + ">" + me.scid) != null) {
                state.friendships.put(State.pair(me.scid, scid), now);
            } else if (other.blockIncomingFriendRequests) {
                return obj("ok", false, "error", "friend_request_blocked");
            } else {
                state.requests.putIfAbsent(me.scid + ">" + scid, now);
            }
        }
        return obj("ok", true, "data", publicProfile(me, other));
    }

    private Map<String, Object> friendsRejectRequest(Call c) {
        State.Account me = c.me();
        // Removes the request from scid to the caller; when none exists this still answers ok.
        state.requests.remove(c.need("scid") + ">" + me.scid);
        return obj();
    }

    private Map<String, Object> friendsCancelRequest(Call c) {
        State.Account me = c.me();
        if (c.opt("scid") != null) {
            state.requests.remove(me.scid + ">" + c.opt("scid"));
        } else {
            // Without a scid the request to an unbound game account is cancelled, and then app and
            // appAccount are both required.
            state.requests.remove(me.scid + ">app:" + c.need("app") + ":" + c.need("appAccount"));
        }
        return obj();
    }

    private Map<String, Object> friendsRemove(Call c) {
        State.Account me = c.me();
        // Looks the friendship up by the same State.pair key that accepting and requesting store
        // it under.
        state.friendships.remove(State.pair(me.scid, c.need("scid")));
        return obj();
    }

    private Map<String, Object> friendsSendInviteToPlay(Call c) {
        State.Account me = c.me();
        String type = c.need("inviteType");
        Map<String, Object> results = new LinkedHashMap<>();
        for (String scid : jsonStrings(c.need("scids"))) {
            if (state.areFriends(me.scid, scid)) {
                // One invite record per friend; every scid that is not a friend gets not_friends
                // in its own entry instead of failing the whole call.
                state.invites.add(strings("from", me.scid, "to", scid, "inviteType", type, "invitePayload", c.opt("invitePayload")));
                results.put(scid, obj("ok", true));
            } else {
                results.put(scid, obj("ok", false, "error", "not_friends"));
            }
        }
        return obj("scids", results);
    }

    private Map<String, Object> friendsRejectInviteToPlay(Call c) {
        State.Account me = c.me();
        String from = c.need("scid");
        // Removes every invite from that sender to the caller, not only the latest.
        state.invites.removeIf(invite -> from.equals(invite.get("from")) && me.scid.equals(invite.get("to")));
        return obj();
    }

    private Map<String, Object> profilesList(Call c) {
        State.Account me = c.me();
        List<Object> profiles = new ArrayList<>();
        // Unknown scids are skipped silently, and entries of appAndAppAccounts without a ":" are
        // skipped too.
        for (String scid : jsonStrings(c.opt("scids"))) {
            State.Account account = state.accounts.get(scid);
            if (account != null) {
                profiles.add(publicProfile(me, account));
            }
        }
        for (String appAndAppAccount : jsonStrings(c.opt("appAndAppAccounts"))) {
            String[] appAndAccount = appAndAppAccount.split(":", 2);
            if (appAndAccount.length == 2) {
                State.Account account = state.accountOfAppAccount(appAndAccount[0], appAndAccount[1]);
                profiles.add(account != null ? publicProfile(me, account) : appAccountProfile(me, appAndAccount[0], appAndAccount[1]));
            }
        }
        return obj("profiles", profiles);
    }

    private Map<String, Object> infoGet(Call c) {
        State.Account me = c.me();
        // The program reads "games" as the names of the account's connected games.
        List<String> games = new ArrayList<>();
        for (State.Connected connected : me.connected.values()) {
            games.add(connected.game());
        }
        return obj("games", games);
    }

    // ---- chat

    private Map<String, Object> feedMessages(Call c) {
        State.Account me = c.me();
        // An unknown feed reads as empty; members always holds the caller, plus each sender whose
        // account still exists, while messages of a missing sender are still listed.
        List<State.Message> feed = state.feeds.getOrDefault(c.need("feedId"), List.of());
        Map<String, Object> members = new LinkedHashMap<>();
        members.put(me.scid, member(me));
        List<Object> messages = new ArrayList<>();
        for (State.Message message : feed) {
            State.Account sender = state.accounts.get(message.sender);
            if (sender != null) {
                members.put(sender.scid, member(sender));
            }
            messages.add(obj("id", message.id, "senderId", message.sender, "timestamp", message.timestamp, "message", message.text));
        }
        return obj("members", members, "messages", messages);
    }

    private Map<String, Object> feedSend(Call c) {
        State.Account me = c.me();
        // The feed is created by its first message; feedId and message are both required.
        state.feeds.computeIfAbsent(c.need("feedId"), id -> new ArrayList<>())
                .add(new State.Message(state.nextId("msg-"), me.scid, c.need("message")));
        return obj();
    }

    private Map<String, Object> member(State.Account account) {
        // A missing name is sent as "" rather than null, because obj would drop a null and the key
        // would disappear.
        return obj("id", account.scid, "scid", account.scid, "name", account.name == null ? "" : account.name,
                "avatarImage", account.avatarImage, "imageURL", account.imageUrl);
    }

    // ---- stored accounts, settings

    private Map<String, Object> accountsBatchGet(Call c) {
        // The result map is the "data" itself, keyed by token, with an ok or login_expired entry
        // for each token, so one bad token does not fail the others.
        Map<String, Object> results = new LinkedHashMap<>();
        for (String token : jsonStrings(c.need("accountTokens"))) {
            State.Account account = accountOfToken(token);
            results.put(token, account == null ? obj("ok", false, "error", "login_expired") : obj("ok", true, "data", obj(
                    "scid", account.scid,
                    "name", account.name,
                    "identifier", account.email == null ? null : obj("type", "EMAIL", "value", account.email),
                    "avatarImage", account.avatarImage,
                    "imageURL", account.imageUrl,
                    "applications", connectedSystems(account))));
        }
        return results;
    }

    private Map<String, Object> settings(State.Account me) {
        List<Object> consents = new ArrayList<>();
        // Lists every configured marketing scope, not only those the account has answered.
        for (String scope : state.marketingScopes.keySet()) {
            consents.add(scope(me, scope));
        }
        return obj("email_marketing_permission", me.marketing, "marketing_scope_consents", consents);
    }

    private Map<String, Object> scope(State.Account me, String scope) {
        // A scope the account never answered reads as consent false.
        return obj("scope_id", scope, "scope_localized_name", state.marketingScopes.get(scope),
                "scope_consent", me.consents.getOrDefault(scope, false));
    }

    private Map<String, Object> settingsSet(Call c) {
        State.Account me = c.me();
        // accept_marketing is required, and any value other than "true" turns marketing off.
        me.marketing = "true".equals(c.need("accept_marketing"));
        return settings(me);
    }

    private Map<String, Object> settingsSetConsent(Call c) {
        State.Account me = c.me();
        String scope = c.need("marketing_scope");
        // Only scopes listed in marketingScopes can be set; any other gives not_found.
        if (!state.marketingScopes.containsKey(scope)) {
            throw new Failure("not_found");
        }
        me.consents.put(scope, "true".equals(c.need("marketing_scope_consent")));
        return scope(me, scope);
    }

    // ---- PIN-confirmed account changes (email, account protection)

    private Map<String, Object> pinAuthenticationStart(Call c) {
        return startPin(c.me(), c.need("scope"), c);
    }

    /** Confirms the PIN of the flow that a state names, as its scope path does with a "pin". */
    private Map<String, Object> pinAuthenticationComplete(Call c) {
        // The state parameter is a flow's PIN key and must belong to the caller; scoped then runs
        // under that flow's scope and, as the state value is among the parameters, picks this flow
        // when a "pin" is sent.
        State.Pin flow = state.pins.get(c.need("state"));
        if (flow == null || !c.me().scid.equals(flow.scid)) {
            throw new Failure("expired");
        }
        return scoped(flow.scope, c);
    }

    private Map<String, Object> startPin(State.Account me, String scope, Call c) {
        String identifier = c.need("identifier");
        // The key is a fresh "state-" id, unlike login PINs keyed by email, so one account can
        // have several flows open at once.
        State.Pin pin = state.newPin(state.nextId("state-"), scope, identifier);
        pin.identifierType = c.opt("identifierType") != null ? c.opt("identifierType") : "EMAIL";
        pin.app = c.opt("application");
        pin.scid = me.scid;
        return obj("state", pin.key, "scope", scope, "identifier", identifier, "identifierType", pin.identifierType);
    }

    /**
     * A scope path: with a "pin" it confirms the PIN of that scope's flow (found by its state or identifier among the
     * parameters, else the latest) and gives an authentication token; with authentication tokens among the parameters
     * it makes the change; with only an "identifier" it starts a flow like pinAuthentication.start.
     */
    private Map<String, Object> scoped(String scope, Call c) {
        State.Account me = c.me();
        // Among the caller's open flows of this scope, one whose state key or identifier appears
        // as any parameter value is chosen; otherwise the last such flow the loop meets.
        if (c.opt("pin") != null) {
            State.Pin flow = null;
            State.Pin latest = null;
            for (State.Pin pin : state.pins.values()) {
                if (scope.equals(pin.scope) && me.scid.equals(pin.scid)) {
                    latest = pin;
                    if (c.params.containsValue(pin.key) || c.params.containsValue(pin.identifier)) {
                        flow = pin;
                    }
                }
            }
            flow = flow != null ? flow : latest;
            if (flow == null) {
                throw new Failure("expired");
            }
            // A wrong PIN throws invalid_pin and keeps the flow; a right one consumes it and maps
            // a new "auth-" token plus 16 random characters to the confirmed flow.
            checkPin(flow.key, c.opt("pin"));
            state.pins.remove(flow.key);
            String token = state.nextId("auth-") + state.randomId(16);
            state.authentications.put(token, flow);
            return obj("authentication", obj("scope", scope, "token", token), "identifier", flow.identifier, "state", flow.key);
        }
        // Any parameter value that is an authentication token of the caller counts, whatever its
        // parameter name, the last one per scope winning; a value that is a recovery-codes token
        // selects that code list.
        Map<String, State.Pin> confirmed = new HashMap<>();
        List<String> codes = null;
        for (String value : c.params.values()) {
            State.Pin pin = state.authentications.get(value);
            if (pin != null && me.scid.equals(pin.scid)) {
                confirmed.put(pin.scope, pin);
            }
            if (state.recoveryCodes.containsKey(value)) {
                codes = state.recoveryCodes.get(value);
            }
        }
        // With no confirmed token but an identifier, a new flow is started instead, so one path
        // serves both starting a flow and making the change.
        if (confirmed.isEmpty() && c.opt("identifier") != null) {
            return startPin(me, scope, c);
        }
        // The path's own scope must be confirmed; other confirmations are used only as extra
        // proof.
        State.Pin own = confirmed.get(scope);
        if (own == null) {
            throw new Failure("expired");
        }
        switch (scope) {
            case "account/accountProtection.modify" -> {
                State.Pin phone = confirmed.get("account/recoveryIdentifier.link");
                // Modifying protection needs a codes token and a phone, either newly confirmed
                // through recoveryIdentifier.link in the same call or already on the account.
                if (phone == null && me.phone == null || codes == null) {
                    throw new Failure("missing_required_data");
                }
                if (phone != null) {
                    me.phone = phone.identifier;
                }
                me.recoveryCodes.clear();
                me.recoveryCodes.addAll(codes);
            }
            case "account/accountProtection.disable" -> {
                me.phone = null;
                me.recoveryCodes.clear();
            }
            case "account/recoveryIdentifier.link" -> me.phone = own.identifier;
            // Linking an email also turns a guest into a registered account.
            case "account/identifier.link" -> {
                me.email = freeEmail(own.identifier, me);
                me.guest = false;
            }
            default -> {
                // Changing the email takes the new address from an identifier.link confirmation
                // sent in the same call, not from its own flow's identifier.
                State.Pin link = confirmed.get("account/identifier.link");
                if (link == null) {
                    throw new Failure("expired");
                }
                me.email = freeEmail(link.identifier, me);
            }
        }
        // Every authentication token used in this call is consumed, as is the codes token, so each
        // works for one change only.
        state.authentications.values().removeAll(confirmed.values());
        state.recoveryCodes.values().remove(codes);
        return ownProfile(me);
    }

    private String freeEmail(String email, State.Account me) {
        // The caller's own current email passes; one held by another account gives
        // already_registered.
        State.Account holder = state.accountByEmail(email);
        if (holder != null && holder != me) {
            throw new Failure("already_registered");
        }
        return email;
    }

    private Map<String, Object> recoveryCodesGenerate(Call c) {
        c.me();
        List<String> codes = new ArrayList<>();
        // Eight codes of eight random characters each, upper-cased; they are only held under the
        // returned token until accountProtection.modify copies them onto the account.
        for (int i = 0; i < 8; i++) {
            codes.add(state.randomId(8).toUpperCase());
        }
        String token = state.nextId("codes-") + state.randomId(16);
        state.recoveryCodes.put(token, codes);
        return obj("codes", codes, "token", token);
    }

    // ---- shop items

    private Map<String, Object> itemsAccept(Call c) {
        // Only the caller's own item in RECEIVE_PENDING can be accepted; the donor's record keeps
        // its DONATE_PENDING status.
        State.Item item = receivedDonation(c.me(), c.need("itemId"));
        item.status = "AVAILABLE";
        return obj("item", item(item));
    }

    private Map<String, Object> itemsReject(Call c) {
        State.Item item = receivedDonation(c.me(), c.need("itemId"));
        state.items.remove(item.id);
        // Also deletes the donor's DONATE_PENDING records of the same product sent to the caller,
        // all of them if there are several; they are removed, not made available again.
        state.items.values().removeIf(sent -> sent.owner.equals(item.donator) && item.owner.equals(sent.receiver)
                && sent.productId.equals(item.productId) && "DONATE_PENDING".equals(sent.status));
        return obj();
    }

    private State.Item receivedDonation(State.Account me, String itemId) {
        State.Item item = state.items.get(itemId);
        if (item == null || !item.owner.equals(me.scid) || !"RECEIVE_PENDING".equals(item.status)) {
            throw new Failure("not_found");
        }
        return item;
    }

    private Map<String, Object> itemsDonate(Call c) {
        State.Account me = c.me();
        String scid = c.need("scid");
        // An unknown scid gives profile_not_found before the friendship is checked.
        found(state.accounts.get(scid));
        if (!state.areFriends(me.scid, scid)) {
            throw new Failure("not_friends");
        }
        // Without itemType a season pass is donated; without application the item is tied to no
        // game.
        String type = c.opt("itemType") != null ? c.opt("itemType") : "SEASON_PASS";
        List<String> applications = c.opt("application") != null ? List.of(c.opt("application")) : List.of();
        // The receiver's record is made first, in RECEIVE_PENDING, naming the caller as donor.
        State.Item received = state.addItem(scid, type, type, applications);
        received.status = "RECEIVE_PENDING";
        received.donator = me.scid;
        // The donor's own available pass of that type and game is the one given; without one, a new record.
        State.Item sent = state.items.values().stream().filter(i -> i.owner.equals(me.scid) && "AVAILABLE".equals(i.status)
                && i.type.equals(type) && i.applications.containsAll(applications)).findFirst()
                .orElseGet(() -> state.addItem(me.scid, type, type, applications));
        sent.status = "DONATE_PENDING";
        sent.receiver = scid;
        return obj("item", item(sent));
    }

    private Map<String, Object> itemsClaim(Call c) {
        State.Account me = c.me();
        String productId = c.need("productId");
        for (State.Item item : state.items.values()) {
            // The first available item with that product is put in CLAIM_IN_PROGRESS with a fresh
            // claim token; a second claim picks the next available one or gives not_found.
            if (item.owner.equals(me.scid) && item.productId.equals(productId) && "AVAILABLE".equals(item.status)) {
                item.status = "CLAIM_IN_PROGRESS";
                item.claimToken = state.nextId("claim-") + state.randomId(16);
                return obj("claim", item(item));
            }
        }
        throw new Failure("not_found");
    }

    private Map<String, Object> itemsClaimComplete(Call c) {
        State.Account me = c.me();
        String claimToken = c.need("claimToken");
        for (State.Item item : state.items.values()) {
            // Only the item's owner holding its claim token can finish it; a CLAIMED item then
            // drops out of items().
            if (item.owner.equals(me.scid) && claimToken.equals(item.claimToken) && "CLAIM_IN_PROGRESS".equals(item.status)) {
                item.status = "CLAIMED";
                return obj("status", item.status);
            }
        }
        throw new Failure("not_found");
    }

    private Map<String, Object> notificationAck(Call c) {
        State.Account me = c.me();
        // Appends an acknowledgement record; the event is optional and dropped when absent.
        state.acks.add(strings("scid", me.scid, "event", c.opt("event"), "token", c.need("token")));
        return obj();
    }

    // ---- JSON shapes the program reads

    /** The own profile: the fields of session.init's "profile" and of the own profile.get / profile.set. */
    Map<String, Object> ownProfile(State.Account a) {
        List<Object> friends = new ArrayList<>();
        for (String scid : state.friendsOf(a.scid)) {
            State.Account friend = state.accounts.get(scid);
            // Names of friends without one are left out by obj.
            friends.add(obj("scid", scid, "name", friend.name, "avatarImage", friend.avatarImage, "imageURL", friend.imageUrl));
        }
        int incoming = 0;
        // Counts request keys ending in ">" plus the account's scid, that is requests addressed to
        // it.
        for (String request : state.requests.keySet()) {
            if (request.endsWith(">" + a.scid)) {
                incoming++;
            }
        }
        // Nested objects such as "name" and "imageURL" are always present though possibly empty,
        // while "avatarImage", "underReviewImageURL", "identifier" and "accountProtection" are
        // left out when unset.
        return obj("scid", a.scid,
                "name", obj("name", a.name, "changeAllowed", a.nameChangeAllowed),
                "avatarImage", a.avatarImage == null ? null : obj("image", a.avatarImage),
                "imageURL", obj("URL", a.imageUrl, "imageId", a.imageId, "changeAllowed", a.imageChangeAllowed),
                "underReviewImageURL", a.reviewImageUrl == null ? null : obj("URL", a.reviewImageUrl, "imageId", a.reviewImageId),
                "qrCodeURL", qrCodeUrl(a),
                "universalLink", universalLink(a),
                "forcedOfflineStatus", a.forcedOfflineStatus,
                "blockIncomingFriendRequests", a.blockIncomingFriendRequests,
                "availableSystems", availableSystems(),
                "connectedSystems", connectedSystems(a),
                "hasDorbeVelAccountsConnected", a.youngPlayer,
                "identifier", a.email == null ? null : obj("type", "EMAIL", "value", a.email),
                "accountProtection", a.recoveryCodes.isEmpty() ? null : obj("remainingCodes", a.recoveryCodes.size(),
                        "recoveryIdentifier", obj("type", "PHONE", "value", a.phone)),
                "friends", friends,
                "incomingFriendRequestsCount", incoming,
                "items", items(a),
                "conf", a.conf.isEmpty() ? null : a.conf);
    }

    private Map<String, Object> publicProfile(State.Account viewer, State.Account a) {
        // Shows no email, friends or items, and no settings beyond the block flag.
        return obj("scid", a.scid,
                "name", a.name,
                "avatarImage", a.avatarImage,
                "imageURL", a.imageUrl,
                "qrCodeURL", qrCodeUrl(a),
                "universalLink", universalLink(a),
                "relationship", relationship(viewer.scid, a.scid),
                "availableSystems", availableSystems(),
                "connectedSystems", connectedSystems(a),
                "blockIncomingFriendRequests", a.blockIncomingFriendRequests);
    }

    private Map<String, Object> appAccountProfile(State.Account viewer, String app, String appAccount) {
        // The other side is named "app:<app>:<appAccount>", so a pending request to an unbound
        // game account reads as REQUEST_SENT, and FRIEND never occurs.
        return obj("app", app, "appAccount", appAccount,
                "relationship", relationship(viewer.scid, "app:" + app + ":" + appAccount),
                "availableSystems", List.of(), "connectedSystems", List.of());
    }

    /** An entry of friends.list: connectedSystems are game names here. */
    private Map<String, Object> friendEntry(State.Account viewer, State.Account a) {
        List<String> games = new ArrayList<>();
        for (State.Connected connected : a.connected.values()) {
            games.add(connected.game());
        }
        // Counts the account's friends who are also friends of the viewer.
        int mutual = 0;
        for (String scid : state.friendsOf(a.scid)) {
            if (state.areFriends(viewer.scid, scid)) {
                mutual++;
            }
        }
        return obj("scid", a.scid, "name", a.name, "avatarImage", a.avatarImage, "imageURL", a.imageUrl,
                "relationship", relationship(viewer.scid, a.scid), "mutualFriends", mutual,
                "blockIncomingFriendRequests", a.blockIncomingFriendRequests, "connectedSystems", games);
    }

    private Map<String, Object> relationship(String viewer, String other) {
        // Checked in order friend, sent, received; the first match wins and otherwise the viewer
        // is a stranger.
        Long time = state.friendships.get(State.pair(viewer, other));
        if (time != null) {
            return obj("status", "FRIEND", "timestamp", time);
        }
        time = state.requests.get(viewer + ">" + other);
        if (time != null) {
            return obj("status", "REQUEST_SENT", "timestamp", time);
        }
        time = state.requests.get(other + ">" + viewer);
        if (time != null) {
            return obj("status", "REQUEST_RECEIVED", "timestamp", time);
        }
        return obj("status", "STRANGER");
    }

    private List<Object> availableSystems() {
        List<Object> systems = new ArrayList<>();
        for (String system : state.systems) {
            // Every configured system is listed, marked "new" when it is in newSystems.
            systems.add(obj("system", system, "new", state.newSystems.contains(system)));
        }
        return systems;
    }

    private List<Object> connectedSystems(State.Account a) {
        List<Object> systems = new ArrayList<>();
        for (State.Connected connected : a.connected.values()) {
            systems.add(connectedSystem(connected));
        }
        return systems;
    }

    private Map<String, Object> connectedSystem(State.Connected c) {
        return obj("system", c.game(), "application", c.app, "appAccount", c.appAccount, "username", c.username,
                "progress", c.progress, "score", c.score, "seasonPassActive", c.seasonPassActive);
    }

    private List<Object> items(State.Account a) {
        List<Object> items = new ArrayList<>();
        for (State.Item item : state.items.values()) {
            // Claimed items are never shown; every other status is.
            if (item.owner.equals(a.scid) && !"CLAIMED".equals(item.status)) {
                items.add(item(item));
            }
        }
        return items;
    }

    private Map<String, Object> item(State.Item i) {
        // obj drops nulls, so claimToken, receiverAccountId and similar keys appear only once set.
        Map<String, Object> status = obj("status", i.status, "claimToken", i.claimToken, "receiverAccountId", i.receiver,
                "timestamp", i.timestamp);
        State.Account donator = i.donator == null ? null : state.accounts.get(i.donator);
        // Donor fields appear only when the donating account still exists.
        if (donator != null) {
            status.putAll(obj("donatorAccountId", donator.scid, "donatorProfileName", donator.name,
                    "donatorProfileAvatarImage", donator.avatarImage, "donatorProfileImageURL", donator.imageUrl));
        }
        return obj("id", i.id, "productId", i.productId, "type", i.type, "applications", i.applications, "status", status);
    }

    String qrCodeUrl(State.Account a) {
        return baseUrl + "/qr/" + a.profileId + ".png";
    }

    String universalLink(State.Account a) {
        return baseUrl + "/p/?p=" + a.profileId;
    }

    /**
     * Built from the image id alone, so status, complete and the stored profile URL all give the
     * same string.
     */
    String imageUrl(State.Image image) {
        return baseUrl + "/images/" + image.id + ".jpg";
    }

    private static State.Account found(State.Account account) {
        if (account == null) {
            throw new Failure("profile_not_found");
        }
        return account;
    }

    /**
     * An absent parameter gives an empty list; text that is not a JSON array, or an element
     * getString refuses, gives missing_required_data.
     */
    private static List<String> jsonStrings(String json) {
        List<String> values = new ArrayList<>();
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.getString(i));
                }
            } catch (Exception e) {
                throw new Failure("missing_required_data");
            }
        }
        return values;
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Stops at the last complete pair, so an odd trailing key is ignored; a null value drops
        // its key rather than writing JSON null.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    private static Map<String, String> strings(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // Same pairing rule as obj, for string-only records stored in the state.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }
}
