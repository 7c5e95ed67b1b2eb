/*
 * Drives HomeActvity under Robolectric against the backend StubServer serves, checking what the
 * discover page shows and where its taps lead. Most tests go through home(), which turns off both
 * showcase flags in SharedPreference, starts the activity and returns once the course name "UPSC
 * Prelims Foundation" appears among its texts. The tests that change server state do it through
 * StubServer.state() before the activity starts, so the new values are in place when the home
 * screen asks for them. dialogShowing then finds the update dialog by its text among the dialogs
 * Robolectric recorded.
 */
package com.lanvilor.bharat.learning.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvilor.bharat.learning.AccountUtil.SignInActivity;
import com.lanvilor.bharat.learning.Activities.CoursesActivity;
import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Activities.MenuListActivity;
import com.lanvilor.bharat.learning.Activities.SingleCourseActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;
import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** J2: the discover page of the home screen, filled from the server, and where its taps lead. */
public class DiscoverFragmentTest extends AppTestCase {

    @Test
    public void discoverShowsTheServersBannersVerticalsAndCourseRowsAndEachTapLeadsOn() {
        HomeActvity home = home();
        View discover = home.findViewById(R.id.rl_top);

        CarouselView banners = home.findViewById(R.id.carouselView);
        // The carousel's first child is read as its ViewPager, and an adapter count of 2 means
        // exactly two banner pages were built.
        assertEquals(2, ((ViewPager) banners.getChildAt(0)).getAdapter().getCount());
        String screen = texts(discover);
        // The texts are separated by newlines, so this requires the three vertical names to appear
        // one after another in this order, not just somewhere on the page.
        assertTrue(screen, screen.contains("Civil Services\nBanking\nSchool (Class 10)"));
        assertTrue(screen, screen.contains("UPSC Prelims Foundation") && screen.contains("Bank PO Complete Course"));

        // Each tap is paired with follow and the expected class: Civil Services must open
        // MenuListActivity with parentids "11,12", while Banking must open CoursesActivity with
        // courseid 2, so the two verticals take different routes.
        tap(home.findViewById(R.id.recycler_view_top), "Civil Services");
        MenuListActivity menu = follow(home, MenuListActivity.class);
        assertEquals("11,12", menu.getIntent().getStringExtra("parentids"));

        tap(home.findViewById(R.id.recycler_view_top), "Banking");
        CoursesActivity courses = follow(home, CoursesActivity.class);
        assertEquals(2, courses.getIntent().getIntExtra("courseid", 0));

        tap(home.findViewById(R.id.recycler_view_bottom), "UPSC Prelims Foundation");
        SingleCourseActivity course = follow(home, SingleCourseActivity.class);
        // The price is checked through expect, while the planid just below is read straight from
        // the intent that started the course page.
        expect(() -> texts(course).contains("\u20B9 499/-"));
        assertEquals(1001, course.getIntent().getIntExtra("planid", 0));
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        // latest_version is raised before home() and min_version is left alone, which gives the
        // dialog that Update can close; the next test raises both.
        StubServer.state().seed.app.latest_version = "4.3.0";
        HomeActvity home = home();

        Dialog update = dialogShowing("A new version is available.");
        assertTrue(update.isShowing());
        tap(update.getWindow().getDecorView(), "Update");
        assertFalse(update.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.lanvilor.bharat.learning", store.getDataString());
    }

    @Test
    public void anOlderVersionThanTheServersMinimumMustUpdate() {
        // With both fields at 4.5.0 the installed version is below the minimum, and the dialog
        // must then hold rl_update and stay showing after onBackPressed, so back cannot close it.
        StubServer.state().seed.app.latest_version = "4.5.0";
        StubServer.state().seed.app.min_version = "4.5.0";
        home();

        Dialog forced = dialogShowing("A new version is available.");
        assertNotNull(forced.findViewById(R.id.rl_update));
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void aServerWithNoVerticalsShowsNoCourseRows() {
        // home() is not used here because it waits for a course name this test expects not to see;
        // settle is called instead before the visibility is read.
        StubServer.state().seed.verticals.clear();
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        settle();

        assertEquals(View.GONE, home.findViewById(R.id.recycler_view_bottom).getVisibility());
        // isFinishing false checks that an empty vertical list leaves the home screen running.
        assertFalse(home.isFinishing());
    }

    @Test
    public void theCurrentVersionGetsNoUpdateDialog() {
        home();
        // With the seed's versions unchanged no shown dialog carries the update text, so
        // dialogShowing returns null.
        assertNull(dialogShowing("A new version is available."));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsSignedOut() {
        // Clearing the server's tokens after signing in leaves the app holding a token the server
        // no longer knows; the test then expects the toast, a SignInActivity start, an empty
        // stored token and the home activity finishing.
        signedInAs("CBL000001");
        StubServer.state().tokens.clear();
        HomeActvity home = start(HomeActvity.class, null);
        expect(() -> "Session Expired Please Login Again".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", new SharedPreference(RuntimeEnvironment.getApplication()).getToken());
        assertTrue(home.isFinishing());
    }

    /**
     * Both showcase flags are written before start so they are set when the activity is created;
     * callers rely on the page already listing courses when this returns.
     */
    private static HomeActvity home() {
        SharedPreference preference = new SharedPreference(RuntimeEnvironment.getApplication());
        preference.setIsShowcase(false);
        preference.setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        expect(() -> texts(home).contains("UPSC Prelims Foundation"));
        return home;
    }

    /**
     * Scans every dialog recorded as shown, skips those already dismissed, and returns the first
     * whose window texts contain text, or null when none does, which
     * theCurrentVersionGetsNoUpdateDialog asserts.
     */
    private static Dialog dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }
}
