/*
 * Exercises the single video page: its details, thumbnail, tabs of lectures and PDFs, playing with
 * the server recording the watch, and the paths for a notification launch, an unbought course, a
 * replaced session token and an unknown video. openVideo starts the page while server replies are
 * held, so the page's first frame is drawn before any data arrives, then waits for either a title
 * or a toast. Later checks read the player's loaded URL, the intents the page starts, and the stub
 * server's watch records.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Fragments.LecturesFragment;
import com.lanvilor.bharat.learning.Fragments.ResourcesFragment;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import backend.Store;
import backend.StubServer;

public class SingleVideoNewActivityTest extends AppTestCase {

    @Test
    public void aBoughtVideoShowsItsDetailsLecturesAndPdfsAndPlaysWithTheWatchRecorded() {
        // CBL000001 owns course 101, so video 3004 is shown with its tabs.
        Store.User asha = signedInAs("CBL000001");
        SingleVideoNewActivity page = openVideo(3004, 101);

        String screen = texts(page);
        assertTrue(screen, screen.contains("Fundamental Rights\nArticles 12 to 35 explained with landmark cases."));
        // The progress bar hiding marks the end of the thumbnail load, after which the image must
        // be set.
        await(() -> page.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) page.findViewById(R.id.thumbnail)).getDrawable());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tabs).getVisibility());

        RecyclerView lectures = list(page, LecturesFragment.class);
        // The lecture tab lists exactly one other video of the course with its duration.
        assertEquals("Making of the Constitution\n31:02\n", texts(lectures));
        lectures.getChildAt(0).performClick();
        Intent lecture = shadowOf(page).getNextStartedActivity();
        assertEquals(SingleVideoNewActivity.class.getName(), lecture.getComponent().getClassName());
        // A lecture row opens another video page for video 3003, keeping course 101.
        assertEquals(3003, lecture.getIntExtra("videoid", 0));
        assertEquals(101, lecture.getIntExtra("courseid", 0));

        RecyclerView pdfs = list(page, ResourcesFragment.class);
        assertTrue(texts(pdfs), texts(pdfs).contains("Fundamental Rights chart"));
        pdfs.getChildAt(0).performClick();
        // The PDF launch happens after an asynchronous step, so peek (which leaves the intent in
        // place) is polled before it is taken.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF opens as an ACTION_VIEW on its file path under the stub server's base URL.
        assertEquals(StubServer.baseUrl() + "files/4.pdf", pdf.getDataString());

        page.findViewById(R.id.btnPlay).performClick();
        YouTubeWebViewPlayerActivity player = follow(page, YouTubeWebViewPlayerActivity.class);
        assertEquals("https://www.youtube.com/watch?v=Fr6gHt8NjC3",
                shadowOf((WebView) player.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Playing records a watch for this user, video and course, dated today.
        assertTrue(StubServer.state().watch.stream().anyMatch(w -> w.userId == asha.id && w.videoId == 3004
                && w.courseId == 101 && w.date.equals(LocalDate.now())));
    }

    @Test
    public void aVideoOpenedFromANotificationRecordsThatVideoWhenPlayed() {
        Store.User asha = signedInAs("CBL000001");
        SingleVideoNewActivity page = openVideo(new Intent(RuntimeEnvironment.getApplication(), SingleVideoNewActivity.class)
                .putExtra("from", "notification").putExtra("videoidnotification", "3004"));
        assertTrue(texts(page), texts(page).contains("Fundamental Rights"));

        page.findViewById(R.id.btnPlay).performClick();
        follow(page, YouTubeWebViewPlayerActivity.class);
        settle();
        // The watch must still be recorded against video 3004, taken from the notification's
        // extra.
        assertTrue(StubServer.state().watch.stream().anyMatch(w -> w.userId == asha.id && w.videoId == 3004));
    }

    @Test
    public void aVideoOfACourseNotBoughtShowsThePurchaseDialogAndNoTabs() {
        Store.User asha = signedInAs("CBL000001");
        // The watch count is taken before opening, so any record added by the page would show.
        int watched = StubServer.state().watch.size();
        // Course 103 is not owned by this user.
        SingleVideoNewActivity page = openVideo(3008, 103);

        assertTrue(texts(page), texts(page).contains("Ethics Case Studies"));
        assertEquals(View.GONE, page.findViewById(R.id.tabs).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.container).getVisibility());
        page.findViewById(R.id.thumbnail).performClick();
        AlertDialog purchase = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(purchase.isShowing());
        assertEquals("You need to Purchase the Course to watch this video",
                ((TextView) purchase.findViewById(android.R.id.message)).getText().toString());
        // The thumbnail click must not start a player.
        assertNull(shadowOf(page).getNextStartedActivity());
        // Settling lets any pending request finish before the watch list is compared.
        settle();
        assertEquals(watched, StubServer.state().watch.size());
        assertTrue(StubServer.state().watch.stream().noneMatch(w -> w.userId == asha.id && w.videoId == 3008));
    }

    @Test
    public void aSessionTakenOverOnAnotherDeviceIsToldSo() {
        Store.User asha = signedInAs("CBL000001");
        // Issuing a new token for the same user leaves the app holding an outdated one, so the
        // server rejects the page's request.
        StubServer.state().issueToken(asha);
        openVideo(3001, 101);
        assertEquals("Your Account is Logged-in on other device, Please Logout and Login Again to Continue",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoTheServerNoLongerHasShowsItsMessage() {
        signedInAs("CBL000001");
        // Video 3999 is not on the server, so only the message is shown and the title stays empty.
        SingleVideoNewActivity page = openVideo(3999, 101);
        assertEquals("Video not found", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) page.findViewById(R.id.tv_video_name)).getText().toString());
    }

    /** Opens the video page as the video lists do (an int videoid and courseid). */
    static SingleVideoNewActivity openVideo(int videoid, int courseid) {
        return openVideo(new Intent(RuntimeEnvironment.getApplication(), SingleVideoNewActivity.class)
                .putExtra("videoid", videoid).putExtra("courseid", courseid));
    }

    /** Starts the video page with this intent, holding replies while its first frame is drawn. */
    static SingleVideoNewActivity openVideo(Intent intent) {
        // Both overloads pass through here, so a wrongly addressed intent fails before the page is
        // built.
        assertEquals(SingleVideoNewActivity.class.getName(), intent.getComponent().getClassName());
        SingleVideoNewActivity page;
        // Holding the StubServer lock holds back replies while setup and the first 100 ms of the
        // main looper run.
        synchronized (StubServer.class) {
            page = Robolectric.buildActivity(SingleVideoNewActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView title = page.findViewById(R.id.tv_video_name);
        // Either a title or a toast ends the wait, so the error paths return too instead of
        // stalling.
        await(() -> title.length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return page;
    }

    /**
     * Finds the fragment of the given tab type and waits until its list has rows.
     */
    private static RecyclerView list(SingleVideoNewActivity page, Class<? extends Fragment> tab) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                await(() -> list.getChildCount() > 0);
                return list;
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
