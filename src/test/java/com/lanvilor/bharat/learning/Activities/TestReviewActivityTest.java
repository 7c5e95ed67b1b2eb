/*
 * Tests the review of a scored quiz: the result screen opens the review, which lists each question
 * with the user's choice and the correct one and loads more rows as the list is scrolled. One test
 * binds a TestReviewAdapter holder twice to check that a reused row drops the previous question's
 * image, explanation and choices. Another checks that a replaced session token gives a message and
 * no list. The helpers build the result screen's intent from a stored attempt and read rows and
 * choices by position.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Models.Quiz.ResultData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.TestReviewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import backend.StubServer;

public class TestReviewActivityTest extends AppTestCase {

    @Test
    public void theResultsReviewListsEachAnswerAndTheCorrectOnePagingOnScroll() {
        Store.User asha = signedInAs("CBL000001");
        // Finds the user's scored attempt at the quiz of video 3001.
        Store.Attempt taken = StubServer.state().attempts.values().stream()
                .filter(a -> a.userId == asha.id && a.videoId == 3001).findFirst().get();
        ResultActivity result = start(ResultActivity.class, resultOf(taken));
        // The marks line combines the "result" extra, 5.5, with the attempt's total.
        assertTrue(texts(result), texts(result).contains("Marks: 5.5/10"));

        result.findViewById(R.id.review).performClick();
        TestReviewActivity review = follow(result, TestReviewActivity.class);
        RecyclerView list = review.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        // Fewer than five rows at first shows that the review loads in pages.
        assertTrue(list.getAdapter().getItemCount() < 5);
        // Each pass scrolls to the last loaded row to fetch the next page, with ten passes as a
        // bound so a stalled load fails the count check instead of looping.
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() < 5; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        assertEquals(5, list.getAdapter().getItemCount());

        View fourth = row(list, 3);
        assertTrue(texts(fourth), texts(fourth).startsWith("Q 4. \nThe Harappan script is written\n"));
        // In the fourth question the user picked the first choice, shown checked in red #C62828,
        // while the correct fourth choice stays unchecked in green #2E7D32.
        RadioButton mine = choice(fourth, 0), right = choice(fourth, 3);
        assertTrue(mine.isChecked());
        assertEquals(Color.parseColor("#C62828"), mine.getCurrentTextColor());
        assertFalse(right.isChecked());
        assertEquals(Color.parseColor("#2E7D32"), right.getCurrentTextColor());
        View fifth = row(list, 4);
        // The fifth question was left unanswered, so none of its four choices is checked.
        for (int i = 0; i < 4; i++) {
            assertFalse(choice(fifth, i).isChecked());
        }
    }

    @Test
    public void aReviewRowReusedForAnotherQuestionShowsOnlyThatQuestionsImageExplanationAndChoices() {
        // The first answer has an image and no choices or explanation; the second has no image, an
        // explanation, and a wrong user answer, 2 against 1.
        ArrayList<ResultData> answers = new ArrayList<>(List.of(
                new Gson().fromJson("{\"question\":{\"question\":\"Which site?\",\"question_image\":\""
                        + StubServer.baseUrl() + "img/video/3001.png\",\"choice\":[]}}", ResultData.class),
                new Gson().fromJson("{\"question\":{\"question\":\"Which river?\",\"question_image\":\"\","
                        + "\"correctansdes\":\"The Indus.\",\"choice\":[{\"id\":1,\"choice\":\"Indus\"},"
                        + "{\"id\":2,\"choice\":\"Ganga\"}],\"answer\":1},\"user_answer\":2}", ResultData.class)));
        TestReviewAdapter adapter = new TestReviewAdapter(RuntimeEnvironment.getApplication(), answers);
        // One holder is bound to both positions, as a RecyclerView does when it reuses a row.
        RecyclerView.ViewHolder row = holderOf(adapter);
        ImageView image = row.itemView.findViewById(R.id.iv_quiz_ques);
        adapter.onBindViewHolder(row, 0);
        expect(() -> image.getDrawable() != null);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.descrption).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.recycler_view).getVisibility());

        adapter.onBindViewHolder(row, 1);
        settle();
        // Binding the question with an empty image must clear the earlier picture.
        assertNull(image.getDrawable());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.descrption).getVisibility());
        assertEquals("The Indus.", ((TextView) row.itemView.findViewById(R.id.descrption)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void anEndedSessionIsToldAndNothingIsListed() {
        Store.User asha = signedInAs("CBL000001");
        Store.Attempt taken = StubServer.state().attempts.values().stream()
                .filter(a -> a.userId == asha.id && a.videoId == 3001).findFirst().get();
        // A new token for the same user makes the review's request fail.
        StubServer.state().issueToken(asha);
        TestReviewActivity review = start(TestReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestReviewActivity.class)
                .putExtra("VideoId", 3001).putExtra("unique_id", taken.uniqueId).putExtra("user_id", asha.id)
                .putExtra("fromactivity", "resultactivity"));
        assertEquals("Session expired, please login again", ShadowToast.getTextOfLatestToast());
        // The list gets no adapter when the request is refused.
        assertNull(((RecyclerView) review.findViewById(R.id.recycler_view)).getAdapter());
    }

    /** The result screen as the quiz's submit opens it, for an attempt the server scored. */
    private static Intent resultOf(Store.Attempt attempt) {
        // Intent extras as the result screen reads them; "result" is a string and "Total" is fixed
        // at 5.
        return new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("Correct", attempt.correct).putExtra("VideoId", attempt.videoId)
                .putExtra("unique_id", attempt.uniqueId).putExtra("user_id", attempt.userId)
                .putExtra("InCorrect", attempt.incorrect).putExtra("result", "5.5")
                .putExtra("resultoutof", attempt.total).putExtra("Total", 5).putExtra("Unattempt", attempt.unattempt);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and settling first makes sure a holder exists for the position; otherwise the
        // lookup returns null.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RadioButton choice(View row, int position) {
        // A choice is the child at that position in the row's inner choices list.
        return (RadioButton) ((RecyclerView) row.findViewById(R.id.recycler_view)).getChildAt(position);
    }
}
