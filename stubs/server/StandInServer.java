package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST server (the API under AppConfig.getApiBaseUrl() and the rules page
 * under AppConfig.getRulesUrl()), on the loopback interface, keeping its data in memory while it
 * runs: registered users checked from the Basic Authorization header, their profiles, the
 * challenge start date, days and progress entries, and the country and city lists. Errors answer
 * with {"errors":[...]} and the status codes the app's NetworkErrorMapper tells apart.
 *
 * By hand: {@code java stubs/server/StandInServer.java [port]} (port 8080 when none is given);
 * it prints the settings that point the app at it. Tests: {@link #startForApp()}.
 */
public final class StandInServer {

    public static final String API_PATH = "/api/v3/";
    public static final String RULES_PATH = "/pravila";

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.baseUrl() + ". Point the app at it with:");
        System.out.println("  " + server.appSettings());
    }

    /** Starts a server on the given loopback port (0 picks a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** Starts a server on a free loopback port and points this JVM's app settings at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = start(0);
        System.setProperty("app.apiBaseUrl", server.baseUrl());
        System.setProperty("app.rulesUrl", server.rulesUrl());
        System.setProperty("app.probeHost", "127.0.0.1");
        System.setProperty("app.probePort", String.valueOf(server.port()));
        return server;
    }

    private final HttpServer http;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextUserId = 1;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    public String rulesUrl() {
        return "http://127.0.0.1:" + port() + RULES_PATH;
    }

    public String appSettings() {
        return "-Dapp.apiBaseUrl=" + baseUrl() + " -Dapp.rulesUrl=" + rulesUrl()
                + " -Dapp.probeHost=127.0.0.1 -Dapp.probePort=" + port();
    }

    /** Stops the server; app settings that point at it are cleared. */
    public void stop() {
        if (baseUrl().equals(System.getProperty("app.apiBaseUrl"))) {
            for (String key : new String[]{"app.apiBaseUrl", "app.rulesUrl", "app.probeHost", "app.probePort"}) {
                System.clearProperty(key);
            }
        }
        http.stop(0);
    }

    /** The stored days of the user with this login or e-mail, by day number (for checks). */
    public synchronized Map<Integer, Map<String, Object>> daysOf(String login) {
        User user = find(login);
        return user == null ? new TreeMap<>() : new TreeMap<>(user.days);
    }

    // ---- data ----

    private static final class User {
        int id;
        String name, fullName, email, password, birthDate, createDate;
        int countryId, cityId, gender;
        String startDate;
        final Map<Integer, Map<String, Object>> days = new TreeMap<>();
        final Map<Integer, Map<String, Object>> progress = new TreeMap<>();
    }

    /** Countries: id, Russian name, English name, then cities as id, Russian name, English name, region id, region. */
    private static final Object[][] COUNTRIES = {
            {1, "Россия", "Russia", new Object[][]{
                    {1, "Москва", "Moscow", 1, "Moscow"},
                    {2, "Санкт-Петербург", "Saint Petersburg", 2, "Saint Petersburg"},
                    {3, "Новосибирск", "Novosibirsk", 3, "Novosibirsk Oblast"},
                    {4, "Екатеринбург", "Yekaterinburg", 4, "Sverdlovsk Oblast"}}},
            {2, "Беларусь", "Belarus", new Object[][]{
                    {5, "Минск", "Minsk", 5, "Minsk"},
                    {6, "Гомель", "Gomel", 6, "Gomel Region"}}},
            {3, "Казахстан", "Kazakhstan", new Object[][]{
                    {7, "Алматы", "Almaty", 7, "Almaty"},
                    {8, "Астана", "Astana", 8, "Astana"}}},
            {4, "Германия", "Germany", new Object[][]{
                    {9, "Берлин", "Berlin", 9, "Berlin"},
                    {10, "Мюнхен", "Munich", 10, "Bavaria"}}},
    };

    private static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private User find(String loginOrEmail) {
        for (User u : users.values()) {
            if (u.name.equals(loginOrEmail) || u.email.equalsIgnoreCase(loginOrEmail)) return u;
        }
        return null;
    }

    /** The user whose login (or e-mail) and password the Basic header carries, or null. */
    private User authenticated(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) return null;
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = pair.indexOf(':');
        if (colon < 0) return null;
        User user = find(pair.substring(0, colon));
        return user != null && user.password.equals(pair.substring(colon + 1)) ? user : null;
    }

    // ---- HTTP ----

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals(RULES_PATH) && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><h1>Rules</h1><p>Rules page of the stand-in server.</p></body></html>");
                return;
            }
            if (!path.startsWith(API_PATH)) throw new HttpError(404, "Not found: " + path);
            Map<String, String> form = parse(read(ex.getRequestBody()));
            form.putAll(parse(ex.getRequestURI().getRawQuery()));
            synchronized (this) {
                body = route(ex, ex.getRequestMethod(), path.substring(API_PATH.length()).split("/"), form);
            }
            if (body == null) code = 204;
        } catch (HttpError e) {
            code = e.code;
            body = errors(e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = errors(String.valueOf(e));
        }
        System.out.println("stand-in server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        send(ex, code, "application/json; charset=utf-8", body == null ? null : json(body));
    }

    private static Map<String, Object> errors(String message) {
        return map("errors", Collections.singletonList(message));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> m = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return m;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            m.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String required(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.trim().isEmpty()) throw new HttpError(400, "Field " + key + " is required");
        return value.trim();
    }

    private static int number(String value, String what) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new HttpError(400, "Invalid " + what + ": " + value);
        }
    }

    private Object route(HttpExchange ex, String method, String[] p, Map<String, String> form) {
        String head = p[0];
        if (method.equals("POST") && p.length == 2 && head.equals("auth") && p[1].equals("login")) {
            User user = authenticated(ex);
            if (user == null) throw new HttpError(401, "Invalid credentials");
            return map("user_id", user.id);
        }
        if (method.equals("POST") && p.length == 2 && head.equals("auth") && p[1].equals("reset")) {
            User user = find(required(form, "username_or_email"));
            if (user == null) throw new HttpError(404, "No user with this login or e-mail");
            System.out.println("stand-in server: password reset mail to " + user.email);
            return map("user_id", user.id);
        }
        if (method.equals("POST") && p.length == 1 && head.equals("registration")) {
            return register(form);
        }
        if (method.equals("GET") && p.length == 1 && head.equals("countries")) {
            return countries(null, true);
        }
        if (method.equals("GET") && p.length == 2 && head.equals("countries") && p[1].equals("list")) {
            return countries(form.getOrDefault("lang", "en"), false);
        }
        if (method.equals("GET") && p.length == 2 && head.equals("cities") && p[1].equals("list")) {
            return cities(number(required(form, "country_id"), "country_id"), form.getOrDefault("lang", "en"),
                    form.getOrDefault("name", ""));
        }
        User user = authenticated(ex);
        if (user == null) throw new HttpError(401, "Authorization required");
        if (head.equals("users") && p.length == 2) {
            User target = users.get(number(p[1], "user id"));
            if (target == null) throw new HttpError(404, "No such user");
            if (method.equals("GET")) return userJson(target);
            if (method.equals("POST")) {
                if (target != user) throw new HttpError(403, "Only your own profile can be changed");
                fill(user, form);
                return userJson(user);
            }
        }
        if (head.equals("100") && p.length >= 2) {
            return challenge(user, method, p, form);
        }
        throw new HttpError(404, "Not found: " + method + " " + String.join("/", p));
    }

    /** A new user's challenge run starts on the day of the registration. */
    private Object register(Map<String, String> form) {
        User user = new User();
        user.password = required(form, "password");
        fill(user, form);
        user.id = nextUserId++;
        user.createDate = now();
        user.startDate = LocalDate.now().toString();
        users.put(user.id, user);
        return map("id", user.id, "name", user.name, "full_name", user.fullName, "email", user.email,
                "image", "", "gender", user.gender, "rating", 0, "birth_date", user.birthDate, "city_id", user.cityId, "country_id", user.countryId);
    }

    /** Checks and writes the profile fields shared by registration and update. */
    private void fill(User user, Map<String, String> form) {
        String name = required(form, "name");
        String email = required(form, "email");
        User other = find(name);
        if (other != null && other != user) throw new HttpError(400, "This login is taken");
        other = find(email);
        if (other != null && other != user) throw new HttpError(400, "This e-mail is already registered");
        int countryId = number(required(form, "country_id"), "country_id");
        int cityId = number(required(form, "city_id"), "city_id");
        Object[] country = country(countryId);
        if (country == null) throw new HttpError(400, "Unknown country " + countryId);
        if (city(country, cityId) == null) throw new HttpError(400, "Unknown city " + cityId);
        user.name = name;
        user.email = email;
        user.fullName = form.getOrDefault("fullname", "");
        user.birthDate = form.get("birth_date");
        user.countryId = countryId;
        user.cityId = cityId;
        user.gender = number(form.getOrDefault("gender", "0"), "gender");
    }

    private static Map<String, Object> userJson(User user) {
        return map("id", user.id, "name", user.name, "image", "", "city_id", user.cityId, "country_id", user.countryId,
                "rating", 0, "birth_date", user.birthDate, "create_date", user.createDate, "email", user.email, "fullname", user.fullName,
                "gender", user.gender, "friend_count", 0, "friend_request_count", "0", "area_count", 0, "journal_count", 0);
    }

    private static Object[] country(int id) {
        for (Object[] c : COUNTRIES) if ((int) c[0] == id) return c;
        return null;
    }

    private static Object[] city(Object[] country, int id) {
        for (Object[] c : (Object[][]) country[3]) if ((int) c[0] == id) return c;
        return null;
    }

    /** Russian names with their cities for "countries"; names in lang without cities for "countries/list". */
    private static List<Object> countries(String lang, boolean withCities) {
        int n = "ru".equals(lang) || lang == null ? 1 : 2;
        List<Object> list = new ArrayList<>();
        for (Object[] c : COUNTRIES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(c[0]));
            m.put("name", c[n]);
            List<Object> cities = new ArrayList<>();
            if (withCities) {
                for (Object[] city : (Object[][]) c[3]) {
                    cities.add(map("id", String.valueOf(city[0]), "name", city[n]));
                }
            }
            m.put("cities", cities);
            list.add(m);
        }
        return list;
    }

    private static List<Object> cities(int countryId, String lang, String name) {
        Object[] country = country(countryId);
        if (country == null) throw new HttpError(404, "Unknown country " + countryId);
        int n = "ru".equals(lang) ? 1 : 2;
        List<Object> list = new ArrayList<>();
        for (Object[] c : (Object[][]) country[3]) {
            String cityName = (String) c[n];
            if (!cityName.toLowerCase().contains(name.toLowerCase())) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c[0]);
            m.put("name", cityName);
            m.put("region_name", c[4]);
            m.put("region_id", c[3]);
            list.add(m);
        }
        return list;
    }

    private static final Pattern TRAINING_KEY = Pattern.compile("training\\[(\\d+)]\\[(\\w+)]");

    /** 100/current_run, 100/start, 100/days[/n] and 100/progress[/n] of the user. */
    private Object challenge(User user, String method, String[] p, Map<String, String> form) {
        String what = p[1];
        if (p.length == 2 && what.equals("current_run") && method.equals("GET")) {
            return map("date", user.startDate);
        }
        if (p.length == 2 && what.equals("start") && method.equals("POST")) {
            String date = required(form, "date");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}.*")) throw new HttpError(400, "Invalid date: " + date);
            user.startDate = date;
            return map("date", date);
        }
        Map<Integer, Map<String, Object>> store;
        if (what.equals("days")) store = user.days;
        else if (what.equals("progress")) store = user.progress;
        else throw new HttpError(404, "Not found: 100/" + what);
        if (p.length == 2 && method.equals("GET")) return new ArrayList<Object>(store.values());
        if (p.length == 2 && method.equals("POST")) {
            int id = number(required(form, "id"), "id");
            if (store.containsKey(id)) throw new HttpError(400, what + " entry " + id + " exists already");
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("create_date", now());
            store.put(id, write(entry, id, form));
            return entry;
        }
        if (p.length == 3) {
            int id = number(p[2], "day number");
            if (method.equals("DELETE")) {
                store.remove(id);
                return null;
            }
            Map<String, Object> entry = store.get(id);
            if (entry == null) throw new HttpError(404, what + " entry " + id + " not found");
            if (method.equals("POST")) {
                Map<String, Object> updated = new LinkedHashMap<>();
                updated.put("create_date", entry.get("create_date"));
                store.put(id, write(updated, id, form));
                return updated;
            }
        }
        throw new HttpError(404, "Not found: " + method + " 100/" + what);
    }

    /** Writes the form's fields into a new entry: numbers as numbers, training[i][key] as a trainings list. */
    private static Map<String, Object> write(Map<String, Object> entry, int id, Map<String, String> form) {
        entry.put("id", id);
        TreeMap<Integer, Map<String, Object>> trainings = new TreeMap<>();
        for (Map.Entry<String, String> field : form.entrySet()) {
            String key = field.getKey();
            if (key.equals("id")) continue;
            Object value = field.getValue().matches("-?\\d+") ? (Object) Integer.parseInt(field.getValue()) : field.getValue();
            Matcher m = TRAINING_KEY.matcher(key);
            if (m.matches()) {
                trainings.computeIfAbsent(Integer.parseInt(m.group(1)), i -> new LinkedHashMap<>()).put(m.group(2), value);
            } else {
                entry.put(key, value);
            }
        }
        if (!trainings.isEmpty()) entry.put("trainings", new ArrayList<Object>(trainings.values()));
        if (!entry.containsKey("modify_date")) entry.put("modify_date", entry.get("create_date"));
        return entry;
    }

    // ---- JSON ----

    private static String json(Object value) {
        StringBuilder sb = new StringBuilder();
        json(sb, value);
        return sb.toString();
    }

    private static void json(StringBuilder sb, Object value) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(sep);
                json(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                sb.append(sep);
                json(sb, item);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
