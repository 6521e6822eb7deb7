// Stand-in backend, teachers / students area (api-spec 2.9): lecturer list and detail (with their courses,
// personalised when a token is present) and the honor students, paged PageHelper-style.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

final class TeacherRoutes {
  private final StandInServer s;
  final Map<String, JsonObject> lecturers = new LinkedHashMap<>();

  TeacherRoutes(StandInServer s) {
    this.s = s;
    for (JsonObject l : list(s.seed, "lecturers")) lecturers.put(str(l, "id"), l);
    s.route("GET", "app/memberLecturers/list", PUBLIC, r -> {
      List<Object> all = new ArrayList<>();
      for (JsonObject l : lecturers.values()) all.add(lecturer(l));
      return page(all, r.qi("pageNum", 1), r.qi("pageSize", 10));
    });
    s.route("GET", "app/memberLecturers/get/{id}", OPT, r -> {
      JsonObject l = lecturers.get(r.p("id"));
      if (l == null) throw fail("讲师不存在");
      List<Object> camps = new ArrayList<>();
      for (String courseId : strings(l, "courseIds")) {
        Map<String, Object> camp = s.course.camp(r, s.course.course(courseId));
        camp.putAll(m("status", 1, "buyFlag", s.course.enrollment(r.memberId(), courseId) != null,
            "isChoosePeriod", s.course.periodChosen(r.memberId(), courseId)));
        camps.add(camp);
      }
      Map<String, Object> out = lecturer(l);
      out.putAll(m("trainingCampList", camps, "shareUrl", r.url("page/lecturer/" + str(l, "id") + ".html")));
      return out;
    });
    s.route("GET", "page/lecturer/{id}.html", PUBLIC, r -> {
      JsonObject l = lecturers.get(r.p("id"));
      return l == null ? notFound()
          : html(str(l, "name") + " · " + str(l, "title"), str(l, "descr"));
    });
    s.route("GET", "app/memberStudents/list", PUBLIC, r -> {
      List<Object> all = new ArrayList<>();
      for (JsonObject st : list(s.seed, "students")) {
        Map<String, Object> o = base(str(st, "id"), day(-120, 10, 0));
        o.putAll(m("memberId", "", "imageOssId", num(st, "imageOssId", 0), "address", str(st, "address"),
            "enableFlag", true, "positionalTitle", str(st, "title"), "studentProvinceId", "",
            "studentCityId", "", "studentCountyId", "", "descr", "<p>" + str(st, "desc") + "</p>",
            "studentDesc", str(st, "desc"), "studentCertificate", str(st, "certificate"),
            "studentName", str(st, "name")));
        all.add(o);
      }
      return page(all, r.qi("pageNum", 1), r.qi("pageSize", 10));
    });
  }

  private static Map<String, Object> lecturer(JsonObject l) {
    String time = day(-180, 10, 0);
    return m("createTime", time, "creatorId", "1", "deletedFlag", 0, "descr", str(l, "descr"), "enableFlag", true,
        "headImageOssId", num(l, "headOssId", 0), "id", str(l, "id"), "imageOssId", num(l, "imageOssId", 0),
        "lectuereDec", str(l, "dec"), "lecturerLabel", str(l, "labels"), "lecturerName", str(l, "name"),
        "memberId", "", "positionalTitle", str(l, "title"), "updateTime", time, "updaterId", "1");
  }
}
