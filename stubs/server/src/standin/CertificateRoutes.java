// Stand-in backend, certificates area (api-spec 2.7): issuing a course certificate in the member's real
// name once every released chapter is finished, and listing / reading the member's certificates.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;

/**
 * Certificates live only in the certs list. Issuing is idempotent per member and course: an
 * existing certificate is returned unchanged. Otherwise a new one is stored from the bytes of the
 * course's template file, its code is numbered from the list size, and the given name becomes the
 * member's real name. certificateVO lets the course detail show whether the member holds one.
 */
final class CertificateRoutes {
  private final StandInServer s;
  private final List<Cert> certs = new ArrayList<>();

  private record Cert(String id, String memberId, String courseId, String memberName, String code, String imageOssId,
            String createTime) {}

  CertificateRoutes(StandInServer s) {
    this.s = s;
    s.route("POST", "app/memberCertificates/issue", AUTH, r -> {
      String key = str(r.json(), "periodId"), name = str(r.json(), "memberName");
      String courseId = s.course.courses.containsKey(key) ? key : s.course.periodCourse.get(key);
      JsonObject c = s.course.course(courseId);
      s.course.owned(r.memberId(), courseId);
      Cert cert = find(r.memberId(), courseId);
      if (cert == null) {
        if (!s.course.allFinished(r.memberId(), c)) throw fail("请先学完全部课程再领取证书");
        if (name.isEmpty() || name.length() > 20) throw fail("请填写真实姓名");
        JsonObject def = c.getAsJsonObject("certificate");
        String code = "CNC" + LocalDate.now().getYear() + String.format("%05d", certs.size() + 1);
        Blob tpl = s.file(str(def, "templateOssId"));
        String img = s.storeFile(tpl.bytes(), tpl.type(), "certificate-" + code + ".png", r.memberId());
        cert = new Cert(s.nextId(), r.memberId(), courseId, name, code, img, now());
        certs.add(cert);
        r.member.realName = name;
      }
      return bean(cert);
    });
    s.route("GET", "app/memberCertificates/list", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Cert c : certs) if (c.memberId.equals(r.memberId())) out.add(0, bean(c));
      return out;
    });
    s.route("GET", "app/memberCertificates/get/{id}", AUTH, r -> {
      for (Cert c : certs)
        if (c.id.equals(r.p("id")) && c.memberId.equals(r.memberId())) {
          Map<String, Object> b = bean(c);
          b.put("imageOssId", Integer.parseInt(c.imageOssId));
          return b;
        }
      throw fail("证书不存在");
    });
  }

  private Cert find(String memberId, String courseId) {
    return certs.stream().filter(c -> c.memberId.equals(memberId) && c.courseId.equals(courseId)).findFirst().orElse(null);
  }

  private Map<String, Object> bean(Cert c) {
    JsonObject def = s.course.courses.get(c.courseId).getAsJsonObject("certificate");
    Map<String, Object> b = base(c.id, c.createTime);
    b.putAll(m("memberId", c.memberId, "cardNumber", c.code, "cardUrlFrontId", 0, "cardUrlObverseId", 0,
        "transcriptUrlId", "", "phone", s.members.get(c.memberId).phone, "certificateId", str(def, "id"),
        "certificateCode", c.code, "memberName", c.memberName, "imageOssId", c.imageOssId,
        "introduction", str(def, "introduction"), "certificateName", str(def, "name")));
    return b;
  }

  /** The certificate part of a course's period, with the member's own certificate state. */
  Map<String, Object> certificateVO(JsonObject course, String memberId) {
    JsonObject def = course.getAsJsonObject("certificate");
    Cert mine = memberId == null ? null : find(memberId, str(course, "id"));
    long holders = certs.stream().filter(c -> c.courseId.equals(str(course, "id"))).count();
    Map<String, Object> o = base(str(def, "id"), day(-90, 10, 0));
    o.putAll(m("name", str(def, "name"), "type", "10", "typeName", "结业证书", "status", 1, "statusName", "启用",
        "imageOssId", num(def, "templateOssId", 0), "introduction", str(def, "introduction"),
        "memberCount", String.valueOf(holders), "memberList", "", "isFinish", mine != null,
        "userCertificateImgOssId", mine == null ? 0 : Integer.parseInt(mine.imageOssId)));
    return o;
  }
}
