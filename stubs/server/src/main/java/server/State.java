// Stand-in for the ID server (a sign-in service that is not rebuilt): everything it has been told, kept in memory.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The server's memory. Requests change it under the server's lock (synchronize on this object when reading it from
 * a test while requests may run).
 */
public final class State {

    /** One ID account. */
    public static final class Account {
        public final String scid;
        /** Link target of the public profile ({@code ...?p=<profileId>}). */
        public final String profileId;
        public String email;
        public boolean guest;
        public boolean youngPlayer;
        public String name;
        public long nameChangeAllowed;
        public String avatarImage;
        public String imageId;
        public String imageUrl;
        public long imageChangeAllowed;
        public String reviewImageId;
        public String reviewImageUrl;
        public boolean forcedOfflineStatus;
        public boolean blockIncomingFriendRequests;
        public boolean marketing;
        /** Marketing scope id -> consent. */
        public final Map<String, Boolean> consents = new LinkedHashMap<>();
        /** Account protection: the recovery phone and the unused recovery codes (protection is on while codes exist). */
        public String phone;
        public final List<String> recoveryCodes = new ArrayList<>();
        /** The account's own configuration ("conf" of its profile), e.g. "webSocketPresence" -> true. */
        public final Map<String, Object> conf = new LinkedHashMap<>();
        /** App id ("game-env") -> the game account bound in that app. */
        public final Map<String, Connected> connected = new LinkedHashMap<>();

        Account(String scid, String profileId) {
            this.scid = scid;
            this.profileId = profileId;
        }
    }

    /** A game account of an app, bound to an ID account. */
    public static final class Connected {
        public final String app;
        public final String appAccount;
        public String username;
        public final List<String> progress = new ArrayList<>();
        public Integer score;
        public Boolean seasonPassActive;

        Connected(String app, String appAccount) {
            this.app = app;
            this.appAccount = appAccount;
        }

        public String game() {
            int dash = app.indexOf('-');
            return dash < 0 ? app : app.substring(0, dash);
        }
    }

    /** A shop item in a player's inventory; status is one of AVAILABLE, CLAIM_IN_PROGRESS, RECEIVE_PENDING (donated to the owner), DONATE_PENDING (donated by the owner), CLAIMED (no longer listed). */
    public static final class Item {
        public final String id;
        public final String owner;
        public final String productId;
        public final String type;
        public final List<String> applications = new ArrayList<>();
        public String status = "AVAILABLE";
        public String claimToken;
        public String donator;
        public String receiver;
        public long timestamp = System.currentTimeMillis();

        Item(String id, String owner, String productId, String type) {
            this.id = id;
            this.owner = owner;
            this.productId = productId;
            this.type = type;
        }
    }

    /** An uploaded profile image. */
    public static final class Image {
        public final String id;
        public final String owner;
        public final byte[] bytes;
        public String processingStatus = "NONE";
        public String actionStatus = "SUBMITTED";

        Image(String id, String owner, byte[] bytes) {
            this.id = id;
            this.owner = owner;
            this.bytes = bytes;
        }
    }

    /** A PIN sent to an email address or phone: for a login, a registration or a pinAuthentication scope. */
    public static final class Pin {
        public final String key;
        public final String scope;
        public final String identifier;
        public final String code;
        public final long expires;
        public String identifierType;
        public String app;
        public String scid;
        public boolean marketing;
        public boolean youngPlayer;

        Pin(String key, String scope, String identifier, String code, long expires) {
            this.key = key;
            this.scope = scope;
            this.identifier = identifier;
            this.code = code;
            this.expires = expires;
        }
    }

    /** A chat message of a feed. */
    public static final class Message {
        public final String id;
        public final String sender;
        public final String text;
        public final long timestamp = System.currentTimeMillis();

        Message(String id, String sender, String text) {
            this.id = id;
            this.sender = sender;
            this.text = text;
        }
    }

    /** A PIN is valid this long after it was sent. */
    public static final long PIN_LIFETIME_MS = 10 * 60 * 1000L;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Game account id ("pid" of a game account token) -> scid. */
    public final Map<String, String> bindings = new HashMap<>();
    /** Friend requests "from>to" -> time sent; "to" is a scid, or "app:<app>:<appAccount>" for a game account without ID. */
    public final Map<String, Long> requests = new LinkedHashMap<>();
    /** Friendships "a|b" (a < b) -> time made. */
    public final Map<String, Long> friendships = new LinkedHashMap<>();
    /** Invites to play: from, to, inviteType, invitePayload. */
    public final List<Map<String, String>> invites = new ArrayList<>();
    public final Map<String, Item> items = new LinkedHashMap<>();
    public final Map<String, Image> images = new LinkedHashMap<>();
    /** Review result that profile-image.status gives an uploaded image (REVIEW_STATUS_YES, _MAYBE or _NO). */
    public String imageReview = "REVIEW_STATUS_YES";
    /** Pending PINs, by "login:<email>", "create:<email>" or the state of a pinAuthentication flow. */
    public final Map<String, Pin> pins = new LinkedHashMap<>();
    /** Last PIN sent to each email address or phone number. */
    public final Map<String, String> lastPins = new HashMap<>();
    /** Authentication tokens given for a confirmed pinAuthentication flow -> that flow. */
    public final Map<String, Pin> authentications = new HashMap<>();
    /** Tokens of generated recovery codes -> the codes. */
    public final Map<String, List<String>> recoveryCodes = new HashMap<>();
    public final Map<String, List<Message>> feeds = new HashMap<>();
    /** Marketing scope id -> localized name, offered by settings.get. */
    public final Map<String, String> marketingScopes = new LinkedHashMap<>();
    /** Games (systems) the server knows; every bound app adds its game. */
    public final Set<String> systems = new LinkedHashSet<>();
    /** Known games that the server announces as new: the profiles flag them, and a player who has not connected one sees it as a new game. */
    public final Set<String> newSystems = new LinkedHashSet<>();
    /** Protobuf body (PresenceMessage) that state.get returns for a scid; none gives an empty message. */
    public final Map<String, byte[]> presenceState = new HashMap<>();
    /** Moderation reports: reporter, method, scid, name or imageURL. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    /** Acknowledged notifications: scid, event, token. */
    public final List<Map<String, String>> acks = new ArrayList<>();
    public int nameMaxLength = 32;
    /** Lifetime (exp - iat, seconds) of the session tokens that GET v1/sessionToken issues. */
    public long sessionLifetime = 3600;

    final Random random = new Random();
    private int counter;

    String randomId(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    String nextId(String prefix) {
        return prefix + (++counter) + "-" + randomId(6);
    }

    public Account addAccount(String email, boolean guest) {
        Account account = new Account(nextId(""), randomId(10));
        account.email = email;
        account.guest = guest;
        accounts.put(account.scid, account);
        return account;
    }

    public Account accountByEmail(String email) {
        for (Account account : accounts.values()) {
            if (email != null && email.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    public Account accountByProfileId(String profileId) {
        for (Account account : accounts.values()) {
            if (account.profileId.equals(profileId)) {
                return account;
            }
        }
        return null;
    }

    /** Binds a game account to an ID account; with an app id the account also shows it as a connected game. */
    public void bind(String pid, Account account, String app) {
        bindings.put(pid, account.scid);
        if (app != null && app.contains("-")) {
            Connected connected = account.connected.computeIfAbsent(app, a -> new Connected(a, pid));
            systems.add(connected.game());
        }
    }

    /** The ID account a game account of an app is bound to, or null. */
    public Account accountOfAppAccount(String app, String appAccount) {
        for (Account account : accounts.values()) {
            Connected connected = account.connected.get(app);
            if (connected != null && connected.appAccount.equals(appAccount)) {
                return account;
            }
        }
        String scid = bindings.get(appAccount);
        return scid == null ? null : accounts.get(scid);
    }

    public Item addItem(String owner, String productId, String type, List<String> applications) {
        Item item = new Item(nextId("item-"), owner, productId, type);
        item.applications.addAll(applications);
        items.put(item.id, item);
        return item;
    }

    static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    public boolean areFriends(String a, String b) {
        return friendships.containsKey(pair(a, b));
    }

    /** Scids of an account's friends, in the order the friendships were made. */
    public List<String> friendsOf(String scid) {
        List<String> result = new ArrayList<>();
        for (String key : friendships.keySet()) {
            String[] two = key.split("\\|");
            if (two[0].equals(scid)) {
                result.add(two[1]);
            } else if (two[1].equals(scid)) {
                result.add(two[0]);
            }
        }
        return result;
    }

    /** Makes a new random PIN for the identifier, prints it (the stand-in sends no mail or SMS) and keeps it. */
    Pin newPin(String key, String scope, String identifier) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        Pin pin = new Pin(key, scope, identifier, code, System.currentTimeMillis() + PIN_LIFETIME_MS);
        pins.put(key, pin);
        lastPins.put(identifier, code);
        System.out.println("[id-server] PIN for " + identifier + ": " + code);
        return pin;
    }
}
