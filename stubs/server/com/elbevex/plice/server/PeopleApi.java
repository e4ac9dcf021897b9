package com.elbevex.plice.server;

/* Part of the API server stand-in (see ApiServer): it answers in place of the app's backend. */

import static com.elbevex.plice.server.ApiServer.fail;
import static com.elbevex.plice.server.ApiServer.page;
import static com.elbevex.plice.server.ApiServer.pick;
import static com.elbevex.plice.server.ApiServer.str;
import static com.elbevex.plice.server.ApiServer.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/** Personnel of the places (lists, details, QR identification) and their attendance. */
final class PeopleApi {
  private final ApiServer s;

  PeopleApi(ApiServer s) {
    this.s = s;
  }

  void register() {
    s.route("personal/list", true, this::personalList);
    s.route("personal/detail", true, c -> person(c, s.get("personnel", "id", c.need("personalUserId", "人员"), "人员")));
    s.route("patrol/personal/scan", true, this::scan);
    s.route("enterprise/attend/punch/detail", true, this::punchDetail);
    s.route("enterprise/attend/query/group/day/info", true, c -> group(c, 1));
    s.route("enterprise/attend/query/group/week/info", true, c -> group(c, 2));
    s.route("enterprise/attend/query/group/month/info", true, c -> group(c, 3));
    s.route("enterprise/attend/query/employee/day/info", true, this::employeeDay);
    s.route("enterprise/attend/query/employee/week/info", true, c -> employeeRange(c, 2));
    s.route("enterprise/attend/query/employee/month/info", true, c -> employeeRange(c, 3));
  }

  static List<JsonObject> employeesOf(ApiServer s, String placeId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject e : s.all("personnel")) if (placeId.equals(str(e, "placeId"))) out.add(e);
    return out;
  }

  /** The attendance record of a person on a day, or null. */
  static JsonObject attendance(ApiServer s, String personId, LocalDate day) {
    for (JsonObject a : s.all("attendance")) {
      if (personId.equals(str(a, "personalUserId")) && day.equals(ApiServer.date(str(a, "attendDate")))) return a;
    }
    return null;
  }

  /** Personnel of the places: 2 on the job, 3 clocked in today, 4 registered in the last seven days. */
  static List<JsonObject> personnel(ApiServer s, List<JsonObject> places, int type) {
    LocalDate today = LocalDate.now();
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject p : places) {
      for (JsonObject e : employeesOf(s, str(p, "id"))) {
        LocalDate entry = ApiServer.date(str(e, "entryDate"));
        if (type == 3 && attendance(s, str(e, "id"), today) == null) continue;
        if (type == 4 && (entry == null || entry.isBefore(today.minusDays(6)))) continue;
        out.add(e);
      }
    }
    return out;
  }

  private JsonElement personalList(ApiServer.Call c) {
    int type = c.num("queryType", 2);
    if (type < 2 || type > 4) throw fail("查询类型错误");
    String orgId = c.str("orgId");
    if (orgId != null && !orgId.equals("0")) s.get("orgs", "orgId", orgId, "组织机构");
    List<JsonObject> found = personnel(s, PlaceApi.placesOf(s, c.user, orgId, null, null), type);
    JsonArray list = new JsonArray();
    for (JsonElement e : page(found, c)) {
      JsonObject o = pick(e.getAsJsonObject(), "id", "realName", "position", "deptName");
      o.addProperty("placeName", str(s.place(str(e.getAsJsonObject(), "placeId")), "placeName"));
      list.add(o);
    }
    JsonObject out = new JsonObject();
    out.addProperty("personalNumber", String.valueOf(found.size()));
    out.add("personalList", list);
    return out;
  }

  private JsonElement scan(ApiServer.Call c) {
    String code = c.need("personalCode", "人员码");
    String bare = code.startsWith("c#") ? code.substring(2) : code;
    for (JsonObject e : s.all("personnel")) {
      String own = str(e, "personalCode");
      if (own != null && (own.equals(code) || own.equals("c#" + bare))) return person(c, e);
    }
    throw fail("未识别的人员码");
  }

  /** A person's details, certificates, attendance days and this month's clock-ins. */
  private JsonElement person(ApiServer.Call c, JsonObject e) {
    JsonObject place = s.place(str(e, "placeId"));
    if (!s.inScope(c.user, place)) throw fail("无权查看该人员");
    JsonObject o = pick(e, "id", "realName", "gender", "phone", "idCard", "idCardFace", "idCardEmblem", "province",
        "city", "district", "address", "deptName", "position", "stageName", "workNo", "employeeType", "entryDate");
    o.add("certificateList", strings(e, "certificateList"));
    o.addProperty("placeName", str(place, "placeName"));
    List<JsonObject> records = recordsOf(str(e, "id"));
    JsonArray days = new JsonArray();
    for (JsonObject a : records) days.add(str(a, "attendDate"));
    o.add("attendList", days);
    LocalDate now = LocalDate.now();
    JsonArray month = new JsonArray();
    for (JsonObject a : records) {
      LocalDate d = ApiServer.date(str(a, "attendDate"));
      if (d.getYear() == now.getYear() && d.getMonthValue() == now.getMonthValue()) month.add(clock(a, place));
    }
    JsonObject info = new JsonObject();
    info.addProperty("placeName", str(place, "placeName"));
    info.addProperty("personalName", str(e, "realName"));
    groupInfo(info, place);
    info.addProperty("attendCount", String.valueOf(month.size()));
    info.add("list", month);
    o.add("dayAttendInfoRes", info);
    return o;
  }

  private List<JsonObject> recordsOf(String personId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject a : s.all("attendance")) if (personId.equals(str(a, "personalUserId"))) out.add(a);
    ApiServer.newestFirst(out, "attendDate");
    return out;
  }

  /** The attendance group of the place and where it clocks in. */
  private void groupInfo(JsonObject out, JsonObject place) {
    JsonObject g = s.find("attendGroups", "placeId", str(place, "id"));
    out.addProperty("attendGroupName", g == null ? "" : str(g, "groupName"));
    out.addProperty("attendancePlaceName", str(place, "placeName"));
  }

  private static JsonObject clock(JsonObject a, JsonObject place) {
    JsonObject o = pick(a, "attendDate", "startTime", "endTime");
    o.addProperty("attendDay", ApiServer.date(str(a, "attendDate")).getDayOfMonth());
    o.addProperty("attendGroupAddress", str(place, "placeAddress"));
    return o;
  }

  // ---------------------------------------------------------------- attendance groups

  private JsonObject group(String id) {
    if (id == null) throw fail("请选择考勤组");
    return s.get("attendGroups", "attendGroupId", id, "考勤组");
  }

  private static LocalDate day(ApiServer.Call c, String key) {
    LocalDate d = ApiServer.date(c.str(key));
    if (d == null) throw fail("请选择日期");
    return d;
  }

  /** Hours between clock-in and clock-out (averages count the days with both) ("HH:mm" or "...HH:mm:ss"), 0 without both. */
  private static double hours(JsonObject a) {
    if (a == null) return 0;
    String start = str(a, "startTime");
    String end = str(a, "endTime");
    if (start == null || end == null || start.isEmpty() || end.isEmpty()) return 0;
    int diff = minutes(end) - minutes(start);
    return (diff < 0 ? diff + 24 * 60 : diff) / 60.0; // a clock-out after midnight ends an overnight shift
  }

  private static int minutes(String time) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})(?::\\d{2})?\\s*$").matcher(time);
    return m.find() ? Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2)) : 0;
  }

  private static String oneDecimal(double v) {
    return String.format(java.util.Locale.ROOT, "%.1f", v);
  }

  /** The days of a query: 1 one day, 2 start..end, 3 the month of queryDate (up to today). */
  private static List<LocalDate> days(ApiServer.Call c, int kind) {
    LocalDate from;
    LocalDate to;
    if (kind == 1) {
      from = to = day(c, "queryDate");
    } else if (kind == 2) {
      from = day(c, "queryStartDate");
      to = day(c, "queryEndDate");
    } else {
      from = day(c, "queryDate").withDayOfMonth(1);
      to = from.with(TemporalAdjusters.lastDayOfMonth());
    }
    if (to.isAfter(LocalDate.now())) to = LocalDate.now();
    List<LocalDate> out = new ArrayList<>();
    for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) out.add(d);
    return out;
  }

  private JsonElement punchDetail(ApiServer.Call c) {
    JsonObject g = group(c.str("attendGroupId"));
    LocalDate d = day(c, "queryDate");
    JsonArray clocked = new JsonArray();
    JsonArray unclocked = new JsonArray();
    for (JsonObject e : employeesOf(s, str(g, "placeId"))) {
      JsonObject o = pick(e, "realName");
      o.addProperty("personalUserId", str(e, "id"));
      (attendance(s, str(e, "id"), d) != null ? clocked : unclocked).add(o);
    }
    JsonObject out = new JsonObject();
    out.addProperty("clockedUserCount", clocked.size());
    out.addProperty("unClockedUserCount", unclocked.size());
    out.add("clockedUsers", clocked);
    out.add("unClockedUsers", unclocked);
    return out;
  }

  private JsonElement group(ApiServer.Call c, int kind) {
    JsonObject g = group(c.str("attendGroupId"));
    List<LocalDate> days = days(c, kind);
    List<JsonObject> members = employeesOf(s, str(g, "placeId"));
    List<JsonObject> rows = new ArrayList<>();
    int clocked = 0;
    double total = 0;
    int attendedDays = 0;
    for (JsonObject e : members) {
      int attended = 0;
      int worked = 0;
      double sum = 0;
      for (LocalDate d : days) {
        JsonObject a = attendance(s, str(e, "id"), d);
        if (a != null) {
          attended++;
          if (hours(a) > 0) worked++;
          sum += hours(a);
        }
      }
      if (attended > 0) clocked++;
      total += sum;
      attendedDays += worked;
      JsonObject o = pick(e, "realName");
      o.addProperty("personalUserId", str(e, "id"));
      o.addProperty("userWorkingHours", oneDecimal(worked == 0 ? 0 : sum / worked));
      o.addProperty("attendStatus", attended == days.size() && attended > 0 ? 0 : 1);
      o.addProperty("day", String.valueOf(attended));
      rows.add(o);
    }
    JsonObject out = new JsonObject();
    out.add("list", page(rows, c));
    out.addProperty("workingHours", oneDecimal(attendedDays == 0 ? 0 : total / attendedDays));
    out.addProperty("clockedNum", clocked);
    out.addProperty("punchInNum", members.size());
    if (kind == 2) {
      out.addProperty("weekStartDay", day(c, "queryStartDate").format(ApiServer.DAY));
      out.addProperty("weekEndDay", day(c, "queryEndDate").format(ApiServer.DAY));
    }
    return out;
  }

  private JsonElement employeeDay(ApiServer.Call c) {
    JsonObject e = s.get("personnel", "id", c.need("userId", "人员"), "人员");
    JsonObject place = s.place(str(e, "placeId"));
    LocalDate day = day(c, "queryDate");
    JsonObject a = attendance(s, str(e, "id"), day);
    JsonArray list = new JsonArray();
    if (a != null) list.add(clock(a, place));
    JsonArray records = new JsonArray();
    records.add(record(day, a, "startTime"));
    records.add(record(day, a, "endTime"));
    JsonObject out = new JsonObject();
    out.addProperty("placeName", str(place, "placeName"));
    out.addProperty("personalName", str(e, "realName"));
    out.addProperty("joinPlace", true);
    groupInfo(out, place);
    out.add("list", list);
    out.add("records", records);
    return out;
  }

  /** The day's clock-in or clock-out (the attendance's startTime or endTime): status 2 clocked, 3 not. */
  private static JsonObject record(LocalDate day, JsonObject a, String key) {
    String time = a == null ? null : str(a, key);
    boolean clocked = time != null && !time.isEmpty();
    JsonObject o = new JsonObject();
    o.addProperty("attendDay", day.getDayOfMonth());
    o.addProperty("attendDate", day.format(ApiServer.DAY));
    o.addProperty("attendStatus", clocked ? 2 : 3);
    o.addProperty("time", clocked ? time : "");
    return o;
  }

  private JsonElement employeeRange(ApiServer.Call c, int kind) {
    JsonObject e = s.get("personnel", "id", c.need("userId", "人员"), "人员");
    String groupId = c.str("attendId");
    if (groupId != null && !str(group(groupId), "placeId").equals(str(e, "placeId"))) throw fail("该人员不在此考勤组");
    int attended = 0;
    int worked = 0;
    double sum = 0;
    for (LocalDate d : days(c, kind)) {
      JsonObject a = attendance(s, str(e, "id"), d);
      if (a != null) {
        attended++;
        if (hours(a) > 0) worked++;
        sum += hours(a);
      }
    }
    JsonObject o = pick(e, "realName");
    o.addProperty("personalUserId", str(e, "id"));
    o.addProperty("avgManHour", oneDecimal(worked == 0 ? 0 : sum / worked));
    o.addProperty("day", String.valueOf(attended));
    JsonArray list = new JsonArray();
    list.add(o);
    JsonObject out = new JsonObject();
    out.add("list", list);
    out.addProperty("workingHours", oneDecimal(sum));
    return out;
  }
}
