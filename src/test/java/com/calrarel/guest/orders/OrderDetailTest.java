/*
 * Opens the guest-side order screens directly, each with an order built by orderInfo, to check
 * what each state shows and to cancel paid orders. open waits until the house name has loaded, so
 * every screen is read only after its server reply. submitCancel confirms the cancel dialog, and
 * the outcome is then checked through the toast and the server's stored order. The helpers signIn,
 * addOrder, orderInfo and payStatus come from OrdersTest, and each test signs in before opening a
 * screen.
 */
package com.calrarel.guest.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.CancelOrderActivity;
import com.calrarel.guest.activity.CanceledOrderActivity;
import com.calrarel.guest.activity.CompletedOrderActivity;
import com.calrarel.guest.activity.NoPayOrderActivity;
import com.calrarel.guest.activity.PaidOrderActivity;
import com.calrarel.guest.activity.PayActivity;
import com.calrarel.guest.activity.RefundOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The order screens by state, and cancelling a paid order. */
public class OrderDetailTest extends OrdersTest {

    private static <T extends Activity> T open(Class<T> screen, long orderId) throws Exception {
        // The order goes in as the "order" extra, just as the list would pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order", orderInfo(orderId));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The wait ends once house_name has any text, which is when the screen has filled from its
        // reply.
        waitUntil(() -> texts(activity.findViewById(R.id.house_name)).size() > 0);
        return activity;
    }


    private static void submitCancel(CancelOrderActivity cancel) {
        // The confirm button opens a dialog, and tapping its positive button submits the cancel.
        tap(cancel.findViewById(R.id.btn_confirm));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void eachStateShowsItsOrder() throws Exception {
        signIn(1);
        addOrder(900, 103, 0, 6, 9, 1764);
        NoPayOrderActivity noPay = open(NoPayOrderActivity.class, 900);
        assertEquals("订单号:O900", text(noPay, R.id.title));
        assertTrue(text(noPay, R.id.time_quantum).endsWith("共3晚"));
        assertEquals(Arrays.asList("李房东", "13900000001", "13800000001"),
                Arrays.asList(text(noPay, R.id.landlord_name), text(noPay, R.id.landlord_phone_num), text(noPay, R.id.call_num)));
        // The guest list is laid out in full before its texts are read, since only laid-out rows
        // are found.
        layOutFully(noPay.findViewById(R.id.recyclerView));
        assertTrue(texts(noPay.findViewById(R.id.recyclerView)).contains("王小明"));
        tap(noPay.findViewById(R.id.btn_pay));
        // Paying an unpaid order starts PayActivity.
        assertEquals(PayActivity.class.getName(), waitForStart().getComponent().getClassName());

        PaidOrderActivity paid = open(PaidOrderActivity.class, 501);
        assertEquals("订单号:O202612010501", text(paid, R.id.title));
        assertEquals(Arrays.asList("洱海日出观景房", "536.0", "200.0", "736.0"), Arrays.asList(text(paid, R.id.house_name),
                text(paid, R.id.house_price), text(paid, R.id.ya_jin), text(paid, R.id.count_price)));
        tap(paid.findViewById(R.id.cancel_order));
        assertEquals(CancelOrderActivity.class.getName(), waitForStart().getComponent().getClassName());

        // Seed 502: 1764 for three nights, 588 kept as the penalty.
        RefundOrderActivity refund = open(RefundOrderActivity.class, 502);
        // The final refund 1376.0 is the 1176.0 room price returned plus the 200.0 deposit.
        assertEquals(Arrays.asList("-588.0", "1176.0", "200.0", "¥1376.0"), Arrays.asList(text(refund, R.id.penalty_price),
                text(refund, R.id.back_house_price), text(refund, R.id.back_ya_jin), text(refund, R.id.final_price)));

        CanceledOrderActivity canceled = open(CanceledOrderActivity.class, 503);
        assertEquals("订单号:O202612010503", text(canceled, R.id.title));
        assertTrue(text(canceled, R.id.time_quantum).endsWith("共2晚"));

        CompletedOrderActivity completed = open(CompletedOrderActivity.class, 504);
        assertEquals(Arrays.asList("订单号:O202612010504", "西湖边的小院", "976.0"),
                Arrays.asList(text(completed, R.id.title), text(completed, R.id.house_name), text(completed, R.id.count_price)));
    }

    @Test
    public void aPaidOrderTheServerNoLongerHasShowsItsReason() throws Exception {
        signIn(1);
        // The extra is built while order 501 still exists, and then the order is removed, so the
        // screen asks for an order the server no longer has.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaidOrderActivity.class).putExtra("order", orderInfo(501));
        server.db().table("orders").remove(server.db().find("orders", "orderInfoId", 501));
        PaidOrderActivity paid = Robolectric.buildActivity(PaidOrderActivity.class, intent).setup().get();
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The title stays empty because the screen shows the server's reason instead of the order.
        assertEquals("", text(paid, R.id.title));
    }

    @Test
    public void cancellingAPaidOrderBeforeCheckInRefundsEverything() throws Exception {
        signIn(1);
        CancelOrderActivity cancel = open(CancelOrderActivity.class, 501);
        assertTrue(text(cancel, R.id.time_quantum).endsWith("共2晚"));
        // Before check-in the penalty is 0, so the refund is the 536.0 room price plus the 200.0
        // deposit, 736.0.
        assertEquals(Arrays.asList("-0.0", "536.0", "¥736.0"), Arrays.asList(text(cancel, R.id.penalty_price),
                text(cancel, R.id.back_house_price), text(cancel, R.id.final_price)));
        submitCancel(cancel);
        waitUntil(() -> "申请成功!".equals(ShadowToast.getTextOfLatestToast()));
        // An accepted cancel moves the order to state 2, and its refund screen then shows the same
        // 736.0.
        assertEquals(2, payStatus(501));
        RefundOrderActivity refund = open(RefundOrderActivity.class, 501);
        assertEquals("¥736.0", text(refund, R.id.final_price));
    }

    @Test
    public void cancellingOnceTheStayHasBegun() throws Exception {
        signIn(1);
        // On the check-in day the first night is kept.
        addOrder(900, 101, 1, 0, 2, 600);
        CancelOrderActivity cancel = open(CancelOrderActivity.class, 900);
        // Of 600 for two nights, one night's 300 is kept, 300 goes back, and adding the 200
        // deposit gives 500.
        assertEquals(Arrays.asList("-300.0", "300.0", "¥500.0"), Arrays.asList(text(cancel, R.id.penalty_price),
                text(cancel, R.id.back_house_price), text(cancel, R.id.final_price)));
        submitCancel(cancel);
        waitUntil(() -> "申请成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the same 300 as the order's violation.
        assertEquals(300, server.db().find("orders", "orderInfoId", 900).get("violation").getAsDouble(), 0.001);

        // The last night and the check-out day can't be cancelled.
        addOrder(901, 102, 1, -1, 1, 536);
        submitCancel(open(CancelOrderActivity.class, 901));
        waitUntil(() -> "已到入住最后一天,无法取消订单!".equals(ShadowToast.getTextOfLatestToast()));
        addOrder(902, 104, 1, -2, 0, 916);
        submitCancel(open(CancelOrderActivity.class, 902));
        waitUntil(() -> "退房日不能取消订单!".equals(ShadowToast.getTextOfLatestToast()));
        // Both refused cancels leave their orders at state 1.
        assertEquals(Arrays.asList(1L, 1L), Arrays.asList(payStatus(901), payStatus(902)));

        // An order already in refund can't be cancelled again: the server's reason is shown.
        Intent stale = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class).putExtra("order", orderInfo(502));
        // Only the screen's load is needed, since the refusal toast arrives without a submit.
        Robolectric.buildActivity(CancelOrderActivity.class, stale).setup();
        waitUntil(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
