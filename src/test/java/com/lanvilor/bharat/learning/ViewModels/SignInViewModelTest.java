package com.lanvilor.bharat.learning.ViewModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInViewModelTest {

    @Before
    public void setUp() {
        StubServer.start(0);
        StubServer.reset();
        CommonObjects.BASE_URL = StubServer.baseUrl();
    }

    @Test
    public void signinDeliversTheServersLoginDataOnTheMainThread() throws Exception {
        SignInViewModel viewModel = new SignInViewModel();
        viewModel.signin("9876543210", "asha@123", null);
        for (int i = 0; i < 250 && viewModel.logindatalist.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        LoginData data = viewModel.logindatalist.getValue();
        assertNotNull(data);
        assertEquals("CBL000001", data.getLoginId());
        assertEquals(StubServer.state().tokenOf(data.getUserId()), data.getToken());
        assertEquals(Boolean.FALSE, viewModel.isloading.getValue());
    }
}
