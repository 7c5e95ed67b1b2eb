package com.lanvilor.bharat.learning.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Fragments.FragmentYourPerformance;
import com.lanvilor.bharat.learning.Fragments.LeaderBoardFragment;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewPagerAdapter.DasboardPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Star programme of the course in the "courseid" extra: a tab with the user's quiz performance and
 * a tab with the course leaderboard.
 */
public class StarProgrammActivity extends AppCompatActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    DasboardPagerAdapter adapter;
    /**
     * Stays 0 when the intent has no "courseid" extra, and 0 is then handed to both tabs.
     */
    private int courseid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as YourActivityActivity: title, back, home, tabs and pager.
        setContentView(R.layout.activity_manage_subscription);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            courseid = getIntent().getIntExtra("courseid", 0);
        }
        tvTitle.setText("Star Programme");
        // The fragments take courseid when they are built, so the extra must be read before this
        // point.
        adapter = new DasboardPagerAdapter(getSupportFragmentManager());
        adapter.AddFragment(new FragmentYourPerformance(courseid), "Your Performance");
        adapter.AddFragment(new LeaderBoardFragment(courseid), "Leaderboard");
        viewPager.setAdapter(adapter);
        // Posted so the tabs are linked once the TabLayout is laid out; setupWithViewPager builds
        // the tabs from the adapter's page titles.
        tabLayout.post(() -> tabLayout.setupWithViewPager(viewPager));
        ivBack.setOnClickListener(view -> finish());
        // Home also closes the course list this screen was opened from.
        ivHome.setOnClickListener(view -> {
            QuizVideosSelectCourseActivity.fa.finish();
            finish();
        });
    }
}
