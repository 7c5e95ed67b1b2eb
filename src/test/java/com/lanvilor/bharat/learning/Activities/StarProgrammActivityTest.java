/*
 * Tests the Star Programme screen, reached from the account tab through the course picker, with a
 * performance tab and a leaderboard tab for one course. Each tab shows one month and has a month
 * picker; the tests check scores and dates per month, the user's own row colour, and the score and
 * rank lines. They also check that picked months stay after a refresh, that a recreated screen
 * keeps its course but starts from each tab's default month, and that an empty month says so.
 * starProgrammeOf, tab and pickMonth form the shared path: open the screen, wait for a tab to
 * load, then change its month through the dialog.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Fragments.FragmentYourPerformance;
import com.lanvilor.bharat.learning.Fragments.LeaderBoardFragment;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

public class StarProgrammActivityTest extends AppTestCase {

    @Test
    public void aCoursesPerformanceByMonthAndItsLeaderboardWithTheUsersOwnRowMarked() {
        signedInAs("CBL000001");
        // CBL000001 has quiz attempts in this course in the current and the previous month.
        StarProgrammActivity star = starProgrammeOf("UPSC Prelims Foundation");

        View performance = tab(star, FragmentYourPerformance.class);
        // A performance row reads as number, score out of total, date, then Review; the current
        // month shows today's 5.5 out of 10.
        assertTrue(texts(performance), texts(performance).contains("1.\n5.5 / 10\n" + LocalDate.now() + "\nReview\n"));
        pickMonth(performance, YearMonth.now().minusMonths(1));
        // The previous month holds one full-mark attempt, 8 out of 8.
        assertTrue(texts(performance), texts(performance).contains("1.\n8 / 8\n"));

        View leaderboard = tab(star, LeaderBoardFragment.class);
        RecyclerView ranks = leaderboard.findViewById(R.id.recycler_view);
        // Ranks are shown with rank, name, college and score; the leaderboard opens on the month
        // before, where scores run 10, 8, 5.
        assertEquals("1\nRavi Kumar\nPatna College Patna\n10\n2\nAsha Verma\nLucknow University Lucknow\n8\n"
                + "3\nMeena Singh\nRajasthan University Jaipur\n5\n", texts(ranks));
        // The user's row, second at 8, has the #8BC34A background; other rows do not.
        assertEquals(Color.parseColor("#8BC34A"), ((ColorDrawable) ranks.getChildAt(1).getBackground()).getColor());
        assertTrue(((ColorDrawable) ranks.getChildAt(0).getBackground()).getColor() != Color.parseColor("#8BC34A"));
        assertEquals("Your Score = 8", ((TextView) leaderboard.findViewById(R.id.tv_myscore)).getText().toString());
        assertEquals("Your Rank = 2", ((TextView) leaderboard.findViewById(R.id.tv_myrank)).getText().toString());

        pickMonth(leaderboard, YearMonth.now());
        // In the current month the user's 5.5 beats 3.5, so the order flips and the rank becomes
        // 1.
        assertEquals("1\nAsha Verma\nLucknow University Lucknow\n5.5\n2\nRavi Kumar\nPatna College Patna\n3.5\n", texts(ranks));
        assertEquals("Your Rank = 1", ((TextView) leaderboard.findViewById(R.id.tv_myrank)).getText().toString());
    }

    @Test
    public void aPickedMonthStaysOnRefreshAndARecreatedScreenKeepsItsCourse() {
        signedInAs("CBL000001");
        StarProgrammActivity opened = starProgrammeOf("UPSC Prelims Foundation");
        // A second screen is built from the same intent so the controller can recreate it later.
        ActivityController<StarProgrammActivity> controller = Robolectric.buildActivity(StarProgrammActivity.class, opened.getIntent()).setup();
        StarProgrammActivity star = controller.get();
        View performance = tab(star, FragmentYourPerformance.class);
        pickMonth(performance, YearMonth.now().minusMonths(1));
        String label = ((TextView) performance.findViewById(R.id.tv_date)).getText().toString();
        View leaderboard = tab(star, LeaderBoardFragment.class);
        pickMonth(leaderboard, YearMonth.now());
        // Every fragment is refreshed directly, which relies on each one implementing
        // OnRefreshListener.
        for (Fragment fragment : star.getSupportFragmentManager().getFragments()) {
            ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
        }
        settle();
        assertTrue(texts(performance), texts(performance).contains("1.\n8 / 8\n"));
        // The month label must stay on the picked month after refreshing.
        assertEquals(label, ((TextView) performance.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("Your Rank = 1", ((TextView) leaderboard.findViewById(R.id.tv_myrank)).getText().toString());
        assertTrue(texts(leaderboard), texts(leaderboard).contains("1\nAsha Verma\nLucknow University Lucknow\n5.5\n"));

        // Recreation keeps the course from the intent but drops the picked months, so both tabs
        // show their default months again.
        controller.recreate();
        View again = tab(controller.get(), LeaderBoardFragment.class);
        expect(() -> texts(again).contains("1\nRavi Kumar\nPatna College Patna\n10\n"));
        assertTrue(texts(tab(controller.get(), FragmentYourPerformance.class)).contains("1.\n5.5 / 10\n"));
    }

    @Test
    public void aMonthWithNoQuizzesSaysSoOnBothTabs() {
        signedInAs("CBL000001");
        StarProgrammActivity star = starProgrammeOf("UPSC Prelims Foundation");
        for (Class<? extends Fragment> type : List.of(FragmentYourPerformance.class, LeaderBoardFragment.class)) {
            View tab = tab(star, type);
            // Three months back has no quizzes, so each tab shows its empty text and an empty
            // list.
            pickMonth(tab, YearMonth.now().minusMonths(3));
            assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_novideo).getVisibility());
            assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
    }

    /** Account tab, Star Programme, then the course of that name. */
    private static StarProgrammActivity starProgrammeOf(String course) {
        SharedPreference preference = new SharedPreference(RuntimeEnvironment.getApplication());
        preference.setIsShowcase(false);
        preference.setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        home.accountFragment.getView().findViewById(R.id.rl_star_program).performClick();
        QuizVideosSelectCourseActivity courses = follow(home, QuizVideosSelectCourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        // Matching the name plus a newline requires the whole first line to match, so a longer
        // course name that only starts with it is not clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(course + "\n")) {
                list.getChildAt(i).performClick();
            }
        }
        return follow(courses, StarProgrammActivity.class);
    }

    /**
     * Only a fragment with a view counts, and the method returns once the list has rows or the
     * empty text shows.
     */
    private static View tab(StarProgrammActivity star, Class<? extends Fragment> type) {
        for (Fragment fragment : star.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                View view = fragment.getView();
                await(() -> ((RecyclerView) view.findViewById(R.id.recycler_view)).getChildCount() > 0
                        || view.findViewById(R.id.tv_novideo).getVisibility() == View.VISIBLE);
                return view;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Opens the month dialog, sets the year and the month (1 to 12 from getMonthValue), confirms,
     * then settles for the reload.
     */
    private static void pickMonth(View tab, YearMonth month) {
        tab.findViewById(R.id.ll_calender).performClick();
        settle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(month.getYear());
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(month.getMonthValue());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
