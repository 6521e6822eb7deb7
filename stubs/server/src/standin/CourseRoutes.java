// Stand-in backend, courses area (api-spec 2.3): the course catalog from the seed, who owns which course
// (enrollments), chapter progress and study records, the playlist, media, public courses and the course and
// chapter HTML pages.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

/**
 * The constructor indexes the seed's courses, periods and chapters by id, with reverse maps from
 * period and chapter to course, and then registers the routes. Seed enrollments are loaded later,
 * by loadSeedEnrollments. Enrollments are held per member and course, and owned, status and the
 * finished counts are what the camp, certificate and other areas call to check ownership and
 * progress. Chapters with status 30 count as unreleased: they are left out of the totals and
 * refused by the record and finish routes. The continue-learning record picks the enrollment with
 * the highest record sequence, a counter shared by all enrollments.
 */
final class CourseRoutes {
  private final StandInServer s;
  final Map<String, JsonObject> courses = new LinkedHashMap<>(), periods = new HashMap<>(), chapters = new HashMap<>();
  final Map<String, String> periodCourse = new HashMap<>(), chapterCourse = new HashMap<>();
  private final Map<String, Map<String, Enrollment>> enrollments = new HashMap<>();
  private final Map<String, Set<String>> seenUpdates = new HashMap<>();

  /** A member's ownership of a course, with the chosen period and study progress. */
  static final class Enrollment {
    final String courseId, buyTime;
    String periodId, recordChapter = "";
    long recordSeq;
    final Set<String> finished = new LinkedHashSet<>();
    private static long seq;

    Enrollment(String courseId, String buyTime) {
      this.courseId = courseId;
      this.buyTime = buyTime;
    }

    void record(String chapterId) {
      recordChapter = chapterId;
      recordSeq = ++seq;
    }
  }

  CourseRoutes(StandInServer s) {
    this.s = s;
    for (JsonObject c : list(s.seed, "courses")) {
      courses.put(str(c, "id"), c);
      for (JsonObject p : list(c, "periods")) {
        periods.put(str(p, "id"), p);
        periodCourse.put(str(p, "id"), str(c, "id"));
      }
      for (JsonObject cat : list(c, "catalogs"))
        for (JsonObject ch : list(cat, "chapters")) {
          chapters.put(str(ch, "id"), ch);
          chapterCourse.put(str(ch, "id"), str(c, "id"));
        }
    }
    s.route("GET", "app/memberCourses/list", AUTH, this::memberCourses);
    s.route("GET", "app/memberCourses/majorCourse/{id}", OPT, r -> detail(r, r.p("id")));
    s.route("GET", "app/memberCourses/chooseCourse/{id}", OPT, r -> detail(r, r.p("id")));
    s.route("GET", "app/memberCourses/{type}/{courseId}", AUTH, this::playlist);
    s.route("GET", "app/memberCourses/saveMemberCourseRecord/{courseId}/{chapterId}", AUTH, r -> {
      Enrollment e = owned(r.memberId(), r.p("courseId"));
      e.record(str(playable(r.p("chapterId"), e.courseId), "id"));
      return "记录成功";
    });
    s.route("POST", "app/memberCourses/saveMemberChapter", AUTH, r -> {
      String chapterId = str(r.json(), "chapterId");
      if (!chapters.containsKey(chapterId)) throw fail("章节不存在");
      Enrollment e = owned(r.memberId(), chapterCourse.get(chapterId));
      playable(chapterId, e.courseId);
      e.finished.add(chapterId);
      if (e.recordChapter.isEmpty()) e.record(chapterId);
      return "保存成功";
    });
    s.route("GET", "video/get/{id}", OPT, this::media);
    s.route("GET", "app/coursePublics/list", PUBLIC, this::publicCourses);
    s.route("GET", "app/course/show/{id}.html", PUBLIC, r -> {
      JsonObject c = courses.get(r.p("id"));
      if (c == null) return notFound();
      StringBuilder b = new StringBuilder(str(c, "desc"));
      for (JsonObject cat : list(c, "catalogs")) {
        b.append("<h4>").append(str(cat, "name")).append("</h4><ul>");
        for (JsonObject ch : list(cat, "chapters")) b.append("<li>").append(str(ch, "name")).append("</li>");
        b.append("</ul>");
      }
      return html(str(c, "name"), b.toString());
    });
    s.route("GET", "app/chapter/show/{id}.html", PUBLIC, r -> {
      JsonObject ch = chapters.get(r.p("id"));
      return ch == null ? notFound() : html(str(ch, "name"), chapterHtml(ch));
    });
  }

  void loadSeedEnrollments() {
    for (JsonObject o : list(s.seed, "enrollments")) {
      String p = str(o, "periodId");
      Enrollment e = enroll(str(o, "memberId"), str(o, "courseId"), p.isEmpty() ? null : p,
          day(-num(o, "daysAgo", 0), 10, 0));
      e.finished.addAll(strings(o, "finished"));
      if (!str(o, "record").isEmpty()) e.record(str(o, "record"));
    }
  }

  // ---- ownership and progress, used by the other areas ----

  JsonObject course(String id) {
    JsonObject c = id == null ? null : courses.get(id);
    if (c == null) throw fail("课程不存在");
    return c;
  }

  Enrollment enrollment(String memberId, String courseId) {
    Map<String, Enrollment> m = memberId == null ? null : enrollments.get(memberId);
    return m == null ? null : m.get(courseId);
  }

  Enrollment owned(String memberId, String courseId) {
    course(courseId);
    Enrollment e = enrollment(memberId, courseId);
    if (e == null) throw fail("请先购买课程");
    return e;
  }

  List<Enrollment> enrollmentsOf(String memberId) {
    return memberId == null || !enrollments.containsKey(memberId) ? List.of()
        : new ArrayList<>(enrollments.get(memberId).values());
  }

  Enrollment enroll(String memberId, String courseId, String periodId, String time) {
    Enrollment e = enrollments.computeIfAbsent(memberId, k -> new LinkedHashMap<>())
        .computeIfAbsent(courseId, k -> new Enrollment(courseId, time));
    if (periodId != null) e.periodId = periodId;
    return e;
  }

  int signUps(String courseId) {
    return (int) enrollments.values().stream().filter(m -> m.containsKey(courseId)).count();
  }

  /** False only for an owned course whose period is still to be chosen. */
  boolean periodChosen(String memberId, String courseId) {
    Enrollment e = enrollment(memberId, courseId);
    return e == null || e.periodId != null;
  }

  List<JsonObject> chaptersOf(JsonObject c) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject cat : list(c, "catalogs")) out.addAll(list(cat, "chapters"));
    return out;
  }

  int released(JsonObject c) {
    return (int) chaptersOf(c).stream().filter(ch -> !"30".equals(str(ch, "status"))).count();
  }

  int finished(String memberId, JsonObject c) {
    Enrollment e = enrollment(memberId, str(c, "id"));
    return e == null ? 0 : (int) chaptersOf(c).stream()
        .filter(ch -> !"30".equals(str(ch, "status")) && e.finished.contains(str(ch, "id"))).count();
  }

  boolean allFinished(String memberId, JsonObject c) {
    return enrollment(memberId, str(c, "id")) != null && released(c) > 0 && finished(memberId, c) >= released(c);
  }

  /** "10" unlocked, "20" finished, "30" coming soon, "40" locked (not owned). */
  String status(String memberId, JsonObject ch) {
    if ("30".equals(str(ch, "status"))) return "30";
    Enrollment e = enrollment(memberId, chapterCourse.get(str(ch, "id")));
    return e == null ? "40" : e.finished.contains(str(ch, "id")) ? "20" : "10";
  }

  static String statusName(String st) {
    return switch (st) {
      case "10" -> "已解锁";
      case "20" -> "已学完";
      case "30" -> "即将更新";
      default -> "未解锁";
    };
  }

  private JsonObject playable(String chapterId, String courseId) {
    JsonObject ch = chapters.get(chapterId);
    if (ch == null || !courseId.equals(chapterCourse.get(chapterId))) throw fail("章节不存在");
    if ("30".equals(str(ch, "status"))) throw fail("本节课程即将更新，敬请期待");
    return ch;
  }

  String cover(Req r, JsonObject c) {
    return r.fileUrl(num(c, "coverOssId", 0));
  }

  // ---- periods ----

  static String start(JsonObject p) {
    return day(num(p, "startDays", 0), 9, 0);
  }

  static String end(JsonObject p) {
    return day(num(p, "startDays", 0) + num(p, "lengthDays", 30), 18, 0);
  }

  /** On shelf and admissions open (from 30 days ago until the day before the start). */
  static boolean purchasable(JsonObject p) {
    return flag(p, "shelf") && num(p, "startDays", 0) >= 1;
  }

  List<Map<String, Object>> purchasablePeriods(JsonObject c) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonObject p : list(c, "periods")) if (purchasable(p)) out.add(period(p));
    return out;
  }

  Map<String, Object> period(JsonObject p) {
    boolean open = purchasable(p);
    Map<String, Object> o = base(str(p, "id"), day(-60, 10, 0));
    o.putAll(m("trainingCampId", periodCourse.get(str(p, "id")), "courseStartTime", start(p), "courseEndTime", end(p),
        "admissionsStartTime", day(-30, 0, 0), "admissionsEndTime", day(num(p, "startDays", 0) - 1, 23, 59),
        "campPeriodHeaven", num(p, "lengthDays", 30), "status", open ? 20 : 30, "statusName", open ? "报名中" : "已截止",
        "isRemind", 0, "remindHeaven", "", "signUpCount", signUps(periodCourse.get(str(p, "id"))),
        "modeSettinType", 10, "modeHeavenCount", "1", "modeChapterCount", "1", "unlockTime", start(p),
        "price", money(str(p, "price")), "underlinedPrice", money(str(p, "underlinedPrice")),
        "shelfStatus", flag(p, "shelf") ? 1 : 0, "shelfStatusName", flag(p, "shelf") ? "上架" : "下架", "userId", ""));
    return o;
  }

  /** The camp fields shared by course detail, toOrder, choosePeriod, camp info and teacher pages. */
  Map<String, Object> camp(Req r, JsonObject c) {
    String id = str(c, "id");
    int signUps = signUps(id);
    Map<String, Object> o = base(id, day(-90, 10, 0));
    o.putAll(m("trainingName", str(c, "name"), "trainingHighlights", str(c, "highlights"), "trainingDesc", str(c, "desc"),
        "imageOssId", num(c, "coverOssId", 0), "trainingCount", String.valueOf(list(c, "periods").size()),
        "price", money(str(c, "price")), "underlinedPrice", money(str(c, "underlinedPrice")), "type", "10",
        "reservationCount", String.valueOf(signUps), "signUpCount", String.valueOf(signUps),
        "virtualStaffCount", num(c, "virtualStaffCount", 0) + signUps, "enableFlag", true,
        "catalogCount", String.valueOf(list(c, "catalogs").size()), "ossIds", str(c, "coverOssId")));
    return o;
  }

  // ---- routes ----

  private Object memberCourses(Req r) {
    String mid = r.memberId();
    Set<String> seen = seenUpdates.computeIfAbsent(mid, k -> new HashSet<>());
    boolean show = false;
    List<Object> data = new ArrayList<>(), major = new ArrayList<>();
    for (Enrollment e : enrollmentsOf(mid)) {
      JsonObject c = courses.get(e.courseId), p = e.periodId == null ? null : periods.get(e.periodId);
      int total = released(c), fin = finished(mid, c);
      boolean expired = p != null && parse(end(p)).isBefore(java.time.LocalDateTime.now()), update = false;
      for (JsonObject ch : chaptersOf(c)) {
        if (flag(ch, "new") && !e.finished.contains(str(ch, "id"))) update = true;
        if (flag(ch, "new") && seen.add(str(ch, "id"))) show = true;
      }
      int st = expired ? 40 : fin == 0 && e.recordChapter.isEmpty() ? 10 : total > 0 && fin >= total ? 30 : 20;
      String endDate = p == null ? "" : end(p);
      Map<String, Object> vo = m("courseId", e.courseId, "courseName", str(c, "name"), "introduction",
          str(c, "highlights"), "courseCoverUrl", cover(r, c), "status", st, "statusName",
          switch (st) { case 10 -> "未开始"; case 20 -> "学习中"; case 30 -> "已学完"; default -> "已过期"; },
          "finishQty", String.valueOf(fin), "totalQty", String.valueOf(total), "endDate", endDate,
          "sort", String.valueOf(data.size() + 1), "type", "10", "isUpdate", update);
      data.add(m("buyTime", e.buyTime, "courseCoverUrl", cover(r, c), "endDate", endDate, "courseName",
          str(c, "name"), "courseVOList", List.of(vo)));
      major.add(vo);
    }
    String firstCover = data.isEmpty() ? "" : (String) ((Map<?, ?>) data.get(0)).get("courseCoverUrl");
    return m("isShow", show, "dataList", data, "courseCoverUrl", firstCover, "majorCourseVOList", major,
        "chooseCourseVOList", List.of());
  }

  private Object detail(Req r, String id) {
    JsonObject c = course(id);
    String mid = r.memberId();
    Enrollment e = enrollment(mid, id);
    int total = released(c), fin = finished(mid, c);
    JsonObject p = e != null && e.periodId != null ? periods.get(e.periodId) : list(c, "periods").stream()
        .filter(CourseRoutes::purchasable).findFirst().orElse(list(c, "periods").get(0));
    Map<String, Object> periodVO = period(p);
    periodVO.putAll(m("userName", r.member == null ? "" : r.member.nickName, "testPaperId", "",
        "certificateId", str(c.getAsJsonObject("certificate"), "id"), "conditionType", "10",
        "qty", String.valueOf(total), "certificateVO", s.certificate.certificateVO(c, mid),
        "operatingTime", "", "operatingTimeStart", "", "operatingTimeEnd", "", "trainingName", str(c, "name"),
        "isFunishAllChapter", allFinished(mid, c)));
    List<Object> catalogs = new ArrayList<>(), unlocked = new ArrayList<>();
    int sort = 0;
    for (JsonObject cat : list(c, "catalogs")) {
      List<Object> chs = new ArrayList<>();
      for (JsonObject ch : list(cat, "chapters")) {
        String st = status(mid, ch), chId = str(ch, "id");
        sort++;
        chs.add(m("chapterId", chId, "chapterName", str(ch, "name"), "sort", sort, "courseWareContent",
            chapterHtml(ch), "audioUrl", audioUrl(r), "videoId", str(ch, "videoId"), "status", st,
            "statusName", statusName(st), "isPlaying", false, "isFinish", "20".equals(st) ? "1" : "0",
            "catalogId", str(cat, "id"), "catalogName", str(cat, "name"),
            "isUpdate", e != null && flag(ch, "new") && !"20".equals(st)));
        if (st.equals("10") || st.equals("20")) {
          Map<String, Object> u = base(chId, day(-60, 10, 0));
          u.putAll(m("chapterId", chId, "trainingCampId", id, "catalogId", str(cat, "id"),
              "chapterName", str(ch, "name"), "chapterStatus", 1, "chapterType", 10, "audioId",
              str(ch, "videoId"), "courseWareId", chId, "testPaperId", s.exam.paperIdOfChapter(chId),
              "isEnable", 1, "isFinish", "20".equals(st) ? "1" : "0", "chapterSort", String.valueOf(sort),
              "isPlaying", false));
          unlocked.add(u);
        }
      }
      catalogs.add(m("catalogId", str(cat, "id"), "catalogName", str(cat, "name"), "sort", catalogs.size() + 1,
          "appMemberChapterVOS", chs));
    }
    List<Object> lecturers = new ArrayList<>();
    for (String lid : strings(c, "lecturerIds")) {
      JsonObject l = s.teacher.lecturers.get(lid);
      lecturers.add(m("id", lid, "lecturerId", lid, "status", "1", "trainingName", str(c, "name"),
          "lecturerName", str(l, "name"), "positionalTitle", str(l, "title"), "imageOssId", num(l, "headOssId", 0)));
    }
    JsonObject firstLecturer = s.teacher.lecturers.get(strings(c, "lecturerIds").get(0));
    Map<String, Object> o = camp(r, c);
    o.putAll(m("lecturerList", lecturers, "catalogVOList", List.of(), "trainingCampPeriodVO", periodVO,
        "campPeriodVOList", List.of(), "isBuy", e != null, "shareUrl", r.url("app/course/show/" + id + ".html"),
        "shareRemark", str(c, "highlights"), "shareTitle", str(c, "name"), "shareCoverUrl", cover(r, c),
        "chapterCount", String.valueOf(total), "catalogName", str(list(c, "catalogs").get(0), "name"),
        "unlockChapterList", unlocked, "courseId", id, "portrait", r.fileUrl(num(firstLecturer, "headOssId", 0)),
        "coursesName", str(c, "name"), "introduction", str(c, "highlights"), "courseCoverUrl", cover(r, c),
        "progress", total == 0 ? 0.0 : Math.round(fin * 1000.0 / total) / 10.0, "appMemberCatalogVOS", catalogs));
    return o;
  }

  private Object playlist(Req r) {
    String type = r.p("type");
    if (!type.equals("10") && !type.equals("20")) throw fail("课程类型错误");
    JsonObject c = course(r.p("courseId"));
    owned(r.memberId(), r.p("courseId"));
    List<Object> out = new ArrayList<>();
    int sort = 0;
    for (JsonObject cat : list(c, "catalogs"))
      for (JsonObject ch : list(cat, "chapters")) {
        String st = status(r.memberId(), ch);
        sort++;
        if (st.equals("10") || st.equals("20"))
          out.add(m("chapterId", str(ch, "id"), "chapterName", str(ch, "name"), "catalogId", str(cat, "id"),
              "catalogName", str(cat, "name"), "chapterSort", sort, "imageOssId", num(c, "coverOssId", 0),
              "sort", out.size() + 1, "status", st, "statusName", statusName(st), "audioUrl", audioUrl(r),
              "videoId", str(ch, "videoId")));
      }
    return out;
  }

  private Object media(Req r) {
    String vid = r.p("id");
    boolean exists = false;
    for (JsonObject ch : chapters.values()) {
      if (!str(ch, "videoId").equals(vid)) continue;
      exists = true;
      String st = status(r.memberId(), ch);
      if (st.equals("10") || st.equals("20")) return mediaBean(r, vid, str(ch, "name"));
    }
    for (JsonObject pc : list(s.seed, "publicCourses"))
      if (str(pc, "videoId").equals(vid) && !vid.isEmpty()) return mediaBean(r, vid, str(pc, "name"));
    throw fail(exists ? "请先购买课程" : "视频不存在");
  }

  private Map<String, Object> mediaBean(Req r, String vid, String name) {
    JsonObject cfg = s.seed.getAsJsonObject("config");
    return m("vodId", vid, "videoId", vid, "fileName", name + ".wav", "length",
        s.file(str(cfg, "audioOssId")).bytes().length, "duration", cfg.get("audioSeconds").getAsFloat(),
        "playUrl", audioUrl(r));
  }

  private String audioUrl(Req r) {
    return r.fileUrl(str(s.seed.getAsJsonObject("config"), "audioOssId"));
  }

  static String chapterHtml(JsonObject ch) {
    return "<p>" + str(ch, "text") + "</p>";
  }

  private Object publicCourses(Req r) {
    Set<String> statuses = new HashSet<>(List.of(r.q("statusList").split(",")));
    statuses.remove("");
    List<JsonObject> items = new ArrayList<>(list(s.seed, "publicCourses"));
    items.removeIf(pc -> !statuses.isEmpty() && !statuses.contains(str(pc, "status")));
    Comparator<JsonObject> byStart = Comparator.comparingInt(pc -> num(pc, "startDays", 0));
    items.sort("1".equals(r.q("startTimeSort")) ? byStart.reversed() : byStart);
    List<Object> out = new ArrayList<>();
    for (JsonObject pc : items) {
      JsonObject l = s.teacher.lecturers.get(str(pc, "lecturerId"));
      int st = num(pc, "status", 10);
      out.add(m("id", str(pc, "id"), "creatorId", "1", "createTime", day(-30, 10, 0), "updateTime", day(-1, 10, 0),
          "name", str(pc, "name"), "desc", str(pc, "desc"), "ossImageId", str(l, "imageOssId"),
          "videoId", str(pc, "videoId"), "lecturerId", str(pc, "lecturerId"), "status", String.valueOf(st),
          "statusName", st == 10 ? "预告" : st == 20 ? "直播中" : "回放",
          "startTimeStr", day(num(pc, "startDays", 0), 0, 0).substring(0, 10),
          "timeSlot", str(pc, "timeSlot"), "lecturerName", str(l, "name")));
    }
    return page(out, r.qi("pageNum", 1), r.qi("pageSize", 10));
  }

  /** The "continue learning" record of home and getMemberRecord. */
  Map<String, Object> record(String memberId) {
    List<Enrollment> es = enrollmentsOf(memberId);
    Enrollment last = es.stream().filter(e -> !e.recordChapter.isEmpty())
        .max(Comparator.comparingLong(e -> e.recordSeq)).orElse(null);
    if (last != null)
      return m("title", str(courses.get(last.courseId), "name"), "record", "上次学到", "buyFlag", true,
          "courseId", last.courseId, "chapterName", str(chapters.get(last.recordChapter), "name"));
    if (!es.isEmpty())
      return m("title", str(courses.get(es.get(0).courseId), "name"), "record", "", "buyFlag", true,
          "courseId", es.get(0).courseId, "chapterName", "");
    return m("title", "还没有课程，去看看吧", "record", "", "buyFlag", false, "courseId", "", "chapterName", "");
  }
}
