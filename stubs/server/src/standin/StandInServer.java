// Stand-in for the app's backend, which can't be had: a small in-memory HTTP server answering every live call
// of the API spec (notes/api-spec.md). This core file holds the server start, routing, the response envelope,
// JSON and time helpers, sessions, SMS codes, members and files; each feature area has its own *Routes file.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public final class StandInServer {
  static final int PUBLIC = 0, OPT = 1, AUTH = 2;
  static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  static final long TOKEN_TTL = 30L * 24 * 3600 * 1000, CODE_TTL = 5 * 60 * 1000, RESEND_GAP = 60 * 1000;

  final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  final SecureRandom random = new SecureRandom();
  final JsonObject seed;
  final Map<String, Member> members = new LinkedHashMap<>();
  final CourseRoutes course;
  final OrderRoutes order;
  final ExamRoutes exam;
  final CertificateRoutes certificate;
  final MessageRoutes message;
  final TeacherRoutes teacher;

  private final List<Route> routes = new ArrayList<>();
  private final Map<String, String[]> sessions = new HashMap<>(); // token -> {memberId, expiresAt}
  private final Map<String, Sms> sms = new HashMap<>();
  private final Map<String, Blob> files = new HashMap<>();
  private final HttpServer http;
  private final ExecutorService pool = Executors.newCachedThreadPool();
  private long nextId = 100000;

  // ---- public Java API for in-process tests ----

  /** Starts on 127.0.0.1:port (0 = a free port) with the seed /seed.json from the classpath. */
  public static StandInServer start(int port) {
    return start(port, null);
  }

  /** Starts with the seed file at seedFile (its images beside it); null = classpath /seed.json. */
  public static StandInServer start(int port, Path seedFile) {
    try {
      return new StandInServer(port, seedFile);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** The last SMS code sent to phone (what the console printed), or null. */
  public synchronized String lastSmsCode(String phone) {
    Sms s = sms.get(phone);
    return s == null ? null : s.code;
  }

  /** The billing service's "paid" notice: marks the order paid, enrols the member, sends the message. */
  public synchronized void markOrderPaid(String orderNo) {
    order.markPaid(orderNo);
  }

  /** The exam organiser's issue of admission tickets: the download window opens today. */
  public synchronized void issueAdmissionTickets() {
    exam.issueTickets();
  }

  /** The exam as seeded, without applications or tickets; enrolment closed yesterday when closed. */
  public synchronized void resetExam(boolean enrollmentClosed) {
    exam.reset(enrollmentClosed);
  }

  /** The code of the newest order of the member with this phone, or null. */
  public synchronized String lastOrderNo(String phone) {
    return order.lastOrderNo(phone);
  }

  public static void main(String[] args) {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    StandInServer s = start(port, args.length > 1 ? Path.of(args[1]) : null);
    System.out.println("Stand-in server listening at " + s.baseUrl());
  }

  // ---- setup ----

  private StandInServer(int port, Path seedFile) throws IOException {
    String text;
    if (seedFile != null) {
      text = Files.readString(seedFile);
    } else {
      byte[] b = resource(null, "seed.json");
      if (b == null) throw new IOException("seed.json is not on the classpath");
      text = new String(b, StandardCharsets.UTF_8);
    }
    seed = JsonParser.parseString(text).getAsJsonObject();
    Path dir = seedFile == null ? null : seedFile.toAbsolutePath().getParent();
    for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
      String name = f.getValue().getAsString();
      byte[] b = resource(dir, name);
      if (b == null) throw new IOException("seed file missing: " + name);
      files.put(f.getKey(), new Blob(b, typeOf(name, b), name, "", now()));
    }
    for (JsonObject o : list(seed, "members")) {
      Member m = new Member(str(o, "memberId"), str(o, "phone"));
      m.nickName = str(o, "nickName");
      m.sex = num(o, "sex", 1);
      m.birthTime = str(o, "birthTime");
      m.studentNo = str(o, "studentNo");
      members.put(m.id, m);
    }
    route("GET", "ossfiles/get/{id}", PUBLIC, this::serveFile);
    route("POST", "ossfiles/upload", AUTH, this::upload);
    route("GET", "page/{name}.html", PUBLIC, r -> {
      JsonArray p = seed.getAsJsonObject("pages").getAsJsonArray(r.p("name"));
      return p == null ? notFound() : html(p.get(0).getAsString(), p.get(1).getAsString());
    });
    new AccountRoutes(this);
    course = new CourseRoutes(this);
    new HomeRoutes(this);
    message = new MessageRoutes(this);
    certificate = new CertificateRoutes(this);
    order = new OrderRoutes(this);
    new QuestionRoutes(this);
    exam = new ExamRoutes(this);
    teacher = new TeacherRoutes(this);
    new ArticleRoutes(this);
    new LaboratoryRoutes(this);
    new CampRoutes(this);
    order.loadSeed();
    course.loadSeedEnrollments();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::exchange);
    http.setExecutor(pool);
    http.start();
  }

  private static byte[] resource(Path dir, String name) throws IOException {
    if (dir != null) return Files.exists(dir.resolve(name)) ? Files.readAllBytes(dir.resolve(name)) : null;
    try (InputStream in = StandInServer.class.getResourceAsStream("/" + name)) {
      if (in != null) return in.readAllBytes();
    }
    Path local = Path.of("stubs/server/data", name); // running from the project root without the resource dir
    return Files.exists(local) ? Files.readAllBytes(local) : null;
  }

  // ---- routing ----

  interface Handler {
    Object handle(Req r) throws Exception;
  }

  private record Route(String method, String[] segs, int auth, Handler h) {}

  void route(String method, String pattern, int auth, Handler h) {
    routes.add(new Route(method, pattern.split("/"), auth, h));
  }

  private void exchange(HttpExchange ex) {
    try (ex) {
      byte[] body = ex.getRequestBody().readAllBytes();
      Object out;
      int status = 200;
      synchronized (this) {
        Req r = new Req(this, ex, body);
        try {
          out = dispatch(r);
        } catch (Fail f) {
          out = error(f.code, f.errorCode, f.getMessage());
          if (f.code == 404) status = 404;
        } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException
            | ClassCastException | IndexOutOfBoundsException | JsonParseException e) {
          out = error(2001, "bad_request", "参数格式错误");
        } catch (Exception e) {
          e.printStackTrace();
          out = error(2500, "server_error", "服务器内部错误");
        }
      }
      if (out instanceof Raw raw) {
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        ex.getResponseBody().write(raw.bytes);
      } else {
        byte[] b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
      }
    } catch (IOException ignored) {
      // the client went away
    }
  }

  private Object dispatch(Req r) throws Exception {
    String[] segs = r.path.split("/");
    Route best = null;
    Map<String, String> bestParams = null;
    int bestLiterals = -1;
    for (Route rt : routes) {
      if (!rt.method.equals(r.method) || rt.segs.length != segs.length) continue;
      Map<String, String> ps = new HashMap<>();
      int literals = 0;
      boolean ok = true;
      for (int i = 0; i < segs.length && ok; i++) {
        String pat = rt.segs[i];
        if (pat.startsWith("{")) {
          String suffix = pat.substring(pat.indexOf('}') + 1);
          ok = segs[i].endsWith(suffix) && segs[i].length() > suffix.length();
          if (ok) ps.put(pat.substring(1, pat.indexOf('}')), segs[i].substring(0, segs[i].length() - suffix.length()));
        } else if (pat.equals(segs[i])) {
          literals++;
        } else {
          ok = false;
        }
      }
      if (ok && literals > bestLiterals) {
        best = rt;
        bestParams = ps;
        bestLiterals = literals;
      }
    }
    if (best == null) throw new Fail(404, "not_found", "接口不存在");
    r.params = bestParams;
    String token = r.header("Token");
    String[] sess = token == null ? null : sessions.get(token);
    if (sess != null && Long.parseLong(sess[1]) < System.currentTimeMillis()) {
      sessions.remove(token);
      sess = null;
    }
    r.token = sess == null ? null : token;
    r.member = sess == null ? null : members.get(sess[0]);
    if (best.auth == AUTH && r.member == null) throw new Fail(1003, "account_login_expired", "登录已失效，请重新登录");
    Object data = best.h.handle(r);
    if (data instanceof Raw) return data;
    return envelope(data == null ? "" : data, r.msg);
  }

  Map<String, Object> envelope(Object data, String msg) {
    return m("code", 0, "status", "SUCCESS", "success", true, "message", "操作成功",
        "msg", msg == null ? "操作成功" : msg, "errorCode", "", "data", data);
  }

  static Map<String, Object> error(int code, String errorCode, String message) {
    return m("code", code, "status", "FAIL", "success", false, "message", message, "msg", message,
        "errorCode", errorCode, "data", null);
  }

  /** A business error: HTTP 200 with an error envelope. */
  @SuppressWarnings("serial")
  static final class Fail extends RuntimeException {
    final int code;
    final String errorCode;

    Fail(int code, String errorCode, String message) {
      super(message);
      this.code = code;
      this.errorCode = errorCode;
    }
  }

  static Fail fail(String message) {
    return new Fail(2001, "business_error", message);
  }

  /** A non-envelope answer: an HTML page or file bytes. */
  static final class Raw {
    final int status;
    final String type;
    final byte[] bytes;
    final Map<String, String> headers = new LinkedHashMap<>();

    Raw(int status, String type, byte[] bytes) {
      this.status = status;
      this.type = type;
      this.bytes = bytes;
    }
  }

  static Raw notFound() {
    throw new Fail(404, "not_found", "接口不存在");
  }

  static Raw html(String title, String body) {
    String t = title.replace("&", "&amp;").replace("<", "&lt;");
    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,"
        + "initial-scale=1\"><title>" + t + "</title></head><body><h2>" + t + "</h2>" + body + "</body></html>";
    return new Raw(200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
  }

  /** One request, with the member of its Token header when that is valid. */
  static final class Req {
    final StandInServer srv;
    final String method, path;
    final byte[] body;
    final Headers headers;
    final Map<String, String> query = new HashMap<>();
    Map<String, String> params;
    Member member;
    String token, msg;
    private JsonElement json;

    Req(StandInServer srv, HttpExchange ex, byte[] body) {
      this.srv = srv;
      method = ex.getRequestMethod();
      String p = ex.getRequestURI().getPath();
      path = p.startsWith("/") ? p.substring(1) : p;
      this.body = body;
      headers = ex.getRequestHeaders();
      String raw = ex.getRequestURI().getRawQuery();
      if (raw != null) for (String kv : raw.split("&")) {
        int i = kv.indexOf('=');
        if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
      }
    }

    String header(String name) {
      return headers.getFirst(name);
    }

    String p(String name) {
      return params.get(name);
    }

    String q(String name) {
      return query.getOrDefault(name, "").trim();
    }

    int qi(String name, int def) {
      String v = q(name);
      return v.isEmpty() ? def : Integer.parseInt(v);
    }

    String memberId() {
      return member == null ? null : member.id;
    }

    JsonElement jsonElement() {
      if (json == null) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
        if (json.isJsonNull()) json = new JsonObject();
      }
      return json;
    }

    JsonObject json() {
      return jsonElement().getAsJsonObject();
    }

    /** Rejects a member id in the request that is given and is not the token's member. */
    void sameMember(String supplied) {
      if (supplied != null && !supplied.isEmpty() && !supplied.equals(member.id)) throw fail("用户信息不一致");
    }

    /** The client's view of the server root (from the Host header), ending with "/". */
    String base() {
      String host = header("Host");
      return host == null ? srv.baseUrl() : "http://" + host + "/";
    }

    String url(String rel) {
      return rel == null || rel.isEmpty() || rel.startsWith("http") ? (rel == null ? "" : rel) : base() + rel;
    }

    String fileUrl(Object ossId) {
      return base() + "ossfiles/get/" + ossId;
    }
  }

  private static String dec(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  // ---- members and sessions ----

  static final class Member {
    final String id, phone, createTime = now();
    String nickName = "", realName = "", birthTime = "", portrait = "", portraitOssid = "", studentNo = "",
        openid = "", unionid = "";
    int sex = 1;

    Member(String id, String phone) {
      this.id = id;
      this.phone = phone;
    }
  }

  Member memberByPhone(String phone) {
    return members.values().stream().filter(m -> m.phone.equals(phone)).findFirst().orElse(null);
  }

  String newSession(Member m) {
    String token = hex(16);
    sessions.put(token, new String[]{m.id, String.valueOf(System.currentTimeMillis() + TOKEN_TTL)});
    return token;
  }

  void endSession(String token) {
    sessions.remove(token);
  }

  // ---- SMS codes (printed on the console instead of sent) ----

  private static final class Sms {
    String code;
    long sentAt;
    int attempts;
    boolean verified, used;
  }

  static void checkPhone(String phone) {
    if (phone == null || !PHONE.matcher(phone).matches()) throw fail("请输入正确的手机号码");
  }

  void sendCode(String phone) {
    checkPhone(phone);
    Sms old = sms.get(phone);
    long now = System.currentTimeMillis();
    if (old != null && !old.used && now - old.sentAt < RESEND_GAP) throw fail("验证码发送过于频繁，请60秒后再试");
    Sms s = new Sms();
    s.code = String.format("%06d", random.nextInt(1_000_000));
    s.sentAt = now;
    sms.put(phone, s);
    System.out.println("[sms] " + phone + " -> " + s.code);
  }

  /** Checks the code; consume = a login uses it up. */
  void checkCode(String phone, String code, boolean consume) {
    checkPhone(phone);
    Sms s = sms.get(phone);
    if (code == null || code.isEmpty()) throw fail("请输入验证码");
    if (s == null || s.used || System.currentTimeMillis() - s.sentAt > CODE_TTL) throw fail("验证码已失效，请重新获取");
    if (s.attempts >= 5) throw fail("验证码错误次数过多，请重新获取");
    if (!s.code.equals(code)) {
      s.attempts++;
      throw fail("验证码错误");
    }
    s.verified = true;
    s.used = consume;
  }

  /** For the WeChat binding login, which carries no code: the phone's code must have passed codes/check. */
  void consumeVerified(String phone) {
    checkPhone(phone);
    Sms s = sms.get(phone);
    if (s == null || !s.verified || s.used || System.currentTimeMillis() - s.sentAt > CODE_TTL)
      throw fail("请先验证手机号");
    s.used = true;
  }

  // ---- files ----

  record Blob(byte[] bytes, String type, String name, String owner, String time) {}

  Blob file(String id) {
    return files.get(id);
  }

  String storeFile(byte[] bytes, String type, String name, String owner) {
    String id = nextId();
    files.put(id, new Blob(bytes, type, name, owner, now()));
    return id;
  }

  static String typeOf(String name, byte[] b) {
    if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
    if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
    if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
    if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return "image/webp";
    if (b.length > 11 && b[8] == 'W' && b[9] == 'A' && b[10] == 'V') return "audio/wav";
    String n = name.toLowerCase();
    return n.endsWith(".mp3") ? "audio/mpeg" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
  }

  private Object serveFile(Req r) {
    Blob b = files.get(r.p("id"));
    if (b == null) return notFound();
    String range = r.header("Range");
    if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
      String[] se = range.substring(6).split("-", -1);
      int len = b.bytes.length;
      int start = se[0].isEmpty() ? Math.max(0, len - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
      int end = se[0].isEmpty() || se[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(se[1]));
      if (start > end || start >= len) {
        Raw bad = new Raw(416, b.type, new byte[0]);
        bad.headers.put("Content-Range", "bytes */" + len);
        return bad;
      }
      Raw part = new Raw(206, b.type, Arrays.copyOfRange(b.bytes, start, end + 1));
      part.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + len);
      part.headers.put("Accept-Ranges", "bytes");
      return part;
    }
    Raw all = new Raw(200, b.type, b.bytes);
    all.headers.put("Accept-Ranges", "bytes");
    return all;
  }

  /** Multipart upload; the app sends two Content-Type headers, so the multipart one is looked for. */
  private Object upload(Req r) throws Exception {
    String boundary = null;
    for (String v : r.headers.getOrDefault("Content-Type", List.of()))
      if (v.toLowerCase().startsWith("multipart/"))
        for (String p : v.split(";"))
          if (p.trim().startsWith("boundary=")) boundary = p.trim().substring(9).replace("\"", "");
    if (boundary == null) throw fail("请使用 multipart/form-data 上传文件");
    byte[] body = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int headStart = pos + delim.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(), headStart);
      int next = indexOf(body, delim, headStart);
      if (headEnd < 0 || next < 0) break;
      String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
      Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
      if (head.contains("name=\"files\"") && fn.find()) {
        byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
        if (data.length == 0) throw fail("上传的文件为空");
        if (data.length > 10 * 1024 * 1024) throw fail("文件不能超过10MB");
        String name = fn.group(1).isEmpty() ? "upload" : fn.group(1);
        String id = storeFile(data, typeOf(name, data), name, r.member.id);
        String url = r.fileUrl(id);
        String etag = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        return m("ossid", id, "ossfile", url, "osskey", "upload/" + id + "/" + name, "etag", etag,
            "length", String.valueOf(data.length), "showName", name, "url", url);
      }
      pos = next;
    }
    throw fail("未找到上传的文件");
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer: for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  // ---- small helpers shared by the areas ----

  String nextId() {
    return String.valueOf(nextId++);
  }

  String hex(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
    return map;
  }

  /** The audit fields most beans carry. */
  static Map<String, Object> base(String id, String time) {
    return m("id", id, "creatorId", "1", "createTime", time, "updaterId", "1", "updateTime", time, "deletedFlag", 0);
  }

  static String str(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
  }

  static int num(JsonObject o, String k, int def) {
    String s = str(o, k);
    return s.isEmpty() ? def : Integer.parseInt(s);
  }

  static boolean flag(JsonObject o, String k) {
    return !str(o, k).isEmpty() && o.get(k).getAsBoolean();
  }

  static BigDecimal money(String s) {
    return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
  }

  static List<JsonObject> list(JsonObject o, String k) {
    List<JsonObject> out = new ArrayList<>();
    if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
    return out;
  }

  static List<String> strings(JsonObject o, String k) {
    List<String> out = new ArrayList<>();
    if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
    return out;
  }

  static String now() {
    return LocalDateTime.now().format(TIME);
  }

  /** Today + offset days at the given time, formatted. */
  static String day(int offset, int hour, int minute) {
    return LocalDate.now().plusDays(offset).atTime(LocalTime.of(hour, minute)).format(TIME);
  }

  static LocalDateTime parse(String time) {
    return LocalDateTime.parse(time, TIME);
  }

  /** PageHelper-style page of items (pageNum from 1). */
  static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
    // Unlike PageHelper's PageInfo, which fills navigatepageNums with a window of at most
    // navigatePages numbers around the current page, this lists every page number from 1 to pages
    // while still reporting navigatePages as 8; navigateFirstPage and navigateLastPage likewise
    // span all pages.
    int size = Math.max(1, Math.min(pageSize, 100)), num = Math.max(1, pageNum);
    int total = all.size(), pages = (total + size - 1) / size, from = Math.min(total, (num - 1) * size);
    List<?> items = all.subList(from, Math.min(total, from + size));
    List<Integer> nums = new ArrayList<>();
    for (int i = 1; i <= pages; i++) nums.add(i);
    return m("total", total, "list", items, "pageNum", num, "pageSize", size, "size", items.size(),
        "startRow", items.isEmpty() ? 0 : from + 1, "endRow", from + items.size(), "pages", pages,
        "prePage", num > 1 ? num - 1 : 0, "nextPage", num < pages ? num + 1 : 0,
        "isFirstPage", num == 1, "isLastPage", num >= pages, "hasPreviousPage", num > 1,
        "hasNextPage", num < pages, "navigatePages", 8, "navigatepageNums", nums,
        "navigateFirstPage", pages == 0 ? 0 : 1, "navigateLastPage", pages);
  }
}
