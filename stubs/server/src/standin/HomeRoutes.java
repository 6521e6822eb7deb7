// Stand-in backend, home / config / support area (api-spec 2.2 and 2.13): app config, the home page,
// the member's study record, customer-service links and the version check.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

/**
 * Answers the config, home, study-record, customer-service and version-check routes from the
 * seeded config and home objects and from state held by the course and teacher routes. older
 * compares dotted versions one part at a time as numbers and treats a missing part as zero, so
 * "1.2" against "1.10" compares 2 with 10 and gives true. The version check strips leading letters
 * from appInfo first, so "v1.2" is compared as "1.2". The home page adds a course to the period
 * list only when it has purchasable periods, and it keeps at most four lab items.
 */
final class HomeRoutes {
  private final StandInServer s;
  private final JsonObject cfg;

  HomeRoutes(StandInServer s) {
    this.s = s;
    cfg = s.seed.getAsJsonObject("config");
    s.route("GET", "app/config", PUBLIC, r -> m("version", str(cfg, "latestVersion"),
        "mustUpdated", older(r.q("version"), str(cfg, "minVersion")), "aboutus", str(cfg, "aboutus"),
        "kefuWexinQrcodeOssId", num(cfg, "kefuQrOssId", 0), "kefuWexinQrcodeImage", r.fileUrl(str(cfg, "kefuQrOssId")),
        "teacherWexinQrcodeImage", r.fileUrl(str(cfg, "teacherQrOssId")), "kefuWexinCode", str(cfg, "kefuWexinCode"),
        "kefuPhone", str(cfg, "kefuPhone"), "examEnrollURL", r.url(str(cfg, "examEnrollURL")),
        "examSiteURL", r.url(str(cfg, "examSiteURL")), "examAgreementURL", r.url(str(cfg, "examAgreementURL")),
        "examNoticeURL", r.url(str(cfg, "examNoticeURL"))));
    s.route("GET", "app/index", OPT, this::index);
    s.route("GET", "app/getMemberRecord", AUTH, r -> s.course.record(r.memberId()));
    s.route("GET", "wexin/kefu/{type}", PUBLIC, r -> {
      String url = str(cfg.getAsJsonObject("kefu"), r.p("type"));
      if (url.isEmpty()) throw fail("暂无该类客服");
      r.msg = r.url(url);
      return r.msg;
    });
    s.route("POST", "app/version/check", PUBLIC, r -> {
      String info = str(r.json(), "appInfo"), current = info.replaceFirst("^[A-Za-z]+", "");
      if (!current.matches("\\d+(\\.\\d+)*")) throw fail("应用信息错误");
      return m("versionNew", str(cfg, "latestVersion"), "versionMin", str(cfg, "minVersion"),
          "versionInfo", str(cfg, "versionInfo"), "appUrl", r.url(str(cfg, "appUrl")),
          "updateFlag", older(current, str(cfg, "latestVersion")),
          "mustUpdateFlag", older(current, str(cfg, "minVersion")));
    });
  }

  /** True when version a is lower than b (dotted numbers; an empty a is not lower). */
  static boolean older(String a, String b) {
    if (!a.matches("\\d+(\\.\\d+)*")) return false;
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
      if (p != q) return p < q;
    }
    return false;
  }

  private Object index(Req r) {
    String mid = r.memberId();
    CourseRoutes c = s.course;
    JsonObject home = s.seed.getAsJsonObject("home");
    List<Object> banners = new ArrayList<>(), policies = new ArrayList<>(), exams = new ArrayList<>(),
        periods = new ArrayList<>(), camps = new ArrayList<>(), lecturers = new ArrayList<>(),
        comments = new ArrayList<>(), labs = new ArrayList<>();
    for (JsonObject b : list(home, "banners"))
      banners.add(m("image", r.fileUrl(str(b, "imageOssId")), "title", str(b, "title"), "jumpType", str(b, "jumpType"),
          "jumpTypeName", str(b, "jumpType").equals("1") ? "课程详情" : "网页", "jumpUrl", r.url(str(b, "page")),
          "dataId", str(b, "courseId"), "buyFlag", c.enrollment(mid, str(b, "courseId")) != null,
          "imageOssId", num(b, "imageOssId", 0)));
    for (JsonObject a : list(s.seed, "articles")) { // policy and exam items are the articles of those types
      String url = r.url("page/article/" + str(a, "id") + ".html");
      if (strings(home, "policyArticleTypes").contains(str(a, "type")))
        policies.add(m("title", str(a, "title"), "summary", str(a, "summary"), "jumpUrl", url));
      if (strings(home, "examArticleTypes").contains(str(a, "type")))
        exams.add(m("image", r.fileUrl(str(cfg, "contentImageOssId")), "title", str(a, "title"), "jumpUrl", url));
    }
    for (JsonObject course : c.courses.values()) {
      String id = str(course, "id");
      boolean buy = c.enrollment(mid, id) != null, chosen = c.periodChosen(mid, id);
      List<String> names = new ArrayList<>();
      for (String lid : strings(course, "lecturerIds")) names.add(str(s.teacher.lecturers.get(lid), "name"));
      List<Map<String, Object>> open = c.purchasablePeriods(course);
      if (!open.isEmpty())
        periods.add(m("id", id, "courseStartTime", open.get(0).get("courseStartTime"), "trainingName",
            str(course, "name"), "lecturerInfo", String.join("、", names), "buyFlag", buy, "isChoosePeriod", chosen));
      Map<String, Object> camp = c.camp(r, course);
      camps.add(m("id", id, "imageUrl", c.cover(r, course), "trainingName", str(course, "name"),
          "trainingHighlights", str(course, "highlights"), "price", camp.get("price"),
          "virtualStaffCount", camp.get("virtualStaffCount"), "buyFlag", buy,
          "imageOssId", num(course, "coverOssId", 0), "isChoosePeriod", chosen));
    }
    for (JsonObject l : s.teacher.lecturers.values()) {
      String courseId = strings(l, "courseIds").get(0);
      lecturers.add(m("id", str(l, "id"), "imageUrl", r.fileUrl(str(l, "imageOssId")), "lecturerName", str(l, "name"),
          "positionalTitle", str(l, "title"), "buyFlag", c.enrollment(mid, courseId) != null,
          "imageOssId", num(l, "imageOssId", 0), "isChoosePeriod", c.periodChosen(mid, courseId)));
    }
    for (JsonObject cm : list(s.seed, "comments")) {
      String courseId = str(cm, "courseId");
      comments.add(m("imageUrl", r.fileUrl(str(cfg, "commentImageOssId")), "nickName", str(cm, "nickName"), "comment", str(cm, "comment"),
          "title", str(c.courses.get(courseId), "name"), "trainingCampId", courseId,
          "buyFlag", c.enrollment(mid, courseId) != null, "imageOssId", num(cfg, "commentImageOssId", 0),
          "isChoosePeriod", c.periodChosen(mid, courseId)));
    }
    for (JsonObject lab : list(s.seed, "labContents"))
      if (labs.size() < 4)
        labs.add(m("id", str(lab, "id"), "imageUrl", r.fileUrl(str(cfg, "contentImageOssId")), "title", str(lab, "name"),
            "jumpUrl", r.url("page/lab/" + str(lab, "id") + ".html"), "imageOssId", num(cfg, "contentImageOssId", 0)));
    return m("bannerList", banners, "courseRecord", mid == null ? null : c.record(mid), "policyList", policies,
        "examList", exams, "appIndexTrainingCampPeriodList", periods, "appIndexTrainingCampVOList", camps,
        "appIndexMemberLecturerList", lecturers, "appIndexMemberCommentList", comments,
        "appIndexKnowledgeLabList", labs);
  }
}
