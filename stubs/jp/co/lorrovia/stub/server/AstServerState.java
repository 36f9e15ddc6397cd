/*
 * Stand-in for the au ID sign-in server that the ast sign-in SDK's core (com.lanretix.android.ast.
 * ASTaCore.aSTCore) calls for one-click login and token update (/ast/api/...). Accounts hold their
 * current user token; a one-click link (ot, sk, ts) is issued for an account by issueLink, as the
 * provider's web page issues it (the link is written to the console), and may be used once,
 * within LINK_SECONDS of its timestamp. Every reply is computed from these accounts and links.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AstServerState {

    /** How long a link stays valid after its timestamp. */
    public static final long LINK_SECONDS = 600;
    public static final String KIND_AU = "au";
    public static final String KIND_AU_ID = "auid";
    public static final String KIND_UPDATE = "update";

    private static final class Link {
        final String account;
        final String kind;
        final String secretKey;
        final String timestamp;

        Link(String account, String kind, String secretKey, String timestamp) {
            this.account = account;
            this.kind = kind;
            this.secretKey = secretKey;
            this.timestamp = timestamp;
        }
    }

    /** account -> its current user token. */
    private final Map<String, String> tokens = new HashMap<>();
    /** one-time token (or, for an update link, the user token it carries) -> the unused link. */
    private final Map<String, Link> links = new HashMap<>();

    /**
     * Issues a link of the given kind for the account (made on first use): a one-click link gets a
     * new one-time token, an update link carries the account's current user token. Gives the
     * link's query (ot or ut, sk, ts).
     */
    public synchronized String issueLink(String account, String kind) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String sk = UUID.randomUUID().toString().replace("-", "");
        String key = KIND_UPDATE.equals(kind) ? tokens.computeIfAbsent(account, a -> newToken()) : newToken();
        links.put(key, new Link(account, kind, sk, ts));
        String query = (KIND_UPDATE.equals(kind) ? "ut=" : "ot=") + key + "&sk=" + sk + "&ts=" + ts;
        // The link as the provider's page hands it to the member.
        System.out.println("[AST] link for " + account + ": control-auoneidsetting://"
                + (KIND_AU.equals(kind) ? "set.au" : KIND_UPDATE.equals(kind) ? "set.update" : "set") + "?" + query);
        return query;
    }

    /** The account's current user token, or null. */
    public synchronized String tokenOf(String account) {
        return tokens.get(account);
    }

    /**
     * One-click login (kind au or auid) or token update: the link's key must be an unused link of
     * that kind; a given sk and ts must be the link's, and ts not older than LINK_SECONDS; a given
     * bearer token must be the same account's. Issues the account a new user token.
     */
    public synchronized JsonObject use(String kind, Map<String, String> params, String authorization) {
        String key = params.get(KIND_UPDATE.equals(kind) ? "ut" : "ot");
        Link link = key == null ? null : links.get(key);
        if (link == null || !link.kind.equals(kind)) {
            return refusal("unknown or used link");
        }
        String sk = params.get("sk");
        String ts = params.get("ts");
        if ((sk != null && !sk.equals(link.secretKey)) || (ts != null && !ts.equals(link.timestamp))) {
            return refusal("link does not match");
        }
        if (System.currentTimeMillis() / 1000 - Long.parseLong(link.timestamp) > LINK_SECONDS) {
            links.remove(key);
            return refusal("link expired");
        }
        if (authorization != null && !authorization.equals("Bearer " + tokens.get(link.account))) {
            return refusal("signed in as another account");
        }
        links.remove(key);
        String token = newToken();
        tokens.put(link.account, token);
        JsonObject o = new JsonObject();
        o.addProperty("result", "OK");
        o.addProperty("userToken", token);
        return o;
    }

    /** Sample for the start command: a one-click link for the au ID account kddi-1 (on the console). */
    public static void addSample(ServerState s) {
        s.ast().issueLink("kddi-1", KIND_AU);
    }

    private static JsonObject refusal(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "NG");
        o.addProperty("error", error);
        return o;
    }

    private static String newToken() {
        return UUID.randomUUID().toString();
    }
}
