package com.lanvilor.bharat.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.razorpay.Checkout;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Store;
import backend.StubServer;

/**
 * The host's part for each test: the backend stand-in on a free port of 127.0.0.1 with its seed
 * state, BASE_URL pointed at it, and the manifest's providers created as Android does at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startHost() {
        StubServer.start(0);
        StubServer.reset();
        CommonObjects.BASE_URL = StubServer.baseUrl();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.lanvilor.bharat.learning.firebaseinitprovider");
    }

    @After
    public void stopHost() {
        Checkout.setPaidForTest(false);
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.clearInstancesForTest();
    }

    /** Runs the main looper, moving its clock, until done holds (replies come on other threads). */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like await, but fails when done still does not hold. */
    protected static void expect(BooleanSupplier done) {
        await(done);
        org.junit.Assert.assertTrue("did not come to pass in time", done.getAsBoolean());
    }

    /** Lets pending replies arrive and be shown. */
    protected static void settle() {
        long[] until = {System.currentTimeMillis() + 300};
        await(() -> System.currentTimeMillis() > until[0]);
    }

    /** Starts a screen as Android does (created, started, resumed, visible) and lets replies show. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen from has just opened, started with the intent it was given. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The texts a user sees in the view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps what shows text under root, as a user does: the nearest view that takes the tap. */
    protected static void tap(View root, String text) {
        View view = shown(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds up the rows the list is told were inserted, from when its first page is shown. */
    protected static void countInsertions(RecyclerView list, int[] inserted) {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            private boolean counting;

            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (!counting) {
                    counting = true;
                    list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            inserted[0] += itemCount;
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** A row the adapter makes, to bind items into in turn as a scrolled list does. */
    protected static <H extends RecyclerView.ViewHolder> H holderOf(RecyclerView.Adapter<H> adapter) {
        return adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
    }

    /** Stores the session the sign-in screen stores, for a seed user signed in on the server. */
    protected static Store.User signedInAs(String loginId) {
        Store.User user = StubServer.state().findUser(loginId);
        SharedPreference preference = new SharedPreference(RuntimeEnvironment.getApplication());
        preference.setUname(user.name);
        preference.setUemail(user.email);
        preference.setuPhone(user.mobile_no);
        preference.setLoginId(user.login_id);
        preference.setUserId(user.id);
        preference.setToken(StubServer.state().issueToken(user));
        preference.setIsLoggedIn(true);
        preference.setIsGuest(false);
        return user;
    }
}
