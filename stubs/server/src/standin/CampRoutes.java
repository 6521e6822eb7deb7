// Stand-in backend, training camps / periods area (api-spec 2.12): choosing the period of an owned course
// that has none yet, and moving an enrollment to another period.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

/**
 * Works on the enrollments and periods held by the course routes. Saving and changing a period
 * both go through target, which requires the period to belong to the course and be purchasable,
 * before the enrollment's periodId is set.
 */
final class CampRoutes {
  CampRoutes(StandInServer s) {
    CourseRoutes c = s.course;
    s.route("GET", "app/marketings/choosePeriod/{id}", OPT, r -> {
      JsonObject course = c.course(r.p("id"));
      List<String> names = new ArrayList<>();
      for (String lid : strings(course, "lecturerIds")) names.add(str(s.teacher.lecturers.get(lid), "name"));
      Map<String, Object> o = c.camp(r, course);
      o.putAll(m("lecturerList", String.join(",", names), "campPeriodVOList", c.purchasablePeriods(course)));
      return o;
    });
    s.route("POST", "app/marketings/savePeriod", AUTH, r -> {
      JsonObject j = r.json();
      r.sameMember(str(j, "memberId"));
      String courseId = str(j, "trainingCampId"), periodId = str(j, "trainingCampPeriodId");
      CourseRoutes.Enrollment e = c.owned(r.memberId(), courseId);
      if (e.periodId != null) throw fail("您已选择营期");
      target(c, courseId, periodId);
      e.periodId = periodId;
      return "选择成功";
    });
    s.route("GET", "app/trainingCamps/getTrainingCampInfo/{id}", AUTH, r -> {
      JsonObject course = c.course(r.p("id"));
      CourseRoutes.Enrollment e = c.owned(r.memberId(), r.p("id"));
      List<Map<String, Object>> targets = c.purchasablePeriods(course);
      targets.removeIf(p -> p.get("id").equals(e.periodId));
      Map<String, Object> o = c.camp(r, course);
      o.putAll(m("campPeriodVOList", targets, "reasonList", strings(s.seed.getAsJsonObject("config"), "changeReasons")));
      return o;
    });
    s.route("GET", "app/trainingCamps/updatePeriod", AUTH, r -> {
      r.sameMember(r.q("memberId"));
      String source = r.q("sourcePeriodId"), target = r.q("targetPeriodId"), courseId = c.periodCourse.get(source);
      if (courseId == null) throw fail("原营期不存在");
      CourseRoutes.Enrollment e = c.owned(r.memberId(), courseId);
      if (!source.equals(e.periodId)) throw fail("原营期与您当前的营期不一致");
      if (source.equals(target)) throw fail("请选择新的开课时间");
      if (r.q("reason").isEmpty()) throw fail("请选择调整原因");
      target(c, courseId, target);
      e.periodId = target;
      return "调整成功";
    });
  }

  private static void target(CourseRoutes c, String courseId, String periodId) {
    JsonObject p = c.periods.get(periodId);
    if (p == null || !courseId.equals(c.periodCourse.get(periodId))) throw fail("营期不存在");
    if (!CourseRoutes.purchasable(p)) throw fail("该营期已停止报名");
  }
}
