/*
 * Tests of the demo member's message list and of the order and invoice screens behind it.
 * openOrderFromMessages is shared by both tests. It opens messages from the mine tab's icon, waits
 * for the list to fill, taps the first row and waits until the order detail shows its order id.
 * The first test checks the purchase status text, the stored read flag and the server's unread
 * flag. The second walks the invoice form from a disabled submit button, through the company and
 * personal types, to a visible invoice status.
 */
package com.mirivan.cnc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ui.InvoiceFragment;
import app.feedback.ui.MessageFragment;
import app.feedback.ui.OrderDetailFragment;

import com.mirivan.cnc.R;

import org.junit.Test;

public class MessageOrderTest extends MineTestBase {

    /** The demo member's messages, from the mine tab's message icon; the order message opens its order. */
    private OrderDetailFragment openOrderFromMessages() {
        MessageFragment m = open(openMine(DEMO_PHONE), R.id.iv_message, MessageFragment.class);
        RecyclerView list = view(m, R.id.rv_message);
        // The list fills asynchronously, so the wait needs both a set adapter and at least one row
        // before position 0 can be tapped.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        wait(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> top() instanceof OrderDetailFragment);
        OrderDetailFragment d = (OrderDetailFragment) top();
        // Waits for the order id text itself rather than for the fragment alone, so that later
        // reads of the detail see loaded fields.
        idleUntil(() -> "CNC202401150001".contentEquals(((TextView) view(d, R.id.tv_orderIdCon)).getText()));
        return d;
    }

    @Test
    public void messagesAreListedAndMarkedReadAndTheOrderMessageOpensTheOrder() throws Exception {
        OrderDetailFragment d = openOrderFromMessages();
        assertEquals("购买成功", ((TextView) view(d, R.id.tv_buyState)).getText().toString());
        // Opening the messages leaves read_flag true in the app's preferences.
        assertTrue(prefs().getBoolean("read_flag", false));
        // Asks the test server directly for member 10001's unread flag; false means no unread
        // messages remain for that member.
        assertFalse(send("app/member/messages/getUnreadFlag?memberId=10001", null).get("data").getAsBoolean());
    }

    @Test
    public void anInvoiceNeedsItsFieldsAndIsApplied() {
        OrderDetailFragment d = openOrderFromMessages();
        view(d, R.id.tv_ApplyForInvoicing).performClick();
        idleUntil(() -> top() instanceof InvoiceFragment);
        InvoiceFragment inv = (InvoiceFragment) top();
        Button submit = view(inv, R.id.btn_submit);
        // Submit starts disabled before any field is filled.
        assertFalse(submit.isEnabled());
        view(inv, R.id.iv_invoicingTypeBins).performClick();
        ((EditText) view(inv, R.id.et_enterpriseName)).setText("营养健康有限公司");
        ((EditText) view(inv, R.id.et_email)).setText("invoice@example.com");
        // Choosing the personal type and entering a name in the same field is enough to enable
        // submit.
        assertFalse(submit.isEnabled()); // a company invoice needs the tax number
        view(inv, R.id.iv_invoicingTypePersonal).performClick();
        ((EditText) view(inv, R.id.et_enterpriseName)).setText("张三");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // After submitting, the order page comes back to the top and shows its invoice status,
        // while the apply link is hidden.
        idleUntil(() -> top() == d && view(d, R.id.tvInvoiceStatus).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(d, R.id.tv_ApplyForInvoicing).getVisibility());
    }
}
