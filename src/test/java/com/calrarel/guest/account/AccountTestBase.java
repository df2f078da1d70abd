/*
 * Gives the account tests toast(), the text of the latest toast, or null when none was shown.
 */
package com.calrarel.guest.account;

import com.calrarel.guest.AppTest;

import org.robolectric.shadows.ShadowToast;

/** What the account tests share beside AppTest. */
abstract class AccountTestBase extends AppTest {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
