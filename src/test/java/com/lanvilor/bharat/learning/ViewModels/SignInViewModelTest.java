/*
 * Signs in through SignInViewModel with the seeded mobile number and password, then checks the
 * LoginData that reaches logindatalist and that isloading ends false.
 */
package com.lanvilor.bharat.learning.ViewModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginData;

import org.junit.Test;

import backend.StubServer;

public class SignInViewModelTest extends AppTestCase {

    @Test
    public void signinDeliversTheServersLoginDataOnTheMainThread() {
        SignInViewModel viewModel = new SignInViewModel();
        viewModel.signin("9876543210", "asha@123", null);
        await(() -> viewModel.logindatalist.getValue() != null);

        LoginData data = viewModel.logindatalist.getValue();
        assertNotNull(data);
        assertEquals("CBL000001", data.getLoginId());
        // The token must equal the one StubServer now holds for the returned user id, which ties
        // the response to the session the server issued.
        assertEquals(StubServer.state().tokenOf(data.getUserId()), data.getToken());
        assertEquals(Boolean.FALSE, viewModel.isloading.getValue());
    }
}
