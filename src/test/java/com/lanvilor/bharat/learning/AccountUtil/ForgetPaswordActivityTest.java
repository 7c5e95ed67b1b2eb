/*
 * Robolectric tests of password reset, driven through the screens as a user would. otpScreenFor
 * starts on the sign-in screen, taps forgot password, sends a number and follows to the OTP
 * screen. reset and signIn type into the fields, click, and wait on await until a toast or the
 * next activity appears. Each test then checks the toast text, the next activity or StubServer's
 * state. The OTP codes are read from the stub's state, so the tests never hard-code one.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.chaos.view.PinView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import backend.StubServer;

public class ForgetPaswordActivityTest extends AppTestCase {

    /** From the sign-in screen's "forgot password": the number sent, the OTP screen opened. */
    private static ForgotPassOtpActivity otpScreenFor(String phone) {
        // Reuses SignInActivityTest's route from home to the sign-in screen, which is
        // package-private and static so this test can call it.
        SignInActivity signIn = SignInActivityTest.signInFromHome();
        signIn.findViewById(R.id.forgotPass).performClick();
        ForgetPaswordActivity screen = follow(signIn, ForgetPaswordActivity.class);
        ((EditText) screen.findViewById(R.id.et_mobile_no)).setText(phone);
        screen.findViewById(R.id.ll_next).performClick();
        // Waits until the forgot-password screen starts its next activity, which happens only
        // after the server has answered.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return follow(screen, ForgotPassOtpActivity.class);
    }

    private static void reset(ForgotPassOtpActivity screen, String otp, String password, String confirm) {
        ((PinView) screen.findViewById(R.id.pinview)).setText(otp);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
        // Clearing the last toast first makes the wait below end on this reset's toast, not on an
        // earlier one.
        ShadowToast.reset();
        screen.findViewById(R.id.ll_reset_pass).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static void signIn(SignInActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.yourphone)).setText("9876543210");
        ((EditText) screen.findViewById(R.id.edt_pass)).setText(password);
        ShadowToast.reset();
        screen.findViewById(R.id.signIn_btn).performClick();
        // A successful sign-in finishes the screen and a refused one shows a toast, so the wait
        // ends on either outcome.
        await(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void theServersOtpSetsANewPasswordThatSignsInWhileTheOldOneFails() {
        ForgotPassOtpActivity screen = otpScreenFor("9876543210");
        // Uses the OTP the stub server issued for this number, and types the same new password
        // into both fields.
        reset(screen, StubServer.state().lastOtp("9876543210"), "asha@456", "asha@456");
        assertEquals("Password updated, please login", ShadowToast.getTextOfLatestToast());

        SignInActivity signIn = follow(screen, SignInActivity.class);
        // The old password must now be refused before the new one is tried.
        signIn(signIn, "asha@123");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        signIn(signIn, "asha@456");
        assertTrue(signIn.isFinishing());
        // The stored login id is the one the stub gives the account behind this number.
        assertEquals("CBL000001", new SharedPreference(RuntimeEnvironment.getApplication()).getLoginId());
    }

    @Test
    public void resendAsksTheServerForANewOtpThatThenResetsThePassword() {
        ForgotPassOtpActivity screen = otpScreenFor("9876543210");
        // Keeps the first OTP object so it can be compared by identity after the resend.
        Store.Otp first = StubServer.state().resetOtps.get("9876543210");
        // Advances the main looper's clock by 31 seconds so the resend link's wait is over before
        // it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ShadowToast.reset();
        screen.findViewById(R.id.tv_resend).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("OTP sent to your registered mobile number", ShadowToast.getTextOfLatestToast());
        // assertNotSame compares identity, so this passes only if the server stored a new OTP
        // object for the number.
        assertNotSame(first, StubServer.state().resetOtps.get("9876543210"));
        reset(screen, StubServer.state().lastOtp("9876543210"), "asha@456", "asha@456");
        assertEquals("Password updated, please login", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongOtpShowsTheServersMessageAndKeepsTheOldPassword() {
        ForgotPassOtpActivity screen = otpScreenFor("9876543210");
        String right = StubServer.state().lastOtp("9876543210");
        // Picks a code certain to differ from the right one: "0000", or "1111" when "0000" is the
        // real code.
        reset(screen, right.equals("0000") ? "1111" : "0000", "asha@456", "asha@456");

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        Store.User asha = StubServer.state().findUser("CBL000001");
        // The stub still accepts the original password, so the failed reset changed nothing.
        assertTrue(StubServer.state().checkPassword(asha, "asha@123"));
    }

    @Test
    public void differingPasswordsAreMarkedAndNothingIsSent() {
        ForgotPassOtpActivity screen = otpScreenFor("9876543210");
        EditText confirm = screen.findViewById(R.id.et_confirm_password);
        ((PinView) screen.findViewById(R.id.pinview)).setText(StubServer.state().lastOtp("9876543210"));
        ((EditText) screen.findViewById(R.id.et_password)).setText("asha@456");
        confirm.setText("asha@457");
        screen.findViewById(R.id.ll_reset_pass).performClick();
        // No toast or activity is awaited, because the mismatch is caught on the screen before any
        // request.
        settle();

        assertEquals("Password Mismatch", confirm.getError().toString());
        // The pending reset OTP is still held by the server, so no reset reached it.
        assertFalse(StubServer.state().resetOtps.isEmpty());
    }

    @Test
    public void anUnknownNumberShowsTheServersMessage() {
        SignInActivity signIn = SignInActivityTest.signInFromHome();
        signIn.findViewById(R.id.forgotPass).performClick();
        ForgetPaswordActivity screen = follow(signIn, ForgetPaswordActivity.class);
        ((EditText) screen.findViewById(R.id.et_mobile_no)).setText("9000000009");
        ShadowToast.reset();
        screen.findViewById(R.id.ll_next).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
