/*
 * Tests the SMS login screen against the StubServer. The code is requested, read back from
 * server.db().smsCodes and typed in; a successful login finishes the screen, fills the session and
 * the disk cache, and a new MainActivity restores the renter from that cache. The second test
 * walks through each input check in turn, shows that none of them reached the server, and then
 * calls RenterAccountDataSource directly to see the server refuse a login without a code.
 */
package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.LoginActivity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.api.RenterAccountDataSource;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.service.UserApi;
import com.calrarel.guest.utils.AppDataHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AccountTestBase {

    @Test
    public void smsCodeSignsInKeepsTheUserAndANewStartRestoresIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("138 0000 0001");
        TextView getCode = login.findViewById(R.id.get_code);
        tap(getCode);
        waitUntil(() -> "验证码发送成功!".equals(toast()));
        // After a successful send the button is disabled and shows a countdown whose text ends in
        // S.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("S"));

        ((EditText) login.findViewById(R.id.code)).setText(server.db().smsCodes.get("13800000001"));
        tap(login.findViewById(R.id.login));
        waitUntil(login::isFinishing);
        assertEquals(1L, (long) AppDataHolder.getInstance().getUserInfo().getRenterId());
        assertEquals("小王", ((UserInfo) AppDataHolder.getInstance().getDataCache().getAsObject("renter")).getUsername());
        // Still two users: signing in with an existing mobile matched the seed renter instead of
        // adding a row.
        assertEquals(2, server.db().table("users").size());

        // Only the session is cleared, not the disk cache, so the new MainActivity has to take the
        // renter from the cache.
        AppDataHolder.getInstance().setUserInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("13800000001", AppDataHolder.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void mistakesGiveTheirToastAndSendNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone);
        EditText code = login.findViewById(R.id.code);
        phone.setText("13800000001");
        code.setText("123456");
        // Login is tapped before any code has been requested, so the screen refuses without a sent
        // code to compare.
        tap(login.findViewById(R.id.login));
        assertEquals("请先获取验证码!", toast());
        phone.setText("");
        tap(login.findViewById(R.id.get_code));
        assertEquals("手机号码不能为空!", toast());
        phone.setText("1380000000");
        tap(login.findViewById(R.id.get_code));
        assertEquals("请输入11位的手机号码!", toast());
        phone.setText("13800000001");
        settle();
        // An empty smsCodes proves that none of the three refusals sent a request; settle first
        // gives any stray request time to land.
        assertTrue(server.db().smsCodes.isEmpty());

        tap(login.findViewById(R.id.get_code));
        waitUntil(() -> "验证码发送成功!".equals(toast()));
        String sent = server.db().smsCodes.get("13800000001");
        code.setText("");
        tap(login.findViewById(R.id.login));
        assertEquals("验证码不能为空!", toast());
        // Picks a six-digit code that is certain to differ from the one sent.
        code.setText(sent.equals("000000") ? "000001" : "000000");
        tap(login.findViewById(R.id.login));
        assertEquals("验证码错误!", toast());
        // The phone is changed after the code was sent; the screen compares it with the number the
        // code went to.
        phone.setText("13800000002");
        code.setText(sent);
        tap(login.findViewById(R.id.login));
        assertEquals("输入的手机号与验证手机号不一致!", toast());
        settle();
        assertFalse(login.isFinishing());
        assertNull(AppDataHolder.getInstance().getUserInfo());
        // No devicesNo on renter 1 shows that no login request reached the server.
        assertFalse(server.db().find("users", "renterId", 1).has("devicesNo"));

        // A sign-in that skips the screen's comparison is refused by the server without the code.
        final boolean[] answered = new boolean[1];
        // Only the mobile is sent; onUserLoaded with null counts as the refusal, while a user or
        // the failure callback leaves answered false and the wait times out.
        new RenterAccountDataSource().requestLogin("{\"mobile\":\"13800000001\"}", new UserApi.UserInfoCallback() {
            public void onUserLoaded(UserInfo userInfo) {
                answered[0] = userInfo == null;
            }
            public void onUserStart() {
            }
            public void onUserFailed(String message) {
            }
        });
        waitUntil(() -> answered[0]);
    }
}
