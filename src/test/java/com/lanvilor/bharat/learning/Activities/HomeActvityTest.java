/*
 * Covers the home screen in four cases. A guest's first start shows four bottom tabs, every seeded
 * vertical name and a promotion dialog. Logging out from the toolbar menu resets the saved session
 * values and restarts home as a guest. A payment_link push intent shows a pending-payment dialog
 * whose Pay Now reaches billing. The in-app update check fails under Robolectric while startup
 * carries on. `preference()` builds a new `SharedPreference` on the test application per call, so
 * reads reflect what the app has saved.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.Task;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import backend.StubServer;

public class HomeActvityTest extends AppTestCase {

    @Test
    public void aGuestsFirstStartShowsTabsTourPromotionAndTheServersDiscoverPage() {
        HomeActvity home = start(HomeActvity.class, null);
        // A seeded course title appearing marks that the Discover data has loaded.
        await(() -> texts(home).contains("UPSC Prelims Foundation"));

        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).getMenu();
        assertEquals(4, tabs.size());
        // Discover is the first tab and account the last of the four.
        assertEquals(R.id.discover, tabs.getItem(0).getItemId());
        assertEquals(R.id.account, tabs.getItem(3).getItemId());
        String screen = texts(home);
        assertTrue(screen, screen.contains("Check all courses and videos"));
        for (Store.Vertical vertical : StubServer.state().seed.verticals) {
            assertTrue(vertical.name, screen.contains(vertical.name));
        }
        Dialog promotion = ShadowDialog.getLatestDialog();
        assertTrue(promotion != null && promotion.isShowing());
    }

    private static SharedPreference preference() {
        return new SharedPreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggingOutClearsTheSessionAndHomeComesBackAsAGuest() {
        signedInAs("CBL000001");
        preference().setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        shadowOf(home).clickMenuItem(R.id.action_sign_out);
        // Logging out needs the confirmation dialog's OK before any session value changes.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();

        SharedPreference session = preference();
        assertTrue(session.getIsGuest());
        // After logout, the token and name are empty, the user id is 0 and the login id falls back
        // to "LoginId".
        assertEquals("", session.getToken());
        assertEquals("", session.getUname());
        assertEquals(0, session.getUserId());
        assertEquals("LoginId", session.getLoginId());
        assertTrue(home.isFinishing());
        // The finished home starts a new one, which must show the guest state: an account tab
        // titled "Login" and a hidden sign-out item.
        HomeActvity guest = follow(home, HomeActvity.class);
        Menu tabs = ((BottomNavigationView) guest.findViewById(R.id.bottomnavigation)).getMenu();
        assertEquals("Login", tabs.findItem(R.id.account).getTitle().toString());
        Menu toolbar = ((Toolbar) guest.findViewById(R.id.toolbar)).getMenu();
        assertFalse(toolbar.findItem(R.id.action_sign_out).isVisible());
    }

    @Test
    public void aPaymentLinkPushShowsThePendingPaymentAndPayNowGoesToBilling() {
        signedInAs("CBL000001");
        preference().setIsShowcaseLoggedIn(false);
        Store.Order order = StubServer.state().orders.get("order_SEEDPEND0001");
        // Every extra is passed as a string, so the order's int price and plan id are converted
        // first.
        Intent push = new Intent().putExtra("from", "notification").putExtra("type", "payment_link")
                .putExtra("coursename", "SBI Clerk Crash Course").putExtra("message", order.message)
                .putExtra("amount", String.valueOf(order.price)).putExtra("planid", String.valueOf(order.planId))
                .putExtra("orderid", order.id);
        start(HomeActvity.class, push);

        Dialog pending = null;
        // Several dialogs can be shown at start, so the pending one is picked by having a Pay Now
        // view; if none does, `pending` stays null and the next line fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.rl_pay_now) != null) {
                pending = dialog;
            }
        }
        String shown = texts(pending.getWindow().getDecorView());
        assertTrue(shown, shown.contains("SBI Clerk Crash Course"));
        assertTrue(shown, shown.contains(order.message));
        // "₹ 199" is the seeded order's price as the dialog formats it.
        assertTrue(shown, shown.contains("₹ 199"));
        ShadowToast.reset();
        pending.findViewById(R.id.rl_pay_now).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Payment cancelled: billing is not available here", ShadowToast.getTextOfLatestToast());
        // The unpaid billing answer leaves the seeded order in "created".
        assertEquals("created", order.status);
    }

    @Test
    public void theInAppUpdateCheckFailsWithoutPlayStoreAndTheStartGoesOn() {
        preference().setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        // The test reads the activity's `appUpdateManager` field and waits for its info task to
        // finish.
        Task<AppUpdateInfo> check = home.appUpdateManager.getAppUpdateInfo();
        await(check::isComplete);

        assertFalse(check.isSuccessful());
        assertTrue(check.getException().getMessage(), check.getException().getMessage().contains("Play Store app is either not installed"));
        await(() -> texts(home).contains("UPSC Prelims Foundation"));
        assertFalse(home.isFinishing());
        // A failed check must start no update flow and show no downloaded-update message.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertFalse(texts(home).contains("An update has been downloaded"));
    }
}
