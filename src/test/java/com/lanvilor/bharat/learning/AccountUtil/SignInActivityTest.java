/*
 * Robolectric tests of signing in. signInFromHome reaches the screen from a guest's first start,
 * and signIn types a user and password, clicks, and waits for either the screen finishing or a
 * toast. The tests then check the session stored through SharedPreference, the activity started
 * next, and the token StubServer holds for the user. One test starts from a course page to check
 * that the course extras come back after sign-in.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Activities.SingleCourseActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

public class SignInActivityTest extends AppTestCase {

    /**
     * A new SharedPreference is made over the application context on every call, so each read sees
     * what the app has stored by then.
     */
    private static SharedPreference preference() {
        return new SharedPreference(RuntimeEnvironment.getApplication());
    }

    /** A guest's first start, tour dismissed, taps the "Login" tab. */
    static SignInActivity signInFromHome() {
        preference().setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        return follow(home, SignInActivity.class);
    }

    private static void signIn(SignInActivity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.yourphone)).setText(user);
        ((EditText) screen.findViewById(R.id.edt_pass)).setText(password);
        ShadowToast.reset();
        screen.findViewById(R.id.signIn_btn).performClick();
        // A success finishes the screen and a refusal shows a toast, so the wait covers both
        // outcomes.
        await(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aGuestSignsInWithTheMobileNumberStoresTheSessionAndComesHomeSignedIn() {
        SignInActivity screen = signInFromHome();
        signIn(screen, "9876543210", "asha@123");

        SharedPreference session = preference();
        assertFalse(session.getIsGuest());
        assertEquals("Asha Verma", session.getUname());
        assertEquals("asha@example.in", session.getUemail());
        assertEquals("CBL000001", session.getLoginId());
        assertEquals(1, session.getUserId());
        // The stored token must equal the one the stub issued to user 1.
        assertEquals(StubServer.state().tokenOf(1), session.getToken());
        HomeActvity home = follow(screen, HomeActvity.class);
        BottomNavigationView tabs = home.findViewById(R.id.bottomnavigation);
        tabs.setSelectedItemId(R.id.account);
        // Lets the account tab finish drawing before its texts are read.
        settle();
        assertTrue(texts(home).contains("Asha Verma"));
    }

    @Test
    public void signingInByLoginIdFromACourseGoesBackToThatCourse() {
        // The course, plan and origin a guest is looking at, passed to SingleCourseActivity as
        // intent extras.
        Intent course = new Intent().putExtra("courseid", 101).putExtra("planid", 1001).putExtra("from", "discover");
        SingleCourseActivity guestOnCourse = start(SingleCourseActivity.class, course);
        // Buying as a guest sends the user to sign in first.
        guestOnCourse.findViewById(R.id.rl_red_buy).performClick();
        SignInActivity screen = follow(guestOnCourse, SignInActivity.class);

        // Signs in with a login id instead of a mobile number.
        signIn(screen, "CBL000002", "ravi@123");
        assertEquals(2, preference().getUserId());
        Intent next = shadowOf(screen).peekNextStartedActivity();
        assertEquals(101, next.getIntExtra("courseid", 0));
        assertEquals(1001, next.getIntExtra("planid", 0));
        // The course and plan ids are passed back unchanged, while "from" becomes "login".
        assertEquals("login", next.getStringExtra("from"));
        SingleCourseActivity back = follow(screen, SingleCourseActivity.class);
        // Waits because the course page shows "Already Purchased" only after it has loaded from
        // the server.
        await(() -> texts(back).contains("Already Purchased"));
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSent() {
        SignInActivity screen = signInFromHome();
        ((EditText) screen.findViewById(R.id.yourphone)).setText("9876543210");
        screen.findViewById(R.id.signIn_btn).performClick();
        // No answer is awaited, because the empty password is caught on the screen.
        settle();

        assertEquals("Password Cannot Be Empty", ((EditText) screen.findViewById(R.id.edt_pass)).getError().toString());
        // No token exists for user 1, so no sign-in request reached the server.
        assertNull(StubServer.state().tokenOf(1));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysAGuest() {
        SignInActivity screen = signInFromHome();
        signIn(screen, "9876543210", "wrong-password");

        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(preference().getIsGuest());
        assertFalse(screen.isFinishing());
    }
}
