// Stand-in for the app's backend: the jietugaitu API (port 8080), the collage template service
// (port 8045) and the linked web pages (port 7080), all on 127.0.0.1 (or -Dapi.host), answering
// from the data files in stubs/server. Run from the repo root: java stubs/server/BackendServer.java
// Prints "ready" once listening; stops at stdin EOF or when killed.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    static final Path DIR = Path.of("stubs/server");
    static final int CANVAS = 1080;
    /** This stand-in's WeChat merchant number. */
    static final String PARTNER_ID = "1000000001";
    static final AtomicInteger orderCount = new AtomicInteger();

    record Plan(int id, String name, double price, double originalPrice, int days) {
    }

    public static void main(String[] args) throws IOException {
        List<HttpServer> servers = new ArrayList<>();
        for (int port : new int[]{8080, 8045, 7080}) {
            HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("api.host", "127.0.0.1"), port), 0);
            server.createContext("/", exchange -> handle(port, exchange));
            server.start();
            servers.add(server);
        }
        System.out.println("ready");
        while (System.in.read() != -1) {
        }
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    static void handle(int port, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        if (port == 7080) {
            Path file = DIR.resolve(Path.of(path).getFileName().toString());
            if (file.toString().endsWith(".html") && Files.isRegularFile(file)) {
                send(ex, 200, "text/html; charset=utf-8", Files.readString(file));
            } else {
                send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>");
            }
            return;
        }
        if (port == 8045) {
            if (path.equals("/photo/PhotoInfo")) {
                sendJson(ex, 200, "{\"code\":200,\"value\":" + photoInfo(Integer.parseInt(query.get("count"))) + "}");
            } else {
                sendJson(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
            }
            return;
        }
        switch (path) {
            case "/jietugaitu/MarketReview/getMarketReviewList": {
                StringJoiner list = new StringJoiner(",", "[", "]");
                for (String[] row : rows("market_review.tsv")) {
                    list.add("{\"mrName\":" + str(row[0]) + ",\"mrBy\":" + Integer.parseInt(row[1]) + "}");
                }
                sendJson(ex, 200, "{\"code\":200,\"value\":" + list + "}");
                break;
            }
            case "/jietugaitu/SVIP/getSVIPList": {
                StringJoiner list = new StringJoiner(",", "[", "]");
                for (Plan plan : plans().values()) {
                    list.add("{\"vipId\":" + plan.id() + ",\"vipName\":" + str(plan.name()) + ",\"vipPrice\":" + plan.price()
                            + ",\"vipOriginalPrice\":" + plan.originalPrice() + ",\"vipCount\":" + plan.days() + "}");
                }
                sendJson(ex, 200, "{\"code\":200,\"value\":" + list + "}");
                break;
            }
            case "/jietugaitu/SVIP/payOrder":
                payOrder(ex, parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                break;
            case "/jietugaitu/AppVersion/getAppVersion": {
                Properties version = new Properties();
                try (Reader reader = new InputStreamReader(Files.newInputStream(DIR.resolve("app_version.properties")), StandardCharsets.UTF_8)) {
                    version.load(reader);
                }
                String host = ex.getRequestHeaders().getFirst("Host").split(":")[0];
                sendJson(ex, 200, "{\"code\":200,\"value\":{\"avVersion\":"
                        + Integer.parseInt(System.getProperty("app.version", version.getProperty("avVersion")))
                        + ",\"avName\":" + str(version.getProperty("avName"))
                        + ",\"avContent\":" + str(version.getProperty("avContent"))
                        + ",\"avUrl\":" + str("http://" + host + ":7080" + version.getProperty("avUrl")) + "}}");
                break;
            }
            // No activation or promo code exists, so every code is refused.
            case "/jietugaitu/ActivationCode/selActivationCode":
                sendJson(ex, 200, refusal("激活码无效"));
                break;
            case "/jietugaitu/ActivationCode/upActivationCode":
                sendJson(ex, 403, refusal("激活码无效"));
                break;
            case "/jietugaitu/PromoCode/selPromoCode":
                sendJson(ex, 200, refusal("优惠码无效"));
                break;
            case "/jietugaitu/PromoCode/upPromoCode":
                sendJson(ex, 403, refusal("优惠码无效"));
                break;
            default:
                sendJson(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
        }
    }

    /** Type 1 answers an Alipay app-pay order string, any other type a WeChat prepay answer. */
    static void payOrder(HttpExchange ex, Map<String, String> form) throws IOException {
        Plan plan = plans().get(form.get("vipId"));
        if (plan == null) {
            sendJson(ex, 404, "{\"code\":404,\"msg\":\"no such plan\"}");
            return;
        }
        Date now = new Date();
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(now)
                + String.format("%04d", orderCount.incrementAndGet() % 10000);
        String amount = String.format(Locale.ROOT, "%.2f", plan.price());
        if ("1".equals(form.get("type"))) {
            String bizContent = "{\"out_trade_no\":" + str(orderNo) + ",\"total_amount\":" + str(amount)
                    + ",\"subject\":" + str(plan.name()) + ",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String orderInfo = "biz_content=" + URLEncoder.encode(bizContent, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now), StandardCharsets.UTF_8)
                    + "&version=1.0";
            sendJson(ex, 200, "{\"code\":200,\"value\":" + str(orderInfo) + "}");
        } else {
            long fen = Math.round(plan.price() * 100);
            sendJson(ex, 200, "{\"code\":200,\"partnerid\":" + str(PARTNER_ID) + ",\"prepayid\":" + str("wx" + orderNo + "_" + fen)
                    + ",\"time\":" + str(String.valueOf(now.getTime() / 1000)) + "}");
        }
    }

    /** cols = ceil(sqrt(n)), rows = ceil(n / cols); the last row's cells share its width. */
    static String photoInfo(int n) {
        int cols = (int) Math.ceil(Math.sqrt(n));
        int rows = (n + cols - 1) / cols;
        StringJoiner cells = new StringJoiner(",", "[", "]");
        for (int i = 0; i < n; i++) {
            int r = i / cols;
            int c = i % cols;
            int inRow = r == rows - 1 ? n - cols * (rows - 1) : cols;
            int left = CANVAS * c / inRow;
            int top = CANVAS * r / rows;
            cells.add("{\"left\":" + left + ",\"top\":" + top + ",\"width\":" + (CANVAS * (c + 1) / inRow - left)
                    + ",\"height\":" + (CANVAS * (r + 1) / rows - top) + "}");
        }
        return "{\"count\":" + n + ",\"width\":" + CANVAS + ",\"height\":" + CANVAS + ",\"cells\":" + cells + "}";
    }

    static String refusal(String msg) {
        return "{\"code\":403,\"status\":0,\"msg\":" + str(msg) + "}";
    }

    static Map<String, Plan> plans() throws IOException {
        Map<String, Plan> plans = new LinkedHashMap<>();
        for (String[] row : rows("svip.tsv")) {
            plans.put(row[0], new Plan(Integer.parseInt(row[0]), row[1], Double.parseDouble(row[2]),
                    Double.parseDouble(row[3]), Integer.parseInt(row[4])));
        }
        return plans;
    }

    /** The tab-separated rows of a data file, without '#' comment lines. */
    static List<String[]> rows(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve(name))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json);
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
