/*
 * Opens a vertical's course list from the guest Discover page and checks paging and the no-plan
 * case against the stub server. The first test sees the intent carry vertical id 1 and waits for
 * at least five courses. Scrolling to row 4 then brings the count to exactly 6, and the added
 * course's title and price appear. The second test zeroes course 104's default plan before home
 * loads, so its row reads "No Plan" and a tap only toasts. `home()` and `count()` are shared by
 * both tests.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** J5: a vertical's course list, page by page. */
public class CoursesActivityTest extends AppTestCase {

    @Test
    public void aVerticalsCoursesLoadTheNextPageOnScroll() {
        HomeActvity home = home();
        tap(home.findViewById(R.id.recycler_view_bottom), "More");
        CoursesActivity courses = follow(home, CoursesActivity.class);
        // "More" on the Discover list is expected to pass vertical id 1 as the `courseid` extra.
        assertEquals(1, courses.getIntent().getIntExtra("courseid", 0));
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        expect(() -> count(list) >= 5);
        assertTrue(texts(courses).contains("Civil Services"));
        assertTrue(texts(list).contains("UPSC Prelims Foundation\n499/-"));

        // Reaching row 4 asks for more, and the count then settles at exactly 6, one course more
        // than the five awaited above.
        list.scrollToPosition(4);
        expect(() -> count(list) == 6);
        list.scrollToPosition(5);
        expect(() -> texts(list).contains("MPPSC General Studies"));
        assertTrue(texts(list).contains("449/-"));
    }

    @Test
    public void aCourseWithoutAPlanDoesNotOpen() {
        // The change is made on the server before home starts, so every list fetched afterwards
        // reflects it.
        StubServer.state().course(104).default_plan = 0;
        HomeActvity home = home();
        tap(home.findViewById(R.id.recycler_view_top), "Banking");
        CoursesActivity courses = follow(home, CoursesActivity.class);
        expect(() -> texts(courses).contains("Bank PO Complete Course\nNo Plan"));

        tap(courses.findViewById(R.id.recycler_view), "Bank PO Complete Course");
        assertEquals("No Plan Found", ShadowToast.getTextOfLatestToast());
        // No started activity shows the tap stopped at the toast.
        assertEquals(null, shadowOf(courses).getNextStartedActivity());
    }

    private static HomeActvity home() {
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        expect(() -> texts(home).contains("UPSC Prelims Foundation"));
        return home;
    }

    private static int count(RecyclerView list) {
        // The adapter is null until the first data arrives, which counts as zero here.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
