// Part of the stand-in for the app's backend (see Server.java): one incoming call.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

/** One call: the JSON body, the app's headers (BaseInterceptor: uid, token, language, latitude, longitude) and its user. */
final class Req {
    final Db db;
    final JsonObject q;
    private final Headers h;

    Req(Db db, JsonObject q, Headers h) {
        this.db = db;
        this.q = q;
        this.h = h;
    }

    String s(String k) {
        return Server.s(q, k);
    }

    int i(String k) {
        return Server.i(q, k);
    }

    double d(String k) {
        return Server.d(q, k);
    }

    JsonArray a(String k) {
        return Server.a(q, k);
    }

    JsonObject o(String k) {
        return Server.obj(q, k);
    }

    String header(String k) {
        String v = h.getFirst(k);
        return v == null ? "" : v.trim();
    }

    /** The signed-in user named by the token header, or null. */
    JsonObject userOrNull() {
        String uid = db.tokens.get(header("token"));
        return uid == null ? null : db.user(uid);
    }

    /** The signed-in user; a missing or expired token fails with the login code. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw Server.fail(Server.LOGIN, t("登录已失效，请重新登录", "Please log in again"));
        return u;
    }

    boolean zh() {
        return header("language").startsWith("zh");
    }

    String t(String zh, String en) {
        return zh() ? zh : en;
    }

    /** The position of the call: the body's latitude/longitude (some screens send "lat,lng" as longitude), else the headers. */
    double[] pos() {
        String lat = first("latitude", "lat"), lng = first("longitude", "lng", "long");
        if (lng.contains(",")) {
            String[] p = lng.split(",");
            lat = p[0];
            lng = p[1];
        }
        if (lat.isEmpty() || lng.isEmpty()) {
            lat = header("latitude");
            lng = header("longitude");
        }
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException e) {
            return new double[]{60.1719, 24.9414};
        }
    }

    private String first(String... keys) {
        for (String k : keys) if (!s(k).isEmpty()) return s(k);
        return "";
    }
}
