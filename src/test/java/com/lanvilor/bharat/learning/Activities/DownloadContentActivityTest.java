/*
 * Reaches a study-material category's download list through Discover's Civil Services tile, the
 * Study Material menu row and a category dialog, and checks it against the stub server's seeded
 * materials. Previous papers appear grouped under year headers. A tap starts an `ACTION_VIEW`
 * intent for the PDF's URL on the stub server, and reading that URL returns bytes starting with
 * the PDF signature. Notifications come as one list, and removing every previous_papers material
 * shows the empty message instead.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import backend.StubServer;

/** J28: the PDFs of a vertical menu's category; a tap opens the PDF link. */
public class DownloadContentActivityTest extends AppTestCase {

    @Test
    public void aCategoryListsItsPdfsByYearAndATapOpensThePdf() throws Exception {
        DownloadContentActivity downloads = studyMaterial("Previous Year Papers");
        expect(() -> texts(downloads).contains("UPSC Prelims GS I 2022"));
        // The year header "2023" must come directly before its paper in the screen's text order.
        assertTrue(texts(downloads).contains("2023\nUPSC Prelims GS I 2023"));

        tap(downloads.findViewById(R.id.recycler_view), "UPSC Prelims GS I 2023");
        Intent open = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The link is absolute on the stub server, so it can be opened below as it stands.
        assertEquals(StubServer.baseUrl() + "files/13.pdf", open.getDataString());
        try (InputStream pdf = new URL(open.getDataString()).openStream()) {
            // ISO-8859-1 maps each byte to one char, so binary PDF bytes decode without failing
            // and the "%PDF" header can be compared.
            assertTrue(new String(pdf.readAllBytes(), "ISO-8859-1").startsWith("%PDF"));
        }
    }

    @Test
    public void officialNotificationsComeAsOneList() {
        DownloadContentActivity downloads = studyMaterial("Official Notifications");
        expect(() -> texts(downloads).contains("CSE 2026 notification"));
        tap(downloads.findViewById(R.id.recycler_view), "CSE 2026 notification");
        assertEquals(StubServer.baseUrl() + "files/15.pdf", shadowOf(downloads).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCategoryWithNoMaterialSaysSo() {
        // The removal happens on the server's seed before the screen opens, so the category's
        // fetch comes back empty.
        StubServer.state().seed.materials.removeIf(m -> m.kind.equals("previous_papers"));
        DownloadContentActivity downloads = studyMaterial("Previous Year Papers");
        View none = downloads.findViewById(R.id.tv_novideo);
        expect(() -> none.getVisibility() == View.VISIBLE);
        // The expected text ends in a newline as the shown text is joined here.
        assertEquals("No Resource Available\n", texts(none));
    }

    /** Discover's Civil Services tile, its Study Material menu, then the category. */
    private static DownloadContentActivity studyMaterial(String category) {
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        expect(() -> texts(home).contains("Civil Services"));
        tap(home.findViewById(R.id.recycler_view_top), "Civil Services");
        MenuListActivity menu = follow(home, MenuListActivity.class);
        expect(() -> texts(menu).contains("Study Material"));
        tap(menu.findViewById(R.id.recycler_view), "Study Material");
        // The category dialog is read as the latest dialog, so it has to be shown before the tap
        // on its view.
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), category);
        return follow(menu, DownloadContentActivity.class);
    }
}
