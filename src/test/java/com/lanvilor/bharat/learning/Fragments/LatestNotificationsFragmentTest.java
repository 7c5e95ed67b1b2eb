/*
 * Opens the notifications page from the toolbar's notification item of HomeActvity and checks its
 * three lists for the signed-in user CBL000001: an upload starts the video page, an announcement
 * opens a dialog, and a pending payment opens a pay dialog whose Pay Now ends in a toast. The page
 * is found as the fragment tagged "2" after clickMenuItem and settle. A guest must find the item
 * hidden.
 */
package com.lanvilor.bharat.learning.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Activities.SingleVideoNewActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** J16: the toolbar bell's uploads, pending payments and announcements. */
public class LatestNotificationsFragmentTest extends AppTestCase {

    @Test
    public void uploadsOpenTheVideoPendingPaymentsGoToBillingAnnouncementsOpen() {
        signedInAs("CBL000001");
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        shadowOf(home).clickMenuItem(R.id.notification);
        settle();
        // requireView throws if the fragment tagged "2" has no view yet, which is why the menu
        // click and settle come first.
        View page = home.getSupportFragmentManager().findFragmentByTag("2").requireView();
        expect(() -> texts(page).contains("Live doubt session on Sunday"));
        String screen = texts(page);
        assertTrue(screen, screen.contains("Pending Payments\nComplete your payment"));
        assertTrue(screen, screen.contains("New Uploads\nNew video: Fundamental Rights"));

        tap(page.findViewById(R.id.recycler_view), "New video: Fundamental Rights");
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleVideoNewActivity.class.getName(), video.getComponent().getClassName());
        // The upload must pass videoid 3004 and courseid 101, the same pair MyCoursesFragmentTest
        // expects from the course video list.
        assertEquals(3004, video.getIntExtra("videoid", 0));
        assertEquals(101, video.getIntExtra("courseid", 0));

        tap(page.findViewById(R.id.recycler_view_announcements), "Live doubt session on Sunday");
        // An announcement opens a dialog rather than an activity, so its body is read from the
        // latest dialog's window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Join the live doubt session"));

        tap(page.findViewById(R.id.recycler_view_pending_payments), "Complete your payment");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("SBI Clerk Crash Course"));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("\u20B9 199"));
        // After Pay Now the toast must report billing as unavailable, and the seeded order
        // order_SEEDPEND0001 must still be in status created, so a cancelled payment leaves the
        // order unchanged.
        tap(pay.getWindow().getDecorView(), "Pay Now");
        expect(() -> "Payment cancelled: billing is not available here".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("created", StubServer.state().orders.get("order_SEEDPEND0001").status);
    }

    @Test
    public void aGuestHasNoBell() {
        // No user is signed in and only the guest showcase flag is cleared; the notification item
        // must exist in the toolbar menu but be hidden.
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.notification).isVisible());
    }
}
