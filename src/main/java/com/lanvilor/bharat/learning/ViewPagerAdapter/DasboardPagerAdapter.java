package com.lanvilor.bharat.learning.ViewPagerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of titled fragments for a ViewPager with tabs; pages and titles keep the order of
 * AddFragment.
 */
public class DasboardPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    /**
     * The one-argument form keeps the legacy behaviour: pages get setUserVisibleHint and stay
     * resumed off screen, which the tab fragments rely on.
     */
    public DasboardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same instance that was added is returned. The fragment manager asks for it only when
        // it holds no fragment for that position.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titleList always matches fragmentList in size and order, since AddFragment fills both.
        return titleList.get(position);
    }

    /**
     * This does not call notifyDataSetChanged, so a page added after the pager is shown needs the
     * caller to do so.
     */
    public void AddFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }
}
