// Stand-in for the ID server (a sign-in service that is not rebuilt): the unsigned JWT-shaped tokens it issues and reads.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Tokens are {@code base64url(header).base64url(payload).sig} with claims the program reads: "sub" (the scid, read
 * from scid and session tokens), "iat"/"exp" (session token lifetime), the guest claim, and "pid" (the game account of
 * a bind token). They are not signed: the stand-in trusts a token whose "sub" is a known account.
 */
final class Tokens {
    static final String GUEST_CLAIM = "https://id.sellerex.com/guest";

    private Tokens() {
    }

    static String make(Map<String, Object> claims) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encoder.encodeToString(new JSONObject(claims).toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".unsigned";
    }

    static String scidToken(State.Account account) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", account.scid);
        claims.put("iat", System.currentTimeMillis() / 1000);
        if (account.guest) {
            claims.put(GUEST_CLAIM, true);
        }
        return make(claims);
    }

    static String sessionToken(State.Account account, long lifetime) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", account.scid);
        claims.put("iat", now);
        claims.put("exp", now + lifetime);
        return make(claims);
    }

    /** The game account token the game binds with: the game account id and the scid it is bound to. */
    static String bindToken(String pid, State.Account account, String app) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("pid", pid);
        claims.put("sub", account.scid);
        if (app != null) {
            claims.put("app", app);
        }
        claims.put("iat", System.currentTimeMillis() / 1000);
        return make(claims);
    }

    /** The payload of a JWT-shaped token, or null when the token has no readable payload. */
    static JSONObject claims(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1].replace("=", "")), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** The game account id of a game account token: its "pid" claim, or the token itself when it is not JWT-shaped. */
    static String pid(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JSONObject claims = claims(token);
        if (claims == null) {
            return token;
        }
        return claims.optString("pid", null);
    }

    /** The string fields (wire type 2) of a protobuf message by field number, e.g. the websocket's ClientToken. */
    static Map<Integer, String> protobufStrings(byte[] bytes) {
        Map<Integer, String> fields = new HashMap<>();
        int[] at = {0};
        while (at[0] < bytes.length) {
            long key = varint(bytes, at);
            int type = (int) (key & 7);
            if (type == 0) {
                varint(bytes, at);
            } else if (type == 1) {
                at[0] += 8;
            } else if (type == 5) {
                at[0] += 4;
            } else if (type == 2) {
                int length = (int) varint(bytes, at);
                if (length < 0 || at[0] + length > bytes.length) {
                    break;
                }
                fields.put((int) (key >>> 3), new String(bytes, at[0], length, StandardCharsets.UTF_8));
                at[0] += length;
            } else {
                break;
            }
        }
        return fields;
    }

    private static long varint(byte[] bytes, int[] at) {
        long value = 0;
        for (int shift = 0; at[0] < bytes.length && shift < 64; shift += 7) {
            byte b = bytes[at[0]++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return value;
    }
}
