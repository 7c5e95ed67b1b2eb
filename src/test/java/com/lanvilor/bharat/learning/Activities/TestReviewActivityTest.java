package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import backend.StubServer;

public class TestReviewActivityTest extends AppTestCase {

    @Test
    public void theResultsReviewListsEachAnswerAndTheCorrectOnePagingOnScroll() {
        Store.User asha = signedInAs("CBL000001");
        Store.Attempt taken = StubServer.state().attempts.values().stream()
                .filter(a -> a.userId == asha.id && a.videoId == 3001).findFirst().get();
        ResultActivity result = start(ResultActivity.class, resultOf(taken));
        assertTrue(texts(result), texts(result).contains("Marks: 5.5/10"));

        result.findViewById(R.id.review).performClick();
        TestReviewActivity review = follow(result, TestReviewActivity.class);
        RecyclerView list = review.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        assertTrue(list.getAdapter().getItemCount() < 5);
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() < 5; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        assertEquals(5, list.getAdapter().getItemCount());

        View fourth = row(list, 3);
        assertTrue(texts(fourth), texts(fourth).startsWith("Q 4. \nThe Harappan script is written\n"));
        RadioButton mine = choice(fourth, 0), right = choice(fourth, 3);
        assertTrue(mine.isChecked());
        assertEquals(Color.parseColor("#C62828"), mine.getCurrentTextColor());
        assertFalse(right.isChecked());
        assertEquals(Color.parseColor("#2E7D32"), right.getCurrentTextColor());
        View fifth = row(list, 4);
        for (int i = 0; i < 4; i++) {
            assertFalse(choice(fifth, i).isChecked());
        }
    }

    @Test
    public void anEndedSessionIsToldAndNothingIsListed() {
        Store.User asha = signedInAs("CBL000001");
        Store.Attempt taken = StubServer.state().attempts.values().stream()
                .filter(a -> a.userId == asha.id && a.videoId == 3001).findFirst().get();
        StubServer.state().issueToken(asha);
        TestReviewActivity review = start(TestReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestReviewActivity.class)
                .putExtra("VideoId", 3001).putExtra("unique_id", taken.uniqueId).putExtra("user_id", asha.id)
                .putExtra("fromactivity", "resultactivity"));
        assertEquals("Session expired, please login again", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) review.findViewById(R.id.recycler_view)).getAdapter());
    }

    /** The result screen as the quiz's submit opens it, for an attempt the server scored. */
    private static Intent resultOf(Store.Attempt attempt) {
        return new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("Correct", attempt.correct).putExtra("VideoId", attempt.videoId)
                .putExtra("unique_id", attempt.uniqueId).putExtra("user_id", attempt.userId)
                .putExtra("InCorrect", attempt.incorrect).putExtra("result", "5.5")
                .putExtra("resultoutof", attempt.total).putExtra("Total", 5).putExtra("Unattempt", attempt.unattempt);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RadioButton choice(View row, int position) {
        return (RadioButton) ((RecyclerView) row.findViewById(R.id.recycler_view)).getChildAt(position);
    }
}
