package com.lanvilor.bharat.learning.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import backend.StubServer;

public class HomeActvityTest extends AppTestCase {

    @Test
    public void aGuestsFirstStartShowsTabsTourPromotionAndTheServersDiscoverPage() {
        HomeActvity home = start(HomeActvity.class, null);
        await(() -> texts(home).contains("UPSC Prelims Foundation"));

        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.bottomnavigation)).getMenu();
        assertEquals(4, tabs.size());
        assertEquals(R.id.discover, tabs.getItem(0).getItemId());
        assertEquals(R.id.account, tabs.getItem(3).getItemId());
        String screen = texts(home);
        assertTrue(screen, screen.contains("Check all courses and videos"));
        for (Store.Vertical vertical : StubServer.state().seed.verticals) {
            assertTrue(vertical.name, screen.contains(vertical.name));
        }
        Dialog promotion = ShadowDialog.getLatestDialog();
        assertTrue(promotion != null && promotion.isShowing());
    }
}
