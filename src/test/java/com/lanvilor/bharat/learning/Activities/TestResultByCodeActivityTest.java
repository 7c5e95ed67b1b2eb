/*
 * Tests looking up a test's results by code from the account tab's test review row. A known code
 * lists every taker's result, with the row of the signed-in user, identified by code CBL000001,
 * coloured #8BC34A. An unknown code shows the server's message and no list.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TestResultByCodeActivityTest extends AppTestCase {

    /** Signed in as Asha: home's account tab, the test review row, a code entered and sent. */
    private static TestResultByCodeActivity resultFor(String code) {
        // Only the logged-in showcase flag is cleared, since the user is signed in.
        signedInAs("CBL000001");
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        home.findViewById(R.id.rl_test_review).performClick();
        TestResultByCodeActivity screen = follow(home, TestResultByCodeActivity.class);
        ((EditText) screen.findViewById(R.id.et_test_code)).setText(code);
        // Toasts from earlier steps are cleared, so the waits after submitting see only the
        // reply's message.
        ShadowToast.reset();
        screen.findViewById(R.id.bt_submit).performClick();
        return screen;
    }

    @Test
    public void aTestCodeListsEveryonesResultWithTheUsersRowMarked() {
        TestResultByCodeActivity screen = resultFor("UPSC-H1");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The adapter is set only when results arrive, so the wait covers both the adapter and its
        // rows.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);

        // Three people took UPSC-H1 in the stub data.
        assertEquals(3, list.getAdapter().getItemCount());
        String shown = texts(list);
        for (String name : new String[] {"Asha Verma", "Ravi Kumar", "Meena Singh"}) {
            assertTrue(shown, shown.contains(name));
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int colour = ((ColorDrawable) row.getBackground()).getColor();
            // Each row must be coloured exactly when it holds the user's code: true with the
            // colour, false without it.
            assertEquals(texts(row), texts(row).contains("CBL000001"), colour == Color.parseColor("#8BC34A"));
        }
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() {
        TestResultByCodeActivity screen = resultFor("NO-SUCH");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid test code", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the list with no adapter at all.
        assertNull(((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter());
    }
}
