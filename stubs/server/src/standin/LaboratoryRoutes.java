// Stand-in backend, laboratory area (api-spec 2.11): knowledge-lab contents (10 rankings, 20 trivia),
// optionally filtered by type, newest first and paged, plus each content's page.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

final class LaboratoryRoutes {
  LaboratoryRoutes(StandInServer s) {
    s.route("GET", "app/ceContents/list", PUBLIC, r -> {
      String type = r.q("contentType");
      if (!type.isEmpty()) Integer.parseInt(type);
      List<JsonObject> found = new ArrayList<>(list(s.seed, "labContents"));
      found.removeIf(c -> !type.isEmpty() && !type.equals(str(c, "type")));
      found.sort(Comparator.comparingInt((JsonObject c) -> num(c, "days", 0)).reversed());
      int image = num(s.seed.getAsJsonObject("config"), "contentImageOssId", 0);
      List<Object> items = new ArrayList<>();
      for (JsonObject c : found) {
        String time = day(num(c, "days", 0), 10, 0);
        Map<String, Object> o = base(str(c, "id"), time);
        o.putAll(m("contentName", str(c, "name"), "labels", str(c, "labels"), "summary", str(c, "summary"),
            "imageOssId", image, "linkUrl", r.url("page/lab/" + str(c, "id") + ".html"),
            "descr", "<p>" + str(c, "summary") + "</p>", "source", "营养实验室", "sourceUrl", "", "timeIssue", time,
            "classify", 0, "level", 0, "contentType", num(c, "type", 10),
            "contentTypeName", "10".equals(str(c, "type")) ? "实验榜单" : "冷知识", "levelName", "",
            "status", "1", "statusName", "已发布"));
        items.add(o);
      }
      return page(items, r.qi("pageNum", 1), r.qi("pageSize", 10));
    });
    s.route("GET", "page/lab/{id}.html", PUBLIC, r -> {
      for (JsonObject c : list(s.seed, "labContents"))
        if (str(c, "id").equals(r.p("id"))) return html(str(c, "name"), "<p>" + str(c, "summary") + "</p>");
      return notFound();
    });
  }
}
