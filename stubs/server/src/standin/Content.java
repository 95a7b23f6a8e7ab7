package standin;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.*;

/**
 * Stand-in for the Contentful Content Delivery API (cdn.contentful.com) as the CDA SDK 10.5.19
 * asks it: /spaces/{space}/environments/{env}/locales, .../content_types and .../entries with
 * content_type, fields.* and sys.id filters, skip and limit. Entries come from the files in
 * ../../data/content (each file: {"entries": [{id, type, fields}, ...]}); in field values "@entry:ID" is a
 * link to another entry and "@image:NAME" a link to a placeholder image asset.
 */
final class Content {
    static final List<Map<String, Object>> ENTRIES = new ArrayList<>();

    static {
        File[] files = new File(DIR, "data/content").listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File f : files) for (Object e : arr(data("content/" + f.getName(), new TypeToken<Map<String, Object>>() {}).get("entries"))) ENTRIES.add(obj(e));
        }
    }

    /**
     * The files' entries and, made from the catalogue, a "modelCardPim" for each model of a product
     * with promotions: its product data (the PIM's answer for its models) and the product's
     * promotions, each naming the models it covers.
     */
    static List<Map<String, Object>> all() {
        List<Map<String, Object>> out = new ArrayList<>(ENTRIES);
        // The return/exchange thank-you's carousel: the app setting "exchange_thank_you", a JSON list of the requests' product images.
        List<Object> asked = Orders.requestImages();
        if (!asked.isEmpty()) out.add(map("id", "set-exchange_thank_you", "type", "appSettings", "fields", map("key", "exchange_thank_you", "value", GSON.toJson(asked))));
        for (Object o : Shop.PRODUCTS) {
            Map<String, Object> p = obj(o);
            if (p.get("promotions") == null) continue;
            List<Object> promotions = new ArrayList<>();
            for (Object x : arr(p.get("promotions"))) {
                Map<String, Object> promo = new LinkedHashMap<>(obj(x));
                List<Object> codes = new ArrayList<>();
                for (Map<String, Object> m : Shop.siblings(p)) codes.add(map("modelCode", str(m.get("modelCode")), "productQuantity", str(promo.get("productQuantity"))));
                promo.put("modelCode", codes);
                promotions.add(promo);
            }
            for (Map<String, Object> m : Shop.siblings(p))
                out.add(map("id", "pim-" + str(m.get("modelCode")), "type", "modelCardPim", "fields",
                        map("modelcode", str(m.get("modelCode")), "pimResponse", Shop.siblingsData(m, null), "promotion", promotions)));
        }
        return out;
    }

    static Map<String, Object> link(String type, String id) { return map("sys", map("type", "Link", "linkType", type, "id", id)); }

    static Object resolve(Object v, Map<String, Object> assets, List<String> linked) {
        if (v instanceof String s && s.startsWith("@entry:")) { linked.add(s.substring(7)); return link("Entry", s.substring(7)); }
        if (v instanceof String s && s.startsWith("@image:")) {
            String id = "img-" + s.substring(7);
            assets.put(id, map("sys", sys(id, "Asset", null), "fields", map("title", s.substring(7), "description", "",
                    "file", map("url", "//images.example/c/" + s.substring(7) + ".png", "fileName", s.substring(7) + ".png", "contentType", "image/png",
                            "details", map("size", 100, "image", map("width", 64, "height", 64))))));
            return link("Asset", id);
        }
        if (v instanceof List<?> l) { List<Object> out = new ArrayList<>(); for (Object o : l) out.add(resolve(o, assets, linked)); return out; }
        return v;
    }

    static Map<String, Object> sys(String id, String type, String contentType) {
        Map<String, Object> s = map("space", link("Space", "standin"), "id", id, "type", type, "createdAt", "2024-01-01T00:00:00.000Z", "updatedAt", "2024-01-01T00:00:00.000Z",
                "environment", link("Environment", "master"), "revision", 1, "locale", "en-US");
        if (contentType != null) s.put("contentType", link("ContentType", contentType));
        return s;
    }

    static Map<String, Object> entry(Map<String, Object> e, Map<String, Object> assets, List<String> linked) {
        Map<String, Object> fields = new LinkedHashMap<>();
        obj(e.get("fields")).forEach((k, v) -> fields.put(k, resolve(v, assets, linked)));
        return map("sys", sys(str(e.get("id")), "Entry", str(e.get("type"))), "fields", fields);
    }

    static boolean matches(Map<String, Object> e, Map<String, String> q) {
        for (Map.Entry<String, String> c : q.entrySet()) {
            String k = c.getKey(), want = c.getValue();
            Object have;
            // A fields.* filter is applied here even without a content_type filter, which
            // Contentful rejects as an invalid query.
            if (k.equals("content_type")) have = e.get("type");
            else if (k.startsWith("sys.id")) have = e.get("id");
            else if (k.startsWith("fields.")) have = obj(e.get("fields")).get(k.substring(7).replaceFirst("\\[.*", "").replaceFirst("\\..*", ""));
            else continue;
            // Only the [in], [ne], [exists] and [match] operators are told apart. Any other
            // suffix, such as [nin], [all] or [lt], falls through to the plain equality test
            // below. [match] is a case-insensitive substring test, where Contentful runs a
            // full-text search.
            if (k.endsWith("[in]")) { if (!List.of(want.split(",")).contains(str(have))) return false; }
            else if (k.endsWith("[ne]")) { if (want.equals(str(have))) return false; }
            else if (k.endsWith("[exists]")) { if ((have != null) != want.equals("true")) return false; }
            else if (k.endsWith("[match]")) { if (have == null || !str(have).toLowerCase().contains(want.toLowerCase())) return false; }
            else if (!want.equals(str(have)) && !(have instanceof List<?> l && l.stream().anyMatch(x -> want.equals(str(x))))) return false;
        }
        return true;
    }

    static Map<String, Object> array(List<?> items, int total, int skip, int limit, Map<String, Object> includes) {
        Map<String, Object> a = map("sys", map("type", "Array"), "total", total, "skip", skip, "limit", limit, "items", items);
        if (includes != null) a.put("includes", includes);
        return a;
    }

    static Object entries(Req r) {
        List<Map<String, Object>> hit = new ArrayList<>();
        List<Map<String, Object>> all = all();
        for (Map<String, Object> e : all) if (matches(e, r.query)) hit.add(e);
        // The limit is used as given, with no upper bound, whereas Contentful refuses a limit
        // above 1000.
        int skip = num(r.q("skip"), 0), limit = num(r.q("limit"), 100);
        Map<String, Object> assets = new LinkedHashMap<>();
        List<String> linked = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> e : hit.subList(Math.min(skip, hit.size()), Math.min(skip + limit, hit.size()))) items.add(entry(e, assets, linked));
        Map<String, Object> included = new LinkedHashMap<>();
        // The include parameter is ignored: links are followed on through included entries for the
        // first 500 recorded links, whereas Contentful includes linked items only to the requested
        // depth (default 1, at most 10).
        for (int i = 0; i < linked.size() && i < 500; i++) {
            String id = linked.get(i);
            if (included.containsKey(id)) continue;
            for (Map<String, Object> e : all) if (id.equals(e.get("id"))) included.put(id, entry(e, assets, linked));
        }
        return array(items, hit.size(), skip, limit, map("Entry", new ArrayList<>(included.values()), "Asset", new ArrayList<>(assets.values())));
    }

    static Object contentTypes(Req r) {
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        for (Map<String, Object> e : all()) {
            Map<String, Object> t = types.computeIfAbsent(str(e.get("type")), k -> map("sys", sys(k, "ContentType", null), "name", k, "description", "", "displayField", null, "fields", new ArrayList<>()));
            List<Object> fields = arr(t.get("fields"));
            obj(e.get("fields")).forEach((k, v) -> {
                if (fields.stream().anyMatch(f -> k.equals(obj(f).get("id")))) return;
                Map<String, Object> f = map("id", k, "name", k, "localized", false, "required", false, "disabled", false, "omitted", false);
                if (v instanceof String s && s.startsWith("@")) { f.put("type", "Link"); f.put("linkType", s.startsWith("@image:") ? "Asset" : "Entry"); }
                else if (v instanceof List<?> l && !l.isEmpty() && l.get(0) instanceof String s && s.startsWith("@")) { f.put("type", "Array"); f.put("items", map("type", "Link", "linkType", s.startsWith("@image:") ? "Asset" : "Entry")); }
                else if (v instanceof List<?> l && (l.isEmpty() || l.get(0) instanceof String)) { f.put("type", "Array"); f.put("items", map("type", "Symbol")); }
                else f.put("type", v instanceof Boolean ? "Boolean" : v instanceof Number ? "Number" : v instanceof String ? "Text" : "Object");
                fields.add(f);
            });
        }
        List<Object> items = new ArrayList<>(types.values());
        // Content types are always answered whole, with skip 0 and limit 1000, and any skip or
        // limit in the query is ignored, unlike Contentful, which pages them.
        return array(items, items.size(), 0, 1000, null);
    }

    static void routes() {
        String env = "/spaces/([^/]*)(?:/environments/([^/]+))?";
        on("GET", null, env + "/locales", r -> array(list(map("sys", map("id", "en", "type", "Locale", "version", 1), "code", "en-US", "name", "English (United States)",
                "default", true, "fallbackCode", null, "contentManagementApi", true, "contentDeliveryApi", true, "optional", false)), 1, 0, 1000, null));
        on("GET", null, env + "/content_types", Content::contentTypes);
        on("GET", null, env + "/entries", Content::entries);
    }

    private Content() {}
}
