package com.elbevex.plice.server;

/* Part of the API server stand-in (see ApiServer): it answers in place of the app's backend. */

import static com.elbevex.plice.server.ApiServer.fail;
import static com.elbevex.plice.server.ApiServer.newestFirst;
import static com.elbevex.plice.server.ApiServer.num;
import static com.elbevex.plice.server.ApiServer.page;
import static com.elbevex.plice.server.ApiServer.pick;
import static com.elbevex.plice.server.ApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Security inspections (patrols): place scan, checklist, submission, records, statistics. */
final class PatrolApi {
  private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
  private final ApiServer s;

  PatrolApi(ApiServer s) {
    this.s = s;
  }

  void register() {
    s.route("patrol/place/scan", true, c -> patrolPlace(c, byCode(c.need("placeCode", "场所码"))));
    s.route("patrol/place/form/data", true, this::formData);
    s.route("patrol/create", true, this::create);
    s.route("patrol/list", true, this::list);
    s.route("patrol/detail", true, this::detail);
    s.route("patrol/stats", true, this::stats);
  }

  /** The place of a scanned code ("b#…") or of the code a place list carries. */
  private JsonObject byCode(String code) {
    String bare = code.startsWith("b#") ? code.substring(2) : code;
    for (JsonObject p : s.all("places")) {
      String own = str(p, "placeCode");
      if (own != null && (own.equals(code) || own.equals("b#" + bare))) return p;
    }
    throw fail("未识别的场所码");
  }

  private JsonElement patrolPlace(ApiServer.Call c, JsonObject p) {
    if (!s.inScope(c.user, p)) throw fail("该场所不在您的管辖范围内");
    JsonObject o = pick(p, "placeName", "placeAddress", "managerName", "managerPhone");
    o.addProperty("id", str(p, "id"));
    o.addProperty("orgName", s.orgName(p));
    return o;
  }

  private JsonObject form(JsonObject place) {
    for (JsonObject f : s.all("patrolForms")) {
      for (JsonElement t : f.getAsJsonArray("placeTypeIds")) {
        if (t.getAsInt() == num(place, "placeTypeId")) return f;
      }
    }
    throw fail("该场所类别没有检查表");
  }

  private JsonElement formData(ApiServer.Call c) {
    JsonObject p = s.place(c.need("placeId", "场所"));
    if (!s.inScope(c.user, p)) throw fail("该场所不在您的管辖范围内");
    JsonObject f = form(p);
    JsonObject out = new JsonObject();
    out.addProperty("templateId", str(f, "templateId"));
    out.addProperty("placeId", str(p, "id"));
    out.addProperty("consumeTimeSec", 0);
    out.add("itemList", f.get("itemList").deepCopy());
    return out;
  }

  private JsonElement create(ApiServer.Call c) {
    JsonObject form = c.body.has("formData") && c.body.get("formData").isJsonObject()
        ? c.body.getAsJsonObject("formData") : null;
    if (form == null || !form.has("itemList") || !form.get("itemList").isJsonArray()) throw fail("请填写检查表");
    JsonObject p = s.place(c.need("placeId", "场所"));
    if (!s.inScope(c.user, p)) throw fail("该场所不在您的管辖范围内");
    String inspectorSign = c.need("inspectorSignUrl", "民警签名");
    String jurySign = c.need("jurySignUrl", "陪检人签名");
    String juryPhone = c.need("juryPhone", "陪检人电话");
    if (!juryPhone.matches("1\\d{10}")) throw fail("陪检人电话格式错误");
    int star = c.num("star", 0);
    if (star < 0 || star > 5) throw fail("评分错误");
    long ms = Math.max(0, Long.parseLong(c.str("consumeTimeSec") == null ? "0" : c.str("consumeTimeSec")
        .replaceFirst("\\..*", "")));
    LocalDateTime end = LocalDateTime.now().withNano(0);
    JsonObject patrol = new JsonObject();
    patrol.addProperty("id", s.newId());
    patrol.addProperty("placeId", str(p, "id"));
    patrol.addProperty("inspectorId", str(c.user, "id"));
    patrol.addProperty("startTime", end.minusSeconds(ms / 1000).format(ApiServer.TIME));
    patrol.addProperty("endTime", end.format(ApiServer.TIME));
    patrol.addProperty("status", 1);
    patrol.addProperty("star", star);
    patrol.addProperty("juryPhone", juryPhone);
    patrol.addProperty("jurySignUrl", jurySign);
    patrol.addProperty("inspectorSignUrl", inspectorSign);
    JsonObject saved = new JsonObject();
    saved.addProperty("templateId", str(form, "templateId"));
    saved.addProperty("placeId", str(p, "id"));
    saved.add("itemList", form.get("itemList").deepCopy());
    patrol.add("formData", saved);
    s.list("patrols").add(patrol);
    return null;
  }

  private List<JsonObject> mine(JsonObject user) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject p : s.all("patrols")) if (str(user, "id").equals(str(p, "inspectorId"))) out.add(p);
    newestFirst(out, "startTime");
    return out;
  }

  private JsonObject record(JsonObject patrol, JsonObject inspector) {
    JsonObject p = s.place(str(patrol, "placeId"));
    JsonObject o = pick(patrol, "startTime", "endTime", "status", "star", "juryPhone", "jurySignUrl",
        "inspectorSignUrl");
    o.addProperty("id", str(patrol, "id"));
    o.addProperty("placeId", str(p, "id"));
    o.addProperty("placeName", str(p, "placeName"));
    o.addProperty("inspectorName", inspector == null ? "" : str(inspector, "realName"));
    LocalDateTime start = LocalDateTime.parse(str(patrol, "startTime"), ApiServer.TIME);
    LocalDateTime end = LocalDateTime.parse(str(patrol, "endTime"), ApiServer.TIME);
    o.addProperty("patrolDate", start.toLocalDate().format(ApiServer.DAY));
    o.addProperty("dayOfWeek", WEEKDAYS[start.getDayOfWeek().getValue() - 1]);
    long sec = Math.max(0, java.time.Duration.between(start, end).getSeconds());
    o.addProperty("consumeTime", String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60));
    return o;
  }

  private JsonElement list(ApiServer.Call c) {
    JsonArray list = new JsonArray();
    for (JsonElement p : page(mine(c.user), c)) list.add(record(p.getAsJsonObject(), c.user));
    JsonObject out = new JsonObject();
    out.add("patrolList", list);
    return out;
  }

  private JsonElement detail(ApiServer.Call c) {
    JsonObject patrol = s.get("patrols", "id", c.need("patrolId", "检查记录"), "检查记录");
    JsonObject p = s.place(str(patrol, "placeId"));
    if (!s.inScope(c.user, p)) throw fail("无权查看该检查记录");
    JsonObject o = record(patrol, s.find("users", "id", str(patrol, "inspectorId")));
    JsonObject form = patrol.has("formData") ? patrol.getAsJsonObject("formData").deepCopy() : new JsonObject();
    if (!form.has("itemList")) {
      JsonObject template = form(p);
      form.addProperty("templateId", str(template, "templateId"));
      form.add("itemList", template.get("itemList").deepCopy());
    }
    form.addProperty("placeId", str(p, "id"));
    o.add("formData", form);
    return o;
  }

  /** Today's numbers and one entry per day: the last 7 days (queryType 1) or this month so far (2). */
  private JsonElement stats(ApiServer.Call c) {
    int type = c.num("queryType", 1);
    LocalDate today = LocalDate.now();
    LocalDate from = type == 1 ? today.minusDays(6) : today.withDayOfMonth(1);
    List<JsonObject> mine = mine(c.user);
    JsonArray list = new JsonArray();
    JsonObject out = new JsonObject();
    for (LocalDate d = from; !d.isAfter(today); d = d.plusDays(1)) {
      Set<String> places = new HashSet<>();
      int n = 0;
      for (JsonObject p : mine) {
        if (d.equals(ApiServer.date(str(p, "startTime")))) {
          n++;
          places.add(str(p, "placeId"));
        }
      }
      JsonObject day = new JsonObject();
      day.addProperty("day", d.getMonthValue() + "-" + d.getDayOfMonth());
      day.addProperty("placeNumber", places.size());
      day.addProperty("patrolNumber", n);
      list.add(day);
      if (d.equals(today)) {
        out.addProperty("todayPlaceNumber", places.size());
        out.addProperty("todayPatrolNumber", n);
      }
    }
    out.add("statsList", list);
    return out;
  }
}
