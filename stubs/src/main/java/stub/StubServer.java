// A stand-in for the app's REST server, not the real one (see the class comment below).
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A stand-in for the app's REST server, NOT the real one: a small working replacement built on the
 * JDK HttpServer and Gson. It serves the {@code api/v1/...} endpoints the app calls, from an
 * in-memory state loaded from {@code data.json} on the class path at each start (so every start
 * begins from the same state). Writes change only that memory. Binds 127.0.0.1 only.
 */
public final class StubServer {

    // ---- state (field names are the keys of data.json) ----

    public static class Base { public int id; }
    public static class Named extends Base { public String name = ""; }
    public static class User extends Named {
        public String email = "", password = "", mobile = "", national_code = "", gravatar = "", avatar = "";
        public boolean active = true;
    }
    public static class Product extends Named { public int category_id; }
    public static class Result extends Named { public String color = "#9E9E9E"; public int color_id; }
    public static class Sms extends Base { public String text = "", created_at = ""; }
    public static class Customer extends Named {
        public long regdate;
        public String mobile = "", email = "", national_code = "", address = "", postal_code = "", gravatar = "";
        public List<Sms> shortMessages = new ArrayList<>();
        public JsonArray user_courses = new JsonArray(), transactions = new JsonArray(),
                credits = new JsonArray(), debits = new JsonArray();
    }
    public static class CustomerProduct extends Base {
        public int customer_id, product_id, source_id;
        public String created_at = "";
    }
    public static class TrackResult extends Base { public int result_id; public String text = "", created_at = ""; }
    public static class Track extends Base {
        public int customer_product_id, user_id, group_id;
        public String created_at = "";
        public List<TrackResult> results = new ArrayList<>();
    }
    public static class Reg { public int customer_id, amount; public String course_name = "", dep_name = "", date = ""; }
    public static class Content extends Base { public int sender_id, is_seen; public String message = "", created_at = ""; }
    public static class Message extends Base {
        public int sender_id, receiver_id;
        public String title = "", updated_at = "";
        public List<Content> contents = new ArrayList<>();
    }
    public static class Template extends Base { public int company_id; public String title = "", text = ""; }

    public static class State {
        public List<User> users = new ArrayList<>();
        public List<Named> companies = new ArrayList<>(), groups = new ArrayList<>(),
                categories = new ArrayList<>(), sources = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Result> results = new ArrayList<>();
        public List<Customer> customers = new ArrayList<>();
        public List<CustomerProduct> customerProducts = new ArrayList<>();
        public List<Track> tracks = new ArrayList<>();
        public List<Reg> mehrsales = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Template> smsTemplates = new ArrayList<>();
        public LinkedHashMap<String, String> smsVars = new LinkedHashMap<>();
    }

    // ---- server ----

    private static final Gson IN = new Gson();
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final State st;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Part> avatars = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private int avatarSeq;

    private interface Handler { Reply run(Req r) throws IOException; }
    private static final class Route {
        final String method; final Pattern path; final boolean auth; final Handler h;
        Route(String method, String path, boolean auth, Handler h) {
            this.method = method; this.path = Pattern.compile(path); this.auth = auth; this.h = h;
        }
    }
    private static final class Reply { int code; JsonObject body; }
    private static final class Part { String filename = "", type = ""; byte[] bytes = new byte[0]; }

    private StubServer(HttpServer server) throws IOException {
        this.server = server;
        try (Reader rd = new InputStreamReader(StubServer.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            st = IN.fromJson(rd, State.class);
        }
        route("POST", "login", false, this::login);
        route("GET", "auth/user", true, r -> ok(user(r.me)));
        route("POST", "auth/user", true, this::updateProfile);
        route("PATCH", "auth/password", true, this::changePassword);
        route("GET", "users", true, r -> ok(arr(st.users, this::user)));
        route("GET", "categories", true, r -> ok(arr(st.categories, StubServer::named)));
        route("GET", "products", true, r -> ok(arr(st.products, this::product)));
        route("GET", "results", true, r -> ok(arr(st.results, StubServer::result)));
        route("GET", "dashboard", true, r -> dashboard());
        route("GET", "tracks", true, this::tracks);
        route("PUT", "tracks/(\\d+)", true, this::updateTrack);
        route("POST", "tracks/(\\d+)/results", true, this::addResult);
        route("GET", "mehrsales", true, this::regs);
        route("GET", "customers/([^/]+)/mehr-details", true, this::mehrDetails);
        route("GET", "messages", true, this::messages);
        route("POST", "messages", true, this::createMessage);
        route("POST", "messages/(\\d+)/message-contents", true, this::createContent);
        route("GET", "reports", true, this::reports);
        route("GET", "predefined-sms", true, this::templates);
        route("GET", "users/predefined-sms/variables/get/all", true, r -> ok(vars()));
        route("POST", "users/predefined-sms/variables/save", true, this::saveVars);
        route("POST", "short-messages", true, this::sendSms);
        route("GET", "orders/repeated", true, this::repeatedOrders);
        server.createContext("/", this::handle);
    }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, "/api/v1/" + path, auth, h));
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), with the state fresh from data.json. */
    public static StubServer start(int port) {
        try {
            HttpServer hs = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer s = new StubServer(hs);
            hs.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The live in-memory state; lock on this server while touching it from another thread. */
    public State state() { return st; }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---- request plumbing ----

    private final class Req {
        final HttpExchange ex; final Matcher m; final Map<String, List<String>> q;
        User me;
        Map<String, List<String>> form;
        final Map<String, Part> files = new HashMap<>();

        Req(HttpExchange ex, Matcher m) {
            this.ex = ex; this.m = m;
            q = decode(ex.getRequestURI().getRawQuery());
        }

        String q(String k) { List<String> v = q.get(k); return v == null || v.isEmpty() ? "" : v.get(0).trim(); }

        int qi(String k, int def) { return toInt(q(k), def); }

        int id() { return Integer.parseInt(m.group(1)); }

        byte[] body() throws IOException { return ex.getRequestBody().readAllBytes(); }

        Map<String, List<String>> form() throws IOException {
            if (form != null) return form;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] b = body();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
            form = type != null && type.startsWith("multipart/") && bm.find()
                    ? multipart(b, bm.group(1), files) : decode(new String(b, StandardCharsets.UTF_8));
            return form;
        }

        /** The first value of a form field, or def when it was not sent. */
        String f(String k, String def) throws IOException {
            List<String> v = form().get(k);
            return v == null || v.isEmpty() ? def : v.get(0);
        }

        int fi(String k, int def) throws IOException { return toInt(f(k, ""), def); }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            r = reply(500, false, new JsonObject(), "Server error: " + e, null);
        }
        if (r == null) return;
        byte[] out = OUT.toJson(r.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/avatars/")) {
            Part p = avatars.get(path.substring("/avatars/".length()));
            if (p == null) return fail(404, "Not found.");
            ex.getResponseHeaders().set("Content-Type", p.type);
            ex.sendResponseHeaders(200, p.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(p.bytes);
            }
            return null;
        }
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(path);
            if (!rt.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Req r = new Req(ex, m);
            if (rt.auth) {
                String h = ex.getRequestHeaders().getFirst("Authorization");
                Integer uid = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
                r.me = uid == null ? null : find(st.users, uid);
                if (r.me == null) return fail(401, "Unauthenticated.");
            }
            return rt.h.run(r);
        }
        return fail(404, "Not found.");
    }

    private static Map<String, List<String>> decode(String s) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    /** A small multipart/form-data parser: text parts go to the returned map, file parts to files. */
    private static Map<String, List<String>> multipart(byte[] b, String boundary, Map<String, Part> files) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int next = indexOf(b, delim, start);
            int hEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || hEnd < 0 || hEnd > next) break;
            String headers = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    Part p = new Part();
                    p.filename = file.group(1);
                    p.type = type.find() ? type.group(1) : "";
                    p.bytes = content;
                    files.put(name.group(1), p);
                } else {
                    map.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
            }
            i = next;
        }
        return map;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies ----

    private static Reply reply(int code, boolean status, JsonElement data, String message, JsonObject meta) {
        if (meta == null) {
            int n = data.isJsonArray() ? data.getAsJsonArray().size() : 0;
            meta = obj("current_page", 1, "last_page", 1, "per_page", n, "total", n);
        }
        Reply r = new Reply();
        r.code = code;
        r.body = obj("status", status, "message", message, "data", data, "meta", meta, "errors", new JsonObject());
        return r;
    }

    private static Reply ok(JsonElement data) { return reply(200, true, data, "", null); }

    private static Reply fail(int code, String message) { return reply(code, false, new JsonObject(), message, null); }

    /** 422 with errors keyed by field; each value is a list of messages. */
    private static Reply invalid(Map<String, String> errors) {
        Reply r = fail(422, "The given data was invalid.");
        errors.forEach((k, v) -> {
            JsonArray a = new JsonArray();
            a.add(v);
            r.body.getAsJsonObject("errors").add(k, a);
        });
        return r;
    }

    private static <T> Reply page(List<T> items, Function<T, JsonElement> f, Req r, int defLimit) {
        int limit = r.qi("limit", defLimit), page = Math.max(1, r.qi("page", 1));
        if (limit < 1) limit = defLimit;
        int total = items.size(), from = (page - 1) * limit;
        JsonArray data = arr(from >= total ? List.of() : items.subList(from, Math.min(total, from + limit)), f);
        return reply(200, true, data, "", obj("current_page", page, "last_page", Math.max(1, (total + limit - 1) / limit),
                "per_page", limit, "total", total));
    }

    // ---- JSON shapes (models/*.kt) ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : OUT.toJsonTree(v == null ? "" : v));
        }
        return o;
    }

    private static <T> JsonArray arr(Collection<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    private static JsonObject named(Named n) { return n == null ? obj("id", 0, "name", "") : obj("id", n.id, "name", n.name); }

    private JsonObject user(User u) {
        String url = u.avatar.isEmpty() ? "" : baseUrl() + "avatars/" + u.avatar;
        return obj("id", u.id, "name", u.name, "mobile", u.mobile, "email", u.email, "national_code", u.national_code,
                "avatar", obj("name", u.avatar, "full_path", url), "gravatar", u.gravatar);
    }

    private JsonObject product(Product p) {
        return obj("id", p.id, "name", p.name, "category", named(find(st.categories, p.category_id)));
    }

    private static JsonObject result(Result r) {
        return obj("id", r.id, "name", r.name, "settings", obj("color", obj("id", r.color_id, "code", r.color)));
    }

    private JsonObject trackResult(TrackResult tr) {
        return obj("id", tr.id, "result_id", tr.result_id, "text", tr.text, "result", result(find(st.results, tr.result_id)),
                "created_at", tr.created_at);
    }

    private JsonObject customer(Customer c) {
        return obj("id", c.id, "regdate", c.regdate, "name", c.name, "mobile", c.mobile, "email", c.email,
                "national_code", c.national_code, "address", c.address, "gravatar", c.gravatar, "postal_code", c.postal_code,
                "shortMessages", arr(c.shortMessages, s -> obj("id", s.id, "text", s.text, "created_at", s.created_at)),
                "user_courses", c.user_courses, "transactions", c.transactions, "credits", c.credits, "debits", c.debits);
    }

    private JsonObject customerProduct(CustomerProduct cp) {
        return obj("id", cp.id, "customer", customer(find(st.customers, cp.customer_id)),
                "product", product(find(st.products, cp.product_id)), "source", named(find(st.sources, cp.source_id)),
                "created_at", cp.created_at);
    }

    private JsonObject track(Track t, boolean withCustomerProduct) {
        List<TrackResult> rs = newestFirst(t.results);
        JsonObject o = obj("id", t.id, "created_at", t.created_at, "resultTrack", arr(rs, this::trackResult),
                "groupUser", obj("user", user(find(st.users, t.user_id)), "group", named(find(st.groups, t.group_id))));
        if (!rs.isEmpty()) o.add("latestResultTrack", trackResult(rs.get(0)));
        if (withCustomerProduct) o.add("customerProduct", customerProduct(find(st.customerProducts, t.customer_product_id)));
        return o;
    }

    private JsonObject content(Message m, Content c) {
        return obj("id", c.id, "message", c.message, "message_id", m.id, "is_seen", c.is_seen, "sender_id", c.sender_id,
                "created_at", c.created_at, "sender", user(find(st.users, c.sender_id)));
    }

    private JsonObject message(Message m, User me) {
        JsonObject o = obj("id", m.id, "title", m.title, "sender_id", m.sender_id, "receiver_id", m.receiver_id,
                "updated_at", m.updated_at,
                "unseen_count", m.contents.stream().filter(c -> c.sender_id != me.id && c.is_seen == 0).count(),
                "sender", user(find(st.users, m.sender_id)), "receiver", user(find(st.users, m.receiver_id)),
                "message_contents", arr(m.contents, c -> content(m, c)));
        if (!m.contents.isEmpty()) o.add("last_message_contents", content(m, m.contents.get(m.contents.size() - 1)));
        return o;
    }

    private JsonObject vars() {
        JsonObject o = new JsonObject();
        st.smsVars.forEach((k, v) -> o.add(k, OUT.toJsonTree(v)));
        return o;
    }

    // ---- helpers ----

    private static <T extends Base> T find(List<T> list, int id) {
        for (T t : list) if (t.id == id) return t;
        return null;
    }

    private static int nextId(Stream<? extends Base> s) { return s.mapToInt(b -> b.id).max().orElse(0) + 1; }

    private static List<TrackResult> newestFirst(List<TrackResult> rs) {
        return rs.stream().sorted(Comparator.comparing((TrackResult r) -> r.created_at).thenComparingInt(r -> r.id).reversed())
                .collect(Collectors.toList());
    }

    private static TrackResult latest(Track t) {
        List<TrackResult> rs = newestFirst(t.results);
        return rs.isEmpty() ? null : rs.get(0);
    }

    private static String now() { return LocalDateTime.now().format(DTF); }

    private static int toInt(String s, int def) {
        try {
            return s == null || s.trim().isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean has(String s, String part) {
        return part.isEmpty() || s.toLowerCase().contains(part.toLowerCase());
    }

    /** "yyyy-MM-dd..." within [from, to] by date; "" bounds are open. */
    private static boolean within(String dateTime, String from, String to) {
        String d = dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    /** The check-digit rule of customized/NCodeValidator.java, for exactly 10 digits. */
    private static boolean nationalCodeValid(String n) {
        if (!n.matches("\\d{10}")) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (n.charAt(i) - '0') * (10 - i);
        int r = sum % 11, last = n.charAt(9) - '0';
        return r < 2 ? r == last : 11 - r == last;
    }

    // ---- endpoints ----

    private Reply login(Req r) throws IOException {
        String email = r.f("email", ""), password = r.f("password", "");
        for (User u : st.users) {
            if (u.email.equalsIgnoreCase(email.trim()) && u.password.equals(password)) {
                byte[] b = new byte[24];
                random.nextBytes(b);
                StringBuilder token = new StringBuilder();
                for (byte x : b) token.append(String.format("%02x", x));
                tokens.put(token.toString(), u.id);
                return ok(obj("user", user(u), "token", token.toString()));
            }
        }
        return invalid(Map.of("email", "These credentials do not match our records."));
    }

    private Reply updateProfile(Req r) throws IOException {
        User u = r.me;
        u.name = r.f("name", u.name);
        u.email = r.f("email", u.email);
        u.mobile = r.f("mobile", u.mobile);
        r.form();
        Part p = r.files.get("avatar");
        if (p != null && p.bytes.length > 0) {
            String name = (++avatarSeq) + "_" + p.filename.replaceAll("[^A-Za-z0-9._-]", "");
            if (p.type.isEmpty() || p.type.contains("*")) {
                p.type = name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            }
            avatars.put(name, p);
            u.avatar = name;
        }
        return ok(user(u));
    }

    private Reply changePassword(Req r) throws IOException {
        String pw = r.f("password", ""), conf = r.f("password_confirmation", "");
        if (pw.length() < 8) return invalid(Map.of("password", "The password must be at least 8 characters."));
        if (!pw.equals(conf)) return invalid(Map.of("password", "The password confirmation does not match."));
        r.me.password = pw;
        return ok(user(r.me));
    }

    private Reply dashboard() {
        Map<String, Integer> cpChart = new TreeMap<>();
        for (CustomerProduct cp : st.customerProducts) cpChart.merge(cp.created_at.substring(0, 10), 1, Integer::sum);
        JsonArray chart = arr(st.results, res -> obj("result_id", res.id, "result_name", res.name, "color", res.color,
                "tracks_count", st.tracks.stream().filter(t -> latest(t) != null && latest(t).result_id == res.id).count()));
        return ok(obj("companiesCount", st.companies.size(), "groupsCount", st.groups.size(),
                "productsCount", st.products.size(), "usersCount", st.users.size(),
                "customerProductsChart", OUT.toJsonTree(cpChart), "userResultChart", chart));
    }

    private Reply tracks(Req r) {
        String name = r.q("filter[name]"), mobile = r.q("filter[mobile]"), nc = r.q("filter[national_code]"),
                desc = r.q("filter[description]");
        int cat = r.qi("filter[category]", 0), prod = r.qi("filter[product]", 0), res = r.qi("filter[result]", 0);
        List<Track> list = st.tracks.stream().filter(t -> {
            CustomerProduct cp = find(st.customerProducts, t.customer_product_id);
            Customer c = find(st.customers, cp.customer_id);
            Product p = find(st.products, cp.product_id);
            TrackResult lr = latest(t);
            return has(c.name, name) && has(c.mobile, mobile) && has(c.national_code, nc)
                    && (cat == 0 || p.category_id == cat) && (prod == 0 || p.id == prod)
                    && (res == 0 || lr != null && lr.result_id == res)
                    && (desc.isEmpty() || lr != null && has(lr.text, desc));
        }).sorted(Comparator.comparingInt((Track t) -> t.id).reversed()).collect(Collectors.toList());
        return page(list, t -> track(t, true), r, 20);
    }

    private Reply updateTrack(Req r) throws IOException {
        Track t = find(st.tracks, r.id());
        if (t == null) return fail(404, "Track not found.");
        CustomerProduct cp = find(st.customerProducts, t.customer_product_id);
        Customer c = find(st.customers, cp.customer_id);
        String name = r.f("name", c.name).trim(), nc = r.f("national_code", c.national_code).trim(),
                email = r.f("email", c.email).trim();
        int prod = r.fi("product", cp.product_id), src = r.fi("source", cp.source_id), uid = r.fi("user", t.user_id);
        Map<String, String> errors = new LinkedHashMap<>();
        if (find(st.users, uid) == null) errors.put("user", "The selected user is invalid.");
        if (name.isEmpty()) errors.put("name", "The name field is required.");
        if (!nc.isEmpty() && !nationalCodeValid(nc)) errors.put("national_code", "The national code is not valid.");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.put("email", "The email must be a valid email address.");
        }
        if (find(st.products, prod) == null) errors.put("product", "The selected product is invalid.");
        if (find(st.sources, src) == null) errors.put("source", "The selected source is invalid.");
        if (!errors.isEmpty()) return invalid(errors);
        c.name = name;
        c.national_code = nc;
        c.email = email;
        cp.product_id = prod;
        cp.source_id = src;
        t.user_id = uid;
        return ok(track(t, true));
    }

    private Reply addResult(Req r) throws IOException {
        Track t = find(st.tracks, r.id());
        if (t == null) return fail(404, "Track not found.");
        int rid = r.fi("result", 0);
        String text = r.f("description", "").trim();
        Map<String, String> errors = new LinkedHashMap<>();
        if (find(st.results, rid) == null) errors.put("result", "The selected result is invalid.");
        if (text.isEmpty()) errors.put("description", "The description field is required.");
        if (!errors.isEmpty()) return invalid(errors);
        TrackResult tr = new TrackResult();
        tr.id = nextId(st.tracks.stream().flatMap(x -> x.results.stream()));
        tr.result_id = rid;
        tr.text = text;
        tr.created_at = now();
        t.results.add(tr);
        return ok(track(t, true));
    }

    private Reply regs(Req r) {
        String name = r.q("filter[name]"), mobile = r.q("filter[mobile]");
        List<Reg> list = st.mehrsales.stream().filter(g -> {
            Customer c = find(st.customers, g.customer_id);
            return has(c.name, name) && has(c.mobile, mobile);
        }).sorted(Comparator.comparing((Reg g) -> g.date).reversed()).collect(Collectors.toList());
        return page(list, g -> {
            Customer c = find(st.customers, g.customer_id);
            return obj("debUser", c.name, "debUserMobile", c.mobile, "courseName", g.course_name, "depName", g.dep_name,
                    "debAmount", g.amount, "customer", customer(c), "debDate", g.date);
        }, r, 15);
    }

    private Reply mehrDetails(Req r) {
        String mobile = r.m.group(1);
        for (Customer c : st.customers) if (c.mobile.equals(mobile)) return ok(customer(c));
        String msg = "No customer with mobile " + mobile + ".";
        return reply(200, false, new JsonPrimitive(msg), msg, null);
    }

    private Reply messages(Req r) {
        String title = r.q("filter[title]");
        int receiver = r.qi("filter[receiver_id]", 0);
        List<Message> list = st.messages.stream()
                .filter(m -> (m.sender_id == r.me.id || m.receiver_id == r.me.id) && has(m.title, title)
                        && (receiver == 0 || m.receiver_id == receiver))
                .sorted(Comparator.comparing((Message m) -> m.updated_at).thenComparingInt(m -> m.id).reversed())
                .collect(Collectors.toList());
        return page(list, m -> message(m, r.me), r, 20);
    }

    private Content newContent(User sender, String text) {
        Content c = new Content();
        c.id = nextId(st.messages.stream().flatMap(m -> m.contents.stream()));
        c.sender_id = sender.id;
        c.message = text;
        c.created_at = now();
        return c;
    }

    private Reply createMessage(Req r) throws IOException {
        String title = r.f("title", "").trim(), text = r.f("message", "").trim();
        int receiver = r.fi("receiver_id", 0);
        Map<String, String> errors = new LinkedHashMap<>();
        if (title.isEmpty()) errors.put("title", "The title field is required.");
        if (find(st.users, receiver) == null) errors.put("receiver_id", "The selected receiver is invalid.");
        if (text.isEmpty()) errors.put("message", "The message field is required.");
        if (!errors.isEmpty()) return invalid(errors);
        Message m = new Message();
        m.id = nextId(st.messages.stream());
        m.title = title;
        m.sender_id = r.me.id;
        m.receiver_id = receiver;
        Content c = newContent(r.me, text);
        m.contents.add(c);
        m.updated_at = c.created_at;
        st.messages.add(m);
        return ok(message(m, r.me));
    }

    private Reply createContent(Req r) throws IOException {
        Message m = find(st.messages, r.id());
        if (m == null || (m.sender_id != r.me.id && m.receiver_id != r.me.id)) return fail(404, "Message not found.");
        String text = r.f("message", "").trim();
        if (text.isEmpty()) return invalid(Map.of("message", "The message field is required."));
        Content c = newContent(r.me, text);
        m.contents.add(c);
        m.updated_at = c.created_at;
        return ok(content(m, c));
    }

    private Reply reports(Req r) {
        int rid = r.qi("result_id", 0);
        String tf = r.q("track_created_date"), tt = r.q("track_until_date"),
                lf = r.q("latest_result_created_at"), lt = r.q("latest_result_until_date");
        List<Track> list = st.tracks.stream().filter(t -> {
            TrackResult lr = latest(t);
            return (rid == 0 || lr != null && lr.result_id == rid) && within(t.created_at, tf, tt)
                    && (lf.isEmpty() && lt.isEmpty() || lr != null && within(lr.created_at, lf, lt));
        }).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (User u : st.users) {
            List<Track> mine = list.stream().filter(t -> t.user_id == u.id).collect(Collectors.toList());
            Map<String, JsonObject> details = new LinkedHashMap<>();
            for (Track t : mine) {
                CustomerProduct cp = find(st.customerProducts, t.customer_product_id);
                Product p = find(st.products, cp.product_id);
                TrackResult lr = latest(t);
                Result res = lr == null ? null : find(st.results, lr.result_id);
                String key = (res == null ? 0 : res.id) + "/" + p.category_id + "/" + cp.source_id + "/" + t.group_id;
                details.computeIfAbsent(key, k -> obj("user_id", u.id, "user_name", u.name,
                        "result_id", res == null ? 0 : res.id, "result_name", res == null ? "" : res.name,
                        "color", res == null ? "#9E9E9E" : res.color,
                        "category_name", named(find(st.categories, p.category_id)).get("name"),
                        "source_name", named(find(st.sources, cp.source_id)).get("name"),
                        "group_name", named(find(st.groups, t.group_id)).get("name"), "tracks_count", 0));
                JsonObject d = details.get(key);
                d.addProperty("tracks_count", d.get("tracks_count").getAsInt() + 1);
            }
            if (mine.isEmpty()) {
                details.put("", obj("user_id", u.id, "user_name", u.name, "result_id", 0, "result_name", "",
                        "color", "#9E9E9E", "category_name", "", "source_name", "", "group_name", "", "tracks_count", 0));
            }
            data.add(obj("user_id", u.id, "user_name", u.name, "is_user_active", u.active ? 1 : 0,
                    "tracks_count", mine.size(),
                    "total_percent", list.isEmpty() ? 0 : Math.round(100f * mine.size() / list.size()),
                    "first_track_date", mine.stream().map(t -> t.created_at).min(String::compareTo).orElse(""),
                    "details", arr(details.values(), d -> d)));
        }
        return ok(data);
    }

    private Reply templates(Req r) {
        Comparator<Template> byId = Comparator.comparingInt(t -> t.id);
        List<Template> list = st.smsTemplates.stream().sorted(r.q("sort").equals("id") ? byId : byId.reversed())
                .collect(Collectors.toList());
        return ok(arr(list, t -> obj("id", t.id, "title", t.title, "text", t.text, "company_id", t.company_id,
                "company", named(find(st.companies, t.company_id)))));
    }

    private Reply saveVars(Req r) throws IOException {
        JsonElement body;
        try {
            body = IN.fromJson(new String(r.body(), StandardCharsets.UTF_8), JsonElement.class);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || !body.isJsonObject()) return invalid(Map.of("variables", "A JSON object is required."));
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            st.smsVars.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return ok(vars());
    }

    private Reply sendSms(Req r) throws IOException {
        List<String> receivers = new ArrayList<>(r.form().getOrDefault("receivers[]", List.of()));
        receivers.addAll(r.form().getOrDefault("receivers", List.of()));
        receivers.removeIf(s -> s.trim().isEmpty());
        String text = r.f("text", "");
        Map<String, String> errors = new LinkedHashMap<>();
        if (receivers.isEmpty()) errors.put("receivers", "The receivers field is required.");
        if (text.trim().isEmpty()) errors.put("text", "The text field is required.");
        if (!errors.isEmpty()) return invalid(errors);
        JsonArray sent = new JsonArray();
        for (String mobile : receivers) {
            for (Customer c : st.customers) {
                if (!c.mobile.equals(mobile.trim())) continue;
                Sms s = new Sms();
                s.id = nextId(st.customers.stream().flatMap(x -> x.shortMessages.stream()));
                s.text = text;
                s.created_at = now();
                c.shortMessages.add(s);
                sent.add(obj("id", s.id, "receiver", c.mobile, "text", s.text, "created_at", s.created_at));
            }
        }
        return ok(sent);
    }

    /** A repeated order is a customer product with more than one track (newest first in tracks[]). */
    private Reply repeatedOrders(Req r) {
        List<CustomerProduct> list = st.customerProducts.stream()
                .filter(cp -> st.tracks.stream().filter(t -> t.customer_product_id == cp.id).count() > 1)
                .sorted(Comparator.comparingInt((CustomerProduct cp) -> cp.id).reversed()).collect(Collectors.toList());
        return page(list, cp -> {
            List<Track> ts = st.tracks.stream().filter(t -> t.customer_product_id == cp.id)
                    .sorted(Comparator.comparing((Track t) -> t.created_at).thenComparingInt(t -> t.id).reversed())
                    .collect(Collectors.toList());
            JsonObject cpj = customerProduct(cp);
            cpj.add("tracks", arr(ts, t -> track(t, false)));
            return obj("id", cp.id, "created_at", ts.get(0).created_at, "source", cpj.get("source"), "customerProduct", cpj);
        }, r, 15);
    }
}
