// Stand-in for the app's backend (not available): a small HTTP server on 127.0.0.1 that answers every
// endpoint of the app's retrofit interfaces with the JSON shapes of the app's beans, working on state kept
// in memory and seeded from seed.json. SMS and e-mail codes are printed to stdout instead of being sent;
// payment endpoints are a billing stand-in and leave orders unpaid.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Server {

    interface Handler {
        Object handle(Req r);
    }

    /** A failed call: error_code other than 10000, with the message and optional data the app reads. */
    static class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    static final int OK = 10000, ERROR = 10001, ORDER_ERROR = 10002, TABLEWARE = 10003, LOGIN = 10005, CART_ERROR = 10010;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    volatile Db db = new Db();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private Server(int port) throws IOException {
        Catalog.register(this);
        Orders.register(this);
        Account.register(this);
        // usage logs the app sends and never reads back
        for (String p : new String[]{"/v1/login/getDeviceId", "/v1/discover/eventDiscover", "/v1/discover/share", "/v1/invite/inviteClickLogs",
                "/v1/restaurant/click-popup", "/v1/market/market_rest_user", "/v1/order/banner_click_log"})
            on(p, r -> {
                r.db.usage.add(p + " " + r.q);
                return null;
            });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        running = db;
        instance = this;
    }

    /** Starts the state again from the seed (read by tests: each test meets the server as seeded). */
    public static void reset() {
        instance.db = running = new Db();
        lastCode = lastCaptcha = null;
    }

    /** The last SMS / e-mail code sent: the gateway stand-in's outbox, read by tests. */
    public static volatile String lastCode;
    /** The text of the last picture code drawn. */
    public static volatile String lastCaptcha;
    private static volatile Db running;
    private static volatile Server instance;

    /** Lets minutes pass for an order (read by tests): its status follows the clock as a delivery goes on. */
    public static void passTime(String number, int minutes) {
        synchronized (running) {
            for (JsonObject o : running.orders)
                if (s(o, "number").equals(number)) for (String k : new String[]{"created", "placed"}) if (o.has(k)) o.addProperty(k, o.get(k).getAsLong() - minutes * 60_000L);
        }
    }

    /** The usage logs received since the last reset, as "path body" (read by tests). */
    public static List<String> usage() {
        synchronized (running) {
            return new ArrayList<>(running.usage);
        }
    }

    /** The suggestions and recommendations users sent (read by tests). */
    public static List<JsonObject> ideas() {
        return running.ideas;
    }

    /** Sets a product's stock (read by tests): what another buyer leaves. */
    public static void setStock(int productId, int stock) {
        synchronized (running) {
            running.product(productId).addProperty("stock", stock);
        }
    }

    /** Sets a product's price (read by tests): the shop changing it after the user carted it. */
    public static void setPrice(int productId, String price) {
        synchronized (running) {
            running.product(productId).addProperty("price", price);
        }
    }

    /** The card and VIP purchases the account with this phone submitted, as sent, all unpaid (read by tests). */
    public static List<JsonObject> pendingCards(String phone) {
        synchronized (running) {
            return list(a(running.findUser(phone), "cards_pending"));
        }
    }

    /** Credits beans to the account with this phone (read by tests): what its invited friends earned it. */
    public static void giveBeans(String phone, int beans) {
        synchronized (running) {
            JsonObject u = running.findUser(phone);
            u.addProperty("beans", u.get("beans").getAsInt() + beans);
        }
    }

    /** Sets a shop's opening hours for today as HH:mm pairs (read by tests): the shop's own timetable. */
    public static void setHours(int shopId, String... startEnd) {
        synchronized (running) {
            JsonArray hours = new JsonArray();
            for (int k = 0; k < startEnd.length; k += 2) hours.add(arr(List.of(startEnd[k], startEnd[k + 1])));
            running.shop(shopId).add("hours", hours);
        }
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("[server] listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    Handler handler(String path) {
        return routes.get(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") || path.startsWith("/uploads/")) {
                byte[] img = path.startsWith("/img/") ? placeholder(path.substring(5)) : db.uploads.get(path);
                send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : img);
                return;
            }
            if (path.startsWith("/pay/") || path.startsWith("/page/")) {
                String html = path.startsWith("/pay/") ? "<html><body><h3>Payment is not available here.</h3><p>Order "
                        + ex.getRequestURI().getQuery() + " stays unpaid.</p></body></html>" : page(path.substring(6));
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String p = path.startsWith("/") ? path : "/" + path;
            Handler h = routes.get(p.replaceAll("/+", "/"));
            if (h == null) {
                send(ex, 404, "application/json", "{\"error_code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            Req r = new Req(db, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), ex.getRequestHeaders());
            JsonObject out;
            synchronized (db) {
                try {
                    out = o("error_code", OK, "message", r.t("成功", "Success"), "data", h.handle(r));
                } catch (Fail f) {
                    out = o("error_code", f.code, "message", f.getMessage(), "data", f.data);
                }
            }
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute(out, host)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The web pages the app opens: a discover article by id, or a plain page with the name as its title. */
    private String page(String name) {
        JsonObject art = list(a(db.seed, "articles")).stream().filter(x -> name.equals("article-" + s(x, "id"))).findFirst().orElse(null);
        String title = art == null ? name : a(art, "title").get(1).getAsString(), text = art == null ? "" : a(art, "describe").get(1).getAsString();
        return "<html><head><meta charset=\"utf-8\"></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
    }

    /** Paths served here ("/img/…", "/uploads/…", "/pay/…", "/page/…") become full URLs of this server. */
    private static JsonElement absolute(JsonElement e, String host) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue(), host));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), host));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/uploads/") || s.startsWith("/pay/") || s.startsWith("/page/")) return new JsonPrimitive(host + s);
        }
        return e;
    }

    private final Map<String, byte[]> images = new HashMap<>();
    /** An animation of two 1x1 frames, 0.1 s each: what the app's one-time GIFs play. */
    private static final byte[] GIF = java.util.HexFormat.of().parseHex("47494638396101000100800000000000ffffff21ff0b4e45545343415045322e300301000000"
            + "21f904000a0000002c000000000100010000020244010021f904000a0000002c00000000010001000002024401003b");

    /** A plain coloured picture labelled with its name, standing in for the product and shop photos. */
    private synchronized byte[] placeholder(String name) {
        if (name.endsWith(".gif")) return GIF;
        return images.computeIfAbsent(name, n -> {
            String label = n.replaceFirst("\\.png$", "").replace('_', ' ');
            return picture(label, 240, 160, Color.getHSBColor((label.hashCode() & 0xff) / 255f, 0.35f, 0.9f), 18);
        });
    }

    /** A PNG of a text on a plain background. */
    static byte[] picture(String text, int w, int h, Color background, int size) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, w, h);
        try {
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            g.drawString(text, 12, h / 2 + size / 3);
        } catch (Throwable noFonts) {
            // a machine without fonts gets the plain picture
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A PNG of the QR code of a text. */
    static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON helpers shared by the handlers ----

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        return GSON.toJsonTree(v);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
            return p.getAsString();
        }
        return e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    /** Copies the named keys of src into a new object. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** Writes a [zh, en, de] triple as prefix_zh_cn / prefix_en / prefix_de (or other suffixes). */
    static JsonObject tri(JsonObject target, String prefix, JsonArray t, String... suffixes) {
        String[] sx = suffixes.length == 3 ? suffixes : new String[]{"_zh_cn", "_en", "_de"};
        for (int k = 0; k < 3; k++) target.addProperty(prefix + sx[k], t != null && t.size() > k ? t.get(k).getAsString() : "");
        return target;
    }

    /** One page of a list; the app's pages start at 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message, null);
    }
}
