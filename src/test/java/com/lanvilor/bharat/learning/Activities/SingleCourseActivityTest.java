/*
 * Drives the course details screen against a stub server, reaching it the way a user does: from
 * the home screen's discover list, or through a course list. The tests check the shown price,
 * inclusions and content, and that the preview and intro videos start a player. They cover the
 * home icon, add to cart and the cart, a guest being sent to sign-in, refusals for a bought course
 * or one already in the cart, activating a free plan, and content rows that load their own videos,
 * including after recreation. Most tests share the path built by home() and fromDiscover(), and
 * read the server's state afterwards to confirm the effect of each tap.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AccountUtil.SignInActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import backend.StubServer;

/** J6 course details, J7 add to cart and the cart, J8 activating a free plan. */
public class SingleCourseActivityTest extends AppTestCase {

    /**
     * Opens the course page from discover with no course list or menu behind it, then checks
     * everything shown and where each video control leads.
     */
    @Test
    public void detailsShowPriceInclusionsAndContentWhosePreviewAndIntroOpenThePlayer() {
        // A fresh start: no course list or vertical menu was opened before.
        CoursesActivity.fa = null;
        MenuListActivity.fa = null;
        // fromDiscover returns only once both the course name and its "Course Content" heading are
        // on screen, so the checks below see a loaded page.
        SingleCourseActivity course = fromDiscover(home(), "UPSC Prelims Foundation");
        String screen = texts(course);
        // A heading and the text under it come back as adjacent texts joined by a newline, which
        // is why "Overview" and its body form one string.
        for (String shown : new String[]{"\u20B9 499/-", "Buy Now", "Lecture notes in PDF", "4 video lectures",
                "Structured preparation plan", "Ancient History", "Indian Polity", "Overview\nComplete General Studies"}) {
            // The whole screen text goes into the failure message, so a missing entry shows what
            // was there instead.
            assertTrue(shown + " in " + screen, screen.contains(shown));
        }

        RecyclerView content = course.findViewById(R.id.recycler_view_course_content);
        // Tapping a subject row expands it and asks the server for its videos, so the next check
        // waits rather than asserting at once.
        tap(content, "Ancient History");
        expect(() -> texts(content).contains("The Vedic Age"));
        tap(content, "Preview");
        YouTubeWebViewPlayerActivity preview = follow(course, YouTubeWebViewPlayerActivity.class);
        // The player page is expected to load the watch URL built from the preview's video id.
        assertEquals("https://www.youtube.com/watch?v=Hv8sKq2LmZ0", shadowOf((WebView) preview.findViewById(R.id.web_view)).getLastLoadedUrl());

        course.findViewById(R.id.iv_play).performClick();
        // getNextStartedActivity removes the intent it returns, so this reads only the intro's
        // launch and not the earlier preview.
        assertEquals("Xq9vT2kLm4A", shadowOf(course).getNextStartedActivity().getStringExtra("videoid"));

        course.findViewById(R.id.iv_home).performClick();
        assertTrue(course.isFinishing());
    }

    /**
     * Reaches the course through a home category and its course list, so both screens sit above
     * home.
     */
    @Test
    public void theHomeIconAlsoClosesTheCourseListItWasOpenedFrom() {
        MenuListActivity.fa = null;
        HomeActvity home = home();
        tap(home.findViewById(R.id.recycler_view_top), "Banking");
        CoursesActivity list = follow(home, CoursesActivity.class);
        expect(() -> texts(list).contains("Bank PO Complete Course"));
        tap(list.findViewById(R.id.recycler_view), "Bank PO Complete Course");
        SingleCourseActivity course = follow(list, SingleCourseActivity.class);

        course.findViewById(R.id.iv_home).performClick();
        // One tap on the home icon must finish the course screen and the list under it, while home
        // itself stays open.
        assertTrue(course.isFinishing() && list.isFinishing());
        assertFalse(home.isFinishing());
    }

    /**
     * Signs in as CBL000002 and adds a course to the cart; the toast text comes from the server's
     * reply.
     */
    @Test
    public void addToCartShowsTheServersMessageAndTheCartListsTheCourse() {
        Store.User ravi = signedInAs("CBL000002");
        HomeActvity home = home();
        SingleCourseActivity course = fromDiscover(home, "Bank PO Complete Course");
        tap(course.getWindow().getDecorView(), "Add to Cart");
        expect(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
        // 104 is the stub server's id for "Bank PO Complete Course"; the cart entry must pair it
        // with this user.
        assertTrue(StubServer.state().cart.stream().anyMatch(c -> c.userId == ravi.id && c.courseId == 104));

        // The course screen is closed first so the cart is opened from home's account tab.
        course.finish();
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        home.findViewById(R.id.rl_cart).performClick();
        CartActivity cart = follow(home, CartActivity.class);
        expect(() -> texts(cart).contains("Bank PO Complete Course"));
        assertTrue(texts(cart).contains("299/-"));
    }

    /**
     * No one is signed in here, so both purchase buttons must divert to sign-in instead of calling
     * the server.
     */
    @Test
    public void aGuestBuyingOrAddingToCartIsSentToSignInFirst() {
        SingleCourseActivity course = fromDiscover(home(), "UPSC Prelims Foundation");
        for (int button : new int[]{R.id.rl_add_cart, R.id.rl_red_buy}) {
            course.findViewById(button).performClick();
            // Each click's intent is taken and removed, so every loop pass checks only the launch
            // made by its own button.
            Intent signIn = shadowOf(course).getNextStartedActivity();
            assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
            assertEquals("course", signIn.getStringExtra("from"));
            // The sign-in intent carries course 101 and its plan 1001, so the purchase can resume
            // after login; 0 is the default when an extra is missing.
            assertEquals(101, signIn.getIntExtra("courseid", 0));
            assertEquals(1001, signIn.getIntExtra("planid", 0));
            assertEquals("Please Login to Continue", ShadowToast.getTextOfLatestToast());
        }
        // Neither click may have put course 101 into the server's cart.
        assertTrue(StubServer.state().cart.stream().noneMatch(c -> c.courseId == 101));
    }

    @Test
    public void aPurchasedCourseCanBeNeitherBoughtNorAddedToTheCart() {
        // CBL000001 already owns this course in the stub data, so the buttons switch to the
        // purchased state.
        signedInAs("CBL000001");
        SingleCourseActivity course = fromDiscover(home(), "UPSC Prelims Foundation");
        assertTrue(texts(course).contains("Already Purchased"));
        course.findViewById(R.id.rl_add_cart).performClick();
        assertEquals("You already purchased this Course", ShadowToast.getTextOfLatestToast());
        course.findViewById(R.id.rl_red_buy).performClick();
        // Settling lets any pending work run, so a late launch from the buy button would still be
        // caught by the null check.
        settle();
        assertEquals(null, shadowOf(course).getNextStartedActivity());
    }

    @Test
    public void aCourseAlreadyInTheCartGetsTheServersRefusal() {
        // In the stub data this user already has this course in the cart, so the refusal must come
        // from the server rather than from the screen.
        signedInAs("CBL000001");
        SingleCourseActivity course = fromDiscover(home(), "Class 10 Mathematics");
        course.findViewById(R.id.rl_add_cart).performClick();
        expect(() -> "Already in cart".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void activatingAFreePlanGivesTheCourseAndMyCoursesShowsIt() {
        Store.User ravi = signedInAs("CBL000002");
        HomeActvity home = home();
        BottomNavigationView tabs = home.findViewById(R.id.bottomnavigation);
        tabs.setSelectedItemId(R.id.mycourses);
        settle();
        // Before activating, My Courses already lists the course the user owns, which proves that
        // tab is loaded and shows owned courses.
        expect(() -> texts(myCourses(home)).contains("UPSC Prelims Foundation"));
        // fromDiscover taps the discover list, so the discover tab must be selected again first.
        tabs.setSelectedItemId(R.id.discover);
        settle();

        SingleCourseActivity course = fromDiscover(home, "UPSC CSAT Free Course");
        assertTrue(texts(course).contains("Free\n"));
        tap(course.getWindow().getDecorView(), "Activate");
        // String.valueOf turns a missing toast into "null", so the check fails quietly and keeps
        // waiting instead of throwing.
        expect(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Plan activated. Valid till"));
        assertTrue(StubServer.state().owns(ravi, 102));

        // A successful activation goes back to the home screen, where the new course must appear
        // under My Courses.
        HomeActvity again = follow(course, HomeActvity.class);
        ((BottomNavigationView) again.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.mycourses);
        settle();
        expect(() -> texts(myCourses(again)).contains("UPSC CSAT Free Course"));
    }

    @Test
    public void eachContentRowShowsItsOwnVideosAlsoAfterTheScreenIsRecreated() {
        // The screen is built directly from its intent so the controller can recreate it later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseActivity.class)
                .putExtra("courseid", 101).putExtra("from", "discover");
        ActivityController<SingleCourseActivity> controller = Robolectric.buildActivity(SingleCourseActivity.class, intent).setup();
        RecyclerView content = controller.get().findViewById(R.id.recycler_view_course_content);
        expect(() -> texts(content).contains("Indian Polity"));
        // Holding the StubServer lock holds back its replies, so both subject requests are in
        // flight together and each reply must still land in its own row.
        synchronized (StubServer.class) {
            tap(content, "Ancient History");
            tap(content, "Indian Polity");
            // Idling the main looper for 100 ms runs both taps while replies are held; the replies
            // arrive only after the lock is released.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        expect(() -> row(content, "Ancient History").contains("The Vedic Age"));
        // The Vedic Age belongs to Ancient History only, so finding it in the Polity row would
        // mean a reply reached the wrong row.
        assertFalse(row(content, "Indian Polity").contains("The Vedic Age"));
        tap(content, "Indian Polity");
        tap(content, "Indian Polity");
        expect(() -> row(content, "Indian Polity").contains("Fundamental Rights"));
        assertFalse(row(content, "Ancient History").contains("Fundamental Rights"));

        // After recreation the screen must rebuild from courseid 101 in its intent and load the
        // rows again.
        controller.recreate();
        RecyclerView recreated = controller.get().findViewById(R.id.recycler_view_course_content);
        expect(() -> texts(recreated).contains("Indian Polity"));
        tap(recreated, "Indian Polity");
        expect(() -> row(recreated, "Indian Polity").contains("Making of the Constitution"));
    }

    /** The texts of the content row headed by that subject. */
    private static String row(RecyclerView content, String subject) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (texts(content.getChildAt(i)).startsWith(subject)) {
                return texts(content.getChildAt(i));
            }
        }
        // A missing row fails with the subject's name instead of returning empty text that later
        // checks could misread.
        throw new AssertionError("no row " + subject);
    }

    /**
     * Both showcase flags are cleared before home starts, and the method returns only once the
     * discover list shows a known course.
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
     * Finds the course by name in home's bottom list and follows the screen it starts.
     */
    private static SingleCourseActivity fromDiscover(HomeActvity home, String name) {
        tap(home.findViewById(R.id.recycler_view_bottom), name);
        SingleCourseActivity course = follow(home, SingleCourseActivity.class);
        expect(() -> texts(course).contains(name) && texts(course).contains("Course Content"));
        return course;
    }

    private static View myCourses(HomeActvity home) {
        // My Courses is found by the fragment tag "3"; requireView throws if that fragment has no
        // view yet.
        return home.getSupportFragmentManager().findFragmentByTag("3").requireView();
    }
}
