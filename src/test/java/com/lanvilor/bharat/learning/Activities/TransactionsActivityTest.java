/*
 * Tests the transactions screen against the backend's seed data. The helper signs a user in, opens
 * home on its account tab, taps the transactions row and returns the screen that tap starts. One
 * test checks that the list shows exactly the server's transactions for user id 1, the user
 * CBL000001 is taken to be. The other clears user 2's transactions and expects the server's
 * message as a toast.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import backend.StubServer;

public class TransactionsActivityTest extends AppTestCase {

    /** Signed in: home's account tab, the transactions row. */
    private static TransactionsActivity transactionsFromAccountTab(String loginId) {
        signedInAs(loginId);
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        // Toasts raised while home loads are dropped here, so later checks read only what the
        // transactions screen shows.
        ShadowToast.reset();
        home.findViewById(R.id.rl_transactions).performClick();
        return follow(home, TransactionsActivity.class);
    }

    @Test
    public void theUsersPaymentsOnTheServerAreListed() {
        TransactionsActivity screen = transactionsFromAccountTab("CBL000001");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Replies arrive on other threads, so this waits until the adapter is set and at least one
        // row is attached.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);

        String shown = texts(list);
        int mine = 0;
        // Each of user 1's transactions must show both its order id and its price as "₹ price/-".
        // The counter is then compared with the adapter, so extra rows fail too: with two such
        // transactions the adapter must report exactly 2.
        for (Store.Txn t : StubServer.state().transactions) {
            if (t.userId == 1) {
                mine++;
                assertTrue(shown, shown.contains(t.orderId));
                assertTrue(shown, shown.contains("₹ " + t.price + "/-"));
            }
        }
        assertEquals(mine, list.getAdapter().getItemCount());
        assertTrue(shown, shown.contains("UPSC Prelims Foundation - 6 Months"));
    }

    @Test
    public void noPaymentsShowsTheServersMessage() {
        // The server's state is changed before the screen opens, so its first request already
        // finds no transactions for user 2.
        StubServer.state().transactions.removeIf(t -> t.userId == 2);
        transactionsFromAccountTab("CBL000002");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No transactions yet", ShadowToast.getTextOfLatestToast());
    }
}
