// Stand-in for the app's two servers, which no registry serves: the crowdfunding REST API that
// pl.dormevia.api.Api talks to (<url>/api/v1/) and the settlements ("splitbill") API of
// SettlementsNetModule (<url>/api/v1/splitbill/). A small HTTP server on 127.0.0.1 at a free port
// answers every endpoint the app calls from an in-memory store (CrowdfundingApi, SplitbillApi).
// Mails and text messages the real servers would send (account confirmation, password reset,
// authorization codes) are kept in outbox and printed. start() also sets the system property
// dormevia.backend.url, from which both Retrofit clients take their base URL.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    public static final String URL_PROPERTY = "dormevia.backend.url";

    private static volatile Backend running;

    /** Every mail and text message "sent", newest last, as "to: text". */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    public final CrowdfundingApi crowdfunding = new CrowdfundingApi(this);
    public final SplitbillApi splitbill = new SplitbillApi(this);
    final Random random = new Random();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    /** Requests being answered, and when the last one was: how an earlier test's app is seen to be done. */
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed = System.currentTimeMillis();

    private Backend(int port) throws IOException {
        splitbill.register(this, "/api/v1/splitbill/");
        crowdfunding.register(this, "/api/v1/");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            serving.incrementAndGet();
            try {
                serve(exchange);
            } finally {
                lastServed = System.currentTimeMillis();
                serving.decrementAndGet();
            }
        });
        server.start();
    }

    /** Starts the server with a freshly seeded store (on the port of the one before, if any), points the app at it and returns it. */
    public static synchronized Backend start() {
        int port = 0;
        if (running != null) {
            port = running.server.getAddress().getPort();
            running.server.stop(0);
        }
        try {
            running = new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend did not start", e);
        }
        System.setProperty(URL_PROPERTY, running.url());
        return running;
    }

    /** Waits, 5 s at most, until the running server has answered nothing for half a second. */
    public static void awaitQuiet() {
        Backend backend = running;
        long deadline = System.currentTimeMillis() + 5000;
        while (backend != null && (backend.serving.get() > 0 || System.currentTimeMillis() - backend.lastServed < 500)
                && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last message sent to this address or phone number, or null. */
    public String lastMessageTo(String to) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i).startsWith(to + ": ")) return outbox.get(i).substring(to.length() + 2);
            }
        }
        return null;
    }

    void send(String to, String text) {
        outbox.add(to + ": " + text);
        System.out.println("[backend] message to " + to + ": " + text);
    }

    String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    // region routing

    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with a status and a {"errors":{"userMessage":...}} body. */
    static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String userMessage) {
            super(userMessage);
            this.status = status;
        }
    }

    /** A body sent as it is (files), not in the {"data":...} envelope. */
    static final class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** path: e.g. "chipins/{id}/medias/{media}" below prefix; each {name} matches one path segment. */
    void route(String method, String prefix, String path, Handler handler) {
        StringBuilder regex = new StringBuilder(Pattern.quote(prefix));
        String[] segments = path.split("/");
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) regex.append('/');
            regex.append(segments[i].startsWith("{") ? "([^/]+)" : Pattern.quote(segments[i]));
        }
        routes.add(new Route(method, Pattern.compile(regex.toString()), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Request request = new Request(exchange);
            Object result = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(request.path);
                if (route.method.equals(request.method) && matcher.matches()) {
                    for (int i = 1; i <= matcher.groupCount(); i++) {
                        request.params.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
                    }
                    found = true;
                    synchronized (this) {
                        result = route.handler.handle(request);
                    }
                    break;
                }
            }
            if (!found) throw new ApiError(404, "Nie znaleziono: " + request.method + " " + request.path);
            if (result instanceof Raw) {
                body = ((Raw) result).bytes;
                type = ((Raw) result).contentType;
            } else {
                body = new JSONObject().put("data", result == null ? JSONObject.NULL : result).toString()
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = errorBody(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = errorBody("Błąd serwera: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] errorBody(String message) {
        try {
            return new JSONObject().put("errors", new JSONObject().put("userMessage", message)).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region requests

    /** One request: path parameters, query, form or multipart fields, JSON body and files. */
    static final class Request {
        final String method;
        final String path;
        final List<String> params = new ArrayList<>();
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final JSONObject json;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException, JSONException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) parseForm(query);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = header("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            JSONObject parsed = null;
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
            } else if (text.trim().startsWith("{")) {
                parsed = new JSONObject(text);
            } else if (!text.isEmpty()) {
                parseForm(text);
            }
            json = parsed == null ? new JSONObject() : parsed;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(int index) {
            return params.get(index);
        }

        /** A form, multipart, query or JSON field; null when absent. */
        String get(String name) {
            if (fields.containsKey(name)) return fields.get(name);
            return json.has(name) && !json.isNull(name) ? json.optString(name) : null;
        }

        String require(String name, String message) throws ApiError {
            String value = get(name);
            if (value == null || value.trim().isEmpty()) throw new ApiError(400, message);
            return value.trim();
        }

        Integer integer(String name) {
            String value = get(name);
            return value == null || value.isEmpty() ? null : (int) Double.parseDouble(value);
        }

        Double decimal(String name) {
            String value = get(name);
            return value == null || value.isEmpty() ? null : Double.parseDouble(value.replace(',', '.'));
        }

        /** Form booleans arrive as true/false or 1/0. */
        Boolean bool(String name) {
            String value = get(name);
            return value == null || value.isEmpty() ? null : "true".equals(value) || "1".equals(value);
        }

        /** The access token from access_token or from "Authorization: Bearer ...". */
        String token() {
            String token = get("access_token");
            String authorization = header("Authorization");
            if (token == null && authorization != null) token = authorization.replaceFirst("^Bearer ", "");
            return token;
        }

        private void parseForm(String text) throws IOException {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), bytes);
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    // Retrofit writes non-String parts (e.g. a DateTime) as JSON: a quoted string.
                    String value = new String(bytes, StandardCharsets.UTF_8);
                    fields.put(name.group(1), value.matches("^\".*\"$") ? value.substring(1, value.length() - 1) : value);
                }
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // endregion

    // region values

    static final long DAY = 24L * 3600 * 1000;

    /** RFC 3339 in UTC, read by both Joda's DateTime.parse and Moshi's Rfc3339DateJsonAdapter. */
    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Warsaw"));
        return format.format(new Date(millis));
    }

    /** Reads "2026-05-01", "2026-05-01T10:00:00Z" or a Joda toString() with offset. */
    static long parseDate(String text) throws ApiError {
        try {
            return org.joda.time.DateTime.parse(text.trim()).getMillis();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Nieprawidłowa data: " + text);
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static JSONObject object(Object... keysAndValues) throws JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1] == null ? JSONObject.NULL : keysAndValues[i + 1]);
        }
        return object;
    }

    static JSONArray array(List<?> items) {
        return new JSONArray(items);
    }

    // endregion
}
