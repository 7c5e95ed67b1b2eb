/*
 * Walks the my-courses tab of HomeActvity for the signed-in user CBL000001: a course card opens
 * SelectSubjectActivity, a subject opens MyCourseVideosActivity, and a video starts the video page
 * with its ids. myCourses() signs in, selects the mycourses bottom navigation item and waits for a
 * course name, and grid() reads the view of the fragment tagged "3". The cards differ in plan
 * state: an expired plan brings an alert whose Upgrade leads to the course page, and a subject
 * list can also open its videos in place with Play.
 */
package com.lanvilor.bharat.learning.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Activities.MyCourseVideosActivity;
import com.lanvilor.bharat.learning.Activities.SelectSubjectActivity;
import com.lanvilor.bharat.learning.Activities.SingleCourseActivity;
import com.lanvilor.bharat.learning.Activities.SingleVideoNewActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J15: my courses with their plan badges, a course's subjects, a subject's videos, plan expiry. */
public class MyCoursesFragmentTest extends AppTestCase {

    @Test
    public void myCoursesLeadThroughSubjectsAndVideosToTheVideoPage() {
        HomeActvity home = myCourses();
        View grid = grid(home);
        String screen = texts(grid);
        // The line under each course name is its plan badge; the date after it is not checked, so
        // only the prefixes are matched.
        assertTrue(screen, screen.contains("UPSC Prelims Foundation\nValid till "));
        assertTrue(screen, screen.contains("Bank PO Complete Course\nYour plan expired on "));

        tap(grid, "UPSC Prelims Foundation");
        SelectSubjectActivity subjects = follow(home, SelectSubjectActivity.class);
        expect(() -> texts(subjects).contains("Indian Polity"));
        tap(subjects.findViewById(R.id.recycler_view), "Indian Polity");
        MyCourseVideosActivity videos = follow(subjects, MyCourseVideosActivity.class);
        expect(() -> texts(videos).contains("Fundamental Rights"));
        assertTrue(texts(videos).contains("Making of the Constitution"));

        tap(videos.findViewById(R.id.recycler_view), "Fundamental Rights");
        // The video page is started from the videos activity itself, so its intent is read from
        // that activity's shadow and its ids checked.
        Intent video = shadowOf(videos).getNextStartedActivity();
        assertEquals(SingleVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3004, video.getIntExtra("videoid", 0));
        assertEquals(101, video.getIntExtra("courseid", 0));
    }

    @Test
    public void anExpiredPlanShowsTheExpiryAlertThatLeadsToUpgrade() {
        HomeActvity home = myCourses();
        View grid = grid(home);
        tap(grid, "Bank PO Complete Course");
        SelectSubjectActivity subjects = follow(home, SelectSubjectActivity.class);
        // The test waits for any dialog, then requires its texts to begin with the expiry line and
        // to hold the Upgrade and Go Back buttons one after the other.
        expect(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        String shown = texts(alert.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("Your plan expired on ") && shown.contains("Upgrade\nGo Back"));

        // Upgrade leads from the subjects activity to SingleCourseActivity with courseid 104 and
        // leaves the plan-expired flag set in SharedPreference.
        tap(alert.getWindow().getDecorView(), "Upgrade");
        SingleCourseActivity course = follow(subjects, SingleCourseActivity.class);
        assertEquals(104, course.getIntent().getIntExtra("courseid", 0));
        assertTrue(new SharedPreference(RuntimeEnvironment.getApplication()).getIsPlanExpired());
    }

    @Test
    public void aSubjectsVideosOpenInPlaceWithPlay() {
        HomeActvity home = myCourses();
        View grid = grid(home);
        tap(grid, "UPSC CSAT Free Course");
        SelectSubjectActivity subjects = follow(home, SelectSubjectActivity.class);
        expect(() -> texts(subjects).contains("Logical Reasoning"));
        // Clicking iv_down_arrow must list the subject's videos, here Blood Relations, while
        // SelectSubjectActivity stays the current screen.
        subjects.findViewById(R.id.iv_down_arrow).performClick();
        expect(() -> texts(subjects).contains("Blood Relations"));

        // Play starts the video page straight from the subject list, here with videoid 3005.
        tap(subjects.findViewById(R.id.recycler_view), "Play");
        assertEquals(3005, shadowOf(subjects).getNextStartedActivity().getIntExtra("videoid", 0));
    }

    /** Asha's my courses tab. */
    private static HomeActvity myCourses() {
        // The user is signed in and the logged-in showcase flag cleared before start, so both hold
        // as the activity is created; the wait for Bank PO Complete Course lets callers tap the
        // grid at once.
        signedInAs("CBL000001");
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.mycourses);
        settle();
        expect(() -> texts(grid(home)).contains("Bank PO Complete Course"));
        return home;
    }

    private static View grid(HomeActvity home) {
        // Tag "3" is the fragment the mycourses tab shows; requireView throws if it has no view
        // yet.
        return home.getSupportFragmentManager().findFragmentByTag("3").requireView();
    }
}
