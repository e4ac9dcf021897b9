package com.elbevex.plice.server;

/*
 * Stands in for the app's backend: the API server behind http/API.java, APICompat.java and APILogin.java,
 * plus the Aliyun OSS bucket the patrol signatures are uploaded to.
 *
 * Every endpoint is a POST with a JSON body and answers {code, msg, data}; code 0 is success, 1001 means the
 * session (header "token") is missing, unknown or expired. Answers are computed from the in-memory data, loaded
 * from the classpath resource data.json of this package (strings "${server}" become this server's address,
 * dates "today" / "today-N" become real dates), and from the request; what the app creates or changes is kept.
 * OSS: PUT /<bucket>/<object> stores the bytes (answers 200 with an ETag), GET returns them; GET also answers the
 * sample pictures (img/...) and the banner pages named in data.json.
 *
 * Standalone, from the project folder after mvn -B test-compile (the README gives the whole command):
 *   java -cp target/classes:target/test-classes:<gson-2.8.9.jar> com.elbevex.plice.server.ApiServer 8080
 */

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
  static final int SUCCESS = 0;
  static final int FAILURE = 400;
  static final int SESSION_EXPIRED = 1001;
  static final long SESSION_TTL_MS = 24L * 3600 * 1000;
  static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  interface Handler {
    JsonElement handle(Call call);
  }

  /** A request: its JSON body and, for endpoints behind the login, the user of its token. */
  static final class Call {
    final JsonObject body;
    final JsonObject user;
    final String token;

    Call(JsonObject body, JsonObject user, String token) {
      this.body = body;
      this.user = user;
      this.token = token;
    }

    String str(String key) {
      return ApiServer.str(body, key);
    }

    int num(String key, int def) {
      String v = str(key);
      if (v == null || v.isEmpty()) return def;
      try {
        return (int) Double.parseDouble(v);
      } catch (NumberFormatException e) {
        throw fail("参数" + key + "格式错误");
      }
    }

    boolean flag(String key) {
      String v = str(key);
      return v != null && (v.equals("true") || v.equals("1"));
    }

    /** The value of a required key; a missing one answers a failure the app shows. */
    String need(String key, String what) {
      String v = str(key);
      if (v == null || v.trim().isEmpty()) throw fail("请填写" + what);
      return v.trim();
    }
  }

  static final class ApiException extends RuntimeException {
    final int code;

    ApiException(int code, String msg) {
      super(msg);
      this.code = code;
    }
  }

  private static final class Route {
    final boolean login;
    final Handler handler;

    Route(boolean login, Handler handler) {
      this.login = login;
      this.handler = handler;
    }
  }

  private static final class Session {
    final String userId;
    final long expires;

    Session(String userId, long expires) {
      this.userId = userId;
      this.expires = expires;
    }
  }

  static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private final HttpServer http;
  private final Map<String, Route> routes = new HashMap<>();
  private final Map<String, Session> sessions = new ConcurrentHashMap<>();
  private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
  final Map<String, String> ossKeys = new ConcurrentHashMap<>();
  /** The last SMS code each phone was sent. */
  private final Map<String, String> texts = new ConcurrentHashMap<>();
  private final Set<String> down = ConcurrentHashMap.newKeySet();
  final String base;
  JsonObject db;
  private int nextId = 1000;

  public ApiServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::exchange);
    base = "http://127.0.0.1:" + http.getAddress().getPort();
    reset();
    new AccountApi(this).register();
    new PlaceApi(this).register();
    new PatrolApi(this).register();
    new PeopleApi(this).register();
  }

  public void start() {
    http.start();
  }

  public void stop() {
    http.stop(0);
  }

  public int getPort() {
    return http.getAddress().getPort();
  }

  /** Drops what the app created or changed: the data as the data file has it, no sessions, no uploads. */
  public synchronized void reset() throws IOException {
    db = load(base);
    for (JsonElement u : list("users")) {
      JsonObject user = u.getAsJsonObject();
      user.addProperty("password", md5(str(user, "password")));
    }
    sessions.clear();
    objects.clear();
    ossKeys.clear();
    texts.clear();
    down.clear();
  }

  /** Takes the endpoint down: its calls answer a server error until the next reset. */
  public void takeDown(String path) {
    down.add(path);
  }

  /** Lets every session expire (the next call behind the login answers 1001). */
  public void expireSessions() {
    sessions.clear();
  }

  /** Sends a verification code: the stand-in's text message is a line on its console. */
  void sendSms(String phone, String code) {
    texts.put(phone, code);
    System.out.println("[sms] " + phone + ": 您的验证码是 " + code);
  }

  /** The code of the last text message sent to the phone, as its owner would read it. */
  public String lastSmsCode(String phone) {
    return texts.get(phone);
  }

  public static void main(String[] args) throws IOException {
    ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    server.start();
    System.out.println("API server stand-in on " + server.base + "/");
  }

  void route(String path, boolean login, Handler handler) {
    routes.put(path, new Route(login, handler));
  }

  // ---------------------------------------------------------------- HTTP

  private void exchange(HttpExchange ex) throws IOException {
    try {
      String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
      while (path.startsWith("/")) path = path.substring(1).trim();
      switch (ex.getRequestMethod()) {
        case "POST":
          api(ex, path);
          break;
        case "PUT":
          putObject(ex, path);
          break;
        case "GET":
        case "HEAD":
          getObject(ex, path);
          break;
        default:
          send(ex, 405, "text/plain", new byte[0]);
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      ex.close();
    }
  }

  private void api(HttpExchange ex, String path) throws IOException {
    if (down.contains(path)) {
      send(ex, 503, "text/plain", "Service Unavailable".getBytes(StandardCharsets.UTF_8));
      return;
    }
    Route route = routes.get(path);
    JsonObject answer = new JsonObject();
    if (route == null) {
      answer.addProperty("code", 404);
      answer.addProperty("msg", "接口不存在: " + path);
      answer.add("data", JsonNull.INSTANCE);
    } else {
      try {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String token = ex.getRequestHeaders().getFirst("token");
        JsonElement data;
        synchronized (this) {
          JsonObject user = null;
          if (route.login) {
            user = sessionUser(token);
            if (user == null) throw new ApiException(SESSION_EXPIRED, "登录已失效，请重新登录");
          }
          data = route.handler.handle(new Call(body, user, token));
        }
        answer.addProperty("code", SUCCESS);
        answer.addProperty("msg", "success");
        answer.add("data", data == null ? new JsonObject() : data);
      } catch (ApiException e) {
        answer.addProperty("code", e.code);
        answer.addProperty("msg", e.getMessage());
        answer.add("data", JsonNull.INSTANCE);
      } catch (com.google.gson.JsonParseException e) {
        answer.addProperty("code", FAILURE);
        answer.addProperty("msg", "请求格式错误");
        answer.add("data", JsonNull.INSTANCE);
      }
    }
    send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    boolean head = ex.getRequestMethod().equals("HEAD");
    ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
    if (!head && bytes.length > 0) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(bytes);
      }
    }
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  // ---------------------------------------------------------------- sessions

  String openSession(JsonObject user) {
    String token = UUID.randomUUID().toString().replace("-", "");
    sessions.put(token, new Session(str(user, "id"), System.currentTimeMillis() + SESSION_TTL_MS));
    return token;
  }

  void closeSession(String token) {
    if (token != null) sessions.remove(token);
  }

  void closeSessionsOf(String userId) {
    sessions.values().removeIf(s -> s.userId.equals(userId));
  }

  private JsonObject sessionUser(String token) {
    if (token == null) return null;
    Session s = sessions.get(token);
    if (s == null) return null;
    if (s.expires < System.currentTimeMillis()) {
      sessions.remove(token);
      return null;
    }
    return find("users", "id", s.userId);
  }

  // ---------------------------------------------------------------- OSS (PUT object, GET object)

  private void putObject(HttpExchange ex, String path) throws IOException {
    byte[] bytes = readAll(ex.getRequestBody());
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":")
        ? auth.substring(4, auth.lastIndexOf(':')).trim() : null;
    String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
    // Only the key id and, when one is sent, the security token are checked here. The request
    // signature is never checked, unlike real OSS, which also verifies it and answers 403
    // SignatureDoesNotMatch when it differs.
    if (keyId == null || !ossKeys.containsKey(keyId) || (token != null && !token.equals(ossKeys.get(keyId)))) {
      byte[] err = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
          + "<Message>The OSS Access Key Id you provided does not exist in our records.</Message></Error>")
          .getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
      send(ex, 403, "application/xml", err);
      return;
    }
    String key = objectPath(ex, path);
    // Any Content-MD5 header is ignored here. Real OSS rejects bytes whose MD5 differs from that
    // header with InvalidDigest.
    objects.put(key, bytes);
    ex.getResponseHeaders().set("ETag", "\"" + md5Hex(bytes).toUpperCase() + "\"");
    ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
    ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
    send(ex, 200, "application/xml", new byte[0]);
  }

  private void getObject(HttpExchange ex, String path) throws IOException {
    byte[] bytes = objects.get(objectPath(ex, path));
    if (bytes == null && path.startsWith("img/")) bytes = PNG;
    JsonObject banner = find("banners", "link", base + "/" + path);
    if (bytes == null && banner != null) {
      String title = str(banner, "title");
      send(ex, 200, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
          + "</title></head><body><h3>" + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
      return;
    }
    if (bytes == null) {
      // A missing object gets an empty 404 here. Real OSS answers 404 with an XML error whose Code
      // is NoSuchKey.
      send(ex, 404, "text/plain", new byte[0]);
      return;
    }
    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
  }

  /** "bucket/object": path style as the OSS SDK sends it to an IP endpoint, or the bucket in the Host name. */
  private static String objectPath(HttpExchange ex, String path) {
    String host = ex.getRequestHeaders().getFirst("Host");
    if (host != null) {
      host = host.replaceFirst(":\\d+$", "");
      if (!host.matches("[\\d.]+") && !host.equals("localhost") && host.contains(".")) {
        return host.substring(0, host.indexOf('.')) + "/" + path;
      }
    }
    return path;
  }

  /** CRC-64/XZ (ECMA-182 reflected), the checksum OSS reports in x-oss-hash-crc64ecma. */
  static long crc64(byte[] bytes) {
    long crc = -1L;
    for (byte b : bytes) {
      crc ^= b & 0xff;
      for (int i = 0; i < 8; i++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
    }
    return ~crc;
  }

  /** A 1x1 PNG, answered for the sample pictures (paths img/...) named in data.json. */
  private static final byte[] PNG = java.util.Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

  // ---------------------------------------------------------------- data

  private static JsonObject load(String base) throws IOException {
    InputStream in = ApiServer.class.getResourceAsStream("data.json");
    if (in == null) throw new IOException("data.json not on the classpath (com/elbevex/plice/server/data.json)");
    String text;
    try {
      text = new String(readAll(in), StandardCharsets.UTF_8);
    } finally {
      in.close();
    }
    text = text.replace("${server}", base);
    Matcher m = Pattern.compile("\"today(?:-(\\d+))?").matcher(text);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      int back = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
      m.appendReplacement(sb, "\"" + LocalDate.now().minusDays(back).format(DAY));
    }
    m.appendTail(sb);
    return JsonParser.parseString(sb.toString()).getAsJsonObject();
  }

  JsonArray list(String name) {
    JsonArray a = db.getAsJsonArray(name);
    if (a == null) {
      a = new JsonArray();
      db.add(name, a);
    }
    return a;
  }

  List<JsonObject> all(String name) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : list(name)) out.add(e.getAsJsonObject());
    return out;
  }

  JsonObject find(String name, String key, String value) {
    if (value == null) return null;
    for (JsonElement e : list(name)) {
      JsonObject o = e.getAsJsonObject();
      if (value.equals(str(o, key))) return o;
    }
    return null;
  }

  /** The record or a failure the app shows. */
  JsonObject get(String name, String key, String value, String what) {
    JsonObject o = find(name, key, value);
    if (o == null) throw fail(what + "不存在");
    return o;
  }

  synchronized String newId() {
    return String.valueOf(++nextId);
  }

  // ---------------------------------------------------------------- helpers for the areas

  static ApiException fail(String msg) {
    return new ApiException(FAILURE, msg);
  }

  /** The value as text (whole numbers without ".0"), or null. */
  static String str(JsonObject o, String key) {
    if (o == null) return null;
    JsonElement e = o.get(key);
    if (e == null || e.isJsonNull()) return null;
    if (!e.isJsonPrimitive()) return e.toString();
    JsonPrimitive p = e.getAsJsonPrimitive();
    if (p.isNumber()) {
      double d = p.getAsDouble();
      if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
    }
    return p.getAsString();
  }

  static int num(JsonObject o, String key) {
    String v = str(o, key);
    return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
  }

  static boolean bool(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && e.isJsonPrimitive() && e.getAsBoolean();
  }

  static boolean contains(String text, String keyword) {
    return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
  }

  /** A copy of the given keys of the record (those it has). */
  static JsonObject pick(JsonObject src, String... keys) {
    JsonObject out = new JsonObject();
    for (String k : keys) {
      if (src.has(k)) out.add(k, src.get(k).deepCopy());
    }
    return out;
  }

  static JsonArray strings(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
  }

  /** One page of the items: pageNo (from 1) and pageSize of the request, all items when absent. */
  static JsonArray page(List<JsonObject> items, Call call) {
    int no = Math.max(1, call.num("pageNo", 1));
    int size = call.num("pageSize", 0);
    JsonArray out = new JsonArray();
    int from = size <= 0 ? 0 : (no - 1) * size;
    int to = size <= 0 ? items.size() : Math.min(items.size(), from + size);
    for (int i = from; i < to; i++) out.add(items.get(i));
    return out;
  }

  /** Newest first by the given date-time field. */
  static void newestFirst(List<JsonObject> items, String key) {
    items.sort((a, b) -> String.valueOf(str(b, key)).compareTo(String.valueOf(str(a, key))));
  }

  static String now() {
    return LocalDateTime.now().withNano(0).format(TIME);
  }

  static String today() {
    return LocalDate.now().format(DAY);
  }

  /** A date from text such as "2024-5-7", "2024.05.07", "2024-05" (day 1) or "2024-05-07 10:00:00". */
  static LocalDate date(String text) {
    if (text == null) return null;
    Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})(?:\\D+(\\d{1,2}))?").matcher(text);
    if (!m.find()) return null;
    return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
        m.group(3) == null ? 1 : Integer.parseInt(m.group(3)));
  }

  static String md5(String text) {
    if (text == null) return null;
    return md5Hex(text.getBytes(StandardCharsets.UTF_8));
  }

  static String md5Hex(byte[] bytes) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b & 0xff));
      return sb.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A password as the server keeps it (MD5, lower case): the app sends MD5(password); plain text is hashed. */
  static String passwordHash(String sent) {
    if (sent == null) return null;
    return sent.matches("[0-9a-fA-F]{32}") ? sent.toLowerCase() : md5(sent);
  }

  // ---------------------------------------------------------------- scope (organisations)

  /** Police users with orgId 0 see every organisation, the others only their own. */
  boolean inScope(JsonObject user, JsonObject place) {
    int org = num(user, "orgId");
    return org == 0 || org == num(place, "orgId");
  }

  JsonObject place(String id) {
    return get("places", "id", id, "场所");
  }

  String orgName(JsonObject place) {
    JsonObject org = find("orgs", "orgId", str(place, "orgId"));
    return org == null ? "" : str(org, "orgName");
  }
}
