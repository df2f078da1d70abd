/*
 * Drives the guest's order tab end to end: each test seeds orders through addOrder, signs in guest
 * 1, opens the order fragment inside MainActivity, then reads and taps list rows. openOrderTab
 * must run before states or row, since both use the tab and list fields it sets. states waits for
 * a row count and lays the list out tall so every row exists as a child, while row measures the
 * list at its frame's size and scrolls until the wanted position is bound. Each tap that starts a
 * screen is checked through the intent that waitForStart returns, by class name or extras.
 */
package com.calrarel.guest.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.CancelOrderActivity;
import com.calrarel.guest.activity.CanceledOrderActivity;
import com.calrarel.guest.activity.CompletedOrderActivity;
import com.calrarel.guest.activity.HouseInfoActivity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.NoPayOrderActivity;
import com.calrarel.guest.activity.PaidOrderActivity;
import com.calrarel.guest.activity.PayActivity;
import com.calrarel.guest.activity.PickUpActivity;
import com.calrarel.guest.activity.RefundOrderActivity;
import com.calrarel.guest.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The order tab: both lists, paging, and each row's buttons and screen. */
public class OrderListTest extends OrdersTest {

    /**
     * Set by openOrderTab to the fragment's root view, which holds the tab buttons such as
     * R.id.complete as well as the list.
     */
    private View tab;
    private RecyclerView list;

    private void openOrderTab() throws Exception {
        signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.home_order));
        // The fragment is looked up with its class name as its tag; both the fragment and its view
        // must exist before the view can be read, so the condition checks each in turn rather than
        // calling getView on a null.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(OrderFragment.class.getName()) != null
                && main.getSupportFragmentManager().findFragmentByTag(OrderFragment.class.getName()).getView() != null);
        tab = main.getSupportFragmentManager().findFragmentByTag(OrderFragment.class.getName()).getView();
        list = tab.findViewById(R.id.recyclerView);
    }

    /** The rows' states once the list holds that many rows. */
    private List<String> states(int rows) throws Exception {
        // The count is checked first because the adapter fills only after the data arrives; the
        // tall layout that follows binds every row, so with the list at its top, child i is the
        // row at position i.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        settle();
        layOutFully(list);
        String[] states = new String[rows];
        for (int i = 0; i < rows; i++) {
            // Only the first text found in each row's state view is kept.
            states[i] = texts(list.getChildAt(i).findViewById(R.id.order_state)).get(0);
        }
        return Arrays.asList(states);
    }

    /** The row at that position, as a user reaches it: the list as it shows, scrolled to the row. */
    private View row(int index, int button) {
        // Measuring at the parent frame's size replaces the tall layout left by states, so rows
        // outside the frame are not bound and have to be scrolled to.
        View frame = (View) list.getParent();
        list.measure(View.MeasureSpec.makeMeasureSpec(frame.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(frame.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, frame.getWidth(), frame.getHeight());
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Scrolls half a frame per step, upward when the wanted position lies above the first
        // visible one and downward otherwise; after 100 steps without the row, row stays null.
        for (int i = 0; i < 100 && rows.findViewByPosition(index) == null; i++) {
            list.scrollBy(0, (index < rows.findFirstVisibleItemPosition() ? -1 : 1) * frame.getHeight() / 2);
        }
        View row = rows.findViewByPosition(index);
        // A button of 0 returns the row itself; any other value is a view id inside it, such as
        // R.id.order1 to R.id.order3 for the row's buttons.
        return button == 0 ? row : row.findViewById(button);
    }

    private static void assertStarts(Class<?> screen) throws Exception {
        // Compares class names only, so the started intent's extras are not checked here.
        assertEquals(screen.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void listsShowEachOrderStateAndRowsOpenTheirScreens() throws Exception {
        // One added unpaid order joins the seeded ones to give three in-progress rows, and row 0
        // shows this order's house, address and rent of 776.
        addOrder(900, 101, 0, 6, 8, 776);
        openOrderTab();
        assertEquals(Arrays.asList("待支付", "已支付", "待退款"), states(3));
        assertTrue(texts(row(0, 0)).containsAll(Arrays.asList("西湖边的小院", "杭州市西湖区北山街12号", "￥776.0")));
        Class<?>[] inProgress = {NoPayOrderActivity.class, PaidOrderActivity.class, RefundOrderActivity.class};
        // Each in-progress state opens its own screen, in the same order as the states listed
        // above.
        for (int i = 0; i < 3; i++) {
            tap(row(i, 0));
            assertStarts(inProgress[i]);
        }
        tap(tab.findViewById(R.id.complete));
        // Switching to the completed tab reloads the list; calling states(2) inside the condition
        // both waits and reads, so the condition holds only once the new rows are laid out.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && states(2).equals(Arrays.asList("已完成", "已取消")));
        tap(row(0, 0));
        assertStarts(CompletedOrderActivity.class);
        tap(row(1, 0));
        assertStarts(CanceledOrderActivity.class);
        // Book again.
        tap(row(0, R.id.order3));
        Intent again = waitForStart();
        assertEquals(HouseInfoActivity.class.getName(), again.getComponent().getClassName());
        // The completed row's house id travels as the long extra named house; the default of 0
        // means a missing extra fails the check.
        assertEquals(101, again.getLongExtra("house", 0));
    }

    @Test
    public void rowButtons() throws Exception {
        addOrder(900, 101, 0, 6, 8, 776);
        addOrder(901, 104, 0, 9, 10, 458);
        openOrderTab();
        // Two added unpaid orders plus the seeded ones make four rows; this call only waits for
        // them and lays them out.
        states(4);

        // Cancel the newest unpaid order, after confirming.
        tap(row(0, R.id.order1));
        // addOrder sets addTime to now minus the id, so order 900 is 1 ms newer than 901 and sits
        // at row 0.
        assertTrue(dialogTexts().contains("是否要取消该订单?"));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "取消成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming writes payStatus 3 into order 900's stored row, and the reloaded list has one
        // row fewer.
        assertEquals(3, payStatus(900));
        assertEquals(Arrays.asList("待支付", "已支付", "待退款"), states(3));

        // Pay the other one again: PayActivity gets the server's deadline.
        tap(row(0, R.id.order3));
        Intent pay = waitForStart();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // addOrder set exceedTime ten minutes ahead, so start to final is at most 600000 ms and
        // shrinks as time passes; the check accepts anything above 540000.
        long left = pay.getLongExtra("final", 0) - pay.getLongExtra("start", 0);
        assertTrue(left > 9 * 60 * 1000 && left <= 10 * 60 * 1000);

        // Paid order: cancel, pick-up (its dialler), call the landlord.
        tap(row(1, R.id.order1));
        assertStarts(CancelOrderActivity.class);
        tap(row(1, R.id.order3));
        Intent pickUp = waitForStart();
        assertEquals(PickUpActivity.class.getName(), pickUp.getComponent().getClassName());
        // The pick-up intent is replayed into a real PickUpActivity so that its call button can be
        // tapped.
        PickUpActivity pickUpScreen = Robolectric.buildActivity(PickUpActivity.class, pickUp).setup().get();
        tap(pickUpScreen.findViewById(R.id.btn_call));
        assertEquals("tel:4001234567", waitForStart().getDataString());
        tap(row(1, R.id.order2));
        // The landlord call goes through a confirming dialog; only its positive button starts
        // ACTION_DIAL.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = waitForStart();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void loadMoreFetchesTheNextPage() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve unpaid one-night stays with check-in days 20, 22, up to 42, so no two of them
            // share a night.
            addOrder(900 + i, 101, 0, 20 + 2 * i, 21 + 2 * i, 388);
        }
        openOrderTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        // The first page shows 10 rows; the next page brings the total to the 12 added orders plus
        // the 2 seeded in-progress ones, 14.
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
    }
}
