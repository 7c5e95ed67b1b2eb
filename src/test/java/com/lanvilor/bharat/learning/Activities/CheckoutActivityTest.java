/*
 * Covers buying a course plan through the checkout screen reached from Discover, where Pay Now
 * creates an order on the stub server. Billing then answers unpaid or paid depending on
 * `Checkout.setPaidForTest`. An unpaid answer leaves the order "created" and grants nothing, while
 * a paid one records a transaction, grants the course and moves on to home. Another test binds
 * `CheckoutAdapter` rows directly with Gson-built plans to check row reuse and price parsing. A
 * last test raises the server's plan price so the order is refused. `checkout()` is the shared
 * path to the screen and needs a signed-in user first.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.Gson;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CheckoutAdapter;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import backend.StubServer;

/** J9: the course's plans, an order id for pay now, and billing's answer. */
public class CheckoutActivityTest extends AppTestCase {

    @Test
    public void payNowGetsAnOrderIdAndBillingAnswersUnpaid() {
        Store.User ravi = signedInAs("CBL000002");
        CheckoutActivity checkout = checkout();
        assertTrue(texts(checkout).contains("\u20B9 299"));

        tap(checkout.findViewById(R.id.recycler_view), "Pay Now");
        expect(() -> "Payment cancelled: billing is not available here".equals(ShadowToast.getTextOfLatestToast()));
        // The order is found by user and plan 1007, the plan offered for the course; `get()`
        // throws, failing the test, if Pay Now created no such order.
        Store.Order order = StubServer.state().orders.values().stream()
                .filter(o -> o.userId == ravi.id && o.planId == 1007).findFirst().get();
        assertEquals("created", order.status);
        // Ownership is checked by course id 104, the Bank PO course, while orders and transactions
        // are keyed by plan id 1007.
        assertFalse(StubServer.state().owns(ravi, 104));
    }

    @Test
    public void aPaidPaymentIsSavedAndGrantsThePlan() {
        Checkout.setPaidForTest(true);
        Store.User ravi = signedInAs("CBL000002");
        CheckoutActivity checkout = checkout();
        tap(checkout.findViewById(R.id.recycler_view), "Pay Now");
        // The grant is the condition waited on, and the transaction and next activity are checked
        // only once it holds.
        expect(() -> StubServer.state().owns(ravi, 104));

        // The saved price, 299, is the same amount the screen showed as "₹ 299".
        assertTrue(StubServer.state().transactions.stream().anyMatch(t -> t.userId == ravi.id && t.planId == 1007 && t.price == 299));
        assertEquals(HomeActvity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlanRowReusedForAPlanWithNoExpiryShowsItsDurationAndPaysASeparatedPrice() {
        // Plan 1001 has a `plan_expiry_date`, plan 1002 has none, and its `price_format` "1,499"
        // carries a thousands separator.
        ArrayList<Planset> plans = new ArrayList<>(List.of(
                new Gson().fromJson("{\"id\":1001,\"name\":\"Yearly\",\"plan_expiry_date\":\"2027-12-13\",\"validity\":\"12\",\"price_format\":\"499\"}", Planset.class),
                new Gson().fromJson("{\"id\":1002,\"name\":\"Full course\",\"validity\":\"24\",\"price_format\":\"1,499\"}", Planset.class)));
        CheckoutAdapter adapter = new CheckoutAdapter(RuntimeEnvironment.getApplication(), plans, null);
        int[] paid = new int[2];
        adapter.SetOnPayNowClickListener((view, position, planId, price) -> {
            paid[0] = planId;
            paid[1] = price;
        });
        // One holder is bound to row 0 and then row 1, so the second bind must undo what the first
        // set; stale visibility would fail the checks below.
        CheckoutAdapter.ViewHolder row = holderOf(adapter);
        adapter.onBindViewHolder(row, 0);
        // A plan with an expiry date keeps the duration view hidden.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_course_duration).getVisibility());

        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_course_duration).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_course_validity).getVisibility());
        // The click reports the plan bound last, 1002, and the price as an int, 1499, with the
        // comma of "1,499" dropped.
        row.itemView.findViewById(R.id.rl_pay_now).performClick();
        assertEquals(1002, paid[0]);
        assertEquals(1499, paid[1]);
    }

    @Test
    public void anOrderTheServerRefusesShowsItsMessage() {
        signedInAs("CBL000002");
        CheckoutActivity checkout = checkout();
        // The price rises to 349 after the screen already shows 299, so the order asks for a price
        // the server refuses, and its message, naming ₹349, becomes the toast.
        StubServer.state().plan(1007).price = 349;
        tap(checkout.findViewById(R.id.recycler_view), "Pay Now");
        expect(() -> "Price does not match the plan (\u20B9349)".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave no "created" order behind for plan 1007.
        assertTrue(StubServer.state().orders.values().stream().noneMatch(o -> o.planId == 1007 && "created".equals(o.status)));
    }

    /** Discover, the course, Buy Now. */
    private static CheckoutActivity checkout() {
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        // The course row must be present before it can be tapped, so each step waits for the next
        // screen's text.
        expect(() -> texts(home).contains("Bank PO Complete Course"));
        tap(home.findViewById(R.id.recycler_view_bottom), "Bank PO Complete Course");
        SingleCourseActivity course = follow(home, SingleCourseActivity.class);
        expect(() -> texts(course).contains("\u20B9 299/-"));
        tap(course.getWindow().getDecorView(), "Buy Now");
        CheckoutActivity checkout = follow(course, CheckoutActivity.class);
        expect(() -> texts(checkout).contains("Pay Now"));
        return checkout;
    }
}
