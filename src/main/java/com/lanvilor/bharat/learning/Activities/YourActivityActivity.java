/*
 * Shows the user's history as two swiped tabs, one for watched videos and one for taken quizzes.
 * onCreate binds the views, builds the pager adapter, adds the two fragments, attaches the adapter
 * to the pager and then links the tab strip to the pager, with the back icon closing the screen.
 */
package com.lanvilor.bharat.learning.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Fragments.QuizTakenFragment;
import com.lanvilor.bharat.learning.Fragments.VideoWatchedFragment;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewPagerAdapter.DasboardPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class YourActivityActivity extends AppCompatActivity {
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
    VideoWatchedFragment videoWatchedFragment;
    QuizTakenFragment quizTakenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the subscription screen layout, which must hold every id bound by the next call
        // or that bind throws.
        setContentView(R.layout.activity_manage_subscription);
        ButterKnife.bind(this);
        ivHome.setVisibility(View.GONE);
        adapter = new DasboardPagerAdapter(getSupportFragmentManager());
        tvTitle.setText("Your Activity");
        videoWatchedFragment = new VideoWatchedFragment();
        quizTakenFragment = new QuizTakenFragment();
        // Video Watched is added before Quiz Taken.
        adapter.AddFragment(videoWatchedFragment, "Video Watched");
        adapter.AddFragment(quizTakenFragment, "Quiz Taken");
        viewPager.setAdapter(adapter);
        // The link runs in a later pass of the UI thread's message queue, after onCreate has
        // returned.
        tabLayout.post(() -> {
            tabLayout.setupWithViewPager(viewPager);
        });
        ivBack.setOnClickListener(view -> finish());



    }
}
