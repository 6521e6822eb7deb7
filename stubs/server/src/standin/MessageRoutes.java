// Stand-in backend, messages / feedback area (api-spec 2.8): the member's messages (listing marks them
// read), the unread flag, and stored feedback.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

final class MessageRoutes {
  private final StandInServer s;
  private final List<Map<String, Object>> messages = new ArrayList<>(); // newest last
  final List<Map<String, Object>> feedback = new ArrayList<>();

  MessageRoutes(StandInServer s) {
    this.s = s;
    s.route("GET", "app/member/messages/list", AUTH, r -> {
      r.sameMember(r.q("memberId"));
      List<Map<String, Object>> mine = new ArrayList<>();
      for (Map<String, Object> msg : messages) if (msg.get("memberId").equals(r.memberId())) mine.add(0, msg);
      Map<String, Object> page = page(mine, r.qi("pageNum", 1), r.qi("pageSize", 10));
      List<Map<String, Object>> shown = new ArrayList<>();
      for (Object o : (List<?>) page.get("list")) {
        @SuppressWarnings("unchecked") Map<String, Object> msg = (Map<String, Object>) o;
        shown.add(new LinkedHashMap<>(msg)); // answered as it was, then marked read
        msg.put("readFlag", true);
      }
      page.put("list", shown);
      return page;
    });
    s.route("GET", "app/member/messages/getUnreadFlag", AUTH, r -> {
      r.sameMember(r.q("memberId"));
      return messages.stream().anyMatch(msg -> msg.get("memberId").equals(r.memberId()) && msg.get("readFlag").equals(false));
    });
    s.route("POST", "app/member/feedback/create", AUTH, r -> {
      JsonObject j = r.json();
      String content = str(j, "content"), images = str(j, "images");
      int type = num(j, "type", -1);
      if (type < 0 || type > 2) throw fail("请选择反馈类型");
      if (content.isEmpty()) throw fail("请填写反馈内容");
      if (content.length() > 500) throw fail("反馈内容不能超过500字");
      List<String> ids = new ArrayList<>();
      for (String id : images.split(","))
        if (!id.isBlank()) {
          if (s.file(id.trim()) == null) throw fail("图片不存在，请重新上传");
          ids.add(id.trim());
        }
      feedback.add(m("id", s.nextId(), "memberId", r.memberId(), "type", type, "content", content, "images", ids,
          "createTime", now()));
      return true;
    });
  }

  void add(String memberId, int type, String typeName, String title, String content, String businessId, String time) {
    Map<String, Object> msg = base(s.nextId(), time);
    msg.putAll(m("memberId", memberId, "type", type, "typeName", typeName, "title", title, "content", content,
        "businessType", type, "businessTypeName", typeName, "businessId", businessId, "readFlag", false,
        "topFlag", false));
    messages.add(msg);
  }
}
