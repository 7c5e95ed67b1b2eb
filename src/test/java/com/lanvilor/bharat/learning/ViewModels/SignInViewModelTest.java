package com.lanvilor.bharat.learning.ViewModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SignInViewModelTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void signinDeliversLoginDataOnTheMainThread() throws Exception {
        StringBuilder sent = new StringBuilder();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/login", exchange -> {
            sent.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"status\":true,\"message\":\"ok\",\"data\":{\"user_id\":7,\"name\":\"Asha\","
                    + "\"token\":\"t0k\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        CommonObjects.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";

        SignInViewModel viewModel = new SignInViewModel();
        viewModel.signin("9876543210", "secret", null);
        for (int i = 0; i < 250 && viewModel.logindatalist.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        LoginData data = viewModel.logindatalist.getValue();
        assertNotNull(data);
        assertEquals(Integer.valueOf(7), data.getUserId());
        assertEquals("t0k", data.getToken());
        assertEquals(Boolean.FALSE, viewModel.isloading.getValue());
        assertTrue(sent.toString().contains("username=9876543210"));
    }
}
