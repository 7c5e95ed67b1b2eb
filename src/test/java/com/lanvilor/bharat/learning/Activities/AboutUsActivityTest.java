/*
 * Drives the About Us screen from the signed-in home screen's toolbar menu and checks it against
 * the stub server. The office address and email shown must match the server's seeded contact. Each
 * of the three rows must open a page whose WebView URL, fetched again over HTTP, serves the
 * expected heading. `served` fetches a URL and demands status 200, and `pageFrom` chains a row
 * click, the started page activity and `served`.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Store;
import backend.StubServer;

public class AboutUsActivityTest extends AppTestCase {

    /** What the server answers for a page the WebView was pointed at. */
    private static String served(String url) throws IOException {
        // The Robolectric WebView shadow records the loaded URL but renders nothing, so the page
        // body is fetched here directly and decoded as UTF-8.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 answer fails the test here, before any body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String pageFrom(AboutUsActivity about, int row) throws IOException {
        about.findViewById(row).performClick();
        // All three rows, including the About Us one, are expected to open the same
        // `PrivacyPolicyActivity`, and only the loaded URL tells them apart.
        PrivacyPolicyActivity page = follow(about, PrivacyPolicyActivity.class);
        return served(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutUsShowsTheServersOfficeContactAndOpensItsPages() throws IOException {
        signedInAs("CBL000001");
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcaseLoggedIn(false);
        HomeActvity home = start(HomeActvity.class, null);
        shadowOf(home).clickMenuItem(R.id.action_about_us);
        AboutUsActivity about = follow(home, AboutUsActivity.class);
        settle();

        Store.Contact office = StubServer.state().seed.contact;
        String shown = texts(about);
        assertTrue(shown, shown.contains(office.address));
        assertTrue(shown, shown.contains(office.email));
        assertTrue(shown, shown.contains("Version 4.2.0"));
        // Each call clicks a row on the same About Us screen, so the three checks run in sequence
        // against one screen.
        assertTrue(pageFrom(about, R.id.tandc).contains("<h1>Terms and Conditions</h1>"));
        assertTrue(pageFrom(about, R.id.privacy).contains("<h1>Privacy Policy</h1>"));
        assertTrue(pageFrom(about, R.id.Third).contains("<h1>About Us</h1>"));
    }
}
