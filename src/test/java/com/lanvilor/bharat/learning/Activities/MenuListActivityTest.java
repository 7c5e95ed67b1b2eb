/*
 * Exercises a vertical's menu screen reached from Discover's Civil Services tile. On open, a
 * courses dialog shows UPSC and State PCS in one row, each drawn in full, and State PCS opens the
 * course list for id 12. Menu rows and tiles lead, through nested dialogs or directly, to
 * `MenuPageActivity`. That page's WebView URL must point at the stub server and serve the expected
 * text. Another test binds `CivilServicesAdapter` with Gson-built items to check that a reused row
 * clears its name and logo. A third reopens the dialog from the Courses tile after dismissing it.
 */
package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.MenuList.MenuListData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CivilServicesAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/** J4: a vertical's menu, its courses dialog, menu children and the web pages they open. */
public class MenuListActivityTest extends AppTestCase {

    @Test
    public void theMenuOffersCoursesChildPagesBlogsAndFreeStudyFromTheServer() throws Exception {
        MenuListActivity menu = civilServices();
        Dialog courses = ShadowDialog.getLatestDialog();
        assertTrue(courses.isShowing());
        assertTrue(texts(courses.getWindow().getDecorView()).contains("UPSC\nState PCS"));
        // Equal y values with a smaller x for UPSC place both names on one row, UPSC to the left.
        int[] upsc = shownWhole(courses, "UPSC"), statePcs = shownWhole(courses, "State PCS");
        assertTrue(upsc[1] == statePcs[1] && upsc[0] < statePcs[0]);
        tap(courses.getWindow().getDecorView(), "State PCS");
        CoursesActivity list = follow(menu, CoursesActivity.class);
        assertEquals(12, list.getIntent().getIntExtra("courseid", 0));
        expect(() -> texts(list).contains("BPSC Prelims Test Series"));

        // "About the Exams" opens a dialog of exams and UPSC opens a second one of its pages;
        // `settle` comes before each read of the latest dialog so the newest one is used.
        tap(menu.findViewById(R.id.recycler_view), "About the Exams");
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "UPSC");
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Syllabus");
        assertTrue(page(follow(menu, MenuPageActivity.class)).contains("GS I covers history, geography and society"));

        tap(menu.findViewById(R.id.rl_discussions), "Discussions");
        assertTrue(page(follow(menu, MenuPageActivity.class)).contains("How to read The Hindu for UPSC"));
        tap(menu.findViewById(R.id.rl_free_study_material), "Free Study Material");
        assertTrue(page(follow(menu, MenuPageActivity.class)).contains("Constitution at a glance"));
    }

    @Test
    public void aCourseRowReusedForACourseWithNoNameOrLogoShowsNeither() {
        // Item 12 has no name and an empty logo string, unlike the fully filled item 11.
        ArrayList<MenuListData> courses = new ArrayList<>(List.of(
                new Gson().fromJson("{\"id\":11,\"name\":\"UPSC\",\"logo\":\"" + StubServer.baseUrl() + "img/logo/1.png\"}", MenuListData.class),
                new Gson().fromJson("{\"id\":12,\"logo\":\"\"}", MenuListData.class)));
        CivilServicesAdapter adapter = new CivilServicesAdapter(RuntimeEnvironment.getApplication(), courses);
        CivilServicesAdapter.ViewHolder row = holderOf(adapter);
        TextView name = row.itemView.findViewById(R.id.tv_course);
        ImageView logo = row.itemView.findViewById(R.id.iv_logo);
        adapter.onBindViewHolder(row, 0);
        // The logo arrives after binding, so the test waits for a drawable.
        expect(() -> logo.getDrawable() != null);
        assertEquals("UPSC", name.getText().toString());

        adapter.onBindViewHolder(row, 1);
        // Settling lets work queued by the first bind run before the row is checked.
        settle();
        assertEquals("", name.getText().toString());
        assertNull(logo.getDrawable());
    }

    @Test
    public void theCoursesTileOpensTheCoursesDialogAgain() {
        MenuListActivity menu = civilServices();
        // The dialog shown on open is dismissed so the latest dialog afterwards must be the one
        // the tile opened.
        ShadowDialog.getLatestDialog().dismiss();
        tap(menu.findViewById(R.id.rl_courses), "Courses");
        settle();
        Dialog courses = ShadowDialog.getLatestDialog();
        assertTrue(courses.isShowing() && texts(courses.getWindow().getDecorView()).contains("UPSC"));
    }

    /** Discover's Civil Services tile, for a guest. */
    private static MenuListActivity civilServices() {
        new SharedPreference(RuntimeEnvironment.getApplication()).setIsShowcase(false);
        HomeActvity home = start(HomeActvity.class, null);
        expect(() -> texts(home).contains("Civil Services"));
        tap(home.findViewById(R.id.recycler_view_top), "Civil Services");
        MenuListActivity menu = follow(home, MenuListActivity.class);
        expect(() -> texts(menu).contains("About the Exams"));
        return menu;
    }

    /** Where the dialog shows the name, checking that it is as wide as its text. */
    private static int[] shownWhole(Dialog dialog, String name) {
        ArrayList<View> found = new ArrayList<>();
        // `FIND_VIEWS_WITH_TEXT` matches text case-insensitively as a substring, and the first
        // match is taken.
        dialog.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        TextView text = (TextView) found.get(0);
        // A width at least as large as the measured text width means the name is drawn in full.
        assertTrue(name, text.getWidth() >= text.getPaint().measureText(name));
        int[] at = new int[2];
        // The position is relative to the dialog's window, so the two names can be compared.
        text.getLocationInWindow(at);
        return at;
    }

    /** The page the screen's WebView loads, as the server serves it. */
    private static String page(MenuPageActivity screen) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL must be on the stub server so the fetch below reaches seeded content.
        assertTrue(url, url.startsWith(StubServer.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
