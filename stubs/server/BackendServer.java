// Stands in for the app's backend: the REST server behind com.ellenia.direto.base.Webservices,
// answering each endpoint the interface declares from made-up seed data (seed.json beside it)
// and state kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final ZoneId ZONE = ZoneId.of("America/Sao_Paulo");
    private static final Locale BR = new Locale("pt", "BR");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer instance;

    private final HttpServer http;
    private final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, Long> orderOwners = new HashMap<>();
    private final Set<String> readNotifications = new HashSet<>();
    private final List<String> pushTokens = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> pushOpens = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private long nextId = 10000;

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            instance = new BackendServer();
        }
        return instance;
    }

    private BackendServer() {
        seed = loadSeed();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            accounts.add(Account.fromSeed(u.getAsJsonObject(), this));
        }
        declareRoutes();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            return JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** "METHOD path" of every request served, in order. */
    public List<String> requests() {
        return requests;
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    /** Moves the order to another status, as the store does while it prepares and sends it. */
    public synchronized void setOrderStatus(long id, String status) {
        orders.get(id).addProperty("status", status);
    }

    public List<String> pushTokens() {
        return pushTokens;
    }

    public List<Map<String, String>> pushOpens() {
        return pushOpens;
    }

    /** The user's data as the server keeps it, or null. */
    public synchronized JsonObject user(String email) {
        Account a = accountByEmail(email);
        return a == null ? null : a.json();
    }

    /** Logs the user in on the server side and returns the session token, for tests. */
    public synchronized String tokenFor(String email) {
        Account a = accountByEmail(email);
        return a == null ? null : newSession(a);
    }

    // ------------------------------------------------------------------------
    // Routing

    private interface Handler {
        JsonElement handle(Req r);
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile("/" + regex), names, handler));
    }

    private void declareRoutes() {
        String s = "brands/{brand}/stores/{store}";
        route("GET", "brands/{brand}", this::brandInfo);
        route("GET", "brands/{brand}/nearest-store", this::nearestStore);
        route("GET", s, this::storeInfo);
        route("GET", s + "/categories", this::categories);
        route("GET", s + "/items/{item}/properties", this::itemProperties);
        route("GET", s + "/pizzas/{item}", this::pizza);
        route("GET", s + "/upsell-items", this::upsellItems);
        route("GET", s + "/business-hours", this::businessHours);
        route("GET", s + "/scheduling-hours", this::schedulingHours);
        route("GET", s + "/delivery-fees", this::deliveryFees);
        route("GET", s + "/texts", this::texts);
        route("GET", s + "/about", this::aboutUs);
        route("GET", s + "/payment-methods", this::paymentMethods);
        route("GET", s + "/loyalty", this::loyaltyInfo);

        route("GET", "brands/{brand}/addresses/street", this::addressByStreet);
        route("GET", s + "/addresses/street", this::addressByStreet);
        route("GET", "brands/{brand}/addresses/zipcode/{zipcode}", this::addressByZipcode);
        route("GET", s + "/addresses/zipcode/{zipcode}", this::addressByZipcode);
        route("GET", "brands/{brand}/addresses/location", this::addressesByLocation);
        route("GET", s + "/addresses/location", this::addressesByLocation);
        route("POST", "brands/{brand}/addresses", this::setAddress);
        route("POST", s + "/addresses", this::setAddress);
        route("POST", s + "/addresses/check", this::setAddress);

        route("POST", s + "/users", this::signUp);
        route("POST", s + "/login", this::login);
        route("POST", s + "/login/facebook", this::facebookLogin);
        route("POST", s + "/login/facebook/complete", this::facebookSignUp);
        route("POST", s + "/password/reset", this::resetPassword);
        route("GET", s + "/user", this::retrieveUser);
        route("PUT", s + "/user/complete", this::updateUserInfo);
        route("GET", s + "/user/info", this::userInfo);
        route("PUT", s + "/user/info", this::saveUserInfo);
        route("PUT", s + "/user/password", this::changePassword);
        route("GET", s + "/user/optouts", this::userOptouts);
        route("PUT", s + "/user/optouts", this::changeOptouts);
        route("GET", s + "/user/addresses", r -> userAddresses(r, false));
        route("GET", s + "/user/addresses/viable", r -> userAddresses(r, "checkout".equals(r.q("origin"))));
        route("POST", s + "/user/addresses", this::saveUserAddress);
        route("PUT", s + "/user/addresses", this::editUserAddress);
        route("DELETE", s + "/user/addresses", this::deleteUserAddress);
        route("GET", s + "/user/cards", this::userCards);
        route("GET", s + "/cards", this::creditCards);
        route("POST", s + "/cards", this::saveCard);
        route("DELETE", s + "/user/cards/{card}", this::deleteCard);

        route("GET", s + "/vouchers/{code}", this::validateVoucher);
        route("POST", s + "/vouchers/{code}", this::validateVoucher);
        route("GET", s + "/user/loyalty", this::userLoyalty);
        route("GET", s + "/user/member-get-member", this::memberGetMemberCode);
        route("GET", s + "/user/member-get-member/prize", this::memberGetMemberPrize);

        route("POST", s + "/orders", this::submitOrder);
        route("POST", s + "/orders/{order}/payment", this::payOrder);
        route("GET", s + "/orders/{order}", this::orderById);
        route("GET", s + "/user/orders", this::userOrders);
        route("GET", s + "/dropoffs/{dropoff}", this::dropOff);

        route("GET", s + "/user/message", this::userMessage);
        route("GET", s + "/notifications", this::notifications);
        route("POST", s + "/notifications/read", this::markNotificationsRead);
        route("POST", s + "/push-token", this::registerPushToken);
        route("POST", "push/open", this::trackPushOpen);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        requests.add(method + " " + path);
        JsonElement answer = null;
        int code = 200;
        try {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    Req r = new Req(exchange);
                    for (int i = 0; i < route.names.size(); i++) {
                        r.path.put(route.names.get(i), decode(m.group(i + 1)));
                    }
                    synchronized (this) {
                        answer = checkBrandAndStore(r);
                        if (answer == null) {
                            answer = route.handler.handle(r);
                        }
                    }
                    break;
                }
            }
            if (answer == null) {
                code = 404;
                answer = error("Endereço não encontrado.");
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = error("Erro interno: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement checkBrandAndStore(Req r) {
        String brand = r.path.get("brand");
        if (brand != null && !brand.equals(str(brand(), "encoded_name")) && !brand.equals(str(brand(), "id"))) {
            return error("Marca não encontrada.");
        }
        String store = r.path.get("store");
        if (store != null) {
            r.store = store(store);
            if (r.store == null) {
                return error("Loja não encontrada.");
            }
        }
        return null;
    }

    private final class Req {
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        final JsonObject body;
        final Account user;
        JsonObject store;

        Req(HttpExchange exchange) throws IOException {
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonObject parsed = new JsonObject();
            if (type.contains("json") && !raw.isBlank()) {
                JsonElement e = JsonParser.parseString(raw);
                if (e.isJsonObject()) {
                    parsed = e.getAsJsonObject();
                } else {
                    parsed.add("list", e);
                }
            } else if (!raw.isBlank()) {
                Map<String, List<String>> form = new HashMap<>();
                parseForm(raw, form);
                for (Map.Entry<String, List<String>> e : form.entrySet()) {
                    parsed.addProperty(e.getKey(), e.getValue().get(0));
                }
            }
            body = parsed;
            String token = exchange.getRequestHeaders().getFirst("X-User-Token");
            user = token == null ? null : sessions.get(token);
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        String b(String name) {
            return str(body, name);
        }
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------------
    // Envelopes and small helpers

    private static JsonObject answer(String status, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return answer("success", null, "", data);
    }

    private static JsonObject ok(String key, JsonElement value) {
        return ok(obj(key, value));
    }

    private static JsonObject error(String message) {
        return answer("error", null, message, null);
    }

    private static JsonObject fail(String code, String message, JsonElement data) {
        return answer("fail", code, message, data);
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonArray array(List<? extends JsonElement> elements) {
        JsonArray a = new JsonArray();
        elements.forEach(a::add);
        return a;
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key, double fallback) {
        String s = str(o, key);
        if (s == null || s.isBlank()) {
            return fallback;
        }
        try {
            return Double.parseDouble(s.replace(',', '.'));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equals(s) || "1".equals(s);
    }

    private static boolean empty(String s) {
        return s == null || s.isBlank();
    }

    static String money(double value) {
        return String.format(BR, "R$ %,.2f", value);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(BR).trim();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private synchronized long newId() {
        return nextId++;
    }

    // ------------------------------------------------------------------------
    // Brand and stores

    private JsonObject brand() {
        return seed.getAsJsonObject("brand");
    }

    private List<JsonObject> stores() {
        return objects(seed.get("stores"));
    }

    private JsonObject store(String key) {
        for (JsonObject s : stores()) {
            if (key.equals(str(s, "id")) || key.equals(str(s, "encoded_name"))) {
                return s;
            }
        }
        return null;
    }

    private long storeId(JsonObject store) {
        return store.get("id").getAsLong();
    }

    private JsonObject storeJson(JsonObject store, double[] from) {
        JsonObject s = store.deepCopy();
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        s.addProperty("is_open_now", isOpen(now));
        for (JsonObject day : objects(seed.get("business_hours"))) {
            List<JsonObject> shifts = objects(day.get("shifts"));
            if (day.get("weekday_id").getAsInt() == now.getDayOfWeek().getValue() % 7 && !shifts.isEmpty()) {
                s.addProperty("opens_at", str(shifts.get(0), "start"));
                s.addProperty("closes_at", str(shifts.get(shifts.size() - 1), "end"));
            }
        }
        JsonObject brand = brand().deepCopy();
        s.add("brand", brand);
        if (from != null) {
            s.addProperty("distance", round(distanceKm(from[0], from[1], num(store, "lat", 0), num(store, "lng", 0))));
        }
        return s;
    }

    private JsonElement brandInfo(Req r) {
        double[] from = r.q("lat") == null || r.q("lng") == null ? null
                : new double[]{Double.parseDouble(r.q("lat")), Double.parseDouble(r.q("lng"))};
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : stores()) {
            list.add(storeJson(s, from));
        }
        if (from != null && "true".equals(r.q("order_by_distance"))) {
            list.sort((a, b) -> Double.compare(num(a, "distance", 0), num(b, "distance", 0)));
        }
        if (r.q("page") != null) {
            int size = Integer.parseInt(r.q("page_size"));
            int first = Math.max(0, Integer.parseInt(r.q("page")) - 1) * size;
            list = list.subList(Math.min(first, list.size()), Math.min(first + size, list.size()));
        }
        JsonObject brand = brand().deepCopy();
        brand.add("stores", array(list));
        return ok(obj("api_base_url", url(), "brand", brand));
    }

    private JsonElement nearestStore(Req r) {
        double[] at = {Double.parseDouble(r.q("lat")), Double.parseDouble(r.q("lng"))};
        JsonObject nearest = null;
        for (JsonObject s : stores()) {
            if (areaFor(s, at) != null && (nearest == null
                    || distanceKm(at[0], at[1], num(s, "lat", 0), num(s, "lng", 0))
                    < distanceKm(at[0], at[1], num(nearest, "lat", 0), num(nearest, "lng", 0)))) {
                nearest = s;
            }
        }
        if (nearest == null) {
            return error("Nenhuma loja entrega na sua região.");
        }
        return ok(obj("brand", brand(), "store", storeJson(nearest, at)));
    }

    private JsonElement storeInfo(Req r) {
        return ok(storeJson(r.store, null));
    }

    private JsonObject itemJson(JsonObject item, JsonObject store) {
        JsonObject i = item.deepCopy();
        double price = num(item, "numeric_price", 0);
        i.addProperty("formatted_price", money(price));
        if (store != null) {
            i.addProperty("stores_id", storeId(store));
        }
        if (!i.has("encoded_name")) {
            i.addProperty("encoded_name", plain(str(item, "name")).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
        }
        return i;
    }

    private JsonObject catalogItem(long id) {
        for (JsonObject c : objects(seed.get("categories"))) {
            for (JsonObject i : objects(c.get("products"))) {
                if (i.get("id").getAsLong() == id) {
                    return i;
                }
            }
        }
        for (Map.Entry<String, JsonElement> pizza : seed.getAsJsonObject("pizzas").entrySet()) {
            for (String group : List.of("flavors", "additional")) {
                for (JsonObject i : objects(pizza.getValue().getAsJsonObject().get(group))) {
                    if (i.get("id").getAsLong() == id) {
                        return i;
                    }
                }
            }
        }
        return null;
    }

    private JsonElement categories(Req r) {
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject c : objects(seed.get("categories"))) {
            List<JsonObject> items = new ArrayList<>();
            objects(c.get("products")).forEach(i -> items.add(itemJson(i, r.store)));
            JsonObject category = c.deepCopy();
            category.add("products", array(items));
            categories.add(category);
        }
        JsonObject featured = seed.getAsJsonObject("featured_items");
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement id : featured.getAsJsonArray("item_ids")) {
            products.add(itemJson(catalogItem(id.getAsLong()), r.store));
        }
        return ok(obj("featured_items", obj("name", str(featured, "name"), "products", array(products)),
                "categories", array(categories)));
    }

    private JsonElement itemProperties(Req r) {
        JsonElement properties = seed.getAsJsonObject("properties").get(r.p("item"));
        if (catalogItem(Long.parseLong(r.p("item"))) == null) {
            return error("Item não encontrado.");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : objects(properties)) {
            JsonObject property = p.deepCopy();
            property.remove("options");
            property.addProperty("items_id", Long.parseLong(r.p("item")));
            list.add(obj("property", property, "options", p.get("options")));
        }
        return ok("properties", array(list));
    }

    private JsonElement pizza(Req r) {
        JsonObject pizza = seed.getAsJsonObject("pizzas").getAsJsonObject(r.p("item"));
        if (pizza == null) {
            return error("Pizza não encontrada.");
        }
        List<JsonObject> flavors = new ArrayList<>();
        objects(pizza.get("flavors")).forEach(i -> flavors.add(itemJson(i, r.store)));
        List<JsonObject> additional = new ArrayList<>();
        objects(pizza.get("additional")).forEach(i -> additional.add(itemJson(i, r.store)));
        return ok(obj("item", itemJson(catalogItem(Long.parseLong(r.p("item"))), r.store),
                "items", array(flavors), "additional_items", array(additional), "selected_items", new JsonArray()));
    }

    private JsonElement upsellItems(Req r) {
        Set<String> inCart = new HashSet<>(r.qs("item_ids"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray("upsell_item_ids")) {
            if (!inCart.contains(id.getAsString())) {
                items.add(itemJson(catalogItem(id.getAsLong()), r.store));
            }
        }
        return ok("items", array(items));
    }

    private boolean isOpen(ZonedDateTime at) {
        int weekday = at.getDayOfWeek().getValue() % 7;
        for (JsonObject day : objects(seed.get("business_hours"))) {
            if (day.get("weekday_id").getAsInt() == weekday) {
                for (JsonObject shift : objects(day.get("shifts"))) {
                    if (inShift(shift, at.toLocalTime())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean inShift(JsonObject shift, LocalTime time) {
        return !time.isBefore(LocalTime.parse(str(shift, "start"))) && time.isBefore(LocalTime.parse(str(shift, "end")));
    }

    private JsonElement businessHours(Req r) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        int today = now.getDayOfWeek().getValue() % 7;
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject d : objects(seed.get("business_hours"))) {
            JsonObject day = d.deepCopy();
            int weekday = d.get("weekday_id").getAsInt();
            List<JsonObject> shifts = objects(day.get("shifts"));
            boolean openDay = false;
            int n = 0;
            for (JsonObject shift : shifts) {
                boolean open = weekday == today && inShift(shift, now.toLocalTime());
                openDay |= open;
                shift.addProperty("id", weekday * 10 + ++n);
                shift.addProperty("is_open_now", open);
                shift.addProperty("active", true);
                shift.addProperty("start_pretty", str(shift, "start").replace(":", "h"));
                shift.addProperty("end_pretty", str(shift, "end").replace(":", "h"));
            }
            day.addProperty("id", weekday + 1);
            day.addProperty("is_today", weekday == today);
            day.addProperty("is_open_now", openDay);
            day.addProperty("has_shift", shifts.isEmpty() ? "0" : "1");
            day.addProperty("has_2nd_shift", shifts.size() > 1);
            day.addProperty("active", !shifts.isEmpty());
            days.add(day);
        }
        return ok("business_hours", array(days));
    }

    private JsonElement schedulingHours(Req r) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<JsonObject> days = new ArrayList<>();
        for (int plus = 0; plus < 3; plus++) {
            LocalDate date = now.toLocalDate().plusDays(plus);
            int weekday = date.getDayOfWeek().getValue() % 7;
            JsonArray hours = new JsonArray();
            for (JsonObject d : objects(seed.get("business_hours"))) {
                if (d.get("weekday_id").getAsInt() != weekday) {
                    continue;
                }
                for (JsonObject shift : objects(d.get("shifts"))) {
                    LocalTime t = LocalTime.parse(str(shift, "start")).plusMinutes(30);
                    LocalTime end = LocalTime.parse(str(shift, "end"));
                    while (t.isBefore(end) && t.isAfter(LocalTime.MIN.plusMinutes(29))) {
                        if (plus > 0 || t.isAfter(now.toLocalTime().plusMinutes(45))) {
                            hours.add(t.format(DateTimeFormatter.ofPattern("HH:mm")));
                        }
                        t = t.plusMinutes(30);
                    }
                }
            }
            if (hours.size() > 0) {
                days.add(obj("year", date.getYear(), "month", date.getMonthValue(), "day", date.getDayOfMonth(),
                        "weekday", weekday + 1,
                        "is_today", plus == 0, "hours", hours));
            }
        }
        if (days.isEmpty()) {
            return error("Não há horários disponíveis para agendamento.");
        }
        return ok("available_days", array(days));
    }

    private List<JsonObject> feesOf(JsonObject store) {
        List<JsonObject> fees = new ArrayList<>();
        for (JsonObject fee : objects(seed.get("delivery_fees"))) {
            if (fee.get("store_id").getAsLong() == storeId(store)) {
                JsonObject f = fee.deepCopy();
                f.addProperty("store_lat", num(store, "lat", 0));
                f.addProperty("store_lng", num(store, "lng", 0));
                fees.add(f);
            }
        }
        fees.sort((a, b) -> Double.compare(num(a, "price", 0), num(b, "price", 0)));
        return fees;
    }

    private JsonElement deliveryFees(Req r) {
        return ok("fees", array(feesOf(r.store)));
    }

    private JsonElement texts(Req r) {
        List<JsonObject> texts = new ArrayList<>();
        for (JsonObject t : objects(seed.get("texts"))) {
            JsonObject text = t.deepCopy();
            text.addProperty("stores_id", storeId(r.store));
            texts.add(text);
        }
        return ok("texts", array(texts));
    }

    private JsonElement aboutUs(Req r) {
        return ok(seed.get("custom_page"));
    }

    private JsonElement paymentMethods(Req r) {
        return ok("payment_forms", seed.get("payment_methods"));
    }

    // ------------------------------------------------------------------------
    // Addresses and delivery areas

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Ray casting over the polygon's "lat,lng|lat,lng|..." points. */
    static boolean inside(String polygon, double lat, double lng) {
        String[] points = polygon.split("\\|");
        boolean in = false;
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            String[] pi = points[i].split(",");
            String[] pj = points[j].split(",");
            double yi = Double.parseDouble(pi[0]), xi = Double.parseDouble(pi[1]);
            double yj = Double.parseDouble(pj[0]), xj = Double.parseDouble(pj[1]);
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    /** The cheapest of the store's delivery areas holding the point, or null. */
    private JsonObject areaFor(JsonObject store, double[] at) {
        for (JsonObject fee : feesOf(store)) {
            if (inside(str(fee, "polygon"), at[0], at[1])) {
                return fee;
            }
        }
        return null;
    }

    private JsonObject otherStoreFor(JsonObject store, double[] at) {
        for (JsonObject s : stores()) {
            if (s != store && areaFor(s, at) != null) {
                return s;
            }
        }
        return null;
    }

    /** The address fields, whether sent nested under "address", as "address[field]" keys, or flat. */
    private static JsonObject addressFrom(JsonObject body) {
        if (body.has("address") && body.get("address").isJsonObject()) {
            return body.getAsJsonObject("address").deepCopy();
        }
        JsonObject a = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().startsWith("address[") && e.getKey().endsWith("]")) {
                a.add(e.getKey().substring(8, e.getKey().length() - 1), e.getValue());
            }
        }
        return a.size() > 0 ? a : body.deepCopy();
    }

    private JsonObject placeFor(JsonObject address) {
        String zip = digits(str(address, "zipcode"));
        if (zip.isEmpty()) {
            zip = digits(str(address, "zip_code"));
        }
        String street = plain(str(address, "street"));
        for (JsonObject p : objects(seed.get("places"))) {
            if ((!zip.isEmpty() && zip.equals(digits(str(p, "zipcode")))) || (!street.isEmpty() && plain(str(p, "street")).equals(street))) {
                return p;
            }
        }
        return null;
    }

    /** Where the address is: its own coordinates, else those of its street or zip code. */
    private double[] locate(JsonObject address) {
        double lat = num(address, "lat", num(address, "latitude", Double.NaN));
        double lng = num(address, "lng", num(address, "longitude", Double.NaN));
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            return new double[]{lat, lng};
        }
        JsonObject place = placeFor(address);
        // A place the map does not know yet (no coordinates) cannot be located either.
        return place == null || !place.has("lat") ? null : new double[]{num(place, "lat", 0), num(place, "lng", 0)};
    }

    private static JsonObject addressJson(JsonObject address, double[] at, JsonObject fee) {
        JsonObject a = address.deepCopy();
        if (at != null) {
            a.addProperty("lat", String.valueOf(at[0]));
            a.addProperty("lng", String.valueOf(at[1]));
            a.addProperty("geo_lat", String.valueOf(at[0]));
            a.addProperty("geo_lng", String.valueOf(at[1]));
        }
        a.addProperty("availability_area", fee != null);
        a.add("delivery_fee", fee);
        String line = String.join(", ", nonEmpty(str(a, "street"), str(a, "number"), str(a, "neighborhood")));
        a.addProperty("simple_formatted_address", line);
        return a;
    }

    private static List<String> nonEmpty(String... parts) {
        List<String> list = new ArrayList<>();
        for (String p : parts) {
            if (!empty(p)) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject addressWrapper(JsonObject address, JsonObject store) {
        JsonObject w = obj("address", address);
        if (store != null) {
            w.add("store", storeJson(store, null));
            w.addProperty("formatted_contact_telephone", str(store, "formatted_contact_telephone"));
            w.addProperty("encoded_name", str(store, "encoded_name"));
            w.addProperty("brand_encoded_name", str(brand(), "encoded_name"));
        }
        return w;
    }

    private JsonElement setAddress(Req r) {
        JsonObject address = addressFrom(r.body);
        if (address.has("latitude") && !address.has("lat")) {
            address.add("lat", address.get("latitude"));
            address.add("lng", address.get("longitude"));
        }
        double[] at = locate(address);
        if (at == null) {
            JsonObject raw = address.deepCopy();
            raw.addProperty("geo_lat", "-23.5505");
            raw.addProperty("geo_lng", "-46.6333");
            return fail("more_info_needed", "Não encontramos esse endereço. Marque no mapa onde ele fica.", obj("address", raw));
        }
        JsonObject store = r.store;
        JsonObject fee = null;
        if (store != null) {
            fee = areaFor(store, at);
        } else {
            for (JsonObject s : stores()) {
                fee = areaFor(s, at);
                if (fee != null) {
                    store = s;
                    break;
                }
            }
        }
        if (fee == null) {
            JsonObject other = store == null ? null : otherStoreFor(store, at);
            if (other != null) {
                return fail("other_store_can_deliver", "Outra loja entrega nesse endereço.",
                        addressWrapper(addressJson(address, at, null), other));
            }
            if (!"1".equals(r.q("ignore_delivery_area"))) {
                return error("Ainda não entregamos nesse endereço.");
            }
        }
        JsonObject result = addressJson(address, at, fee);
        result.addProperty("id", r.user != null ? r.user.keepAddress(result) : newId());
        return ok(addressWrapper(result, store));
    }

    private JsonObject withFee(JsonObject place, JsonObject store) {
        double[] at = locate(place);
        return addressJson(place, at, store == null || at == null ? null : areaFor(store, at));
    }

    private JsonElement addressByStreet(Req r) {
        String query = plain(r.q("street"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : objects(seed.get("places"))) {
            if (!query.isEmpty() && plain(str(p, "street")).contains(query)) {
                found.add(withFee(p, r.store));
            }
        }
        return ok("addresses", array(found));
    }

    private JsonElement addressByZipcode(Req r) {
        String zip = digits(r.p("zipcode"));
        for (JsonElement inactive : seed.getAsJsonArray("inactive_zipcodes")) {
            if (zip.equals(digits(inactive.getAsString()))) {
                return answer("error", "failed_inactivated_zipcode", "Esse CEP não é atendido.", null);
            }
        }
        JsonObject zipAddress = new JsonObject();
        zipAddress.addProperty("zipcode", zip);
        JsonObject place = placeFor(zipAddress);
        if (place == null) {
            return error("CEP não encontrado.");
        }
        double[] at = locate(place);
        if (at != null && r.store != null && areaFor(r.store, at) == null) {
            JsonObject other = otherStoreFor(r.store, at);
            if (other != null) {
                return fail("other_store_can_deliver", "Outra loja entrega nesse CEP.",
                        addressWrapper(addressJson(place, at, null), other));
            }
            return fail(null, "Ainda não entregamos nesse CEP.", addressWrapper(addressJson(place, at, null), null));
        }
        return ok(addressWrapper(withFee(place, r.store), r.store));
    }

    private JsonElement addressesByLocation(Req r) {
        double lat = Double.parseDouble(r.q("lat"));
        double lng = Double.parseDouble(r.q("lng"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : objects(seed.get("places"))) {
            if (distanceKm(lat, lng, num(p, "lat", 0), num(p, "lng", 0)) <= 3) {
                near.add(withFee(p, r.store));
            }
        }
        near.sort((a, b) -> Double.compare(distanceKm(lat, lng, num(a, "lat", 0), num(a, "lng", 0)),
                distanceKm(lat, lng, num(b, "lat", 0), num(b, "lng", 0))));
        return ok("addresses", array(near));
    }

    // ------------------------------------------------------------------------
    // Accounts

    static final class Account {
        long id;
        String firstName, lastName, email, password, document, telephone, birthday, facebookToken;
        boolean complete = true;
        boolean emailActive = true;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final Set<String> usedVouchers = new HashSet<>();
        final BackendServer server;
        String inviteCode;
        int invitedFriends;

        Account(BackendServer server) {
            this.server = server;
            id = server.newId();
        }

        static Account fromSeed(JsonObject o, BackendServer server) {
            Account a = new Account(server);
            a.id = o.get("id").getAsLong();
            a.firstName = str(o, "first_name");
            a.lastName = str(o, "last_name");
            a.email = str(o, "email");
            a.password = str(o, "password");
            a.document = str(o, "document");
            a.telephone = str(o, "telephone");
            a.birthday = str(o, "birthday");
            for (JsonObject address : objects(o.get("addresses"))) {
                double[] at = server.locate(address);
                a.keepAddress(addressJson(address, at, null));
            }
            for (JsonObject card : objects(o.get("cards"))) {
                a.keepCard(card);
            }
            return a;
        }

        String name() {
            return String.join(" ", nonEmpty(firstName, lastName));
        }

        JsonObject json() {
            return obj("id", id, "first_name", firstName, "last_name", lastName, "email", email,
                    "document", document, "telephone", telephone);
        }

        long keepAddress(JsonObject address) {
            for (JsonObject kept : addresses) {
                if (plain(str(kept, "street")).equals(plain(str(address, "street")))
                        && plain(str(kept, "number")).equals(plain(str(address, "number")))
                        && plain(str(kept, "complement")).equals(plain(str(address, "complement")))) {
                    return kept.get("id").getAsLong();
                }
            }
            JsonObject a = address.deepCopy();
            long addressId = server.newId();
            a.addProperty("id", addressId);
            a.add("user_address", obj("id", server.newId(), "users_id", id, "addresses_id", addressId,
                    "description", empty(str(address, "description")) ? "Endereço" : str(address, "description")));
            a.remove("description");
            addresses.add(a);
            return addressId;
        }

        JsonObject keepCard(JsonObject card) {
            JsonObject c = card.deepCopy();
            c.addProperty("id", server.newId());
            String number = digits(str(card, "number"));
            if (!number.isEmpty()) {
                c.addProperty("card_last_numbers", number.substring(Math.max(0, number.length() - 4)));
                c.addProperty("card_brand", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "outro");
            }
            c.remove("number");
            c.remove("cvv");
            c.addProperty("reference", "cartao-" + c.get("id").getAsLong());
            c.addProperty("status", "active");
            c.addProperty("should_require_cvv", true);
            if (!c.has("is_primary")) {
                c.addProperty("is_primary", cards.isEmpty() ? 1 : 0);
            }
            cards.add(c);
            return c;
        }
    }

    private Account accountByEmail(String email) {
        for (Account a : accounts) {
            if (a.complete && a.email != null && a.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return a;
            }
        }
        return null;
    }

    private Account accountByDocument(String document) {
        for (Account a : accounts) {
            if (a.complete && !digits(document).isEmpty() && digits(document).equals(digits(a.document))) {
                return a;
            }
        }
        return null;
    }

    private String newSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return token;
    }

    private JsonObject loginData(String status, Account a, String token) {
        JsonObject data = obj("status", status, "user", a.json());
        if (token != null) {
            data.add("token", obj("value", token));
        }
        return data;
    }

    /** A fail answer with the code of a taken e-mail or document, or null when neither is taken by another account. */
    private JsonObject duplicate(Account self, String email, String document) {
        Account byEmail = accountByEmail(email);
        if (byEmail != null && byEmail != self) {
            return fail("email_duplicate", "Esse e-mail já está cadastrado.", null);
        }
        Account byDocument = accountByDocument(document);
        if (byDocument != null && byDocument != self) {
            return fail("document_duplicate", "Esse CPF já está cadastrado.", null);
        }
        return null;
    }

    private JsonElement signUp(Req r) {
        String email = r.b("email");
        if (empty(r.b("name")) || empty(email) || !email.contains("@") || empty(r.b("password"))) {
            return error("Preencha nome, e-mail e senha.");
        }
        JsonObject duplicate = duplicate(null, email, r.b("document"));
        if (duplicate != null) {
            return duplicate;
        }
        Account a = new Account(this);
        String[] names = r.b("name").trim().split("\\s+", 2);
        a.firstName = names[0];
        a.lastName = names.length > 1 ? names[1] : "";
        a.email = email.trim();
        a.document = digits(r.b("document"));
        a.telephone = digits(r.b("telephone"));
        a.birthday = r.b("birthday");
        a.password = r.b("password");
        accounts.add(a);
        return ok(loginData("success", a, newSession(a)));
    }

    private JsonElement login(Req r) {
        Account a = accountByEmail(r.b("email"));
        if (a == null || a.password == null || !a.password.equals(r.b("password"))) {
            return error("E-mail ou senha incorretos.");
        }
        return ok(loginData("success", a, newSession(a)));
    }

    private JsonElement facebookLogin(Req r) {
        String token = r.b("access_token");
        if (empty(token)) {
            return error("Não foi possível entrar com o Facebook.");
        }
        for (Account a : accounts) {
            if (token.equals(a.facebookToken)) {
                return a.complete ? ok(loginData("success", a, newSession(a))) : ok(loginData("fail", a, null));
            }
        }
        Account a = new Account(this);
        a.facebookToken = token;
        a.firstName = "Cliente";
        a.lastName = "Facebook";
        a.complete = false;
        accounts.add(a);
        return ok(loginData("fail", a, null));
    }

    private JsonElement facebookSignUp(Req r) {
        Account a = null;
        for (Account each : accounts) {
            if (!each.complete && String.valueOf(each.id).equals(r.b("user_id"))) {
                a = each;
            }
        }
        if (a == null) {
            return error("Cadastro não encontrado.");
        }
        JsonObject duplicate = duplicate(a, r.b("email"), r.b("document"));
        if (duplicate != null) {
            return duplicate;
        }
        fillInfo(a, r.b("email"), r.b("telephone"), r.b("document"), r.b("birthday"));
        a.complete = true;
        return ok(loginData("success", a, newSession(a)));
    }

    private static void fillInfo(Account a, String email, String telephone, String document, String birthday) {
        a.email = empty(email) ? a.email : email.trim();
        a.telephone = empty(telephone) ? a.telephone : digits(telephone);
        a.document = empty(document) ? a.document : digits(document);
        a.birthday = empty(birthday) ? a.birthday : birthday;
    }

    private JsonElement resetPassword(Req r) {
        for (String key : List.of("identifier", "email")) {
            String value = r.b(key);
            if (!empty(value) && (accountByEmail(value) != null || accountByDocument(value) != null)) {
                return ok(null);
            }
        }
        return error("Não encontramos uma conta com esses dados.");
    }

    private JsonElement retrieveUser(Req r) {
        if (r.user == null) {
            return error("Sessão expirada. Entre novamente.");
        }
        return ok(loginData("success", r.user, tokenOf(r.user)));
    }

    private String tokenOf(Account a) {
        for (Map.Entry<String, Account> e : sessions.entrySet()) {
            if (e.getValue() == a) {
                return e.getKey();
            }
        }
        return null;
    }

    private JsonElement updateUserInfo(Req r) {
        if (r.user == null) {
            return error("Sessão expirada. Entre novamente.");
        }
        JsonObject duplicate = duplicate(r.user, r.b("email"), r.b("document"));
        if (duplicate != null) {
            return duplicate;
        }
        fillInfo(r.user, r.b("email"), r.b("cellphone"), r.b("document"), r.b("birthday"));
        return ok(loginData("success", r.user, tokenOf(r.user)));
    }

    private JsonElement userInfo(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        return ok(obj("user_name", r.user.name(), "user_document", r.user.document, "user_telephone", r.user.telephone,
                "user_email", r.user.email));
    }

    private JsonElement saveUserInfo(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        JsonObject duplicate = duplicate(r.user, r.b("email"), r.b("document"));
        if (duplicate != null) {
            return duplicate;
        }
        if (r.body.has("name")) {
            String[] names = String.valueOf(r.b("name")).trim().split("\\s+", 2);
            r.user.firstName = names[0];
            r.user.lastName = names.length > 1 ? names[1] : "";
        }
        fillInfo(r.user, r.b("email"), r.b("tel1"), r.b("document"), null);
        return ok(null);
    }

    private JsonElement changePassword(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        if (r.user.password != null && !r.user.password.equals(r.b("current_password"))) {
            return error("A senha atual está incorreta.");
        }
        String next = r.b("new_password");
        if (empty(next) || next.length() < 6 || !next.equals(r.b("re_new_password"))) {
            return error("A nova senha deve ter ao menos 6 caracteres e ser repetida igual.");
        }
        r.user.password = next;
        return answer("success", null, "Senha alterada.", null);
    }

    private JsonElement userOptouts(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        return ok(obj("email_active", r.user.emailActive));
    }

    private JsonElement changeOptouts(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        r.user.emailActive = flag(r.body, "email");
        return ok(null);
    }

    /** The user's addresses, each with the store's fee where it delivers; only those it delivers to when asked. */
    private JsonElement userAddresses(Req r, boolean onlyDelivered) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : r.user.addresses) {
            double[] at = locate(a);
            JsonObject fee = at == null ? null : areaFor(r.store, at);
            if (fee != null || !onlyDelivered) {
                JsonObject address = a.deepCopy();
                address.add("delivery_fee", fee);
                address.addProperty("availability_area", fee != null);
                list.add(address);
            }
        }
        return ok("addresses", array(list));
    }

    private JsonElement saveUserAddress(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        JsonObject address = addressFrom(r.body);
        long id = r.user.keepAddress(addressJson(address, locate(address), null));
        return ok("id", new JsonPrimitive(id));
    }

    private JsonObject userAddress(Account user, String id) {
        for (JsonObject a : user.addresses) {
            if (str(a.getAsJsonObject("user_address"), "id").equals(id) || str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private JsonElement editUserAddress(Req r) {
        JsonObject a = r.user == null ? null : userAddress(r.user, String.valueOf(r.body.get("id").getAsLong()));
        if (a == null) {
            return error("Endereço não encontrado.");
        }
        a.getAsJsonObject("user_address").addProperty("description", r.b("description"));
        return ok(null);
    }

    private JsonElement deleteUserAddress(Req r) {
        JsonObject a = r.user == null ? null : userAddress(r.user, String.valueOf(r.body.get("id").getAsLong()));
        if (a == null) {
            return error("Endereço não encontrado.");
        }
        r.user.addresses.remove(a);
        return ok(null);
    }

    private JsonElement userCards(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        return ok("cards", array(r.user.cards));
    }

    private JsonElement creditCards(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        return ok("creditcards", array(r.user.cards));
    }

    private JsonElement saveCard(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        JsonObject card = r.body.has("card") ? r.body.getAsJsonObject("card") : r.body;
        if (digits(str(card, "number")).length() < 13) {
            return error("Número de cartão inválido.");
        }
        r.user.keepCard(card);
        return ok("creditcards", array(r.user.cards));
    }

    private JsonElement deleteCard(Req r) {
        if (r.user == null || !r.user.cards.removeIf(c -> str(c, "id").equals(r.p("card")))) {
            return error("Cartão não encontrado.");
        }
        return ok(null);
    }

    // ------------------------------------------------------------------------
    // Vouchers, loyalty and member-get-member

    private JsonObject voucherByCode(String code) {
        for (JsonObject v : objects(seed.get("vouchers"))) {
            if (str(v, "code").equalsIgnoreCase(code)) {
                return v;
            }
        }
        for (Account a : accounts) {
            if (a.inviteCode != null && a.inviteCode.equalsIgnoreCase(code)) {
                return seed.getAsJsonObject("member_get_member").getAsJsonObject("voucher");
            }
        }
        return null;
    }

    /** Null when the voucher applies to these items and subtotal (NaN: not known), else the reason. */
    private String voucherProblem(JsonObject v, JsonObject store, Account user, List<Long> itemIds, double subtotal) {
        if (v == null) {
            return "Cupom inválido.";
        }
        if (v.has("stores") && !v.getAsJsonArray("stores").contains(new JsonPrimitive(storeId(store)))) {
            return "Esse cupom não vale para esta loja.";
        }
        if (v.has("valid_until") && LocalDate.now(ZONE).isAfter(LocalDate.parse(str(v, "valid_until")))) {
            return "Esse cupom expirou.";
        }
        if (flag(v, "once_per_user") && user != null && user.usedVouchers.contains(str(v, "code"))) {
            return "Você já usou esse cupom.";
        }
        if (!Double.isNaN(subtotal) && subtotal < num(v, "min_order", 0)) {
            return "Esse cupom vale para pedidos a partir de " + money(num(v, "min_order", 0)) + ".";
        }
        if ("items".equals(str(v, "apply_to"))) {
            for (JsonObject target : objects(v.get("apply_to_json"))) {
                if (itemIds.contains(target.get("id").getAsLong())) {
                    return null;
                }
            }
            return "Esse cupom não vale para os itens do seu carrinho.";
        }
        return null;
    }

    private JsonElement validateVoucher(Req r) {
        JsonObject v = voucherByCode(r.p("code"));
        List<Long> ids = new ArrayList<>();
        double subtotal = Double.NaN;
        r.qs("item_ids").forEach(id -> ids.add(Long.parseLong(id)));
        if (r.body.has("list")) {
            subtotal = 0;
            for (JsonObject item : objects(r.body.get("list"))) {
                JsonObject line = priceLine(item);
                ids.add(line.get("id").getAsLong());
                subtotal += line.get("total").getAsDouble();
            }
        }
        String problem = voucherProblem(v, r.store, r.user, ids, subtotal);
        if (problem != null) {
            return fail(null, problem, null);
        }
        JsonObject voucher = v.deepCopy();
        voucher.addProperty("applied", true);
        return ok("voucher", voucher);
    }

    private long ordersOf(Account user) {
        return orderOwners.values().stream().filter(id -> id == user.id).count();
    }

    private JsonElement loyaltyInfo(Req r) {
        JsonObject program = seed.getAsJsonObject("loyalty_program");
        double base = num(program, "value_base_count", 1);
        long done = r.user == null ? 0 : ordersOf(r.user) % (long) base;
        String prize = str(program, "benefit_value") + "% de desconto";
        return ok("loyaltyprogram_info", obj("prize_available", r.user != null && done == 0 && ordersOf(r.user) > 0,
                "approved", done, "approved_percent", Math.round(done * 100 / base), "pending", 0, "pending_percent", 0,
                "pending_description", "", "returning_text", "Faltam " + (long) (base - done) + " pedidos para o seu prêmio.",
                "is_expired", false, "total", base, "prize_text", prize, "description", str(program, "description"),
                "loyaltyprogram", obj("description", str(program, "description"), "base_count_type", str(program, "base_count_type"),
                        "value_base_count_formatted", (long) base + " pedidos", "steps", program.get("steps"))));
    }

    private JsonElement userLoyalty(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        JsonObject program = seed.getAsJsonObject("loyalty_program");
        long base = (long) num(program, "value_base_count", 1);
        long count = ordersOf(r.user);
        boolean eligible = count > 0 && count % base == 0;
        return ok(obj("id", 1, "name", "Programa de fidelidade", "description", str(program, "benefit_value") + "% de desconto no pedido",
                "benefit_type", str(program, "benefit_type"), "benefit_value", str(program, "benefit_value"),
                "reward_type", "discount", "is_applied", false, "is_reward_available", eligible, "is_eligible", eligible));
    }

    private JsonElement memberGetMemberCode(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        if (r.user.inviteCode == null) {
            r.user.inviteCode = (plain(r.user.firstName).replaceAll("[^a-z]", "") + r.user.id).toUpperCase(BR);
        }
        return ok(obj("voucher", seed.getAsJsonObject("member_get_member").get("voucher"),
                "user_code", obj("code", r.user.inviteCode), "prizes_to_redeem", r.user.invitedFriends));
    }

    private JsonElement memberGetMemberPrize(Req r) {
        if (r.user == null || r.user.invitedFriends == 0) {
            return fail(null, "Nenhum prêmio disponível.", null);
        }
        JsonObject voucher = seed.getAsJsonObject("member_get_member").getAsJsonObject("voucher").deepCopy();
        voucher.addProperty("applied", false);
        return ok("member_get_member", obj("voucher", voucher));
    }

    // ------------------------------------------------------------------------
    // Orders

    private static long idOf(JsonObject item) {
        for (String key : List.of("id", "item_id", "items_id", "menu_item_id")) {
            String s = str(item, key);
            if (!empty(s)) {
                return (long) Double.parseDouble(s);
            }
        }
        return 0;
    }

    private static int amountOf(JsonObject o) {
        for (String key : List.of("amount", "quantity", "qty")) {
            String s = str(o, key);
            if (!empty(s)) {
                return (int) Double.parseDouble(s);
            }
        }
        return 1;
    }

    private JsonObject optionById(String id) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("properties").entrySet()) {
            for (JsonObject p : objects(e.getValue())) {
                for (JsonObject o : objects(p.get("options"))) {
                    if (str(o, "id").equals(id)) {
                        return o;
                    }
                }
            }
        }
        return null;
    }

    /** The item line as the catalogue prices it: unit price (pizza by its dearest flavour) plus options, times amount. */
    private JsonObject priceLine(JsonObject item) {
        long id = idOf(item);
        JsonObject catalog = catalogItem(id);
        double unit = catalog != null ? num(catalog, "numeric_price", 0) : num(item, "numeric_price", num(item, "price", 0));
        for (String key : List.of("flavors", "items", "selected_items")) {
            List<JsonObject> flavours = objects(item.get(key));
            if (!flavours.isEmpty()) {
                double dearest = 0;
                for (JsonObject f : flavours) {
                    JsonObject c = catalogItem(idOf(f));
                    dearest = Math.max(dearest, c != null ? num(c, "numeric_price", 0) : num(f, "price", 0));
                }
                unit = dearest;
            }
        }
        double options = 0;
        for (JsonObject property : objects(item.get("properties"))) {
            for (JsonObject option : objects(property.get("options"))) {
                JsonObject c = optionById(str(option, "id"));
                options += (c != null ? num(c, "price", 0) : num(option, "price", 0)) * amountOf(option);
            }
        }
        int amount = amountOf(item);
        JsonObject line = item.deepCopy();
        line.addProperty("id", id);
        line.addProperty("name", catalog != null ? str(catalog, "name") : str(item, "name"));
        line.addProperty("amount", amount);
        line.addProperty("numeric_price", unit);
        line.addProperty("total", round((unit + options) * amount));
        line.addProperty("formatted_total", money((unit + options) * amount));
        line.addProperty("status", catalog != null ? str(catalog, "status") : "ACTIVE");
        return line;
    }

    private JsonObject orderPart(JsonObject body, String... keys) {
        for (String key : keys) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                return body.getAsJsonObject(key);
            }
        }
        return null;
    }

    private JsonElement submitOrder(Req r) {
        Account user = r.user;
        if (user == null) {
            return error("Entre na sua conta para finalizar o pedido.");
        }
        JsonObject body = r.body.has("order") && r.body.get("order").isJsonObject() ? r.body.getAsJsonObject("order") : r.body;
        List<JsonObject> missing = new ArrayList<>();
        if (digits(user.document).isEmpty()) {
            missing.add(obj("name", "document", "label", "CPF"));
        }
        if (digits(user.telephone).isEmpty()) {
            missing.add(obj("name", "telephone", "label", "Celular"));
        }
        if (!missing.isEmpty()) {
            return fail("user_missing_information", "Complete o seu cadastro para finalizar o pedido.", obj("fields", array(missing)));
        }
        List<JsonObject> lines = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        List<String> unavailable = new ArrayList<>();
        double subtotal = 0;
        for (JsonObject item : objects(body.get("items"))) {
            JsonObject line = priceLine(item);
            if (!"ACTIVE".equals(str(line, "status"))) {
                unavailable.add(str(line, "name"));
            }
            lines.add(line);
            ids.add(line.get("id").getAsLong());
            subtotal += line.get("total").getAsDouble();
        }
        if (lines.isEmpty()) {
            return error("Seu carrinho está vazio.");
        }
        if (!unavailable.isEmpty()) {
            return fail("unavailable_items", "Os itens a seguir não estão disponíveis: <b>" + String.join(", ", unavailable) + "</b>", null);
        }
        JsonObject address = orderPart(body, "address", "delivery_address");
        boolean takeout = address == null || flag(address, "is_takeout") || flag(body, "is_takeout")
                || "takeout".equals(str(body, "delivery_type"));
        double deliveryFee = 0;
        JsonObject deliveredTo = null;
        if (!takeout) {
            double[] at = locate(address);
            JsonObject fee = at == null ? null : areaFor(r.store, at);
            if (fee == null) {
                return error("Esse endereço está fora da área de entrega da loja.");
            }
            deliveredTo = addressJson(address, at, fee);
            JsonObject settings = r.store.getAsJsonObject("settings");
            boolean free = settings.has("free_delivery_minimum_order") && subtotal >= num(settings, "free_delivery_minimum_order", 0);
            deliveryFee = free ? 0 : num(fee, "price", 0);
            if (subtotal < num(r.store, "minimum_order", 0)) {
                return error("O pedido mínimo desta loja é " + money(num(r.store, "minimum_order", 0)) + ".");
            }
        }
        JsonObject voucherPart = orderPart(body, "voucher");
        String code = voucherPart != null ? str(voucherPart, "code") : str(body, "voucher_code");
        JsonObject voucher = null;
        double discount = 0;
        if (!empty(code)) {
            voucher = voucherByCode(code);
            // the member-get-member prize that memberGetMemberPrize offers, one per friend invited
            JsonObject prize = seed.getAsJsonObject("member_get_member").getAsJsonObject("voucher");
            boolean isPrize = voucher == null && user.invitedFriends > 0 && code.equalsIgnoreCase(str(prize, "code"));
            voucher = isPrize ? prize : voucher;
            String problem = voucherProblem(voucher, r.store, user, ids, subtotal);
            if (problem != null) {
                return fail(null, problem, null);
            }
            discount = discountOf(voucher, subtotal, deliveryFee);
            user.usedVouchers.add(str(voucher, "code"));
            user.invitedFriends -= isPrize ? 1 : 0;
            if (!voucher.has("stores")) {
                for (Account friend : accounts) {
                    if (code.equalsIgnoreCase(friend.inviteCode) && friend != user) {
                        friend.invitedFriends++;
                    }
                }
            }
        }
        if (!empty(str(body, "loyalty_id"))) {
            JsonObject program = seed.getAsJsonObject("loyalty_program");
            long count = ordersOf(user);
            if (count == 0 || count % (long) num(program, "value_base_count", 1) != 0) {
                return fail(null, "O prêmio de fidelidade ainda não está disponível.", null);
            }
            discount += round((subtotal - discount) * num(program, "benefit_value", 0) / 100);
        }
        JsonObject payment = orderPart(body, "payment");
        JsonObject card = payment == null ? null : orderPart(payment, "card");
        if (card != null && empty(str(card, "id")) && !card.has("billing_address") && !payment.has("billing_address")) {
            return fail("need_billing_address", "Informe o endereço de cobrança do cartão.", null);
        }
        if (card != null && empty(str(card, "id")) && flag(payment, "should_save_card")) {
            user.keepCard(card);
        }
        long id = newId();
        String scheduled = str(body, "scheduled_date");
        double total = round(subtotal + deliveryFee - discount);
        JsonObject order = obj("id", id, "order_number", orders.size() + 1,
                "status", empty(scheduled) ? "WAITING" : "SCHEDULED", "stores_id", storeId(r.store),
                "created", ZonedDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")),
                "subtotal_numeric", round(subtotal), "delivery_fee_numeric", deliveryFee, "delivery_fee", money(deliveryFee),
                "discount_numeric", round(discount), "discount", money(discount), "total_numeric", total,
                "registered_document", user.document, "notes", str(body, "notes"), "scheduled_date", scheduled,
                "payment", paymentText(payment, card),
                "paid", false, "can_be_repeated", true, "address", deliveredTo, "voucher", voucher,
                "items", array(lines), "invoice", obj("document", user.document));
        JsonObject invoice = orderPart(body, "invoice");
        if (invoice != null && !empty(str(invoice, "document"))) {
            order.addProperty("registered_document", str(invoice, "document"));
            order.add("invoice", invoice);
        }
        orders.put(id, order);
        orderOwners.put(id, user.id);
        return ok("order", order);
    }

    /** The method the app sent (its name, or the store's method by id) and the change it asked for. */
    private String paymentText(JsonObject payment, JsonObject card) {
        if (payment == null) {
            return "Pagamento na entrega";
        }
        String name = str(payment, "name");
        if (empty(name)) {
            for (JsonObject method : objects(seed.get("payment_methods"))) {
                if (str(method, "id").equals(str(payment, "payment_method_id"))) {
                    name = str(method, "title");
                }
            }
        }
        if (empty(name)) {
            name = card != null ? "Cartão de crédito" : "Pagamento na entrega";
        }
        double change = num(payment, "change", 0);
        return change > 0 && !flag(payment, "no_change_needed") ? name + " (troco para " + money(change) + ")" : name;
    }

    private static double discountOf(JsonObject voucher, double subtotal, double deliveryFee) {
        if (flag(voucher, "is_shipping")) {
            return deliveryFee;
        }
        if (flag(voucher, "is_percent")) {
            return round(subtotal * num(voucher, "value", 0) / 100);
        }
        return Math.min(subtotal, num(voucher, "value", 0));
    }

    private JsonElement payOrder(Req r) {
        JsonObject order = orders.get(Long.parseLong(r.p("order")));
        if (order == null) {
            return error("Pedido não encontrado.");
        }
        JsonObject card = orderPart(r.body, "card");
        if (card == null || (empty(str(card, "id")) && digits(str(card, "number")).length() < 13)) {
            return fail(null, "Pagamento recusado. Confira os dados do cartão.", null);
        }
        order.addProperty("paid", true);
        order.addProperty("payment", "Cartão de crédito pelo app");
        return ok("order", order);
    }

    private JsonElement orderById(Req r) {
        JsonObject order = orders.get(Long.parseLong(r.p("order")));
        return order == null ? error("Pedido não encontrado.") : ok("order", order);
    }

    private JsonElement userOrders(Req r) {
        if (r.user == null) {
            return error("Entre na sua conta.");
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : orders.entrySet()) {
            if (orderOwners.get(e.getKey()) == r.user.id && str(e.getValue(), "stores_id").equals(str(r.store, "id"))) {
                list.add(0, e.getValue());
            }
        }
        return ok("orders", array(list));
    }

    private JsonElement dropOff(Req r) {
        for (JsonObject d : objects(seed.get("dropoffs"))) {
            if (str(d, "id").equals(r.p("dropoff"))) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement id : d.getAsJsonArray("item_ids")) {
                    items.add(itemJson(catalogItem(id.getAsLong()), r.store));
                }
                return ok("drop_off_items", array(items));
            }
        }
        return error("Pedido compartilhado não encontrado.");
    }

    // ------------------------------------------------------------------------
    // Messages, notifications and pushes

    private JsonElement userMessage(Req r) {
        JsonObject message = seed.getAsJsonObject("user_message").deepCopy();
        message.addProperty("read", readNotifications.contains("message-" + str(message, "id")));
        return message;
    }

    private JsonElement notifications(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : objects(seed.get("notifications"))) {
            JsonObject notification = n.deepCopy();
            notification.addProperty("is_read", readNotifications.contains(str(n, "id")));
            list.add(notification);
        }
        return ok("notifications", array(list));
    }

    private JsonElement markNotificationsRead(Req r) {
        for (JsonElement id : r.body.getAsJsonArray("ids")) {
            readNotifications.add(id.getAsString());
        }
        return ok(null);
    }

    private JsonElement registerPushToken(Req r) {
        if (empty(r.b("token"))) {
            return error("Token ausente.");
        }
        pushTokens.add(r.b("token"));
        return ok(null);
    }

    private JsonElement trackPushOpen(Req r) {
        Map<String, String> open = new LinkedHashMap<>();
        r.body.entrySet().forEach(e -> open.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        pushOpens.add(open);
        return ok(null);
    }
}
