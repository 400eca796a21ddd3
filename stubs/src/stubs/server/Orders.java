// Part of the stand-in for the app's backend (see Server.java): cart, order and payment endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static stubs.server.Server.a;
import static stubs.server.Server.arr;
import static stubs.server.Server.d;
import static stubs.server.Server.fail;
import static stubs.server.Server.i;
import static stubs.server.Server.list;
import static stubs.server.Server.money;
import static stubs.server.Server.o;
import static stubs.server.Server.obj;
import static stubs.server.Server.page;
import static stubs.server.Server.pick;
import static stubs.server.Server.s;
import static stubs.server.Server.tri;

/** Cart, checkout checks and fees, orders and their status, the payment stand-in, reviews and rider tips. */
final class Orders {
    static final double FREE_DELIVERY_FROM = 30;
    static final String[][] STATUS = {{"待支付", "Awaiting payment"}, {"待接单", "Waiting for the restaurant"}, {"商家已接单", "Accepted"},
            {"骑手已取餐", "Picked up"}, {"配送中", "On the way"}, {"已送达", "Delivered"}, {"已完成", "Completed"}, {"商家已拒单", "Rejected"}, {"已取消", "Cancelled"}};
    /** The delivery stage the app's map and timeline read (field "state"), by status. */
    static final String[] STATES = {"order_placed", "pending_confirmation", "order_confirmed", "arrived_store", "dish_fetched", "delivered", "complete", "order_rejected", "order_cancelled"};

    static void register(Server sv) {
        sv.on("/v1/cart/cartInfo", Orders::cart);
        sv.on("/v1/cart/getLargeCart", Orders::cart);
        sv.on("/v1/cart/cartDelete", r -> {
            JsonObject u = r.user();
            for (JsonObject d : list(r.a("data_all"))) a(u, "cart").remove(line(u, s(d, "cart_id")));
            return null;
        });
        sv.on("/v1/cart/getShopCarData", r -> oldCart(r));
        sv.on("/v1/cart/getShopCarList", r -> o("data", oldCart(r)));
        sv.on("/v1/user/comparisonShopCatData", r -> {
            JsonObject data = r.o("data");
            JsonArray errors = check(r, a(data, "data"));
            if (errors.size() > 0) throw fail(Server.CART_ERROR, r.t("购物车商品有变化", "Some items in your cart have changed"));
            // package_fees: a packing charge beyond the items' own, which the app adds to theirs (none here)
            double promo = 0, packing = 0;
            for (JsonObject rest : list(a(data, "data"))) {
                JsonObject shop = r.db.shop(i(rest, "restaurant_id"));
                boolean ware = false;
                for (JsonObject it : list(a(rest, "data"))) {
                    JsonObject p = r.db.product(i(it, "id"));
                    promo += Db.saved(p, i(it, "quantity"));
                    ware |= i(p, "category_id") == i(shop, "tableware_category");
                }
                if (shop.has("tableware_category") && !ware)
                    throw new Server.Fail(Server.TABLEWARE, r.t("请选择餐具", "Please choose whether you need cutlery"),
                            o("category_id", s(shop, "tableware_category"), "promotion_price", money(promo), "package_fees", money(packing), "data", normalise(r, a(data, "data"))));
            }
            return o("promotion_price", money(promo), "package_fees", money(packing), "category_id", "", "data", normalise(r, a(data, "data")));
        });
        sv.on("/v1/user/comparisonShopCatErrorData", r -> {
            throw new Server.Fail(Server.CART_ERROR, r.t("购物车商品有变化", "Some items in your cart have changed"), o("data", check(r, a(r.o("data"), "data"))));
        });
        sv.on("/v1/restaurant/getDistanceCheck", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject rest : list(r.a("data"))) {
                double total = 0;
                for (JsonObject it : list(a(rest, "data"))) total += lineTotal(snapshot(r, it));
                out.add(o("id", s(rest, "restaurant_id"), "total", money(total)));
            }
            return out;
        });
        sv.on("/v1/restaurant/getDistributionFeeData", r -> {
            JsonObject u = r.user();
            JsonArray shops = new JsonArray();
            double price = 0, pay = 0;
            for (JsonObject rb : list(r.a("restaurant"))) {
                double[] fee = fee(r, u, r.db.shop(i(rb, "id")), d(rb, "total"), r.i("address_id"));
                price += fee[0];
                pay += fee[1];
                shops.add(o("restaurant_id", s(rb, "id"), "price", money(fee[0]), "discount", money(fee[1]), "preferential", money(fee[0] - fee[1]),
                        "distance", String.format(java.util.Locale.ROOT, "%.1f", fee[2])));
            }
            JsonObject card = Account.activeCard(u);
            return o("restaurant", shops, "total", o("price", money(price), "discount", money(pay), "preferential", money(price - pay)),
                    "card", o("card_id", card == null ? "" : s(card, "id")), "active_type", card == null ? "0" : "1",
                    "price", money(price), "discount", money(pay), "preferential", money(price - pay), "card_id", card == null ? "" : s(card, "id"));
        });
        sv.on("/v1/restaurant/getAllocation", r -> {
            JsonObject u = r.user();
            JsonObject last = r.db.orders.stream().filter(ord -> s(ord, "uid").equals(s(u, "uid"))).reduce((x, y) -> y).orElse(null);
            JsonObject ad = last != null && obj(last, "address") != null ? r.db.address(u, i(obj(last, "address"), "id")) : null;
            if (ad == null && a(u, "addresses").size() > 0) ad = a(u, "addresses").get(0).getAsJsonObject();
            JsonObject pay = last == null ? null : list(payMethods(r, "")).stream().filter(p -> s(p, "pay_class").equals(s(last, "pay_method"))).findFirst().orElse(null);
            return o("type", r.s("type"), "address", ad == null ? null : r.db.addressView(ad), "address_code", ad == null ? Server.ERROR : Server.OK,
                    "address_message", ad == null ? r.t("请添加收货地址", "Please add an address") : "", "pay", pay, "pay_code", pay == null ? Server.ERROR : Server.OK, "pay_message", "");
        });
        sv.on("/v1/user/payStatus", r -> o("pay_show", "1", "pay_data", payMethods(r, r.s("type"))));
        sv.on("/v1/order/getOrderPre", r -> o("title_zh_cn", "如遇缺货", "title_en", "If an item is sold out", "title_de", "Falls ein Artikel ausverkauft ist",
                "list", arr(List.of(o("preference_type", 1, "name_zh_cn", "电话联系我", "name_en", "Call me", "name_de", "Rufen Sie mich an", "checked", 1),
                        o("preference_type", 2, "name_zh_cn", "移除缺货商品", "name_en", "Remove the item", "name_de", "Artikel entfernen", "checked", 0),
                        o("preference_type", 3, "name_zh_cn", "取消订单", "name_en", "Cancel the order", "name_de", "Bestellung stornieren", "checked", 0)))));
        sv.on("/v1/order/getDateTime", r -> o("now_time", Db.time(System.currentTimeMillis())));
        sv.on("/v1/order/getRestStatus", r -> {
            for (Integer id : Catalog.ids(r.s("restaurant_ids").isEmpty() ? r.s("restaurant_id") : r.s("restaurant_ids")))
                if (!Db.isOpen(r.db.shop(id))) throw fail(Server.ERROR, r.t("商家休息中，请预约下单", "The restaurant is closed now; please choose a delivery time"));
            return null;
        });
        sv.on("/v1/order/getRestReservedTime", r -> {
            // the slots of the day asked for (today when none), as "yyyy-MM-dd HH:mm:ss": the app reads the date and the hours
            String day = r.s("date").isEmpty() ? today(0) : r.s("date");
            List<String> slots = slots(r.db.shop(Catalog.ids(r.s("restaurant_ids")).stream().findFirst().orElse(101)), day.equals(today(0)));
            // a day with no slot left is refused: the app shows its empty time list for it
            if (slots.isEmpty()) throw fail(Server.ERROR, r.t("这一天已无可预约时间", "No delivery time is left on this day"));
            JsonArray list = new JsonArray();
            for (String t : slots) {
                LocalTime end = LocalTime.parse(t).plusMinutes(30);
                list.add(o("start", day + " " + t + ":00", "end", day + " " + (end.isBefore(LocalTime.parse(t)) ? "23:59" : end) + ":00"));
            }
            return o("beginTime", s(list.get(0).getAsJsonObject(), "start"), "endTime", s(list.get(list.size() - 1).getAsJsonObject(), "end"),
                    "timeListInfo", "", "timeList", list);
        });
        sv.on("/v1/restaurant/getDeliveryTime", r -> {
            JsonObject shop = r.db.shop(Catalog.ids(r.s("restaurant_ids").isEmpty() ? r.s("rid") : r.s("restaurant_ids")).stream().findFirst().orElse(101));
            boolean open = Db.isOpen(shop);
            String eta = LocalTime.now().plusMinutes(Integer.parseInt(s(r.db.card(shop, r.pos()), "new_delivery_time"))).toString().substring(0, 5);
            return o("type", open ? 1 : 2, "time", open ? eta : "");
        });
        sv.on("/v1/restaurant/getPlanDeliverTime", r -> {
            JsonObject shop = r.db.shop(Catalog.ids(r.s("restaurant_ids").isEmpty() ? r.s("rid") : r.s("restaurant_ids")).stream().findFirst().orElse(101));
            JsonArray days = new JsonArray();
            for (int k = 0; k < 2; k++) {
                JsonArray times = new JsonArray();
                for (String t : slots(shop, k == 0)) times.add(o("time", t, "checked", false));
                LocalDate day = LocalDate.now().plusDays(k);
                // the app reads the date as "MM-dd" and puts this year before it
                days.add(o("date", day.toString().substring(5), "date_zh_cn", (k == 0 ? "今天 " : "明天 ") + day.getMonthValue() + "月" + day.getDayOfMonth() + "日",
                        "date_en", (k == 0 ? "Today " : "Tomorrow ") + day, "timeList", "", "selected", k == 0, "heww", times));
            }
            return days;
        });
        sv.on("/v1/order/getTagControlIndex", r -> {
            JsonArray tags = new JsonArray();
            String[][] t = {{"首页", "Home", "Start"}, {"集市", "Market", "Markt"}, {"发现", "Discover", "Entdecken"}, {"订单", "Orders", "Bestellungen"}, {"我的", "Me", "Ich"}};
            // a city may give the discover tab its own name (e.g. the banquet service)
            JsonObject city = r.db.nearestCity(r.pos());
            if (city.has("discover_tab")) t[2] = Server.GSON.fromJson(city.get("discover_tab"), String[].class);
            for (int k = 0; k < t.length; k++)
                tags.add(o("weight", String.valueOf(k + 1), "img_status", k == 2 && city.has("discover_tab") ? "1" : "0", "unchecked_img", "", "checked_img", "",
                        "name_zh_cn", t[k][0], "name_en", t[k][1], "name_de", t[k][2]));
            return o("tag", tags);
        });

        for (String kind : new String[]{"Alipay", "WXPay", "Visa", "Cnp_Allinpay"}) {
            sv.on("/v1/order/getPayMethod" + kind + "Data", r -> submit(r, kind));
            sv.on("/v1/order/getChangePayMethod" + kind + "Data", r -> {
                JsonObject ord = mine(r, r.s("order_sn"));
                if (!"0".equals(status(ord))) throw fail(Server.ERROR, r.t("订单状态已改变", "This order can no longer be paid"));
                ord.addProperty("pay_method", r.s("pay_method"));
                return pay(r, kind, s(ord, "number"), r.s("pay_method"), Double.parseDouble(total(ord)));
            });
        }
        sv.on("/v1/order/getChangePayMethodOfflineData", r -> {
            JsonObject ord = mine(r, r.s("order_sn"));
            if (!"0".equals(status(ord))) throw fail(Server.ERROR, r.t("订单状态已改变", "This order can no longer be changed"));
            ord.addProperty("pay_method", "offline");
            place(ord);
            return null;
        });
        sv.on("/v1/order/OrderListData", Orders::orderList);
        sv.on("/v1/order/getOrderDetailData", r -> detail(r, mine(r, r.s("order_sn"))));
        sv.on("/v1/order/cancelNoPayOrder", r -> {
            JsonObject ord = mine(r, r.s("order_id"));
            if (!"0".equals(status(ord)) && !"1".equals(status(ord))) throw fail(Server.ERROR, r.t("订单已无法取消", "This order can no longer be cancelled"));
            ord.addProperty("status", "8");
            ord.addProperty("cancelled", System.currentTimeMillis());
            for (JsonObject it : list(a(ord, "items"))) {
                JsonObject p = r.db.products.get(i(it, "id"));
                if (p != null && i(p, "stock") < 999) p.addProperty("stock", i(p, "stock") + i(it, "quantity"));
            }
            return new JsonArray();
        });
        Server.Handler delete = r -> {
            JsonObject ord = mine(r, r.s("order_sn").isEmpty() || "0".equals(r.s("order_sn")) ? r.s("order_id") : r.s("order_sn"));
            if (!status(ord).matches("[678]")) throw fail(Server.ERROR, r.t("进行中的订单不能删除", "Orders in progress cannot be deleted"));
            ord.addProperty("deleted", true);
            return new JsonArray();
        };
        sv.on("/v1/order/getDeleteOrderData", delete);
        sv.on("/v1/order/getDeleteOrderData2", delete);
        sv.on("/v1/order/getReminderOrderData", r -> {
            JsonObject ord = mine(r, r.s("order_sn"));
            if (!status(ord).matches("[1-4]")) throw fail(Server.ERROR, r.t("当前状态不能催单", "This order cannot be hurried now"));
            if (System.currentTimeMillis() - ord.get("reminded").getAsLong() < 5 * 60_000)
                throw fail(Server.ERROR, r.t("已催单，请稍候", "Already reminded, please wait a moment"));
            ord.addProperty("reminded", System.currentTimeMillis());
            return new JsonArray();
        });
        Server.Handler confirm = r -> {
            JsonObject ord = mine(r, r.s("order_sn"));
            if (!status(ord).matches("[1-5]")) throw fail(Server.ERROR, r.t("订单状态已改变", "This order's status has changed"));
            ord.addProperty("status", "6");
            ord.addProperty("completed", System.currentTimeMillis());
            return r.s("order_state").isEmpty() ? null : new JsonArray();
        };
        sv.on("/v1/order/getOrderConfirmData", confirm);
        sv.on("/v1/order/orderGet", confirm);
        sv.on("/v1/order/updateAddress", r -> {
            JsonObject ord = mine(r, r.s("order_id"));
            if (!status(ord).matches("[0-3]")) throw fail(Server.ERROR, r.t("订单已配送，无法修改", "The order is already on its way"));
            JsonObject ad = obj(ord, "address") == null ? new JsonObject() : obj(ord, "address");
            if (r.s("type").equals("1")) ad.addProperty("name", r.s("name"));
            else if (r.s("type").equals("2")) ad.addProperty("phone", r.s("phone"));
            else ord.addProperty("special_instructions", r.s("special_instructions"));
            ord.add("address", ad);
            return new JsonArray();
        });
        sv.on("/v1/order/submitComment", r -> {
            JsonObject ord = mine(r, r.s("order_sn"));
            if (!status(ord).matches("[56]")) throw fail(Server.ERROR, r.t("订单送达后才能评价", "You can rate an order once it is delivered"));
            if ("1".equals(s(ord, "comment_status"))) throw fail(Server.ERROR, r.t("已评价", "Already rated"));
            r.db.reviews.add(o("id", r.db.next(), "uid", s(ord, "uid"), "restaurant_id", i(ord, "restaurant_id"), "order_sn", s(ord, "number"),
                    "rating", Math.max(1, Math.min(5, r.i("restaurant_rating"))), "delivery_rating", r.i("delivery_rating"), "support_rating", r.i("support_rating"),
                    "comment", r.s("restaurant_comment"), "images", r.a("image"), "created", System.currentTimeMillis()));
            ord.addProperty("comment_status", "1");
            return o("order_sn", s(ord, "number"), "order_type", "", "reviews_id", "", "address_id", 0, "date", "", "restaurant_ids", s(ord, "restaurant_id"));
        });
        sv.on("/v1/order/getShare", r -> {
            JsonObject u = r.user(), ord = mine(r, r.s("order_id"));
            if (ord.has("shared")) throw fail(Server.ERROR, r.t("红包已领取", "You already got this reward"));
            ord.addProperty("shared", true);
            JsonObject tpl = Account.couponTpl(r, r.i("share_coupon_id"));
            r.db.giveCoupon(u, tpl);
            return o("number", s(tpl, "number"));
        });
        Server.Handler banner = r -> {
            JsonObject b = list(a(r.db.seed, "banners")).get(1);
            JsonObject out = Catalog.bannerImage(b, o("b_id", s(b, "b_id"), "banner_type", "1", "banner_id", s(b, "b_id"), "background", "#FFF3E0",
                    "city_type", "1", "restaurant_id", ""));
            out.addProperty("img_de", s(out, "img_dn"));
            return out;
        };
        sv.on("/v1/order/orderBanner", banner);
        sv.on("/v1/order/orderDetailBanner", banner);
        sv.on("/v1/recommend/getOneMoreListData", r -> {
            JsonObject ord = mine(r, r.s("order_sn"));
            JsonObject shop = r.db.shop(i(ord, "restaurant_id"));
            JsonArray prods = new JsonArray();
            for (JsonObject it : list(a(ord, "items"))) prods.add(it.deepCopy());
            JsonObject cat = o("id", 999999, "name_zh_cn", r.t("再来一单", "Order again"), "drink", "", "is_sale", 0, "product", prods, "sale_times", new JsonArray());
            return arr(List.of(o("id", i(shop, "id"), "restaurantName", s(shop, "name_zh_cn"), "restaurantName_en", s(shop, "name_en"),
                    "restaurantName_de", s(shop, "name_de"), "list", arr(List.of(cat)), "is_beverage_promotion", 0)));
        });

        sv.on("/v1/rider/getRider", r -> {
            JsonObject rider = obj(r.db.seed, "rider");
            JsonArray tips = new JsonArray();
            int k = 0;
            for (JsonElement t : a(rider, "tips")) tips.add(o("id", String.valueOf(++k), "image", "/img/Tip_" + k + ".png", "money", t.getAsString()));
            return o("rider", o("nickname", s(rider, "nickname")), "list", tips);
        });
        sv.on("/v1/rider/getQishou", r -> {
            JsonObject ord = mine(r, r.s("order_id")), tip = obj(ord, "tip");
            boolean paid = tip != null && "1".equals(s(tip, "status"));
            return o("reward_status", paid ? "3" : "0", "nickname", s(obj(r.db.seed, "rider"), "nickname"), "money", tip == null ? "" : s(tip, "money"),
                    "rider_tips_id", tip == null ? "" : s(tip, "id"), "img", "/img/Rider.png", "image", "/img/Rider.png");
        });
        sv.on("/v1/rider/getDaShang", r -> tip(r, "alipay"));
        sv.on("/v1/rider/getDaShangWX", r -> tip(r, "wechat"));
    }

    // ---- cart ----

    /** Reads the cart, after applying the change in cart_data when one is sent (quantity is the line's new total; for a dish sent with chosen options, the number added). */
    static Object cart(Req r) {
        JsonObject u = r.user(), cd = r.o("cart_data");
        if (cd != null && obj(cd, "data") != null) {
            JsonObject p = obj(cd, "data");
            if (!s(p, "cart_id").isEmpty() && line(u, s(p, "cart_id")) != null) {
                JsonObject l = line(u, s(p, "cart_id"));
                if (i(p, "quantity") <= 0) a(u, "cart").remove(l);
                else l.addProperty("quantity", limit(r, l, i(p, "quantity")));
            } else {
                JsonObject snap = snapshot(r, p);
                put(r, u, snap, i(p, "quantity"), a(snap, "product_option").size() > 0);
            }
        }
        boolean one = "2".equals(r.s("is_bigcar")) && r.i("restaurant_id") > 0;
        return cartView(r, u, one ? r.i("restaurant_id") : 0);
    }

    /** A catalogue copy of the product with the request's quantity and only the option values chosen in it (quantity > 0 or checked). */
    static JsonObject snapshot(Req r, JsonObject req) {
        JsonObject p = r.db.product(i(req, "id")).deepCopy();
        Map<Integer, Integer> chosen = new TreeMap<>();
        for (JsonObject op : list(a(req, "product_option")))
            for (JsonObject v : list(a(op, "value"))) {
                int q = i(v, "quantity") > 0 ? i(v, "quantity") : "1".equals(s(v, "checked")) ? 1 : 0;
                if (q > 0) chosen.put(i(v, "id"), q);
            }
        JsonArray opts = new JsonArray();
        for (JsonObject op : list(a(p, "product_option"))) {
            JsonArray vals = new JsonArray();
            for (JsonObject v : list(a(op, "value")))
                if (chosen.containsKey(i(v, "id"))) {
                    v.addProperty("quantity", chosen.get(i(v, "id")));
                    v.addProperty("checked", "1");
                    vals.add(v);
                }
            op.add("value", vals);
            op.addProperty("quantity", vals.size());
            if (vals.size() > 0) opts.add(op);
        }
        p.add("product_option", opts);
        p.addProperty("key", s(p, "id") + chosen);
        p.addProperty("quantity", i(req, "quantity"));
        return p;
    }

    /** Puts a product line into the cart: adds to (or sets) the quantity of the same product with the same options. */
    static void put(Req r, JsonObject u, JsonObject snap, int quantity, boolean add) {
        JsonObject l = list(a(u, "cart")).stream().filter(x -> s(x, "key").equals(s(snap, "key"))).findFirst().orElse(null);
        int q = (add && l != null ? i(l, "quantity") : 0) + quantity;
        if (q <= 0) {
            if (l != null) a(u, "cart").remove(l);
            return;
        }
        q = limit(r, snap, q);
        if (l == null) {
            l = snap.deepCopy();
            l.addProperty("cart_id", String.valueOf(r.db.next()));
            l.addProperty("added_price", money(d(snap, "price")));
            a(u, "cart").add(l);
        }
        l.addProperty("quantity", q);
    }

    private static int limit(Req r, JsonObject line, int q) {
        JsonObject p = r.db.product(i(line, "id"));
        if (i(p, "is_sell") == 0 || i(p, "stock") == 0) throw fail(Server.ERROR, r.t("商品已售罄", "This item is sold out"));
        if (q > i(p, "stock")) throw fail(Server.ERROR, r.t("库存不足", "Not enough in stock") + " (" + i(p, "stock") + ")");
        return q;
    }

    static JsonObject line(JsonObject u, String cartId) {
        return list(a(u, "cart")).stream().filter(x -> s(x, "cart_id").equals(cartId)).findFirst().orElse(null);
    }

    /** The cart grouped by restaurant (CartInfoBean), with current stock and any price change as old_price. */
    static JsonArray cartView(Req r, JsonObject u, int onlyShop) {
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject l : list(a(u, "cart"))) {
            if (onlyShop > 0 && i(l, "restaurant_id") != onlyShop) continue;
            JsonObject p = r.db.product(i(l, "id")), v = l.deepCopy();
            for (String k : new String[]{"stock", "is_sell", "is_sale", "price", "promotion_on", "promotion_price"}) v.add(k, p.get(k));
            String now = money(d(p, "price"));
            v.addProperty("old_price", now.equals(s(l, "added_price")) ? "" : s(l, "added_price"));
            groups.computeIfAbsent(i(l, "restaurant_id"), k -> new JsonArray()).add(v);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
            JsonObject shop = r.db.shop(g.getKey());
            JsonObject c = pick(shop, "logo", "official_address_zh_cn", "official_address_en", "official_address_de", "is_self_mention", "discount_desc", "discount_desc_en");
            c.addProperty("logo_url", s(shop, "logo"));
            c.addProperty("longitude", s(shop, "lng"));
            c.addProperty("latitude", s(shop, "lat"));
            c.addProperty("restaurants_states", Db.isOpen(shop) ? "1" : "2");
            c.addProperty("restaurant_id", String.valueOf(g.getKey()));
            c.addProperty("restaurant_name", s(shop, "name_zh_cn"));
            c.addProperty("restaurant_name_en", s(shop, "name_en"));
            c.addProperty("restaurant_name_de", s(shop, "name_de"));
            c.add("data", g.getValue());
            out.add(c);
        }
        return out;
    }

    /** The cart in the older ShopCarBean / ShopCarListData shape (whole-number packing fee, options as "options"/"values"). */
    static JsonArray oldCart(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : list(cartView(r, r.user(), 0))) {
            JsonArray data = new JsonArray();
            for (JsonObject p : list(a(g, "data"))) {
                JsonObject v = pick(p, "id", "restaurant_id", "category_id", "image", "new_image", "name_zh_cn", "name_en", "description_en", "description_zh_cn",
                        "price", "promotion_price", "quantity", "is_sell", "special_number", "min_select", "max_select", "product_option");
                v.addProperty("packing_fee", (int) Math.round(d(p, "packing_fee")));
                v.addProperty("promotion_on", i(p, "promotion_on"));
                JsonArray opts = new JsonArray();
                for (JsonObject op : list(a(p, "product_option"))) {
                    JsonObject ov = pick(op, "id", "product_id", "min_select", "max_select", "name_zh_cn");
                    ov.addProperty("option_type", i(op, "max_select") == 1 ? "1" : "2");
                    JsonArray vals = new JsonArray();
                    for (JsonObject val : list(a(op, "value"))) vals.add(o("id", i(val, "id"), "name_zh_cn", s(val, "name_zh_cn"), "amount", (int) Math.round(d(val, "amount"))));
                    ov.add("values", vals);
                    opts.add(ov);
                }
                v.add("options", opts);
                v.add("product_option", new JsonArray());
                data.add(v);
            }
            out.add(o("restaurant_id", i(g, "restaurant_id"), "restauran_name", s(g, "restaurant_name"), "restauran_name_en", s(g, "restaurant_name_en"), "data", data));
        }
        return out;
    }

    static double lineTotal(JsonObject line) {
        double extra = 0;
        for (JsonObject op : list(a(line, "product_option"))) for (JsonObject v : list(a(op, "value"))) extra += d(v, "amount") * i(v, "quantity");
        return Db.billed(line, i(line, "quantity"), extra);
    }

    /** The checked cart as the order request carries it (OrderSubmitRestRequest): names and prices from the catalogue. */
    static JsonArray normalise(Req r, JsonArray rests) {
        JsonArray out = new JsonArray();
        for (JsonObject rest : list(rests)) {
            JsonObject shop = r.db.shop(i(rest, "restaurant_id"));
            JsonObject v = pick(shop, "name_zh_cn", "name_en", "name_de");
            tri(v, "restaurant_name", arr(List.of(s(shop, "name_zh_cn"), s(shop, "name_en"), s(shop, "name_de"))), "", "_en", "_de");
            tri(v, "title", arr(List.of(s(shop, "name_zh_cn"), s(shop, "name_en"), s(shop, "name_de"))));
            v.addProperty("restauran_name", s(shop, "name_zh_cn"));
            v.addProperty("restaurant_id", s(shop, "id"));
            v.addProperty("label_sale_status", "1");
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonObject it : list(a(rest, "data"))) {
                JsonObject p = snapshot(r, it);
                total += lineTotal(p);
                p.remove("key");
                items.add(p);
            }
            v.addProperty("total", money(total));
            v.add("data", items);
            out.add(v);
        }
        return out;
    }

    /** Checks ordered products against the catalogue: codes 1 sold out / not enough stock, 3 price changed, 5 outside sale time. */
    static JsonArray check(Req r, JsonArray rests) {
        JsonArray errors = new JsonArray();
        for (JsonObject rest : list(rests))
            for (JsonObject it : list(a(rest, "data"))) {
                JsonObject p = r.db.products.get(i(it, "id"));
                int code = p == null || i(p, "is_sell") == 0 || i(p, "stock") < i(it, "quantity") ? 1
                        : !s(it, "price").isEmpty() && Math.abs(d(it, "price") - d(p, "price")) > 0.001 ? 3 : i(p, "is_sale") == 1 ? 5 : 0;
                if (code == 0) continue;
                JsonObject ep = p == null ? it.deepCopy() : pick(p, "id", "name_zh_cn", "name_en", "name_de", "price", "promotion_price", "promotion_on", "packing_fee",
                        "image", "restaurant_id", "category_id", "is_sell", "special_number", "description_en", "description_zh_cn");
                ep.addProperty("quantity", i(it, "quantity"));
                ep.add("product_option", new JsonArray());
                String[] msg = code == 1 ? new String[]{"已售罄或库存不足", "sold out or not enough in stock"} : code == 3 ? new String[]{"价格已变化", "price has changed"}
                        : new String[]{"不在售卖时间", "not on sale now"};
                errors.add(o("code", code, "type", String.valueOf(code), "msg", s(ep, r.zh() ? "name_zh_cn" : "name_en") + " " + r.t(msg[0], msg[1]), "error_product", ep));
            }
        return errors;
    }

    /** Delivery fee of one shop: [full fee, fee to pay, km, what a delivery card saved]. Free from 30, with an active delivery card, or for self pickup. */
    static double[] fee(Req r, JsonObject u, JsonObject shop, double subtotal, int addressId) {
        JsonObject ad = addressId > 0 ? r.db.address(u, addressId) : null;
        double km = ad == null ? Db.km(r.pos(), shop) : Db.km(new double[]{d(ad, "latitude"), d(ad, "longitude")}, shop);
        double full = d(shop, "delivery_fee") + Math.max(0, Math.ceil(km - 3)) * 0.5;
        // a delivery card bought with this order (picked at checkout) makes its delivery free too
        String buying = r.s("delivery_card_id").isEmpty() ? s(r.o("data"), "delivery_card_id") : r.s("delivery_card_id");
        boolean card = Account.activeCard(u) != null || !buying.isEmpty();
        boolean free = subtotal >= FREE_DELIVERY_FROM || card;
        // the card saves only a fee the order would have paid without it
        return new double[]{full, free ? 0 : full, km, card && subtotal < FREE_DELIVERY_FROM ? full : 0};
    }

    static JsonArray payMethods(Req r, String type) {
        String[][] m = {{"alipay", "支付宝", "Alipay", "Alipay"}, {"wechat", "微信支付", "WeChat Pay", "WeChat Pay"}, {"visa_master", "Visa/Mastercard", "Visa/Mastercard", "Visa/Mastercard"},
                {"paypal", "PayPal", "PayPal", "PayPal"}, {"offline", "货到付款", "Cash on delivery", "Barzahlung"}};
        JsonArray out = new JsonArray();
        for (String[] x : m)
            if (!("offline".equals(x[0]) && "3".equals(type)))
                out.add(o("pay_class", x[0], "pay_name_zh_cn", x[1], "pay_name_en", x[2], "pay_name_de", x[3]));
        return out;
    }

    /** Half-hour delivery slots within the shop's hours (today from an hour from now). */
    static List<String> slots(JsonObject shop, boolean today) {
        List<String> out = new ArrayList<>();
        LocalTime from = today ? LocalTime.now().plusHours(1) : LocalTime.MIN;
        // an hour from now is already tomorrow: nothing is left today
        if (today && from.isBefore(LocalTime.now())) return out;
        for (JsonObject h : list(Db.hours(shop)))
            for (LocalTime t = LocalTime.parse(s(h, "start_time")); t.isBefore(LocalTime.parse(s(h, "end_time"))) && !t.isBefore(LocalTime.parse(s(h, "start_time"))); t = t.plusMinutes(30)) {
                if (!t.isBefore(from)) out.add(t.toString());
                if (t.equals(LocalTime.of(23, 30))) break;
            }
        return out;
    }

    // ---- orders ----

    static JsonObject order(Req r, String key) {
        return r.db.orders.stream().filter(o -> s(o, "number").equals(key) || s(o, "id").equals(key)).findFirst()
                .orElseThrow(() -> fail(Server.ERROR, r.t("订单不存在", "Order not found")));
    }

    static JsonObject mine(Req r, String key) {
        JsonObject ord = order(r, key);
        if (!s(ord, "uid").equals(s(r.user(), "uid"))) throw fail(Server.ERROR, r.t("订单不存在", "Order not found"));
        return ord;
    }

    /** The order's status now: unpaid orders close after the 10-minute pay window; placed orders move on with time until delivered. */
    static String status(JsonObject ord) {
        String st = s(ord, "status");
        long min = (System.currentTimeMillis() - ord.get("created").getAsLong()) / 60_000;
        if ("0".equals(st) && min >= 10) st = "8";
        if (st.matches("[1-4]")) {
            long since = (System.currentTimeMillis() - (ord.has("placed") ? ord.get("placed").getAsLong() : ord.get("created").getAsLong())) / 60_000;
            st = since < 2 ? "1" : since < 5 ? "2" : since < 8 ? "3" : since < 12 ? "4" : "5";
        }
        ord.addProperty("status", st);
        return st;
    }

    /** The order goes to the restaurant without online payment (cash on delivery, or nothing left to pay). */
    static void place(JsonObject ord) {
        ord.addProperty("status", "1");
        ord.addProperty("placed", System.currentTimeMillis());
    }

    static String statusName(JsonObject ord, boolean zh) {
        return STATUS[Integer.parseInt(status(ord))][zh ? 0 : 1];
    }

    static String total(JsonObject ord) {
        return money(Math.max(0, d(ord, "goods") + d(ord, "packing_fee") + d(ord, "delivery_fee") - d(ord, "discount") - d(ord, "voucher")) + d(ord, "card_price"));
    }

    /** Places the checkout (OrderSubmitDataRequest): one unpaid order per restaurant; the answer is the billing stand-in's. */
    static Object submit(Req r, String kind) {
        JsonObject u = r.user(), sub = r.o("data");
        if (sub == null || a(sub, "data").size() == 0) throw fail(Server.ERROR, r.t("购物车为空", "Your cart is empty"));
        JsonArray errors = check(r, a(sub, "data"));
        if (errors.size() > 0) throw new Server.Fail(Server.ORDER_ERROR, s(errors.get(0).getAsJsonObject(), "msg"), o("error_product", errors));
        boolean pickup = "1".equals(s(sub, "is_self_mention"));
        JsonObject ad = r.db.address(u, i(sub, "address_id"));
        if (!pickup && ad == null) throw fail(Server.ERROR, r.t("请选择收货地址", "Please choose a delivery address"));
        JsonObject coupon = list(a(u, "coupons")).stream().filter(c -> s(c, "id").equals(s(sub, "vouchers_id")) && i(c, "status") == 0).findFirst().orElse(null);
        String method = s(sub, "pay_method");
        JsonObject first = null;
        for (JsonObject rest : list(a(sub, "data"))) {
            JsonObject shop = r.db.shop(i(rest, "restaurant_id"));
            JsonArray items = new JsonArray();
            for (JsonObject it : list(a(rest, "data"))) items.add(snapshot(r, it));
            double goods = list(items).stream().mapToDouble(Orders::lineTotal).sum();
            if (goods < d(shop, "min_price")) throw fail(Server.ERROR, s(shop, r.zh() ? "name_zh_cn" : "name_en") + r.t(" 未达到起送价 ", ": below the minimum order of ") + s(shop, "min_price"));
            if (!Db.isOpen(shop) && s(sub, "reserved_time").isEmpty() && s(sub, "market_reserved_time").isEmpty())
                throw fail(Server.ERROR, r.t("商家休息中，请选择送达时间", "The restaurant is closed now; please choose a delivery time"));
            JsonObject ord = r.db.newOrder(u, shop, items, method, ad == null ? null : r.db.addressView(ad));
            double[] fee = fee(r, u, shop, d(ord, "goods"), i(sub, "address_id"));
            ord.addProperty("delivery_fee", money(pickup ? 0 : fee[1]));
            ord.addProperty("card_discount", money(pickup ? 0 : fee[0] - fee[1]));
            ord.addProperty("card_saved", money(pickup ? 0 : fee[3]));
            ord.addProperty("is_self_mention", pickup ? "1" : "0");
            if (first == null) {
                ord.addProperty("card_price", s(sub, "delivery_card_price"));
                ord.addProperty("card_id", s(sub, "delivery_card_id"));
            }
            ord.addProperty("self_phone", s(sub, "self_phone"));
            ord.addProperty("special_instructions", s(sub, "special_instructions"));
            ord.addProperty("tableware", s(sub, "special_tableware_number"));
            ord.addProperty("reserved_time", s(sub, "reserved_time").isEmpty() ? s(sub, "market_reserved_time") : s(sub, "reserved_time"));
            for (String k : new String[]{"invoice_title", "invoice_taxno", "invoice_type"}) ord.addProperty(k, s(sub, k));
            double promo = 0;
            for (JsonObject it : list(items)) promo += Db.saved(it, i(it, "quantity"));
            ord.addProperty("promotion", money(promo));
            if (coupon != null && first == null) {
                double off = Account.couponValue(r, coupon, d(ord, "goods") + d(ord, "packing_fee"), i(shop, "id"));
                if (off > 0) {
                    ord.addProperty("voucher", money(off));
                    ord.addProperty("coupon_id", s(coupon, "id"));
                    coupon.addProperty("status", 1);
                }
            }
            for (JsonObject it : list(items)) {
                JsonObject p = r.db.product(i(it, "id"));
                if (i(p, "stock") < 999) p.addProperty("stock", i(p, "stock") - i(it, "quantity"));
                JsonObject l = list(a(u, "cart")).stream().filter(x -> s(x, "key").equals(s(it, "key"))).findFirst().orElse(null);
                if (l != null) a(u, "cart").remove(l);
            }
            if ("offline".equals(method) || Double.parseDouble(total(ord)) == 0) place(ord);
            if (first == null) first = ord;
        }
        // Unlike a real checkout backend, which would record the payment when the provider reports
        // it, nothing here marks an online-paid order as paid. pay() only hands back a code. An
        // order placed with Alipay, WeChat Pay or a card therefore stays at status "0" unless it
        // is cash on delivery or its total is zero, and status() turns it into "8" (Cancelled) ten
        // minutes after it was created.
        return pay(r, kind, s(first, "number"), method, "0".equals(s(first, "status")) ? Double.parseDouble(total(first)) : 0);
    }

    /**
     * The billing stand-in: no payment provider is reachable, so nothing is ever charged. A pay code is handed out only when
     * something is left to pay, and it cannot complete: the Alipay/WeChat codes carry no merchant, and the card page says the
     * order stays unpaid.
     */
    static JsonObject pay(Req r, String kind, String sn, String method, double due) {
        String unpaid = "UNPAID order=" + sn + " amount=" + money(due) + " (no payment service)";
        switch (kind) {
            case "Alipay":
                // The Alipay app SDK expects a signed order string from the merchant's server.
                // This stub sends a readable text instead, so the app cannot open a payment with
                // it and no money moves.
                return o("data", o("order_sn", sn, "pay_method", method, "pay_code", due > 0 ? unpaid : ""), "error_product", null);
            case "WXPay":
                // WeChat Pay's app API needs a real appid, merchant id, prepay id, nonce and
                // signature. This stub leaves them empty and puts readable text in "sign", so the
                // WeChat SDK cannot start a payment from this answer.
                return o("data", o("order_sn", sn, "pay_method", method, "pay_code", due > 0 ? o("appid", "", "mch_id", "", "prepay_id", "", "package", "Sign=WXPay",
                        "nonce_str", "", "sign", unpaid) : null), "dataTime", String.valueOf(System.currentTimeMillis() / 1000), "error_product", null);
            default:
                // A real card payment would redirect to the card processor's page. This stub's
                // redirectUrl points at a local page for the order number, and the card is never
                // charged.
                return o("data", o("order_sn", sn, "pay_code", o("redirectUrl", "/pay/unpaid?" + sn)), "error_product", null);
        }
    }

    /**
     * A real tip would be charged through Alipay or WeChat Pay. This stub charges nothing and
     * stores the tip on the order with status "0". No handler here ever sets it to "1", so
     * getQishou keeps reporting reward_status "0" for a tip that was sent, and each new call
     * replaces the earlier tip.
     */
    static Object tip(Req r, String method) {
        JsonObject ord = mine(r, r.s("order_id"));
        JsonObject tip = o("id", String.valueOf(r.db.next()), "money", r.s("price"), "status", "0", "pay_method", method);
        ord.add("tip", tip);
        String unpaid = "UNPAID tip=" + s(tip, "id") + " amount=" + r.s("price") + " (no payment service)";
        if ("alipay".equals(method)) return o("data", o("pay_code", unpaid));
        // As in pay(), the WeChat fields are empty and "sign" holds readable text, so the WeChat
        // SDK cannot start a payment from this answer.
        return o("data", o("pay_code", o("appid", "", "mch_id", "", "prepay_id", "", "package", "Sign=WXPay", "nonce_str", "", "sign", unpaid)),
                "dataTime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** The user's orders: tab 1 in progress, 2 finished, 0 all; or those that can get an invoice; paged by 10. */
    static Object orderList(Req r) {
        JsonObject u = r.user();
        String tab = r.s("order_status"), kw = r.s("keyword").toLowerCase();
        List<JsonObject> mine = r.db.orders.stream().filter(o -> s(o, "uid").equals(s(u, "uid")) && !o.get("deleted").getAsBoolean())
                .sorted(Comparator.comparingLong(o -> -o.get("created").getAsLong())).collect(Collectors.toList());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ord : mine) {
            String st = status(ord);
            JsonObject shop = r.db.shop(i(ord, "restaurant_id"));
            if ("1".equals(tab) && !st.matches("[0-5]") || "2".equals(tab) && !st.matches("[678]")) continue;
            // the invoice screen (status 3 like the order tabs) is the one that pages by month
            if (r.q.has("created_at_ym") && !("6".equals(st) && "0".equals(s(ord, "invoice_status")) && "1".equals(s(shop, "support_invoice")))) continue;
            if (!kw.isEmpty() && !(s(shop, "name_zh_cn") + s(shop, "name_en") + s(ord, "number")).toLowerCase().contains(kw)) continue;
            if (!r.s("created_at_ym").isEmpty() && !Db.time(ord.get("created").getAsLong()).startsWith(r.s("created_at_ym"))) continue;
            JsonArray prods = new JsonArray();
            for (JsonObject it : list(a(ord, "items")))
                prods.add(o("image", s(it, "image"), "name_zh_cn", s(it, "name_zh_cn"), "name_en", s(it, "name_en"), "quantity", s(it, "quantity")));
            String created = Db.time(ord.get("created").getAsLong());
            rows.add(o("id", s(ord, "id"), "number", s(ord, "number"), "pinned", false, "restaurant_id", s(ord, "restaurant_id"), "deliveryPhotos", new JsonArray(),
                    "comment_status", s(ord, "comment_status"), "order_status", st, "name_zh_cn", s(shop, "name_zh_cn"), "name_en", s(shop, "name_en"),
                    "pay_method", s(ord, "pay_method"), "latitude", s(shop, "lat"), "longitude", s(shop, "lng"), "logo", s(shop, "logo"),
                    "user_status", statusName(ord, true), "user_status_en", statusName(ord, false), "order_total", total(ord), "orderProduct", prods,
                    "is_click", "1", "customer_paid_total", total(ord), "delivery_fee", s(ord, "delivery_fee"), "created_at", created, "created_at_ym", created.substring(0, 7),
                    "invoice_status", s(ord, "invoice_status"), "split_order_number", "", "other_id", "", "other_number", "", "delivery_person_id", st.matches("[3-6]") ? "7" : ""));
        }
        int p = Math.max(1, r.i("page"));
        return o("page", String.valueOf(p), "currentTime", Db.time(System.currentTimeMillis()), "count", rows.size(), "orderList", arr(page(rows, p, 10)));
    }

    static Object detail(Req r, JsonObject ord) {
        String st = status(ord);
        JsonObject shop = r.db.shop(i(ord, "restaurant_id")), ad = obj(ord, "address");
        JsonArray prods = new JsonArray();
        for (JsonObject it : list(a(ord, "items"))) {
            JsonArray opts = new JsonArray();
            for (JsonObject op : list(a(it, "product_option")))
                for (JsonObject v : list(a(op, "value")))
                    opts.add(o("quantity", i(v, "quantity"), "total_price", money(d(v, "amount") * i(v, "quantity")), "name_zh_cn", s(v, r.zh() ? "name_zh_cn" : "name_en")));
            JsonObject p = pick(it, "image", "name_zh_cn", "name_en", "name_de", "quantity", "special_number", "price", "promotion_price");
            p.addProperty("promotion_on", i(it, "promotion_on"));
            p.add("options", opts);
            prods.add(p);
        }
        long created = ord.get("created").getAsLong();
        boolean delivering = st.matches("[3-5]");
        double[] me = ad == null ? new double[]{d(shop, "lat"), d(shop, "lng")} : new double[]{d(ad, "latitude"), d(ad, "longitude")};
        // the delivery card bought with the order: its names and the price paid for it
        JsonArray cardName = s(ord, "card_id").isEmpty() ? arr(List.of("", "", "")) : a(Account.tpl(r, s(ord, "card_id")), "name");
        JsonObject out = o("id", s(ord, "id"), "number", s(ord, "number"), "odd_numbers", s(ord, "number"), "restaurant_id", i(shop, "id"),
                "restaurant_zh_cn_name", s(shop, "name_zh_cn"), "name_zh_cn", s(shop, "name_zh_cn"), "name_en", s(shop, "name_en"), "logo", s(shop, "logo"),
                "merchant_type", s(shop, "merchant_type"), "merchant_Address", s(shop, r.zh() ? "official_address_zh_cn" : "official_address_en"),
                "latitude", s(shop, "lat"), "longitude", s(shop, "lng"), "orderProduct", prods, "delivery_fee", s(ord, "delivery_fee"),
                "packing_fee", s(ord, "packing_fee"), "discount_amount", money(d(ord, "discount") + d(ord, "voucher")), "voucher_price", s(ord, "voucher"),
                "promotion_price", s(ord, "promotion"), "delivery_preferential", s(ord, "card_discount"), "order_total", total(ord), "customer_total", total(ord),
                "customer_paid_total", "1".equals(s(ord, "pay_status")) ? total(ord) : "0.00", "pay_method", s(ord, "pay_method"),
                "pay_method_name", list(payMethods(r, "")).stream().filter(p -> s(p, "pay_class").equals(s(ord, "pay_method"))).map(p -> s(p, r.zh() ? "pay_name_zh_cn" : "pay_name_en")).findFirst().orElse(""),
                "pay_status", s(ord, "pay_status"), "pay_status_name", "1".equals(s(ord, "pay_status")) ? r.t("已支付", "Paid") : r.t("未支付", "Unpaid"),
                "order_status", st, "state", STATES[Integer.parseInt(st)], "order_status_name", statusName(ord, r.zh()), "user_status", statusName(ord, true), "user_status_en", statusName(ord, false),
                "map_bus_status", statusName(ord, true), "map_bus_status_en", statusName(ord, false), "map_qs_status", statusName(ord, true), "map_qs_status_en", statusName(ord, false),
                "describe", statusName(ord, true), "describe_en", statusName(ord, false), "special_instructions", s(ord, "special_instructions"),
                "invoice_title", s(ord, "invoice_title"), "invoice_taxno", s(ord, "invoice_taxno"), "invoice_status", s(ord, "invoice_status"),
                "rating", String.format(java.util.Locale.ROOT, "%.1f", r.db.rating(i(shop, "id"), shop)), "create_time", Db.time(created),
                "current_time", Db.time(System.currentTimeMillis()), "reminder_time", ord.has("reminded") && ord.get("reminded").getAsLong() > 0 ? Db.time(ord.get("reminded").getAsLong()) : "",
                "reserved_at", s(ord, "reserved_time"), "new_delivery_time", Db.time(created + 45 * 60_000), "order_types", "1", "comment_status", s(ord, "comment_status"),
                "reason_for_cancellation", "8".equals(st) ? r.t("未在规定时间内支付或已取消", "Not paid in time or cancelled") : "",
                "address_cache", ad == null ? o("area", "", "address", "", "phone", s(ord, "self_phone"), "name", "") : pick(ad, "area", "address", "phone", "name"),
                "user_latitude", me[0], "user_longitude", me[1], "user_place", ad == null ? "" : s(ad, "area"), "user_place_en", ad == null ? "" : s(ad, "area"),
                "user_head", s(r.user(), "head_portrait"), "is_self_mention", s(ord, "is_self_mention"),
                "deliveryList", delivering ? o("nickname", s(obj(r.db.seed, "rider"), "nickname"), "id", "7", "delivery_rating", "4.9", "legacy_id", "7") : null,
                "qs_type", delivering ? "1" : "0", "qs_latitude", delivering ? String.valueOf((d(shop, "lat") + me[0]) / 2) : "", "qs_longitude", delivering ? String.valueOf((d(shop, "lng") + me[1]) / 2) : "",
                "shansong", null, "shunfeng", null, "pt_head", "", "other_head", "", "qishou_shangjia", "", "qishou_user", "", "deliveryPhotos", new JsonArray(),
                "wechat", s(r.db.seed, "customer_wechat"), "wechat_code", "", "coupon", ord.has("coupon_id") ? o("number", s(ord, "voucher"), "id", s(ord, "coupon_id")) : null,
                "share_image", "/img/Red_packet.png", "share_active", "6".equals(st) && !ord.has("shared")
                        ? o("code", 200, "id", 1, "share_title", r.t("分享得红包", "Share and get a voucher"), "share_coupon", arr(List.of(o("id", 2, "number", "3.00")))) : o("code", 500),
                // delivery_count: the delivery fee before the subsidy, struck beside the fee paid when delivery_preferential is set
                "delivery_count", money(d(ord, "delivery_fee") + d(ord, "card_discount")), "order_delivery_cards", o("card_name_zh_cn", cardName.get(0).getAsString(), "card_name_en", cardName.get(1).getAsString(), "price", money(d(ord, "card_price"))), "waybill_number", "", "express_name", "",
                "orderPayment", arr(List.of(o("pay_status", s(ord, "pay_status"), "pay_method", s(ord, "pay_method"), "created_at", Db.time(created)))));
        String[] steps = {"order_confirmed_at", "biz_confirmed_at", "delivery_order_at", "arrived_store_at", "dish_fetched_at", "delivered_at", "complete_at"};
        for (int k = 0; k < steps.length; k++) out.addProperty(steps[k], st.matches("[1-6]") && Integer.parseInt(st) > k ? Db.time(created + k * 3 * 60_000L) : "");
        out.addProperty("order_rejected_at", "");
        out.addProperty("order_cancelled_at", "8".equals(st) ? Db.time(ord.has("cancelled") ? ord.get("cancelled").getAsLong() : created + 10 * 60_000) : "");
        out.addProperty("refund_time", "");
        return out;
    }

    /** The date in some days, as yyyy-MM-dd. */
    static String today(int plusDays) {
        return LocalDate.now().plusDays(plusDays).toString();
    }
}
