/*
 * Reads a course id, a subject id and a subject name from the intent, then requests that subject's
 * videos through SubjectListViewModel with the stored token. The view model's live data drives the
 * screen: its loading flag shows or hides the spinner, the video list becomes a new adapter, and a
 * check response becomes a toast. A tapped video starts SingleVideoNewActivity with the video id
 * and the course id. The observers have to be in place before the request is made.
 */
package com.lanvilor.bharat.learning.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.MyCourseVideosAdapter;
import com.lanvilor.bharat.learning.ViewModels.SubjectListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos of one subject of a bought course; a tap opens the video's page.
 */
public class MyCourseVideosActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.textView3)
    TextView tvHeading;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Supplies the login token sent with the video list request.
     */
    private SharedPreference sharedPreference;
    private SubjectListViewModel subjectListViewModel;
    private int courseId;
    private int subjectId;
    private String subjectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_videos);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);

        if (getIntent() != null) {
            // Missing extras leave both ids at 0, and they are sent that way.
            courseId = getIntent().getIntExtra("courseid", 0);
            subjectId = getIntent().getIntExtra("subjectid", 0);
            subjectName = getIntent().getStringExtra("subjectname");
        }
        tvHeading.setText(subjectName);

        // Observers are registered before the request so its reply is not missed.
        subjectListViewModel = ViewModelProviders.of(this).get(SubjectListViewModel.class);
        observeViewModel();

        subjectListViewModel.getVideoListData(sharedPreference.getToken(), courseId, subjectId);

        back.setOnClickListener(v -> finish());
    }

    private void observeViewModel() {
        subjectListViewModel.isVideoloading.observe(this, isloading -> {
            if (isloading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        subjectListViewModel.videoListData.observe(this, this::setAdapter);
        // A server message takes priority; with none, the toast tells a missing network apart from
        // a failed call.
        subjectListViewModel.checkResponse.observe(this, pojoCheckResponse -> {
            if (pojoCheckResponse.getMessage() != null) {
                Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAdapter(List<Planset> videos) {
        // An empty list shows the no-data text and still installs an empty adapter over any
        // earlier one.
        if (videos.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        MyCourseVideosAdapter adapter = new MyCourseVideosAdapter(new ArrayList<>(videos));
        // Tells RecyclerView that changes to the adapter cannot change its own size, so it skips a
        // full layout pass for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The video page itself decides whether the user may watch it.
        adapter.SetOnItemClickListener((view, position, singleItem) -> {
            Intent intent = new Intent(getApplicationContext(), SingleVideoNewActivity.class);
            // The video id comes from the tapped item, and the course id is the one this screen
            // was opened with, so the video page knows which course the video belongs to.
            intent.putExtra("videoid", singleItem.getId());
            intent.putExtra("courseid", courseId);
            startActivity(intent);
        });
    }
}
