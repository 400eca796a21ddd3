// Part of the stand-in for the app's backend (see Server.java): catalogue endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static java.time.temporal.ChronoUnit.DAYS;
import static stubs.server.Server.a;
import static stubs.server.Server.arr;
import static stubs.server.Server.d;
import static stubs.server.Server.i;
import static stubs.server.Server.list;
import static stubs.server.Server.money;
import static stubs.server.Server.o;
import static stubs.server.Server.page;
import static stubs.server.Server.pick;
import static stubs.server.Server.s;
import static stubs.server.Server.tri;

/** Cities, restaurant lists and pages, menus, search, banners, the market, drinks and e-commerce shops. */
final class Catalog {
    static final int MARKET = 1516, DRINKS = 1600, SHOP = 1700, PAGE = 5;

    static void register(Server sv) {
        sv.on("/v1/index/getCityList", r -> arr(r.db.cities.stream().map(Catalog::city).collect(Collectors.toList())));
        sv.on("/v1/address/getCity", r -> arr(r.db.cities.stream().map(Catalog::city).collect(Collectors.toList())));
        sv.on("/v1/address/getDefaultCity", r -> city(r.db.nearestCity(r.pos())));
        sv.on("/v1/index/getCityType", r -> o("is_e_commerce", s(r.db.nearestCity(r.pos()), "is_e_commerce")));
        sv.on("/v1/user/getCityInfo", r -> o("location", s(r.db.nearestCity(r.pos()), "name_en")));
        sv.on("/v1/index/saveCountryInfo", r -> {
            JsonObject u = r.userOrNull();
            if (u != null && !r.s("country").isEmpty()) u.addProperty("country", r.s("country"));
            return null;
        });
        sv.on("/v1/user/reverseGeography", r -> {
            double[] p = r.pos();
            JsonObject near = r.db.shops.values().stream().min(Comparator.comparingDouble(x -> Db.km(p, x))).get();
            String where = Db.km(p, near) < 1 ? s(near, r.zh() ? "official_address_zh_cn" : "official_address_en") : s(r.db.nearestCity(p), r.zh() ? "name_zh_cn" : "name_en");
            return o("latitude", p[0], "longitude", p[1], "formatted_address", where);
        });
        sv.on("/v1/user/autoComplete", r -> {
            JsonArray tips = new JsonArray();
            for (JsonObject x : places(r, r.s("keyword").isEmpty() ? r.s("keywords") : r.s("keyword")))
                tips.add(o("name", s(x, "name"), "address", s(x, "address"), "district", s(x, "city"), "latitude", s(x, "latitude"), "longitude", s(x, "longitude")));
            return o("tips", tips);
        });
        sv.on("/v1/user/getAddress", r -> new JsonObject());
        sv.on("/v1/address/mapPoi", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(a(r.db.seed, "cuisines")))
                out.add(o("id", s(c, "id"), "first_class", a(c, "name").get(r.zh() ? 0 : 1).getAsString(), "second_class", "", "third_class", "", "new_type", "1", "check", "0"));
            return out;
        });

        sv.on("/v1/index/getShopList", r -> {
            // the search screen's sort "1" is its Recommended, the home's "8"
            if ("1".equals(r.s("sort"))) r.q.addProperty("sort", "8");
            return shopList(r);
        });
        sv.on("/v1/index/newui_getShopList", Catalog::shopList);
        sv.on("/v1/coupon/get_Coupon_restaurants", r -> {
            List<Integer> ids = ids(r.s("restaurant_ids"));
            return o("time", System.currentTimeMillis(), "page", 1, "is_close", "", "storeList",
                    arr(regular(r).stream().filter(x -> ids.isEmpty() || ids.contains(i(x, "id"))).map(x -> r.db.card(x, r.pos())).collect(Collectors.toList())));
        });
        sv.on("/v1/coupon/get_Coupon_Mulrestaurants", r -> {
            List<Integer> ids = ids(r.s("restaurant"));
            return arr(regular(r).stream().filter(x -> ids.isEmpty() || ids.contains(i(x, "id"))).map(x -> r.db.card(x, r.pos())).collect(Collectors.toList()));
        });
        sv.on("/v1/index/getBrowseFragmentData", Catalog::browse);
        sv.on("/v1/index/newui_getBrowseFragmentData", Catalog::browse);
        sv.on("/v1/index/getEverShopList", Catalog::everBought);
        sv.on("/v1/index/newui_getEverShopList", Catalog::everBought);
        sv.on("/v1/index/banner", r -> {
            JsonArray large = new JsonArray(), small = new JsonArray();
            for (JsonObject b : list(a(r.db.seed, "banners"))) {
                large.add(bannerImage(b, o("banner_type", s(b, "banner_type"), "banner_id", s(b, "b_id"), "b_id", s(b, "b_id"), "restaurant_id", "")));
                small.add(o("id", s(b, "b_id"), "cbanner_image", "/img/" + Db.slug(a(b, "title").get(1).getAsString()) + ".png"));
            }
            JsonArray notices = notices(r);
            return o("large_banner", large, "small_banner", small, "notice", o("clanguage", s(notices.get(0).getAsJsonObject(), "clanguage")), "notices", notices);
        });
        sv.on("/v1/index/getBanner", Catalog::homeBanner);
        sv.on("/v1/restaurant/getNotice", Catalog::homeBanner);
        sv.on("/v1/index/getHotCuisine", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(a(r.db.seed, "cuisines"))) {
                JsonObject h = o("id", s(c, "id"), "cuisine_id", s(c, "id"), "city_type", "1", "weight", s(c, "id"), "status", "1", "aBoolean", false);
                tri(h, "name", a(c, "name"));
                tri(h, "img", arr(List.of("/img/" + Db.slug(a(c, "name").get(1).getAsString()) + ".png", "/img/" + Db.slug(a(c, "name").get(1).getAsString()) + ".png", "")), "_zh_cn", "_en", "_dn");
                out.add(h);
            }
            return out;
        });
        sv.on("/v1/index/getWeather", r -> {
            String city = s(r.db.nearestCity(r.pos()), "name_en");
            return arr(List.of(o("id", "1", "weather", "sunny", "weather_name_zh_cn", "晴", "weather_en", "Sunny", "weather_show_zh_cn", "晴 18°", "weather_show_en",
                    city + " 18°", "temperature", "18", "status", "1", "parent_weather", "0", "background_image", "/img/Sunny.png", "header_image", "/img/Sunny.png",
                    "small_background_image", "/img/Sunny.png")));
        });
        sv.on("/v1/index/getAD", Catalog::ad);
        sv.on("/v1/ad/get-ad-v3", Catalog::ad);
        sv.on("/v1/restaurant/sort-popup", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : list(a(r.db.seed, "banners")))
                out.add(bannerImage(b, o("banner_type", "6", "banner_id", s(b, "b_id"), "b_id", s(b, "b_id"), "restaurant_id", "", "popuping_type", "1")));
            return out;
        });
        sv.on("/v1/banner/getBannersDetail", Catalog::bannerDetail);
        sv.on("/v1/banner/getBannersDetailV3", Catalog::bannerDetail);
        sv.on("/v1/banner/largeBannersDetail", Catalog::bannerDetail);

        sv.on("/v1/restaurant/getBrowseDetailsData", Catalog::details);
        sv.on("/v1/restaurant/getBrowseDetailsMenuData", Catalog::menu);
        sv.on("/v1/restaurant/getDetailsMenuData", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(r.db.menu(r.db.shop(r.i("restaurant_id"))))) {
                c.remove("product");
                c.addProperty("isTitle", false);
                c.addProperty("tag", "");
                out.add(c);
            }
            return out;
        });
        sv.on("/v1/restaurant/getInfoList", r -> o("is_beverage_promotion", 0, "list", menu(r, r.db.shop(r.i("restaurant_id")))));
        sv.on("/v1/restaurant/getSearchListData", r -> {
            List<JsonObject> hits = products(r, r.i("restaurant_id")).stream().filter(p -> matches(p, r.s("keyword"))).collect(Collectors.toList());
            return o("list", arr(page(hits, r.i("page"), 10)));
        });
        sv.on("/v1/restaurant/getBrowseDetailsCommentData", r -> {
            int id = r.i("id");
            return o("list", arr(page(r.db.reviews.stream().filter(x -> i(x, "restaurant_id") == id).sorted(Comparator.comparingLong(x -> -x.get("created").getAsLong()))
                    .map(x -> review(r, x)).collect(Collectors.toList()), r.i("page"), 10)));
        });
        sv.on("/v1/review/getUserReviews", r -> {
            String uid = s(r.user(), "uid");
            return o("list", arr(r.db.reviews.stream().filter(x -> s(x, "uid").equals(uid)).sorted(Comparator.comparingLong(x -> -x.get("created").getAsLong()))
                    .map(x -> review(r, x)).collect(Collectors.toList())));
        });
        sv.on("/v1/review/getDeleteOrderData", r -> {
            String uid = s(r.user(), "uid");
            r.db.reviews.removeIf(x -> s(x, "id").equals(r.s("id")) && s(x, "uid").equals(uid));
            return new JsonArray();
        });
        sv.on("/v1/recommend/getDistanceReveal", r -> {
            JsonObject shop = r.db.shop(r.i("restaurant_id"));
            boolean free = d(shop, "delivery_fee") == 0;
            return o("discount", free ? "0" : s(shop, "delivery_fee"), "is_deliveryfee", free ? "0" : money(Orders.FREE_DELIVERY_FROM));
        });

        sv.on("/v1/search/getAssociateList", Catalog::associate);
        sv.on("/v1/search/getAssociateList_v2", Catalog::associate);
        sv.on("/v1/search/getHotSearchConfig", r -> {
            JsonArray out = new JsonArray();
            int n = 0;
            for (JsonElement w : a(r.db.seed, "hot_words")) {
                int count = 0;
                for (JsonElement name : w.getAsJsonArray()) count += r.db.searches.getOrDefault(name.getAsString().toLowerCase(), 0);
                out.add(tri(o("id", String.valueOf(++n), "search_count", String.valueOf(count), "create_time", ""), "search_name", w.getAsJsonArray()));
            }
            List<JsonObject> hot = list(out);
            hot.sort(Comparator.comparingInt(h -> -i(h, "search_count")));
            return arr(hot);
        });
        sv.on("/v1/search/getOtherSearchConfig", r -> {
            JsonArray child = new JsonArray();
            for (JsonObject c : list(a(r.db.seed, "cuisines")))
                if (i(c, "id") < 5) child.add(tri(o("id", s(c, "id"), "checked", false), "name", a(c, "name")));
            return arr(List.of(o("name_zh_cn", "菜系", "name_en", "Cuisine", "child", child)));
        });
        sv.on("/v1/search/getSearchConfig", r -> o("sort", options("8:综合排序:Recommended:Empfohlen", "2:距离最近:Nearest:Nächste", "3:评分最高:Top rated:Beste Bewertung",
                "4:起送价最低:Lowest minimum:Niedrigster Mindestwert", "5:配送费最低:Lowest delivery fee:Niedrigste Liefergebühr"),
                "filtrate", unchecked(options("1:免配送费:Free delivery:Gratis Lieferung", "2:支持自取:Self pickup:Selbstabholung", "3:新店:New:Neu", "4:营业中:Open now:Jetzt geöffnet",
                        "5:支持发票:Invoice:Rechnung"))));
        sv.on("/v1/search/hotSearchLog", r -> {
            r.db.searches.merge(r.s("keyword").trim().toLowerCase(), 1, Integer::sum);
            return null;
        });
        sv.on("/v1/search/recommendLogs", r -> {
            r.db.ideas.add(o("uid", s(r.user(), "uid"), "content", "recommend " + r.s("type") + ": " + r.s("name"), "image", r.s("image"), "created", System.currentTimeMillis()));
            return null;
        });
        sv.on("/v1/search/search_logs", r -> {
            JsonObject u = r.userOrNull();
            if (u == null) return new JsonArray();
            JsonArray logs = a(u, "search_logs");
            if (!r.s("name").trim().isEmpty()) {
                list(logs).stream().filter(x -> s(x, "name").equals(r.s("name")) && s(x, "restaurant_id").equals(r.s("restaurant_id"))).findFirst().ifPresent(logs::remove);
                logs.add(o("id", r.db.next(), "user_id", s(u, "uid"), "restaurant_id", r.s("restaurant_id"), "historyText", r.s("name"), "name", r.s("name"),
                        "created_at", Db.time(System.currentTimeMillis())));
            }
            return arr(list(logs).stream().filter(x -> s(x, "restaurant_id").equals(r.s("restaurant_id"))).collect(Collectors.toList()));
        });
        sv.on("/v1/search/search_del", r -> {
            JsonObject u = r.user();
            list(a(u, "search_logs")).stream().filter(x -> s(x, "restaurant_id").equals(r.s("restaurant_id"))).forEach(a(u, "search_logs")::remove);
            return null;
        });
        sv.on("/v1/market/defaultWord", r -> o("name", a(r.db.seed, "hot_words").get(r.i("restaurant_id") == MARKET ? 4 : 0).getAsJsonArray().get(r.zh() ? 0 : 1).getAsString()));

        sv.on("/v1/market/productClassify", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(a(r.db.shop(MARKET), "categories")))
                out.add(pick(c, "name_zh_cn", "name_en", "name_de").deepCopy());
            for (int k = 0; k < out.size(); k++) {
                out.get(k).getAsJsonObject().addProperty("restaurant_id", String.valueOf(MARKET));
                out.get(k).getAsJsonObject().addProperty("categories_id", s(a(r.db.shop(MARKET), "categories").get(k).getAsJsonObject(), "id"));
            }
            return out;
        });
        sv.on("/v1/market/fair", r -> {
            JsonObject shop = r.db.shop(MARKET);
            return o("restaurant_id", String.valueOf(MARKET), "min_price", String.valueOf(i(shop, "min_price")), "share_img", s(shop, "image"), "banner", fairBanners(r, MARKET),
                    "sort", arr(list(a(shop, "categories")).stream().map(c -> o("id", s(c, "id"), "zh_cn_title", s(c, r.zh() ? "name_zh_cn" : "name_en"),
                            "image_zh_cn", "/img/" + Db.slug(s(c, "name_en")) + ".png", "ad_benner_type", "2", "ad_benner_type_id", s(c, "id"))).collect(Collectors.toList())),
                    "list", r.db.menu(shop));
        });
        sv.on("/v1/market/drink", r -> {
            JsonObject shop = r.db.shop(DRINKS);
            JsonArray threeAd = new JsonArray();
            for (JsonObject c : list(a(shop, "categories")))
                threeAd.add(tri(tri(o("id", s(c, "id"), "banner_type", "1", "url", ""), "image", arr(List.of(s(shop, "image"), s(shop, "image"), s(shop, "image")))),
                        "", arr(List.of(s(c, "name_zh_cn"), s(c, "name_en"), "")), "zh_cn_title", "en_title", "de_title"));
            return o("restaurant_id", DRINKS, "min_price", i(shop, "min_price"), "banner", fairBanners(r, DRINKS), "sort", sorts(shop),
                    "special_price", arr(products(r, DRINKS).stream().filter(p -> "1".equals(s(p, "promotion_on"))).collect(Collectors.toList())),
                    "three_ad", threeAd, "list", r.db.menu(shop));
        });
        sv.on("/v1/market/fairProduct", r -> {
            int cat = r.i("categories_id");
            return arr(products(r, MARKET).stream().filter(p -> cat == 0 || i(p, "category_id") == cat).collect(Collectors.toList()));
        });
        sv.on("/v1/market/fairRecommend", r -> arr(products(r, MARKET).stream().filter(p -> i(p, "stock") > 0).limit(4).collect(Collectors.toList())));
        sv.on("/v1/market/fairSpecialProduct", r -> o("title_zh_cn", "今日特价", "title_en", "Today's offers", "title_de", "Angebote des Tages",
                "list", arr(products(r, MARKET).stream().filter(p -> "1".equals(s(p, "promotion_on"))).collect(Collectors.toList()))));
        sv.on("/v1/market/getMarket", r -> {
            JsonObject shop = r.db.shop(MARKET);
            return o("e_commerce", o("restaurant_id", String.valueOf(SHOP), "image_zh_cn", r.db.shop(SHOP).get("image"), "image_en", r.db.shop(SHOP).get("image")),
                    "festivals", o("id", "1", "image_zh_cn", s(shop, "image"), "image_en", s(shop, "image")),
                    "todays_popup", arr(marketMore(r, "todays_popup")), "hot_ellers", arr(marketMore(r, "hot_ellers")));
        });
        sv.on("/v1/market/getMarketMore", r -> arr(marketMore(r, r.s("more"))));
        sv.on("/v1/market/sortProduct", r -> {
            String ad = r.s("ad_id");
            JsonObject cat = null;
            for (JsonObject sh : r.db.shops.values()) for (JsonObject c : list(a(sh, "categories"))) if (s(c, "id").equals(ad)) cat = c;
            JsonObject title = o("ad_id", ad, "banner_id", ad, "type", "1", "remark", "", "zh_cn_title", cat == null ? "" : s(cat, "name_zh_cn"),
                    "en_title", cat == null ? "" : s(cat, "name_en"), "ad_zh_cn_image", "", "ad_en_image", "", "ad_de_image", "");
            return o("title", title, "product_list", cat == null ? new JsonArray() : a(cat, "product").deepCopy());
        });
        sv.on("/v1/market/marketNotice", r -> tri(new JsonObject(), "notice", a(r.db.seed, "notices").get(1).getAsJsonArray()));
        sv.on("/v1/market/getOrderNotice", r -> arr(List.of(tri(new JsonObject(), "notice", a(r.db.seed, "notices").get(r.s("restaurant_ids").contains(String.valueOf(MARKET)) ? 1 : 0).getAsJsonArray()))));
        sv.on("/v1/ecommerce/e_commerce", r -> {
            JsonObject shop = r.db.shop(SHOP);
            JsonArray sections = r.db.menu(shop);
            for (JsonObject c : list(sections)) c.addProperty("position", i(c, "sort"));
            return o("is_beverage_promotion", 0, "notice", o("name_zh_cn", "全场满50包邮", "name_en", "Free delivery over 50"),
                    "zone_banner", o("image_zh_cn", s(shop, "image"), "image_en", s(shop, "image")),
                    "index_banner", arr(List.of(o("image_zh_cn", s(shop, "image"), "image_en", s(shop, "image")))), "list", sections);
        });
        sv.on("/v1/ecommerce/get_e_commerce_zone", r -> arr(products(r, SHOP).stream().filter(p -> "1".equals(s(p, "promotion_on"))).collect(Collectors.toList())));

        sv.on("/v1/recommend/getRecommendTabList", r -> {
            JsonObject shop = r.db.shop(DRINKS);
            JsonArray tabs = new JsonArray();
            for (JsonObject c : list(a(shop, "categories"))) {
                JsonArray brand = new JsonArray();
                for (JsonObject p : list(a(c, "product"))) brand.add(o("id", s(p, "id"), "image", s(p, "image"), "name_zh_cn", s(p, "name_" + (r.zh() ? "zh_cn" : "en"))));
                tabs.add(o("id", i(c, "id"), "name_zh_cn", s(c, "name_" + (r.zh() ? "zh_cn" : "en")), "image", s(shop, "image"), "brand", brand));
            }
            return o("list", tabs, "restaurant_id", DRINKS, "restaurant_name_zh_cn", s(shop, "name_zh_cn"), "restaurant_name_en", s(shop, "name_en"),
                    "restaurant_name_de", s(shop, "name_de"), "restaurant_name", s(shop, "name_zh_cn"));
        });
        sv.on("/v1/recommend/getRecommendListData", r -> {
            JsonArray tabs = a(((JsonObject) sv.handler("/v1/recommend/getRecommendTabList").handle(r)), "list");
            return arr(list(tabs).stream().filter(t -> r.i("category_id") == 0 || i(t, "id") == r.i("category_id")).collect(Collectors.toList()));
        });
        sv.on("/v1/recommend/getRecommendDialogData", r -> {
            JsonObject p = r.db.product(r.i("brand_id")), shop = r.db.shop(i(p, "restaurant_id"));
            return o("productName", s(p, "name_" + (r.zh() ? "zh_cn" : "en")), "productImg", s(p, "image"), "productId", s(p, "id"), "list", arr(List.of(p.deepCopy())),
                    "restaurant_id", i(shop, "id"), "restaurant_name", s(shop, "name_zh_cn"), "restaurant_name_en", s(shop, "name_en"));
        });
    }

    static JsonObject city(JsonObject c) {
        return pick(c, "id", "name_zh_cn", "name_en", "name_de", "latitude", "longitude", "world_code", "is_china");
    }

    /** Regular restaurants of the caller's city (the market, drinks and e-commerce shops have their own tabs). */
    static List<JsonObject> regular(Req r) {
        int city = i(r.db.nearestCity(r.pos()), "id");
        return r.db.shops.values().stream().filter(x -> i(x, "city_id") == city && "restaurant".equals(s(x, "merchant_type"))).collect(Collectors.toList());
    }

    static List<Integer> ids(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> x.matches("\\d+")).map(Integer::valueOf).collect(Collectors.toList());
    }

    static boolean matches(JsonObject x, String keyword) {
        String k = keyword.trim().toLowerCase();
        return k.isEmpty() || (s(x, "name_zh_cn") + "|" + s(x, "name_en") + "|" + s(x, "name_de") + "|" + s(x, "cuisines_zh_cn") + "|" + s(x, "cuisines_en") + "|"
                + s(x, "cuisines_de")).toLowerCase().contains(k);
    }

    /** Copies of a shop's products. */
    static List<JsonObject> products(Req r, int shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(r.db.menu(r.db.shop(shopId)))) out.addAll(list(a(c, "product")));
        // the market's and the e-commerce shop's lists show how many of each product the signed-in user has in the cart
        JsonObject u = shopId == MARKET || shopId == SHOP ? r.userOrNull() : null;
        if (u != null) cartCounts(u, out);
        return out;
    }

    /** Each product carries how many of it the user has in the cart. */
    private static void cartCounts(JsonObject u, List<JsonObject> products) {
        for (JsonObject p : products) p.addProperty("quantity", list(a(u, "cart")).stream().filter(l -> i(l, "id") == i(p, "id")).mapToInt(l -> i(l, "quantity")).sum());
    }

    /** The restaurant list: filtered by keyword, cuisine and the filter ids, sorted by the sort id, open shops first, paged. */
    static Object shopList(Req r) {
        double[] pos = r.pos();
        String kw = r.s("keyword");
        List<String> filters = Arrays.asList(r.s("filtrate").split(","));
        List<Integer> cuisines = ids(r.s("cuisines"));
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject x : regular(r)) {
            long hits = list(a(x, "categories")).stream().flatMap(c -> list(a(c, "product")).stream()).filter(p -> !kw.isEmpty() && matches(p, kw)).count();
            if (!kw.isEmpty() && !matches(x, kw) && hits == 0) continue;
            if (!cuisines.isEmpty() && !cuisines.contains(i(x, "cuisine"))) continue;
            if (filters.contains("1") && d(x, "delivery_fee") > 0 || filters.contains("2") && !"1".equals(s(x, "is_self_mention"))
                    || filters.contains("3") && !"1".equals(s(x, "is_new_store")) || filters.contains("4") && !Db.isOpen(x)
                    || filters.contains("5") && !"1".equals(s(x, "support_invoice"))) continue;
            JsonObject c = r.db.card(x, pos);
            c.addProperty("product_count", hits > 0 ? String.valueOf(hits) : "");
            c.addProperty("sort_distance", Db.km(pos, x));
            shops.add(c);
        }
        Comparator<JsonObject> by;
        switch (r.s("sort")) {
            case "1": by = Comparator.comparingDouble(c -> d(r.db.shop(i(c, "id")), "days_ago")); break;
            case "2": by = Comparator.comparingDouble(c -> d(c, "sort_distance")); break;
            case "3": by = Comparator.comparingDouble(c -> -d(c, "rating")); break;
            case "4": by = Comparator.comparingDouble(c -> d(c, "min_price")); break;
            case "5": by = Comparator.comparingDouble(c -> d(c, "delivery_fee")); break;
            default: by = Comparator.comparingDouble(c -> d(c, "sort_distance") - d(c, "rating"));
        }
        shops.sort(Comparator.<JsonObject>comparingInt(c -> -i(c, "opened")).thenComparing(by));
        int p = Math.max(1, r.i("page"));
        boolean more = shops.size() > p * PAGE;
        return o("time", System.currentTimeMillis(), "storeList", arr(page(shops, p, PAGE)), "page", more ? p + 1 : p, "is_close", r.s("is_close"));
    }

    /** Restaurants grouped by cuisine, as the old home's sections. */
    static Object browse(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list(a(r.db.seed, "cuisines"))) {
            JsonArray shops = new JsonArray();
            for (JsonObject x : regular(r)) if (i(x, "cuisine") == i(c, "id")) shops.add(r.db.card(x, r.pos()));
            if (shops.size() > 0) out.add(o("title_zh_cn", a(c, "name").get(0).getAsString(), "title_en", a(c, "name").get(1).getAsString(), "cuisines", s(c, "id"), "list", shops));
        }
        return out;
    }

    /** Shops the user ordered from before, else the nearest ones. */
    static Object everBought(Req r) {
        JsonObject u = r.userOrNull();
        List<JsonObject> shops = new ArrayList<>();
        if (u != null)
            for (JsonObject ord : r.db.orders)
                if (s(ord, "uid").equals(s(u, "uid")) && shops.stream().noneMatch(x -> i(x, "id") == i(ord, "restaurant_id")))
                    shops.add(r.db.shop(i(ord, "restaurant_id")));
        if (shops.isEmpty()) shops = regular(r);
        List<JsonObject> cards = shops.stream().map(x -> r.db.card(x, r.pos())).collect(Collectors.toList());
        return o("total_count", String.valueOf(cards.size()), "page", 1, "storeList", arr(cards));
    }

    static JsonArray notices(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement n : a(r.db.seed, "notices")) out.add(tri(new JsonObject(), "", n.getAsJsonArray(), "clanguage", "english", "germany"));
        return out;
    }

    static JsonObject bannerImage(JsonObject b, JsonObject target) {
        String img = "/img/" + Db.slug(a(b, "title").get(1).getAsString()) + ".png";
        return tri(target, "img", arr(List.of(img, img, img)), "_zh_cn", "_en", "_dn");
    }

    /** The home header: banner, kingkong tiles, notices, hot words, recommendations and the user's running order. */
    static Object homeBanner(Req r) {
        JsonObject first = list(a(r.db.seed, "banners")).get(0);
        // a type 1 banner opens a restaurant (its banner_id): the banner's one nearest to the caller
        List<JsonObject> bannerShops = new ArrayList<>();
        for (JsonElement e : a(first, "restaurants")) bannerShops.add(r.db.shop(e.getAsInt()));
        JsonObject near = Db.nearest(r.pos(), bannerShops);
        JsonArray jingq = new JsonArray();
        for (JsonObject j : list(a(r.db.seed, "jingq"))) {
            JsonObject t = pick(j, "id", "link_type", "custom_url", "check_login");
            tri(t, "name", a(j, "name"));
            String img = "/img/" + Db.slug(a(j, "name").get(1).getAsString()) + ".png";
            jingq.add(tri(t, "", arr(List.of(img, img, img)), "cbanner_image", "ebanner_image", "dbanner_image"));
        }
        JsonArray hot = new JsonArray();
        for (JsonElement w : a(r.db.seed, "hot_words")) hot.add(tri(new JsonObject(), "search_name", w.getAsJsonArray()));
        JsonArray recommend = new JsonArray();
        for (JsonObject x : regular(r)) if (d(x, "rating") >= 4.5) recommend.add(r.db.card(x, r.pos()));
        JsonArray notices = notices(r);
        JsonObject u = r.userOrNull(), running = null;
        if (u != null)
            for (JsonObject ord : r.db.orders)
                if (s(ord, "uid").equals(s(u, "uid")) && Orders.status(ord).matches("[1-4]")) {
                    JsonObject shop = r.db.shop(i(ord, "restaurant_id"));
                    running = o("id", s(ord, "id"), "number", s(ord, "number"), "logo", s(shop, "logo"), "order_status", Orders.status(ord),
                            "user_status", Orders.statusName(ord, true), "user_status_en", Orders.statusName(ord, false),
                            "new_delivery_time", Db.time(ord.get("created").getAsLong() + 45 * 60_000), "latitude", s(shop, "lat"), "longitude", s(shop, "lng"));
                }
        return o("images", new JsonArray(), "large_banner", bannerImage(first, o("banner_type", s(first, "banner_type"), "banner_id", s(near, "id"), "b_id", s(first, "b_id"),
                        "restaurant_id", "", "is_update", "0")), "small_banner", new JsonArray(), "notice", o("clanguage", s(notices.get(0).getAsJsonObject(), "clanguage"),
                        "english", s(notices.get(0).getAsJsonObject(), "english")), "notices", notices, "jingq", jingq, "searchHot", hot,
                "oncelogin_active", o("beforeLoginTitle", r.t("登录领取新人礼包", "Log in for your welcome gift"), "afterLoginTitle", r.t("新人礼包已到账", "Welcome gift received"),
                        "delivery_price", "2.90", "user_new_coupon_price", "5.00", "end_day", "30"),
                "recommend", arr(List.of(o("list", recommend))), "order_send_coupon", new JsonArray(), "ever_bought", new JsonArray(), "order_result", running);
    }

    static Object ad(Req r) {
        JsonObject ad = list(a(r.db.seed, "ads")).stream().filter(x -> r.i("ad_class") == 0 || i(x, "ad_class") == r.i("ad_class")).findFirst().get();
        String img = "/img/" + Db.slug(s(ad, "content")) + ".png", zh = "/img/" + s(ad, "content_zh").replace(' ', '_') + ".png";
        return o("id", i(ad, "id"), "ad_type", i(ad, "ad_type"), "restaurant_id", i(ad, "restaurant_id"), "products_id", "", "status", 1,
                "city_name", s(r.db.nearestCity(r.pos()), "name_zh_cn"), "ad_content", i(ad, "ad_type") == 1 ? s(ad, "restaurant_id") : s(ad, "content"), "image_url", zh, "image_en", img, "image_dn", img);
    }

    /** A topic page (small or large banner): its header, its shops near the caller and its products. */
    static Object bannerDetail(Req r) {
        String id = r.s("smb_id").isEmpty() ? (r.s("b_id").isEmpty() ? r.s("bannerType") : r.s("b_id")) : r.s("smb_id");
        JsonObject b = list(a(r.db.seed, "banners")).stream().filter(x -> s(x, "b_id").equals(id)).findFirst().orElse(list(a(r.db.seed, "banners")).get(0));
        String img = "/img/" + Db.slug(a(b, "title").get(1).getAsString()) + ".png";
        JsonObject head = tri(o("desc", s(b, "desc")), "", a(b, "title"), "ctitle", "etitle", "dtitle");
        tri(head, "", arr(List.of(img, img, img)), "cbs_image", "ebs_image", "dbs_image");
        JsonArray shops = new JsonArray(), prods = new JsonArray();
        int here = i(r.db.nearestCity(r.pos()), "id");
        for (JsonElement e : a(b, "restaurants")) {
            JsonObject shop = r.db.shop(e.getAsInt());
            if (i(shop, "city_id") == here) shops.add(r.db.card(shop, r.pos()));
        }
        for (JsonElement e : a(b, "products")) {
            JsonObject p = r.db.product(e.getAsInt()), shop = r.db.shop(i(p, "restaurant_id"));
            if (i(shop, "city_id") != here) continue;
            JsonObject c = r.db.card(shop, r.pos());
            JsonObject v = pick(p, "restaurant_id", "category_id", "image", "new_image", "description_en", "description_zh_cn", "description_de", "price",
                    "packing_fee", "promotion_price", "special_value_zh", "special_value_en", "special_value_de", "discount", "discount_en", "is_discount",
                    "product_activity_id", "name_de");
            v.addProperty("products_id", s(p, "id"));
            tri(v, "products_name", arr(List.of(s(p, "name_zh_cn"), s(p, "name_en"), s(p, "name_de"))), "_zh", "_en", "_de");
            v.addProperty("promotion_on", i(p, "promotion_on"));
            v.addProperty("is_promotion", s(p, "promotion_on"));
            v.addProperty("is_sell", s(p, "is_sell"));
            v.addProperty("special_number", s(p, "special_number"));
            v.addProperty("quantity", 0);
            v.add("product_option", a(p, "product_option").deepCopy());
            tri(v, "restaurant_name", arr(List.of(s(shop, "name_zh_cn"), s(shop, "name_en"), s(shop, "name_de"))), "", "_en", "_de");
            for (String k : new String[]{"longitude", "latitude", "prepare_meal_time", "delivery_time", "estimated_arrival_time", "distance", "juli", "new_distance", "new_delivery_time"})
                v.add(k, c.get(k));
            prods.add(v);
        }
        return o("banner", head, "detail", arr(page(list(shops), r.i("page"), 10)), "products", r.i("page") > 1 ? new JsonArray() : prods);
    }

    static JsonArray fairBanners(Req r, int shopId) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list(a(r.db.seed, "banners"))) {
            if (shopId == MARKET && !a(b, "restaurants").contains(new com.google.gson.JsonPrimitive(shopId))) continue;
            JsonArray prods = new JsonArray();
            for (JsonElement e : a(b, "products")) prods.add(r.db.product(e.getAsInt()).deepCopy());
            out.add(bannerImage(b, o("b_id", s(b, "b_id"), "banner_type", "1", "banner_id", s(b, "b_id"), "background", "#FFFFFF",
                    "product", shopId == DRINKS ? products(r, DRINKS).get(out.size()) : prods)));
        }
        return out;
    }

    static JsonArray sorts(JsonObject shop) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list(a(shop, "categories")))
            out.add(o("id", s(c, "id"), "name_zh_cn", s(c, "name_zh_cn"), "name_en", s(c, "name_en"), "name_de", s(c, "name_de"), "sort_img",
                    "/img/" + Db.slug(s(c, "name_en")) + ".png", "type", "1", "type_id", s(c, "id")));
        return out;
    }

    /** The market's "today's picks" (offers first) and best sellers (most ordered). */
    static List<JsonObject> marketMore(Req r, String which) {
        List<JsonObject> ps = products(r, MARKET);
        if ("hot_ellers".equals(which))
            ps.sort(Comparator.comparingInt(p -> -r.db.orders.stream().flatMap(o -> list(a(o, "items")).stream()).filter(it -> i(it, "id") == i(p, "id")).mapToInt(it -> i(it, "quantity")).sum()));
        else ps.sort(Comparator.comparing(p -> "1".equals(s(p, "promotion_on")) ? 0 : 1));
        return ps;
    }

    static List<JsonObject> places(Req r, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : r.db.shops.values())
            if (matches(x, keyword) || s(x, "official_address_en").toLowerCase().contains(keyword.toLowerCase()))
                out.add(o("name", s(x, r.zh() ? "name_zh_cn" : "name_en"), "address", s(x, r.zh() ? "official_address_zh_cn" : "official_address_en"),
                        "city", s(r.db.cityOf(x), r.zh() ? "name_zh_cn" : "name_en"), "latitude", s(x, "lat"), "longitude", s(x, "lng")));
        for (JsonObject c : r.db.cities)
            if (matches(c, keyword)) out.add(o("name", s(c, r.zh() ? "name_zh_cn" : "name_en"), "address", "", "city", s(c, "name_en"),
                    "latitude", s(c, "latitude"), "longitude", s(c, "longitude")));
        // the places list that the map and geocoder stand-ins search, by name or address
        for (stubs.PlaceList.Place p : stubs.PlaceList.named(keyword))
            out.add(o("name", p.name, "address", p.address, "city", p.city, "latitude", String.valueOf(p.lat), "longitude", String.valueOf(p.lng)));
        return out;
    }

    /** Filters are all off until the user picks them (a sort has a default, the first). */
    static JsonArray unchecked(JsonArray options) {
        for (JsonObject x : list(options)) x.addProperty("checked", false);
        return options;
    }

    static JsonArray options(String... specs) {
        JsonArray out = new JsonArray();
        for (String spec : specs) {
            String[] p = spec.split(":");
            out.add(o("id", p[0], "name_zh_cn", p[1], "name_en", p[2], "name_de", p[3], "checked", out.size() == 0));
        }
        return out;
    }

    static JsonObject review(Req r, JsonObject x) {
        JsonObject u = r.db.user(s(x, "uid")), shop = r.db.shop(i(x, "restaurant_id"));
        JsonArray pics = new JsonArray();
        for (JsonElement img : a(x, "images")) pics.add(o("image", img.getAsString()));
        return o("id", s(x, "id"), "mId", i(x, "id"), "restaurant_id", i(x, "restaurant_id"), "restaurant_name_zh_cn", s(shop, "name_zh_cn"),
                "restaurant_name_en", s(shop, "name_en"), "logo_url", s(shop, "logo"), "created_at", Db.time(x.get("created").getAsLong()),
                "rating", d(x, "rating"), "delivery_rating", d(x, "delivery_rating"), "support_rating", d(x, "support_rating"), "comment", s(x, "comment"),
                "reviewsPic", pics, "nickname", u == null ? "" : s(u, "nickname"), "head_portrait", u == null ? "" : s(u, "head_portrait"));
    }

    /** A restaurant's page header: details, hours, whether the user keeps it as favourite, and the user's last order there. */
    static Object details(Req r) {
        JsonObject shop = r.db.shop(r.i("restaurant_id")), c = r.db.card(shop, r.pos()), u = r.userOrNull();
        c.addProperty("id", s(shop, "id"));
        tri(c, "description", arr(List.of(s(shop, "description_zh_cn"), s(shop, "description_en"), s(shop, "description_de"))));
        String hours = list(Db.hours(shop)).stream().map(h -> s(h, "start_time") + "-" + s(h, "end_time")).collect(Collectors.joining(", "));
        c.addProperty("opening_hours_zh_cn", hours);
        c.addProperty("opening_hours_en", hours);
        c.addProperty("opened_type", Db.isOpen(shop) ? "1" : "0");
        c.addProperty("opened_reason", "");
        c.addProperty("preorder_disabled", "0");
        c.addProperty("is_beverage_promotion", "0");
        c.addProperty("is_drink", list(a(shop, "categories")).stream().anyMatch(x -> !s(x, "drink").isEmpty()) ? "1" : "0");
        c.addProperty("jss_beverage_hidden", "0");
        c.addProperty("time", System.currentTimeMillis() / 1000);
        c.addProperty("share_img", s(shop, "image"));
        c.addProperty("is_collection", u != null && a(u, "favorites").contains(new com.google.gson.JsonPrimitive(i(shop, "id"))));
        c.add("aptitudes", arr(List.of("/img/Licence.png")));
        c.add("environment", arr(List.of(s(shop, "image"), "/img/" + Db.slug(s(shop, "name_en")) + "_inside.png")));
        c.add("sup", o("area", s(r.db.cityOf(shop), "name_en"), "number", "FI" + s(shop, "id") + "0001", "address", s(shop, "official_address_en"),
                "endtime", "2030-12-31", "check", "1", "checkres", "A", "checkres_img", "/img/Licence.png", "dname", s(shop, "name_en"), "representative", s(shop, "name_en")));
        c.add("prompt", tri(new JsonObject(), "name", a(shop, "discount")));
        for (String k : new String[]{"liquor_description_en", "liquor_description_zh_cn", "liquor_description_de"}) c.addProperty(k, "");
        JsonObject last = null;
        if (u != null)
            for (JsonObject ord : r.db.orders)
                if (s(ord, "uid").equals(s(u, "uid")) && i(ord, "restaurant_id") == i(shop, "id") && !ord.get("deleted").getAsBoolean()) last = ord;
        c.add("last_order", last == null ? null : o("last_order_id", s(last, "id"), "last_order_number", s(last, "number"), "last_time", s(last, "created"),
                "last_order_total", Orders.total(last), "last_order_product", arr(list(a(last, "items")).stream().map(it -> pick(it, "name_zh_cn", "name_en", "name_de")).collect(Collectors.toList()))));
        return c;
    }

    /** A shop's menu categories; the app shows only a category's name_zh_cn, so it carries the caller's language (as the market's tabs do). */
    static JsonArray menu(Req r, JsonObject shop) {
        JsonArray cats = r.db.menu(shop);
        for (JsonObject c : list(cats)) c.addProperty("name_zh_cn", s(c, "name_" + (r.zh() ? "zh_cn" : "en")));
        return cats;
    }

    /** The menu (RestaurantBean); with order_sn the items of that earlier order go back into the cart ("order again"). */
    static Object menu(Req r) {
        JsonObject shop = r.db.shop(r.i("restaurant_id")), u = r.userOrNull();
        JsonArray cats = menu(r, shop);
        if (u != null && !r.s("order_sn").isEmpty()) {
            JsonObject ord = Orders.order(r, r.s("order_sn"));
            for (JsonObject it : list(a(ord, "items")))
                try {
                    Orders.put(r, u, Orders.snapshot(r, it), i(it, "quantity"), true);
                } catch (Server.Fail soldOut) {
                    // items no longer available stay out of the cart
                }
        }
        if (u != null) {
            // each dish shows how many of it the signed-in user has in the cart, as the market's list does
            for (JsonObject c : list(cats)) cartCounts(u, list(a(c, "product")));
            JsonObject last = null;
            for (JsonObject ord : r.db.orders)
                if (s(ord, "uid").equals(s(u, "uid")) && i(ord, "restaurant_id") == i(shop, "id") && !ord.get("deleted").getAsBoolean()) last = ord;
            if (last != null) {
                JsonObject once = o("id", 999999, "name_zh_cn", r.t("曾经购买", "Once purchased"), "drink", "", "is_sale", 0, "product", new JsonArray(),
                        "sale_times", new JsonArray(), "category_child", new JsonArray(), "last_order_number", s(last, "number"), "last_order_id", s(last, "id"),
                        "last_order_total", Orders.total(last),
                        "last_time", (int) DAYS.between(Instant.ofEpochMilli(last.get("created").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()),
                        "last_order_product", a(last, "items").deepCopy());
                JsonArray withLast = new JsonArray();
                withLast.add(once);
                withLast.addAll(cats);
                cats = withLast;
            }
        }
        return o("id", i(shop, "id"), "restaurantName", s(shop, "name_zh_cn"), "restaurantName_en", s(shop, "name_en"), "restaurantName_de", s(shop, "name_de"),
                "longitude", s(shop, "lng"), "is_beverage_promotion", 0, "list", cats);
    }

    static Object associate(Req r) {
        String kw = r.s("keyword");
        JsonArray out = new JsonArray();
        if (kw.trim().isEmpty()) return out;
        List<JsonObject> shops = r.i("restaurant_id") > 0 ? List.of(r.db.shop(r.i("restaurant_id"))) : regular(r);
        for (JsonObject x : shops) {
            JsonObject c = r.db.card(x, r.pos());
            c.addProperty("search_key", kw);
            if (r.i("restaurant_id") == 0 && matches(x, kw)) {
                JsonObject sc = c.deepCopy();
                sc.addProperty("associate_type", 1);
                // the app keeps a shop row's *_product name as the search history term, as for a dish row
                tri(sc, "name", arr(List.of(s(x, "name_zh_cn"), s(x, "name_en"), s(x, "name_de"))), "_zh_cn_product", "_en_product", "_de_product");
                out.add(sc);
            }
            for (JsonObject p : list(a(x, "categories")).stream().flatMap(cat -> list(a(cat, "product")).stream()).filter(p -> matches(p, kw)).collect(Collectors.toList())) {
                JsonObject pc = c.deepCopy();
                pc.addProperty("associate_type", 2);
                tri(pc, "name", arr(List.of(s(p, "name_zh_cn"), s(p, "name_en"), s(p, "name_de"))), "_zh_cn_product", "_en_product", "_de_product");
                out.add(pc);
            }
        }
        return out;
    }
}
