/*
 * Lists the quiz videos of one course and opens a chosen video. The course id comes from the
 * intent extra "courseid" and, with the stored token, is passed to QuizOnlyVideosViewModel.
 * Observers on its LiveData drive the spinner, show or hide the "no video" label, fill the
 * RecyclerView and show errors. Tapping a row opens SingleVideoNewActivity with the video id and
 * the course id. The home icon closes this screen together with QuizVideosSelectCourseActivity.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.QuizVideosAdapter;
import com.lanvilor.bharat.learning.ViewModels.QuizOnlyVideosViewModel;

import java.util.ArrayList;
import java.util.List;

public class QuizOnlyVideosActivity extends AppCompatActivity {
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_novideo)
    TextView novideoavailable;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewFeed;
    private QuizOnlyVideosViewModel quizOnlyVideosViewModel;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Stays 0 when the intent has no "courseid" extra, and 0 is then sent to the view model and
     * passed on to the video screen.
     */
    private int course_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_only);
        ButterKnife.bind(this);
        SharedPreference sharedPreference = new SharedPreference(this);
        // The spinner is shown before the load starts; the isloading observer or a false status
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            course_id = getIntent().getIntExtra("courseid", 0);
        }
        quizOnlyVideosViewModel = ViewModelProviders.of(this).get(QuizOnlyVideosViewModel.class);
        observeViewModel();
        quizOnlyVideosViewModel.getquizonlyvideos(sharedPreference.getToken(), course_id);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the course selection screen through its static fa field, then this one,
                // so both leave the back stack together.
                QuizVideosSelectCourseActivity.fa.finish();
                QuizOnlyVideosActivity.this.finish();
            }
        });
    }

    private void observeViewModel() {
        quizOnlyVideosViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        quizOnlyVideosViewModel.homeModelPOJOMutableLiveData.observe(this, new Observer<HomeModelPOJO>() {
            @Override
            public void onChanged(HomeModelPOJO homeModelPOJO) {
                // A false status hides the spinner and shows the empty label, whatever the list
                // observer did.
                if (!homeModelPOJO.getStatus()) {
                    progressBar.setVisibility(View.GONE);
                    novideoavailable.setVisibility(View.VISIBLE);
                } else {
                    novideoavailable.setVisibility(View.GONE);
                }
            }
        });
        quizOnlyVideosViewModel.quizonlyvideoslist.observe(this, new Observer<List<HomeModel>>() {
            @Override
            public void onChanged(List<HomeModel> homeModels) {
                // A null or empty list shows the empty label; any other list replaces the adapter
                // with a new one.
                if (homeModels == null || homeModels.isEmpty()) {
                    novideoavailable.setVisibility(View.VISIBLE);
                } else {
                    novideoavailable.setVisibility(View.GONE);
                    setAdapter(homeModels);
                }
            }
        });
        // Shows the server's message when present; otherwise a connectivity check picks between
        // the network-failure and general-failure strings.
        quizOnlyVideosViewModel.checkResponse.observe(this, pojoCheckResponse -> {
            if (pojoCheckResponse.getMessage() != null) {
                Toast.makeText(QuizOnlyVideosActivity.this, "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                //please connect to net
                if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(QuizOnlyVideosActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(QuizOnlyVideosActivity.this, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void setAdapter(List<HomeModel> videolist) {
        // The list is copied into a new ArrayList for the adapter, so later changes to the
        // LiveData's list do not reach it.
        ArrayList<HomeModel> videoList = new ArrayList<>(videolist);
        QuizVideosAdapter mAdapter = new QuizVideosAdapter(getApplicationContext(), videoList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewFeed.setLayoutManager(mLayoutManager);
        recyclerViewFeed.setItemAnimator(new DefaultItemAnimator());
        recyclerViewFeed.setAdapter(mAdapter);
        // Each click passes the tapped model's id and this screen's course id, so the video screen
        // knows both the video and its course.
        mAdapter.SetOnItemClickListener((view, position, model) -> {
            Intent intent = new Intent(getApplicationContext(), SingleVideoNewActivity.class);
            intent.putExtra("videoid", model.getId());
            intent.putExtra("courseid", course_id);
            startActivity(intent);
        });
    }
}
