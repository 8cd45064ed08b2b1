// Stand-in for the office web service (SocketService.svc), its log page (WebLog.aspx) and update
// file host, and for the doorbell clouds (plain: every request is kept and answered with success): a small
// HTTP server on this machine that does the work on its own data, seeded from stubs/office-data.json.
// The app reaches it through an HTTP proxy setting, so it answers by the request's Host and path.
// Datasets are answered as a JSON string holding {"Table":[...]}, Bool and String results as plain
// JSON ("1" for a String success), the way the app's JsonInterceptor and JsonListInterceptor unwrap
// them; a failure is an empty answer.
package com.nordemex.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the seed JSON once, fills boundRooms from each user's binds object under the key
 * "GUS_CODE|serial", and starts an HttpServer on the loopback address that sends every request to
 * handle. handle answers under the object's lock, which is the same lock the public methods take,
 * so changes to the seed data, queued music orders, alarms and the recorded operations, cloud
 * requests and logs never interleave with a request; the list getters return copies of their
 * lists. A service call's path after SocketService.svc is split on "/" and URL-decoded, then
 * service dispatches it by procedure name and reads its arguments at fixed positions such as p[2],
 * p[4] and p[6]. Lookups expect the seed to hold the arrays users, rooms, devices, scenes, ac,
 * doorbells and versions. Any RuntimeException while answering, such as a call with too few
 * arguments, becomes an empty 404.
 */
public class OfficeServer {
    public static final String SEED = "stubs/office-data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject data;
    /** Room bound per "user|device". */
    private final Map<String, String> boundRooms = new LinkedHashMap<>();
    /** Music orders waiting per device serial. */
    private final Map<String, List<JsonObject>> musicOrders = new LinkedHashMap<>();
    /** Doorbell serials (SBZ_MAC) that are ringing, per user. */
    private final Map<String, List<String>> alarms = new LinkedHashMap<>();
    /** What the app did: scenes run, device commands, music reports, voice texts. */
    private final List<String> operations = new ArrayList<>();
    /** Requests that reached the doorbell clouds: method, host, path and query. */
    private final List<String> cloudRequests = new ArrayList<>();
    /** Log entries posted to WebLog.aspx. */
    private final List<JsonObject> logs = new ArrayList<>();
    private int nextOrderId = 1;

    public OfficeServer(int port) throws IOException {
        this(port, SEED);
    }

    public OfficeServer(int port, String seedFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("binds")) {
                for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("binds").entrySet()) {
                    boundRooms.put(str(user, "GUS_CODE") + "|" + e.getKey(), e.getValue().getAsString());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- what a person or a test does at the server while the app runs ----

    /** Registers a device serial for the account, so that it may log in from it. */
    public synchronized boolean registerDevice(String account, String serial) {
        JsonObject user = userByAccount(account);
        if (user == null) return false;
        user.getAsJsonArray("devices").add(serial);
        return true;
    }

    /** Takes a room away from the account. */
    public synchronized void removeRoom(String account, String roomCode) {
        JsonObject user = userByAccount(account);
        if (user != null) user.getAsJsonArray("rooms").remove(new com.google.gson.JsonPrimitive(roomCode));
    }

    /** Queues a music order (a frame as hex) for the device. */
    public synchronized void addMusicOrder(String serial, String hex) {
        JsonObject order = new JsonObject();
        order.addProperty("OPL_ID", String.valueOf(nextOrderId++));
        order.addProperty("HEX_MESSAGE", hex);
        musicOrders.computeIfAbsent(serial, k -> new ArrayList<>()).add(order);
    }

    /** Presses the doorbell: an alarm for the doorbell serial at the user's account. */
    public synchronized void ring(String userCode, String doorbellMac) {
        List<String> list = alarms.computeIfAbsent(userCode, k -> new ArrayList<>());
        if (!list.contains(doorbellMac)) list.add(doorbellMac);
    }

    /** The doorbell stops ringing without an answer. */
    public synchronized void unring(String userCode, String doorbellMac) {
        List<String> list = alarms.get(userCode);
        if (list != null) list.remove(doorbellMac);
    }

    public synchronized List<String> alarmsOf(String userCode) {
        return new ArrayList<>(alarms.getOrDefault(userCode, new ArrayList<>()));
    }

    public synchronized JsonObject device(String code) {
        return find("devices", "SBZ_CODE", code);
    }

    public synchronized JsonObject airConditioner(String code) {
        return find("ac", "SBZ_CODE", code);
    }

    public synchronized String boundRoom(String userCode, String serial) {
        return boundRooms.get(userCode + "|" + serial);
    }

    public synchronized List<String> operations() {
        return new ArrayList<>(operations);
    }

    public synchronized List<String> cloudRequests() {
        return new ArrayList<>(cloudRequests);
    }

    public synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    public synchronized void setVersion(String packageName, String version, String url) {
        JsonObject row = find("versions", "BM", packageName);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("BM", packageName);
            data.getAsJsonArray("versions").add(row);
        }
        row.addProperty("BBH", version);
        row.addProperty("URL", url);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String answer;
        int code = 200;
        synchronized (this) {
            try {
                int svc = path.indexOf("/SocketService.svc/");
                if (svc >= 0) {
                    answer = service(decode(path.substring(svc + "/SocketService.svc/".length()).split("/")));
                } else if (path.startsWith("/download/")) {
                    // The update file host: a package file named after its path; it holds .apk files only.
                    answer = path.endsWith(".apk") ? "PK apk " + path.substring(path.lastIndexOf('/') + 1) : null;
                } else if (path.endsWith("/WebLog.aspx")) {
                    logs.add(new JsonParser().parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject());
                    answer = "true";
                } else {
                    // Any other host: the doorbell clouds, plain stand-ins that take every
                    // request and answer success.
                    cloudRequests.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath()
                            + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
                    answer = "{\"error_code\":\"0\"}";
                }
            } catch (RuntimeException e) {
                answer = null;
            }
        }
        if (answer == null) {
            code = 404;
            answer = "";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String[] decode(String[] parts) {
        String[] out = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                out[i] = URLDecoder.decode(parts[i], "UTF-8");
            } catch (IOException e) {
                out[i] = parts[i];
            }
        }
        return out;
    }

    /**
     * p[0] is the result kind (DoRetDataSet, DoRetBool, DoRetString), p[1] the procedure and p[2..]
     * its arguments, as the app's service interfaces build them.
     */
    private String service(String[] p) {
        String proc = p[1];
        switch (proc) {
            case "LoginApp": return login(p[2], p[4], p[8]);
            case "GetJUSTROOMS": return table(userRooms(p[2]));
            case "BindMUSIC_ROOM": return bindRoom(p[2], p[4], p[6]);
            case "GetROOM_PLAS_BY_MAC": return table(roomRows("scenes", boundRooms.get(p[2] + "|" + p[4])));
            case "AddOP_LOG_BY_HAND": return bool(runScene(p[2], p[4]));
            case "GetROOM_SBS": return table(roomRows("devices", p[4]));
            case "SetSB_ZD_STATE": return bool(setDeviceState(p[2], p[4], p[6]));
            case "GetKTMB_INFO": return table(one(airConditioner(p[2])));
            case "AddOP_LOG_BY_KTMB": return bool(acCommand(p[2], p[4], p[6], p[8]));
            case "GetYYSB": return table(one(voice(p[6], p[8], p[10])));
            case "SetMUSIC_LOG": return bool(musicLog(p[2], p[4], p[6], p[8]));
            case "GetMUSIC_ORDER": return table(takeMusicOrders(p[2]));
            case "GetKSML": return table(rowsOf("doorbells", "GUS_CODE", p[2]));
            case "GetKSML_BJ": return table(ringing(p[2]));
            case "SetKSML": return setAlarm(p[2], p[4], p[6]);
            case "GetAPP_VERSION": return table(one(find("versions", "BM", p[2])));
            default: return null;
        }
    }

    private String login(String account, String password, String serial) {
        JsonObject user = userByAccount(account);
        if (user == null || !str(user, "Pwd").equals(password)) return table(new JsonArray());
        JsonObject row = new JsonObject();
        for (String key : Arrays.asList("GUS_ID", "GUS_CODE", "ZH", "XM", "GUL", "SER_IP", "MUSIC_TYPE")) {
            if (user.has(key)) row.add(key, user.get(key));
        }
        boolean known = false;
        for (JsonElement d : user.getAsJsonArray("devices")) known |= d.getAsString().equals(serial);
        row.addProperty("CHK", known ? "1" : "0");
        String roomCode = boundRooms.get(str(user, "GUS_CODE") + "|" + serial);
        JsonObject room = find("rooms", "ROO_CODE", roomCode);
        if (known && room != null) {
            row.addProperty("RoomCode", roomCode);
            row.addProperty("RoomName", str(room, "ROO_NAME"));
        }
        return table(one(row));
    }

    private JsonArray userRooms(String userCode) {
        JsonArray out = new JsonArray();
        JsonObject user = find("users", "GUS_CODE", userCode);
        if (user == null) return out;
        for (JsonElement code : user.getAsJsonArray("rooms")) out.add(find("rooms", "ROO_CODE", code.getAsString()));
        return out;
    }

    private String bindRoom(String userCode, String roomCode, String serial) {
        JsonObject user = find("users", "GUS_CODE", userCode);
        if (user == null || !user.getAsJsonArray("rooms").contains(new com.google.gson.JsonPrimitive(roomCode))) return "";
        boundRooms.put(userCode + "|" + serial, roomCode);
        operations.add("bind " + serial + " room " + roomCode + " by " + userCode);
        return GSON.toJson("1");
    }

    private boolean runScene(String sceneCode, String userCode) {
        JsonObject scene = find("scenes", "PLA_CODE", sceneCode);
        if (scene == null) return false;
        operations.add("scene " + sceneCode + " by " + userCode);
        return true;
    }

    private boolean setDeviceState(String code, String userCode, String state) {
        JsonObject device = find("devices", "SBZ_CODE", code);
        if (device == null) return false;
        device.addProperty("SBZ_STATE", state);
        operations.add("device " + code + " state " + state + " by " + userCode);
        return true;
    }

    private boolean acCommand(String code, String userCode, String command, String temperature) {
        JsonObject ac = find("ac", "SBZ_CODE", code);
        if (ac == null) return false;
        switch (command) {
            case "开机": case "关机":
                String state = "开机".equals(command) ? "1" : "0";
                ac.addProperty("SBZ_STATE", state);
                JsonObject device = find("devices", "SBZ_CODE", code);
                if (device != null) device.addProperty("SBZ_STATE", state);
                break;
            case "自动": case "低档": case "中档": case "高档":
                ac.addProperty("SDFS", command);
                break;
            case "制冷": case "制热":
                ac.addProperty("YXMS", command);
                break;
            case "设定温度":
                ac.addProperty("SDWD", temperature);
                break;
            default:
                return false;
        }
        ac.addProperty("UPDATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        operations.add("ac " + code + " " + command + ("设定温度".equals(command) ? " " + temperature : "") + " by " + userCode);
        return true;
    }

    private JsonObject voice(String text, String userCode, String roomCode) {
        JsonObject row = new JsonObject();
        operations.add("voice " + text + " by " + userCode);
        for (JsonElement s : roomRows("scenes", roomCode)) {
            JsonObject scene = s.getAsJsonObject();
            if (text.contains(str(scene, "PLA_NAME"))) {
                runScene(str(scene, "PLA_CODE"), userCode);
                row.addProperty("RST", "1");
                row.addProperty("TXT", str(scene, "PLA_NAME"));
                return row;
            }
        }
        row.addProperty("RST", "0");
        row.addProperty("TXT", "没有找到与“" + text + "”对应的场景");
        return row;
    }

    private boolean musicLog(String serial, String state, String loop, String name) {
        operations.add("music " + serial + " state " + state + " loop " + loop + " name " + name);
        return true;
    }

    private JsonArray takeMusicOrders(String serial) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = musicOrders.remove(serial);
        if (list != null) list.forEach(out::add);
        return out;
    }

    private JsonArray ringing(String userCode) {
        JsonArray out = new JsonArray();
        for (String mac : alarms.getOrDefault(userCode, new ArrayList<>())) {
            for (JsonElement d : rowsOf("doorbells", "GUS_CODE", userCode)) {
                if (str(d.getAsJsonObject(), "SBZ_MAC").equals(mac)) out.add(d);
            }
        }
        return out;
    }

    private String setAlarm(String userCode, String mac, String type) {
        if ("1".equals(type)) {
            ring(userCode, mac);
        } else {
            List<String> list = alarms.get(userCode);
            if (list != null) list.remove(mac);
        }
        operations.add("doorbell " + mac + " alarm " + type + " by " + userCode);
        return GSON.toJson("1");
    }

    // ---- data helpers ----

    private JsonObject userByAccount(String account) {
        return find("users", "ZH", account);
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            if (value.equals(str(row, key))) return row;
        }
        return null;
    }

    private JsonArray rowsOf(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) out.add(e);
        }
        return out;
    }

    private JsonArray roomRows(String table, String roomCode) {
        return rowsOf(table, "ROO_CODE", roomCode);
    }

    private static JsonArray one(JsonObject row) {
        JsonArray out = new JsonArray();
        if (row != null) out.add(row);
        return out;
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** A dataset: a JSON string holding {"Table":[rows]}. */
    private static String table(JsonArray rows) {
        JsonObject t = new JsonObject();
        t.add("Table", rows);
        return GSON.toJson(GSON.toJson(t));
    }

    private static String bool(boolean value) {
        return String.valueOf(value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
