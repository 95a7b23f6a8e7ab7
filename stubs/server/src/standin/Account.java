package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Backend.*;

/**
 * Stand-in for the shop's member APIs: identity and OTP, consent, push registration, addresses,
 * wishlist, notify-me, wallet and gift cards, and the reviews service, with state in memory for
 * the one test user that the stand-in sign-in (Outside) signs in.
 */
final class Account {
    static final String USER = "C0001", OTP = "123456", CARD = "2090000000017";
    static final Map<String, Object> PROFILE = map("given_name", "Test", "family_name", "User", "email", "test.user@retailer.example", "phone_number", "+919999999999");
    static final List<Map<String, Object>> ADDRESSES = new ArrayList<>();
    static final Map<String, List<String>> WISHLIST = new ConcurrentHashMap<>();
    static final List<Map<String, Object>> NOTIFY = new ArrayList<>();
    static final Map<String, Double> WALLET = new ConcurrentHashMap<>();
    static final Map<String, List<Map<String, Object>>> TXNS = new ConcurrentHashMap<>();
    static final Map<String, String> PENDING_OTP = new ConcurrentHashMap<>();
    static final Map<String, Object> CONSENT = new LinkedHashMap<>(map("purposes", list(map("id", "communication", "enabled", false)), "channels", list(map("id", "push", "enabled", false))));
    static final List<Map<String, Object>> REVIEWS = new ArrayList<>();
    /** Gift cards by their 16-digit number: pin, amount and how long (days from today) a load stays valid; the last one's validity has passed. */
    static final Map<String, String> GIFT_CARDS = new ConcurrentHashMap<>(Map.of("6000100010001000", "1111:500:365", "6000200020002000", "2222:1000:365",
            "6000300030003000", "3333:250:180", "6000400040004000", "4444:100:-30"));
    /** Staff records of the employee-discount service, by e-mail: the test user is staff. */
    static final Map<String, Map<String, Object>> EMPLOYEES = new ConcurrentHashMap<>(Map.of("test.user@retailer.example",
            map("employeeId", "E0001", "employeesFirstName", "Test", "employeesLastName", "User", "employeesEmail", "test.user@retailer.example",
                    "employeesStatus", "true", "employeeIsDiscountApplicable", true, "edaBalanceAmount", 5000.0, "employeesDiscountUtilized", 1250.0,
                    "discountPercentage", 20, "discountValidTill", LocalDate.now().getYear() + "-12-31T23:59:59.000000000")));
    /** Customers whose account was deactivated: their identity is refused from then on. */
    static final java.util.Set<String> DEACTIVATED = ConcurrentHashMap.newKeySet();

    static {
        for (Object o : Shop.PRODUCTS) {
            Map<String, Object> p = obj(o);
            for (int i = 0; i < num(p.get("reviewCount"), 0); i++)
                REVIEWS.add(review(str(p.get("modelCode")), 3 + (i % 3), i % 2 == 0 ? "Good value" : "Does the job", "Used it for " + p.get("sport") + ", works well.", i % 2 == 0 ? "Asha" : "Ravi"));
        }
    }

    static Map<String, Object> review(String model, int note, String title, String body, String name) {
        return new LinkedHashMap<>(map("id", REVIEWS.size() + 1, "offer", model, "language", "en", "country", "IN", "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")), "body", body,
                "recommended", note >= 4, "firstname", name, "criterias", list(), "title", title, "note", note, "published_at", LocalDate.now().toString(),
                "count_up_vote", 0, "count_vote", 0, "answer", null, "range_used_since", null, "range_age", null));
    }

    static List<Map<String, Object>> reviewsOf(String model) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (REVIEWS) { for (Map<String, Object> r : REVIEWS) if (model.equals(r.get("offer"))) out.add(r); }
        return out;
    }

    /** The signed-in customer of a request (tokens come from the stand-in issuer), else the test user. */
    static String customerId(Req r) {
        String auth = r.header("authorization");
        if (auth != null && auth.contains("standin.")) return auth.replaceFirst(".*standin\\.([A-Z0-9]+).*", "$1");
        return USER;
    }

    /** A request without a member's token (the stand-in issuer's access or ID token): a guest, whom the shop refuses a member's own data. */
    static boolean guest(Req r) {
        String auth = r.header("authorization");
        return auth == null || !auth.matches(".*standin\\.[A-Z0-9]+\\..*") && !auth.endsWith("." + Outside.b64("stand-in"));
    }

    /** A member's own data (orders, wallet, addresses, profile): answered for a signed-in token only, a guest is refused (401). */
    static Handler member(Handler h) {
        return r -> guest(r) ? error(401, "sign in to see your account") : h.handle(r);
    }

    /** The form the app reads a transaction's date and a credit's validity in. */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A wallet entry; a credit with a validity (validTill, null for none) that has already passed is not added to the balance. */
    static void credit(String customer, double amount, String header, String validTill) {
        Map<String, Object> t = map("transactionId", "T" + Shop.SEQ.incrementAndGet(), "transactionDate", LocalDateTime.now().format(DATE_TIME),
                "transactionType", amount >= 0 ? "CREDIT" : "DEBIT", "transactionAmount", Math.abs(amount), "transactionHeader", header, "moreInfo", validTill == null ? null : map("validTill", validTill));
        WALLET.merge(customer, expired(t) ? 0 : amount, Double::sum);
        TXNS.computeIfAbsent(customer, k -> new ArrayList<>()).add(0, t);
    }

    /** A credit whose validity (moreInfo.validTill) has passed; the wallet's own credits carry none. */
    static boolean expired(Map<String, Object> t) {
        Object till = t.get("moreInfo") == null ? null : obj(t.get("moreInfo")).get("validTill");
        return till != null && LocalDateTime.parse(str(till), DATE_TIME).isBefore(LocalDateTime.now());
    }

    static Map<String, Object> identity() {
        return map("sub", USER, "location", "IN", "claims", PROFILE, "roles", list(), "additional_information", list(),
                "identifiers", list(map("id", "email", "value", PROFILE.get("email")), map("id", "phone_number", "value", PROFILE.get("phone_number")), map("id", "loyalty_card", "value", CARD)));
    }

    /** The customer's default address (orders ship there when the cart names none). */
    static Map<String, Object> defaultAddress() {
        synchronized (ADDRESSES) { return ADDRESSES.stream().filter(a -> Boolean.TRUE.equals(a.get("is_default"))).findFirst().orElse(null); }
    }

    static Map<String, Object> address(String id) {
        synchronized (ADDRESSES) { return ADDRESSES.stream().filter(a -> String.valueOf(a.get("address_id")).equals(id)).findFirst().orElse(null); }
    }

    static Object addresses() { synchronized (ADDRESSES) { return new ArrayList<>(ADDRESSES); } }

    static Object saveAddress(Req r, String id) {
        Map<String, Object> a = r.json();
        if (a.get("pincode") == null || Shop.pincode(str(a.get("pincode"))) == null) return error(400, "pincode is not serviceable");
        synchronized (ADDRESSES) {
            if (id == null) {
                a.put("address_id", "A" + Shop.SEQ.incrementAndGet());
                a.put("is_default", ADDRESSES.isEmpty() || Boolean.TRUE.equals(a.get("is_default")));
                ADDRESSES.add(a);
            } else {
                Map<String, Object> old = ADDRESSES.stream().filter(x -> id.equals(x.get("address_id"))).findFirst().orElse(null);
                if (old == null) return error(404, "address not found");
                old.putAll(a);
                old.put("address_id", id);
                a = old;
            }
            if (Boolean.TRUE.equals(a.get("is_default"))) for (Map<String, Object> x : ADDRESSES) x.put("is_default", x == a);
        }
        return a;
    }

    /** A wishlist entry (ModelInfoList): the product, in stock when one of its articles is. */
    static Object wishlistInfo(String m) {
        Map<String, Object> product = Shop.productData(Shop.model(m), null);
        boolean inStock = arr(product.get("articles")).stream().anyMatch(a -> Boolean.TRUE.equals(obj(obj(a).get("stock")).get("available")));
        product.put("stockAvailability", inStock);
        product.put("showProduct", true);
        return map("modelId", m, "productResponse", product, "viewType", 0);
    }

    static Object wishlist(Req r, boolean add) {
        Map<String, Object> b = r.json();
        List<String> list = WISHLIST.computeIfAbsent(customerId(r), k -> new ArrayList<>());
        List<Object> models = new ArrayList<>(arr(b.get("modelIdList")));
        for (String k : new String[]{"modelId", "modelCode", "model_id"}) if (b.get(k) != null) models.add(b.get(k));
        synchronized (list) {
            for (Object m : models) {
                if (Shop.model(m) == null) continue;
                list.remove(str(m));
                if (add) list.add(str(m));
            }
            if (!add && models.isEmpty() && r.path.endsWith("deleteAll")) list.clear();
            List<Object> info = new ArrayList<>();
            for (String m : list) info.add(wishlistInfo(m));
            return map("customerId", customerId(r), "wishlistName", "My wishlist", "wishlistId", "W-" + customerId(r), "modelIdList", new ArrayList<>(list), "modelInfoList", info);
        }
    }

    static Map<String, Object> ratings(String model, int page, String sort, String direction, Integer note) {
        List<Map<String, Object>> all = reviewsOf(model);
        if (note != null && note > 0) all.removeIf(x -> num(x.get("note"), 0) != note);
        java.util.Comparator<Map<String, Object>> c = "note".equals(sort) ? java.util.Comparator.comparingInt(x -> num(x.get("note"), 0))
                : "count_up_vote".equals(sort) ? java.util.Comparator.comparingInt(x -> num(x.get("count_up_vote"), 0)) : java.util.Comparator.comparingInt(x -> num(x.get("id"), 0));
        all.sort("asc".equalsIgnoreCase(direction) ? c : c.reversed());
        List<Map<String, Object>> every = reviewsOf(model);
        Map<String, Object> notes = new LinkedHashMap<>();
        for (int n = 1; n <= 5; n++) { int k = n; notes.put(str(n), map("count", every.stream().filter(x -> num(x.get("note"), 0) == k).count())); }
        double avg = every.stream().mapToInt(x -> num(x.get("note"), 0)).average().orElse(0);
        int per = 10, from = Math.max(0, (page - 1) * per);
        return map("total_reviews", all.size(), "total_ratings", str(every.size()), "reviews", all.subList(Math.min(from, all.size()), Math.min(from + per, all.size())), "notes", notes,
                "total_reviews_recommended", every.isEmpty() ? 0.0 : 100.0 * every.stream().filter(x -> Boolean.TRUE.equals(x.get("recommended"))).count() / every.size(), "sizometer", null,
                "total_page_number", (all.size() + per - 1) / per, "total_ratings_average_note", Math.round(avg * 10) / 10.0);
    }

    static void routes() {
        on("GET", null, "/member-sdk/v1/identity/me", member(r -> DEACTIVATED.contains(customerId(r)) ? error(401, "account deactivated") : identity()));
        on("POST", null, "/nebula_login/in/api/v2/users/account_deactive", r -> {
            if (!DEACTIVATED.add(customerId(r))) return json(400, map("error", "invalid_request", "error_desc", "account already deactivated"));
            return map("status", "SUCCESS", "message", "account deactivated");
        });
        // The employee-discount record of an e-mail; an unknown e-mail answers with the service's own error code.
        on("GET", null, "/eda-ind/v1/employeeDetails", r -> {
            Map<String, Object> e = EMPLOYEES.get(String.valueOf(r.q("email")).toLowerCase());
            if (e == null) return map("status", "FAILURE", "statusCode", "404", "applicationErrorCode", 404, "body", list(), "errorList", list("employee not found"));
            return map("status", "SUCCESS", "statusCode", "200", "applicationErrorCode", 200, "body", list(map("page", 1, "totalPages", 1, "pageSize", 1, "pageDto", list(e))), "errorList", list());
        });
        on("GET", null, "(?:/member-sdk)?/v1/identity/me/social", r -> list());
        on("DELETE", null, "(?:/member-sdk)?/v1/identity/me/social", r -> status(204));
        on("PATCH", null, "(?:/member-sdk)?/v1/identity/me", member(r -> {
            Map<String, Object> b = r.json();
            for (String k : new String[]{"given_name", "family_name", "birthdate"}) if (b.get(k) != null) PROFILE.put(k, b.get(k));
            return identity();
        }));
        on("POST", null, "/?identity/v2/members/profile/identifiers/([^/]+)/challenge", r -> {
            PENDING_OTP.put(r.g(1), str(r.json().get("value")));
            return status(204);
        });
        on("PUT", null, "/identity/v1/members/me/profile/identifiers/([^/]+)", r -> {
            Map<String, Object> b = r.json();
            String value = PENDING_OTP.get(r.g(1));
            if (value == null || !OTP.equals(str(b.get("code")))) return error(400, "invalid code");
            PENDING_OTP.remove(r.g(1));
            PROFILE.put(r.g(1).contains("mail") ? "email" : "phone_number", str(b.get("value")) != null ? str(b.get("value")) : value);
            return status(204);
        });
        on("GET", null, "/consent_management/external/v1/user", r -> map("events", list(map("consents", CONSENT))));
        on("POST", null, "/consent_management/external/v2/events", r -> {
            Map<String, Object> c = obj(r.json().get("consents"));
            for (String k : new String[]{"purposes", "channels"}) if (c.get(k) != null) CONSENT.put(k, c.get(k));
            return status(204);
        });
        // Every POST here gets a new bearer token of the form standin.client.N with a lifetime of
        // 3600 seconds, whatever the form holds. The grant type and client credentials are never
        // read. An OAuth 2.0 token endpoint instead answers an unknown client or an unsupported
        // grant type with an error such as invalid_client or unsupported_grant_type.
        on("POST", null, "/connect/oauth/token", r -> map("access_token", "standin.client." + Shop.SEQ.incrementAndGet(), "token_type", "Bearer", "expires_in", 3600));
        on("POST", null, "/dsi_communications/api/v3/register_customer", r -> map("registrationId", "R-" + customerId(r)));
        on("PUT", null, "/dsi_communications/api/v3/customer/([\\w-]+)", r -> map("message", "updated", "status", true, "resultObject", null, "error", null));
        on("DELETE", null, "/dsi_communications/api/v3/customer/([\\w-]+)/un_register", r -> map("message", "unregistered", "status", true, "resultObject", null, "error", null));

        String addr = "/dsi_dosa_address/api/v2/addresses";
        on("GET", null, addr, member(r -> addresses()));
        on("POST", null, addr, member(r -> saveAddress(r, null)));
        on("PUT", null, addr + "/([\\w-]+)", member(r -> saveAddress(r, r.g(1))));
        on("PATCH", null, addr + "/([\\w-]+)", member(r -> {
            boolean on = !Boolean.FALSE.equals(r.json().get("is_default"));
            synchronized (ADDRESSES) { for (Map<String, Object> a : ADDRESSES) if (on || r.g(1).equals(a.get("address_id"))) a.put("is_default", on && r.g(1).equals(a.get("address_id"))); }
            return addresses();
        }));
        on("DELETE", null, addr + "/([\\w-]+)", member(r -> {
            synchronized (ADDRESSES) { ADDRESSES.removeIf(a -> r.g(1).equals(a.get("address_id"))); }
            return addresses();
        }));
        on("PUT", null, "/nebula_login/in/api/v2/users/address", r -> map("status", true, "message", "address saved"));

        on("POST", null, "/wishlist/api/v2/create_wishlist", r -> wishlist(r, true));
        // One wishlist card (GetWishListedProductCardData): its model ids and, for each, the product with its stock flag.
        on("GET", null, "/wishlist/api/v6/getAllWishlist", r -> {
            String id = r.q("customerId", customerId(r));
            List<String> list = new ArrayList<>(WISHLIST.getOrDefault(id, List.of()));
            List<Object> info = new ArrayList<>();
            for (String m : list) info.add(wishlistInfo(m));
            return list(map("customerId", id, "wishlistName", "My wishlist", "wishlistId", "W-" + id, "modelIds", list, "modelInfoList", info, "pageCount", "1"));
        });
        on("DELETE", null, "/wishlist/api/v6/(?:delete/modelById|deleteAll)", r -> wishlist(r, false));

        on("POST", null, "/dsi_dosa_notifyme/v2/notifications", r -> {
            Map<String, Object> b = r.json();
            if (Shop.article(b.get("articleId")) == null) return error(400, "unknown article");
            synchronized (NOTIFY) { NOTIFY.add(b); }
            return status(204);
        });

        String wallet = "/dsi_dosa_wallet/v1";
        on("POST", null, wallet + "/create", member(r -> {
            String id = r.form().getOrDefault("walletId", customerId(r));
            WALLET.putIfAbsent(id, 0.0);
            return map("walletId", id, "createdDate", LocalDate.now().toString());
        }));
        on("GET", null, wallet + "/balance", member(r -> map("balance", String.format("%.2f", WALLET.getOrDefault(r.q("walletId", customerId(r)), 0.0)))));
        on("POST", null, wallet + "/history", member(r -> {
            String expired = r.q("isExpired");
            List<Map<String, Object>> t = TXNS.getOrDefault(r.q("walletId", customerId(r)), List.of()).stream()
                    .filter(x -> expired == null || Boolean.parseBoolean(expired) == expired(x)).toList();
            return map("walletId", r.q("walletId"), "count", t.size(), "transactions", t);
        }));
        on("PUT", null, wallet + "/load", member(r -> {
            Map<String, Object> b = r.json();
            String card = str(b.get("cardNumber")), v = card == null ? null : GIFT_CARDS.get(card);
            if (v == null || !v.startsWith(str(b.get("pin")) + ":")) return error(400, "invalid gift card or pin");
            GIFT_CARDS.remove(card);
            String amount = v.split(":")[1];
            credit(r.q("walletId", customerId(r)), Double.parseDouble(amount), "Gift card " + card, LocalDate.now().plusDays(Long.parseLong(v.split(":")[2])).atTime(23, 59, 59).format(DATE_TIME));
            return map("walletId", r.q("walletId"), "cardNumber", card, "amountAdded", amount);
        }));

        String ov = "/openvoice/legacy";
        on("GET", null, ov + "/en_IN/v2/review/list", r -> ratings(r.q("offer", ""), num(r.q("page"), 1), r.q("sort"), r.q("direction"), r.q("notes") == null ? null : num(r.q("notes"), 0)));
        on("GET", null, ov + "/en_IN/review/translate/(\\d+)/\\w+", r -> {
            synchronized (REVIEWS) { for (Map<String, Object> x : REVIEWS) if (str(x.get("id")).equals(r.g(1))) return x; }
            return error(404, "review not found");
        });
        on("POST", null, ov + "/post/en_IN/review/post", r -> {
            Map<String, Object> b = r.json();
            if (Shop.model(b.get("offerReference")) == null || num(b.get("note"), 0) < 1) return error(400, "invalid review");
            Map<String, Object> x = review(str(b.get("offerReference")), num(b.get("note"), 0), str(b.get("title")), str(b.get("body")), str(b.get("firstname")));
            x.put("recommended", Boolean.TRUE.equals(b.get("recommended")));
            x.put("lastname", b.get("lastname"));
            synchronized (REVIEWS) { REVIEWS.add(x); }
            return map("openvoice", str(x.get("id")));
        });
        on("POST", null, ov + "/post/en_IN/review/vote/(\\d+)/(-?\\d+)", r -> {
            synchronized (REVIEWS) {
                for (Map<String, Object> x : REVIEWS) if (str(x.get("id")).equals(r.g(1))) {
                    x.put("count_vote", num(x.get("count_vote"), 0) + 1);
                    if (num(r.g(2), 0) > 0) x.put("count_up_vote", num(x.get("count_up_vote"), 0) + 1);
                    return x;
                }
            }
            return error(404, "review not found");
        });
    }

    private Account() {}
}
