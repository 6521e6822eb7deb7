// Stand-in backend, question bank area (api-spec 2.5): banks of owned courses, practice answers kept per
// context (normal / collect / wrong) and checked against the seeded right answers, the wrong set,
// collected questions, answer sheets and clearing.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

final class QuestionRoutes {
  private static final List<String> CONTEXTS = List.of("normal", "collect", "wrong");
  private final StandInServer s;
  private final Map<String, JsonObject> sets = new HashMap<>(), setBank = new HashMap<>();
  private final Map<String, JsonArray> subjects = new HashMap<>(); // [id, stem, A, B, C, D, answer, parsing]
  private final Map<String, String> subjectSet = new HashMap<>();
  private final Map<String, List<String>> setSubjects = new HashMap<>();
  private final Map<String, String> answers = new HashMap<>(); // member/context/subject -> answer
  private final Map<String, Set<String>> collected = new HashMap<>(), wrong = new HashMap<>();

  QuestionRoutes(StandInServer s) {
    this.s = s;
    for (JsonObject bank : list(s.seed, "questionBanks"))
      for (JsonObject set : list(bank, "sets")) {
        String id = str(set, "id");
        sets.put(id, set);
        setBank.put(id, bank);
        List<String> ids = new ArrayList<>();
        for (var e : set.getAsJsonArray("subjects")) {
          JsonArray a = e.getAsJsonArray();
          subjects.put(a.get(0).getAsString(), a);
          subjectSet.put(a.get(0).getAsString(), id);
          ids.add(a.get(0).getAsString());
        }
        setSubjects.put(id, ids);
      }
    s.route("GET", "app/questionBanks/list", AUTH, this::banks);
    s.route("GET", "app/subject/list", AUTH, r -> listBean(r, "normal", r.q("questionId")));
    s.route("GET", "app/collect/listByQuestionId", AUTH, r -> listBean(r, "collect", r.q("questionId")));
    s.route("GET", "app/wrong/listByQuestionId", AUTH, r -> listBean(r, "wrong", r.q("questionId")));
    s.route("GET", "app/subject/answerSheet/{questionId}", AUTH, r -> sheet(r, "normal", r.p("questionId")));
    s.route("GET", "app/collect/answerSheet/{questionId}", AUTH, r -> sheet(r, "collect", r.p("questionId")));
    s.route("GET", "app/wrong/answerSheet/{questionId}", AUTH, r -> sheet(r, "wrong", r.p("questionId")));
    s.route("DELETE", "app/subject/answerSheet/{questionId}", AUTH, r -> {
      String ctx = r.q("type");
      if (!CONTEXTS.contains(ctx)) throw fail("清除类型错误");
      List<String> ids = ids(r, ctx, r.p("questionId"));
      for (String sid : ids) answers.remove(key(r, ctx, sid));
      return m("subjectId", ids.isEmpty() ? "" : ids.get(0));
    });
    s.route("POST", "app/subject/save", AUTH, r -> {
      String sid = str(r.json(), "subjectId"), q = str(r.json(), "questionId");
      JsonArray a = subject(r, sid);
      if (!q.isEmpty() && !q.equals(subjectSet.get(sid))) throw fail("题目不属于该题库");
      boolean right = answer(r, "normal", a, str(r.json(), "memberAnswer"));
      if (!right) mine(wrong, r).add(sid);
      return right ? "回答正确" : "回答错误";
    });
    s.route("POST", "app/collect/save", AUTH, r -> save(r, collected, "collect", "该题未收藏"));
    s.route("POST", "app/wrong/save", AUTH, r -> save(r, wrong, "wrong", "该题不在错题本中"));
    s.route("GET", "app/collect/{subjectId}", AUTH, r -> {
      String sid = r.p("subjectId");
      subject(r, sid);
      if (mine(collected, r).remove(sid)) {
        answers.remove(key(r, "collect", sid));
        return "取消收藏";
      }
      mine(collected, r).add(sid);
      return "收藏成功";
    });
    s.route("DELETE", "app/wrong/{subjectId}", AUTH, r -> {
      String sid = r.p("subjectId");
      subject(r, sid);
      if (!mine(wrong, r).remove(sid)) throw fail("该题不在错题本中");
      answers.remove(key(r, "wrong", sid));
      return "删除成功";
    });
    s.route("GET", "app/collect/list", AUTH, r -> bankGroups(r, "collect"));
    s.route("GET", "app/wrong/list", AUTH, r -> bankGroups(r, "wrong"));
  }

  private static Set<String> mine(Map<String, Set<String>> sets, Req r) {
    return sets.computeIfAbsent(r.memberId(), k -> new LinkedHashSet<>());
  }

  private static String key(Req r, String ctx, String sid) {
    return r.memberId() + "/" + ctx + "/" + sid;
  }

  /** The question set, if its bank belongs to a course the member owns. */
  private JsonObject set(Req r, String setId) {
    JsonObject set = sets.get(setId);
    if (set == null) throw fail("题库不存在");
    s.course.owned(r.memberId(), str(setBank.get(setId), "courseId"));
    return set;
  }

  private JsonArray subject(Req r, String sid) {
    if (!subjects.containsKey(sid)) throw fail("题目不存在");
    set(r, subjectSet.get(sid));
    return subjects.get(sid);
  }

  private boolean answer(Req r, String ctx, JsonArray a, String given) {
    if (!given.matches("[A-D]")) throw fail("请选择答案");
    answers.put(key(r, ctx, a.get(0).getAsString()), given);
    return given.equals(a.get(6).getAsString());
  }

  private Object save(Req r, Map<String, Set<String>> from, String ctx, String notIn) {
    String sid = str(r.json(), "subjectId");
    JsonArray a = subject(r, sid);
    if (!mine(from, r).contains(sid)) throw fail(notIn);
    return answer(r, ctx, a, str(r.json(), "memberAnswer")) ? "回答正确" : "回答错误";
  }

  /** The subjects of a set within a context: all of them, or only the collected / wrong ones. */
  private List<String> ids(Req r, String ctx, String setId) {
    set(r, setId);
    List<String> ids = new ArrayList<>(setSubjects.get(setId));
    if (!ctx.equals("normal")) ids.retainAll(mine(ctx.equals("collect") ? collected : wrong, r));
    return ids;
  }

  private String resume(Req r, String ctx, List<String> ids) {
    for (String sid : ids) if (!answers.containsKey(key(r, ctx, sid))) return sid;
    return ids.isEmpty() ? "" : ids.get(0);
  }

  private int done(Req r, String ctx, List<String> ids) {
    return (int) ids.stream().filter(sid -> answers.containsKey(key(r, ctx, sid))).count();
  }

  private Object listBean(Req r, String ctx, String setId) {
    List<String> ids = ids(r, ctx, setId);
    List<Object> vos = new ArrayList<>();
    for (int i = 0; i < ids.size(); i++) {
      JsonArray a = subjects.get(ids.get(i));
      String given = answers.get(key(r, ctx, ids.get(i)));
      vos.add(m("questionId", setId, "courseName", str(sets.get(setId), "name"), "subjectName", a.get(1).getAsString(),
          "sort", String.valueOf(setSubjects.get(setId).indexOf(ids.get(i)) + 1), "imageUrl", "",
          "parsing", a.get(7).getAsString(), "answer", a.get(6).getAsString(), "optionA", a.get(2).getAsString(),
          "optionB", a.get(3).getAsString(), "optionC", a.get(4).getAsString(), "optionD", a.get(5).getAsString(),
          "memberId", r.memberId(), "isCollect", mine(collected, r).contains(ids.get(i)),
          "memberAnswer", given == null ? "" : given, "isCorrect", a.get(6).getAsString().equals(given),
          "isFinish", given != null, "subjectId", ids.get(i), "preSubjectId", i > 0 ? ids.get(i - 1) : "",
          "nextSubjectId", i + 1 < ids.size() ? ids.get(i + 1) : ""));
    }
    return m("totalQty", String.valueOf(ids.size()), "finishQty", String.valueOf(done(r, ctx, ids)),
        "subjectId", resume(r, ctx, ids),
        ctx.equals("normal") ? "subjectListVO" : ctx.equals("collect") ? "collectSubjectListVO" : "wrongSubjectListVO", vos);
  }

  private Object sheet(Req r, String ctx, String setId) {
    List<String> ids = ids(r, ctx, setId);
    List<Object> items = new ArrayList<>();
    int correct = 0, finished = 0;
    for (int i = 0; i < ids.size(); i++) {
      String given = answers.get(key(r, ctx, ids.get(i)));
      boolean ok = subjects.get(ids.get(i)).get(6).getAsString().equals(given);
      if (given != null) finished++;
      if (ok) correct++;
      items.add(m("subjectId", ids.get(i), "isCorrect", ok, "sort", i + 1, "isFinish", given != null));
    }
    return m("finishQty", finished, "totalQty", ids.size(), "correctQty", correct, "wrongQty", finished - correct,
        "appAnswerSheetItemVOList", items);
  }

  /** The sets of the member's banks, grouped by bank; ctx null = all sets, else only sets with collected / wrong items. */
  private List<Map<String, Object>> bankGroups(Req r, String ctx) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonObject bank : list(s.seed, "questionBanks")) {
      CourseRoutes.Enrollment e = s.course.enrollment(r.memberId(), str(bank, "courseId"));
      if (e == null) continue;
      List<Object> items = new ArrayList<>();
      int sort = 0;
      for (JsonObject set : list(bank, "sets")) {
        String id = str(set, "id");
        List<String> ids = ids(r, ctx == null ? "normal" : ctx, id);
        sort++;
        if (ctx == null) {
          Map<String, Object> vo = base(id, day(-90, 10, 0));
          vo.putAll(m("majorCourseId", str(bank, "courseId"), "qty", ids.size(), "enableFlag", true, "sort", sort,
              "courseName", str(set, "name"), "finishQty", done(r, "normal", ids), "subjectId", resume(r, "normal", ids)));
          items.add(vo);
        } else if (!ids.isEmpty()) {
          items.add(m("id", id, "questionId", id, "courseName", str(set, "name"), "qty", ids.size(),
              "totalQty", ids.size(), "finishQty", done(r, ctx, ids), "subjectId", resume(r, ctx, ids),
              "sort", sort, "preSubjectId", "", "nextSubjectId", ""));
        }
      }
      if (!items.isEmpty())
        out.add(m("buyTime", e.buyTime, "questionBankName", str(bank, "name"), "list", items));
    }
    return out;
  }

  private Object banks(Req r) {
    List<Map<String, Object>> groups = bankGroups(r, null);
    List<Object> all = new ArrayList<>();
    int wrongQty = 0, collectQty = 0;
    for (Map<String, Object> g : groups) all.addAll((List<?>) g.get("list"));
    for (String sid : subjects.keySet())
      if (s.course.enrollment(r.memberId(), str(setBank.get(subjectSet.get(sid)), "courseId")) != null) {
        if (mine(wrong, r).contains(sid)) wrongQty++;
        if (mine(collected, r).contains(sid)) collectQty++;
      }
    return m("wrongSubjectQty", wrongQty, "collectSubjectQty", collectQty, "questionBankVOS", all,
        "appQuestionBankVOS", groups);
  }
}
