/*
 * Robolectric tests of registration. signUpFromHome opens the sign-up screen from home's tab.
 * filledForm types the fields and picks each spinner row through choose, parents before children,
 * because each child list loads from the server only after its parent is chosen. register submits
 * and follows to the OTP screen, and verify enters a code and waits for the toast. The tests then
 * check the OTP and confirmation screens, the stored session, and StubServer's registrations and
 * users.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Activities.PrivacyPolicyActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import backend.StubServer;

public class SignUpActivityTest extends AppTestCase {

    /**
     * A new SharedPreference is made over the application context on every call, so each read sees
     * the latest stored session.
     */
    private static SharedPreference preference() {
        return new SharedPreference(RuntimeEnvironment.getApplication());
    }

    /** A guest's first start, tour dismissed, taps the "Signup" tab. */
    private static SignUpActivity signUpFromHome() {
        preference().setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.mycourses);
        return follow(home, SignUpActivity.class);
    }

    /** Picks the row with that label once the server's list has filled the spinner. */
    private static void choose(SignUpActivity screen, int spinnerId, String label) {
        Spinner spinner = screen.findViewById(spinnerId);
        // Waits for more than one row, because this helper treats a single row as a list not yet
        // filled from the server.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Rows are matched to the label with equals. If no row matches, the AssertionError
            // below names the missing label.
            if (label.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                // Lets the selection's listener load any child list before the next choose call
                // waits on it.
                settle();
                return;
            }
        }
        throw new AssertionError(label + " is not offered");
    }

    private static void set(SignUpActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The form filled in as a user would, the lists chosen in turn, terms ticked. */
    private static SignUpActivity filledForm() {
        SignUpActivity screen = signUpFromHome();
        set(screen, R.id.et_name, "Neha Gupta");
        set(screen, R.id.et_email, "neha@example.in");
        set(screen, R.id.et_mobile_no, "9000000001");
        // The order matters: district follows state, and category and course follow vertical.
        choose(screen, R.id.state, "Uttar Pradesh");
        choose(screen, R.id.district, "Varanasi");
        choose(screen, R.id.spinner_vertical, "Banking");
        choose(screen, R.id.spinner_category, "Bank PO");
        choose(screen, R.id.spinner_course, "Bank PO Complete Course");
        set(screen, R.id.et_city, "Varanasi");
        set(screen, R.id.et_password, "neha@123");
        set(screen, R.id.et_confirm_pass, "neha@123");
        ((CheckBox) screen.findViewById(R.id.agreeTerms)).setChecked(true);
        return screen;
    }

    private static OTPActivity register(SignUpActivity screen) {
        screen.findViewById(R.id.ll_signup).performClick();
        // Waits until the sign-up screen starts the OTP screen, which happens after the server has
        // answered.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return follow(screen, OTPActivity.class);
    }

    private static void verify(OTPActivity otp, String code) {
        ((PinView) otp.findViewById(R.id.pinview)).setText(code);
        ShadowToast.reset();
        otp.findViewById(R.id.bt_next).performClick();
        // Clearing the toast first makes the wait end on this verification's toast.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aGuestRegistersVerifiesTheServersOtpAndIsShownTheLoginId() {
        SignUpActivity screen = filledForm();
        OTPActivity otp = register(screen);
        // The otpverifyid extra is the key of this sign-up in the stub's registrations.
        int id = otp.getIntent().getIntExtra("otpverifyid", 0);
        Store.User user = StubServer.state().users.get(StubServer.state().registrations.get(id).userId);
        assertEquals(103, user.district);
        assertEquals(104, user.course);

        verify(otp, StubServer.state().registrationOtp(id));
        // verified is set only once the server accepts the OTP.
        assertTrue(user.verified);
        SharedPreference session = preference();
        assertFalse(session.getIsGuest());
        assertTrue(session.getIsLoggedIn());
        assertEquals(user.login_id, session.getLoginId());
        assertEquals(StubServer.state().tokenOf(user.id), session.getToken());
        ConfirmationActivity confirmation = follow(otp, ConfirmationActivity.class);
        // The confirmation screen shows the login id the server assigned to the new user.
        assertTrue(texts(confirmation).contains("Your Log-In ID is: " + user.login_id + "."));
        confirmation.findViewById(R.id.rl_continue).performClick();
        follow(confirmation, HomeActvity.class);
    }

    @Test
    public void resendRenewsTheOtpOfTheSameSignUp() {
        OTPActivity otp = register(filledForm());
        int id = otp.getIntent().getIntExtra("otpverifyid", 0);
        TextView resend = otp.findViewById(R.id.tv_resend);
        // Resend starts disabled. 31 seconds of main looper time are enough to enable it.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());

        resend.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("OTP resent to 9000000001", ShadowToast.getTextOfLatestToast());
        String renewed = StubServer.state().lastOtp("9000000001");
        // The renewed code belongs to the same registration id, not to a new sign-up.
        assertEquals(renewed, StubServer.state().registrationOtp(id));
        verify(otp, renewed);
        follow(otp, ConfirmationActivity.class);
    }

    @Test
    public void theFormsChecksStopRegistration() {
        SignUpActivity screen = filledForm();
        EditText phone = screen.findViewById(R.id.et_mobile_no);
        EditText email = screen.findViewById(R.id.et_email);
        EditText confirm = screen.findViewById(R.id.et_confirm_pass);
        CheckBox terms = screen.findViewById(R.id.agreeTerms);

        // Each block breaks one field, clicks, checks that field's error, then restores it. So
        // each click fails at the next check while the earlier ones pass.
        phone.setText("90000");
        screen.findViewById(R.id.ll_signup).performClick();
        assertEquals("Please Enter Valid Mobile No.", phone.getError().toString());
        phone.setText("9000000001");
        confirm.setText("neha@124");
        screen.findViewById(R.id.ll_signup).performClick();
        assertEquals("Password Mismatch", confirm.getError().toString());
        confirm.setText("neha@123");
        terms.setChecked(false);
        screen.findViewById(R.id.ll_signup).performClick();
        assertEquals("Please Agree To Our Terms And Condition", ShadowToast.getTextOfLatestToast());
        terms.setChecked(true);
        email.setText("neha.example.in");
        screen.findViewById(R.id.ll_signup).performClick();
        assertEquals("Enter A Valid Email", email.getError().toString());
        // Lets any queued work run before checking that nothing was started or sent.
        settle();

        assertNull(shadowOf(screen).peekNextStartedActivity());
        // The stub holds no registration, so no click sent the form.
        assertTrue(StubServer.state().registrations.isEmpty());
    }

    @Test
    public void changingAStateVerticalOrCategoryAsksForItsChildListsAgain() {
        SignUpActivity screen = filledForm();
        // Choosing another category resets the course choice, so the submit stops at the course
        // check.
        choose(screen, R.id.spinner_category, "Bank Clerk");
        screen.findViewById(R.id.ll_signup).performClick();
        assertEquals("Please Select Course", ShadowToast.getTextOfLatestToast());
        choose(screen, R.id.spinner_vertical, "Civil Services");
        screen.findViewById(R.id.ll_signup).performClick();
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());
        // Choosing another state resets the district the same way.
        choose(screen, R.id.state, "Bihar");
        screen.findViewById(R.id.ll_signup).performClick();
        assertEquals("Please Select District", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(StubServer.state().registrations.isEmpty());
    }

    @Test
    public void aWrongOtpShowsTheServersMessageAndStaysAGuest() {
        OTPActivity otp = register(filledForm());
        int id = otp.getIntent().getIntExtra("otpverifyid", 0);
        String right = StubServer.state().registrationOtp(id);

        // Picks a code certain to differ from the right one: "0000", or "1111" when "0000" is the
        // real code.
        verify(otp, right.equals("0000") ? "1111" : "0000");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(preference().getIsGuest());
        // A refused code starts no activity, so the user stays on the OTP screen.
        assertNull(shadowOf(otp).peekNextStartedActivity());
    }

    @Test
    public void theTermsLinkOpensTheServersTermsPage() {
        SignUpActivity screen = signUpFromHome();
        screen.findViewById(R.id.terms).performClick();
        PrivacyPolicyActivity page = follow(screen, PrivacyPolicyActivity.class);
        // The WebView's last loaded URL is the stub server's base URL followed by page/terms.
        assertEquals(StubServer.baseUrl() + "page/terms", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
