// Part of the stand-in for the app's backend (see Server.java): account endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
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

/** Sign-in and codes, profile, addresses, invoices, coupons, delivery cards, favourites, discover, suggestions and invitations. */
final class Account {
    static final long DAY = 86400_000L;

    static void register(Server sv) {
        sv.on("/v1/login/SendImageCode", r -> {
            String sname = UUID.randomUUID().toString().substring(0, 8), text = String.valueOf(1000 + r.db.rnd.nextInt(9000));
            r.db.captchas.put(sname, text);
            Server.lastCaptcha = text;
            System.out.println("[captcha] " + sname + " " + text);
            return o("sname", sname, "captcha", Base64.getEncoder().encodeToString(Server.picture(text, 120, 44, Color.WHITE, 28)));
        });
        Server.Handler sms = r -> {
            String account = "2".equals(r.s("send_type")) ? r.s("email") : r.s("phone");
            if (account.isEmpty()) throw fail(Server.ERROR, r.t("请输入手机号或邮箱", "Please enter a phone number or e-mail"));
            if (!r.s("sname").isEmpty() && !r.s("verify_code").equals(r.db.captchas.remove(r.s("sname"))))
                throw fail(Server.ERROR, r.t("图形验证码错误", "Wrong picture code"));
            JsonObject owner = r.db.findUser(account);
            if ("1".equals(r.s("code_type")) && owner != null) throw fail(Server.ERROR, r.t("该账号已注册", "This account is already registered"));
            if ("7".equals(r.s("code_type")) && owner == null) throw fail(Server.ERROR, r.t("该账号未注册", "No account with this phone or e-mail"));
            r.db.sendCode(account, r.s("country_code"));
            return r.t("验证码已发送", "Code sent");
        };
        sv.on("/v1/login/SMSCode", sms);
        sv.on("/v1/login/SmsCode", sms);
        sv.on("/v1/user/sendCode", r -> {
            JsonObject u = r.user();
            String account = "2".equals(r.s("send_type")) ? r.s("email") : r.s("phone");
            if ("4".equals(r.s("code_type"))) {
                String own = "2".equals(r.s("send_type")) ? s(u, "email") : s(u, "mobile");
                if (!account.isEmpty() && r.db.findUser(account) != u) throw fail(Server.ERROR, r.t("与绑定的账号不一致", "This is not the phone or e-mail of your account"));
                account = own;
            }
            JsonObject owner = r.db.findUser(account);
            if ("5".equals(r.s("code_type")) && owner != null && owner != u) throw fail(Server.ERROR, r.t("该账号已被使用", "This phone or e-mail is already in use"));
            if (account.isEmpty()) throw fail(Server.ERROR, r.t("请输入手机号或邮箱", "Please enter a phone number or e-mail"));
            r.db.sendCode(account, r.s("country_code").isEmpty() ? s(u, "country_code") : r.s("country_code"));
            return r.t("验证码已发送", "Code sent");
        });
        sv.on("/v1/login/requestLogin", r -> signIn(r, r.s("account"), r.s("country_code"), true));
        sv.on("/v1/login/login", r -> signIn(r, r.i("login_method") == 2 ? r.s("email") : r.s("mobile"), "", false));
        sv.on("/v1/login/register2Login", r -> {
            String account = r.i("register_method") == 2 ? r.s("email") : r.s("mobile");
            if (r.db.findUser(account) != null) throw fail(Server.ERROR, r.t("该账号已注册", "This account is already registered"));
            if (!r.db.checkCode(account, r.s("verify_code"))) throw fail(Server.ERROR, r.t("验证码错误", "Wrong verification code"));
            JsonObject u = r.db.register(account.contains("@") ? "" : account, r.s("country_code"), account.contains("@") ? account : "", r.s("password"));
            return r.db.login(u);
        });
        sv.on("/v1/login/isExistAccount", r -> o("is_exist", byOpenId(r) != null ? 1 : 0));
        sv.on("/v1/login/threadLogin", r -> {
            JsonObject u = byOpenId(r);
            if (u == null) throw fail(Server.ERROR, r.t("请先绑定手机号", "Please link a phone number first"));
            return r.db.login(u);
        });
        sv.on("/v1/login/bindingOldAccount", r -> {
            JsonObject u = r.user();
            obj(u, "open_ids").addProperty(r.s("type"), r.s("open_id"));
            if (!r.s("nickname").isEmpty() && s(u, "nickname").isEmpty()) u.addProperty("nickname", r.s("nickname"));
            return new JsonArray();
        });
        sv.on("/v1/user/removeBinding", r -> {
            JsonObject u = r.user();
            obj(u, "open_ids").remove(r.s("type"));
            return new JsonArray();
        });
        sv.on("/v1/login/changeSmsCode", r -> {
            String account = r.i("reset_method") == 2 ? r.s("email") : r.s("mobile");
            JsonObject u = r.db.findUser(account);
            if (u == null) throw fail(Server.ERROR, r.t("该账号未注册", "No account with this phone or e-mail"));
            if (!r.db.checkCode(account, r.s("verify_code")))
                throw fail(Server.ERROR, r.t("验证码错误", "Wrong verification code"));
            JsonObject data = r.db.login(u);
            r.db.tokens.remove(s(data, "token"));
            r.db.codes.put("reset:" + s(data, "token"), s(u, "uid"));
            return data;
        });
        Server.Handler reset = r -> {
            String uid = r.db.codes.remove("reset:" + r.s("token"));
            if (uid == null) throw fail(Server.ERROR, r.t("验证已过期，请重新获取验证码", "Verification expired, please request a new code"));
            password(r, r.db.user(uid), r.s("password"), r.s("confirm_password"));
            return r.s("confirm_password").isEmpty() ? null : new JsonArray();
        };
        sv.on("/v1/login/resetPassword", reset);
        sv.on("/v1/login/changePassword", reset);
        sv.on("/v1/user/changeUserPassword", r -> {
            JsonObject u = r.user();
            if (!s(u, "password").isEmpty() && !s(u, "password").equals(r.s("old_pwd"))) throw fail(Server.ERROR, r.t("原密码错误", "Wrong current password"));
            password(r, u, r.s("new_pwd"), r.s("confirm_pwd"));
            return new JsonArray();
        });
        sv.on("/v1/user/requestAuthentiction", r -> {
            JsonObject u = r.user();
            boolean ok = r.i("verify_type") == 1 ? !s(u, "password").isEmpty() && s(u, "password").equals(r.s("password"))
                    : r.db.checkCode(r.i("verify_type") == 3 ? s(u, "email") : s(u, "mobile"), r.s("verify_code"));
            if (!ok) throw fail(Server.ERROR, r.i("verify_type") == 1 ? r.t("密码错误", "Wrong password") : r.t("验证码错误", "Wrong verification code"));
            String token = UUID.randomUUID().toString();
            r.db.codes.put("auth:" + token, s(u, "uid"));
            return o("token", token);
        });
        sv.on("/v1/user/updateThePhoneNumbe", r -> {
            JsonObject u = r.user();
            if (!s(u, "uid").equals(r.db.codes.get("auth:" + r.s("token")))) throw fail(Server.ERROR, r.t("身份验证已过期", "Identity check expired, please verify again"));
            boolean email = "2".equals(r.s("verify_type"));
            String account = email ? r.s("email") : r.s("phone");
            JsonObject owner = r.db.findUser(account);
            if (owner != null && owner != u) throw fail(Server.ERROR, r.t("该账号已被使用", "This phone or e-mail is already in use"));
            if (!r.db.checkCode(account, r.s("verify_code"))) throw fail(Server.ERROR, r.t("验证码错误", "Wrong verification code"));
            r.db.codes.remove("auth:" + r.s("token"));
            if (email) u.addProperty("email", account);
            else {
                u.addProperty("mobile", Db.digits(account));
                if (!r.s("country_code").isEmpty()) u.addProperty("country_code", r.s("country_code"));
            }
            return new JsonArray();
        });
        sv.on("/v1/user/userExit", r -> {
            r.db.tokens.remove(r.header("token"));
            return r.t("已退出", "Logged out");
        });
        sv.on("/v1/login/cancellation", r -> {
            JsonObject u = r.user();
            r.db.users.remove(u);
            r.db.tokens.values().removeIf(uid -> uid.equals(s(u, "uid")));
            return null;
        });

        sv.on("/v1/user/threadUserInformation", r -> {
            JsonObject u = r.user(), ids = obj(u, "open_ids");
            return o("nickname", s(u, "nickname"), "birthday_year", s(u, "birthday_year"), "birthday_date", s(u, "birthday_date"), "gender", i(u, "gender"),
                    "country", s(u, "country"), "balance", s(u, "balance"), "mobile", s(u, "mobile"), "country_code", s(u, "country_code"), "email", s(u, "email"),
                    "head_portrait", s(u, "head_portrait"), "is_code", 0, "is_exist_pwd", s(u, "password").isEmpty() ? 0 : 1,
                    "about", o("content_zh_cn", r.t("奥布诺外卖，美食送到家。", "Obnorel brings food to your door.")),
                    "open_id", o("wx_open_id", s(ids, "2"), "qq_open_id", s(ids, "3"), "fb_open_id", s(ids, "4")));
        });
        sv.on("/v1/user/threadSave", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"nickname", "country", "birthday_year", "birthday_date", "head_portrait"}) if (r.q.has(k) && !r.q.get(k).isJsonNull()) u.addProperty(k, r.s(k));
            if (r.q.has("gender")) u.addProperty("gender", r.i("gender"));
            return new JsonArray();
        });
        sv.on("/v1/upload/uploagData", r -> {
            JsonArray out = new JsonArray();
            int k = 0;
            for (JsonElement f : r.a("files")) {
                String data = f.getAsString().replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
                String path = "/uploads/" + r.db.next() + ".jpg";
                try {
                    r.db.uploads.put(path, Base64.getDecoder().decode(data));
                } catch (IllegalArgumentException e) {
                    throw fail(Server.ERROR, r.t("图片格式错误", "The picture could not be read"));
                }
                out.add(o("path", path, "url", path, "pos", k++));
            }
            return out;
        });
        sv.on("/v1/user/index", r -> {
            JsonObject u = r.userOrNull();
            return o("fair", u == null || u.has("seen_fair") ? 0 : 1, "find", 0);
        });
        sv.on("/v1/user/saveUser", r -> {
            r.user().addProperty("seen_fair", true);
            return null;
        });
        sv.on("/v1/user/saveCode", r -> {
            JsonObject u = r.user(), inviter = r.db.users.stream().filter(x -> s(x, "invite_code").equalsIgnoreCase(r.s("code"))).findFirst().orElse(null);
            if (inviter == null || inviter == u || u.has("invited_by")) throw fail(Server.ERROR, r.t("邀请码无效", "Invalid invite code"));
            u.addProperty("invited_by", s(inviter, "uid"));
            beans(inviter, 50, "邀请好友", "Friend invited");
            return o("event", 1, "info", r.t("邀请码已绑定", "Invite code accepted"));
        });

        sv.on("/v1/user/threadUserAddress", r -> o("list", arr(list(a(r.user(), "addresses")).stream().map(r.db::addressView).collect(Collectors.toList()))));
        sv.on("/v1/user/threadUserAddress_v2", r -> {
            List<JsonObject> shops = list(r.a("restaurant")).stream().map(x -> r.db.shop(i(x, "id"))).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (JsonObject ad : list(a(r.user(), "addresses"))) {
                JsonObject v = r.db.addressView(ad);
                double[] p = {d(ad, "latitude"), d(ad, "longitude")};
                boolean in = shops.stream().allMatch(x -> Db.km(p, x) <= 15);
                v.addProperty("is_valid", in ? "1" : "0");
                v.addProperty("code", in ? Server.OK : Server.ERROR);
                out.add(v);
            }
            return o("list", out);
        });
        sv.on("/v1/address/getAddress", r -> o("list", arr(list(a(r.user(), "addresses")).stream().map(ad -> pick(r.db.addressView(ad), "id", "country_code", "is_valid",
                "city_name_zh_cn", "alias", "longitude", "latitude", "area", "address")).collect(Collectors.toList()))));
        sv.on("/v1/address/threadNewUserAddress", r -> {
            JsonObject u = r.user();
            if (r.s("name").isEmpty() || r.s("phone").isEmpty() || r.s("latitude").isEmpty())
                throw fail(Server.ERROR, r.t("请填写联系人、电话和地址", "Please fill in the name, phone and address"));
            JsonObject ad = r.db.address(u, r.i("address_id") > 0 ? r.i("address_id") : r.i("addressId"));
            if (ad == null) ad = r.db.addAddress(u, r.q);
            else for (String k : new String[]{"name", "phone", "country_code", "standby_country_code", "alias", "area", "address", "city_id", "latitude", "longitude", "image"})
                if (r.q.has(k)) ad.addProperty(k, r.s(k));
            if (r.s("city_id").isEmpty()) ad.addProperty("city_id", s(r.db.nearestCity(new double[]{d(ad, "latitude"), d(ad, "longitude")}), "id"));
            return r.db.addressView(ad);
        });
        sv.on("/v1/address/threadDeleteUserAddress", r -> {
            JsonObject u = r.user();
            a(u, "addresses").remove(r.db.address(u, r.i("id")));
            return new JsonArray();
        });

        sv.on("/v1/user/threadUserInvoice", r -> o("list", invoices(r.user())));
        sv.on("/v1/user/getInvoiceList", r -> o("list", invoices(r.user())));
        Server.Handler saveHeader = r -> {
            JsonObject u = r.user();
            if (r.s("invoice_title").isEmpty()) throw fail(Server.ERROR, r.t("请填写发票抬头", "Please enter the invoice title"));
            JsonObject h = list(a(u, "invoices")).stream().filter(x -> i(x, "id") == r.i("id") && r.i("id") > 0).findFirst().orElse(null);
            if (h == null) {
                h = o("id", r.db.next(), "created_at", Db.time(System.currentTimeMillis()));
                a(u, "invoices").add(h);
            }
            for (String k : new String[]{"invoice_type", "invoice_title", "invoice_taxno", "invoice_telephone", "invoice_address", "invoice_bank_name", "invoice_bank_account", "email"})
                if (r.q.has(k)) h.addProperty(k, r.s(k));
            if (!r.s("email_or_mobile").isEmpty()) h.addProperty("email", r.s("email_or_mobile"));
            // a header saved as personal (type 1) has no tax number, even if it was a company's before
            if (r.i("invoice_type") == 1) h.remove("invoice_taxno");
            if (r.i("is_default") == 1) for (JsonObject x : list(a(u, "invoices"))) x.addProperty("is_default", x == h ? 1 : 0);
            h.addProperty("updated_at", Db.time(System.currentTimeMillis()));
            return new JsonArray();
        };
        sv.on("/v1/invoice/threadSaveUserInvoice", saveHeader);
        sv.on("/v1/user/editInvoice", saveHeader);
        sv.on("/v1/invoice/threadDeleteUserInvoice", r -> {
            JsonObject u = r.user();
            list(a(u, "invoices")).stream().filter(x -> i(x, "id") == r.i("id")).findFirst().ifPresent(x -> a(u, "invoices").remove(x));
            return new JsonArray();
        });
        sv.on("/v1/user/getInvoiceTitle", r -> arr(companies(r).stream().filter(c -> s(c, "taxpayerName").toLowerCase().contains(r.s("keyword").toLowerCase()))
                .map(c -> o("companyname", s(c, "taxpayerName"))).collect(Collectors.toList())));
        sv.on("/v1/user/getInvoiceTitleComplete", r -> companies(r).stream().filter(c -> s(c, "taxpayerName").equals(r.s("taxpayer_name"))).findFirst()
                .orElseThrow(() -> fail(Server.ERROR, r.t("未找到该公司", "Company not found"))));
        sv.on("/v1/user/saveInvoice", r -> {
            JsonObject u = r.user(), ord = Orders.mine(r, r.s("order_number"));
            if (!"0".equals(s(ord, "invoice_status"))) throw fail(Server.ERROR, r.t("该订单已申请发票", "An invoice was already requested for this order"));
            if (r.s("invoice_title").isEmpty() || r.s("email").isEmpty()) throw fail(Server.ERROR, r.t("请填写抬头和邮箱", "Please enter the title and e-mail"));
            JsonObject inv = r.q.deepCopy();
            inv.addProperty("id", String.valueOf(r.db.next()));
            inv.addProperty("created_at", Db.time(System.currentTimeMillis()));
            inv.addProperty("invoice_amount", Orders.total(ord));
            a(u, "invoice_requests").add(inv);
            ord.addProperty("invoice_status", "1");
            System.out.println("[email] " + r.s("email") + " invoice for order " + s(ord, "number"));
            return r.q;
        });
        sv.on("/v1/user/getInvoicingHistoryList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject inv : list(a(r.user(), "invoice_requests"))) {
                JsonObject v = pick(inv, "id", "invoice_type", "invoice_title", "invoice_taxno", "invoice_bank_account", "invoice_bank_name", "invoice_telephone",
                        "invoice_address", "email", "invoice_amount", "order_number", "created_at", "r_name_zh_cn", "r_name_en");
                v.addProperty("status", "1");
                v.addProperty("order_type", "1");
                for (String k : new String[]{"invoice_image", "invoice_img", "invoice_pdf", "new_invoice"}) v.addProperty(k, "/page/invoice-" + s(inv, "id"));
                out.add(v);
            }
            return out;
        });
        sv.on("/v1/user/sendInvoice", r -> {
            r.user();
            System.out.println("[email] " + r.s("email") + " invoice " + r.s("id"));
            return new JsonArray();
        });

        sv.on("/v1/coupon/getCoupon", Account::myCoupons);
        sv.on("/v1/coupon/newui_getCoupon", Account::myCoupons);
        sv.on("/v1/user/threadCouponList", Account::myCoupons);
        sv.on("/v1/coupon/getOrderCoupon", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : usable(u)) {
                double best = 0;
                for (JsonObject part : list(r.a("data"))) best = Math.max(best, couponValue(r, c, d(part, "total"), i(part, "r_id")));
                JsonObject v = coupon(r, c);
                v.addProperty("coupon_price", money(best));
                v.addProperty("unable_message", best > 0 ? "" : r.t("未满足使用条件", "Conditions not met"));
                out.add(v);
            }
            return out;
        });
        sv.on("/v1/coupon/getRemindCoupon", r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> soon = u == null ? List.of() : usable(u).stream().filter(c -> s(c, "expired_time").compareTo(Orders.today(3)) <= 0).collect(Collectors.toList());
            return o("list", arr(soon.stream().map(c -> coupon(r, c)).collect(Collectors.toList())), "coupon_message", soon.isEmpty() ? "" : r.t("您有优惠券即将过期", "Some of your vouchers expire soon"));
        });
        Server.Handler hamburg = r -> {
            JsonObject u = r.userOrNull();
            JsonArray arr = new JsonArray();
            if (u != null) for (JsonObject t : centre(r)) if (!owns(u, t)) {
                JsonObject v = tri(o("number", shown(t), "img", "/img/Voucher.png", "discount_type", s(t, "discount_type"), "trigger_price", s(t, "trigger_price"),
                        "coupon_type", "1", "restaurant_arr", new JsonArray()), "title", a(t, "title"), "", "_en", "_de");
                arr.add(v);
            }
            return tri(tri(o("coupon_arr", arr), "tan_img", arr(List.of("/img/Gift.png", "/img/Gift.png", "/img/Gift.png"))), "gif_img",
                    arr(List.of("/img/Gift.gif", "/img/Gift.gif", "/img/Gift.gif")));
        };
        sv.on("/v1/coupon/hamburg", hamburg);
        sv.on("/v1/coupon/newui_hamburg", hamburg);
        Server.Handler hamburgUse = r -> {
            JsonObject u = r.user();
            for (JsonObject t : centre(r)) if (!owns(u, t)) r.db.giveCoupon(u, t);
            return null;
        };
        sv.on("/v1/coupon/hamburgUse", hamburgUse);
        sv.on("/v1/coupon/newui_hamburgUse", hamburgUse);
        sv.on("/v1/coupon/getCoupontimeList", r -> o("now", (int) (System.currentTimeMillis() / 1000), "coupons", arr(List.of(o("city_id", r.s("city_id"),
                "start_one", "00:00", "end_one", "23:59", "end_time", Orders.today(0) + " 23:59:59", "state", 2, "status", "1")))));
        sv.on("/v1/coupon/getCoupon_centerV2", r -> {
            JsonObject u = r.userOrNull();
            JsonArray data = new JsonArray();
            for (JsonObject t : centre(r)) {
                JsonObject v = coupon(r, o("id", i(t, "id"), "tpl", i(t, "id"), "status", 0, "expired_time", Orders.today(i(t, "days"))));
                boolean got = u != null && owns(u, t);
                v.addProperty("is_receive", got ? 2 : 1);
                v.addProperty("stock", "100");
                v.addProperty("limit_number", "1");
                v.add("coupondata", o("id", s(t, "id"), "coupon_id", s(t, "id"), "stock", "100", "stock_count", "100", "used", got ? 1 : 0, "state", 2, "status", "1",
                        "is_share", t.has("share") ? "1" : "2", "share_all", "1", "coupon_type", s(v, "coupon_type"), "restaurant_ids", s(v, "restaurant"),
                        "start_time", Orders.today(0) + " 00:00:00", "end_time", Orders.today(0) + " 23:59:59", "start_one", "00:00", "end_one", "23:59", "imageass", new JsonArray()));
                data.add(v);
            }
            return arr(List.of(o("is_receive", 0, "type", r.t("今日优惠券", "Today's vouchers"), "data", data)));
        });
        sv.on("/v1/coupon/getCoupon_center", r -> {
            JsonArray big = new JsonArray();
            for (JsonObject t : centre(r))
                big.add(o("id", s(t, "id"), "coupon_type", "1", "title", a(t, "title").get(0).getAsString(), "title_en", a(t, "title").get(1).getAsString(), "restaurant", "",
                        "img", "/img/Voucher.png", "restaurant_arr", new JsonArray(), "categorie_arr", new JsonArray(), "product_arr", new JsonArray(),
                        "coupondata", o("id", s(t, "id"), "stock", "100", "restaurant_ids", "", "used", 0, "start_time", Orders.today(0), "end_time", Orders.today(i(t, "days")),
                        "start_one", "00:00", "end_one", "23:59", "start_two", "", "end_two", "")));
            return o("bigCoupon", big, "smallCoupon", new JsonArray(), "now", System.currentTimeMillis() / 1000);
        });
        sv.on("/v1/coupon/get_Coupon_center", r -> {
            JsonObject u = r.user(), t = couponTpl(r, r.i("coupon_id"));
            if (owns(u, t)) throw fail(Server.ERROR, r.t("已领取过该优惠券", "You already have this voucher"));
            r.db.giveCoupon(u, t);
            return null;
        });
        sv.on("/v1/banner/getAcitiveRule", r -> o("active_rule_ios", "", "active_rule_android", arr(List.of(r.t("每张优惠券每人限领一次。", "Each voucher can be claimed once per person."),
                r.t("优惠券在有效期内下单时可用。", "Vouchers can be used on orders within their validity."), r.t("每单限用一张优惠券。", "One voucher per order.")))));
        sv.on("/v1/user/threadExchangeCoupon", r -> {
            JsonObject u = r.user();
            JsonObject t = list(a(r.db.seed, "coupons")).stream().filter(c -> s(c, "code").equalsIgnoreCase(r.s("code").trim())).findFirst()
                    .orElseThrow(() -> fail(Server.ERROR, r.t("兑换码无效", "Invalid code")));
            if (owns(u, t)) throw fail(Server.ERROR, r.t("兑换码已使用", "This code was already used"));
            r.db.giveCoupon(u, t);
            return new JsonArray();
        });

        sv.on("/v1/card/list", r -> arr(list(a(r.db.seed, "cards")).stream().filter(c -> !c.has("vip")).map(c -> card(r, c, null)).collect(Collectors.toList())));
        Server.Handler myCards = r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : list(a(u, "cards")))
                if (r.i("enable") != 1 || c.get("expiry").getAsLong() > System.currentTimeMillis()) out.add(card(r, tpl(r, s(c, "card_id")), c));
            return out;
        };
        sv.on("/v1/card/card-list-v2", r -> {
            // the user's cards, then the cards on sale that the user holds none of: no create_time and no days left, so they offer "Buy now"
            JsonArray out = (JsonArray) myCards.handle(r);
            for (JsonObject v : onSale(r))
                if (list(out).stream().noneMatch(x -> s(x, "card_id").equals(s(v, "card_id")))) {
                    v.addProperty("card_days", 0);
                    out.add(v);
                }
            return out;
        });
        sv.on("/v1/order/myCard", r -> {
            if (activeCard(r.user()) != null) return myCards.handle(r);
            // no card held: the cards on offer; checkout sells one with the order
            return arr(onSale(r));
        });
        sv.on("/v1/user/preferential", r -> {
            JsonObject u = r.user(), c = activeCard(u);
            String saved = money(r.db.orders.stream().filter(x -> s(x, "uid").equals(s(u, "uid"))).mapToDouble(x -> d(x, "card_saved")).sum());
            JsonObject dc = c == null ? null : card(r, tpl(r, s(c, "card_id")), c);
            if (dc != null) {
                dc.addProperty("cards_status", "1");
                dc.addProperty("cards_rule", "");
                dc.addProperty("admin_id", "");
            }
            return o("preferential_total", saved, "delivery_card", dc);
        });
        sv.on("/v1/card/activation", r -> {
            JsonObject u = r.user();
            JsonObject t = list(a(r.db.seed, "cards")).stream().filter(c -> s(c, "code").equalsIgnoreCase(r.s("code").trim())).findFirst()
                    .orElseThrow(() -> fail(Server.ERROR, r.t("激活码无效", "Invalid activation code")));
            if (list(a(u, "cards")).stream().anyMatch(c -> s(c, "code").equals(s(t, "code")))) throw fail(Server.ERROR, r.t("激活码已使用", "This code was already used"));
            giveCard(r, u, t).addProperty("code", s(t, "code"));
            return null;
        });
        for (String path : new String[]{"/v1/card/submit", "/v1/user/byAliCard", "/v1/user/byWXCard"})
            sv.on(path, r -> {
                JsonObject u = r.user(), t = tpl(r, r.s("card_id"));
                JsonObject pending = o("id", r.db.next(), "card_id", s(t, "card_id"), "price", r.s("price"), "pay_method", r.s("pay_method"), "pay_type", r.s("pay_type"), "status", "unpaid");
                a(u, "cards_pending").add(pending);
                String kind = path.endsWith("byWXCard") || r.s("pay_method").contains("wechat") ? "WXPay" : "Alipay";
                return Orders.pay(r, kind, "C" + s(pending, "id"), r.s("pay_method"), d(t, "price"));
            });
        sv.on("/v1/card/deliveryRemind", r -> {
            JsonObject u = r.userOrNull(), c = u == null ? null : activeCard(u);
            boolean soon = c != null && c.get("expiry").getAsLong() - System.currentTimeMillis() < 3 * DAY && !c.has("reminded");
            return soon ? o("msg", r.t("您的配送卡即将到期", "Your delivery card expires soon"), "data", history(r, c)) : null;
        });
        sv.on("/v1/card/deliveryCardsConfigAdd", r -> {
            JsonObject c = activeCard(r.user());
            if (c != null) c.addProperty("reminded", true);
            return null;
        });
        sv.on("/v1/card/deliveryCardsConfiglog", r -> {
            JsonObject u = r.userOrNull();
            JsonObject c = u == null ? null : list(a(u, "cards")).stream().filter(x -> !x.has("shown")).findFirst().orElse(null);
            if (c == null) return null;
            c.addProperty("shown", true);
            JsonObject t = tpl(r, s(c, "card_id"));
            return o("card_name", a(t, "name").get(r.zh() ? 0 : 1).getAsString(), "price", s(t, "price"));
        });
        sv.on("/v1/index/delivery-cards-log", r -> arr(list(a(r.user(), "cards")).stream().map(c -> history(r, c)).collect(Collectors.toList())));
        sv.on("/v1/user/getVip", r -> {
            JsonObject u = r.user(), t = list(a(r.db.seed, "cards")).stream().filter(c -> c.has("vip")).findFirst().get();
            JsonObject mine = list(a(u, "cards")).stream().filter(c -> s(c, "card_id").equals(s(t, "card_id")) && c.get("expiry").getAsLong() > System.currentTimeMillis()).findFirst().orElse(null);
            JsonObject benefit = o("image", "/img/VIP.png", "title_1", a(t, "describe").get(0).getAsString(), "title_2", "", "title_3", "",
                    "title_1_en", a(t, "describe").get(1).getAsString(), "title_2_en", "", "title_3_en", "", "card_name_zh_cn", a(t, "name").get(0).getAsString(),
                    "card_name_en", a(t, "name").get(1).getAsString());
            return o("is_member", mine == null ? 0 : 1, "card_id", s(t, "card_id"), "card_name_zh_cn", a(t, "name").get(0).getAsString(), "card_name_en", a(t, "name").get(1).getAsString(),
                    "price", s(t, "price"), "user_id", s(u, "uid"), "create_time", mine == null ? "" : Db.time(mine.get("created").getAsLong()),
                    "update_time", "", "expiry_time", mine == null ? "" : Db.time(mine.get("expiry").getAsLong()), "data", arr(List.of(benefit)));
        });

        sv.on("/v1/restaurant/collectionDiningRoom", r -> {
            JsonArray fav = a(r.user(), "favorites");
            JsonPrimitive id = new JsonPrimitive(r.db.shop(r.i("restaurant_id")).get("id").getAsInt());
            if (!fav.remove(id)) fav.add(id);
            return new JsonArray();
        });
        sv.on("/v1/user/threadUserFavorites", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject c : list(a(r.db.seed, "cuisines"))) {
                JsonArray shops = new JsonArray();
                for (JsonElement id : a(r.user(), "favorites")) {
                    JsonObject shop = r.db.shop(id.getAsInt());
                    if (i(shop, "cuisine") == i(c, "id")) shops.add(r.db.card(shop, r.pos()));
                }
                if (shops.size() > 0) groups.add(o("name_zh_cn", a(c, "name").get(0).getAsString(), "name_en", a(c, "name").get(1).getAsString(), "list", shops));
            }
            return o("storeList", groups);
        });

        sv.on("/v1/discover/getDiscover", r -> {
            String city = s(r.db.nearestCity(r.pos()), "id");
            JsonArray out = new JsonArray();
            for (JsonObject x : list(a(r.db.seed, "articles"))) {
                if (!s(x, "city_id").equals(city)) continue;
                String img = "/img/" + Db.slug(a(x, "title").get(1).getAsString()) + ".png", date = Db.time(System.currentTimeMillis() - i(x, "days_ago") * DAY).substring(0, 10);
                JsonObject v = o("id", s(x, "id"), "city_id", city, "published", "1", "update_time", date, "link", "/page/article-" + s(x, "id"));
                tri(tri(tri(v, "title", a(x, "title")), "describe", a(x, "describe")), "image", arr(List.of(img, img, img)));
                tri(v, "create_time", arr(List.of(date, date, date)));
                out.add(v);
            }
            return out;
        });
        sv.on("/v1/idea/create_idea", r -> {
            JsonObject u = r.user();
            if (r.s("content").trim().isEmpty()) throw fail(Server.ERROR, r.t("请填写建议内容", "Please write your suggestion"));
            r.db.ideas.add(o("uid", s(u, "uid"), "content", r.s("content"), "images", arr(List.of(r.s("image1"), r.s("image2"), r.s("image3"))), "created", System.currentTimeMillis()));
            return null;
        });
        sv.on("/v1/idea/ideas_list", r -> {
            List<JsonObject> all = new ArrayList<>(r.db.ideas);
            all.sort(Comparator.comparingLong(x -> -x.get("created").getAsLong()));
            return arr(page(all, r.i("page"), 10).stream().map(x -> {
                JsonObject u = r.db.user(s(x, "uid"));
                String m = u == null ? "" : s(u, "mobile");
                return o("created_at", Db.time(x.get("created").getAsLong()), "user_name", u == null ? "" : s(u, "nickname"),
                        "mobile", m.length() > 4 ? "****" + m.substring(m.length() - 4) : m);
            }).collect(Collectors.toList()));
        });
        sv.on("/v1/merchant/merchantEntry", r -> {
            if (r.s("merchant_name").isEmpty() || r.s("mobile").isEmpty()) throw fail(Server.ERROR, r.t("请填写商家名称和电话", "Please enter the business name and phone"));
            r.db.ideas.add(o("uid", "", "content", "merchant entry: " + r.q, "created", System.currentTimeMillis()));
            return null;
        });

        sv.on("/v1/invite/invite_send", r -> o("background_zh_cn", "/img/Invite.png", "background_en", "/img/Invite.png", "url", "/page/invite",
                "beans_send", arr(list(a(r.db.seed, "gifts")).stream().map(g -> o("image", "/img/" + Db.slug(a(g, "name").get(1).getAsString()) + ".png", "type", s(g, "type"),
                        "name", a(g, "name").get(r.zh() ? 0 : 1).getAsString(), "need_beans", s(g, "need_beans"))).collect(Collectors.toList())),
                "desc", o("desc3", r.t("每邀请一位好友得50食豆", "Get 50 beans for every friend you invite"))));
        sv.on("/v1/invite/invite_send_user", r -> {
            JsonObject u = r.user();
            return o("title_zh_cn", "食豆兑换", "title_en", "Bean rewards", "title_de", "Bohnen-Prämien", "wechat", s(r.db.seed, "customer_wechat"), "rule", r.t("食豆可兑换优惠券、配送卡和礼品。", "Beans can be exchanged for vouchers, cards and gifts."),
                    "user", o("beans", s(u, "beans")), "config", o("beans", "100", "price", "1.00"),
                    "beans_send", arr(list(a(r.db.seed, "gifts")).stream().map(g -> tri(o("id", s(g, "id"), "type", s(g, "type"), "need_beans", s(g, "need_beans"), "send_number", s(g, "stock"),
                            "is_enchange_money", "0", "image", "/img/" + Db.slug(a(g, "name").get(1).getAsString()) + ".png"), "name", a(g, "name"))).collect(Collectors.toList())));
        });
        sv.on("/v1/invite/invite_sendusers", r -> o("users", arr(page(r.db.users.stream().sorted(Comparator.comparingInt(u -> -i(u, "beans")))
                .map(u -> invitee(r, u)).collect(Collectors.toList()), r.i("page"), 10))));
        sv.on("/v1/invite/invite_logs", r -> {
            String me = s(r.user(), "uid");
            return o("users", arr(page(r.db.users.stream().filter(u -> s(u, "invited_by").equals(me)).map(u -> invitee(r, u)).collect(Collectors.toList()), r.i("page"), 10)));
        });
        sv.on("/v1/invite/doExcange", r -> {
            JsonObject u = r.user(), g = list(a(r.db.seed, "gifts")).stream().filter(x -> s(x, "id").equals(r.s("id"))).findFirst()
                    .orElseThrow(() -> fail(Server.ERROR, r.t("礼品不存在", "Gift not found")));
            if (i(g, "stock") < 1) throw fail(Server.ERROR, r.t("礼品已兑完", "This gift is all redeemed"));
            if (i(u, "beans") < i(g, "need_beans")) throw fail(Server.ERROR, r.t("食豆不足", "Not enough beans"));
            g.addProperty("stock", i(g, "stock") - 1); // the seed is read again for each Db, so its gifts hold this server's stock
            beans(u, -i(g, "need_beans"), "兑换" + a(g, "name").get(0).getAsString(), "Exchanged for " + a(g, "name").get(1).getAsString());
            if (g.has("coupon")) r.db.giveCoupon(u, couponTpl(r, i(g, "coupon")));
            if (g.has("card")) giveCard(r, u, tpl(r, s(g, "card")));
            JsonObject ex = o("id", String.valueOf(r.db.next()), "created_at", Db.time(System.currentTimeMillis()), "agree_reason", "", "address_id", "",
                    "status", g.has("coupon") || g.has("card") ? "2" : "0", "exchange_type", s(g, "type"), "is_enchange_money", "0", "gift", s(g, "id"));
            a(u, "exchanges").add(ex);
            return o("exchange_beans_logs_id", s(ex, "id"));
        });
        sv.on("/v1/invite/addExchangeAddress", r -> {
            JsonObject u = r.user(), ex = list(a(u, "exchanges")).stream().filter(x -> s(x, "id").equals(r.s("id"))).findFirst()
                    .orElseThrow(() -> fail(Server.ERROR, r.t("兑换记录不存在", "Exchange not found")));
            if (r.db.address(u, r.i("address_id")) == null) throw fail(Server.ERROR, r.t("请选择地址", "Please choose an address"));
            ex.addProperty("address_id", r.s("address_id"));
            ex.addProperty("status", "1");
            return o("log", exchange(r, ex));
        });
        sv.on("/v1/invite/exchange_beans_logs", r -> o("wechat", s(r.db.seed, "customer_wechat"),
                "list", arr(page(list(a(r.user(), "exchanges")).stream().map(x -> exchange(r, x)).collect(Collectors.toList()), r.i("page"), 10))));
        sv.on("/v1/invite/users_beans_logs", r -> arr(page(list(a(r.user(), "beans_logs")).stream().map(x -> o("beans", s(x, "beans"), "type", s(x, "type"),
                "created_at", s(x, "created_at"), "source_name_zh_cn", s(x, "zh"), "source_name_en", s(x, "en"), "source_name_de", s(x, "en"))).collect(Collectors.toList()), r.i("page"), 10)));
        sv.on("/v1/invite/share_get_beans", r -> {
            JsonObject u = r.user();
            String today = Orders.today(0);
            if (!today.equals(s(u, "shared_on"))) {
                u.addProperty("shared_on", today);
                beans(u, 5, "分享", "Shared");
            }
            return null;
        });
        sv.on("/v1/invite/get_share_qrcode", r -> o("str", Base64.getEncoder().encodeToString(Server.qr("/page/invite?code=" + s(r.user(), "invite_code")))));
        sv.on("/v1/invite/getInviteCode", r -> new JsonObject());
        sv.on("/v1/activity/get-activity", r -> o("id", "1", "type", r.s("type"), "title_zh_cn", "邀请好友", "title_en", "Invite friends", "title_de", "Freunde einladen",
                "subtitle_zh_cn", "每邀请一位好友得50食豆", "subtitle_en", "Get 50 beans per friend", "subtitle_de", "50 Bohnen pro Freund",
                "describe_zh_cn", "好友下单后双方得奖励", "describe_en", "Both of you get rewards", "describe_de", "Ihr beide bekommt Prämien",
                "activity_url", "/page/invite", "share_title", "奥布诺外卖", "share_en_title", "Obnorel delivery", "share_de_title", "Obnorel Lieferung"));
        sv.on("/v1/invite/getTopRestaurants", r -> {
            JsonObject u = r.userOrNull();
            JsonArray sorts = new JsonArray(), items = new JsonArray();
            for (JsonObject c : list(a(r.db.seed, "cuisines")))
                if (i(c, "id") < 5) sorts.add(o("id", s(c, "id"), "sort_name", a(c, "name").get(0).getAsString(), "sort_name_en", a(c, "name").get(1).getAsString(), "sort_img", ""));
            String sort = r.s("sort_id").isEmpty() ? "1" : r.s("sort_id");
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject shop : Catalog.regular(r)) if (s(shop, "cuisine").equals(sort)) ps.addAll(Catalog.products(r, i(shop, "id")));
            ps.sort(Comparator.comparingLong(p -> -likes(r, i(p, "id"))));
            for (JsonObject p : ps) {
                JsonObject shop = r.db.shop(i(p, "restaurant_id"));
                items.add(o("id", s(p, "id"), "r_id", s(shop, "id"), "r_name_zh_cn", s(shop, "name_zh_cn"), "r_name_en", s(shop, "name_en"), "logo", s(shop, "logo"),
                        "like_num", String.valueOf(likes(r, i(p, "id"))), "product_id", s(p, "id"), "name_zh_cn", s(p, "name_zh_cn"), "name_en", s(p, "name_en"),
                        "total", s(p, "price"), "product_image", s(p, "image"), "user_id", u != null && a(u, "votes").contains(new JsonPrimitive(i(p, "id"))) ? s(u, "uid") : ""));
            }
            return o("top_img", "/img/Top.png", "top_previous", arr(List.of(o("previous_id", 1, "previous_date", Orders.today(0).substring(0, 7)))), "top_sort", sorts, "line_items", items);
        });
        sv.on("/v1/invite/setTopVote", r -> {
            JsonArray votes = a(r.user(), "votes");
            JsonPrimitive id = new JsonPrimitive(r.db.product(r.i("top_id")).get("id").getAsInt());
            if ("1".equals(r.s("vote_type")) && !votes.contains(id)) votes.add(id);
            if ("2".equals(r.s("vote_type"))) votes.remove(id);
            return new JsonArray();
        });

        sv.on("/v1/user/getEdition", r -> o("edition_type", "1"));
        sv.on("/v1/user/getMapKey", r -> o("key", "local"));
        sv.on("/v1/user/getPayMethod", r -> o("app_id", "", "app_secret", ""));
        sv.on("/v1/user/getWebUrl", r -> o("url", "/page/party"));
        sv.on("/v1/user/huanXinUserInfo", r -> o("username", "user" + s(r.user(), "uid"), "password", ""));
        sv.on("/v1/user/jiPushBinding", r -> {
            r.user().addProperty("jpid", r.s("jpid"));
            return "ok";
        });
        sv.on("/v1/user/servicePhone", r -> o("phone", s(r.db.seed, "service_phone")));
        sv.on("/v1/user/customerWechat", r -> o("id", "1", "img_zh_cn", "/img/WeChat.png", "img_en", "/img/WeChat.png", "customer_wechat", s(r.db.seed, "customer_wechat"), "status", "1"));
        sv.on("/v1/app/version", r -> o("version", "0.0.0", "apk_name", "", "apk_name_en", "", "update_time", "", "update_description", "", "update_description_en", "",
                "url", "", "size", "", "googleup", "0"));
    }

    /** Sign-in with a password or the last code sent; with a code an unknown phone or e-mail gets a new account. */
    static Object signIn(Req r, String account, String countryCode, boolean registerByCode) {
        if (account.trim().isEmpty()) throw fail(Server.ERROR, r.t("请输入手机号或邮箱", "Please enter a phone number or e-mail"));
        JsonObject u = r.db.findUser(account);
        if (!r.s("verify_code").matches("0?")) {
            if (!r.db.checkCode(account, r.s("verify_code"))) throw fail(Server.ERROR, r.t("验证码错误", "Wrong verification code"));
            if (u == null && registerByCode) u = r.db.register(account.contains("@") ? "" : account, countryCode, account.contains("@") ? account : "", r.s("password"));
        } else if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.s("password")))
            throw fail(Server.ERROR, r.t("账号或密码错误", "Wrong account or password"));
        if (u == null) throw fail(Server.ERROR, r.t("该账号未注册", "No account with this phone or e-mail"));
        if (!r.s("country").isEmpty()) u.addProperty("country", r.s("country"));
        return r.db.login(u);
    }

    static JsonObject byOpenId(Req r) {
        String type = r.s("login_type").isEmpty() ? r.s("type") : r.s("login_type");
        return r.db.users.stream().filter(u -> !r.s("open_id").isEmpty() && r.s("open_id").equals(s(obj(u, "open_ids"), type))).findFirst().orElse(null);
    }

    static void password(Req r, JsonObject u, String pwd, String confirm) {
        if (pwd.length() < 6) throw fail(Server.ERROR, r.t("密码至少6位", "The password needs at least 6 characters"));
        if (!confirm.isEmpty() && !pwd.equals(confirm)) throw fail(Server.ERROR, r.t("两次密码不一致", "The passwords do not match"));
        u.addProperty("password", pwd);
    }

    static void beans(JsonObject u, int n, String zh, String en) {
        u.addProperty("beans", i(u, "beans") + n);
        a(u, "beans_logs").add(o("beans", String.valueOf(Math.abs(n)), "type", n > 0 ? "1" : "2", "created_at", Db.time(System.currentTimeMillis()), "zh", zh, "en", en));
    }

    static JsonArray invoices(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject h : list(a(u, "invoices"))) {
            JsonObject v = h.deepCopy();
            v.addProperty("user_id", i(u, "uid"));
            if (!v.has("is_default")) v.addProperty("is_default", 0);
            // a tax number never given stays out: the app takes a header without one as personal
            for (String k : new String[]{"invoice_type", "invoice_address", "invoice_telephone", "invoice_bank_account", "invoice_bank_name", "email", "updated_at"})
                if (!v.has(k)) v.addProperty(k, "");
            out.add(v);
        }
        return out;
    }

    /** The company register the invoice search looks in: the merchants themselves. */
    static List<JsonObject> companies(Req r) {
        return r.db.shops.values().stream().map(x -> o("taxpayerName", s(x, "name_en") + " Oy", "taxpayerNo", "FI" + (10000000 + i(x, "id")),
                "taxpayerAddress", s(x, "official_address_en"), "taxpayerTelephone", s(x, "phone"), "taxpayerBankName", "Nordic Bank",
                "taxpayerBankAccount", "FI21 1234 5600 " + String.format("%06d", i(x, "id")))).collect(Collectors.toList());
    }

    static JsonObject couponTpl(Req r, int id) {
        return list(a(r.db.seed, "coupons")).stream().filter(c -> i(c, "id") == id).findFirst().orElseThrow(() -> fail(Server.ERROR, r.t("优惠券不存在", "Voucher not found")));
    }

    static List<JsonObject> centre(Req r) {
        return list(a(r.db.seed, "coupons")).stream().filter(c -> c.has("center")).collect(Collectors.toList());
    }

    static boolean owns(JsonObject u, JsonObject tpl) {
        return list(a(u, "coupons")).stream().anyMatch(c -> i(c, "tpl") == i(tpl, "id"));
    }

    static List<JsonObject> usable(JsonObject u) {
        String today = Orders.today(0);
        return list(a(u, "coupons")).stream().filter(c -> i(c, "status") == 0 && s(c, "expired_time").compareTo(today) >= 0).collect(Collectors.toList());
    }

    static Object myCoupons(Req r) {
        return arr(usable(r.user()).stream().map(c -> coupon(r, c)).collect(Collectors.toList()));
    }

    /** What a user coupon takes off an order of this amount at this restaurant (0 when it does not apply). */
    static double couponValue(Req r, JsonObject c, double amount, int shopId) {
        JsonObject t = couponTpl(r, i(c, "tpl"));
        if (i(c, "status") != 0 || amount < d(t, "trigger_price") || a(t, "restaurants").size() > 0 && !a(t, "restaurants").contains(new JsonPrimitive(shopId))) return 0;
        return "3".equals(s(t, "discount_type")) ? amount * (1 - d(t, "number") / 10) : Math.min(amount, d(t, "number"));
    }

    /** A coupon's value as the lists show it: the amount, or for a percentage coupon (number 9 is 90 % to pay) the share taken off. */
    static String shown(JsonObject t) {
        return "3".equals(s(t, "discount_type")) ? Math.round(100 - d(t, "number") * 10) + "%" : s(t, "number");
    }

    /** A user coupon in the CouponListBean shape. */
    static JsonObject coupon(Req r, JsonObject c) {
        JsonObject t = couponTpl(r, i(c, "tpl"));
        JsonArray rests = new JsonArray();
        for (JsonElement id : a(t, "restaurants")) rests.add(pick(r.db.shop(id.getAsInt()), "id", "name_zh_cn", "name_en", "name_de"));
        String[][] kinds = {{"无门槛券", "No minimum", "Ohne Mindestwert"}, {"满减券", "Money off", "Rabatt"}, {"折扣券", "Discount", "Prozentrabatt"}};
        String[] kind = kinds[Math.max(0, Math.min(2, i(t, "discount_type") - 1))];
        JsonObject v = o("id", s(c, "id"), "status", i(c, "status"), "expired_time", s(c, "expired_time"), "number", shown(t), "coupon_price", s(t, "number"),
                "trigger_price", s(t, "trigger_price"), "discount_type", s(t, "discount_type"), "coupon_type", rests.size() > 0 ? "2" : "1",
                "restaurant", rests.size() > 0 ? Catalog.ids(t.get("restaurants").toString().replaceAll("[\\[\\]]", "")).stream().map(String::valueOf).collect(Collectors.joining(",")) : "",
                "restaurant_count", String.valueOf(rests.size()), "restaurant_arr", rests, "categorie_arr", new JsonArray(), "product_arr", new JsonArray(),
                "country", s(r.db.nearestCity(r.pos()), "country"), "currency", s(r.db.nearestCity(r.pos()), "currency"), "img", "/img/Voucher.png",
                "time_type", "1", "time_set", "", "show_rule", false, "checked", false, "unable_message", "", "coupon_zh_cn", kind[0], "coupon_en", kind[1], "coupon_de", kind[2]);
        tri(v, "", a(t, "title"), "title", "title_en", "title_de");
        tri(v, "", a(t, "title"), "subtitle", "subtitle_en", "subtitle_de");
        String rule = "3".equals(s(t, "discount_type")) ? "" : d(t, "trigger_price") > 0 ? "≥ " + s(t, "trigger_price") : "";
        return tri(v, "", arr(List.of(rule, rule, rule)), "describe", "describe_en", "describe_de");
    }

    static JsonObject tpl(Req r, String cardId) {
        return list(a(r.db.seed, "cards")).stream().filter(c -> s(c, "card_id").equals(cardId)).findFirst().orElseThrow(() -> fail(Server.ERROR, r.t("配送卡不存在", "Card not found")));
    }

    static JsonObject giveCard(Req r, JsonObject u, JsonObject t) {
        long start = list(a(u, "cards")).stream().filter(c -> s(c, "card_id").equals(s(t, "card_id"))).mapToLong(c -> c.get("expiry").getAsLong()).max().orElse(0);
        start = Math.max(start, System.currentTimeMillis());
        JsonObject c = o("id", String.valueOf(r.db.next()), "card_id", s(t, "card_id"), "created", System.currentTimeMillis(), "expiry", start + i(t, "card_days") * DAY);
        a(u, "cards").add(c);
        return c;
    }

    /** The user's delivery card in force (not the VIP card), or null. */
    static JsonObject activeCard(JsonObject u) {
        return list(a(u, "cards")).stream().filter(c -> !"9".equals(s(c, "card_id")) && c.get("expiry").getAsLong() > System.currentTimeMillis()).findFirst().orElse(null);
    }

    /** A card in the CardsListBean shape; with the user's card, its id, dates and days left. */
    static JsonObject card(Req r, JsonObject t, JsonObject mine) {
        JsonObject v = o("card_id", s(t, "card_id"), "id", mine == null ? s(t, "card_id") : s(mine, "id"), "card_type", i(t, "card_type"), "price", s(t, "price"),
                "rebate", s(t, "rebate"), "source_money", s(t, "source_money"), "card_days", mine == null ? i(t, "card_days")
                        : (int) Math.max(0, Math.ceil((mine.get("expiry").getAsLong() - System.currentTimeMillis()) / (double) DAY)),
                "is_card_promotion", d(t, "source_money") > d(t, "price") ? "1" : "0", "is_number", "0", "number_conut", "0", "country", s(r.db.nearestCity(r.pos()), "country"),
                "create_time", mine == null ? "" : Db.time(mine.get("created").getAsLong()), "expiry_time", mine == null ? "" : Db.time(mine.get("expiry").getAsLong()));
        tri(v, "card_name", a(t, "name"));
        tri(v, "describe", a(t, "describe"));
        return tri(v, "restrictions", a(t, "restrictions"));
    }

    /** The cards on sale as offers, which have no create_time. */
    static List<JsonObject> onSale(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(a(r.db.seed, "cards"))) if (!c.has("vip")) out.add(card(r, c, null));
        for (JsonObject v : out) v.remove("create_time");
        return out;
    }

    static JsonObject history(Req r, JsonObject c) {
        return o("cards_id", s(c, "card_id"), "cardName", a(tpl(r, s(c, "card_id")), "name").get(r.zh() ? 0 : 1).getAsString(),
                "expiry_time", Db.time(c.get("expiry").getAsLong()), "update_time", Db.time(c.get("created").getAsLong()));
    }

    static JsonObject invitee(Req r, JsonObject u) {
        String m = s(u, "mobile");
        String masked = m.length() > 4 ? "****" + m.substring(m.length() - 4) : m;
        long invited = r.db.users.stream().filter(x -> s(x, "invited_by").equals(s(u, "uid"))).count();
        return o("id", s(u, "uid"), "nickname", s(u, "nickname"), "mobile", masked, "invite_mobile", masked, "beans", s(u, "beans"), "order_beans", "0",
                "invite_people", String.valueOf(invited));
    }

    static JsonObject exchange(Req r, JsonObject ex) {
        JsonObject g = list(a(r.db.seed, "gifts")).stream().filter(x -> s(x, "id").equals(s(ex, "gift"))).findFirst().get();
        JsonObject v = pick(ex, "id", "created_at", "agree_reason", "address_id", "status", "exchange_type", "is_enchange_money");
        tri(v, "name", a(g, "name"));
        v.addProperty("image", "/img/" + Db.slug(a(g, "name").get(1).getAsString()) + ".png");
        return v;
    }

    static long likes(Req r, int productId) {
        return r.db.users.stream().filter(u -> a(u, "votes").contains(new JsonPrimitive(productId))).count()
                + r.db.orders.stream().flatMap(x -> list(a(x, "items")).stream()).filter(it -> i(it, "id") == productId).count();
    }
}
