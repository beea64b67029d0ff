/*
 * Calls RealNamePresenter.post through a stub view that supplies a fixed name and a given ID
 * number. The stub records the hint text and whether start was called. A wrong length gives the
 * length message and a malformed number gives the format message, with no start in either case.
 * Valid 18- and 15-digit numbers reach start, which needs the stub shop server running.
 */
package com.wz.mobile.shop.business.user.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.stub.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The real-name form sends an ID number only when it passes the ID-card check.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNamePresenterTest {

    /**
     * hint holds the last reason shown, null when none; started turns true when the presenter
     * calls the view's start.
     */
    private String hint;
    private boolean started;

    private void post(final String idNumber) {
        // Both are reset on every post, so each loop case is judged only on its own result.
        hint = null;
        started = false;
        new RealNamePresenter(RuntimeEnvironment.getApplication(), new RealNameContract.Viewer() {
            public String getUserName() { return "张三"; }
            public String getUserIdNumber() { return idNumber; }
            public void showData(MessageDataBean s) { }
            public void error(String msg) { }
            public void start() { started = true; }
            public void end() { }
            public void hint(String reason) { hint = reason; }
            public void setPresenter(RealNameContract.Present presenter) { }
        }).post();
    }

    @Test
    public void wrongLengthFormatCheckDigitOrBirthDateIsRefused() {
        // Sixteen digits is neither 15 nor 18, so the length message is expected rather than the
        // format one.
        post("1101051949123100");
        assertEquals("身份证号长度不正确", hint);
        for (String bad : new String[]{
                "11010519491231002A",   // not a digit or X at the end
                "110105194912310021",   // check digit should be X
                "110105194902300020",   // 30 February, check digit right
                "110105190002290017",   // 1900 was no leap year
                "110105209901010012",   // born in the future
                "110105491331002"}) {   // 15 digits, month 13
            // Every bad number must give the format message and must not start a request.
            post(bad);
            assertEquals(bad, "身份证号格式不正确", hint);
            assertFalse(bad, started);
        }
    }

    @Test
    public void validEighteenAndFifteenDigitNumbersAreSent() {
        // Valid numbers go on to a network call, so the stub server is started first.
        ShopServer.start();
        // A lowercase x is accepted like X, 29 February 2000 passes because 2000 is a leap year,
        // and the 15-digit form is accepted too.
        for (String good : new String[]{"11010519491231002X", "11010519491231002x", "110105200002290013", "110105491231002"}) {
            post(good);
            assertNull(good, hint);
            assertTrue(good, started);
        }
    }
}
