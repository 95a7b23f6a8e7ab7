package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Backend.*;

/**
 * Stand-ins for the services beside the shop: the OIDC sign-in issuer and review-token endpoint
 * (idp.auth.example: discovery, authorize redirect that signs in the test user, token, logout),
 * the personalisation choose/event API (dy-api.eu), the ad postbacks (asia.creativecdn.com), the
 * video playback API (edge.api.brightcove.com) and placeholder images (images.example,
 * assets.example, images.ctfassets.net, s3.ap-south-1.amazonaws.com).
 */
final class Outside {
    static final String ISSUER = "https://idp.auth.example";
    static final Map<String, Map<String, String>> CODES = new ConcurrentHashMap<>();

    static String b64(String s) { return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    /** An unsigned-looking ID token (AppAuth checks claims, not the signature). */
    static String idToken(String clientId, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = map("iss", ISSUER, "sub", Account.USER, "aud", clientId, "iat", now, "exp", now + 3600, "auth_time", now,
                "given_name", Account.PROFILE.get("given_name"), "family_name", Account.PROFILE.get("family_name"), "email", Account.PROFILE.get("email"));
        if (nonce != null) claims.put("nonce", nonce);
        return b64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"standin\"}") + "." + b64(GSON.toJson(claims)) + "." + b64("stand-in");
    }

    static Object token(Req r) {
        Map<String, String> f = r.form();
        String grant = f.getOrDefault("grant_type", "client_credentials"), client = f.getOrDefault("client_id", "standin-client"), nonce = null;
        if (grant.equals("authorization_code")) {
            // Unlike a real OAuth token endpoint, this one checks no client secret, redirect_uri
            // or PKCE code_verifier; any code the authorize route handed out is accepted, and only
            // once, because remove consumes it.
            Map<String, String> c = CODES.remove(f.getOrDefault("code", ""));
            if (c == null) return json(400, map("error", "invalid_grant"));
            client = c.getOrDefault("client_id", client);
            nonce = c.get("nonce");
        } else if (grant.equals("refresh_token") && !f.getOrDefault("refresh_token", "").startsWith("standin.")) return json(400, map("error", "invalid_grant"));
        String access = "standin." + Account.USER + "." + Shop.SEQ.incrementAndGet();
        Map<String, Object> out = map("access_token", access, "token_type", "Bearer", "expires_in", 3600, "scope", "openid profile email");
        if (!grant.equals("client_credentials")) {
            out.put("refresh_token", "standin." + Account.USER + ".refresh." + Shop.SEQ.incrementAndGet());
            out.put("id_token", idToken(client, nonce));
        }
        return out;
    }

    static int colour(String path) { return 0x404040 | (path.hashCode() & 0x7f7f7f) | 0x303030; }

    static void routes() {
        String idp = "idp\\.auth\\.example";
        on("GET", idp, "/\\.well-known/openid-configuration", r -> map("issuer", ISSUER, "authorization_endpoint", ISSUER + "/as/authorization.oauth2",
                "token_endpoint", ISSUER + "/as/token.oauth2", "userinfo_endpoint", ISSUER + "/idp/userinfo.openid", "end_session_endpoint", ISSUER + "/idp/startSLO.ping",
                "jwks_uri", ISSUER + "/pf/JWKS", "response_types_supported", list("code"), "subject_types_supported", list("public"),
                "id_token_signing_alg_values_supported", list("RS256"), "scopes_supported", list("openid", "profile", "email"),
                "grant_types_supported", list("authorization_code", "refresh_token", "client_credentials"), "code_challenge_methods_supported", list("S256", "plain")));
        on("GET", idp, "/as/authorization\\.oauth2", r -> {
            // No sign-in page or consent is shown: every authorize request gets a code for the
            // test user at once, and client_id, redirect_uri and response_type go unchecked.
            String code = "code" + Shop.SEQ.incrementAndGet();
            CODES.put(code, new java.util.HashMap<>(r.query));
            String sep = r.q("redirect_uri", "").contains("?") ? "&" : "?";
            return redirect(r.q("redirect_uri") + sep + "code=" + code + (r.q("state") == null ? "" : "&state=" + java.net.URLEncoder.encode(r.q("state"), StandardCharsets.UTF_8)));
        });
        on("POST", idp, "/as/token\\.oauth2", Outside::token);
        on("GET", idp, "/idp/userinfo\\.openid", r -> map("sub", Account.USER, "given_name", Account.PROFILE.get("given_name"), "family_name", Account.PROFILE.get("family_name"), "email", Account.PROFILE.get("email")));
        on("GET", idp, "/pf/JWKS", r -> map("keys", list()));
        on("GET", idp, "/idp/startSLO\\.ping", r -> r.q("post_logout_redirect_uri") == null ? html("<html><body>Signed out</body></html>")
                : redirect(r.q("post_logout_redirect_uri") + (r.q("state") == null ? "" : "?state=" + r.q("state"))));

        on("POST", "dy-api\\.eu", "/v2/serve/user/choose", r -> {
            Map<String, Object> b = r.json();
            List<String> seen = new java.util.ArrayList<>();
            for (Object d : arr(obj(obj(obj(b.get("context")).get("page"))).get("data"))) seen.add(str(d));
            List<Object> choices = new java.util.ArrayList<>();
            int id = 1;
            for (Object n : arr(obj(b.get("selector")).get("names"))) {
                List<Object> slots = new java.util.ArrayList<>();
                for (Object o : Shop.PRODUCTS) {
                    Map<String, Object> p = obj(o);
                    if (seen.contains(str(p.get("modelCode"))) || slots.size() >= 6) continue;
                    slots.add(map("sku", str(p.get("modelCode")), "slotId", "s" + (slots.size() + 1), "productData", map("group_id", str(p.get("modelCode")), "name", p.get("name"),
                            "categories", list(p.get("sport")), "keywords", list(), "in_stock", true, "url", "https://www.shop.example/p/" + p.get("modelCode"), "image_url", Shop.image(p),
                            "price", Shop.price(p), "dy_display_price", str(Shop.price(p)), "review_count", num(p.get("reviewCount"), 0), "review_average_rating", p.get("rating"))));
                }
                choices.add(map("id", id, "name", n, "type", "RECS_DECISION", "variations", list(map("id", id++, "payload", map("type", "RECS", "data", map("custom", map("title", "You may also like"), "slots", slots)))),
                        "groups", list(), "decisionId", "d" + id));
            }
            return map("choices", choices, "cookies", list(map("name", "_dyid_server", "value", "standin", "maxAge", "31540000")));
        });
        // Events and postbacks are answered with an empty 204 and nothing is stored.
        on("POST", "dy-api\\.eu", "/v2/collect/user/event", r -> status(204));
        on("POST", "asia\\.creativecdn\\.com", "/partner/omni/postbacks", r -> status(204));
        on("GET", "edge\\.api\\.brightcove\\.com", "/playback/v1/accounts/([^/]+)/videos/(.+)", r -> map("poster", "https://images.example/video/" + r.g(2) + ".png", "account_id", r.g(1),
                "sources", list(map("codecs", "avc1", "ext_x_version", null, "type", "video/mp4", "avg_bitrate", 500000, "codec", "H264", "container", "MP4", "duration", 10000,
                        "height", 360, "size", 1000, "src", "https://assets.example/video/" + r.g(2) + ".mp4", "width", 640)),
                "name", "Video " + r.g(2), "duration", 10000, "economics", "AD_SUPPORTED"));
        on("GET", "images\\.example|assets\\.example|images\\.ctfassets\\.net|s3\\.ap-south-1\\.amazonaws\\.com", ".*", r -> {
            Resp resp = new Resp();
            resp.type = "image/png";
            resp.bytes = png(64, 64, colour(r.path));
            return resp.header("Cache-Control", "max-age=86400");
        });
    }

    private Outside() {}
}
