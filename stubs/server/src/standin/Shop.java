/*
 * Answers the shop's catalogue, store, stock, fulfilment, recommendation, cart, coupon and payment
 * routes from the fixed catalogue file and from in-memory maps. Unlike a live backend, nothing
 * here outlives the JVM, and a pincode's delivery promise is a fixed 24 or 72 hours, depending
 * only on whether the pincode names a store.
 */
package standin;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.Backend.*;

/**
 * Stand-in for the shop's product (PIM), store, stock, fulfilment, recommendation, cart, coupon
 * and payment APIs, over the catalogue in ../../data/catalog.json and carts kept in memory.
 */
final class Shop {
    static final Map<String, Object> DATA = data("catalog.json", new TypeToken<Map<String, Object>>() {});
    static final List<Object> PRODUCTS = arr(DATA.get("products"));
    /**
     * Every model: each product's own, then its other colours ("colours": a model code, colour and
     * articles each), which take the rest from the product and name it as their "superModel".
     * The search indexes list the products; the product APIs answer for any model.
     */
    static final List<Object> MODELS = new ArrayList<>();

    static {
        for (Object o : PRODUCTS) {
            MODELS.add(o);
            for (Object c : arr(obj(o).getOrDefault("colours", List.of()))) {
                Map<String, Object> m = new LinkedHashMap<>(obj(o));
                m.remove("colours");
                m.putAll(obj(c));
                m.put("superModel", obj(o).get("modelCode"));
                MODELS.add(m);
            }
        }
    }
    static final Map<String, Cart> CARTS = new ConcurrentHashMap<>();
    static final AtomicInteger SEQ = new AtomicInteger(100);
    static final String IMG = "https://images.example/p/";

    static final class Line {
        String id, itemCode, type = "DELIVERY";
        int qty;
        boolean selected = true;
    }

    static final class Cart {
        String id, coupon, postalCode = "560001", deliveryType = "HOME_DELIVERY", fulfilmentId, shippingAddressId, billingAddressId;
        Integer storeId;
        boolean collect;
        final long created = SEQ.incrementAndGet();
        long settled;
        Map<String, Object> paidSummary;
        final Map<String, Line> lines = new LinkedHashMap<>();
    }

    // ---- catalogue ----

    static Map<String, Object> model(Object code) {
        String c = str(code);
        for (Object p : MODELS) if (str(obj(p).get("modelCode")).equals(c)) return obj(p);
        return null;
    }

    /** The models of p's product (its colours), the product's own first. */
    static List<Map<String, Object>> siblings(Map<String, Object> p) {
        String sup = str(p.getOrDefault("superModel", p.get("modelCode")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object m : MODELS) if (str(obj(m).getOrDefault("superModel", obj(m).get("modelCode"))).equals(sup)) out.add(obj(m));
        return out;
    }

    static List<Object> siblingsData(Map<String, Object> p, Object store) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : siblings(p)) out.add(productData(m, store));
        return out;
    }

    /** The article (size) with this item code or EAN, and its model under "_model". */
    static Map<String, Object> article(Object code) {
        String c = str(code);
        for (Object p : MODELS)
            for (Object a : arr(obj(p).get("articles"))) {
                Map<String, Object> art = obj(a);
                if (c.equals(art.get("itemCode")) || c.equals(art.get("ean"))) {
                    Map<String, Object> out = new LinkedHashMap<>(art);
                    out.put("_model", p);
                    return out;
                }
            }
        return null;
    }

    static Map<String, Object> category(Object id) {
        for (Object c : arr(DATA.get("categories"))) if (str(obj(c).get("categoryId")).equals(str(id))) return obj(c);
        return null;
    }

    /** Stock of an article in a store ("1001", "1002") or online (store null or unknown). */
    static int stock(Map<String, Object> art, Object store) {
        Map<String, Object> s = obj(art.get("stock"));
        String k = store != null && s.containsKey(str(store)) ? str(store) : "online";
        return num(s.get(k), 0);
    }

    static int price(Map<String, Object> p) { return num(p.get("price"), 0); }

    static int discount(Map<String, Object> p) {
        int mrp = num(p.get("mrp"), 0);
        return mrp == 0 ? 0 : (mrp - price(p)) * 100 / mrp;
    }

    static String image(Map<String, Object> p) { return IMG + p.get("modelCode") + ".png"; }

    static Map<String, Object> priceForFront(Map<String, Object> p) {
        int d = discount(p);
        return map("finalPrice", price(p), "slashedPrice", num(p.get("mrp"), 0), "priceLabel", d > 0 ? "Sale" : "",
                "discountPercentage", d, "sticker", null, "mrp", num(p.get("mrp"), 0), "showSlash", d > 0,
                "emi_tenure", 3, "emi_amount", price(p) / 3);
    }

    /** A model as the PIM answers it (ProductResponseData). */
    static Map<String, Object> productData(Map<String, Object> p, Object store) {
        int model = num(p.get("modelCode"), 0);
        Map<String, Object> cat = category(p.get("categoryId"));
        List<Object> arts = new ArrayList<>(), ids = new ArrayList<>();
        int order = 0;
        for (Object a : arr(p.get("articles"))) {
            Map<String, Object> art = obj(a);
            int qty = stock(art, store);
            ids.add(num(art.get("itemCode"), 0));
            arts.add(map("articleId", num(art.get("itemCode"), 0), "skuArticleId", art.get("itemCode"), "articleOrder", order++,
                    "attribute", map("attributeName", "Size", "attributeSAPValue", art.get("size"), "attributeIndianValue", art.get("size")),
                    "ean", art.get("ean"), "lifeCycle", 1, "madeIn", "India", "modelId", model, "squQty", 1,
                    "tax", map("hsnCode", "6404", "rate", 12, "taxId", 1), "weight", map("weight", p.get("weight")),
                    "stock", map("available", qty > 0, "availableQty", qty), "priceForFront", priceForFront(p), "default", order == 1,
                    "stockNotification", map("notify", qty == 0, "message", qty == 0 ? "Out of stock" : null),
                    "price", map("cession", (double) price(p), "mrp", p.get("mrp"), "price", (double) price(p), "priceReduction", (double) discount(p),
                            "reductionAmount", num(p.get("mrp"), 0) - price(p) + 0.0)));
        }
        return map("modelId", model, "skuModelId", str(model), "modelOrder", siblings(p).indexOf(p), "superModel", str(p.getOrDefault("superModel", model)), "brand", p.get("brand"), "nature", map("natureId", num(p.get("categoryId"), 0), "natureName", p.get("sport")),
                "sellerDetail", map("sellerId", "Northwind", "sellerName", "Northwind Sports", "sellerImage", "https://images.example/seller.png"), "additionalShippingFee", 0, "additionalWeight", 0.0, "articleIds", ids, "articles", arts,
                "description", map("productName", p.get("name"), "productNameOriginal", p.get("name"), "descriptionShort", p.get("description"), "catchLineInternet", p.get("description"),
                        "madeFor", p.get("sport"), "slug", str(p.get("name")).toLowerCase().replaceAll("[^a-z0-9]+", "-"), "metaTitle", p.get("name"), "metaDescription", p.get("description"), "metaKeyword", p.get("sport"),
                        "characteristics", list(), "benefits", list(map("benefitOrder", 1, "name", "Comfort", "description", "Made for long " + str(p.get("sport")).toLowerCase() + " sessions.", "image", IMG + model + "-b.png")),
                        "informationConcept", map("gender", p.get("gender"), "sportPractice", p.get("sport"), "storageAdvice", "Store in a dry place.", "warranty", "2 years", "compositionV2", list(), "composition", null, "testedBy", null)),
                "images", list(map("id", model + "-1", "imageOrder", 1, "url", image(p)), map("id", model + "-2", "imageOrder", 2, "url", IMG + model + "-2.png")),
                "productCategory", map("categoryId", num(p.get("categoryId"), 0), "name", cat == null ? null : cat.get("name"), "slug", cat == null ? null : cat.get("slug")),
                "priceForFront", priceForFront(p),
                "productFilers", list(map("filterOrder", 1, "key", "gender", "values", list(p.get("gender"))), map("filterOrder", 2, "key", "colour", "values", list(p.get("color")))),
                "review", map("averageRating", p.get("rating"), "count", Account.reviewsOf(str(model)).size(), "countRecommended", 1, "lastReviwed", "2024-01-01"),
                "sizeGuide", map("uri", "https://www.shop.example/product-size-guide/" + model), "sticker", null, "tags", list(), "videos", list(), "lifeCycle", 1,
                "stockNotification", map("notify", arts.stream().anyMatch(a -> !Boolean.TRUE.equals(obj(obj(a).get("stock")).get("available"))), "message", "Out of stock"), "questionAnswers", list(), "sellerPromises", null, "indianSize", true, "isDecathlonProduct", true, "provider", "Northwind", "madeIn", "India");
    }

    static Map<String, Object> seller() {
        return map("sellerId", "Northwind", "sellerName", "Northwind Sports", "sellerImage", "https://images.example/seller.png", "cin", "U00000KA2000PTC000000",
                "address", "12 ITPL Main Road, Bengaluru 560066", "phone", "+918000000000", "email", "care@shop.example", "policyUrl", "https://www.shop.example/return-policy");
    }

    static Map<String, Object> categoryNode(Map<String, Object> c, String parent) {
        List<Object> facets = list(map("name", "GENDER", "value", "gender", "searchable", false, "order", 1), map("name", "Price", "value", "price", "searchable", false, "order", 2));
        return map("categoryId", c.get("categoryId"), "parentId", parent, "name", c.get("name"), "children", list(),
                "sorting", map("sortBy", "popular", "active", true), "filters", facets, "img", "https://images.example/c/" + c.get("slug") + ".png",
                "products", str(PRODUCTS.stream().filter(p -> str(obj(p).get("categoryId")).equals(c.get("categoryId"))).count()));
    }

    static Map<String, Object> pincode(String pin) {
        for (Object o : arr(DATA.get("pincodes"))) if (str(obj(o).get("pincode")).equals(pin)) return obj(o);
        return null;
    }

    static Map<String, Object> store(Object id) {
        for (Object o : arr(DATA.get("stores"))) if (str(obj(o).get("storeId")).equals(str(id))) return obj(o);
        return null;
    }

    /** Delivery promise for a pincode: hours by zone (own store city faster), null when unserved. */
    static Integer deliveryHours(String pin) {
        Map<String, Object> p = pin == null ? null : pincode(pin);
        if (p == null) return null;
        return p.get("storeId") != null ? 24 : 72;
    }

    static String when(int hours) { return java.time.LocalDate.now().plusDays(Math.max(1, hours / 24)).toString(); }

    // ---- fulfilment ----

    /** An item's code: "itemId", or "item_id" as the collect-options request (the app's Fulfiller) names it. */
    static Object itemId(Object item) {
        Map<String, Object> i = obj(item);
        return i.get("itemId") != null ? i.get("itemId") : i.get("item_id");
    }

    static Map<String, Object> fulfilment(Map<String, Object> req) {
        String pin = str(req.get("postalCode"));
        List<String> items = new ArrayList<>();
        for (Object i : arr(req.get("items"))) items.add(str(itemId(i)));
        for (Object i : arr(req.get("itemIds"))) items.add(str(i));
        Integer hours = deliveryHours(pin);
        List<Object> collect = new ArrayList<>(), pictures = new ArrayList<>(), parts = new ArrayList<>();
        boolean online = true;
        for (String id : items) {
            Map<String, Object> art = article(id);
            if (art == null) continue;
            int q = stock(art, null);
            online &= q > 0;
            parts.add(map("itemId", id, "qty", 1));
            pictures.add(map("itemId", id, "isStockAvailable", q > 0, "fulfilmentCenters", list(map("fulfillmentCenter", "WH-BLR", "itemQuantity", q))));
        }
        for (Object s : arr(DATA.get("stores"))) {
            Map<String, Object> st = obj(s);
            boolean all = !items.isEmpty();
            for (String id : items) { Map<String, Object> art = article(id); all &= art != null && stock(art, st.get("storeId")) > 0; }
            collect.add(map("locationId", str(st.get("storeId")), "sapCarrierId", 9, "locationName", st.get("name"), "timeForDeliveryHours", all ? 2 : 96,
                    "timeForDelivery", all ? "Ready in 2 hours" : "Ready in 4 days", "timeForDeliveryDate", when(all ? 2 : 96), "locationAddress", st.get("address_line1") + ", " + st.get("city"),
                    "locationContact", st.get("phone"), "fulfiller", str(st.get("storeId")), "fulfillerType", "STORE", "orderType", all ? "TAKEAWAY" : "CLICK_AND_COLLECT",
                    "fulfilmentOptionId", "COLLECT-" + st.get("storeId"), "storeOpeningTime", "10:00:00", "storeClosingTime", "22:00:00", "timeForDeliveryPreText", "Pick up by", "enabled", true, "errorMessage", null));
        }
        boolean home = hours != null && online && !items.isEmpty();
        List<Object> services = home ? list(map("carrierId", 1, "sapCarrierId", 1, "deliveryPartner", "Courier", "serviceType", "STANDARD", "shippingCost", 0,
                "timeForDeliveryHours", hours, "timeForDelivery", "Delivery by " + when(hours), "timeForDeliveryDate", when(hours), "fulfilmentOptionId", "HOME-STANDARD",
                "timeForDeliveryPreText", "Get it by")) : list();
        return map("status", home || !collect.isEmpty(), "errorDetails", home ? null : map("errorMessage", hours == null ? "Pincode not serviceable" : "Not available for home delivery", "errorCode", "NOT_SERVICEABLE", "items", list()),
                "expireAt", null, "fulfilmentOptions", map("sortPriority", map("homeDelivery", 1, "collectOptions", 2, "lockerOptions", 3),
                        "homeDelivery", list(map("shipment", list(map("orderPart", parts, "postalCode", num(pin, 0), "fulfiller", "WH-BLR", "fulfillerType", "WAREHOUSE", "deliveryServices", services, "homeDeliveryHeader", "Home delivery")),
                                "isPODAvailable", home, "enabled", home, "errorMessage", home ? null : "Not deliverable to " + pin)),
                        "collectOptions", collect, "lockerOptions", list(), "fulfillmentOptionHeader", map("collectOptionsHeader", "Pick up at store", "lockerOptionsHeader", null)),
                "itemsStockPicture", pictures, "zoneDetails", hours == null ? null : map("zoneId", str(obj(pincode(pin)).get("stateId")), "zoneType", hours == 24 ? "METRO" : "REST", "sapZoneId", "Z1", "colorCode", "#00A000", "active", true, "stateName", obj(pincode(pin)).get("state")),
                "locationIdForHome", "WH-BLR", "locationTypeForHome", "WAREHOUSE");
    }

    /**
     * The checkout's shipping choices (SplitFulfilmentOptionsResponse) for the selected lines of the
     * run's cart at the shipping address's pincode: standard home delivery from the warehouse when
     * the pincode is served and every line is in online stock, and each store of the pincode's city
     * for pickup, express where the store holds every line, else standard.
     */
    static Object checkoutFulfilment(Req r) {
        String pin = str(r.json().get("postalCode"));
        Cart c = latestCart(r);
        if (c == null || c.lines.isEmpty()) return error(400, "cart is empty");
        Integer hours = deliveryHours(pin);
        List<Object> parts = new ArrayList<>();
        List<Map<String, Object>> arts = new ArrayList<>();
        boolean online = true;
        double total = 0;
        for (Line l : c.lines.values()) {
            if (!l.selected) continue;
            Map<String, Object> art = article(l.itemCode), p = obj(art.get("_model"));
            arts.add(art);
            online &= stock(art, null) >= l.qty;
            total += price(p) * l.qty;
            parts.add(map("itemId", l.itemCode, "qty", l.qty, "itemName", p.get("name"), "itemImage", image(p), "itemSize", art.get("size"), "unitPrice", (double) price(p)));
        }
        boolean home = hours != null && online && !parts.isEmpty();
        double ship = shipping(c, total - voucherValue(c, total));
        List<Object> homeDelivery = hours == null ? list() : list(map("shippingCost", ship, "homeDeliveryHeader", "Home delivery", "enabled", home, "oldShippingCost", 99.0,
                "errorMessage", home ? null : "Not available for home delivery", "shipment", list(map("orderPart", parts, "postalCode", num(pin, 0), "fulfiller", "WH-BLR",
                        "fulfillerType", "WAREHOUSE", "orderType", "DELIVERY", "homeDeliveryHeader", "Home delivery", "deliveryServices", map("carrierId", 1, "sapCarrierId", 1,
                                "deliveryPartner", "Courier", "serviceType", "STANDARD", "shippingCost", ship, "timeForDeliveryHours", hours, "timeForDelivery", "Delivery by " + when(hours),
                                "timeForDeliveryDate", when(hours), "fulfillmentOptionId", "HOME-STANDARD", "timeForDeliveryPreText", "Get it by")))));
        Map<String, Object> pinData = pincode(pin);
        List<Object> express = new ArrayList<>(), standard = new ArrayList<>();
        for (Object s : arr(DATA.get("stores"))) {
            Map<String, Object> st = obj(s);
            if (pinData == null || !str(st.get("city")).equals(str(pinData.get("city")))) continue;
            boolean all = !arts.isEmpty();
            for (Map<String, Object> art : arts) all &= stock(art, st.get("storeId")) > 0;
            int h = all ? 2 : 96;
            String id = str(st.get("storeId"));
            Map<String, Object> f = map("orderPart", parts, "fulfiller", id, "fulfillerType", "STORE", "sapCarrierId", 9, "orderType", all ? "TAKEAWAY" : "CLICK_AND_COLLECT",
                    "fulfillmentOptionId", "COLLECT-" + id, "timeForDeliveryHours", h, "timeForDelivery", all ? "Ready in 2 hours" : "Ready in 4 days", "timeForDeliveryDate", when(h),
                    "timeForDeliveryPreText", "Pick up by");
            (all ? express : standard).add(map("locationId", id, "sapCarrierId", 9, "locationName", st.get("name"), "locationAddress", st.get("address_line1") + ", " + st.get("city"),
                    "locationContact", st.get("phone"), "storeOpeningTime", "10:00:00", "storeClosingTime", "22:00:00", "fulfillment", list(f), "enabled", true, "errorMessage", null, "shippingCost", 0.0));
        }
        boolean none = !home && express.isEmpty() && standard.isEmpty();
        return map("status", !none, "errorDetails", none ? map("errorCode", "NOT_SERVICEABLE", "errorMessage", "Not deliverable to " + pin) : null, "expireAt", null,
                "fulfillmentOptions", map("standardHomeDelivery", homeDelivery, "expressCollectOptions", express, "standardCollectOptions", standard, "lockerOptions", list(),
                        "fulfillmentOptionsConfigurations", map("sortPriority", map("standardHomeDelivery", 1, "expressCollectOptions", 2, "standardCollectOptions", 3, "lockerOptions", 4),
                                "fulfillmentOptionHeader", map("standardHomeDelivery", "Home delivery", "expressCollectOptions", "Pick up at store", "standardCollectOptions", "Pick up at store", "lockerOptionsHeader", "Pick up from a locker"),
                                "fulfillmentOptionSubHeader", map("expressCollectOptions", "Ready in 2 hours", "standardCollectOptions", "Ready in 4 days", "lockerOptionsHeader", null))));
    }

    /**
     * The floors a request asks for (a list of PersoRecoRequest), one per entry and of its floorType:
     * up to eight catalogue products, those of the entry's category (its modelCode's, else its
     * categoryId) first, leaving out the anchor model, the cart's models and products an earlier floor
     * of the same request already holds.
     */
    static Map<String, Object> reco(List<Object> reqs) {
        Set<Object> shown = new HashSet<>();
        List<Object> floors = new ArrayList<>();
        for (Object o : reqs) {
            Map<String, Object> req = obj(o);
            Map<String, Object> anchor = req.get("modelCode") == null ? null : model(req.get("modelCode"));
            String cat = anchor != null ? str(anchor.get("categoryId")) : str(req.get("categoryId"));
            Cart cart = req.get("cartId") == null ? null : CARTS.get(str(req.get("cartId")));
            List<Map<String, Object>> same = new ArrayList<>(), other = new ArrayList<>();
            for (Object x : PRODUCTS) {
                Map<String, Object> p = obj(x);
                if (p == anchor || shown.contains(p) || cart != null && cart.lines.values().stream().anyMatch(l -> obj(article(l.itemCode).get("_model")) == p)) continue;
                (str(p.get("categoryId")).equals(cat) ? same : other).add(p);
            }
            same.addAll(other);
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> p : same.subList(0, Math.min(8, same.size()))) { shown.add(p); products.add(recoProduct(p, products.size() + 1)); }
            String type = req.get("floorType") == null ? "RECOMMENDED" : str(req.get("floorType"));
            floors.add(map("title", "You may also like", "type", type, "small_title", "Recommended", "big_title", "You may also like", "recommended_products", products));
        }
        return map("Perso_reco", floors);
    }

    static Map<String, Object> recoProduct(Map<String, Object> p, int rank) {
        List<Object> arts = new ArrayList<>();
        for (Object a : arr(p.get("articles")))
            arts.add(map("articleID", num(obj(a).get("itemCode"), 0), "availableStock", stock(obj(a), null), "sizeName", obj(a).get("size")));
        return map("num_model", num(p.get("modelCode"), 0), "rank", rank, "articles", arts, "sport_one", list(p.get("sport")), "sport_two", list(), "sport_three", list());
    }

    // ---- carts ----

    static Cart cart(String id, boolean create) {
        if (id != null && !id.isBlank() && CARTS.containsKey(id)) return CARTS.get(id);
        if (!create) return null;
        Cart c = new Cart();
        c.id = id != null && !id.isBlank() && !id.equals("null") ? id : UUID.randomUUID().toString();
        CARTS.put(c.id, c);
        return c;
    }

    /** Where a cart's lines come from: the chosen store for a 2-hour pickup, else (a 4-day pickup sent to the store too) the online stock. */
    static String source(Cart c) { return "PICKUP".equals(c.deliveryType) && c.storeId != null && !c.collect ? str(c.storeId) : "online"; }

    static int avail(Cart c, Map<String, Object> art) { return stock(art, source(c)); }

    static int count(Cart c) { return c == null ? 0 : c.lines.values().stream().mapToInt(l -> l.qty).sum(); }

    /** Adds lines; answers how much of each was added against stock (AddToCartResponse). */
    static Object add(Req r) {
        Map<String, Object> body = r.json();
        Cart c = cart(r.q("cartId"), true);
        // An ordered cart is closed: an add to it starts a new cart under its id; its payments stay the order's.
        if (c.settled > 0) {
            for (Map<String, Object> p : PAYMENTS.values()) if (c.id.equals(p.get("cartId"))) p.put("cartId", c.id + "/" + c.settled);
            Cart n = new Cart();
            n.id = c.id;
            CARTS.put(n.id, c = n);
        }
        if (body.get("postalCode") != null) c.postalCode = str(body.get("postalCode"));
        Map<String, Object> catchment = obj(body.get("catchment"));
        if (catchment.get("catchmentId") != null) c.storeId = num(catchment.get("catchmentId"), 0);
        List<Object> added = new ArrayList<>(), errors = new ArrayList<>();
        for (Object o : arr(body.get("cartLines"))) {
            Map<String, Object> l = obj(o);
            Map<String, Object> art = article(l.get("itemCode"));
            if (art == null) { errors.add(map("availableQuantity", 0, "itemId", str(l.get("itemCode")), "itemName", null, "requestedQuantity", num(l.get("quantity"), 1))); continue; }
            Line line = c.lines.computeIfAbsent(str(art.get("itemCode")), k -> { Line n = new Line(); n.id = "CL" + SEQ.incrementAndGet(); n.itemCode = k; return n; });
            int want = num(l.get("quantity"), 1), avail = avail(c, art), put = Math.min(want, Math.max(0, avail - line.qty));
            if (put < want) errors.add(map("availableQuantity", avail, "itemId", line.itemCode, "itemName", obj(art.get("_model")).get("name"), "requestedQuantity", want));
            if (l.get("lineType") != null) line.type = str(l.get("lineType"));
            line.qty += put;
            if (line.qty == 0) c.lines.remove(line.itemCode);
            added.add(map("quantityAvailable", avail, "modelCode", num(obj(art.get("_model")).get("modelCode"), 0), "itemCode", line.itemCode, "cartLineIde", line.id, "quantityAdded", put));
        }
        return map("cartLine", added, "cartId", c.id, "status", errors.isEmpty(),
                "errorDetails", errors.isEmpty() ? null : map("errorMessage", "Only limited stock is available", "errorCode", "STOCK_LIMIT", "items", errors),
                "totalLineCount", count(c));
    }

    /**
     * Changes line quantities and selections. In the cart page's line list a quantity is the
     * change the app sends (its quantity picker posts new minus old; a selection change sends 0,
     * no change); the one edited line (cartLine) carries the quantity itself. A line that falls to
     * 0 is removed.
     */
    static Object update(Req r) {
        Cart c = cart(r.q("cartId"), false);
        if (c == null) return error(404, "cart not found");
        if (r.q("storeId") != null) c.storeId = num(r.q("storeId"), 0);
        Map<String, Object> body = r.json();
        if (body.get("postalCode") != null && num(body.get("postalCode"), 0) > 0) c.postalCode = str(body.get("postalCode"));
        if (obj(body.get("catchment")).get("catchmentId") != null) c.storeId = num(obj(body.get("catchment")).get("catchmentId"), 0);
        if (body.get("deliveryType") != null) c.deliveryType = str(body.get("deliveryType"));
        if (num(body.get("pickupLocationID"), -1) >= 0) c.storeId = num(body.get("pickupLocationID"), 0);
        if (body.get("couponCode") != null && voucher(str(body.get("couponCode"))) != null) c.coupon = str(body.get("couponCode"));
        List<Object> lines = new ArrayList<>(arr(body.containsKey("list") ? body.get("list") : body.get("cartLines")));
        if (body.get("cartLine") != null) lines.add(body.get("cartLine"));
        List<Object> errors = new ArrayList<>();
        for (Object o : lines) {
            Map<String, Object> l = obj(o);
            Line line = line(c, l);
            if (line == null) continue;
            if (l.get("customerSelection") != null) line.selected = Boolean.TRUE.equals(l.get("customerSelection"));
            if (l.get("lineType") != null) line.type = str(l.get("lineType"));
            boolean edited = o == body.get("cartLine");
            // The edited line's itemCode is its size: another size takes the line's place.
            if (edited && l.get("itemCode") != null && !line.itemCode.equals(str(l.get("itemCode"))) && article(l.get("itemCode")) != null) {
                c.lines.remove(line.itemCode);
                line.itemCode = str(l.get("itemCode"));
                c.lines.put(line.itemCode, line);
            }
            if (edited ? l.get("quantity") != null : num(l.get("quantity"), 0) != 0) {
                int want = edited ? num(l.get("quantity"), line.qty) : line.qty + num(l.get("quantity"), 0);
                int avail = avail(c, article(line.itemCode));
                if (want > avail) errors.add(map("availableQuantity", avail, "itemId", line.itemCode, "itemName", null, "requestedQuantity", want));
                line.qty = Math.min(want, avail);
                if (line.qty <= 0) c.lines.remove(line.itemCode);
            }
        }
        Map<String, Object> out = view(c);
        if (!errors.isEmpty()) out.put("errorDetails", map("errorMessage", "Only limited stock is available", "errorCode", "STOCK_LIMIT", "items", errors));
        return out;
    }

    static Line line(Cart c, Map<String, Object> l) {
        for (Line x : c.lines.values()) if (x.id.equals(str(l.get("cartLineId")))) return x;
        for (Line x : c.lines.values()) if (x.itemCode.equals(str(l.get("itemCode")))) return x;
        return null;
    }

    static Map<String, Object> voucher(String code) {
        for (Object v : arr(DATA.get("vouchers"))) if (obj(v).get("code").equals(code)) return obj(v);
        return null;
    }

    static double voucherValue(Cart c, double total) {
        Map<String, Object> v = c.coupon == null ? null : voucher(c.coupon);
        if (v == null || total < num(v.get("minCart"), 0)) return 0;
        return v.get("percent") != null ? Math.floor(total * num(v.get("percent"), 0) / 100) : num(v.get("flat"), 0);
    }

    static double shipping(Cart c, double total) { return total == 0 || total >= 999 || "PICKUP".equals(c.deliveryType) ? 0 : 99; }

    /** The cart with its lines, totals, voucher, delivery and address (SplitCartResponse). */
    static Map<String, Object> view(Cart c) {
        List<Object> lines = new ArrayList<>();
        double total = 0, mrpTotal = 0;
        Integer hours = deliveryHours(c.postalCode);
        for (Line l : c.lines.values()) {
            Map<String, Object> art = article(l.itemCode), p = obj(art.get("_model"));
            int avail = avail(c, art);
            if (l.selected) { total += price(p) * Math.min(l.qty, avail); mrpTotal += num(p.get("mrp"), 0) * Math.min(l.qty, avail); }
            Map<String, Object> cat = category(p.get("categoryId"));
            List<Object> others = new ArrayList<>();
            for (Object a : arr(p.get("articles"))) {
                Map<String, Object> o = obj(a);
                others.add(map("itemCode", o.get("itemCode"), "itemName", p.get("name"), "attribute", sizeAttr(o), "priceForFront", splitPrice(p), "availableQuantity", avail(c, o),
                        "stockNotification", map("notify", avail(c, o) == 0, "message", null)));
            }
            lines.add(map("cartLineId", l.id, "itemCode", l.itemCode, "modelCode", str(p.get("modelCode")), "discountAmount", (double) (num(p.get("mrp"), 0) - price(p)) * l.qty,
                    "quantity", l.qty, "isStockAvailable", avail >= l.qty, "availableQuantity", avail, "lineType", l.type, "unitPrice", (double) price(p), "mrp", (double) num(p.get("mrp"), 0),
                    "amountReduction", (double) (num(p.get("mrp"), 0) - price(p)), "availabilityMessage", avail >= l.qty ? null : "Only " + avail + " left", "modelName", p.get("name"),
                    "images", list(map("id", str(p.get("modelCode")), "url", image(p))), "review", map("averageRating", p.get("rating"), "count", num(p.get("reviewCount"), 0), "countRecommended", 1, "lastReviwed", null),
                    "productSlug", str(p.get("name")).toLowerCase().replaceAll("[^a-z0-9]+", "-"), "categorySlug", cat == null ? null : cat.get("slug"),
                    "selectedArticleInfo", map("itemCode", l.itemCode, "itemName", p.get("name"), "attribute", sizeAttr(art), "priceForFront", splitPrice(p), "availableQuantity", avail),
                    "otherArticleInfo", others, "productCategory", map("categoryId", num(p.get("categoryId"), 0), "name", cat == null ? null : cat.get("name"), "slug", cat == null ? null : cat.get("slug")),
                    "brand", p.get("brand"), "lifeCycle", 1, "analytics", null, "channel", "ANDROID", "timeForDeliveryHours", hours, "timeForDelivery", hours == null ? null : "Delivery by " + when(hours),
                    "timeForDeliveryDate", hours == null ? null : when(hours), "timeForDeliveryPreText", "Get it by", "customerSelection", l.selected, "isProductGreyedOut", avail == 0,
                    "fulfilmentAvailable", hours != null || c.storeId != null, "isDecathlon", true, "couponData", list(), "timeSlot", null, "deliveryType", c.deliveryType, "sticker", null, "sellerDetail", seller()));
        }
        double off = voucherValue(c, total), ship = shipping(c, total - off);
        Map<String, Object> address = c.shippingAddressId == null ? Account.defaultAddress() : Account.address(c.shippingAddressId);
        List<Object> addresses = address == null ? list() : list(map("addressType", "SHIPPING", "id", address.get("address_id"), "fullAddress", address));
        Map<String, Object> est = hours == null ? null : map("timeForDeliveryDate", when(hours), "timeForDeliveryPreText", "Get it by", "timeForDeliveryHeaderPreText", "Estimated delivery");
        Map<String, Object> store = c.storeId == null ? null : store(c.storeId), pin = pincode(c.postalCode);
        return map("cartId", c.id, "cartLines", lines, "status", true, "errorDetails", null, "cartDiscount", off, "shippingCost", ship, "cartTotal", total - off,
                "dmiTotalCartAmount", total - off + ship, "discountType", c.coupon == null ? null : "VOUCHER", "saveAmount", mrpTotal - total + off, "isFreeShipping", ship == 0,
                "totalLineCount", count(c), "isEMIAvailable", total >= 3000, "hasTakeawayItems", c.storeId != null, "fulfillerId", c.fulfilmentId, "couponCode", c.coupon,
                "cartTotalSellingCost", total, "cartTotalSellingCostExculdingTax", Math.round(total / 1.12 * 100) / 100.0, "cartShippingSlab", 999, "postalCode", c.postalCode,
                "emiSlabAmount", 3000.0, "cartTotalWithoutVoucher", total + ship, "standardShippingCost", ship, "additionalWeightCost", 0.0, "addresses", addresses,
                "oldShippingCost", 99.0, "oldStandardShippingCost", 99.0, "eligibleFreeDelivery", total >= 999, "isDecathlonCart", true, "isMultiSeller", false,
                "estimatedDelivery", map("HOME_DELIVERY", est, "PICKUP", c.storeId == null ? null : map("timeForDeliveryDate", when(2), "timeForDeliveryPreText", "Pick up by", "timeForDeliveryHeaderPreText", "Store pickup")),
                "fallbackDeliveryAddress", pin == null ? c.postalCode : pin.get("city") + ", " + pin.get("state") + " " + c.postalCode, "fulfillerErrors", null, "deliveryType", c.deliveryType,
                "pickupStoreDetails", store == null ? null : map("locationId", str(c.storeId), "locationName", store.get("name"), "locationAddress", store.get("address_line1") + ", " + store.get("city"),
                        "locationContact", store.get("phone"), "storeOpeningTime", "10:00:00", "storeClosingTime", "22:00:00"));
    }

    /**
     * The checkout's order summary of the run's cart (PaymentSummeryResponse): one seller, the
     * stand-in's, with the cart's selected lines and totals; its payment status is that of the
     * cart's latest payment (NOT_ATTEMPTED before one is made); once paid, the order has taken the
     * cart's lines and the summary is the one of the cart as paid, every seller paid.
     */
    static Object paymentSummary(Req r) {
        Cart c = latestCart(r);
        // A cart the hosted page settled after that one was made: its order took its lines.
        Cart settled = null;
        for (Cart x : CARTS.values()) if (x.settled > 0 && x.lines.isEmpty() && (settled == null || x.settled > settled.settled)) settled = x;
        if (r.q("cartId") == null && settled != null && (c == null || settled.settled > c.created)) return settled.paidSummary;
        return summaryOf(c);
    }

    static Map<String, Object> summaryOf(Cart c) {
        if (c == null || c.lines.isEmpty())
            return map("cartId", null, "allSellerPaymentDone", false, "pendingSellerPaymentCount", 0, "toBePaid", 0.0, "topCartDetail", list(), "bottomCartDetail", list());
        Map<String, Object> v = view(c), seller = seller();
        String status = "NOT_ATTEMPTED", orderId = null;
        // The cart's latest settled payment (order numbers grow with each payment).
        for (Map.Entry<String, Map<String, Object>> e : PAYMENTS.entrySet())
            if (c.id.equals(e.getValue().get("cartId")) && !"CREATED".equals(e.getValue().get("status"))
                    && (orderId == null || num(e.getKey().substring(2), 0) > num(orderId.substring(2), 0))) { status = str(e.getValue().get("status")); orderId = e.getKey(); }
        boolean paid = "SUCCESS".equals(status), inStock = true;
        List<Object> lines = new ArrayList<>();
        for (Object o : arr(v.get("cartLines"))) {
            if (!Boolean.TRUE.equals(obj(o).get("customerSelection"))) continue;
            lines.add(o);
            inStock &= Boolean.TRUE.equals(obj(o).get("isStockAvailable"));
        }
        // The app reads cartTotal without the shipping; the seller's card and toBePaid are what is paid.
        double total = ((Number) v.get("cartTotal")).doubleValue(), pay = total + ((Number) v.get("shippingCost")).doubleValue();
        Map<String, Object> sellerDetail = map("sellerId", seller.get("sellerId"), "sellerImage", seller.get("sellerImage"), "sellerName", seller.get("sellerName"));
        Map<String, Object> top = map("cartTotal", pay, "isDecathlon", true, "isStockAvailable", inStock, "orderId", paid ? orderId : null, "paymentDate", null,
                "paymentFailedReason", "FAILED".equals(status) ? "Payment failed" : null, "paymentStatus", status, "sellerName", seller.get("sellerName"),
                "stockAvailabilityMessage", inStock ? null : "Some items are out of stock", "sellerDetail", sellerDetail);
        Map<String, Object> bottom = map("cartDiscount", v.get("cartDiscount"), "saveAmount", v.get("saveAmount"), "cartLines", lines, "cartTotal", total,
                "cartAmountWithoutVoucher", v.get("cartTotalWithoutVoucher"), "isDecathlon", true, "isStockAvailable", inStock, "paymentStatus", status,
                "discountType", v.get("discountType"), "sellerDetail", sellerDetail, "shippingCost", v.get("shippingCost"), "oldShippingCost", v.get("oldShippingCost"),
                "oldStandardShippingCost", v.get("oldStandardShippingCost"), "isFreeShipping", v.get("isFreeShipping"), "additionalWeightCost", 0.0, "standardShippingCost", v.get("standardShippingCost"));
        return map("cartId", c.id, "allSellerPaymentDone", paid, "pendingSellerPaymentCount", paid ? 0 : 1, "toBePaid", paid ? 0.0 : pay,
                "topCartDetail", list(top), "bottomCartDetail", list(bottom));
    }

    static Map<String, Object> sizeAttr(Map<String, Object> art) {
        return map("attributeName", "Size", "attributeValue", art.get("size"), "attributeIndianValue", art.get("size"), "attributeSAPValue", art.get("size"));
    }

    static Map<String, Object> splitPrice(Map<String, Object> p) {
        int d = discount(p);
        return map("finalPrice", (double) price(p), "slashedPrice", (double) num(p.get("mrp"), 0), "priceLabel", d > 0 ? "Sale" : "", "discountPercentage", d,
                "mrp", (double) num(p.get("mrp"), 0), "showSlash", d > 0, "sticker", null);
    }

    static Object applyCoupon(Req r) {
        Cart c = cart(r.q("cartId"), false);
        if (c == null) return error(404, "cart not found");
        String code = str(r.json().get("couponCode"));
        Map<String, Object> v = voucher(code);
        double total = c.lines.values().stream().filter(l -> l.selected).mapToDouble(l -> price(obj(article(l.itemCode).get("_model"))) * l.qty).sum();
        if (v == null || total < num(v.get("minCart"), 0)) {
            Map<String, Object> out = view(c);
            out.put("status", false);
            out.put("errorDetails", map("errorMessage", v == null ? "Invalid coupon" : "Add items worth Rs. " + num(v.get("minCart"), 0) + " to use this coupon", "errorCode", "COUPON_INVALID", "items", list()));
            return out;
        }
        c.coupon = code;
        return view(c);
    }

    static Object vouchers(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : arr(DATA.get("vouchers"))) {
            Map<String, Object> v = obj(o);
            out.add(map("amount", v.get("flat") == null ? null : str(v.get("flat")), "coupon_code", v.get("code"), "description", v.get("description"), "expire", v.get("expires"),
                    "isfreeshipping", "false", "name", v.get("code"), "percentage", num(v.get("percent"), 0)));
        }
        return map("code", "200", "data", out, "message", null, "success", true);
    }

    // ---- payment ----

    static final Map<String, Map<String, Object>> PAYMENTS = new ConcurrentHashMap<>();

    /** Opens a payment for the cart of the run's customer; the hosted page then settles it. */
    static Object createPayment(Req r) {
        Cart c = latestCart(r);
        if (c == null || c.lines.isEmpty()) return error(400, "cart is empty");
        Map<String, Object> v = view(c);
        String orderId = "OD" + (100000 + SEQ.incrementAndGet());
        int amount = (int) Math.round(((Number) v.get("cartTotal")).doubleValue() + ((Number) v.get("shippingCost")).doubleValue());
        PAYMENTS.put(orderId, map("cartId", c.id, "status", "CREATED", "amount", amount, "method", str(obj(arr(r.jsonAny()).isEmpty() ? null : arr(r.jsonAny()).get(0)).get("method"))));
        return map("orderId", orderId, "status", "CREATED", "amount", amount * 100,
                "razorpay", map("orderId", "rzp_" + orderId, "amount", amount * 100, "notes", map("orderType", "ONLINE", "channel", "ANDROID", "locationType", "WAREHOUSE", "version", "6")),
                "sellerDetails", map("clientId", "Northwind", "sellerName", "Northwind Sports"), "customerId", Account.customerId(r));
    }

    static Cart latestCart(Req r) {
        String id = r.q("cartId");
        if (id == null && r.header("cookie") != null)
            for (String kv : r.header("cookie").split(";\\s*")) if (kv.startsWith("cartId=")) id = kv.substring(7);
        if (id != null && CARTS.containsKey(id)) return CARTS.get(id);
        Cart last = null;
        // The most recently created cart that holds lines.
        for (Cart c : CARTS.values()) if (!c.lines.isEmpty() && (last == null || c.created > last.created)) last = c;
        return last;
    }

    /** Hosted payment page: settles the latest open payment as -Dstandin.payment says (success, failure). */
    static Object paymentPage(Req r) {
        // No payment is taken here. The outcome comes only from the standin.payment system
        // property, which defaults to success; any other value marks the open payment FAILED and
        // sends the page to the error target.
        String outcome = System.getProperty("standin.payment", "success");
        String orderId = null;
        for (Map.Entry<String, Map<String, Object>> e : PAYMENTS.entrySet()) if ("CREATED".equals(e.getValue().get("status"))) orderId = e.getKey();
        if (orderId == null) {
            Cart c = latestCart(r);
            if (c != null && !c.lines.isEmpty()) { orderId = "OD" + (100000 + SEQ.incrementAndGet()); PAYMENTS.put(orderId, map("cartId", c.id, "status", "CREATED", "amount", 0, "method", "UPI")); }
        }
        String target = "/checkout/complete";
        if (orderId == null || !outcome.equals("success")) {
            if (orderId != null) PAYMENTS.get(orderId).put("status", "FAILED");
            target += "?error=" + (orderId == null ? "empty_cart" : "payment_declined");
        } else {
            Map<String, Object> pay = PAYMENTS.get(orderId);
            pay.put("status", "SUCCESS");
            Cart c = CARTS.get(str(pay.get("cartId")));
            if (c != null) { c.settled = SEQ.incrementAndGet(); c.paidSummary = summaryOf(c); }
            Orders.place(orderId, c, Account.customerId(r), str(pay.get("method")));
            target += "?orderId=" + orderId;
        }
        Resp page = html("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + target + "\"></head><body>Payment stand-in: " + outcome + "</body></html>");
        // The app reads the paid order's id from the page's cookie.
        return target.contains("orderId=") ? page.header("Set-Cookie", "orderId=" + orderId + "; Path=/") : page;
    }

    static Object paymentStatus(Req r) {
        Map<String, Object> p = PAYMENTS.get(r.g(1));
        if (p == null) return error(404, "payment not found");
        String st = str(p.get("status"));
        return map("orderId", r.g(1), "status", st, "paymentStatus", st, "success", "SUCCESS".equals(st), "amount", p.get("amount"), "paymentMode", p.get("method"));
    }

    static void routes() {
        String pim = "/dsi_dosa_pim/v1";
        on("GET", null, pim + "/catalog/models/(\\d+)/siblings", r -> {
            Map<String, Object> p = model(r.g(1));
            return p == null ? error(404, "model not found") : siblingsData(p, r.q("store"));
        });
        on("GET", null, pim + "/catalog/articles/ean/(\\w+)/siblings", r -> {
            Map<String, Object> a = article(r.g(1));
            return a == null ? error(404, "article not found") : siblingsData(obj(a.get("_model")), r.q("store"));
        });
        on("GET", null, pim + "/catalog/models/(\\d+)/info", r -> {
            Map<String, Object> p = model(r.g(1));
            if (p == null) return error(404, "model not found");
            Map<String, Object> maker = map("id", 1, "type", "MANUFACTURER", "name", p.get("brand") + " Manufacturing", "street", "Plot 4, Industrial Area", "pincode", "560058",
                    "city", "Bengaluru", "state", "Karnataka", "country", "India", "email", "legal@shop.example", "phone", "+918000000009");
            return map("modelId", num(r.g(1), 0), "manufacturers", list(maker), "importers", list());
        });
        on("GET", null, pim + "/catalog/modelsDsm", r -> {
            List<Object> out = new ArrayList<>();
            for (String m : r.q("models", "").split(",")) { Map<String, Object> p = model(m); if (p != null) out.add(list(productData(p, r.q("store")))); }
            return out;
        });
        on("GET", null, pim + "/categories/category/(\\w+)", r -> {
            Map<String, Object> c = category(r.g(1));
            if (c != null) return categoryNode(c, "0");
            // The catalogue root "2" holds the sports node "1001" (the sports page keeps that child
            // and reads the sports under it); any other unknown id is a node with every category.
            String id = "2".equals(r.g(1)) ? "1001" : r.g(1);
            Map<String, Object> root = map("categoryId", id, "parentId", null, "name", "Sports", "children", new ArrayList<>(), "sorting", null, "filters", list());
            for (Object o : arr(DATA.get("categories"))) arr(root.get("children")).add(categoryNode(obj(o), id));
            if (id.equals(r.g(1))) return root;
            root.put("parentId", "2");
            return map("categoryId", "2", "parentId", null, "name", "Catalogue", "children", list(root), "sorting", null, "filters", list());
        });
        on("GET", null, "/dsi_mystorein/api/v1/catchments", r -> DATA.get("stores"));
        on("GET", null, "/oms_fulfiller/v1/state", r -> {
            List<Object> out = new ArrayList<>();
            for (String pin : r.q("pincodes", "").split(",")) {
                Map<String, Object> p = pincode(pin.trim());
                if (p != null) out.add(map("pincode", num(p.get("pincode"), 0), "mapping", map("state", p.get("state"), "stateId", p.get("stateId"), "city", p.get("city"), "cityId", p.get("cityId"))));
            }
            return out;
        });
        on("POST", null, "/oms_fulfiller/v5/fulfilment_options/product_page", r -> fulfilment(r.json()));
        on("POST", null, "/oms_fulfiller/v3/stock_picture/multi_items", r -> fulfilment(r.json()));
        on("POST", null, "/oms_fulfiller/v3/fulfilment_options/checkout", Shop::checkoutFulfilment);
        on("POST", null, "/oms_fulfiller/v2/collect_options", r -> {
            Map<String, Object> f = fulfilment(r.json());
            List<Object> collect = new ArrayList<>();
            for (Object o : arr(obj(f.get("fulfilmentOptions")).get("collectOptions"))) {
                Map<String, Object> c = obj(o), st = store(c.get("locationId"));
                int qty = arr(r.json().get("items")).stream().mapToInt(i -> { Map<String, Object> a = article(itemId(i)); return a == null ? 0 : stock(a, c.get("locationId")); }).min().orElse(0);
                collect.add(map("location_id", c.get("locationId"), "sap_carrier_id", 9, "name", c.get("locationName"), "time_for_delivery_hours", c.get("timeForDeliveryHours"),
                        "time_for_delivery", c.get("timeForDelivery"), "time_for_delivery_date", c.get("timeForDeliveryDate"), "address", c.get("locationAddress"), "location_phone", c.get("locationContact"),
                        "fulfiller", c.get("fulfiller"), "location_type", "STORE", "orderType", c.get("orderType"), "availableStoreStock", qty, "storeOpeningTime", "10:00:00", "storeClosingTime", "22:00:00",
                        "latitude", st.get("gpsLatitude"), "longitude", st.get("gpsLongitude"), "storeStockAvailable", qty > 0));
            }
            return map("type", "collect", "id", 1, "collect", collect);
        });
        // The stores that take a replacement or exchange for a pincode (FulfillmentOptionsResponse): the
        // pincode's city's stores under their location and their store names, express where every item is in stock.
        on("POST", null, "/oms_fulfiller/v3/fulfilment_options/replacement_exchange", r -> {
            Map<String, Object> b = r.json(), pin = pincode(str(b.get("postalCode")));
            List<Object> express = new ArrayList<>(), standard = new ArrayList<>();
            for (Object s : arr(DATA.get("stores"))) {
                Map<String, Object> st = obj(s);
                if (pin == null || !str(st.get("city")).equals(str(pin.get("city")))) continue;
                boolean all = true;
                for (Object i : arr(b.get("items"))) { Map<String, Object> a = article(itemId(i)); all &= a != null && stock(a, st.get("storeId")) > 0; }
                int hours = all ? 2 : 96;
                String id = str(st.get("storeId")), address = st.get("address_line1") + ", " + st.get("city");
                Map<String, Object> f = map("fulfiller", id, "fulfillerType", "STORE", "orderType", all ? "TAKEAWAY" : "CLICK_AND_COLLECT", "fulfillmentOptionId", "COLLECT-" + id,
                        "timeForDeliveryHours", hours, "timeForDelivery", all ? "Ready in 2 hours" : "Ready in 4 days", "timeForDeliveryDate", when(hours), "timeForDeliveryPreText", "Pick up by",
                        "day", java.time.LocalDate.parse(when(hours)).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH), "startTime", "10:00");
                (all ? express : standard).add(map("locationId", id, "locationName", st.get("name"), "locationAddress", address, "locationContact", st.get("phone"),
                        "storeOpeningTime", "10:00:00", "storeClosingTime", "22:00:00", "fulfillment", list(f), "storeName", st.get("name"), "storeCode", id, "address", address,
                        "storeId", id, "latitude", st.get("gpsLatitude"), "longitude", st.get("gpsLongitude"), "fulfillments", list(f)));
            }
            boolean none = express.isEmpty() && standard.isEmpty();
            return map("status", !none, "errorDetails", none ? map("errorCode", "NO_STORES", "errorMessage", "No stores found for pincode " + str(b.get("postalCode"))) : null,
                    "expireAt", null, "fulfillmentOptions", none ? null : map("expressCollectOptions", express, "standardCollectOptions", standard));
        });
        on("POST", null, "/oms_fulfiller/v3/similar_products", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : arr(r.json().get("items"))) {
                Map<String, Object> a = article(obj(o).get("itemCode"));
                if (a == null) continue;
                Map<String, Object> m = obj(a.get("_model"));
                List<Object> similar = new ArrayList<>();
                // The category's models, the ordered one first: the wrong-size sheet offers the first one's sizes.
                for (Object p : PRODUCTS) if (str(obj(p).get("categoryId")).equals(str(m.get("categoryId"))))
                    similar.add(str(obj(p).get("modelCode")).equals(str(m.get("modelCode"))) ? 0 : similar.size(), productData(obj(p), null));
                out.add(map("itemCode", num(a.get("itemCode"), 0), "similarProducts", similar));
            }
            return out;
        });
        on("POST", null, "/dosa_persoreco/api/v3/floors/?", r -> reco(arr(r.jsonAny())));
        // Trending searches: the catalogue's category names (TrendingSearchResponse: id, eventLabel).
        on("GET", null, "/dosa_persoreco/api/trendingSearches/?", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : arr(DATA.get("categories"))) out.add(map("id", obj(o).get("categoryId"), "eventLabel", obj(o).get("name")));
            return out;
        });

        String cart = "/dsi_dosa_cart/v8/cart";
        on("POST", null, cart, Shop::add);
        on("GET", null, cart, r -> { Cart c = cart(r.q("cartId"), false); return c == null ? error(404, "cart not found") : view(c); });
        on("PUT", null, cart, Shop::update);
        on("PUT", null, cart + "/lines", Shop::update);
        on("PUT", null, cart + "/postal_code", Shop::update);
        on("DELETE", null, cart + "/line/clear", r -> {
            // Removes the lines whose ids the body lists (ModifyCartItemRequest.cartLineIds).
            Cart c = cart(r.q("cartId"), false);
            if (c == null) return error(404, "cart not found");
            List<Object> ids = arr(r.json().get("cartLineIds"));
            c.lines.values().removeIf(l -> ids.contains(l.id));
            return view(c);
        });
        on("GET", null, cart + "/cart_line/count", r -> map("count", count(cart(r.q("cartId"), false))));
        on("GET", null, cart + "/cart_line/(\\w+)", r -> {
            for (Cart c : CARTS.values()) for (Line l : c.lines.values()) if (l.id.equals(r.g(1))) {
                for (Object o : arr(view(c).get("cartLines"))) if (l.id.equals(obj(o).get("cartLineId"))) return o;
            }
            return error(404, "cart line not found");
        });
        on("PUT", null, cart + "/coupon", Shop::applyCoupon);
        on("GET", null, cart + "/payment_summary", Shop::paymentSummary);
        on("PUT", null, cart + "/fulfill_option", r -> {
            Map<String, Object> b = r.json();
            Cart c = r.q("cartId") != null ? cart(r.q("cartId"), false) : latestCart(r);
            if (c == null) return error(404, "cart not found");
            for (Object o : arr(b.get("splitFulfilments"))) {
                // The app sends back the chosen option's id: a store pickup is "COLLECT-" and the store's id.
                String fulfiller = str(obj(o).get("fulfillerId")), storeId = String.valueOf(fulfiller).replaceFirst("^COLLECT-", "");
                boolean atStore = store(storeId) != null;
                c.deliveryType = atStore ? "PICKUP" : "HOME_DELIVERY";
                if (atStore) c.storeId = num(storeId, 0);
                c.collect = atStore && c.lines.values().stream().anyMatch(l -> l.selected && stock(article(l.itemCode), storeId) <= 0);
                c.fulfilmentId = fulfiller;
            }
            return status(204);
        });
        // The addresses chosen at checkout ([{addressType, id}]); the cart then ships to that address.
        on("PUT", null, cart + "/updateaddress", r -> {
            Cart c = r.q("cartId") != null ? cart(r.q("cartId"), false) : latestCart(r);
            if (c == null) return error(404, "cart not found");
            List<Object> addresses = list();
            for (Object o : arr(r.jsonAny())) {
                String type = str(obj(o).get("addressType")), id = str(obj(o).get("id"));
                if (Account.address(id) == null) return error(400, "address not found");
                if ("SHIPPING".equals(type)) c.shippingAddressId = id; else c.billingAddressId = id;
                addresses.add(map("addressType", type, "id", id, "fullAddress", Account.address(id)));
            }
            return map("cartId", c.id, "addresses", addresses);
        });
        on("GET", null, "/dsi_dosa_coupons/v2/couponsList", Shop::vouchers);
        on("POST", null, "/dsi_dosa_payment/api/v6/payments", Shop::createPayment);
        on("GET", null, "/dsi_dosa_payment/api/v3/payments/(\\w+)/status", Shop::paymentStatus);
        on("PATCH", null, "/dsi_dosa_payment/api/v6/payments/(\\w+)/feedback", r -> status(204));
        on("GET", "www\\.shop\\.example", "/checkout/payment", Shop::paymentPage);
        on("GET", "www\\.shop\\.example", "/checkout/complete", r -> html("<html><body>Payment " + (r.q("error") == null ? "complete" : "failed: " + r.q("error")) + "</body></html>"));
    }

    private Shop() {}
}
