/*
 * Serves the purchase history, tracking, cancellation, return, exchange, refund-mode and feedback
 * routes from orders held only in the ORDERS map in memory. Every order, return and payout is lost
 * when the process stops, unlike a shop's order service. Each customer's list is filled, on its
 * first read, with delivered orders built from the catalog data.
 */
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Backend.*;

/**
 * Stand-in for the shop's order APIs: purchase history, tracking, cancellation, returns, exchanges
 * and refund modes, over orders placed through the stand-in payment page (Shop) and kept in memory.
 * Each customer starts with the delivered orders of data/catalog.json ("deliveredOrders") so that returns, exchanges and feedback can be tried.
 */
final class Orders {
    static final class OLine {
        String id, itemCode;
        int qty, returned, cancelled;
        double price, mrp;
        final List<Map<String, Object>> returns = new ArrayList<>();
    }

    static final class Order {
        String id, customerId, created, status, method, storeId;
        double shipping, voucher;
        Map<String, Object> feedback;
        /** For an order that an exchange or replacement created: the return it stands for on the old line (the app reads such an order as a replacement order). */
        Map<String, Object> exchange;
        Map<String, Object> address;
        final List<OLine> lines = new ArrayList<>();
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    static final Map<String, String> PAYOUTS = new ConcurrentHashMap<>();

    static void event(Order o, String status, String title) {
        o.status = status;
        // A step is dated by its event: placed on the order's day, shipped the day after, delivered on its delivery date (as view gives it); any other step today.
        LocalDate placed = LocalDate.parse(o.created), on = switch (status) { case "CONFIRMED" -> placed; case "SHIPPED" -> placed.plusDays(1); case "DELIVERED" -> placed.plusDays(3); default -> LocalDate.now(); };
        o.history.add(map("statusDescription", title, "updatedBy", "stand-in", "statusPriority", o.history.size() + 1, "statusTitle", title,
                "trackingHistory", list(), "showTrackingHistory", false, "updatedAt", stamp(on.toString()), "status", status, "newOrderId", null));
    }

    /** Turns a paid cart into an order: lines, stock taken, cart emptied. */
    static Order place(String id, Shop.Cart c, String customer, String method) {
        Order o = new Order();
        o.id = id;
        o.customerId = customer;
        o.created = LocalDate.now().toString();
        o.method = method == null ? "UPI" : method;
        if (c != null) {
            Map<String, Object> v = Shop.view(c);
            o.shipping = ((Number) v.get("shippingCost")).doubleValue();
            o.voucher = ((Number) v.get("cartDiscount")).doubleValue();
            o.address = Account.defaultAddress();
            o.storeId = "PICKUP".equals(c.deliveryType) && c.storeId != null ? str(c.storeId) : null;
            for (Shop.Line l : new ArrayList<>(c.lines.values())) {
                Map<String, Object> art = Shop.article(l.itemCode), p = obj(art.get("_model"));
                int qty = Math.min(l.qty, Shop.avail(c, art));
                if (!l.selected || qty == 0) continue;
                OLine ol = new OLine();
                ol.id = id + "-L" + (o.lines.size() + 1);
                ol.itemCode = l.itemCode;
                ol.qty = qty;
                ol.price = Shop.price(p);
                ol.mrp = num(p.get("mrp"), 0);
                o.lines.add(ol);
                Map<String, Object> stock = obj(art.get("stock"));
                stock.put(Shop.source(c), Math.max(0, num(stock.get(Shop.source(c)), 0) - qty));
                c.lines.remove(l.itemCode);
            }
            c.coupon = null;
        }
        // A placed order stays CONFIRMED, because nothing here ships or delivers it. Only the
        // delivered orders that of() seeds can therefore be returned, exchanged or given feedback.
        event(o, "CONFIRMED", "Order confirmed");
        ORDERS.put(id, o);
        return o;
    }

    static final java.util.Set<String> SEEDED = ConcurrentHashMap.newKeySet();

    static List<Order> of(String customer) {
        if (SEEDED.add(customer)) for (Object seed : arr(Shop.DATA.get("deliveredOrders"))) {
            Order o = new Order();
            o.id = "OD" + (100000 + Shop.SEQ.incrementAndGet());
            o.customerId = customer;
            o.created = LocalDate.now().minusDays(num(obj(seed).get("daysAgo"), 0)).toString();
            o.method = str(obj(seed).get("method"));
            for (Object item : arr(obj(seed).get("items"))) {
                OLine l = new OLine();
                Map<String, Object> p = obj(Shop.article(str(item)).get("_model"));
                l.id = o.id + "-L" + (o.lines.size() + 1);
                l.itemCode = str(item);
                l.qty = 1;
                l.price = Shop.price(p);
                l.mrp = num(p.get("mrp"), 0);
                o.lines.add(l);
            }
            event(o, "CONFIRMED", "Order confirmed");
            event(o, "SHIPPED", "Shipped");
            event(o, "DELIVERED", "Delivered");
            ORDERS.put(o.id, o);
        }
        List<Order> out = new ArrayList<>();
        for (Order o : ORDERS.values()) if (customer.equals(o.customerId)) out.add(o);
        out.sort(java.util.Comparator.comparing((Order a) -> a.created).thenComparing(a -> a.id).reversed());
        return out;
    }

    /** The order of an order number, order-part id (the order number's digits, which the app reads as a number) or orderId-1. */
    static Order order(String id) {
        if (id == null) return null;
        Order o = ORDERS.get(id.replaceFirst("-\\d+$", ""));
        return o != null ? o : ORDERS.get("OD" + id);
    }

    static OLine line(Order o, Object itemOrLine) {
        for (OLine l : o.lines) if (l.itemCode.equals(str(itemOrLine)) || l.id.equals(str(itemOrLine))) return l;
        return null;
    }

    static Map<String, Object> address(Map<String, Object> a) {
        if (a == null) return map("givenName", "Test", "familyName", "User", "addressLine1", "1 MG Road", "addressLine2", "", "city", "Bengaluru", "state", "Karnataka", "postalCode", 560001, "email", "test.user@shop.example", "phone", "9999999999");
        return map("givenName", a.get("first_name"), "familyName", a.get("last_name"), "addressLine1", a.get("address_line_1"), "addressLine2", a.get("address_line_2"),
                "city", a.get("city"), "state", a.get("territory"), "postalCode", num(a.get("pincode"), 0), "email", null, "phone", a.get("mobile"));
    }

    static List<Object> reasons() {
        return list(map("code", 1, "label", "Size too small", "type", "SIZE"), map("code", 2, "label", "Size too large", "type", "SIZE"),
                map("code", 3, "label", "Product damaged", "type", "QUALITY"), map("code", 4, "label", "Not as described", "type", "OTHER"));
    }

    /** What the customer paid for the order. */
    /** An order date as the app reads its timestamps (yyyy-MM-dd'T'HH:mm:ss.SSSZ). */
    static String stamp(String date) {
        // Every timestamp is the given day at a fixed 10:00 UTC, not the time the event happened.
        return date + "T10:00:00.000+0000";
    }

    static double total(Order o) {
        return o.lines.stream().mapToDouble(l -> l.price * l.qty).sum() - o.voucher + o.shipping;
    }

    /** An order as the purchase history answers it (PhOrderNew). */
    static Map<String, Object> view(Order o) {
        boolean delivered = "DELIVERED".equals(o.status), cancelled = "CANCELLED".equals(o.status);
        List<Object> lines = new ArrayList<>();
        int qty = 0;
        for (OLine l : o.lines) {
            Map<String, Object> art = Shop.article(l.itemCode), p = obj(art.get("_model"));
            // The app lists a line by the quantity still on it (returnableQuantity); whether it can be returned now is "returnable".
            int open = l.qty - l.returned, returnable = delivered ? open : 0;
            qty += l.qty;
            List<Object> rets = new ArrayList<>(l.returns);
            Map<String, Object> elig = map("status", returnable > 0, "reasonsList", reasons());
            lines.add(map("itemCode", l.itemCode, "quantity", l.qty, "returnableQuantity", open, "sellingPrice", l.price, "itemCost", l.price * l.qty, "discount", (l.mrp - l.price) * l.qty,
                    "returnable", returnable > 0, "isReplacementOrder", o.exchange != null, "replacementStatus", o.exchange == null ? null : o.exchange.get("replacementStatus"), "eligibleForReplacement", returnable > 0,
                    "productInformation", map("modelId", str(p.get("modelCode")), "itemName", p.get("name"), "size", art.get("size"), "itemImageUrl", Shop.image(p), "mrp", l.mrp,
                            "additionalShippingFee", 0.0, "additionalWeight", 0.0, "weight", p.get("weight"), "skuArticleId", l.itemCode),
                    "mrp", l.mrp, "returns", rets, "nopCategory", "SET_A", "returnBean", map("returnEligibility", elig, "replaceEligibility", elig), "brand", p.get("brand"), "orderLineId", l.id));
        }
        Map<String, Object> store = o.storeId == null ? null : Shop.store(o.storeId);
        String title = switch (o.status) { case "DELIVERED" -> "Delivered"; case "CANCELLED" -> "Cancelled"; case "SHIPPED" -> "Shipped"; default -> "Order confirmed"; };
        Map<String, Object> part = map("orderPartId", o.id.substring(2), "orderType", store == null ? "WH_HOME_DELIVERY" : "CLICK_AND_COLLECT", "locationId", store == null ? "WH-BLR" : o.storeId,
                "pickupLocationName", store == null ? null : store.get("name"), "pickupLocationId", o.storeId, "pickupLocationAddress", store == null ? null : store.get("address_line1"),
                "shippingCharge", o.shipping, "shippingAddress", address(o.address), "orderLineBean", lines, "invoiceUrl", "https://api.shop.example/india_oms/order/api/v2/invoice/" + o.id + "-1",
                "showStatusTimeLine", true, "currentStatus", map("status", o.status, "statusTitle", title, "statusDescription", title, "eligibleForCancel", !delivered && !cancelled,
                        "isCancelled", cancelled, "isDelivered", delivered, "isPodCancel", "COD".equals(o.method)),
                "edd", stamp(LocalDate.parse(o.created).plusDays(3).toString()), "parentContainerId", null, "fulfillerName", "Northwind Sports", "deliveredDate", delivered ? stamp(LocalDate.parse(o.created).plusDays(3).toString()) : null,
                "deliveryFeedbackLink", null, "deliveryFeedback", o.feedback != null);
        return map("orderId", o.id, "createdAt", stamp(o.created), "isDecathlon", true, "shippingId", o.id, "channelId", "ANDROID", "totalQuantity", qty, "billingAddress", address(o.address),
                "paymentDetails", map("paymentStatus", "PAID", "total", total(o), "discountAmount", o.lines.stream().mapToDouble(l -> (l.mrp - l.price) * l.qty).sum(), "voucherAmount", o.voucher,
                        "discountType", o.voucher > 0 ? "VOUCHER" : null, "totalShipping", o.shipping, "paymentBreakup", list(map("paymentId", "pay_" + o.id, "paymentMethod", o.method, "amount", total(o)))),
                "orderPart", list(part), "sellerInfo", Shop.seller(), "deliveryPromiseDateTo", stamp(LocalDate.parse(o.created).plusDays(3).toString()));
    }

    static Object history(Req r) {
        Map<String, Object> b = r.json();
        List<Order> all = of(Account.customerId(r));
        int index = num(b.get("index"), 0), size = num(b.get("size"), 10);
        List<Object> page = new ArrayList<>();
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) page.add(view(all.get(i)));
        return map("orders", page, "firstOrderedDate", all.isEmpty() ? null : stamp(all.get(all.size() - 1).created));
    }

    static Object track(Req r) {
        Order o = order(r.g(1));
        if (o == null) return error(404, "order not found");
        return map("deliveredDate", "DELIVERED".equals(o.status) ? stamp(LocalDate.parse(o.created).plusDays(3).toString()) : null, "orderStatusHistory", o.history,
                "edd", stamp(LocalDate.parse(o.created).plusDays(3).toString()), "replaceOrderAvailable", "false", "replaceOrder", null);
    }

    static Object cancel(Req r) {
        Map<String, Object> b = r.json();
        Order o = order(str(b.get("orderPartId")));
        if (o == null) return error(404, "order not found");
        if (!"CONFIRMED".equals(o.status)) return map("approvedCancel", false, "acceptedCancel", false, "message", "This order can no longer be cancelled");
        for (OLine l : o.lines) {
            l.cancelled = l.qty;
            Map<String, Object> stock = obj(Shop.article(l.itemCode).get("stock"));
            String k = o.storeId != null ? o.storeId : "online";
            stock.put(k, num(stock.get(k), 0) + l.qty);
        }
        refund(o, str(b.get("refundMode")), total(o));
        event(o, "CANCELLED", "Cancelled: " + b.get("reason"));
        return map("approvedCancel", true, "acceptedCancel", true, "message", "Your order has been cancelled");
    }

    /**
     * Only a WALLET refund moves money here, by crediting the customer's account. Any other mode
     * (ORIGINAL, BANK, UPI) is accepted but does nothing, where a real refund would pay the
     * customer back by that mode.
     */
    static void refund(Order o, String mode, double amount) {
        if ("WALLET".equalsIgnoreCase(mode)) Account.credit(o.customerId, amount, "Refund for " + o.id, null);
    }

    static Object refundModes(Req r) {
        Order o = order(r.g(1));
        if (o == null) return error(404, "order not found");
        Map<String, Object> b = r.json();
        double amount = 0;
        for (Object i : arr(b.get("items"))) {
            OLine l = line(o, str(obj(i).get("itemId")));
            if (l != null) amount += l.price * num(obj(i).get("quantity"), 1);
        }
        if (arr(b.get("items")).isEmpty()) amount = total(o);
        List<Object> modes = new ArrayList<>();
        List<Object> breakup = list(map("label", "Item value", "amount", amount));
        if ("COD".equals(o.method)) {
            modes.add(mode("BANK", "Refund to your Bank account", "Refund to your bank account in 5-7 days", breakup));
            modes.add(mode("UPI", "Refund to your UPI", "Refund to your UPI id in 2-3 days", breakup));
        } else modes.add(mode("ORIGINAL", "Original payment method", "Refund to " + o.method + " in 5-7 days", breakup));
        modes.add(mode("WALLET", "Wallet", "Instant refund to your wallet", breakup));
        return map("refundModes", modes);
    }

    static Map<String, Object> mode(String m, String title, String sub, List<Object> breakup) {
        return map("description", sub, "mode", m, "notes", null, "subTitle", sub, "title", title, "errorMessage", null, "alertMessage", null,
                "breakUpAmountList", breakup, "configuration", map("enabled", true, "message", null));
    }

    static Object placeReturn(Req r) {
        Order o = order(r.g(1));
        if (o == null) return error(404, "order not found");
        if (!"DELIVERED".equals(o.status)) return error(400, "only delivered orders can be returned");
        Map<String, Object> b = r.json();
        String id = str(100000 + Shop.SEQ.incrementAndGet());
        List<Object> items = new ArrayList<>(arr(b.get("lines")));
        // The app sends each item twice, as a line and as its billed item: the billed items count only without lines.
        if (items.isEmpty()) for (Object bi : arr(b.get("billedItems"))) items.add(map("itemCode", obj(bi).get("artID"), "quantity", obj(bi).get("quantityToReturn"), "reason", obj(bi).get("returnReason")));
        double amount = 0;
        for (Object i : items) {
            OLine l = line(o, str(obj(i).get("itemCode")));
            int q = num(obj(i).get("quantity"), 1);
            if (l == null || q > l.qty - l.returned) return error(400, "quantity not returnable");
            l.returned += q;
            amount += l.price * q;
            l.returns.add(map("returnId", Long.parseLong(id), "status", "RETURN_CREATED", "statusTitle", "Return requested", "statusDescription", "Pickup will be scheduled",
                    "returnType", str(b.get("returnMode")), "returnQuantity", q, "reason", str(obj(i).get("reason")), "refundAmount", l.price * q, "refundMode", str(b.get("refundMode")),
                    "returnAddress", null, "refundDesc", null, "statusUpdatedDate", stamp(LocalDate.now().toString()), "isCancelExchange", false, "newPartId", null, "replacementStatus", null, "returns", list()));
        }
        refund(o, str(b.get("refundMode")), amount);
        return map("returnId", id, "message", "Return created");
    }

    /** A return's history: the app names it by the return id (return details pass returnId); an order number lists all of its returns. */
    static Object returnHistory(Req r) {
        Order byOrder = order(r.g(1));
        List<Object> out = new ArrayList<>();
        for (Order o : ORDERS.values()) for (OLine l : o.lines) for (Map<String, Object> ret : l.returns)
            if (o == byOrder || r.g(1).equals(str(ret.get("returnId")))) out.add(map("returnStatus", ret.get("statusTitle"), "statusUpdatedDate", ret.get("statusUpdatedDate"), "status", ret.get("status"),
                    "statusInfo", list(map("info", "Return " + ret.get("returnId") + " for " + ret.get("returnQuantity") + " item(s)", "courierPartner", "Courier", "awbNumber", "AWB" + ret.get("returnId"),
                            "wheresMyRefundFlag", "false", "knowMoreFlag", "false", "refundMode", ret.get("refundMode"), "id", str(ret.get("returnId")), "subStatus", null, "arn", null))));
        if (byOrder == null && out.isEmpty()) return error(404, "return not found");
        return map("statusHistoryAvailable", !out.isEmpty(), "returnHistoryResponses", out);
    }

    /**
     * The products of the latest return, exchange and replacement requests (newest first, at most four, as the thank-you
     * carousel turns four pages), each as the app's "exchange_thank_you" setting lists its images: the returned line's
     * product (imgUrlReturn) and the product that comes back for it (imgUrl for a replacement, imgUrlExchange for an exchange).
     */
    static List<Object> requestImages() {
        List<Object[]> asked = new ArrayList<>();
        for (Order o : ORDERS.values()) for (OLine l : o.lines) for (Map<String, Object> ret : new ArrayList<>(l.returns)) asked.add(new Object[]{ret, l});
        asked.sort(java.util.Comparator.comparingLong((Object[] a) -> Long.parseLong(str(((Map<?, ?>) a[0]).get("returnId")))).reversed());
        List<Object> out = new ArrayList<>();
        for (Object[] a : asked.subList(0, Math.min(4, asked.size()))) {
            Map<String, Object> ret = obj(a[0]);
            String back = Shop.image(obj(Shop.article(((OLine) a[1]).itemCode).get("_model"))), comes = back;
            Order n = order(str(ret.get("newPartId")));
            if (n != null && !n.lines.isEmpty()) comes = Shop.image(obj(Shop.article(n.lines.get(0).itemCode).get("_model")));
            out.add(map("imgUrl", comes, "imgUrlReturn", back, "imgUrlExchange", comes));
        }
        return out;
    }

    /** Whether each wanted item ("itemId", or "itemCode" as the exchange stock check names it) is in stock online for the pincode (exchange and replacement checks). */
    static String unavailable(List<Object> items, String pin) {
        if (pin != null && Shop.deliveryHours(pin) == null) return "Pincode " + pin + " is not serviceable";
        for (Object i : items) {
            Map<String, Object> it = obj(i);
            Object code = it.getOrDefault("itemId", it.get("itemCode"));
            Map<String, Object> art = Shop.article(code);
            if (art == null || Shop.stock(art, null) < num(it.getOrDefault("quantity", it.getOrDefault("itemQty", 1)), 1)) return "Item " + str(code) + " is out of stock";
        }
        return null;
    }

    /** A new order for replacement items, already paid by the original order; the old line is taken back. */
    static Order replace(Order old, OLine oldLine, List<Object> items, String type, String reason) {
        Order o = new Order();
        o.id = "OD" + (100000 + Shop.SEQ.incrementAndGet());
        o.customerId = old.customerId;
        o.created = LocalDate.now().toString();
        o.method = old.method;
        o.address = old.address;
        int qty = 0;
        for (Object i : items) {
            Map<String, Object> it = obj(i), art = Shop.article(it.get("itemId"));
            OLine l = new OLine();
            l.id = o.id + "-L" + (o.lines.size() + 1);
            l.itemCode = str(art.get("itemCode"));
            l.qty = num(it.getOrDefault("quantity", it.getOrDefault("itemQty", 1)), 1);
            l.mrp = num(obj(art.get("_model")).get("mrp"), 0);
            l.price = oldLine != null ? oldLine.price : Shop.price(obj(art.get("_model")));
            o.lines.add(l);
            qty += l.qty;
            Map<String, Object> stock = obj(art.get("stock"));
            stock.put("online", num(stock.get("online"), 0) - l.qty);
        }
        event(o, "CONFIRMED", type.equals("EXCHANGE") ? "Exchange order confirmed" : "Replacement order confirmed");
        ORDERS.put(o.id, o);
        if (oldLine != null) {
            int back = Math.max(1, Math.min(qty, oldLine.qty - oldLine.returned));
            oldLine.returned += back;
            oldLine.returns.add(o.exchange = map("returnId", (long) Shop.SEQ.incrementAndGet(), "status", "REPLACEMENT_CREATED", "statusTitle", type.equals("EXCHANGE") ? "Exchange requested" : "Replacement requested",
                    "statusDescription", "New order " + o.id, "returnType", type + "_RETURN", "returnQuantity", back, "reason", reason, "refundAmount", 0.0, "refundMode", null, "returnAddress", null,
                    "refundDesc", null, "statusUpdatedDate", stamp(LocalDate.now().toString()), "isCancelExchange", false, "newPartId", o.id + "-1", "replacementStatus", type + "_INITIATED", "returns", list()));
        }
        return o;
    }

    static void routes() {
        on("POST", null, "/dsi_dosa_purchasehistory/api/v6/purchase/all_orders", Account.member(Orders::history));
        on("GET", null, "/dsi_dosa_purchasehistory/api/v5/purchases/tracking/([\\w-]+)/is\\w+/\\w+", Orders::track);
        on("GET", null, "/dsi_dosa_purchasehistory/api/v5/purchases/([\\w-]+)/is\\w+/\\w+", Account.member(r -> {
            Order o = order(r.g(1));
            return o == null ? error(404, "order not found") : view(o);
        }));
        on("GET", null, "/india_oms/order/replacement/api/v1/orderPart/([\\w-]+)/tracking", Orders::track);
        on("GET", null, "/india_oms/order/api/v2/cancellation/reasons/([\\w-]+)", r -> list(
                map("id", 1, "reason", "Ordered by mistake", "customScreen", "", "replacementReason", false),
                map("id", 2, "reason", "Wrong size ordered", "customScreen", "size_color_change", "replacementReason", true),
                map("id", 3, "reason", "Delivery is too late", "customScreen", "", "replacementReason", false)));
        on("PUT", null, "/india_oms/order/api/v3/order_cancel", Orders::cancel);
        on("POST", null, "/india_oms/return/api/v2/refund_modes/([\\w-]+)", Orders::refundModes);
        // Only checks that a vpa, or an account number and an IFSC, is present, not that the
        // account exists. The payout id is stored against the order part, but nothing is paid out.
        on("POST", null, "/india_oms/return/api/v1/fund_accounts/([\\w-]+)", r -> {
            Map<String, Object> b = r.json();
            // The app names the UPI refund BACK_TO_UPI and sends the id RSA-encrypted (only the backend holds the key): a UPI account needs a vpa.
            boolean ok = "BACK_TO_UPI".equals(str(b.get("refundMode"))) ? str(b.get("vpa")) != null && !str(b.get("vpa")).isEmpty() : b.get("accountNumber") != null && b.get("ifsc") != null;
            if (!ok) return error(400, "account details are not valid");
            String id = "payout_" + Shop.SEQ.incrementAndGet();
            PAYOUTS.put(id, r.g(1));
            return map("payoutId", id);
        });
        on("GET", null, "/ami-return/v2/viewReturnProduct/([\\w-]+)", r -> {
            Order o = order(r.g(1));
            OLine l = o == null ? null : line(o, r.q("itemCode"));
            List<Object> reasons = new ArrayList<>();
            for (Object x : reasons()) reasons.add(map("code", str(obj(x).get("code")), "label", obj(x).get("label")));
            return map("replaceReasons", reasons.subList(0, 2), "returnModes", list(map("code", "PICKUP", "label", "Pickup from my address"), map("code", "DROP_AT_STORE", "label", "Drop at store")),
                    "returnReasons", reasons, "returnableQuantity", l == null || !"DELIVERED".equals(o.status) ? 0 : l.qty - l.returned);
        });
        on("POST", null, "/india_oms/return/api/v2/return/([\\w-]+)", Orders::placeReturn);
        on("POST", null, "/ami-return/v2/amiReturn/([\\w-]+)", Orders::placeReturn);
        on("GET", null, "/(?:india_oms/return/api|ami-return)/v1/([\\w-]+)/returnHistroy", Orders::returnHistory);
        on("GET", null, "/india_oms/order/replacement/api/v2/reasons/itemCode/(\\w+)/reasonsType/\\w+", r -> list(
                map("reasonId", 1, "reasonDescription", "Size issue", "nopCategoryType", "APPAREL", "natureOfReason", "SIZE", "descriptionRequired", false,
                        "subReasons", list(map("subReasonId", 11, "subReasonsDescription", "Too small", "commentsEnabled", false, "imageUploadEnabled", false, "replacementEnabled", true, "exchangeEnabled", true, "refundEnabled", true),
                                map("subReasonId", 12, "subReasonsDescription", "Too large", "commentsEnabled", false, "imageUploadEnabled", false, "replacementEnabled", true, "exchangeEnabled", true, "refundEnabled", true))),
                map("reasonId", 2, "reasonDescription", "Quality issue", "nopCategoryType", "APPAREL", "natureOfReason", "QUALITY", "descriptionRequired", true,
                        "subReasons", list(map("subReasonId", 21, "subReasonsDescription", "Damaged", "commentsEnabled", true, "imageUploadEnabled", true, "replacementEnabled", true, "exchangeEnabled", false, "refundEnabled", true)))));
        on("GET", null, "/india_oms/order/replacement/api/v2/replacement_exchange/enabled/orderPart/([\\w-]+)/orderLine/([\\w-]+)", r -> {
            Order o = order(r.g(1));
            OLine l = o == null ? null : line(o, r.g(2));
            boolean ok = o != null && "DELIVERED".equals(o.status) && (l == null || l.returned < l.qty);
            return map("isReplacementExchangeEnabled", ok, "message", ok ? null : "Exchange is not available for this item");
        });
        on("PUT", null, "/india_oms/order/replacement/api/v[12]/([\\w-]+)/order_cancel", r -> {
            Order o = order(r.g(1));
            if (o == null) return error(404, "order not found");
            // Cancelled from the replacement order itself or from the old order's line: the return is cancelled, and so is the order it created; the old line is given back as it was.
            List<Map<String, Object>> rets = new ArrayList<>();
            if (o.exchange != null) rets.add(o.exchange);
            for (OLine l : o.lines) rets.addAll(l.returns);
            for (Map<String, Object> ret : rets) if (Boolean.FALSE.equals(ret.get("isCancelExchange"))) {
                ret.put("isCancelExchange", true);
                ret.put("status", "CANCELLED");
                ret.put("replacementStatus", str(ret.get("replacementStatus")).replace("_INITIATED", "_CANCELLED"));
                for (Order n : ORDERS.values()) if (n.exchange == ret) event(n, "CANCELLED", "Exchange cancelled");
                for (Order n : ORDERS.values()) for (OLine l : n.lines) if (l.returns.remove(ret)) l.returned -= num(ret.get("returnQuantity"), 0);
            }
            return map("status", true, "message", "Exchange cancelled");
        });
        on("POST", null, "/india_oms/order/replacement/api/v2/exchange_serviceability", r -> {
            Map<String, Object> b = r.json();
            List<Object> items = new ArrayList<>(arr(b.get("items")));
            if (b.get("itemId") != null) items.add(b);
            String why = unavailable(items, str(b.get("postalCode")));
            return map("status", why == null, "message", why == null ? "Available for exchange" : why);
        });
        on("POST", null, "/india_oms/order/cancel/replacement/api/v1/cancel_replacement_serviceability", r -> {
            Map<String, Object> b = r.json();
            Order o = order(str(b.get("orderPartId")));
            String why = o == null ? "Order not found" : unavailable(arr(b.get("items")), str(b.get("postalCode")));
            Integer hours = Shop.deliveryHours(str(b.get("postalCode")));
            return map("status", why == null, "message", why, "estimatedDelivery", why == null && hours != null ? LocalDate.parse(Shop.when(hours)).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) : null, "shippingFeeExceedingOrginal", false);
        });
        on("POST", null, "/india_oms/order/cancel/replacement/api/v1/create", r -> {
            Map<String, Object> b = r.json();
            Order old = order(str(b.get("parentPartId")));
            if (old == null || !"CONFIRMED".equals(old.status)) return map("message", "This order can no longer be changed", "cancelReplacementStatus", false, "errorDetails", "NOT_CANCELLABLE", "newOrderId", null);
            String why = unavailable(arr(b.get("items")), str(b.get("postalCode")));
            if (why != null) return map("message", why, "cancelReplacementStatus", false, "errorDetails", "NOT_SERVICEABLE", "newOrderId", null);
            for (OLine l : old.lines) l.cancelled = l.qty;
            event(old, "CANCELLED", "Cancelled for a new size");
            Order o = replace(old, null, arr(b.get("items")), "REPLACEMENT", "Wrong size");
            return map("message", "Your new order is placed", "cancelReplacementStatus", true, "errorDetails", null, "newOrderId", o.id);
        });
        on("POST", null, "/india_oms/order/replacement/api/v1", r -> {
            Map<String, Object> b = r.json(), req = obj(b.get("returnReplacementRequest")), info = obj(b.get("oldOrderInformation"));
            List<Object> back = arr(req.get("returnItemReplacement")), out = arr(req.get("exchangeItemDetails"));
            Map<String, Object> first = back.isEmpty() ? map() : obj(back.get(0));
            Order old = order(str(info.getOrDefault("orderPartId", info.getOrDefault("orderId", first.get("orderLineId")))));
            if (old == null) for (Order o : ORDERS.values()) if (line(o, str(first.get("orderLineId"))) != null) old = o;
            if (old == null || !"DELIVERED".equals(old.status)) return error(400, "only delivered orders can be exchanged");
            OLine oldLine = line(old, str(first.getOrDefault("orderLineId", first.get("oldItemId"))));
            if (oldLine == null) oldLine = line(old, str(first.get("oldItemId")));
            String type = str(b.getOrDefault("replacementOrExchange", "REPLACEMENT")).toUpperCase();
            List<Object> items = out.isEmpty() ? back : out;
            String why = unavailable(items, null);
            if (why != null) return map("status", false, "message", why);
            Order o = replace(old, oldLine, items, type.contains("EXCHANGE") ? "EXCHANGE" : "REPLACEMENT", str(req.get("reason")));
            return map("status", true, "message", "Request placed", "orderId", o.id, "newOrderId", o.id, "returnId", str(oldLine == null ? null : oldLine.returns.get(oldLine.returns.size() - 1).get("returnId")));
        });
        // What a delivered line can be swapped for: the same item again while it is in stock, another size or model, or a refund.
        on("POST", null, "/india_oms/order/replacement/api/v2/replacement_serviceability", r -> {
            Map<String, Object> b = r.json();
            Order o = order(str(b.get("orderPartId")));
            boolean delivered = o != null && "DELIVERED".equals(o.status);
            List<Object> same = new ArrayList<>();
            for (Object i : arr(b.get("items"))) same.add(map("itemId", obj(i).get("itemCode"), "quantity", obj(i).get("quantity")));
            return map("replacementEnabled", delivered && unavailable(same, null) == null, "exchangeEnabled", delivered, "refundEnabled", delivered, "availableServiceableOptions", null);
        });
        // The summary of a return or exchange before it is confirmed: where the item is picked up and the new one delivered, and when.
        on("POST", null, "/india_oms/order/replacement/api/v1/summary", r -> {
            Map<String, Object> b = r.json();
            Order o = order(str(b.get("orderPartId")));
            if (o == null) return error(404, "order not found");
            Integer hours = Shop.deliveryHours(str(b.get("deliveryLocation")));
            return map("shippingAddress", address(o.address), "homeDeliveryResponse", null, "returnCarrierId", 1,
                    "estimatedPickup", LocalDate.now().plusDays(2) + "T10:00:00", "estimatedDelivery", hours == null ? null : LocalDate.now().plusDays(2 + hours / 24) + "T10:00:00");
        });
        on("POST", null, "/india_oms/tms/api/v1/return/serviceability", r -> {
            Map<String, Object> b = r.json(), opt = obj(b.get("return_options")), f = obj(opt.get("fulfiller"));
            String pin = str(f.getOrDefault("postalCode", opt.get("source_postalcode")));
            boolean ok = Shop.deliveryHours(pin) != null;
            List<Object> parts = new ArrayList<>();
            for (Object i : arr(f.get("items"))) {
                Map<String, Object> art = Shop.article(obj(i).get("item_id"));
                if (art != null) parts.add(map("itemId", art.get("itemCode"), "qty", num(obj(i).get("quantity"), 1), "itemName", obj(art.get("_model")).get("name"), "itemImage", Shop.image(obj(art.get("_model"))), "itemSize", art.get("size"), "unitPrice", (double) Shop.price(obj(art.get("_model")))));
            }
            return map("success", ok, "reason", ok ? null : "Pickup is not available at " + pin, "return_services", ok ? map("order_part", parts, "source_postalcode", num(pin, 0), "location", "WH-BLR",
                    "service", list(map("carrier_id", 1, "sap_carrier_id", 1, "delivery_partner", "Courier", "service_type", "REVERSE_PICKUP"))) : null);
        });
        // A delivered part's feedback (rating, topic, comment), once: the order then shows it as given.
        on("POST", null, "/india_oms/order/api/v2/delivery_feedback", r -> {
            Map<String, Object> b = r.json();
            Order o = order(str(b.get("orderPartId")));
            if (o == null || !"DELIVERED".equals(o.status)) return error(400, "order part is not delivered");
            if (o.feedback != null) return error(409, "Feedback for this order was already given");
            o.feedback = b;
            return status(204);
        });
        on("GET", null, "/india_oms/order/api/v2/invoice/([\\w-]+)", r -> {
            Resp resp = new Resp();
            resp.type = "application/pdf";
            // The invoice is a fixed minimal PDF holding only the requested id, not a bill of the
            // order's lines and totals.
            resp.bytes = ("%PDF-1.1\n% stand-in invoice " + r.g(1) + "\n%%EOF\n").getBytes();
            return resp;
        });
    }

    private Orders() {}
}
