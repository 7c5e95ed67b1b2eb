/*
 * Tests the search tab and the screens behind it, driven against the stub server. Typing lists
 * matches. Confirming opens a results screen with courses and videos, and each view-all list loads
 * further pages as it is scrolled. The tests also check a search with no match, an empty keyword,
 * and a guest's tap on a video result. searchTab opens home on the search tab and box returns its
 * text field. count reads the adapter's item count rather than the laid-out children, so it counts
 * items not yet on screen and gives 0 before an adapter is set.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AccountUtil.SignInActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;
import com.mancj.materialsearchbar.MaterialSearchBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** J3: the search tab's matches, the results screen and its view-all pages. */
public class SearchActivityTest extends AppTestCase {

    @Test
    public void typingListsMatchesConfirmingShowsResultsAndViewAllPagesOn() {
        HomeActvity home = searchTab();
        EditText box = box(home);
        box.setText("a");
        RecyclerView matches = home.findViewById(R.id.recycler_view_search);
        // The keyword "a" matches ten entries.
        expect(() -> count(matches) == 10);
        assertTrue(texts(matches).contains("UPSC Prelims Foundation"));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity results = follow(home, SearchActivity.class);
        // The results screen shows five courses and five videos.
        expect(() -> count(results.findViewById(R.id.recycler_view_courses)) == 5);
        assertEquals(5, count(results.findViewById(R.id.recycler_view_videos)));
        String screen = texts(results);
        assertTrue(screen, screen.contains("Indus Valley Civilisation") && screen.contains("Bank PO Complete Course"));

        results.findViewById(R.id.tv_view_all_videos).performClick();
        SearchViewAllActivity all = follow(results, SearchViewAllActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler_view);
        // Pages arrive as the list is scrolled. Scrolling to the last of 5 brings 10, and
        // scrolling to the last of 10 brings all 13 videos.
        expect(() -> count(list) >= 5);
        assertTrue(texts(all).contains("Videos"));
        list.scrollToPosition(4);
        expect(() -> count(list) >= 10);
        list.scrollToPosition(9);
        expect(() -> count(list) == 13);
        list.scrollToPosition(12);
        expect(() -> texts(list).contains("Heights and Distances"));
    }

    @Test
    public void viewAllTellsItsListOfEachPageOnceAndARecreatedScreenListsThemAgain() {
        // Declared outside the loop, so the screen recreated below is the last one built, the
        // courses list.
        ActivityController<SearchViewAllActivity> controller = null;
        for (String type : new String[]{"videos", "courses"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchViewAllActivity.class)
                    .putExtra("keyword", "a").putExtra("type", type);
            // A one-element array, so the insertion listener can add to a count the test reads
            // afterwards.
            int[] inserted = {0};
            // The first page is held until the list counts what it is told.
            synchronized (StubServer.class) {
                controller = Robolectric.buildActivity(SearchViewAllActivity.class, intent).setup();
                countInsertions(controller.get().findViewById(R.id.recycler_view), inserted);
            }
            RecyclerView list = controller.get().findViewById(R.id.recycler_view);
            // Thirteen videos or nine courses match "a".
            int total = type.equals("videos") ? 13 : 9;
            // At most five rounds of scrolling to the last loaded item, each of which may bring
            // the next page.
            for (int i = 0; i < 5 && count(list) < total; i++) {
                settle();
                list.scrollToPosition(Math.max(0, count(list) - 1));
            }
            expect(() -> count(list) == total);
            // Only items after the first page count as insertions, each once. That gives 13 - 5 =
            // 8 for videos and 9 - 5 = 4 for courses.
            assertEquals(type, total - 5, inserted[0]);
        }

        controller.recreate();
        RecyclerView recreated = controller.get().findViewById(R.id.recycler_view);
        // The recreated courses screen lists all nine again, starting from the first course.
        expect(() -> count(recreated) == 9);
        assertTrue(texts(recreated).startsWith("UPSC Prelims Foundation"));
    }

    @Test
    public void aSearchWithNoMatchShowsNoDataThenTheServersMessage() {
        HomeActvity home = searchTab();
        EditText box = box(home);
        box.setText("zzz");
        View noData = home.findViewById(R.id.tv_no_data_search);
        expect(() -> noData.getVisibility() == View.VISIBLE);
        // With no match, the tab shows its no-data text instead of a list.
        assertEquals("No Data Available\n", texts(noData));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity results = follow(home, SearchActivity.class);
        expect(() -> ShadowToast.getTextOfLatestToast() != null);
        // The results screen shows the server's own message for an empty result.
        assertEquals("No results for \"zzz\"", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(results.findViewById(R.id.recycler_view_videos)));
    }

    @Test
    public void confirmingAnEmptySearchAsksForAKeyword() {
        HomeActvity home = searchTab();
        // Confirming with nothing typed must toast and open no screen.
        box(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("Please Enter Keyword", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aGuestTappingAVideoResultIsSentToSignIn() {
        // No sign-in here, so the results are seen by a guest.
        SearchActivity results = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("keyword", "Vedic"));
        expect(() -> texts(results).contains("The Vedic Age"));
        tap(results.findViewById(R.id.recycler_view_videos), "The Vedic Age");

        // A guest's tap on a video opens sign-in instead of the video.
        assertEquals(SignInActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Please Login to Continue", ShadowToast.getTextOfLatestToast());
    }

    private static HomeActvity searchTab() {
        SharedPreference preference = new SharedPreference(RuntimeEnvironment.getApplication());
        preference.setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        // Waits for home's content before switching to the search tab.
        expect(() -> texts(home).contains("UPSC Prelims Foundation"));
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.search);
        settle();
        return home;
    }

    private static EditText box(HomeActvity home) {
        // Text goes into the search bar's own edit field, which is where editor actions are
        // handled.
        return ((MaterialSearchBar) home.findViewById(R.id.search_bar)).getSearchEditText();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
