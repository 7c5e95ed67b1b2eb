/*
 * Tests the quiz flow on the stub server. It covers the video page's take-quiz prompts, the
 * question list, answers sent as they are chosen, the preview grid with its marks and jump-back,
 * and submission with the score on the result screen. It also covers submission when the time runs
 * out, a preview that survives recreation, a quiz never taken before, and a guest. startQuiz opens
 * the quiz screen directly with the extras the video page would pass. question scrolls a row into
 * view, and preview opens the grid fragment. openAttempt finds the user's open attempt for video
 * 3001 on the server, so it can only be called after at least one answer has been sent.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import backend.StubServer;

public class QuizUpscActivityTest extends AppTestCase {

    @Test
    public void theStartDialogShowsTheServersQuizAndEachAnswerIsSent() {
        Store.User asha = signedInAs("CBL000001");
        SingleVideoNewActivity page = SingleVideoNewActivityTest.openVideo(3001, 101);
        page.findViewById(R.id.takeQuiz).performClick();
        // Video 3001 has an earlier attempt on the server, so the first prompt says the quiz was
        // already taken.
        Dialog again = prompt();
        assertEquals("You have already taken this quiz.", ((TextView) again.findViewById(R.id.tile)).getText().toString());
        again.findViewById(R.id.bt_yes).performClick();

        Dialog facts = ShadowDialog.getLatestDialog();
        // The Cancel and Start button lines are removed first, so only the quiz's facts are
        // compared.
        assertEquals("Do you want to take quiz on Indus Valley Civilisation Quiz\nTotal Questions : 5\nTotal Time : 10 min\n"
                + "Total Marks : 10\n2\n-0.5\n0\n", texts(facts.getWindow().getDecorView()).replaceAll("(?m)^(Cancel|Start)\n", ""));
        facts.findViewById(R.id.right).performClick();
        QuizUpscActivity quiz = follow(page, QuizUpscActivity.class);
        RecyclerView questions = quiz.findViewById(R.id.recycler_view);
        await(() -> questions.getChildCount() > 0);
        assertEquals(5, questions.getAdapter().getItemCount());
        View first = question(quiz, 0);
        assertTrue(texts(first), texts(first).startsWith("Q 1 . \nWhich Harappan site had a dockyard?\nHarappa\nLothal\n"));

        // Option B is sent to the server as 2, stored under question 1.
        first.findViewById(R.id.buttonB).performClick();
        settle();
        Store.Attempt attempt = openAttempt(asha);
        assertEquals(Integer.valueOf(2), attempt.answers.get(1));
        // Answering alone must not submit the attempt.
        assertFalse(attempt.submitted);
    }

    @Test
    public void thePreviewMarksAnswersJumpsBackAndSubmitShowsTheServersScore() {
        Store.User asha = signedInAs("CBL000001");
        QuizUpscActivity quiz = startQuiz();
        question(quiz, 0).findViewById(R.id.buttonB).performClick();
        question(quiz, 1).findViewById(R.id.buttonC).performClick();
        question(quiz, 2).findViewById(R.id.buttonC).performClick();
        // Question 3 is answered and also marked for review. The server stores 100 for it in
        // review, and the grid shows it with the review mark rather than the attempted mark.
        question(quiz, 2).findViewById(R.id.reviewlater).performClick();
        settle();
        Store.Attempt attempt = openAttempt(asha);
        assertEquals(Integer.valueOf(100), attempt.review.get(3));

        GridView grid = preview(quiz);
        // Expected cell backgrounds in order: questions 1 and 2 attempted, question 3 under
        // review, questions 4 and 5 untouched.
        int[] marks = {R.drawable.background_circle_attempt, R.drawable.background_circle_attempt,
                R.drawable.background_circle_review, R.drawable.background_circle_unattempt, R.drawable.background_circle_unattempt};
        for (int i = 0; i < marks.length; i++) {
            assertEquals("Q. " + (i + 1), ((TextView) grid.getChildAt(i).findViewById(R.id.tv_question)).getText().toString());
            // getCreatedFromResId names the drawable resource a background came from, which is how
            // each mark is told apart.
            assertEquals(marks[i], shadowOf(grid.getChildAt(i).findViewById(R.id.layout_preview).getBackground()).getCreatedFromResId());
        }
        // Tapping the fourth cell must close the preview fragment and scroll the question list so
        // position 3 is first.
        grid.getChildAt(3).findViewById(R.id.layout_preview).performClick();
        settle();
        assertNull(quiz.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(3, ((LinearLayoutManager) ((RecyclerView) quiz.findViewById(R.id.recycler_view)).getLayoutManager()).findFirstVisibleItemPosition());

        // The preview was closed by the tap above, so it is opened again to reach the submit
        // button.
        preview(quiz).getRootView().findViewById(R.id.submitquiz).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        ResultActivity result = follow(quiz, ResultActivity.class);
        assertTrue(attempt.submitted);
        // Of the three answers sent, two are right and one wrong. The 3.5 agrees with the start
        // dialog's 2 and -0.5: 2 x 2 - 0.5 = 3.5.
        assertEquals(2, attempt.correct);
        assertEquals("Marks: 3.5/10", text(result, R.id.marks));
        assertEquals("2", text(result, R.id.right));
        assertEquals("1", text(result, R.id.wrong));
        assertEquals("2", text(result, R.id.unattempted));
        assertEquals("5", text(result, R.id.total));
        // The quiz screen finishes once the result screen is opened.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aRecreatedPreviewKeepsItsAnswersAndSubmitsThem() {
        Store.User asha = signedInAs("CBL000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizUpscActivity.class)
                .putExtra("video_id", 3001).putExtra("courseid", 101)
                .putExtra("videoname", "Indus Valley Civilisation Quiz").putExtra("totaltime", "10");
        // The controller is kept so the same screen can be recreated with its preview open.
        ActivityController<QuizUpscActivity> controller = Robolectric.buildActivity(QuizUpscActivity.class, intent).setup();
        await(() -> ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getChildCount() > 0);
        question(controller.get(), 0).findViewById(R.id.buttonB).performClick();
        settle();
        Store.Attempt attempt = openAttempt(asha);
        preview(controller.get());

        // After recreation, the grid is read from the restored fragment. Calling preview() again
        // would click the button a second time.
        controller.recreate();
        settle();
        QuizUpscActivity quiz = controller.get();
        GridView grid = quiz.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.recycler_view);
        assertEquals(5, grid.getCount());
        // The answer given before recreation still marks the first cell as attempted.
        assertEquals(R.drawable.background_circle_attempt, shadowOf(grid.getChildAt(0).findViewById(R.id.layout_preview).getBackground()).getCreatedFromResId());
        grid.getRootView().findViewById(R.id.submitquiz).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        ResultActivity result = follow(quiz, ResultActivity.class);
        assertTrue(attempt.submitted);
        // Only the one right answer counts: 2 of 10.
        assertEquals("Marks: 2/10", text(result, R.id.marks));
    }

    @Test
    public void whenTheTimeIsUpTheQuizIsSubmittedAsAnswered() {
        Store.User asha = signedInAs("CBL000001");
        QuizUpscActivity quiz = startQuiz();
        question(quiz, 0).findViewById(R.id.buttonB).performClick();
        settle();
        Store.Attempt attempt = openAttempt(asha);

        // Ten minutes matches the "10" totaltime extra, so the quiz's timer runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        await(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        assertEquals("Time is up, your quiz is submitted", ShadowToast.getTextOfLatestToast());
        ResultActivity result = follow(quiz, ResultActivity.class);
        assertTrue(attempt.submitted);
        assertEquals("Marks: 2/10", text(result, R.id.marks));
        // One answer of five was sent, so four are unattempted, and the score is the same 2/10 as
        // one right answer.
        assertEquals("4", text(result, R.id.unattempted));
    }

    @Test
    public void aQuizNeverTakenAsksOnceAndNotNowStartsNothing() {
        signedInAs("CBL000001");
        // Video 3005 in course 102 has no earlier attempt.
        SingleVideoNewActivity page = SingleVideoNewActivityTest.openVideo(3005, 102);
        page.findViewById(R.id.takeQuiz).performClick();
        Dialog first = prompt();
        // The first-time prompt has no view with id th, unlike the already-taken prompt.
        assertNull(first.findViewById(R.id.th));
        first.findViewById(R.id.bt_no).performClick();
        assertFalse(first.isShowing());
        // Choosing no must leave the user on the video page with nothing started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aGuestIsToldToLoginToTakeAQuiz() {
        // No signedInAs call here, so the page is opened as a guest.
        SingleVideoNewActivity page = SingleVideoNewActivityTest.openVideo(3001, 101);
        page.findViewById(R.id.takeQuiz).performClick();
        settle();
        assertEquals("Please login to continue", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog appeared or none of them is the attempt prompt.
        assertTrue(latest == null || latest.findViewById(R.id.bt_yes) == null);
    }

    /** The attempt prompt the take-quiz button brings up once the server has answered. */
    private static Dialog prompt() {
        // The prompt appears only once the server has answered. A dialog without bt_yes is not the
        // prompt, so the wait continues.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The quiz screen as the video page's start button opens it. */
    private static QuizUpscActivity startQuiz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizUpscActivity.class)
                .putExtra("video_id", 3001).putExtra("courseid", 101)
                .putExtra("videoname", "Indus Valley Civilisation Quiz").putExtra("totaltime", "10");
        QuizUpscActivity quiz = start(QuizUpscActivity.class, intent);
        await(() -> ((RecyclerView) quiz.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return quiz;
    }

    /** The row of a question, scrolled into view. */
    private static View question(QuizUpscActivity quiz, int position) {
        RecyclerView questions = quiz.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives a holder only for rows that are laid out, so the
        // row is scrolled into view and the layout settles first.
        questions.scrollToPosition(position);
        settle();
        return questions.findViewHolderForAdapterPosition(position).itemView;
    }

    private static GridView preview(QuizUpscActivity quiz) {
        // The grid fragment is shown in fragment_container, so the quiz's fragment manager finds
        // it there.
        quiz.findViewById(R.id.bt_preview).performClick();
        settle();
        Fragment grid = quiz.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return grid.getView().findViewById(R.id.recycler_view);
    }

    private static Store.Attempt openAttempt(Store.User user) {
        // get() throws if no open attempt matches. This ties the helper to video 3001 and to a
        // test that has already sent an answer.
        return StubServer.state().attempts.values().stream()
                .filter(a -> a.userId == user.id && a.videoId == 3001 && !a.submitted).findFirst().get();
    }

    private static String text(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }
}
