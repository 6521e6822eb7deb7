// Stand-in backend, exams area (api-spec 2.6): chapter test papers (answers checked against the seeded
// right answers), the exam event with its places, exam registration (one per member and exam), the
// dictionaries and the score lookup. The exam info goes only to members who own a course; admission tickets
// (certificateImage) are out once a test calls StandInServer.issueAdmissionTickets; resetExam starts over.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;

/**
 * Builds lookup maps from the seed when constructed: places by id, each test paper by id and by
 * chapter, and each operation row by id along with the paper that holds it. It then registers the
 * routes. The save route checks every submitted item before it stores any of them, so one bad item
 * leaves earlier answers unchanged; a stored answer is keyed by member and operation. The paper
 * route reads those answers back to fill correctNumber and isComplete. The exam route reports "2"
 * once the member has applied, "1" when they own a course and enrolment is open by the seeded day
 * offsets, and "0" otherwise. After issueTickets it writes certificateImage into the stored
 * application.
 */
final class ExamRoutes {
  private final StandInServer s;
  private final Map<String, JsonObject> papers = new HashMap<>(), places = new LinkedHashMap<>();
  private final Map<String, String> chapterPaper = new HashMap<>(), operationPaper = new HashMap<>();
  private final Map<String, JsonArray> operations = new HashMap<>(); // [id, name, A, B, C, D, answer, parsing]
  private final Map<String, String> paperAnswers = new HashMap<>(); // member/operation -> answer
  private final Map<String, Map<String, Object>> applications = new LinkedHashMap<>(); // member/exam -> application
  private final JsonObject exam;
  private volatile boolean ticketsOut, enrollClosed;

  ExamRoutes(StandInServer s) {
    this.s = s;
    exam = s.seed.getAsJsonObject("exam");
    for (JsonObject p : list(s.seed, "places")) places.put(str(p, "id"), p);
    for (JsonObject p : list(s.seed, "testPapers")) {
      papers.put(str(p, "id"), p);
      chapterPaper.put(str(p, "chapterId"), str(p, "id"));
      for (JsonElement e : p.getAsJsonArray("operations")) {
        operations.put(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray());
        operationPaper.put(e.getAsJsonArray().get(0).getAsString(), str(p, "id"));
      }
    }
    s.route("GET", "app/testPaper/get/{id}", AUTH, r -> paper(r, r.p("id")));
    s.route("POST", "app/memberTestPaper/save", AUTH, r -> {
      JsonElement body = r.jsonElement();
      if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) throw fail("请先完成作答");
      Map<String, String> given = new LinkedHashMap<>();
      for (JsonElement e : body.getAsJsonArray()) {
        JsonObject a = e.getAsJsonObject();
        String op = str(a, "operationId"), paperId = operationPaper.get(op), answer = str(a, "userAnswer");
        if (paperId == null) throw fail("题目不存在");
        if (!str(a, "testPaperId").isEmpty() && !str(a, "testPaperId").equals(paperId)) throw fail("题目不属于该作业");
        if (!answer.matches("[A-D]")) throw fail("请选择答案");
        owner(r, papers.get(paperId));
        given.put(op, answer);
      }
      given.forEach((op, answer) -> paperAnswers.put(r.memberId() + "/" + op, answer));
      return true;
    });
    s.route("GET", "app/exam", OPT, r -> {
      Map<String, Object> app = applications.get(r.memberId() + "/" + str(exam, "id"));
      if (app != null && ticketsOut) app.put("certificateImage", r.fileUrl(8));
      boolean bought = !s.course.enrollmentsOf(r.memberId()).isEmpty(); // "0" without a course: the notice's button then opens the notice
      return m("status", app != null ? "2" : bought && enrollOpen() ? "1" : "0", "examInfoVO", bought ? examInfo() : null,
          "examApplyVO", app);
    });
    s.route("POST", "app/exam/apply/create", AUTH, this::apply);
    s.route("GET", "app/exam/achievement/query", PUBLIC, r -> {
      String name = r.q("realName"), idNo = r.q("idNo");
      if (name.isEmpty() || idNo.isEmpty()) throw fail("请输入姓名和证件号码");
      for (JsonObject a : list(s.seed, "achievements"))
        if (str(a, "realName").equals(name) && str(a, "idNo").equalsIgnoreCase(idNo)) return str(a, "text");
      return "";
    });
    s.route("GET", "dictionary/data/list", PUBLIC, r -> {
      JsonArray dict = s.seed.getAsJsonObject("dicts").getAsJsonArray(r.q("dictType"));
      if (dict == null) throw fail("字典类型不存在");
      List<Object> out = new ArrayList<>();
      for (JsonElement e : dict)
        out.add(m("dictLabel", e.getAsJsonArray().get(0).getAsString(), "dictValue", e.getAsJsonArray().get(1).getAsString()));
      return out;
    });
  }

  void issueTickets() {
    ticketsOut = true;
  }

  /** No applications, no tickets; enrolment closed yesterday when closed. */
  void reset(boolean closed) {
    applications.clear();
    ticketsOut = false;
    enrollClosed = closed;
  }

  String paperIdOfChapter(String chapterId) {
    return chapterPaper.getOrDefault(chapterId, "");
  }

  private void owner(Req r, JsonObject paper) {
    s.course.owned(r.memberId(), s.course.chapterCourse.get(str(paper, "chapterId")));
  }

  /** id is a chapter id (what the app sends) or a test-paper id. */
  private Object paper(Req r, String id) {
    JsonObject p = papers.containsKey(id) ? papers.get(id) : papers.get(chapterPaper.get(id));
    if (p == null) throw fail(s.course.chapters.containsKey(id) ? "本节暂无课后作业" : "作业不存在");
    owner(r, p);
    List<Object> ops = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    int correct = 0, answered = 0;
    for (JsonElement e : p.getAsJsonArray("operations")) {
      JsonArray a = e.getAsJsonArray();
      String op = a.get(0).getAsString(), given = paperAnswers.get(r.memberId() + "/" + op);
      ids.add(op);
      List<Object> options = new ArrayList<>();
      for (int i = 0; i < 4; i++) {
        Map<String, Object> o = base(op + (i + 1), day(-60, 10, 0));
        o.putAll(m("operationId", op, "optionsContent", a.get(2 + i).getAsString(),
            "optionsNumber", String.valueOf((char) ('A' + i)), "status", "1"));
        options.add(o);
      }
      boolean right = a.get(6).getAsString().equals(given);
      if (given != null) answered++;
      if (right) correct++;
      Map<String, Object> vo = base(op, day(-60, 10, 0));
      vo.putAll(m("operationName", a.get(1).getAsString(), "imageOssId", "", "parsing", a.get(7).getAsString(),
          "answer", a.get(6).getAsString(), "status", "1", "isCheckbox", 0, "optionsVOList", options,
          "userAnswer", given == null ? "" : given, "isCorrect", given == null ? "" : right ? "1" : "0"));
      ops.add(vo);
    }
    Map<String, Object> out = base(str(p, "id"), day(-60, 10, 0));
    out.putAll(m("paperName", str(p, "name"), "imageOssId", "", "passingScore", str(p, "passingScore"),
        "operationNumber", ops.size(), "status", "1", "type", 10, "typeName", "课后作业",
        "operationIds", String.join(",", ids), "operationVOList", ops, "correctNumber", correct,
        "isComplete", answered == ops.size() ? 1 : 0));
    return out;
  }

  private boolean enrollOpen() {
    LocalDateTime now = LocalDateTime.now();
    return !enrollClosed && !now.isBefore(parse(day(num(exam, "enrollStartDays", 0), 0, 0)))
        && !now.isAfter(parse(day(num(exam, "enrollEndDays", 0), 23, 59)));
  }

  private Map<String, Object> examInfo() {
    boolean open = enrollOpen();
    List<Object> placeVOs = new ArrayList<>();
    for (String id : strings(exam, "placeIds")) {
      JsonObject p = places.get(id);
      Map<String, Object> vo = new LinkedHashMap<>();
      for (String k : List.of("id", "provinceId", "cityId", "name", "summary", "address", "trafficBus", "trafficMetro",
          "trafficTaxi", "province", "city")) vo.put(k, str(p, k));
      placeVOs.add(vo);
    }
    long applied = applications.values().stream().filter(a -> str(exam, "id").equals(a.get("examId"))).count();
    int examDays = num(exam, "examDays", 0);
    return m("id", str(exam, "id"), "placeIds", String.join(",", strings(exam, "placeIds")), "title", str(exam, "title"),
        "examStartTime", day(examDays, 9, 0), "examEndTime", day(examDays, 11, 0),
        "enrollStartTime", day(num(exam, "enrollStartDays", 0), 0, 0),
        "enrollEndTime", day(enrollClosed ? -1 : num(exam, "enrollEndDays", 0), 23, 59),
        "downloadStartTime", ticketsOut ? day(0, 0, 0) : day(num(exam, "downloadStartDays", 0), 9, 0), "downloadEndTime", day(examDays, 9, 0),
        "status", open ? "1" : "0", "statusName", open ? "报名中" : "未在报名期",
        "applyCount", String.valueOf(num(exam, "baseApplyCount", 0) + applied), "placeVOList", placeVOs);
  }

  private String dictLabel(String type, String value) {
    for (JsonElement e : s.seed.getAsJsonObject("dicts").getAsJsonArray(type))
      if (e.getAsJsonArray().get(1).getAsString().equals(value)) return e.getAsJsonArray().get(0).getAsString();
    return null;
  }

  private Object apply(Req r) {
    JsonObject j = r.json();
    String examId = str(j, "examId"), placeId = str(j, "placeId"), name = str(j, "realName"), phone = str(j, "phone"),
        idType = str(j, "idType"), idNo = str(j, "idNo"), edu = str(j, "highestEducation"),
        head = str(j, "idHeadImage"), coach = str(j, "coachIdImage"), key = r.memberId() + "/" + examId;
    int sex = num(j, "sex", -1);
    if (!examId.equals(str(exam, "id"))) throw fail("考试不存在");
    if (applications.containsKey(key)) throw fail("您已报名该考试，请勿重复报名");
    if (!enrollOpen()) throw fail("当前不在报名时间内");
    JsonObject place = places.get(placeId);
    if (place == null || !strings(exam, "placeIds").contains(placeId)) throw fail("请选择考点");
    if (name.isEmpty() || name.length() > 20) throw fail("请填写真实姓名");
    if (sex != 0 && sex != 1) throw fail("请选择性别");
    checkPhone(phone);
    String idTypeName = dictLabel("exam_id_type", idType), eduName = dictLabel("exam_highest_education", edu);
    if (idTypeName == null) throw fail("请选择证件类型");
    if (idNo.isEmpty() || idTypeName.equals("身份证") && !idNo.matches("\\d{17}[0-9Xx]")) throw fail("请填写正确的证件号码");
    if (eduName == null) throw fail("请选择最高学历");
    if (head.isEmpty()) throw fail("请上传证件照");
    Map<String, Object> a = m("id", s.nextId(), "memberId", r.memberId(), "placeId", placeId, "placeIds", placeId,
        "examId", examId, "realName", name, "sex", String.valueOf(sex), "phone", phone, "idType", idType,
        "idTypeName", idTypeName, "idNo", idNo, "highestEducation", edu, "highestEducationName", eduName,
        "applyTime", now(), "idHeadImage", head, "coachIdImage", coach, "status", "10", "statusName", "已报名",
        "certificateStatus", "10", "certificateStatusName", "未发放", "certificateImage", "",
        "admissionTicketImage", "", "admissionTicketStatus", "10", "admissionTicketStatusName", "未发放",
        "achievement", "", "achievementName", "未公布", "studentNo", r.member.studentNo,
        "nickName", r.member.nickName, "examPlaceName", str(place, "name"));
    for (String k : List.of("province", "city", "address", "trafficBus", "trafficMetro", "trafficTaxi"))
      a.put(k, str(place, k));
    applications.put(key, a);
    return a;
  }
}
