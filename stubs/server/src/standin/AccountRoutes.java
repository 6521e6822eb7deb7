// Stand-in backend, login and account area (api-spec 2.1): SMS codes, phone login, the WeChat stand-in
// login and phone binding, logout and profile update.
package standin;

import static standin.StandInServer.*;

import java.nio.charset.StandardCharsets;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * The constructor registers the routes, and both logins end in userInfo, which opens a session
 * only for a bound member. A WeChat code whose openid matches no member parks its unionid in
 * pendingWx. loginByOpenid must then send back that exact pair with a phone before the phone is
 * bound and the entry removed.
 */
final class AccountRoutes {
  private final StandInServer s;
  private final Map<String, String> pendingWx = new HashMap<>(); // openid -> unionid issued by loginByWeixin
  private int nextMember = 20001;

  AccountRoutes(StandInServer s) {
    this.s = s;
    s.route("POST", "client/codes/send", PUBLIC, r -> {
      s.sendCode(str(r.json(), "phone"));
      return "验证码已发送";
    });
    s.route("POST", "client/codes/check", PUBLIC, r -> {
      s.checkCode(str(r.json(), "phone"), str(r.json(), "code"), false);
      return "验证成功";
    });
    s.route("POST", "app/member/loginByPhone", PUBLIC, r -> {
      String phone = str(r.json(), "phone");
      s.checkCode(phone, str(r.json(), "code"), true);
      Member m = s.memberByPhone(phone);
      return userInfo(m == null ? create(phone) : m, true);
    });
    s.route("POST", "app/member/loginByWeixin", PUBLIC, r -> {
      String code = str(r.json(), "code");
      if (code.isEmpty()) throw fail("微信授权失败");
      // Unlike real WeChat login, where the server trades the code with WeChat for the ids, these
      // ids are derived locally from a SHA-256 of the code, so the same code always gives the same
      // openid.
      String openid = "o" + digest("openid:" + code), unionid = "u" + digest("unionid:" + code);
      Member m = s.members.values().stream().filter(x -> x.openid.equals(openid)).findFirst().orElse(null);
      if (m != null) return userInfo(m, true);
      pendingWx.put(openid, unionid);
      Member unbound = new Member("-1", "");
      unbound.openid = openid;
      unbound.unionid = unionid;
      return userInfo(unbound, false);
    });
    s.route("POST", "app/member/loginByOpenid", PUBLIC, r -> {
      String openid = str(r.json(), "openid"), unionid = str(r.json(), "unionid"), phone = str(r.json(), "phone");
      if (!unionid.equals(pendingWx.get(openid))) throw fail("微信授权已失效，请重新登录");
      checkPhone(phone);
      Member m = s.memberByPhone(phone);
      if (m != null && !m.openid.isEmpty() && !m.openid.equals(openid)) throw fail("该手机号已绑定其他微信");
      s.consumeVerified(phone);
      if (m == null) m = create(phone);
      m.openid = openid;
      m.unionid = unionid;
      pendingWx.remove(openid);
      return userInfo(m, true);
    });
    s.route("POST", "app/member/logout", AUTH, r -> {
      r.sameMember(str(r.json(), "memberId"));
      s.endSession(r.token);
      return true;
    });
    s.route("POST", "app/member/update", AUTH, r -> {
      var j = r.json();
      Member m = r.member;
      r.sameMember(str(j, "memberId"));
      String phone = str(j, "phone"), nick = str(j, "nickName"), portrait = str(j, "portrait");
      if (!phone.isEmpty() && !phone.equals(m.phone)) throw fail("手机号不能在此修改");
      if (nick.isEmpty()) throw fail("昵称不能为空");
      if (nick.length() > 20) throw fail("昵称不能超过20个字");
      int sex = num(j, "sex", m.sex);
      if (sex != 0 && sex != 1) throw fail("性别参数错误");
      String birth = birthTime(str(j, "birthTime"));
      m.nickName = nick;
      m.sex = sex;
      if (birth != null) m.birthTime = birth;
      if (!portrait.isEmpty()) {
        String id = portrait.replaceAll("^.*/ossfiles/get/([0-9]+)(\\?.*)?$", "$1");
        m.portrait = portrait;
        m.portraitOssid = s.file(id) != null ? id : "";
      }
      return m("phone", m.phone, "nickName", m.nickName, "sex", m.sex, "birthTime", m.birthTime,
          "portraitOssid", m.portraitOssid.isEmpty() ? 0 : Integer.parseInt(m.portraitOssid), "portrait", m.portrait);
    });
  }

  private Member create(String phone) {
    Member m = new Member(String.valueOf(nextMember++), phone);
    m.nickName = "学员" + phone.substring(7);
    m.studentNo = LocalDate.now().getYear() + String.format("%04d", nextMember % 10000);
    s.members.put(m.id, m);
    return m;
  }

  /** The app sends "yyyy-M-d", "yyyy-MM", a full time or "" (unchanged); null = keep the old value. */
  private static String birthTime(String v) {
    if (v.isEmpty()) return null;
    try {
      if (v.matches("\\d{4}-\\d{1,2}-\\d{1,2}"))
        return LocalDate.parse(v, DateTimeFormatter.ofPattern("yyyy-M-d")).atStartOfDay().format(TIME);
      if (v.matches("\\d{4}-\\d{2}")) return LocalDate.parse(v + "-01").toString().substring(0, 7);
      return parse(v).format(TIME);
    } catch (RuntimeException e) {
      throw fail("生日格式不正确");
    }
  }

  private Map<String, Object> userInfo(Member m, boolean login) {
    String token = login ? s.newSession(m) : "";
    return m("memberId", m.id, "userId", m.id, "provinceId", "", "cityId", "", "countyId", "", "salt", "",
        "nickName", m.nickName, "realName", m.realName, "sex", m.sex, "phone", m.phone, "email", "",
        "portraitOssid", m.portraitOssid, "portrait", m.portrait, "role", "member", "address", "", "labels", "",
        "summary", "", "positionalTitle", "", "birthTime", m.birthTime, "unionid", m.unionid, "openid", m.openid,
        "wechatCode", "", "channelId", "", "device", 1, "deviceName", "Android", "locked", 0,
        "sessionId", login ? s.hex(8) : "", "studentNo", m.studentNo, "token", token);
  }

  private static String digest(String v) throws Exception {
    byte[] d = MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8));
    return HexFormat.of().formatHex(d).substring(0, 27);
  }
}
