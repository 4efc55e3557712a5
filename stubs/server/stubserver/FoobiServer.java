/*
 * A small working stand-in for the Foobi app's server, written from ../shared/API.md for the tests and
 * the start command (not the real server). It listens on 127.0.0.1, keeps members, tokens, meals,
 * profile settings, stored photos and background uploads in memory, and computes every answer from that
 * data, the food table in foods.json and the nutrient table below.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class FoobiServer {
    /** code, kor_name, unit, colour, WHO daily standard, MOHW daily standard (ENERC comes from the profile). */
    static final String[][] NUTRIENTS = {
            {"ENERC", "칼로리", "kcal", "#FF7043", "0", "0"},
            {"CHOTDF", "탄수화물", "g", "#FFB300", "300", "324"},
            {"PROCNP", "단백질", "g", "#42A5F5", "50", "55"},
            {"FAT", "지방", "g", "#EF5350", "65", "54"},
            {"SUGAR", "당류", "g", "#EC407A", "50", "100"},
            {"FIBTG", "식이섬유", "g", "#66BB6A", "25", "25"},
            {"FASATF", "포화지방", "g", "#8D6E63", "22", "15"},
            {"FATRNF", "트랜스지방", "g", "#A1887F", "2.2", "2"},
            {"CHOLE", "콜레스테롤", "mg", "#FFCA28", "300", "300"},
            {"NA", "나트륨", "mg", "#78909C", "2000", "2300"},
            {"CA", "칼슘", "mg", "#BDBDBD", "1000", "700"},
            {"FE", "철분", "mg", "#B71C1C", "14", "12"},
            {"VITC", "비타민C", "mg", "#FFA726", "45", "100"},
            {"MG", "마그네슘", "mg", "#26A69A", "260", "315"},
            {"K", "칼륨", "mg", "#7E57C2", "3510", "3500"},
            {"VITB1", "비타민B1", "mg", "#5C6BC0", "1.2", "1.2"},
            {"RETOL", "비타민A", "μg", "#FF9800", "600", "700"}};
    static final List<String> MACROS = List.of("ENERC", "CHOTDF", "PROCNP", "FAT");
    static final List<String> MEAL_TYPES = List.of("아침", "아점", "점심", "점저", "저녁", "간식", "야식", "기타");
    static final String[] MEAL_KEYS = {"morning", "morning_lunch", "lunch", "lunch_dinner", "dinner", "snack", "dinner_snack", "etc"};
    static final String[] DETAIL = {"ENERC", "CHOTDF", "PROCNP", "FAT", "FASATF", "FATRNF", "CHOLE", "NA", "FIBTG", "RETOL", "VITC", "CA", "FE"};
    static final String NO_MEAL = "오늘은 음식을 기록하지 않으셨나요?";
    static final String JSON = "application/json; charset=utf-8";

    static class Food { int no, amount; String name, type, brand, unit; Map<String, Double> v = new HashMap<>();
        double v(String code) { return v.getOrDefault(code, -1.0); } }
    static class Member { int mem_uid; String mem_login_type, mem_token, mem_email = "", mem_password, mem_nickname = "",
            access_token, refresh_token, mem_gender = "M", mem_weight_goal = "M", mem_interested_nutrient = "CHOTDF/PROCNP/FAT",
            mem_medical_history = "", standard_type = "WHO"; int mem_age = 30, mem_activity = 2; double mem_height = 170, mem_weight = 65; }
    static class Meal { int meal_id, mem_uid, food_no, meal_amount, edit_food_amount, edit_serving_amount; String meal_type,
            meal_datetime, photo, custom_edit = "N", edit_food_name = ""; double edit_kcal, edit_carbohydrate, edit_protein, edit_fat; }
    static class Upload { String id, meal_type, day; int mem_uid, tf; }
    static class Rq { String method; String[] p; byte[] body; String ctype; JsonObject j = new JsonObject(); }
    record Res(int code, String type, byte[] body) {}
    interface H { Res handle(Rq r) throws Exception; }
    record Route(String method, String[] pat, H h) {}

    final Map<Integer, Food> foods = new LinkedHashMap<>();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final List<Meal> meals = new ArrayList<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    final byte[] secret = new byte[32];
    int nextUid = 1, nextMeal = 1, nextPhoto = 1;
    HttpServer http;

    public static FoobiServer start(int port) throws Exception {
        // Sends each answer at once: otherwise the JDK server's head and body writes wait ~40 ms for the
        // client's delayed ACK on a kept-alive connection, and later answers can overtake earlier ones.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        FoobiServer s = new FoobiServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/v1/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        FoobiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Foobi stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    FoobiServer() throws Exception {
        new SecureRandom().nextBytes(secret);
        JsonObject t = JsonParser.parseReader(new InputStreamReader(FoobiServer.class.getResourceAsStream("foods.json"), UTF_8)).getAsJsonObject();
        JsonArray cols = t.getAsJsonArray("columns");
        for (JsonElement e : t.getAsJsonArray("rows")) {
            JsonArray r = e.getAsJsonArray();
            Food f = new Food();
            f.no = r.get(0).getAsInt(); f.name = r.get(1).getAsString(); f.type = r.get(2).getAsString();
            f.brand = r.get(3).getAsString(); f.amount = r.get(4).getAsInt(); f.unit = r.get(5).getAsString();
            for (int i = 6; i < r.size(); i++) f.v.put(cols.get(i).getAsString(), r.get(i).getAsDouble());
            foods.put(f.no, f);
        }
        // Members (section 1)
        on("POST", "members/check", this::check);
        on("POST", "auth/login", this::login);
        on("POST", "members/add", this::signUp);
        on("PUT", "members/edit", this::editMember);
        on("POST", "profile/edit", this::editProfile);
        on("POST", "members/nickname/edit", r -> { member(r.j).mem_nickname = str(r.j, "nickname", ""); return done(); });
        on("GET", "members/nickname/*", r -> ok(o("mem_nickname", member(r.p[2]).mem_nickname)));
        on("GET", "members/n_standard/*", this::nStandard);
        on("POST", "members/nutrients/edit", this::editNutrients);
        on("GET", "members/nutrients/*", r -> ok(new JsonPrimitive(member(r.p[2]).mem_interested_nutrient)));
        on("POST", "members/medical_history/edit", r -> { member(r.j).mem_medical_history = str(r.j, "mem_medical_history", ""); return done(); });
        // Foods (2)
        on("GET", "foods/name/exactly/*", this::exactFood);
        on("GET", "foods/name/*", this::searchFoods);
        on("GET", "foods/*", this::introFoods);
        on("GET", "food_nutrient_detail/*/*", this::foodDetail);
        // Meals (3)
        on("POST", "meals_v3/add/search", this::addBySearch);
        on("POST", "meals_v3/add/image", this::addByImage);
        on("GET", "meals_v3/*/*/*", this::mealDetail);
        on("PUT", "meals_v3/edit", this::editMeal);
        on("DELETE", "meals_v3/edit", r -> { Meal m = meal(r.j); if (m == null) return fail(404); meals.remove(m); return done(); });
        on("POST", "meal_v3/edit/search_food", this::editSearchFood);
        on("POST", "meal_v3/edit/custom_food", this::editCustomFood);
        on("PUT", "feeds/edit/datetime", this::moveMeal);
        // Home (4), report (5), widgets and alarms (6)
        on("GET", "full_data/main/*/*", this::fullData);
        on("GET", "full_data/total_widget/*/*", this::totalWidget);
        on("GET", "foobi/nutrienttip/*/*/*/*", this::nutrientTip);
        on("GET", "foobi/main/noti_score/*/*", this::notiScore);
        on("GET", "foobi/*/*/*", this::todayTip);
        on("GET", "longterm/*/*/*", this::longterm);
        on("GET", "alarm/calorie/*/*", r -> ok(o("total_calorie", Math.round(total(rows(id(r.p[2]), day(r.p[3])), "ENERC")))));
        on("GET", "alarm/background/*/*/*/*", this::backgroundAlarm);
        on("GET", "alarm/*/*/*", this::todayReport);
        // Detection uploads (7), web page and photos (8)
        on("POST", "detect/wrecommendation", this::detect);
        on("POST", "detect/frombackgroundV2", this::detectBackground);
        on("GET", "share_redirect/*/*", this::sharePage);
        on("GET", "images/*", r -> photos.containsKey(r.p[1]) ? new Res(200, "image/jpeg", photos.get(r.p[1])) : fail(404));
    }

    void on(String method, String pattern, H h) { routes.add(new Route(method, pattern.split("/", -1), h)); }

    synchronized void serve(HttpExchange ex) {
        Res res;
        try {
            String raw = ex.getRequestURI().getRawPath();
            Rq r = new Rq();
            r.method = ex.getRequestMethod();
            r.body = ex.getRequestBody().readAllBytes();
            r.ctype = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            String text = new String(r.body, UTF_8).trim();
            if (text.startsWith("{")) r.j = JsonParser.parseString(text).getAsJsonObject();
            res = fail(404);
            if (raw.startsWith("/api/v1/")) {
                String[] segs = raw.substring(8).split("/", -1);
                for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i].replace("+", "%2B"), UTF_8);
                r.p = segs;
                for (Route rt : routes)
                    if (rt.method.equals(r.method) && matches(rt.pat, segs)) { res = rt.h.handle(r); break; }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = fail(400);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", res.type);
            ex.sendResponseHeaders(res.code, res.body.length);
            ex.getResponseBody().write(res.body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static boolean matches(String[] pat, String[] segs) {
        if (pat.length != segs.length) return false;
        for (int i = 0; i < pat.length; i++) if (!pat[i].equals("*") && !pat[i].equals(segs[i])) return false;
        return true;
    }

    // ---- JSON and request helpers ----

    static Res ok(JsonElement e) { return status(200, e); }
    static Res status(int code, JsonElement e) { return new Res(code, JSON, e.toString().getBytes(UTF_8)); }
    static Res done() { return ok(o("result", true)); }
    static Res fail(int code) { return status(code, o("result", false)); }

    /** A JSON object from key/value pairs; doubles with no fraction are written as integers. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Double d) return new JsonPrimitive(num(d));
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof double[] a) { JsonArray r = new JsonArray(); for (double d : a) r.add(num(d)); return r; }
        JsonArray r = new JsonArray();
        for (Object x : (Collection<?>) v) r.add(el(x));
        return r;
    }

    static Number num(double d) {
        double r = Math.round(d * 100) / 100.0;
        return r == Math.rint(r) ? (Number) (long) r : (Number) r;
    }

    static String str(JsonObject j, String k, String d) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : d; }
    static double dbl(JsonObject j, String k, double d) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsDouble() : d; }
    static int integer(JsonObject j, String k, int d) { return (int) Math.round(dbl(j, k, d)); }
    static int id(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return -1; } }
    static String day(String s) { return s.length() >= 10 ? s.substring(0, 10) : s; }

    // ---- data helpers ----

    /** The stored member, or for an unknown id a default profile with WHO standards (not stored). */
    Member member(int uid) {
        Member m = members.get(uid);
        if (m != null) return m;
        m = new Member();
        m.mem_uid = uid;
        return m;
    }
    Member member(String uid) { return member(id(uid)); }
    Member member(JsonObject j) { return member(integer(j, "mem_uid", -1)); }

    Meal meal(JsonObject j) {
        int id = integer(j, "meal_id", -1);
        return meals.stream().filter(m -> m.meal_id == id).findFirst().orElse(null);
    }

    static String code(String c) { return c.equals("VITA") ? "RETOL" : c; }
    static String[] nutrient(String code) { return Arrays.stream(NUTRIENTS).filter(n -> n[0].equals(code)).findFirst().orElse(null); }
    static String korName(String code) { String[] n = nutrient(code); return n == null ? code : n[1]; }

    static String interests(String s) {
        return Arrays.stream(s.split("/")).filter(c -> !c.isEmpty() && !c.equals("NORMAL")).map(FoobiServer::code).collect(Collectors.joining("/"));
    }

    /** Daily standard: ENERC by Mifflin-St Jeor x activity factor +-500 for the goal; others from the table. */
    static double std(Member m, String code) {
        if (code.equals("ENERC")) {
            double bmr = 10 * m.mem_weight + 6.25 * m.mem_height - 5 * m.mem_age + ("F".equals(m.mem_gender) ? -161 : 5);
            double e = bmr * new double[]{1.2, 1.375, 1.55, 1.725}[Math.max(1, Math.min(4, m.mem_activity)) - 1];
            return Math.round(e + ("L".equals(m.mem_weight_goal) ? -500 : "G".equals(m.mem_weight_goal) ? 500 : 0));
        }
        String[] n = nutrient(code);
        return n == null ? 0 : Double.parseDouble(n["MOHW".equals(m.standard_type) ? 5 : 4]);
    }

    List<Meal> rows(int uid, String day) {
        return meals.stream().filter(m -> m.mem_uid == uid && day(m.meal_datetime).equals(day)).collect(Collectors.toList());
    }

    /** A row's amount of a nutrient: edit_* for Y rows' macros, else the food's value scaled by the amount eaten. */
    double amount(Meal r, String code) {
        boolean y = "Y".equals(r.custom_edit);
        if (y) switch (code) {
            case "ENERC": return r.edit_kcal;
            case "CHOTDF": return r.edit_carbohydrate;
            case "PROCNP": return r.edit_protein;
            case "FAT": return r.edit_fat;
        }
        Food f = foods.get(r.food_no);
        if (f == null || f.v(code) < 0) return 0;
        return f.v(code) * (y ? r.edit_food_amount : r.meal_amount) / f.amount;
    }

    double total(List<Meal> rows, String code) { return rows.stream().mapToDouble(r -> amount(r, code)).sum(); }

    String name(Meal r) { Food f = foods.get(r.food_no); return "Y".equals(r.custom_edit) ? r.edit_food_name : f == null ? "" : f.name; }

    JsonObject nutrientObj(Member m, String code, double intake) {
        double std = std(m, code);
        int percent = (int) Math.round(std > 0 ? intake / std * 100 : 0);
        String[] n = nutrient(code);
        return o("nutrient_inital", code, "nutrient_kor_name", n[1], "unit", n[2], "color", n[3],
                "intake", Math.round(intake), "standard", Math.round(std), "percent", percent,
                "difference", Math.round(intake - std), "score", Math.max(0, 100 - Math.abs(100 - percent)),
                "icon_type", percent < 70 ? 0 : percent <= 130 ? 1 : 2);
    }

    /** The day list: 칼로리, 탄수화물, 단백질, 지방, then the member's other interested nutrients in table order. */
    List<JsonObject> dayList(Member m, List<Meal> rows) {
        Set<String> in = new HashSet<>(Arrays.asList(m.mem_interested_nutrient.split("/")));
        List<JsonObject> list = new ArrayList<>();
        for (String[] n : NUTRIENTS)
            if (MACROS.contains(n[0]) || in.contains(n[0])) list.add(nutrientObj(m, n[0], total(rows, n[0])));
        return list;
    }

    /** Table foods ordered by their per-serving amount of a nutrient (unknown values left out). */
    List<String> rankFoods(String code, boolean richest, int n) {
        Comparator<Food> c = Comparator.comparingDouble(f -> f.v(code));
        return foods.values().stream().filter(f -> f.v(code) >= 0).sorted(richest ? c.reversed() : c)
                .limit(n).map(f -> f.name).collect(Collectors.toList());
    }

    String issueTokens(Member m) throws Exception {
        m.access_token = jwt(m.mem_uid, 1);
        m.refresh_token = jwt(m.mem_uid, 30);
        return m.access_token;
    }

    String jwt(int uid, int days) throws Exception {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String hp = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
                + b.encodeToString(o("sub", String.valueOf(uid), "iat", now, "exp", now + days * 86400L).toString().getBytes(UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return hp + "." + b.encodeToString(mac.doFinal(hp.getBytes(UTF_8)));
    }

    Member find(String type, String token, String email) {
        return members.values().stream().filter(m -> m.mem_login_type.equals(type)
                && (token != null ? token.equals(m.mem_token) : m.mem_email.equals(email))).findFirst().orElse(null);
    }

    // ---- 1. members ----

    Res check(Rq r) {
        String type = str(r.j, "mem_login_type", "");
        return ok(o("result", find(type, type.equals("E") ? null : str(r.j, "mem_token", ""), str(r.j, "mem_email", "")) == null));
    }

    Res login(Rq r) throws Exception {
        String type = str(r.j, "mem_login_type", "");
        Member m = type.equals("E") ? find(type, null, str(r.j, "mem_email", "")) : find(type, str(r.j, "mem_token", ""), null);
        if (m == null || type.equals("E") && !str(r.j, "mem_password", "").equals(m.mem_password)) return fail(404);
        issueTokens(m);
        return ok(o("mem_uid", m.mem_uid, "access_token", m.access_token, "refresh_token", m.refresh_token, "mem_nickname", m.mem_nickname));
    }

    Res signUp(Rq r) throws Exception {
        String type = str(r.j, "mem_login_type", "NON"), email = str(r.j, "mem_email", "");
        Member m;
        if (type.equals("NON")) {
            m = find("NON", null, email);
            if (m == null) m = create(type);
        } else {
            String token = type.equals("E") ? null : str(r.j, "mem_token", "");
            if (find(type, token, email) != null) return fail(409);
            Member guest = members.get(integer(r.j, "mem_uid", -1));
            m = guest != null && guest.mem_login_type.equals("NON") ? guest : create(type);
            m.mem_login_type = type;
            m.mem_token = token;
            m.mem_password = str(r.j, "mem_password", null);
        }
        m.mem_email = email;
        issueTokens(m);
        return ok(o("mem_uid", m.mem_uid, "mem_email", m.mem_email, "access_token", m.access_token,
                "refresh_token", m.refresh_token, "mem_nickname", m.mem_nickname));
    }

    Member create(String type) {
        Member m = new Member();
        m.mem_uid = nextUid++;
        m.mem_login_type = type;
        String[] adj = {"배고픈", "든든한", "건강한", "상큼한", "튼튼한", "느긋한"};
        m.mem_nickname = adj[m.mem_uid % adj.length] + "푸비" + m.mem_uid;
        members.put(m.mem_uid, m);
        return m;
    }

    Res editMember(Rq r) {
        Member m = member(r.j);
        JsonObject j = r.j;
        m.mem_gender = str(j, "mem_gender", m.mem_gender);
        m.mem_age = integer(j, "mem_age", m.mem_age);
        m.mem_weight = Math.round(dbl(j, "mem_weight", m.mem_weight) * 10) / 10.0;
        m.mem_height = Math.round(dbl(j, "mem_height", m.mem_height) * 10) / 10.0;
        m.mem_activity = integer(j, "mem_activity", m.mem_activity);
        m.mem_interested_nutrient = interests(str(j, "mem_interested_nutrient", m.mem_interested_nutrient));
        m.mem_weight_goal = str(j, "mem_weight_goal", m.mem_weight_goal);
        m.mem_medical_history = str(j, "mem_medical_history", m.mem_medical_history);
        return done();
    }

    Res editProfile(Rq r) {
        Member m = member(r.j);
        JsonObject j = r.j;
        switch (str(j, "profile_type", "")) {
            case "gender": m.mem_gender = str(j, "value", m.mem_gender); break;
            case "purpose": m.mem_weight_goal = str(j, "value", m.mem_weight_goal); break;
            case "height": m.mem_height = Math.round(dbl(j, "value", m.mem_height) * 10) / 10.0; break;
            case "weight": m.mem_weight = Math.round(dbl(j, "value", m.mem_weight) * 10) / 10.0; break;
            case "action": m.mem_activity = integer(j, "value", m.mem_activity); break;
            case "age": m.mem_age = integer(j, "value", m.mem_age); break;
            default: return fail(400);
        }
        return done();
    }

    Res nStandard(Rq r) {
        Member m = member(r.p[2]);
        List<String> in = Arrays.asList(m.mem_interested_nutrient.split("/"));
        List<JsonObject> list = new ArrayList<>();
        for (String[] n : NUTRIENTS)
            if (!n[0].equals("ENERC")) list.add(o("kor_name", n[1], "nutrient", n[0], "selected", MACROS.contains(n[0]) || in.contains(n[0])));
        return ok(o("standard_type", m.standard_type, "standard_nutrient", list));
    }

    Res editNutrients(Rq r) {
        Member m = member(r.j);
        m.mem_interested_nutrient = interests(str(r.j, "mem_interested_nutrient", ""));
        String t = str(r.j, "standard_type", m.standard_type);
        if (t.equals("WHO") || t.equals("MOHW")) m.standard_type = t;
        return done();
    }

    // ---- 2. foods ----

    static JsonObject foodObj(Food f) {
        return o("food_no", f.no, "food_name", f.name, "food_amount", f.amount, "unit", f.unit, "calorie", f.v("ENERC"),
                "ENERC", f.v("ENERC"), "CHOTDF", f.v("CHOTDF"), "FAT", f.v("FAT"), "PROCNP", f.v("PROCNP"),
                "food_type", f.type, "brand", f.brand);
    }

    Res searchFoods(Rq r) {
        String q = r.p[2].trim();
        List<JsonObject> list = foods.values().stream().filter(f -> f.name.contains(q))
                .sorted(Comparator.comparing((Food f) -> !f.name.equals(q)).thenComparingInt(f -> f.name.length()))
                .limit(30).map(FoobiServer::foodObj).collect(Collectors.toList());
        if (list.isEmpty()) list.add(o("food_no", -1, "food_name", "", "food_amount", 0, "unit", "", "calorie", 0, "ENERC", 0,
                "CHOTDF", 0, "FAT", 0, "PROCNP", 0, "food_type", "일반음식", "brand", ""));
        return ok(el(list));
    }

    Res exactFood(Rq r) {
        Food f = foods.values().stream().filter(x -> x.name.equals(r.p[3])).findFirst().orElse(null);
        return f == null ? status(250, JsonNull.INSTANCE) : ok(foodObj(f));
    }

    Res introFoods(Rq r) {
        String[] keys = {"food_no", "food_name", "food_amount", "ENERC", "CHOTDF", "FAT", "PROCNP"};
        JsonObject res = new JsonObject();
        for (String k : keys) res.add(k, new JsonArray());
        for (String s : r.p[1].split("_")) {
            Food f = foods.get(id(s));
            if (f == null) continue;
            JsonObject fo = foodObj(f);
            for (String k : keys) res.getAsJsonArray(k).add(fo.get(k));
        }
        return ok(res);
    }

    Res foodDetail(Rq r) {
        Member m = member(r.p[1]);
        Food f = foods.get(id(r.p[2]));
        JsonObject res = o("food_name", f == null ? "" : f.name, "serving", f == null ? -1 : f.amount);
        for (String c : DETAIL) {
            res.add(c, el(f == null ? -1.0 : f.v(c)));
            res.add(c + "_std", el(std(m, c)));
        }
        return ok(res);
    }

    // ---- 3. meals ----

    Meal addRow(int uid, String type, String datetime, int foodNo, double amount, String photo) {
        Meal m = new Meal();
        m.meal_id = nextMeal++;
        m.mem_uid = uid;
        m.meal_type = type == null || type.isEmpty() ? "기타" : type;
        m.meal_datetime = datetime;
        m.food_no = foodNo;
        m.meal_amount = (int) Math.round(amount);
        m.photo = photo;
        meals.add(m);
        return m;
    }

    Res addBySearch(Rq r) {
        JsonArray items = r.j.has("food") ? r.j.getAsJsonArray("food") : new JsonArray();
        if (!r.j.has("food")) items.add(r.j);
        for (JsonElement e : items) if (!foods.containsKey(integer(e.getAsJsonObject(), "food_no", -1))) return fail(400);
        for (JsonElement e : items)
            addRow(integer(r.j, "mem_uid", -1), str(r.j, "meal_type", null), str(r.j, "meal_datetime", ""),
                    integer(e.getAsJsonObject(), "food_no", -1), dbl(e.getAsJsonObject(), "meal_amount", 0), null);
        return done();
    }

    Res addByImage(Rq r) {
        int added = 0;
        for (JsonElement e : r.j.has("food") ? r.j.getAsJsonArray("food") : new JsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (!foods.containsKey(integer(f, "food_no", -1))) continue;
            addRow(integer(r.j, "mem_uid", -1), str(r.j, "type", null), str(r.j, "datetime", ""),
                    integer(f, "food_no", -1), dbl(f, "meal_amount", 0), str(r.j, "meal_photo_no", null));
            added++;
        }
        return added == 0 ? fail(400) : done();
    }

    Res mealDetail(Rq r) {
        List<JsonObject> list = new ArrayList<>();
        for (Meal m : rows(id(r.p[1]), day(r.p[2]))) {
            if (!m.meal_type.equals(r.p[3])) continue;
            Food f = foods.get(m.food_no);
            list.add(o("meal_id", m.meal_id, "food_no", m.food_no, "food_name", f == null ? "" : f.name,
                    "food_amount", f == null ? 0 : f.amount, "meal_amount", m.meal_amount, "meal_unit", "g",
                    "calorie", amount(m, "ENERC"), "carbohydrate", amount(m, "CHOTDF"), "protein", amount(m, "PROCNP"),
                    "fat", amount(m, "FAT"), "meal_datetime", m.meal_datetime,
                    "meal_photo_path", m.photo == null ? "no_feed_image" : baseUrl() + "images/" + m.photo,
                    "custom_edit", m.custom_edit, "edit_food_name", m.edit_food_name, "edit_food_amount", m.edit_food_amount,
                    "edit_serving_amount", m.edit_serving_amount, "edit_kcal", m.edit_kcal,
                    "edit_carbohydrate", m.edit_carbohydrate, "edit_protein", m.edit_protein, "edit_fat", m.edit_fat));
        }
        return list.isEmpty() ? status(254, new JsonArray()) : ok(el(list));
    }

    Res editMeal(Rq r) {
        Meal m = meal(r.j);
        if (m == null) return fail(404);
        int amount = integer(r.j, "meal_amount", m.meal_amount);
        if ("Y".equals(str(r.j, "custom_edit", m.custom_edit))) {
            double k = m.edit_food_amount > 0 ? (double) amount / m.edit_food_amount : 1;
            m.edit_kcal *= k; m.edit_carbohydrate *= k; m.edit_protein *= k; m.edit_fat *= k;
            m.edit_food_amount = m.edit_serving_amount = amount;
        } else {
            int no = integer(r.j, "food_no", -1);
            if (no >= 0 && foods.containsKey(no)) m.food_no = no;
        }
        m.meal_amount = amount;
        return done();
    }

    Res editSearchFood(Rq r) {
        Meal m = meal(r.j);
        int no = integer(r.j, "food_no", -1);
        if (m == null || !foods.containsKey(no)) return fail(404);
        m.food_no = no;
        m.meal_amount = integer(r.j, "meal_amount", m.meal_amount);
        m.custom_edit = "N";
        m.edit_food_name = "";
        m.edit_food_amount = m.edit_serving_amount = 0;
        m.edit_kcal = m.edit_carbohydrate = m.edit_protein = m.edit_fat = 0;
        return done();
    }

    Res editCustomFood(Rq r) {
        int uid = integer(r.j, "mem_uid", -1), no = integer(r.j, "food_no", -1);
        String dt = str(r.j, "meal_datetime", "");
        Meal m = meals.stream().filter(x -> x.mem_uid == uid && x.food_no == no && x.meal_datetime.equals(dt))
                .min(Comparator.comparingInt(x -> x.meal_id)).orElse(null);
        if (m == null) return fail(404);
        m.custom_edit = "Y";
        m.edit_food_name = str(r.j, "food_name", "");
        m.edit_food_amount = m.edit_serving_amount = integer(r.j, "food_amount", 0);
        m.edit_kcal = dbl(r.j, "food_kcal", 0);
        m.edit_carbohydrate = dbl(r.j, "food_chotdf", 0);
        m.edit_protein = dbl(r.j, "food_procnp", 0);
        m.edit_fat = dbl(r.j, "food_fat", 0);
        return done();
    }

    /** Moves the member's rows of one meal (meal_type on the day of meal_datetime) to the new datetime. */
    Res moveMeal(Rq r) {
        String to = str(r.j, "datetime", ""), from = str(r.j, "meal_datetime", ""), type = str(r.j, "meal_type", "기타");
        if (to.length() < 10 || from.length() < 10) return fail(400);
        List<Meal> rows = rows(integer(r.j, "mem_uid", -1), day(from));
        rows.removeIf(m -> !m.meal_type.equals(type));
        rows.forEach(m -> m.meal_datetime = to);
        return rows.isEmpty() ? fail(404) : done();
    }

    // ---- 4. home ----

    Res fullData(Rq r) {
        Member m = member(r.p[2]);
        List<Meal> rows = rows(id(r.p[2]), day(r.p[3]));
        JsonObject perMeal = new JsonObject();
        for (int i = 0; i < MEAL_KEYS.length; i++) {
            String t = MEAL_TYPES.get(i);
            perMeal.addProperty(MEAL_KEYS[i], Math.round(total(rows.stream().filter(x -> x.meal_type.equals(t)).collect(Collectors.toList()), "ENERC")));
        }
        long kcal = Math.round(total(rows, "ENERC")), std = Math.round(std(m, "ENERC"));
        String ment = rows.isEmpty() ? "" : kcal < std
                ? "오늘 " + kcal + "kcal 드셨어요. 목표까지 " + (std - kcal) + "kcal 남았어요."
                : "오늘 " + kcal + "kcal 드셨어요. 목표보다 " + (kcal - std) + "kcal 더 드셨어요.";
        return ok(o("main_ment", ment, "standard_type", m.standard_type, "standard_calorie", std,
                "daily_interested_nutrient", dayList(m, rows), "meal_calorie", perMeal));
    }

    Res todayTip(Rq r) {
        Member m = member(r.p[2]);
        List<Meal> rows = rows(id(r.p[2]), day(r.p[3]));
        if (rows.isEmpty()) return ok(o("content", "오늘 기록한 식사가 없어요. 식사를 기록하면 맞춤 팁을 알려드려요.", "extra", "", "ment", ""));
        JsonObject worst = dayList(m, rows).stream().max(Comparator.comparingInt(n -> Math.abs(100 - n.get("percent").getAsInt()))).get();
        String code = worst.get("nutrient_inital").getAsString(), kor = worst.get("nutrient_kor_name").getAsString();
        int percent = worst.get("percent").getAsInt();
        String content = percent < 100
                ? "오늘 " + kor + " 섭취가 권장량의 " + percent + "%로 부족해요. " + rankFoods(code, true, 1).get(0) + "을(를) 드셔 보세요."
                : "오늘 " + kor + " 섭취가 권장량의 " + percent + "%로 많아요. " + rankFoods(code, false, 1).get(0) + "처럼 " + kor + "이(가) 적은 음식을 골라 보세요.";
        return ok(o("content", content, "extra", kor, "ment", percent + "%"));
    }

    Res nutrientTip(Rq r) {
        String code = code(r.p[4]), kor = korName(code);
        int percent = id(r.p[5]);
        String tip = kor + " 섭취가 " + (percent < 70 ? "부족해요. 조금 더 챙겨 드세요." : percent <= 130 ? "적절해요. 지금처럼 드세요." : "과다해요. 조금 줄여 보세요.");
        Map<String, Double> byFood = new LinkedHashMap<>();
        for (Meal m : rows(id(r.p[2]), day(r.p[3]))) byFood.merge(name(m), amount(m, code), Double::sum);
        List<String> top = byFood.entrySet().stream().filter(e -> e.getValue() > 0).sorted(Map.Entry.<String, Double>comparingByValue().reversed())
                .limit(3).map(Map.Entry::getKey).collect(Collectors.toList());
        String foodMent = top.isEmpty() ? "오늘 " + kor + "을(를) 섭취한 음식이 없어요." : String.join(", ", top) + "에서 " + kor + "을(를) 가장 많이 드셨어요.";
        List<String> emphasis = new ArrayList<>();
        for (int i = 0, at = 0; i < top.size(); at += top.get(i).length() + 2, i++) { emphasis.add("" + at); emphasis.add("" + (at + top.get(i).length())); }
        String rich = String.join(", ", rankFoods(code, true, 3)) + "에 " + kor + "이(가) 많아요. ";
        return ok(o("nutrient_tip", o("ment", tip, "emphasis", List.of("0", "" + kor.length())),
                "food_tip", o("ment", foodMent, "emphasis", emphasis),
                "tips_by_nutrient", o("ment", rich + (percent < 70 ? "챙겨 드세요." : percent > 130 ? "이런 음식은 줄여 보세요." : "골고루 드세요."))));
    }

    // ---- 5. report ----

    Res longterm(Rq r) {
        int uid = id(r.p[1]);
        LocalDate date = LocalDate.parse(day(r.p[2]));
        String code = code(r.p[3]);
        double[] daily = new double[24], week = new double[7], last = new double[7], month = new double[date.lengthOfMonth()];
        List<Meal> today = rows(uid, date.toString());
        for (Meal m : today) daily[m.meal_datetime.length() >= 13 ? id(m.meal_datetime.substring(11, 13)) : 0] += amount(m, code);
        LocalDate monday = date.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            week[i] = total(rows(uid, monday.plusDays(i).toString()), code);
            last[i] = total(rows(uid, monday.plusDays(i - 7).toString()), code);
        }
        for (int i = 0; i < month.length; i++) month[i] = total(rows(uid, date.withDayOfMonth(i + 1).toString()), code);
        Map<String, Double> byFood = new LinkedHashMap<>();
        for (Meal m : today) byFood.merge(name(m), amount(m, code), Double::sum);
        List<JsonObject> foodList = byFood.entrySet().stream().map(e -> o("food_name", e.getKey(), "nutrient_amount", Math.round(e.getValue()))).collect(Collectors.toList());
        return ok(o("daily", daily, "this_week", week, "last_week", last, "monthly", month, "food_list", foodList, "standard", std(member(uid), code)));
    }

    // ---- 6. widgets and alarms ----

    Res totalWidget(Rq r) {
        int uid = id(r.p[2]);
        Member m = member(uid);
        List<Meal> rows = rows(uid, day(r.p[3]));
        if (rows.isEmpty()) {
            String last = meals.stream().filter(x -> x.mem_uid == uid).map(x -> day(x.meal_datetime)).max(String::compareTo).orElse("-1");
            return status(250, o("latest_feed_date", last));
        }
        List<JsonObject> list = dayList(m, rows);
        int score = (int) Math.round(list.stream().mapToInt(n -> n.get("score").getAsInt()).average().orElse(0));
        return ok(o("ENERC", total(rows, "ENERC"), "ENERC_std", std(m, "ENERC"), "icon_type", score < 50 ? 0 : score < 80 ? 1 : 2,
                "user_score", score, "nutrient_list", list.subList(1, list.size())));
    }

    Res todayReport(Rq r) {
        List<Meal> rows = rows(id(r.p[1]), day(r.p[2]));
        double kcal = total(rows, "ENERC"), carb = total(rows, "CHOTDF"), protein = total(rows, "PROCNP"), fat = total(rows, "FAT");
        String ment = rows.isEmpty() ? NO_MEAL : String.format("오늘 %dkcal를 드셨어요. 탄수화물 %dg, 단백질 %dg, 지방 %dg이에요.",
                Math.round(kcal), Math.round(carb), Math.round(protein), Math.round(fat));
        return ok(o("noti_ment", ment, "total_calorie", kcal, "total_carbohydrate", carb, "total_protein", protein, "total_fat", fat));
    }

    Res notiScore(Rq r) {
        Member m = member(r.p[3]);
        List<Meal> rows = rows(id(r.p[3]), day(r.p[4]));
        long kcal = Math.round(total(rows, "ENERC")), std = Math.round(std(m, "ENERC"));
        return ok(o("mem_std_cal", std, "CHOTDF_rec", std(m, "CHOTDF"), "protein_rec", std(m, "PROCNP"), "FAT_rec", std(m, "FAT"),
                "ENERC", total(rows, "ENERC"), "CHOTDF", total(rows, "CHOTDF"), "PROCNP", total(rows, "PROCNP"), "FAT", total(rows, "FAT"),
                "noti_ment", rows.isEmpty() ? NO_MEAL : "지금까지 " + kcal + "kcal, 하루 권장량의 " + Math.round(kcal * 100.0 / std) + "%를 드셨어요."));
    }

    Res backgroundAlarm(Rq r) {
        int uid = id(r.p[2]), tf = id(r.p[5]);
        Upload u = null;
        for (Upload x : uploads) if (x.mem_uid == uid) u = x;
        List<Food> table = new ArrayList<>(foods.values());
        String food = tf >= 0 && tf < table.size() ? table.get(tf).name : "음식";
        return ok(o("noti_ment", "방금 찍은 " + food + " 사진을 " + (u == null ? "" : u.meal_type + " ") + "식사로 기록해 보세요."));
    }

    // ---- 7. detection uploads ----

    /** Multipart parts by Content-Disposition name (the first of each name), never parsed as nested multipart. */
    static Map<String, byte[]> parts(Rq r) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.ctype);
        if (!bm.find()) return parts;
        Pattern name = Pattern.compile("(?i)content-disposition:[^\\r\\n]*?;\\s*name=\"([^\"]*)\"");
        for (String part : new String(r.body, ISO_8859_1).split(Pattern.quote("--" + bm.group(1)))) {
            int he = part.indexOf("\r\n\r\n");
            Matcher nm = name.matcher(he < 0 ? "" : part.substring(0, he));
            if (!nm.find()) continue;
            String content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.putIfAbsent(nm.group(1), content.getBytes(ISO_8859_1));
        }
        return parts;
    }

    static String text(Map<String, byte[]> parts, String name) { return parts.containsKey(name) ? new String(parts.get(name), UTF_8).trim() : ""; }

    String storePhoto(byte[] jpeg) {
        String id = "photo" + nextPhoto++;
        photos.put(id, jpeg);
        return id;
    }

    Res detect(Rq r) throws Exception {
        byte[] img = parts(r).get("upload");
        var image = img == null ? null : ImageIO.read(new ByteArrayInputStream(img));
        if (image == null) return ok(o("detectionExists", false, "image", "", "detections", new JsonArray(), "unknown_food", new JsonArray()));
        // No recognizer: the most-logged foods (then the table order) stand in for what is on the picture.
        Map<Integer, Long> count = meals.stream().collect(Collectors.groupingBy(m -> m.food_no, Collectors.counting()));
        List<Food> ranked = foods.values().stream().sorted(Comparator.comparingLong(f -> -count.getOrDefault(f.no, 0L))).collect(Collectors.toList());
        Food f = ranked.get(0);
        List<String> rec = ranked.subList(1, 5).stream().map(x -> x.name).collect(Collectors.toList());
        JsonObject det = o("food_no", f.no, "food_name", f.name, "food_amount", f.amount, "food_calorie", Math.round(f.v("ENERC")),
                "food_took_amount", f.amount, "confidence", 0, "x1", 0, "y1", 0, "x2", image.getWidth(), "y2", image.getHeight(), "recommend_list", rec);
        return ok(o("detectionExists", true, "image", storePhoto(img), "detections", new JsonArray(), "unknown_food", List.of(det)));
    }

    Res detectBackground(Rq r) {
        Map<String, byte[]> parts = parts(r);
        Upload u = new Upload();
        u.mem_uid = id(text(parts, "mem_uid"));
        u.meal_type = text(parts, "meal_type");
        u.day = day(text(parts, "meal_datetime"));
        u.tf = id(text(parts, "tf_model_food_idx"));
        if (rows(u.mem_uid, u.day).stream().anyMatch(m -> m.meal_type.equals(u.meal_type)) || !parts.containsKey("upload"))
            return ok(o("identifier", "no"));
        u.id = storePhoto(parts.get("upload"));
        uploads.add(u);
        return ok(o("identifier", u.id));
    }

    // ---- 8. web page ----

    Res sharePage(Rq r) {
        Member m = member(r.p[2]);
        long kcal = Math.round(total(rows(id(r.p[2]), day(r.p[1])), "ENERC"));
        double walkPerMin = 3.5 * 3.5 * m.mem_weight / 200, runPerMin = 8 * 3.5 * m.mem_weight / 200;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>칼로리 fun fact</title></head><body>"
                + "<h2>" + r.p[1] + "</h2><p>오늘 먹은 칼로리는 <b>" + kcal + "kcal</b>이에요.</p><ul>"
                + "<li>걷기 " + Math.round(kcal / walkPerMin) + "분</li><li>달리기 " + Math.round(kcal / runPerMin) + "분</li>"
                + "<li>쌀밥 " + String.format("%.1f", kcal / foods.get(1011).v("ENERC")) + "공기</li></ul>"
                + "<button onclick=\"alert('" + kcal + "kcal')\">공유</button></body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }
}
