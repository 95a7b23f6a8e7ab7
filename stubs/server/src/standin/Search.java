package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.Backend.*;

/**
 * Stand-in for Algolia search (the *-dsn.algolia.net and *.algolianet.com hosts): text query,
 * facets, filters, facetFilters, numericFilters, sort
 * by index name (…_price_asc, …_price_desc, …_rating, …_popular) and paging over the catalogue.
 */
final class Search {
    /** A product as an Algolia record of the app's indexes. */
    static Map<String, Object> record(Map<String, Object> p) {
        Map<String, Object> cat = Shop.category(p.get("categoryId"));
        List<Object> sizes = new ArrayList<>(), codes = new ArrayList<>();
        for (Object a : arr(p.get("articles"))) { sizes.add(obj(a).get("size")); codes.add(obj(a).get("itemCode")); }
        int d = Shop.discount(p);
        return map("objectID", str(p.get("modelCode")), "model_id", str(p.get("modelCode")), "reference", str(p.get("modelCode")), "name_en", p.get("name"),
                "manufacturer_en", p.get("brand"), "category_en", cat == null ? null : cat.get("name"), "sport_pratice_en", p.get("sport"), "gender_id_en", p.get("gender"),
                "category_id", list(str(p.get("categoryId"))),
                "color", p.get("color"), "size", sizes, "item_codes", codes, "price", Shop.price(p), "price_nodiscount", num(p.get("mrp"), 0), "slashedPrice", num(p.get("mrp"), 0),
                "discountPercentage", d, "showSlash", d > 0, "priceLabel", d > 0 ? "Sale" : "", "rating", p.get("rating"), "ratingRoundOff", Math.round(((Number) p.get("rating")).doubleValue()),
                "review_count", num(p.get("reviewCount"), 0), "is_deca", 1, "image_link_home_en", Shop.image(p), "link_en", "https://www.shop.example/p/" + p.get("modelCode"),
                "stickertype", null, "stickerImage", null, "life_cycle", 1, "variations", map("modelArr", list()), "popularity", 100 - num(str(p.get("modelCode")).substring(5), 0));
    }

    static boolean term(Map<String, Object> rec, String t) {
        t = t.trim().replaceAll("^\\(|\\)$", "").trim();
        boolean not = t.startsWith("NOT ");
        if (not) t = t.substring(4).trim();
        boolean ok;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([\\w.]+)\\s*(>=|<=|!=|=|>|<)\\s*(-?[\\d.]+)").matcher(t);
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("([\\w.]+):\\s*(-?[\\d.]+)\\s+TO\\s+(-?[\\d.]+)").matcher(t);
        if (range.matches()) {
            double v = ((Number) rec.getOrDefault(range.group(1), 0)).doubleValue();
            ok = v >= Double.parseDouble(range.group(2)) && v <= Double.parseDouble(range.group(3));
        } else if (m.matches()) {
            Object o = rec.get(m.group(1));
            double v = o instanceof Number n ? n.doubleValue() : 0, w = Double.parseDouble(m.group(3));
            ok = switch (m.group(2)) { case ">=" -> v >= w; case "<=" -> v <= w; case ">" -> v > w; case "<" -> v < w; case "!=" -> v != w; default -> v == w; };
        } else {
            int i = t.indexOf(':');
            // A term with no colon that matches neither the range nor the comparison form counts
            // as true and so is ignored, whereas Algolia rejects a malformed filter string with an
            // error.
            if (i < 0) return true;
            if (t.startsWith("-")) { not = !not; t = t.substring(1); i--; }
            String k = t.substring(0, i), want = t.substring(i + 1).replaceAll("^\"|\"$", "");
            Object have = rec.get(k);
            ok = have instanceof List<?> l ? l.stream().anyMatch(x -> want.equalsIgnoreCase(str(x))) : want.equalsIgnoreCase(str(have));
        }
        return ok != not;
    }

    static boolean filters(Map<String, Object> rec, String f) {
        if (f == null || f.isBlank()) return true;
        for (String and : f.split("\\s+AND\\s+")) {
            boolean any = false;
            for (String or : and.split("\\s+OR\\s+")) any |= term(rec, or);
            if (!any) return false;
        }
        return true;
    }

    static boolean facetFilters(Map<String, Object> rec, String json) {
        if (json == null || json.isBlank()) return true;
        Object f = json.trim().startsWith("[") ? GSON.fromJson(json, Object.class) : List.of(json.split(","));
        for (Object group : arr(f)) {
            if (group instanceof List<?> ors) { if (ors.stream().noneMatch(t -> term(rec, str(t)))) return false; }
            else if (!term(rec, str(group))) return false;
        }
        return true;
    }

    /**
     * The suggestion index's records: the searches the catalogue answers (its categories, sports
     * and product names), each with the number of products it finds as its popularity.
     */
    static List<Map<String, Object>> suggestions() {
        Map<String, Integer> found = new TreeMap<>();
        for (Object o : Shop.PRODUCTS) {
            Map<String, Object> rec = record(obj(o));
            for (Object t : List.of(rec.get("category_en"), rec.get("sport_pratice_en"), rec.get("name_en")))
                if (t != null) found.merge(str(t).toLowerCase(), 1, Integer::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        found.forEach((t, n) -> out.add(map("objectID", "s-" + t.replaceAll("[^a-z0-9]+", "-"), "suggestion_txt", t, "popularity", n)));
        return out;
    }

    static Map<String, Object> query(String index, Map<String, String> p) {
        String text = p.getOrDefault("query", "").toLowerCase().trim();
        List<Map<String, Object>> hits = new ArrayList<>();
        if (index.endsWith("_suggestion")) {
            for (Map<String, Object> rec : suggestions()) {
                boolean ok = true;
                for (String w : text.split("\\s+")) if (!w.isEmpty() && !str(rec.get("suggestion_txt")).contains(w)) ok = false;
                if (ok) hits.add(rec);
            }
        }
        // The category indexes search the category ids (exactly), the product indexes the text.
        boolean byCategory = index.contains("_category");
        for (Object o : index.endsWith("_suggestion") ? List.of() : Shop.PRODUCTS) {
            Map<String, Object> rec = record(obj(o));
            String hay = (rec.get("name_en") + " " + rec.get("manufacturer_en") + " " + rec.get("category_en") + " " + rec.get("sport_pratice_en") + " " + rec.get("gender_id_en") + " " + rec.get("color") + (byCategory ? "" : " " + rec.get("model_id"))).toLowerCase();
            boolean textOk = true;
            // Each query word is matched as a plain substring, with one trailing "s" dropped, and
            // with no typo tolerance or relevance ranking as Algolia applies.
            for (String w : text.split("\\s+"))
                if (!w.isEmpty() && !(byCategory && w.matches("\\d+") ? arr(rec.get("category_id")).contains(w) : hay.contains(w.replaceAll("s$", "")))) textOk = false;
            if (!textOk || !filters(rec, p.get("filters")) || !facetFilters(rec, p.get("facetFilters"))) continue;
            String nf = p.get("numericFilters");
            if (nf != null && !nf.isBlank()) {
                boolean ok = true;
                for (Object t : nf.trim().startsWith("[") ? arr(GSON.fromJson(nf, Object.class)) : List.<Object>of((Object[]) nf.split(","))) ok &= t instanceof List<?> l ? l.stream().anyMatch(x -> term(rec, str(x))) : term(rec, str(t));
                if (!ok) continue;
            }
            hits.add(rec);
        }
        // Order comes only from the suffix of the index name, while Algolia takes it from each
        // index's ranking settings; any other index is ordered by the record's popularity value.
        Comparator<Map<String, Object>> sort = index.endsWith("_price_asc") ? Comparator.comparingInt(h -> num(h.get("price"), 0))
                : index.endsWith("_price_desc") ? Comparator.<Map<String, Object>>comparingInt(h -> num(h.get("price"), 0)).reversed()
                : index.endsWith("_rating") ? Comparator.<Map<String, Object>>comparingDouble(h -> ((Number) h.get("rating")).doubleValue()).reversed()
                : Comparator.<Map<String, Object>>comparingInt(h -> num(h.get("popularity"), 0)).reversed();
        hits.sort(sort);
        Map<String, Object> facets = new LinkedHashMap<>();
        String fp = p.getOrDefault("facets", "");
        List<String> wanted = new ArrayList<>();
        for (Object f : fp.trim().startsWith("[") ? arr(GSON.fromJson(fp, Object.class)) : List.<Object>of((Object[]) fp.split(","))) if (!str(f).isBlank()) wanted.add(str(f));
        if (wanted.contains("*")) wanted = List.of("category_en", "sport_pratice_en", "manufacturer_en", "gender_id_en", "color", "size", "price");
        for (String f : wanted) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, Object> h : hits) {
                Object v = h.get(f);
                for (Object x : v instanceof List<?> l ? l : List.of(v == null ? "" : v)) if (!str(x).isEmpty()) counts.merge(str(x), 1, Integer::sum);
            }
            facets.put(f, counts);
        }
        int per = num(p.get("hitsPerPage"), 20), page = num(p.get("page"), 0);
        List<Object> out = new ArrayList<>();
        for (int i = page * per; i < Math.min(hits.size(), (page + 1) * per); i++) out.add(hits.get(i));
        Map<String, Object> stats = new LinkedHashMap<>();
        // Stats are given for price alone, whether or not price is among the requested facets,
        // unlike Algolia, which gives facets_stats for the numeric facets asked for.
        if (!hits.isEmpty()) stats.put("price", map("min", hits.stream().mapToInt(h -> num(h.get("price"), 0)).min().getAsInt(), "max", hits.stream().mapToInt(h -> num(h.get("price"), 0)).max().getAsInt()));
        // processingTimeMS, exhaustiveNbHits and the empty params are fixed values, and a random
        // queryID is sent with every answer, whereas Algolia returns a queryID only when
        // clickAnalytics is enabled.
        return map("hits", out, "nbHits", hits.size(), "page", page, "nbPages", (hits.size() + per - 1) / per, "hitsPerPage", per, "processingTimeMS", 1,
                "exhaustiveNbHits", true, "query", p.getOrDefault("query", ""), "params", "", "index", index, "facets", facets, "facets_stats", stats,
                "queryID", Long.toHexString(Double.doubleToLongBits(Math.random())));
    }

    static Map<String, String> params(Req r) {
        Map<String, String> p = new LinkedHashMap<>(r.query);
        Map<String, Object> b = r.json();
        if (b.get("params") != null) p.putAll(parseQuery(str(b.get("params"))));
        b.forEach((k, v) -> { if (!k.equals("params") && !k.equals("requests")) p.put(k, v instanceof String s ? s : GSON.toJson(v)); });
        return p;
    }

    static void routes() {
        String algolia = ".*\\.algolia(net)?\\.(net|com)";
        on("POST", algolia, "/1/indexes/([^/]+)/query", r -> query(java.net.URLDecoder.decode(r.g(1), java.nio.charset.StandardCharsets.UTF_8), params(r)));
        // multiple queries: one result per request, in the order asked
        on("POST", algolia, "/1/indexes/\\*/queries", r -> {
            List<Object> results = new ArrayList<>();
            for (Object q : arr(r.json().get("requests"))) results.add(query(str(obj(q).get("indexName")), parseQuery(str(obj(q).get("params")))));
            return map("results", results);
        });
    }

    private Search() {}
}
