/*
 * Tests the payment screen against the server data. openPay builds a PayOrder from a stored order
 * row and starts PayActivity with a countdown set by the final and start extras. couponDialogList
 * opens the coupon dialog and lays its list out so rowWith can find rows by text, and
 * payAndOpenResult taps pay and replays the started intent into PayResultActivity. The Alipay path
 * is steered by PayTask.setNextResult and the WeChat path by handing a PayResp to
 * WXPayEntryActivity.onResp, while the server's pay state is set by writing payStatus into the row
 * directly.
 */
package com.calrarel.guest.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.CouponActivity;
import com.calrarel.guest.activity.PayActivity;
import com.calrarel.guest.activity.PayResultActivity;
import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Coupons and payment on PayActivity, the result screen, and "my coupons". */
public class PayTest extends OrdersTest {

    private PayActivity openPay(long id, long remaining) {
        // The order must already be in the data; find gives the stored row itself, and later
        // addProperty calls on such a row change the data.
        JsonObject order = server.db().find("orders", "orderInfoId", id);
        PayOrder pay = new PayOrder();
        pay.setOrderInfoId(id);
        pay.setRenterId(1L);
        pay.setHousesId(order.get("housesId").getAsLong());
        pay.setActualCheckIn(order.get("preCheckIn").getAsString());
        pay.setActualCheckOut(order.get("preCheckOut").getAsString());
        // Total and pledge come from the row; with rentPrice 300 and cashPledge 200 the screen
        // shows a count price of 500.0.
        pay.setSalePriceTotal(order.get("rentPrice").getAsDouble());
        pay.setCashPledge(order.get("cashPledge").getAsDouble());
        // final minus start equals remaining, so a negative remaining starts the screen already
        // past its deadline.
        long now = System.currentTimeMillis();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("pay", pay).putExtra("final", now + remaining).putExtra("start", now);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }


    private static RecyclerView couponDialogList(PayActivity pay) throws Exception {
        tap(pay.findViewById(R.id.coupons));
        // Requiring R.id.cancel in a showing dialog keeps an earlier dialog without that view from
        // satisfying the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The tall layout binds every coupon row, which rowWith reads through getChildAt.
        layOutFully(list);
        return list;
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // null when no bound row shows the text.
        return null;
    }

    private static PayResultActivity payAndOpenResult(PayActivity pay) throws Exception {
        tap(pay.findViewById(R.id.btn_pay));
        Intent result = waitForStart();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is built from the exact intent that PayActivity started, so its extras
        // reach it unchanged.
        return Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
    }

    @Test
    public void chosenCouponComesOffTheTotalAndAlipayAnswersUnpaid() throws Exception {
        signIn(1);
        addOrder(900, 101, 0, 1, 2, 300);
        PayActivity pay = openPay(900, 600000);
        assertEquals("￥500.0", text(pay, R.id.count_price));
        RecyclerView list = couponDialogList(pay);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(rowWith(list, "冬季满减券"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The chosen coupon takes 50 off: 500 - 50 = 450.
        assertEquals("￥450.0", text(pay, R.id.count_price));
        assertEquals("￥50.0", text(pay, R.id.coupon_price));

        PayResultActivity result = payAndOpenResult(pay);
        JsonObject order = server.db().find("orders", "orderInfoId", 900);
        // The server keeps the charged amount with two decimals, along with the code of the chosen
        // coupon.
        assertEquals("450.00", order.get("payAmount").getAsString());
        assertEquals("WINTER50", order.get("couponCode").getAsString());
        // This test sets no PayTask result; the checks expect the failure dialog, a hidden result
        // panel and payStatus still 0.
        waitUntil(() -> dialogTexts().contains("支付失败,点击确认返回!"));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.ll_result).getVisibility());
        assertEquals(0, payStatus(900));
    }

    @Test
    public void onlyCouponsUsableForTheAmountAreOffered() throws Exception {
        signIn(1);
        addOrder(900, 101, 0, 1, 2, 150);
        RecyclerView list = couponDialogList(openPay(900, 600000));
        // WINTER50 needs 200, OLD10 is used, EXP30 expired.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("新人券"));

        // With coupon 2 at status 1, no coupon is left for this order, so on a fresh screen the
        // coupon button gives a toast instead of a dialog.
        server.db().find("coupons", "couponCodeId", 2).addProperty("status", 1);
        PayActivity pay = openPay(900, 600000);
        tap(pay.findViewById(R.id.coupons));
        waitUntil(() -> "没有可使用的优惠券!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidTradeStatusShowsSuccess() throws Exception {
        signIn(1);
        addOrder(900, 101, 0, 1, 2, 300);
        java.util.Map<String, String> paid = new java.util.HashMap<>();
        paid.put("resultStatus", "9000");
        // PayTask.setNextResult fixes the answer of the next Alipay call; resultStatus 9000 is the
        // answer this test expects to count as paid.
        PayTask.setNextResult(paid);
        PayActivity pay = openPay(900, 600000);
        tap(pay.findViewById(R.id.btn_pay));
        Intent resultIntent = waitForStart();
        // The payment platform's notice reaches the server: the order is paid.
        server.db().find("orders", "orderInfoId", 900).addProperty("payStatus", 1);
        // The result screen is built only after payStatus is 1, so whatever it reads from the
        // server already shows the order paid.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, resultIntent).setup().get();
        waitUntil(() -> result.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertFalse(dialogTexts().contains("支付失败,点击确认返回!"));
    }

    @Test
    public void wechatPaySendsTheRequestAndItsAnswerOpensTheResult() throws Exception {
        signIn(1);
        addOrder(900, 101, 0, 1, 2, 300);
        PayActivity pay = openPay(900, 600000);
        // Choosing WeChat before paying sends the request to the server, which stores a prepayId
        // on the order; no screen starts until the WeChat answer arrives.
        tap(pay.findViewById(R.id.ll_wx_pay));
        tap(pay.findViewById(R.id.btn_pay));
        // The pay flow leaves the order id in the AppDataHolder singleton; the entry screen,
        // started below with no extras, still puts 900 in the result intent.
        waitUntil(() -> Long.valueOf(900).equals(AppDataHolder.getInstance().getOrderInfoId()));
        assertTrue(server.db().find("orders", "orderInfoId", 900).has("prepayId"));
        assertNull(nextStarted());

        // WeChat's part: the order is paid on the server and its pay answer reaches the entry screen.
        server.db().find("orders", "orderInfoId", 900).addProperty("payStatus", 1);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(answer);
        // An answer of ERR_OK finishes the entry screen and starts PayResultActivity.
        assertTrue(entry.isFinishing());
        Intent resultIntent = nextStarted();
        assertEquals(PayResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals(900, resultIntent.getLongExtra("orderInfoId", 0));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, resultIntent).setup().get();
        waitUntil(() -> result.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
    }

    @Test
    public void ordersPastTheirDeadline() throws Exception {
        signIn(1);
        // The screen's own countdown has run out: the expired dialog cancels the order.
        addOrder(900, 101, 0, 1, 2, 300);
        // A remaining time of -1000 puts the deadline one second before start, so the screen opens
        // showing the expired dialog.
        openPay(900, -1000);
        assertTrue(dialogTexts().contains("该订单已过期,请重新下单!"));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the expired dialog cancels the order, giving the same payStatus 3 that a
        // cancel from the order list gives.
        assertEquals(3, payStatus(900));

        // The server's deadline has passed while the screen still counts: both ways refuse.
        JsonObject late = addOrder(901, 101, 0, 1, 2, 300);
        // late is the stored row, so this moves the server's deadline one second into the past
        // while openPay still gives the screen ten minutes.
        late.addProperty("exceedTime", String.valueOf(System.currentTimeMillis() - 1000));
        PayActivity pay = openPay(901, 600000);
        tap(pay.findViewById(R.id.btn_pay));
        // Alipay and WeChat each refuse with a toast text of their own, and neither one starts a
        // screen.
        waitUntil(() -> "订单已超时".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay.findViewById(R.id.ll_wx_pay));
        tap(pay.findViewById(R.id.btn_pay));
        waitUntil(() -> "订单超时或异常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void myCouponsByStateWithPaging() throws Exception {
        signIn(1);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // The first tab lists two coupons; the second and third tabs show the used and the expired
        // ones.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tap(coupons.findViewById(R.id.order2));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layOutFully(list);
        assertTrue(texts(list).contains("已用券"));
        tap(coupons.findViewById(R.id.order3));
        // The expired tab's text is checked inside the wait, with the list laid out again on each
        // try, because its rows may not be bound yet.
        waitUntil(() -> { layOutFully(list); return texts(list).contains("过期券"); });

        for (int i = 0; i < 12; i++) {
            // Twelve copies of coupon 2, with ids 100 to 111, make the first tab long enough to
            // page: 10 rows first, then 14 after the next page (the 12 copies plus the 2 listed
            // before).
            JsonObject coupon = server.db().find("coupons", "couponCodeId", 2).deepCopy();
            coupon.addProperty("couponCodeId", 100 + i);
            server.db().table("coupons").add(coupon);
        }
        tap(coupons.findViewById(R.id.order1));
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // A next page that fails to load can be asked for again by scrolling back to the end.
        String address = System.getProperty("guest.server");
        // Pointing guest.server at port 1 on the loopback address makes the next-page request fail
        // with a toast; the nonProxyHosts setting keeps that request off any proxy.
        System.setProperty("guest.server", "http://127.0.0.1:1");
        System.setProperty("http.nonProxyHosts", "127.0.0.1");
        // The toast count is taken before scrolling, so any new toast counts, even one with the
        // same text as before.
        int toasts = ShadowToast.shownToastCount();
        scrollToEnd(list);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The address is restored before the retry; scrolling up 200 pixels first lets the next
        // scrollToEnd reach the end again.
        System.setProperty("guest.server", address);
        System.setProperty("http.nonProxyHosts", "");
        list.scrollBy(0, -200);
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
    }
}
