// Part of the stand-in for the app's backend (see Server.java): its in-memory state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Server.a;
import static stubs.server.Server.d;
import static stubs.server.Server.i;
import static stubs.server.Server.list;
import static stubs.server.Server.money;
import static stubs.server.Server.o;
import static stubs.server.Server.obj;
import static stubs.server.Server.s;
import static stubs.server.Server.tri;

/** The server's state: the seed catalogue and everything the calls change (users, carts, orders, reviews…). */
final class Db {
    final JsonObject seed;
    final List<JsonObject> cities, users = new ArrayList<>(), orders = new ArrayList<>(), reviews = new ArrayList<>(), ideas = new ArrayList<>();
    final Map<Integer, JsonObject> shops = new LinkedHashMap<>(), products = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), captchas = new HashMap<>();
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, Integer> searches = new HashMap<>();
    /** The usage logs received, as "path body". */
    final List<String> usage = new ArrayList<>();
    final SecureRandom rnd = new SecureRandom();
    private int seq = 20000;

    Db() {
        seed = JsonParser.parseReader(new InputStreamReader(Db.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        cities = list(a(seed, "cities"));
        for (JsonObject c : cities) tri(c, "name", a(c, "name"));
        for (JsonObject r : list(a(seed, "restaurants"))) shops.put(i(r, "id"), buildShop(r));
        for (JsonObject su : list(a(seed, "users"))) {
            JsonObject u = newUser(su);
            users.add(u);
            // a seeded bean balance shows in the history as one gain
            if (i(u, "beans") > 0) a(u, "beans_logs").add(o("beans", s(u, "beans"), "type", "1", "created_at", time(System.currentTimeMillis()), "zh", "新用户奖励", "en", "Welcome bonus"));
            // what a seeded user holds: coupons and delivery cards by the days they have left
            for (JsonObject c : list(a(su, "coupons"))) giveCoupon(u, o("id", i(c, "tpl"), "days", i(c, "days")));
            for (JsonObject c : list(a(su, "cards")))
                a(u, "cards").add(o("id", String.valueOf(next()), "card_id", s(c, "card_id"), "created", System.currentTimeMillis(), "expiry", System.currentTimeMillis() + i(c, "days") * Account.DAY));
        }
        for (JsonObject ad : list(a(seed, "addresses"))) addAddress(user(s(ad, "uid")), ad);
        long now = System.currentTimeMillis();
        for (JsonObject so : list(a(seed, "orders"))) {
            JsonArray items = new JsonArray();
            for (JsonElement it : a(so, "items")) {
                JsonObject line = products.get(it.getAsJsonArray().get(0).getAsInt()).deepCopy();
                line.addProperty("quantity", it.getAsJsonArray().get(1).getAsInt());
                items.add(line);
            }
            JsonObject order = newOrder(user(s(so, "uid")), shops.get(i(so, "restaurant_id")), items, "offline", null);
            order.addProperty("created", now - (long) (d(so, "hours_ago") * 3600_000));
            order.addProperty("status", "6");
            order.addProperty("pay_status", "1");
            order.addProperty("comment_status", so.has("rated") ? "1" : "0");
        }
        for (JsonObject rv : list(a(seed, "reviews"))) {
            JsonObject r = rv.deepCopy();
            r.addProperty("id", next());
            r.addProperty("created", now - (long) (d(rv, "days_ago") * Account.DAY));
            r.add("images", new JsonArray());
            reviews.add(r);
        }
    }

    int next() {
        return ++seq;
    }

    // ---- catalogue ----

    private JsonObject buildShop(JsonObject r) {
        int id = i(r, "id");
        JsonObject shop = r.deepCopy();
        tri(shop, "name", a(r, "name"));
        tri(shop, "official_address", a(r, "address"));
        tri(shop, "description", a(r, "address"));
        tri(shop, "discount_desc", a(r, "discount"), "", "_en", "_de");
        JsonObject cuisine = list(a(seed, "cuisines")).stream().filter(c -> i(c, "id") == i(r, "cuisine")).findFirst().orElse(new JsonObject());
        tri(shop, "cuisines", a(cuisine, "name"));
        shop.addProperty("logo", "/img/" + slug(s(shop, "name_en")) + "_logo.png");
        shop.addProperty("image", "/img/" + slug(s(shop, "name_en")) + ".png");
        if (!shop.has("merchant_type")) shop.addProperty("merchant_type", "restaurant");
        JsonArray cats = new JsonArray();
        int n = 0, c = 0;
        for (JsonObject tc : list(a(obj(seed, "menus"), s(r, "menu")))) {
            JsonObject cat = o("id", id * 10 + ++c, "restaurant_id", id, "drink", s(tc, "drink"), "is_sale", 0, "sort", c,
                    "is_choose", "0", "is_customize", tc.has("tableware") ? "1" : "0", "sale_times", new JsonArray(), "category_child", new JsonArray());
            tri(cat, "name", a(tc, "name"));
            if (tc.has("tableware")) shop.addProperty("tableware_category", id * 10 + c);
            JsonArray prods = new JsonArray();
            for (JsonObject tp : list(a(tc, "products"))) {
                JsonObject p = buildProduct(tp, id * 100 + ++n, id, i(cat, "id"));
                products.put(i(p, "id"), p);
                prods.add(p);
            }
            cat.add("product", prods);
            cats.add(cat);
        }
        shop.add("categories", cats);
        return shop;
    }

    private JsonObject buildProduct(JsonObject tp, int pid, int shopId, int catId) {
        JsonObject p = o("id", pid, "restaurant_id", shopId, "category_id", catId, "price", s(tp, tp.has("promotion_price") ? "promotion_price" : "price"),
                "promotion_on", tp.has("promotion_price") ? "1" : "0", "promotion_price", tp.has("promotion_price") ? s(tp, "price") : "",
                "packing_fee", shopId == Catalog.MARKET || shopId == Catalog.SHOP ? "0.00" : "0.50", "stock", tp.has("stock") ? i(tp, "stock") : 999,
                "is_sell", tp.has("is_sell") ? i(tp, "is_sell") : 1, "is_sale", 0, "special_number", tp.has("promotion_price") ? 2 : 0,
                "quantity", 0, "min_select", 0, "max_select", 0, "sale_times", new JsonArray(), "discount", "", "discount_en", "",
                "is_discount", "0", "label_id", "", "label_sale_status", "1", "marker_sale_status", "1", "published", "1", "is_sell_clear", "0",
                "category_child_id", "", "product_activity_id", "", "image_details", "", "number", "");
        tri(p, "name", a(tp, "name"));
        tri(p, "description", a(tp, "desc"));
        tri(p, "special_value", tp.has("promotion_price") ? JsonParser.parseString("[\"特价限购2份\",\"Offer: max. 2\",\"Angebot: max. 2\"]").getAsJsonArray() : null, "_zh", "_en", "_de");
        String img = "/img/" + slug(s(p, "name_en")) + ".png";
        p.addProperty("image", img);
        p.addProperty("new_image", img);
        p.add("images", Server.arr(List.of(img)));
        JsonArray opts = new JsonArray();
        int k = 0;
        for (JsonElement on : a(tp, "options")) {
            JsonObject to = obj(obj(seed, "options"), on.getAsString());
            int oid = pid * 10 + ++k, v = 0;
            JsonObject opt = o("id", oid, "product_id", pid, "min_select", i(to, "min"), "max_select", i(to, "max"), "quantity", 0);
            tri(opt, "name", a(to, "name"));
            tri(opt, "description", a(to, "name"));
            JsonArray vals = new JsonArray();
            for (JsonElement te : a(to, "values")) {
                JsonArray tv = te.getAsJsonArray();
                JsonObject val = o("id", oid * 10 + ++v, "product_option_type_id", oid, "amount", tv.get(1).getAsString(), "quantity", 0,
                        "checked", "0", "issingle", i(to, "max") == 1);
                tri(val, "name", tv.get(0).getAsJsonArray());
                tri(val, "description", tv.get(0).getAsJsonArray());
                vals.add(val);
            }
            opt.add("value", vals);
            opts.add(opt);
        }
        p.add("product_option", opts);
        return p;
    }

    static String slug(String s) {
        return s.replaceAll("[^A-Za-z0-9]+", "_").replaceAll("^_|_$", "");
    }

    /** What q units cost with a per-unit surcharge: on offer, special_number units at price and the rest at promotion_price (the regular price). */
    static double billed(JsonObject p, int q, double extra) {
        int n = "1".equals(s(p, "promotion_on")) && q > i(p, "special_number") && i(p, "special_number") > 0 ? i(p, "special_number") : q;
        return n * (d(p, "price") + extra) + (q - n) * (d(p, "promotion_price") + extra);
    }

    /** What an offer saves on q units: their regular total less the billed one. */
    static double saved(JsonObject p, int q) {
        return "1".equals(s(p, "promotion_on")) ? d(p, "promotion_price") * q - billed(p, q, 0) : 0;
    }

    JsonObject shop(int id) {
        JsonObject s = shops.get(id);
        if (s == null) throw Server.fail(Server.ERROR, "restaurant " + id + " not found");
        return s;
    }

    JsonObject cityOf(JsonObject shop) {
        return cities.stream().filter(c -> i(c, "id") == i(shop, "city_id")).findFirst().orElse(cities.get(0));
    }

    JsonObject nearestCity(double[] pos) {
        return nearest(pos, cities);
    }

    static JsonObject nearest(double[] pos, List<JsonObject> places) {
        JsonObject best = places.get(0);
        for (JsonObject c : places) if (km(pos, c) < km(pos, best)) best = c;
        return best;
    }

    static double km(double[] p, JsonObject o) {
        double lat = o.has("lat") ? d(o, "lat") : d(o, "latitude"), lng = o.has("lng") ? d(o, "lng") : d(o, "longitude");
        double dLat = Math.toRadians(lat - p[0]), dLng = Math.toRadians(lng - p[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** Opening intervals of today, as [start_time, end_time] objects. */
    static JsonArray hours(JsonObject shop) {
        JsonArray out = new JsonArray();
        for (JsonElement h : a(shop, "hours")) out.add(o("start_time", h.getAsJsonArray().get(0).getAsString(), "end_time", h.getAsJsonArray().get(1).getAsString()));
        return out;
    }

    static boolean isOpen(JsonObject shop) {
        String now = LocalTime.now().toString().substring(0, 5);
        // an end of 23:59 keeps the shop open until midnight
        for (JsonObject h : list(hours(shop))) if (now.compareTo(s(h, "start_time")) >= 0 && (now.compareTo(s(h, "end_time")) < 0 || s(h, "end_time").equals("23:59"))) return true;
        return false;
    }

    /** The next opening interval while closed (later today, else the first one tomorrow). */
    static JsonObject nextOpen(JsonObject shop) {
        if (isOpen(shop)) return null;
        String now = LocalTime.now().toString().substring(0, 5);
        List<JsonObject> hs = list(hours(shop));
        return hs.stream().filter(h -> s(h, "start_time").compareTo(now) > 0).findFirst().orElse(hs.isEmpty() ? null : hs.get(0));
    }

    double rating(int shopId, JsonObject shop) {
        return reviews.stream().filter(r -> i(r, "restaurant_id") == shopId).mapToDouble(r -> d(r, "rating")).average().orElse(d(shop, "rating"));
    }

    /** The fields every restaurant list bean reads, with distance and delivery time from the caller's position. */
    JsonObject card(JsonObject shop, double[] pos) {
        int id = i(shop, "id");
        double km = km(pos, shop);
        String dist = km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km);
        int minutes = 20 + (int) Math.round(km * 4);
        boolean open = isOpen(shop);
        JsonObject c = Server.pick(shop, "name_zh_cn", "name_en", "name_de", "cuisines_zh_cn", "cuisines_en", "cuisines_de", "min_price",
                "delivery_fee", "merchant_type", "logo", "is_self_mention", "longitude", "latitude", "official_address_zh_cn", "official_address_en",
                "official_address_de", "support_invoice", "phone");
        c.addProperty("id", id);
        c.addProperty("longitude", s(shop, "lng"));
        c.addProperty("latitude", s(shop, "lat"));
        c.addProperty("logo_url", s(shop, "logo"));
        for (String k : new String[]{"image_url", "top_image", "list_top_image", "index_top_image", "product_img"}) c.addProperty(k, s(shop, "image"));
        c.addProperty("rating", String.format(java.util.Locale.ROOT, "%.1f", rating(id, shop)));
        c.addProperty("reviews_count", String.valueOf(reviews.stream().filter(r -> i(r, "restaurant_id") == id).count()));
        c.addProperty("delivery_fee_formula", s(shop, "delivery_fee"));
        for (String k : new String[]{"distance", "juli", "new_distance"}) c.addProperty(k, dist);
        for (String k : new String[]{"new_delivery_time", "estimated_arrival_time", "delivery_time", "estimate_time"}) c.addProperty(k, String.valueOf(minutes));
        c.addProperty("prepare_meal_time", "15");
        c.addProperty("opened", open ? 1 : 0);
        c.addProperty("real_opened", open ? "1" : "0");
        c.addProperty("is_artificial_opened", "0");
        c.add("opend_time", hours(shop));
        c.add("next_opend_time", nextOpen(shop));
        JsonArray hs = hours(shop);
        c.addProperty("start_time", s(hs.get(0).getAsJsonObject(), "start_time"));
        c.addProperty("end_time", s(hs.get(hs.size() - 1).getAsJsonObject(), "end_time"));
        tri(c, "tag_name", a(shop, "discount"));
        c.addProperty("is_distance", km <= 15 ? 0 : 1);
        for (String k : new String[]{"branch_zh_cn", "branch_en", "branch_de", "title_zh_cn", "title_en", "img_version_cache"}) c.addProperty(k, "");
        c.addProperty("weight_type", "0");
        c.addProperty("is_new_store", s(shop, "is_new_store").isEmpty() ? "0" : s(shop, "is_new_store"));
        c.addProperty("is_purchasing", "0");
        c.addProperty("is_promotion", s(shop, "discount_desc").isEmpty() ? 0 : 1);
        c.addProperty("search_type", 1);
        c.addProperty("is_history", 0);
        c.add("list", new JsonArray());
        c.add("product", new JsonArray());
        return c;
    }

    /** Menu categories of a shop, with every product as a fresh copy. */
    JsonArray menu(JsonObject shop) {
        return a(shop, "categories").deepCopy();
    }

    JsonObject product(int id) {
        JsonObject p = products.get(id);
        if (p == null) throw Server.fail(Server.ERROR, "product " + id + " not found");
        return p;
    }

    // ---- users ----

    private JsonObject newUser(JsonObject src) {
        JsonObject u = src.deepCopy();
        if (!u.has("uid")) u.addProperty("uid", String.valueOf(next()));
        for (String k : new String[]{"addresses", "cart", "favorites", "invoices", "invoice_requests", "coupons", "cards", "search_logs", "beans_logs", "exchanges", "votes", "cards_pending"})
            u.add(k, new JsonArray());
        u.add("open_ids", new JsonObject());
        for (String k : new String[]{"nickname", "mobile", "email", "password", "head_portrait", "birthday_year", "birthday_date", "invite_code"})
            if (!u.has(k)) u.addProperty(k, "");
        if (!u.has("country_code")) u.addProperty("country_code", "00358");
        if (!u.has("balance")) u.addProperty("balance", "0.00");
        if (!u.has("beans")) u.addProperty("beans", 0);
        if (!u.has("gender")) u.addProperty("gender", 0);
        return u;
    }

    /** A new account; a coupon marked for new users is given right away. */
    JsonObject register(String mobile, String countryCode, String email, String password) {
        JsonObject u = newUser(o("mobile", digits(mobile), "country_code", countryCode.isEmpty() ? "00358" : countryCode, "email", email, "password", password));
        u.addProperty("nickname", mobile.isEmpty() ? email.replaceAll("@.*", "") : "User" + digits(mobile).substring(Math.max(0, digits(mobile).length() - 4)));
        users.add(u);
        for (JsonObject c : list(a(seed, "coupons"))) if (c.has("new_user")) giveCoupon(u, c);
        return u;
    }

    JsonObject user(String uid) {
        return users.stream().filter(u -> s(u, "uid").equals(uid)).findFirst().orElse(null);
    }

    /** The account with this phone number (any prefix of zeros or country code) or e-mail, or null. */
    JsonObject findUser(String account) {
        String acc = account.trim();
        if (acc.isEmpty()) return null;
        if (acc.contains("@")) return users.stream().filter(u -> s(u, "email").equalsIgnoreCase(acc)).findFirst().orElse(null);
        String n = digits(acc);
        return users.stream().filter(u -> !s(u, "mobile").isEmpty() && (n.equals(s(u, "mobile")) || n.endsWith(s(u, "mobile")))).findFirst().orElse(null);
    }

    static String digits(String phone) {
        return phone.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    /** Issues a token for the user: the LoginData the app stores. */
    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "uid"));
        return o("uid", s(u, "uid"), "token", token, "mobile", s(u, "mobile"), "email", s(u, "email"), "is_code", 0, "is_code_remark", "");
    }

    /** Makes a random code for an account and "sends" it: the SMS / e-mail gateway stand-in prints it. */
    void sendCode(String account, String countryCode) {
        String code = String.valueOf(100000 + rnd.nextInt(900000));
        String key = account.contains("@") ? account.toLowerCase() : digits(account);
        codes.put(key, code);
        Server.lastCode = code;
        if (account.contains("@")) System.out.println("[email] " + account + " code " + code);
        else System.out.println("[sms] +" + countryCode.replaceFirst("^0+", "") + key + " code " + code);
    }

    /** Checks (and uses up) the last code sent to the account. */
    boolean checkCode(String account, String code) {
        String key = account.contains("@") ? account.toLowerCase() : digits(account);
        if (code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    JsonObject addAddress(JsonObject u, JsonObject src) {
        JsonObject ad = Server.pick(src, "name", "phone", "country_code", "standby_country_code", "alias", "area", "address", "city_id",
                "latitude", "longitude", "image");
        ad.addProperty("id", next());
        a(u, "addresses").add(ad);
        return ad;
    }

    /** A user address in the UserAddressData shape. */
    JsonObject addressView(JsonObject ad) {
        JsonObject v = ad.deepCopy();
        JsonObject city = cities.stream().filter(c -> s(c, "id").equals(s(ad, "city_id"))).findFirst().orElse(null);
        if (city == null) city = nearestCity(new double[]{d(ad, "latitude"), d(ad, "longitude")});
        v.addProperty("city_id", s(city, "id"));
        v.addProperty("city_name_zh_cn", s(city, "name_zh_cn"));
        v.addProperty("city_name_en", s(city, "name_en"));
        v.addProperty("is_valid", "1");
        v.addProperty("code", 0);
        v.addProperty("image_ulr", s(ad, "image"));
        for (String k : new String[]{"standby_country_code", "alias", "country_code"}) if (!v.has(k)) v.addProperty(k, "");
        return v;
    }

    JsonObject address(JsonObject u, int id) {
        return list(a(u, "addresses")).stream().filter(x -> i(x, "id") == id).findFirst().orElse(null);
    }

    JsonObject giveCoupon(JsonObject u, JsonObject tpl) {
        JsonObject c = o("id", next(), "tpl", i(tpl, "id"), "status", 0, "expired_time",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + (long) i(tpl, "days") * Account.DAY)));
        a(u, "coupons").add(c);
        return c;
    }

    // ---- orders ----

    /** Creates an order of the given lines (product snapshots with quantity and chosen options); it starts unpaid. */
    JsonObject newOrder(JsonObject u, JsonObject shop, JsonArray items, String payMethod, JsonObject address) {
        double goods = 0, packing = 0;
        for (JsonObject it : list(items)) {
            goods += Orders.lineTotal(it);
            packing += d(it, "packing_fee") * i(it, "quantity");
        }
        int id = next();
        JsonObject order = o("id", id, "number", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id, "uid", s(u, "uid"),
                "restaurant_id", i(shop, "id"), "items", items, "status", "0", "pay_status", "0", "pay_method", payMethod,
                "created", System.currentTimeMillis(), "goods", money(goods), "packing_fee", money(packing), "delivery_fee", s(shop, "delivery_fee"),
                "discount", "0.00", "voucher", "0.00", "card_discount", "0.00", "comment_status", "0", "invoice_status", "0", "address", address,
                "special_instructions", "", "reserved_time", "", "is_self_mention", "0", "reminded", 0L, "deleted", false);
        orders.add(order);
        return order;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
