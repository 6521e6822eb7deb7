// Stand-in backend, articles area (api-spec 2.10): the article list filtered by one type or a set of
// types, newest first and paged, plus each article's page.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.util.*;

/**
 * Both routes read the seed's articles on each request. The list keeps the requested types (all
 * when none are given), orders them by days descending and pages the result.
 */
final class ArticleRoutes {
  private static final List<String> TYPES =
      List.of("教材介绍", "政策方向标", "报考须知", "专家课堂", "热点资讯", "营养科普", "同行者", "通知公告", "考试通知");

  ArticleRoutes(StandInServer s) {
    s.route("GET", "app/articles/list", PUBLIC, r -> {
      Set<String> types = new HashSet<>(); // articleType if given, else the articleTypeList set, else all
      for (String t : (r.q("articleType").isEmpty() ? r.q("articleTypeList") : r.q("articleType")).split(","))
        if (!t.isBlank()) types.add(String.valueOf(Integer.parseInt(t.trim())));
      List<JsonObject> found = new ArrayList<>(list(s.seed, "articles"));
      found.removeIf(a -> !types.isEmpty() && !types.contains(str(a, "type")));
      found.sort(Comparator.comparingInt((JsonObject a) -> num(a, "days", 0)).reversed());
      List<Object> items = new ArrayList<>();
      int image = num(s.seed.getAsJsonObject("config"), "contentImageOssId", 0);
      for (JsonObject a : found) {
        String time = day(num(a, "days", 0), 10, 0);
        int type = num(a, "type", 0);
        Map<String, Object> o = base(str(a, "id"), time);
        o.putAll(m("title", str(a, "title"), "labels", TYPES.get(type), "summary", str(a, "summary"),
            "imageOssId", image, "linkUrl", r.url("page/article/" + str(a, "id") + ".html"),
            "image", r.fileUrl(image), "articleType", type, "articleTypeName", TYPES.get(type),
            "descr", "<p>" + str(a, "summary") + "</p>", "source", "本站", "sourceUrl", "", "sort", items.size() + 1,
            "timeIssue", time, "classify", 0, "level", 0, "contentType", 10, "contentTypeName", "图文",
            "levelName", "", "topFlag", false, "enableFlag", true));
        items.add(o);
      }
      return page(items, r.qi("pageNum", 1), r.qi("pageSize", 10));
    });
    s.route("GET", "page/article/{id}.html", PUBLIC, r -> {
      for (JsonObject a : list(s.seed, "articles"))
        if (str(a, "id").equals(r.p("id"))) return html(str(a, "title"), "<p>" + str(a, "summary") + "</p>");
      return notFound();
    });
  }
}
