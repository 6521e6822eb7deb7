/*
 * Drives the course purchase screen end to end. buyScreen opens course 1's detail from the home
 * banner, logs in, taps the buy area and replaces the WeChat API with a proxy that records
 * requests. The tests cover WeChat pay up to the result coming back, an Alipay order, and a
 * refusal when no start date is chosen. Each test uses its own phone number, so the server's last
 * order for that phone belongs to that test.
 */
package com.mirivan.cnc.buycert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.course.detail.BuyCourseFragment;
import app.course.detail.CourseDetailFragment3;
import app.databinding.BuyCourseBinding3;
import app.databinding.CourseFragmentBinding;
import app.wechat.WeChatHelper;

import com.google.gson.JsonObject;
import com.mirivan.cnc.R;
import com.mirivan.cnc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Buying course 1 from its detail page (home banner), as a member who does not own it. */
public class BuyCourseTest extends BuycertTestBase {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<BaseReq> sent = new ArrayList<>();
    /**
     * Kept from the detail page so the WeChat test can see its adapter replaced after payment.
     */
    private RecyclerView catalog;

    private BuyCourseFragment buyScreen(String phone) {
        CourseFragmentBinding detail = courseDetail(phone);
        catalog = detail.getRoot().findViewById(R.id.rv_courseCatalog);
        // The first click in courseDetail led to login; after login, this click opens the buy
        // screen.
        detail.layoutA.performClick();
        BuyCourseFragment buy = (BuyCourseFragment) top();
        // Start dates arrive over the network, so the test waits for the first row.
        await(() -> child(buy, R.id.rv_courseStartTime, 0) != null);
        // WeChat is absent: the SDK the screen set up is handed the request, as WeChat would get it.
        WeChatHelper.INSTANCE.setApi((IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
                    if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
                    // These defaults keep boolean and int returns from unboxing null; for example,
                    // a boolean query answers false.
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                }));
        return buy;
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidUntilPaidThenTheScreenCloses() {
        BuyCourseFragment buy = buyScreen("13700137001");
        child(buy, R.id.rv_courseStartTime, 0).performClick();
        ((BuyCourseBinding3) binding(buy)).submitButton.performClick();
        await(() -> !sent.isEmpty());
        String orderNo = server().lastOrderNo("13700137001");
        assertEquals("stub_" + orderNo, ((PayReq) sent.get(0)).prepayId);
        // Without choosing Alipay, the order records payment source 1, and status 10 is what
        // assertUnpaid requires.
        assertUnpaid(send("app/order/" + orderNo, null), "1");
        assertTrue(buy.isAdded());

        // Captured before payment, so the final await can detect a new adapter.
        Object loaded = catalog.getAdapter();
        // The server sees the order as paid before the pay result intent reaches the app.
        server().markOrderPaid(orderNo);
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(ok)).setup();
        await(() -> !buy.isAdded());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CourseDetailFragment3);
        await(() -> catalog.getAdapter() != loaded);
    }

    @Test
    public void alipayCreatesAnUnpaidAlipayOrder() {
        BuyCourseFragment buy = buyScreen("13700137002");
        child(buy, R.id.rv_courseStartTime, 0).performClick();
        ((BuyCourseBinding3) binding(buy)).alipayItem.performClick();
        ((BuyCourseBinding3) binding(buy)).submitButton.performClick();
        // The Alipay path sends nothing to WeChat, so the test waits on the server's record of the
        // order instead.
        await(() -> server().lastOrderNo("13700137002") != null);
        assertUnpaid(send("app/order/" + server().lastOrderNo("13700137002"), null), "2");
        assertTrue(sent.isEmpty());
        assertTrue(buy.isAdded());
    }

    @Test
    public void noStartDateIsRefused() {
        BuyCourseFragment buy = buyScreen("13700137003");
        ((BuyCourseBinding3) binding(buy)).submitButton.performClick();
        // Checked without waiting, because the refusal toast is shown during the click itself, and
        // no order reaches the server.
        assertEquals("请选择开课时间", ShadowToast.getTextOfLatestToast());
        assertNull(server().lastOrderNo("13700137003"));
    }

    private static void assertUnpaid(JsonObject order, String paymentSource) {
        assertEquals("10", order.getAsJsonObject("data").get("status").getAsString());
        assertEquals(paymentSource, order.getAsJsonObject("data").get("paymentSource").getAsString());
    }

    /** The intent WeChat sends its pay result with. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The same content, SDK version value and package go both into the extras and into the
        // checksum, so the two agree.
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        return new Intent().putExtras(b).putExtra("_wxapi_command_type", 5)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000000)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000000, pkg));
    }
}
