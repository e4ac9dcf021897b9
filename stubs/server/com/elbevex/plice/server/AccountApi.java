package com.elbevex.plice.server;

/* Part of the API server stand-in (see ApiServer): it answers in place of the app's backend. */

import static com.elbevex.plice.server.ApiServer.bool;
import static com.elbevex.plice.server.ApiServer.fail;
import static com.elbevex.plice.server.ApiServer.newestFirst;
import static com.elbevex.plice.server.ApiServer.num;
import static com.elbevex.plice.server.ApiServer.page;
import static com.elbevex.plice.server.ApiServer.passwordHash;
import static com.elbevex.plice.server.ApiServer.pick;
import static com.elbevex.plice.server.ApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Login, the user's own data, the dashboard, organisations, notices, settings, version, OSS credentials. */
final class AccountApi {
  private final ApiServer s;
  private static final SecureRandom RANDOM = new SecureRandom();
  /** SMS codes sent, by "purpose:phone": each request makes a new one, sent as ApiServer.sendSms's text. */
  private final Map<String, String> codes = new HashMap<>();

  AccountApi(ApiServer s) {
    this.s = s;
  }

  void register() {
    s.route("login", false, this::login);
    s.route("home/info", true, c -> userInfo(c.user));
    s.route("version", false, c -> s.db.get("version").deepCopy());
    s.route("front/page", true, this::frontPage);
    s.route("org/list", true, this::orgList);
    s.route("notice/list", true, this::noticeList);
    s.route("notice/read/all", true, this::readAll);
    s.route("personal/notice/invite", true, this::invite);
    s.route("logout", true, c -> {
      s.closeSession(c.token);
      return null;
    });
    s.route("home/user/cancel", true, this::cancel);
    s.route("home/phone/change/code", true, this::phoneCode);
    s.route("home/phone/change", true, this::changePhone);
    s.route("forget/password/code", false, this::forgetCode);
    s.route("forget/password/change", false, this::forgetChange);
    s.route("home/password/change/code", true, this::passwordCode);
    s.route("home/password/change", true, this::changePassword);
    s.route("home/avatar/change", true, this::avatar);
    s.route("cert/mine/list", true, this::certificates);
    s.route("alioss/token", true, c -> ossToken());
  }

  private JsonElement login(ApiServer.Call c) {
    String account = c.need("userName", "账号");
    String password = c.need("password", "密码");
    JsonObject user = userByAccount(account);
    if (user == null) throw fail("账号不存在");
    if (!passwordHash(password).equals(str(user, "password"))) throw fail("账号或密码错误");
    JsonObject out = pick(user, "userType", "pk", "registered", "placeName");
    out.addProperty("token", s.openSession(user));
    return out;
  }

  private JsonObject userByAccount(String account) {
    JsonObject user = s.find("users", "account", account);
    return user != null ? user : s.find("users", "phone", account);
  }

  private JsonElement userInfo(JsonObject user) {
    return pick(user, "id", "avatar", "realName", "phone", "userLevel", "userNo", "gender", "idCard", "province",
        "city", "district", "address", "placeName", "deptName", "position");
  }

  private JsonElement frontPage(ApiServer.Call c) {
    String orgId = c.str("orgId");
    JsonObject org = orgId == null || orgId.equals("0") ? null : s.get("orgs", "orgId", orgId, "组织机构");
    List<JsonObject> places = PlaceApi.placesOf(s, c.user, orgId, null, null);
    JsonObject out = pick(c.user, "avatar", "realName");
    out.addProperty("orgName", org != null ? str(org, "orgName") : str(c.user, "orgName"));
    out.addProperty("show", bool(c.user, "showAlarm"));
    JsonArray types = new JsonArray();
    for (JsonObject type : s.all("placeTypes")) {
      int n = 0;
      for (JsonObject p : places) if (num(p, "placeTypeId") == num(type, "id")) n++;
      JsonObject t = new JsonObject();
      t.addProperty("placeTypeId", num(type, "id"));
      t.addProperty("placeTypeInfo", str(type, "typeName"));
      t.addProperty("num", String.valueOf(n));
      types.add(t);
    }
    out.add("placeTypeList", types);
    int boxes = 0, open = 0, closed = 0, suspended = 0, anomaly = 0;
    for (JsonObject p : places) {
      boxes += num(p, "totalBoxNumber");
      String status = str(p, "placeStatusStr");
      if ("营业".equals(status)) open++;
      else if ("歇业".equals(status)) closed++;
      else if ("停业".equals(status)) suspended++;
      else anomaly++;
    }
    out.addProperty("placeNumber", places.size());
    out.addProperty("totalBoxNumber", boxes);
    out.addProperty("inBusinessPlaceNumber", open);
    out.addProperty("outBusinessPlaceNumber", closed);
    out.addProperty("suspensionPlaceNumber", suspended);
    out.addProperty("anomalyPlaceNumber", anomaly);
    out.addProperty("employeeNumber", PeopleApi.personnel(s, places, 2).size());
    out.addProperty("personalNumber", PeopleApi.personnel(s, places, 2).size());
    out.addProperty("attendNumber", PeopleApi.personnel(s, places, 3).size());
    out.addProperty("personal7thDayNumber", PeopleApi.personnel(s, places, 4).size());
    int unread = 0;
    for (JsonObject n : notices(c.user)) if (!bool(n, "read")) unread++;
    out.addProperty("msgNumber", unread);
    out.addProperty("alarmNumber", PlaceApi.alerts(s, c.user, orgId, null, null).size());
    out.add("bannerList", s.list("banners").deepCopy());
    return out;
  }

  private JsonElement orgList(ApiServer.Call c) {
    JsonArray orgs = new JsonArray();
    int mine = num(c.user, "orgId");
    for (JsonObject org : s.all("orgs")) {
      if (mine == 0 || mine == num(org, "orgId")) orgs.add(pick(org, "orgId", "orgName"));
    }
    JsonObject out = new JsonObject();
    out.add("orgList", orgs);
    return out;
  }

  // ---------------------------------------------------------------- notices

  private List<JsonObject> notices(JsonObject user) {
    List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject n : s.all("notices")) if (str(user, "id").equals(str(n, "userId"))) out.add(n);
    newestFirst(out, "createTime");
    return out;
  }

  private JsonElement noticeList(ApiServer.Call c) {
    JsonArray list = new JsonArray();
    for (JsonElement n : page(notices(c.user), c)) list.add(notice(n.getAsJsonObject()));
    JsonObject out = new JsonObject();
    out.add("noticeList", list);
    return out;
  }

  private static JsonObject notice(JsonObject n) {
    return pick(n, "msgType", "createTime", "content", "subtitle", "relationId");
  }

  private JsonElement readAll(ApiServer.Call c) {
    for (JsonObject n : notices(c.user)) n.addProperty("read", true);
    return null;
  }

  private JsonElement invite(ApiServer.Call c) {
    JsonObject n = s.find("notices", "relationId", c.need("relationId", "邀请"));
    if (n == null || !str(c.user, "id").equals(str(n, "userId"))) throw fail("消息不存在");
    if (bool(n, "accepted")) throw fail("您已同意该邀请");
    n.addProperty("accepted", true);
    n.addProperty("read", true);
    return null;
  }

  // ---------------------------------------------------------------- settings

  private JsonElement cancel(ApiServer.Call c) {
    String id = str(c.user, "id");
    s.list("users").remove(c.user);
    s.closeSessionsOf(id);
    return null;
  }

  private static String phone(ApiServer.Call c) {
    String phone = c.need("phone", "手机号");
    if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
    return phone;
  }

  private void sendCode(String purpose, String phone) {
    String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
    codes.put(purpose + ":" + phone, code);
    s.sendSms(phone, code);
  }

  private void checkCode(String purpose, String phone, String code) {
    if (code == null || !code.equals(codes.get(purpose + ":" + phone))) throw fail("验证码错误");
    codes.remove(purpose + ":" + phone);
  }

  private JsonElement phoneCode(ApiServer.Call c) {
    String phone = phone(c);
    if (phone.equals(str(c.user, "phone"))) throw fail("新手机号不能与原手机号相同");
    if (userByAccount(phone) != null) throw fail("该手机号已被使用");
    sendCode("phone", phone);
    return null;
  }

  private JsonElement changePhone(ApiServer.Call c) {
    String phone = phone(c);
    checkCode("phone", phone, c.need("code", "验证码"));
    if (userByAccount(phone) != null) throw fail("该手机号已被使用");
    c.user.addProperty("phone", phone);
    return null;
  }

  private JsonElement forgetCode(ApiServer.Call c) {
    JsonObject user = userByAccount(c.need("phone", "手机号"));
    if (user == null) throw fail("账号不存在");
    sendCode("password", str(user, "phone"));
    return null;
  }

  private JsonElement forgetChange(ApiServer.Call c) {
    JsonObject user = userByAccount(c.need("phone", "手机号"));
    if (user == null) throw fail("账号不存在");
    checkCode("password", str(user, "phone"), c.need("code", "验证码"));
    user.addProperty("password", newPassword(c));
    s.closeSessionsOf(str(user, "id"));
    return null;
  }

  private JsonElement passwordCode(ApiServer.Call c) {
    String old = c.need("oldPassword", "原密码");
    if (!passwordHash(old).equals(str(c.user, "password"))) throw fail("原密码错误");
    sendCode("password", str(c.user, "phone"));
    return null;
  }

  private JsonElement changePassword(ApiServer.Call c) {
    checkCode("password", str(c.user, "phone"), c.need("code", "验证码"));
    c.user.addProperty("password", newPassword(c));
    return null;
  }

  private static String newPassword(ApiServer.Call c) {
    String p = c.need("password", "新密码");
    if (!p.matches("[0-9a-fA-F]{32}") && (p.length() < 6 || p.length() > 18)) throw fail("密码长度为6-18位");
    return passwordHash(p);
  }

  private JsonElement avatar(ApiServer.Call c) {
    String url = c.need("avatar", "头像");
    c.user.addProperty("avatar", url);
    return null;
  }

  private JsonElement certificates(ApiServer.Call c) {
    JsonArray list = new JsonArray();
    for (JsonElement url : ApiServer.strings(c.user, "certificates")) {
      JsonObject cert = new JsonObject();
      cert.add("certPersonalUrl", url);
      list.add(cert);
    }
    JsonObject out = new JsonObject();
    out.add("list", list);
    return out;
  }

  /** Temporary credentials for the OSS upload; the PUT requests signed with them are accepted for an hour. */
  private JsonElement ossToken() {
    // These credentials are random strings made here rather than issued by Aliyun's STS service,
    // and only the key id and its token are recorded.
    String keyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    String token = UUID.randomUUID().toString();
    s.ossKeys.put(keyId, token);
    JsonObject out = new JsonObject();
    out.addProperty("AccessKeyId", keyId);
    out.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
    out.addProperty("SecurityToken", token);
    out.addProperty("Expiration", ZonedDateTime.now(ZoneOffset.UTC).plusHours(1).withNano(0)
        .format(DateTimeFormatter.ISO_INSTANT));
    out.addProperty("StatusCode", 200);
    return out;
  }
}
