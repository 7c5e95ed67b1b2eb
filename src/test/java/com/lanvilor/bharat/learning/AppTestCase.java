package com.lanvilor.bharat.learning;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** Lets pending replies arrive and be shown. */
    protected static void settle() {
        long[] until = {System.currentTimeMillis() + 300};
        await(() -> System.currentTimeMillis() > until[0]);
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
