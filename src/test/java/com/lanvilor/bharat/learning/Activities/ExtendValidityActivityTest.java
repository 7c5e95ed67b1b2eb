/*
 * Tests extending a course's validity from the account tab for the account signed in as CBL000001,
 * which the checks treat as user id 1. A free extension moves the enrollment's expiry on by one
 * month. A paid one creates an order for plan 1003, and with billing unpaid it changes nothing.
 * With billing paid, it saves a 199 transaction, sets the `extended` flag and adds three months.
 * An already-extended plan reads "Already Activated" and creates no order. `extendFromAccountTab`
 * navigates to the screen, `enrollment` reads the server's record and `extend` taps and waits for
 * the resulting toast.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import backend.Store;
import backend.StubServer;

public class ExtendValidityActivityTest extends AppTestCase {

    /** Signed in as Asha: account tab, "extend validity", the course's tile in her course list. */
    private static ExtendValidityActivity extendFromAccountTab(String course) {
        signedInAs("CBL000001");
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.account);
        settle();
        home.findViewById(R.id.rl_extend_validity).performClick();
        QuizVideosSelectCourseActivity courses = follow(home, QuizVideosSelectCourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        await(() -> texts(list).contains(course));
        // Every laid-out tile whose text includes the course name is clicked, so the name must
        // pick out one tile among those on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            if (texts(tile).contains(course)) {
                tile.performClick();
            }
        }
        ExtendValidityActivity screen = follow(courses, ExtendValidityActivity.class);
        await(() -> texts(screen).contains(course));
        return screen;
    }

    private static Store.Enrollment enrollment(int courseId) {
        // This reads the server's live record, so an expiry captured before the flow can be
        // compared with the one after it.
        return StubServer.state().enrollment(1, courseId);
    }

    private static void extend(ExtendValidityActivity screen) {
        // Clearing the last toast makes the wait below end on this tap's toast rather than an
        // earlier one.
        ShadowToast.reset();
        screen.findViewById(R.id.rl_extend_validity).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aFreeExtensionIsActivatedOnTheServer() {
        LocalDateTime expiry = enrollment(102).expiry;
        ExtendValidityActivity screen = extendFromAccountTab("UPSC CSAT Free Course");
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Free"));
        assertTrue(shown, shown.contains("1 Month(s)"));

        extend(screen);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Validity extended till"));
        // For example, an expiry captured as some date at noon must now be exactly one calendar
        // month later.
        assertEquals(expiry.plusMonths(1), enrollment(102).expiry);
        follow(screen, HomeActvity.class);
    }

    @Test
    public void aPaidExtensionGetsAnOrderAndBillingAnswersUnpaid() {
        LocalDateTime expiry = enrollment(101).expiry;
        ExtendValidityActivity screen = extendFromAccountTab("UPSC Prelims Foundation");
        String shown = texts(screen);
        assertTrue(shown, shown.contains("₹ 199/-"));
        assertTrue(shown, shown.contains("3 Month(s)"));

        extend(screen);
        assertEquals("Payment cancelled: billing is not available here", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.state().orders.values().stream()
                .anyMatch(o -> o.userId == 1 && o.planId == 1003 && "created".equals(o.status)));
        // The unpaid answer leaves the expiry untouched and starts no activity.
        assertEquals(expiry, enrollment(101).expiry);
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void aPaidExtensionThatIsPaidIsSavedAndExtendsThePlan() {
        Checkout.setPaidForTest(true);
        LocalDateTime expiry = enrollment(101).expiry;
        ExtendValidityActivity screen = extendFromAccountTab("UPSC Prelims Foundation");

        extend(screen);
        assertEquals("Payment Successfull", ShadowToast.getTextOfLatestToast());
        // The toast comes first, and the server's `extended` flag is awaited before the expiry is
        // compared.
        await(() -> enrollment(101).extended);
        assertEquals(expiry.plusMonths(3), enrollment(101).expiry);
        // The newest transaction is the last in the list.
        Store.Txn paid = StubServer.state().transactions.get(StubServer.state().transactions.size() - 1);
        assertEquals(1003, paid.planId);
        assertEquals(199, paid.price);
        follow(screen, HomeActvity.class);
    }

    @Test
    public void anExtendedPlanReadsAlreadyActivatedAndIsNotSoldAgain() {
        Store.Enrollment upsc = enrollment(101);
        // The flag is set on the server record before the screen opens, and the order count is
        // captured to prove the tap adds none.
        upsc.extended = true;
        int orders = StubServer.state().orders.size();
        ExtendValidityActivity screen = extendFromAccountTab("UPSC Prelims Foundation");
        assertTrue(texts(screen).contains("Already Activated"));

        extend(screen);
        assertEquals("Plan is already Activated ", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, StubServer.state().orders.size());
    }
}
