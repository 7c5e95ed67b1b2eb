/*
 * Tests the account tab's Quiz Videos path. A user picks one of their courses, sees that course's
 * quiz videos, and opens a video page that offers the quiz. The tests also check that home closes
 * both screens, that a tap on an adapter row never placed in a list is dropped, and that an ended
 * session shows a message and an empty state. quizVideosOf does the navigation from home through
 * the course list for the first two tests.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.QuizVideosAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import backend.StubServer;

public class QuizOnlyVideosActivityTest extends AppTestCase {

    @Test
    public void theAccountsQuizVideosListTheUsersCoursesThenACoursesQuizVideosThatOpenTheVideoPage() {
        signedInAs("CBL000001");
        QuizOnlyVideosActivity videos = quizVideosOf("UPSC Prelims Foundation");
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        // Rows are created only once the server has answered. texts joins row texts, one line
        // each.
        await(() -> list.getChildCount() > 0);
        assertEquals("Indus Valley Civilisation\nThe Vedic Age\n", texts(list));

        // The second row is the second video. Its intent must carry that video's id 3002 and the
        // course id 101 chosen on the course screen.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(videos).getNextStartedActivity();
        assertEquals(3002, next.getIntExtra("videoid", 0));
        assertEquals(101, next.getIntExtra("courseid", 0));
        SingleVideoNewActivity page = SingleVideoNewActivityTest.openVideo(next);
        assertTrue(texts(page), texts(page).contains("The Vedic Age\n"));
        // The video page reached this way must offer the quiz button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.takeQuiz).getVisibility());
    }

    @Test
    public void homeClosesTheQuizVideosAndTheCourseList() {
        signedInAs("CBL000001");
        QuizOnlyVideosActivity videos = quizVideosOf("UPSC CSAT Free Course");
        assertTrue(texts(videos), texts(videos).contains("Number Series"));
        videos.findViewById(R.id.iv_home).performClick();
        assertTrue(videos.isFinishing());
        // Home must finish the course list screen as well as the video list.
        assertTrue(QuizVideosSelectCourseActivity.fa.isFinishing());
    }

    @Test
    public void aTapOnARowNotYetPlacedInTheListIsIgnored() {
        // A one-item list built from JSON, holding only an id and a title.
        ArrayList<HomeModel> videos = new ArrayList<>(List.of(new Gson().fromJson("{\"id\":3001,\"title\":\"Indus Valley Civilisation\"}", HomeModel.class)));
        QuizVideosAdapter adapter = new QuizVideosAdapter(RuntimeEnvironment.getApplication(), videos);
        List<HomeModel> opened = new ArrayList<>();
        adapter.SetOnItemClickListener((view, position, homeModel) -> opened.add(homeModel));
        // This holder is never laid out in a RecyclerView, so it has no list position, and its
        // click must not reach the listener.
        RecyclerView.ViewHolder row = holderOf(adapter);
        row.itemView.performClick();
        assertTrue(opened.isEmpty());
    }

    @Test
    public void anEndedSessionIsToldAndNoVideosAreListed() {
        Store.User asha = signedInAs("CBL000001");
        // Issuing a new token for the signed-in user ends the session the app holds; the screen
        // must then report the expiry.
        StubServer.state().issueToken(asha);
        // Started straight with course 101, without passing through the account tab.
        QuizOnlyVideosActivity videos = start(QuizOnlyVideosActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizOnlyVideosActivity.class).putExtra("courseid", 101));
        assertEquals("Session expired, please login again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_novideo).getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.progress_bar).getVisibility());
    }

    /** Account tab, Quiz Videos, then the course of that name. */
    private static QuizOnlyVideosActivity quizVideosOf(String course) {
        SharedPreference preference = new SharedPreference(RuntimeEnvironment.getApplication());
        // Both showcase flags are turned off before home starts.
        preference.setIsShowcase(false);
        preference.setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        home.accountFragment.getView().findViewById(R.id.rl_quiz_videos).performClick();
        QuizVideosSelectCourseActivity courses = follow(home, QuizVideosSelectCourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        // The signed-in user has three courses.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching on the title followed by a newline pins the test to a row whose whole first
            // line is that title, not one that merely begins with it.
            if (texts(list.getChildAt(i)).startsWith(course + "\n")) {
                list.getChildAt(i).performClick();
            }
        }
        QuizOnlyVideosActivity videos = follow(courses, QuizOnlyVideosActivity.class);
        // Waits for the chosen course's videos, so callers can read rows at once.
        await(() -> ((RecyclerView) videos.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return videos;
    }
}
