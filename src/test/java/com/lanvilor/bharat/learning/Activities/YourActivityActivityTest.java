/*
 * Tests the activity screen reached from the account tab: a pager with a videos-watched tab and a
 * quizzes-taken tab. Each tab lists the server's seed data for one day, which a date dialog
 * changes. yourActivity opens the screen, tab finds a tab's view and waits for its list or its
 * empty label, and pickDay chooses a date through the dialog. The tests cover the listing itself,
 * opening a video or a quiz review from a row, tabs first opened offline, and a day with nothing
 * watched.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Fragments.QuizTakenFragment;
import com.lanvilor.bharat.learning.Fragments.VideoWatchedFragment;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.Store;
import backend.StubServer;

public class YourActivityActivityTest extends AppTestCase {

    /**
     * Runs under an Arabic (Egypt) locale, yet the header is still compared with LocalDate's ISO
     * text, so the tab must write the date in that form whatever the locale.
     */
    @Test
    @Config(qualifiers = "ar-rEG")
    public void videosWatchedOnAChosenDayAreListedAndOpenTheirVideoPage() {
        signedInAs("CBL000001");
        YourActivityActivity activity = yourActivity();
        View watched = tab(activity, VideoWatchedFragment.class);
        assertTrue(texts(watched), texts(watched).startsWith(LocalDate.now() + "\n"));
        assertTrue(texts(watched), texts(watched).contains("Indus Valley Civilisation\nThe Vedic Age\n"));

        // A day before today lists only what the seed data has for it: Number Series comes first,
        // right after the date header.
        pickDay(watched, LocalDate.now().minusDays(1));
        assertTrue(texts(watched), texts(watched).startsWith(LocalDate.now().minusDays(1) + "\nNumber Series\n"));
        RecyclerView videos = watched.findViewById(R.id.recycler_view_horizontal_list);
        // Tapping the first row must start the video page with that video's id 3005 and its course
        // id 102 as extras.
        videos.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(3005, next.getIntExtra("videoid", 0));
        assertEquals(102, next.getIntExtra("courseid", 0));
        SingleVideoNewActivity page = SingleVideoNewActivityTest.openVideo(next);
        assertTrue(texts(page), texts(page).contains("Number Series\n"));
    }

    @Test
    public void quizzesTakenShowTheirScoresAndOpenTheirReview() {
        Store.User asha = signedInAs("CBL000001");
        YourActivityActivity activity = yourActivity();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // The second pager page holds the quiz tab, so it exists with a view once the pager has
        // been moved there.
        View taken = tab(activity, QuizTakenFragment.class);
        // A row reads its index "1.", the score "5.5 / 10", today's date and the Review button, in
        // that order.
        assertTrue(texts(taken), texts(taken).contains("1.\n5.5 / 10\n" + LocalDate.now() + "\nReview\n"));

        taken.findViewById(R.id.bt_review).performClick();
        TestReviewActivity review = follow(activity, TestReviewActivity.class);
        RecyclerView questions = review.findViewById(R.id.recycler_view);
        await(() -> questions.getChildCount() > 0);
        assertTrue(texts(review), texts(review).startsWith("Indus Valley Civilisation\nQ 1. \nWhich Harappan site had a dockyard?\n"));
        // The review must be opened for the attempt the server holds for this user on video 3001,
        // passed on as the unique_id extra.
        Store.Attempt attempt = StubServer.state().attempts.values().stream()
                .filter(a -> a.userId == asha.id && a.videoId == 3001).findFirst().get();
        assertEquals(attempt.uniqueId, review.getIntent().getIntExtra("unique_id", 0));
    }

    @Test
    public void tabsOpenedOfflineLoadOnceOnlineWhenRefreshedOrADayIsPicked() {
        signedInAs("CBL000001");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the screen has opened offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the screen and both tabs are created as if offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        YourActivityActivity activity = yourActivity();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // Lets both tabs finish their offline start before the network returns.
        settle();
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // onRefresh is called directly on every videos-watched fragment the manager holds, as a
        // pull to refresh would.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoWatchedFragment) {
                ((VideoWatchedFragment) fragment).onRefresh();
            }
        }
        View watched = tab(activity, VideoWatchedFragment.class);
        assertTrue(texts(watched), texts(watched).contains("Indus Valley Civilisation\nThe Vedic Age\n"));
        View taken = tab(activity, QuizTakenFragment.class);
        // The quiz tab gets no refresh, so picking a day is what must make it load now that the
        // network is back; expect fails if the score never shows.
        pickDay(taken, LocalDate.now());
        expect(() -> texts(taken).contains("5.5 / 10"));
    }

    @Test
    public void aDayWithNothingWatchedSaysSo() {
        signedInAs("CBL000001");
        View watched = tab(yourActivity(), VideoWatchedFragment.class);
        // Five days back has no watch history in the seed data.
        LocalDate day = LocalDate.now().minusDays(5);
        pickDay(watched, day);
        assertEquals(day.toString(), ((TextView) watched.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, watched.findViewById(R.id.tv_novideo).getVisibility());
        // For an empty day the header still shows the picked date, the empty label is visible and
        // the list holds no rows.
        assertEquals(0, ((RecyclerView) watched.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Account tab, then Your Activity. */
    private static YourActivityActivity yourActivity() {
        SharedPreference preference = new SharedPreference(RuntimeEnvironment.getApplication());
        preference.setIsShowcase(false);
        preference.setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        // The activity row lives in home's account fragment, so it is looked up in that fragment's
        // view.
        home.accountFragment.getView().findViewById(R.id.rl_activity).performClick();
        return follow(home, YourActivityActivity.class);
    }

    /**
     * Returns the view of the first fragment of the given type that has one. It waits until its
     * list has rows or its empty label is visible, and both tab types are expected to use those
     * ids. The wait returns on timeout without failing, so callers' own assertions catch a tab
     * that never loaded.
     */
    private static View tab(YourActivityActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                View view = fragment.getView();
                await(() -> ((RecyclerView) view.findViewById(R.id.recycler_view)).getChildCount() > 0
                        || view.findViewById(R.id.tv_novideo).getVisibility() == View.VISIBLE);
                return view;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static void pickDay(View tab, LocalDate day) {
        tab.findViewById(R.id.ll_calender).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate's count from 1, so March (3) is passed as
        // 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Only the positive button commits the date to the tab; settle then lets its reply arrive.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
