package com.elbevex.plice.server;

/* Part of the API server stand-in (see ApiServer): it answers in place of the app's backend. */

import static com.elbevex.plice.server.ApiServer.contains;
import static com.elbevex.plice.server.ApiServer.fail;
import static com.elbevex.plice.server.ApiServer.newestFirst;
import static com.elbevex.plice.server.ApiServer.num;
import static com.elbevex.plice.server.ApiServer.page;
import static com.elbevex.plice.server.ApiServer.pick;
import static com.elbevex.plice.server.ApiServer.str;
import static com.elbevex.plice.server.ApiServer.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Places and their dossier: list, types, risk level, basic/premises/business data, logs, alerts, anti-drug, cases. */
final class PlaceApi {
  private final ApiServer s;

  PlaceApi(ApiServer s) {
    this.s = s;
  }

  void register() {
    s.route("place/list", true, this::placeList);
    s.route("place/type/list/v2", true, this::typeList);
    s.route("place/placeLevel/edit", true, this::editLevel);
    s.route("place/basic", true, this::basic);
    s.route("place/info", true, this::info);
    s.route("place/business", true, this::business);
    s.route("place/employee/list", true, this::employees);
    s.route("report/list", true, this::businessLogs);
    s.route("business/log/detail", true, this::businessLogDetail);
    s.route("forewarning/list", true, this::alertList);
    s.route("forewarning/detail", true, this::alertDetail);
    s.route("anti/drug/patrol/list", true, this::drugPatrolList);
    s.route("anti/drug/patrol/detail", true, this::drugPatrolDetail);
    s.route("anti/drug/patrol/personnel/list", true, this::drugPersonnel);
    s.route("case/list", true, this::caseList);
    s.route("case/detail", true, this::caseDetail);
    s.route("case/create", true, c -> saveCase(c, null));
    s.route("case/edit", true, c -> saveCase(c, c.need("caseId", "案件")));
  }

  /** The places the user may see, filtered by organisation, type and keyword (each optional). */
  static List<JsonObject> placesOf(ApiServer s, JsonObject user, String orgId, String typeId, String keyword) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject p : s.all("places")) {
      if (!s.inScope(user, p)) continue;
      if (orgId != null && !orgId.equals("0") && !orgId.equals(str(p, "orgId"))) continue;
      if (typeId != null && !typeId.equals("0") && !typeId.equals(str(p, "placeTypeId"))) continue;
      if (!contains(str(p, "placeName"), keyword) && !contains(str(p, "placeAddress"), keyword)) continue;
      out.add(p);
    }
    return out;
  }

  /** A place the user may see (a place of another jurisdiction is refused). */
  private JsonObject visiblePlace(ApiServer.Call c, String id) {
    JsonObject p = s.place(id);
    if (!s.inScope(c.user, p)) throw fail("无权查看该场所");
    return p;
  }

  private static String statusColor(String status) {
    if ("营业".equals(status)) return "#1CC0A2";
    if ("歇业".equals(status)) return "#EEA051";
    if ("停业".equals(status)) return "#999999";
    return "#EE5151";
  }

  private String typeName(JsonObject place) {
    JsonObject t = s.find("placeTypes", "id", str(place, "placeTypeId"));
    return t == null ? "" : str(t, "typeName");
  }

  JsonObject placeItem(JsonObject p) {
    JsonObject o = pick(p, "placeName", "placeStatusStr", "placeTypeId", "placeAddress", "placeLevel",
        "placeCode", "managerName", "managerPhone");
    o.addProperty("id", str(p, "id"));
    o.addProperty("placeStatusColor", statusColor(str(p, "placeStatusStr")));
    o.addProperty("placeTypeInfo", typeName(p));
    o.addProperty("orgName", s.orgName(p));
    o.addProperty("employeeNum", PeopleApi.employeesOf(s, str(p, "id")).size());
    JsonArray pics = strings(p, "doorHeadPicList");
    o.addProperty("doorHeadPicUrl", pics.size() > 0 ? pics.get(0).getAsString() : "");
    o.addProperty("totalBoxNumber", String.valueOf(num(p, "totalBoxNumber")));
    return o;
  }

  private JsonElement placeList(ApiServer.Call c) {
    List<JsonObject> places = placesOf(s, c.user, c.str("orgId"), c.str("placeTypeId"), c.str("keyword"));
    int boxes = 0;
    for (JsonObject p : places) boxes += num(p, "totalBoxNumber");
    JsonArray list = new JsonArray();
    for (JsonElement p : page(places, c)) list.add(placeItem(p.getAsJsonObject()));
    JsonObject out = new JsonObject();
    out.addProperty("placeNumber", places.size());
    out.addProperty("totalBoxNumber", boxes);
    out.addProperty("maxSize", places.size());
    out.add("placeList", list);
    return out;
  }

  private JsonElement typeList(ApiServer.Call c) {
    JsonArray list = new JsonArray();
    for (JsonObject t : s.all("placeTypes")) {
      JsonObject o = new JsonObject();
      o.addProperty("id", str(t, "id"));
      o.addProperty("typeName", str(t, "typeName"));
      o.addProperty("check", false);
      list.add(o);
    }
    JsonObject out = new JsonObject();
    out.add("typeList", list);
    return out;
  }

  private JsonElement editLevel(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    int level = c.num("placeLevel", 0);
    if (level < 1 || level > 3) throw fail("风险等级错误");
    p.addProperty("placeLevel", level);
    return null;
  }

  private JsonElement basic(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    JsonObject out = pick(p.getAsJsonObject("basic"), "licenseUrl", "idCardFaceUrl", "idCardEmblemUrl", "companyName",
        "legalName", "legalPhone", "legalIdCard", "uscc", "registerDate", "operatingPeriod", "enterpriseAddress",
        "openDate", "businessStartTime", "businessEndTime");
    for (String k : new String[] {"placeName", "managerName", "managerPhone", "managerIdCard", "province", "city",
        "district", "placeAddress"}) {
      if (p.has(k)) out.add(k, p.get(k).deepCopy());
    }
    out.addProperty("orgName", s.orgName(p));
    out.add("doorHeadPicList", strings(p, "doorHeadPicList"));
    return out;
  }

  private JsonElement info(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    JsonObject out = p.getAsJsonObject("info").deepCopy();
    for (String k : new String[] {"id", "placeName", "placeCode", "placeAddress", "managerName", "managerPhone",
        "managerIdCard", "totalBoxNumber"}) {
      if (p.has(k)) out.add(k, p.get(k).deepCopy());
    }
    out.add("businessStartTime", p.getAsJsonObject("basic").get("businessStartTime"));
    out.add("businessEndTime", p.getAsJsonObject("basic").get("businessEndTime"));
    out.addProperty("orgName", s.orgName(p));
    out.add("doorHeadPicList", strings(p, "doorHeadPicList"));
    return out;
  }

  /** On-job and attended counts, the last seven days (day = weekday 1..7), the days with business logs. */
  private JsonElement business(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    List<JsonObject> employees = PeopleApi.employeesOf(s, str(p, "id"));
    LocalDate today = LocalDate.now();
    JsonArray stats = new JsonArray();
    for (int back = 6; back >= 0; back--) {
      LocalDate day = today.minusDays(back);
      int onJob = 0, attended = 0;
      for (JsonObject e : employees) {
        LocalDate entry = ApiServer.date(str(e, "entryDate"));
        if (entry == null || !entry.isAfter(day)) onJob++;
        if (PeopleApi.attendance(s, str(e, "id"), day) != null) attended++;
      }
      JsonObject d = new JsonObject();
      d.addProperty("day", String.valueOf(day.getDayOfWeek().getValue()));
      d.addProperty("employeeNumber", onJob);
      d.addProperty("attendNumber", attended);
      stats.add(d);
    }
    JsonArray logDays = new JsonArray();
    for (JsonObject log : logsOf(str(p, "id"))) logDays.add(str(log, "eventTime"));
    JsonObject out = new JsonObject();
    out.addProperty("employeeNumber", String.valueOf(employees.size()));
    out.addProperty("attendNumber", String.valueOf(PeopleApi.personnel(s, java.util.Collections.singletonList(p), 3).size()));
    out.add("statsList", stats);
    out.add("businessLogList", logDays);
    return out;
  }

  private JsonElement employees(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject e : PeopleApi.employeesOf(s, str(p, "id"))) {
      if (contains(str(e, "realName"), c.str("employeeName"))) found.add(e);
    }
    JsonArray list = new JsonArray();
    for (JsonElement e : page(found, c)) {
      JsonObject o = pick(e.getAsJsonObject(), "realName", "deptName");
      o.addProperty("id", str(e.getAsJsonObject(), "id"));
      list.add(o);
    }
    JsonObject out = new JsonObject();
    out.add("employeeList", list);
    out.add("list", list.deepCopy());
    return out;
  }

  // ---------------------------------------------------------------- business logs

  private List<JsonObject> logsOf(String placeId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject log : s.all("businessLogs")) if (placeId.equals(str(log, "placeId"))) out.add(log);
    newestFirst(out, "eventTime");
    return out;
  }

  private static JsonObject log(JsonObject log) {
    JsonObject o = pick(log, "id", "eventTime", "eventDesc", "eventType", "urgencyType", "eventLocationType",
        "eventTypeInfo", "urgencyTypeInfo", "status");
    o.addProperty("id", str(log, "id"));
    o.add("businessLogEventType", log.get("eventType"));
    o.add("businessLogUrgencyType", log.get("urgencyType"));
    o.add("businessLogLocationType", log.get("eventLocationType"));
    o.add("businessLogEventTypeInfo", log.get("eventTypeInfo"));
    o.add("businessLogUrgencyTypeInfo", log.get("urgencyTypeInfo"));
    o.add("businessLogLocationTypeInfo", log.get("locationTypeInfo"));
    return o;
  }

  private JsonElement businessLogs(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    JsonArray list = new JsonArray();
    for (JsonElement log : page(logsOf(str(p, "id")), c)) list.add(log(log.getAsJsonObject()));
    JsonObject out = new JsonObject();
    out.add("list", list);
    return out;
  }

  private JsonElement businessLogDetail(ApiServer.Call c) {
    JsonObject log = s.get("businessLogs", "id", c.need("id", "日志"), "营业日志");
    visiblePlace(c, str(log, "placeId"));
    return log(log);
  }

  // ---------------------------------------------------------------- alerts

  /** Alerts of the places the user may see, by organisation, place and keyword (alert or place name). */
  static List<JsonObject> alerts(ApiServer s, JsonObject user, String orgId, String placeId, String keyword) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject a : s.all("alerts")) {
      JsonObject p = s.find("places", "id", str(a, "placeId"));
      if (p == null || !s.inScope(user, p)) continue;
      if (orgId != null && !orgId.equals("0") && !orgId.equals(str(p, "orgId"))) continue;
      if (placeId != null && !placeId.equals(str(p, "id"))) continue;
      if (!contains(str(a, "alertName"), keyword) && !contains(str(p, "placeName"), keyword)) continue;
      out.add(a);
    }
    newestFirst(out, "alertTime");
    return out;
  }

  private JsonObject alert(JsonObject a) {
    JsonObject p = s.place(str(a, "placeId"));
    JsonObject o = pick(a, "alertName", "alertTime", "createTime", "imageUrl", "catchPatImageUrl", "bgImageUrl");
    o.addProperty("alertId", str(a, "alertId"));
    o.addProperty("placeName", str(p, "placeName"));
    o.addProperty("orgName", s.orgName(p));
    return o;
  }

  private JsonElement alertList(ApiServer.Call c) {
    List<JsonObject> found = alerts(s, c.user, c.str("orgId"), c.str("placeId"), c.str("keywords"));
    JsonArray list = new JsonArray();
    for (JsonElement a : page(found, c)) list.add(alert(a.getAsJsonObject()));
    JsonObject out = new JsonObject();
    out.add("list", list);
    return out;
  }

  private JsonElement alertDetail(ApiServer.Call c) {
    JsonObject a = s.get("alerts", "alertId", c.need("alertId", "预警"), "预警");
    visiblePlace(c, str(a, "placeId"));
    return alert(a);
  }

  // ---------------------------------------------------------------- anti-drug

  private JsonElement drugPatrolList(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject d : s.all("drugPatrols")) if (str(p, "id").equals(str(d, "placeId"))) found.add(d);
    newestFirst(found, "createTime");
    JsonArray list = new JsonArray();
    for (JsonElement d : page(found, c)) {
      JsonObject o = pick(d.getAsJsonObject(), "createTime", "normal", "patrolRealName");
      o.addProperty("patrolRecordId", str(d.getAsJsonObject(), "patrolRecordId"));
      list.add(o);
    }
    JsonObject out = new JsonObject();
    out.add("list", list);
    return out;
  }

  private JsonElement drugPatrolDetail(ApiServer.Call c) {
    JsonObject d = s.get("drugPatrols", "patrolRecordId", c.need("patrolRecordId", "禁毒检查记录"), "禁毒检查记录");
    visiblePlace(c, str(d, "placeId"));
    return pick(d, "normal", "ssWsNeedUpdate", "remark", "warningSign", "screensaver", "patrolSignUrl",
        "managerSignUrl", "options");
  }

  private JsonElement drugPersonnel(ApiServer.Call c) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    JsonArray contacts = new JsonArray();
    JsonArray patrols = new JsonArray();
    for (JsonObject d : s.all("drugPersonnel")) {
      if (!str(p, "id").equals(str(d, "placeId"))) continue;
      ("contact".equals(str(d, "role")) ? contacts : patrols).add(pick(d, "realName", "phone", "approvalFormUrl"));
    }
    JsonObject out = pick(p.getAsJsonObject("basic"), "employeeAntiDrugAgreementUrl", "placeAntiDrugAgreementUrl");
    out.addProperty("recordId", str(p, "id"));
    out.add("contacts", contacts);
    out.add("patrols", patrols);
    return out;
  }

  // ---------------------------------------------------------------- cases

  private JsonElement caseList(ApiServer.Call c) {
    boolean mine = c.flag("mine");
    String placeId = c.str("placeId");
    String typeId = c.str("placeTypeId");
    String keyword = c.str("keyword");
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject k : s.all("cases")) {
      JsonObject p = s.find("places", "id", str(k, "placeId"));
      if (p == null || !s.inScope(c.user, p)) continue;
      if (mine && !str(c.user, "id").equals(str(k, "creatorId"))) continue;
      if (placeId != null && !placeId.equals(str(p, "id"))) continue;
      if (typeId != null && !typeId.equals("0") && !typeId.equals(str(p, "placeTypeId"))) continue;
      if (!contains(str(k, "caseDsc"), keyword) && !contains(str(p, "placeName"), keyword)) continue;
      found.add(k);
    }
    newestFirst(found, "createTime");
    JsonArray list = new JsonArray();
    for (JsonElement k : page(found, c)) {
      JsonObject o = pick(k.getAsJsonObject(), "createTime", "caseDsc");
      o.addProperty("caseId", str(k.getAsJsonObject(), "caseId"));
      o.addProperty("placeName", str(s.place(str(k.getAsJsonObject(), "placeId")), "placeName"));
      list.add(o);
    }
    JsonObject out = new JsonObject();
    out.add("caseList", list);
    return out;
  }

  private JsonElement caseDetail(ApiServer.Call c) {
    JsonObject k = s.get("cases", "caseId", c.need("caseId", "案件"), "案件");
    JsonObject p = visiblePlace(c, str(k, "placeId"));
    JsonObject o = pick(k, "createTime", "caseTime", "caseDsc", "handlingTime", "handlingResult", "handlingName");
    o.addProperty("caseId", str(k, "caseId"));
    o.addProperty("placeId", str(p, "id"));
    o.addProperty("placeName", str(p, "placeName"));
    o.addProperty("placeAddress", str(p, "placeAddress"));
    o.addProperty("managerName", str(p, "managerName"));
    o.addProperty("managerPhone", str(p, "managerPhone"));
    o.addProperty("orgName", s.orgName(p));
    o.addProperty("editable", str(c.user, "id").equals(str(k, "creatorId")));
    return o;
  }

  private JsonElement saveCase(ApiServer.Call c, String caseId) {
    JsonObject p = visiblePlace(c, c.need("placeId", "场所"));
    String[][] fields = {{"caseDsc", "案情描述"}, {"caseTime", "案发时间"}, {"handlingTime", "处理时间"},
        {"handlingResult", "处理结果"}, {"handlingName", "处理民警"}};
    JsonObject k;
    if (caseId == null) {
      k = new JsonObject();
      k.addProperty("caseId", s.newId());
      k.addProperty("creatorId", str(c.user, "id"));
      k.addProperty("createTime", ApiServer.now());
    } else {
      k = s.get("cases", "caseId", caseId, "案件");
      if (!str(c.user, "id").equals(str(k, "creatorId"))) throw fail("只能修改自己登记的案件");
    }
    JsonObject values = new JsonObject();
    for (String[] f : fields) values.addProperty(f[0], c.need(f[0], f[1]));
    for (String[] f : fields) k.add(f[0], values.get(f[0]));
    k.addProperty("placeId", str(p, "id"));
    if (caseId == null) s.list("cases").add(k);
    return null;
  }
}
