// Stand-in backend, buy / order / pay / invoice area (api-spec 2.4 and 5). Payment is a billing service
// that can't be had: pay/* creates an UNPAID order and returns parameters the pay SDKs can't complete; only
// StandInServer.markOrderPaid (a test's own call, no HTTP route) marks an order paid and enrols the member.
package standin;

import static standin.StandInServer.*;

import com.google.gson.*;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;

final class OrderRoutes {
  private final StandInServer s;
  private final Map<String, Order> orders = new LinkedHashMap<>();
  private int seq = 1;

  private static final class Order {
    String id, code, memberId, courseId, periodId, createTime, status = "10", payTime = "", transactionId = "";
    BigDecimal price;
    int channel, invoiceStatus = 10;
    Map<String, Object> invoice;
  }

  OrderRoutes(StandInServer s) {
    this.s = s;
    s.route("GET", "app/orders/toOrder/{id}", OPT, r -> {
      JsonObject c = s.course.course(r.p("id"));
      Map<String, Object> o = s.course.camp(r, c);
      o.put("campPeriodVOList", s.course.purchasablePeriods(c));
      return o;
    });
    s.route("POST", "pay/wxAppPay", AUTH, r -> {
      Order o = create(r, 1);
      // WeChat Pay's app SDK needs a prepay id issued by WeChat and a signature made with the
      // merchant key; here prepayid and sign are fixed made-up strings, so the app's pay call
      // cannot succeed and the order stays at status 10 until markOrderPaid is called.
      return m("package", "Sign=WXPay", "appid", "stub-appid", "partnerid", "stub-partner", "prepayid", "stub_" + o.code,
          "noncestr", s.hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STUB");
    });
    s.route("POST", "pay/ailAppPay", AUTH, r -> {
      Order o = create(r, 2);
      // The order string is marked signed with the literal STUB rather than an RSA signature, so
      // Alipay's SDK cannot complete it; the order stays unpaid in the same way as the WeChat
      // path.
      String biz = "{\"out_trade_no\":\"" + o.code + "\",\"total_amount\":\"" + o.price + "\"}";
      return "app_id=stub&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
          + "&method=alipay.trade.app.pay&sign=STUB";
    });
    s.route("GET", "app/order/{orderCode}", AUTH, r -> detail(r, own(r, r.p("orderCode"))));
    s.route("POST", "app/invoice/save", AUTH, r -> {
      JsonObject j = r.json();
      Order o = own(r, str(j, "orderCode"));
      if (!"20".equals(o.status)) throw fail("订单未支付，暂不能开票");
      if (o.invoice != null) throw fail("该订单已申请开票");
      int riseType = num(j, "riseType", 0);
      String rise = str(j, "rise"), email = str(j, "email"), tax = str(j, "taxNumber"), amount = str(j, "invoiceAmount");
      if (riseType != 10 && riseType != 20) throw fail("请选择发票抬头类型");
      if (rise.isEmpty()) throw fail("请填写发票抬头");
      if (riseType == 10 && !tax.matches("[0-9A-Z]{15,20}")) throw fail("请填写正确的纳税人识别号");
      if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("请填写正确的邮箱");
      if (amount.isEmpty() || new BigDecimal(amount).compareTo(o.price) != 0) throw fail("开票金额与实付金额不一致");
      o.invoice = m("riseType", riseType, "rise", rise, "email", email, "taxNumber", riseType == 10 ? tax : "",
          "invoiceAmount", o.price, "createTime", now());
      o.invoiceStatus = 20;
      return "提交成功";
    });
  }

  void loadSeed() {
    for (JsonObject so : list(s.seed, "orders")) {
      Order o = new Order();
      o.id = s.nextId();
      o.code = str(so, "orderCode");
      o.memberId = str(so, "memberId");
      o.courseId = str(so, "courseId");
      o.periodId = str(so, "periodId");
      o.channel = num(so, "channel", 1);
      o.price = money(str(s.course.periods.get(o.periodId), "price"));
      o.createTime = day(-num(so, "daysAgo", 0), 10, 0);
      orders.put(o.code, o);
      paid(o, o.createTime);
    }
  }

  private Order create(Req r, int channel) {
    JsonObject j = r.json();
    r.sameMember(str(j, "memberId"));
    JsonArray items = j.getAsJsonArray("itemVOList");
    if (items == null || items.isEmpty()) throw fail("请选择要购买的课程");
    JsonObject item = items.get(0).getAsJsonObject();
    String courseId = str(item, "trainingCampId"), periodId = str(item, "trainingCampPeriodId");
    s.course.course(courseId);
    JsonObject p = s.course.periods.get(periodId);
    if (p == null || !courseId.equals(s.course.periodCourse.get(periodId))) throw fail("请选择开课时间");
    if (!CourseRoutes.purchasable(p)) throw fail("该营期已停止报名");
    if (s.course.enrollment(r.memberId(), courseId) != null) throw fail("您已购买该课程");
    Order o = new Order();
    do o.code = "CNC" + LocalDate.now().toString().replace("-", "") + String.format("%04d", seq++);
    while (orders.containsKey(o.code));
    o.id = s.nextId();
    o.memberId = r.memberId();
    o.courseId = courseId;
    o.periodId = periodId;
    o.channel = channel;
    o.price = money(str(p, "price"));
    o.createTime = now();
    String sent = str(j, "totalPrice");
    if (!sent.isEmpty() && new BigDecimal(sent).compareTo(o.price) != 0)
      System.out.println("[pay] order " + o.code + ": client amount " + sent + " ignored, price is " + o.price);
    orders.put(o.code, o);
    return o;
  }

  void markPaid(String code) {
    Order o = orders.get(code);
    if (o == null) throw new IllegalArgumentException("no such order: " + code);
    if ("10".equals(o.status)) paid(o, now());
  }

  private void paid(Order o, String time) {
    o.status = "20";
    o.payTime = time;
    o.transactionId = "4200" + s.hex(8);
    s.course.enroll(o.memberId, o.courseId, o.periodId, time);
    s.message.add(o.memberId, 1, "订单消息", "购买成功", "您已成功购买《" + str(s.course.courses.get(o.courseId), "name")
        + "》，订单号 " + o.code + "。", o.code, time);
  }

  String lastOrderNo(String phone) {
    Member m = s.memberByPhone(phone);
    String last = null;
    for (Order o : orders.values()) if (m != null && o.memberId.equals(m.id)) last = o.code;
    return last;
  }

  private Order own(Req r, String code) {
    Order o = orders.get(code);
    if (o == null || !o.memberId.equals(r.memberId())) throw fail("订单不存在");
    return o;
  }

  private Object detail(Req r, Order o) {
    JsonObject c = s.course.courses.get(o.courseId);
    Member m = s.members.get(o.memberId);
    boolean paid = "20".equals(o.status);
    Map<String, Object> item = base(o.id + "1", o.createTime);
    item.putAll(m("orderId", o.code, "trainingCampPeriodId", o.periodId, "trainingCampId", o.courseId, "afterStatus", "",
        "unitPrice", o.price, "qty", "1", "discountAmount", money("0"), "notesAmount", o.price,
        "productName", str(c, "name"), "productHighlights", str(c, "highlights"), "productType", "10",
        "productTypeName", "训练营", "imageOssId", num(c, "coverOssId", 0)));
    Map<String, Object> d = base(o.id, o.createTime);
    d.putAll(m("orderCode", o.code, "memberId", o.memberId, "memberName", m.nickName, "memberPhone", m.phone,
        "type", "10", "typeName", "训练营", "source", "1", "sourceName", "APP", "status", o.status,
        "statusName", paid ? "已支付" : "待支付", "isAfter", "0", "isAfterName", "否", "afterStatus", "",
        "afterStatusName", "", "totalPrice", o.price, "qty", 1, "paymentAmount", paid ? o.price : money("0"),
        "discountedPrice", "0.00", "transactionId", o.transactionId, "merchantOrderCode", o.code,
        "paymentSource", String.valueOf(o.channel), "paymentSourceName", o.channel == 1 ? "微信支付" : "支付宝",
        "payTime", o.payTime, "finishTime", o.payTime, "finishTimeStr", o.payTime, "discountInfo", "",
        "receiveMethod", "", "invoiceStatus", o.invoiceStatus, "itemVOList", List.of(item), "refundVOList", List.of(),
        "productName", str(c, "name"), "productDesc", str(c, "highlights"), "productCoverUrl", s.course.cover(r, c)));
    return d;
  }
}
