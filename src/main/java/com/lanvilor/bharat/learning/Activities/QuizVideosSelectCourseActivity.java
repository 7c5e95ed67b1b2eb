/*
 * Shows the user's courses in a two-column grid. Tapping a course opens one of three screens,
 * chosen by the "from" intent extra, and passes the course id as "courseid". onCreate first reads
 * the course list cached in TinyDB under "mycourseslist". Only when that cached list is empty does
 * it ask LeaderboardViewModel to fetch courses with the saved token and observe the results. A
 * fetched list is written back to the same cache key, so later launches can show it without a
 * request.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.Activity;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.QuizVideosSelectCourseAdapter;
import com.lanvilor.bharat.learning.Utils.GridSpacingItemDecoration;
import com.lanvilor.bharat.learning.Utils.TinyDB;
import com.lanvilor.bharat.learning.ViewModels.LeaderboardViewModel;

import java.util.ArrayList;
import java.util.List;

public class QuizVideosSelectCourseActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_data)
    TextView tvnodata;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created only on the fetch path and stays null when the cached list is used, so
     * observeViewModel may run only after this is assigned.
     */
    private LeaderboardViewModel leaderboardViewModel;

    /**
     * Holds the most recently created instance of this screen, assigned in onCreate.
     */
    public static Activity fa;
    /**
     * Routing key read from the "from" extra; the click listeners compare it with "extendvalidity"
     * and "leaderboard".
     */
    private String fromactivity = "";

    TinyDB tinydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_videos_select_course);
        ButterKnife.bind(this);

        tinydb = new TinyDB(getApplicationContext());

        fa = this;

        SharedPreference pref = new SharedPreference(this);
        if (getIntent() != null) {
            fromactivity = getIntent().getStringExtra("from");
        }
        tvTitle.setText("Your Courses");
        // A non-empty cached list is shown directly, and no network request is made.
        ArrayList<LeaderBoardData> list = tinydb.getListCourses("mycourseslist");
        if (list != null) {
            if (list.size() > 0) {
                // list has the static type ArrayList, so Java picks the ArrayList overload of
                // setAdapter, which does not rewrite the cache.
                setAdapter(list);
            } else {
                // Results arrive through the view model's LiveData, which delivers its latest
                // value to each observer bound to this activity's lifecycle.
                leaderboardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);
                leaderboardViewModel.getmycoursesdata(pref.getToken());
                observeViewModel();
            }
        }

        back.setOnClickListener(view -> finish());
    }

    /**
     * Wires four LiveData streams to the screen. The loading flag toggles the progress bar. The
     * status object shows the no-data label and a toast when the status is false. The course list
     * fills the grid. The check response picks an error toast.
     */
    private void observeViewModel(){
        leaderboardViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    progressBar.setVisibility(View.VISIBLE);
                }else{
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        leaderboardViewModel.leaderBoardPojoMutableLiveData.observe(this, new Observer<LeaderBoardPojo>() {
            @Override
            public void onChanged(LeaderBoardPojo leaderBoardPojo) {
                if(!leaderBoardPojo.getStatus()){
                    progressBar.setVisibility(View.GONE);
                    tvnodata.setVisibility(View.VISIBLE);
                    Toast.makeText(QuizVideosSelectCourseActivity.this,""+leaderBoardPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }else{
                    tvnodata.setVisibility(View.GONE);
                }
            }
        });
        leaderboardViewModel.leaderboardlistdata.observe(this, new Observer<List<LeaderBoardData>>() {
            @Override
            public void onChanged(List<LeaderBoardData> leaderBoardData) {
                // Null and empty lists both show the no-data label; only a non-empty list reaches
                // the grid.
                if(leaderBoardData != null){
                    if(leaderBoardData.size() != 0){
                        // The static type here is List, which selects the List overload of
                        // setAdapter, so the fetched list is also cached.
                        setAdapter(leaderBoardData);
                        tvnodata.setVisibility(View.GONE);
                    }else{
                        tvnodata.setVisibility(View.VISIBLE);
                    }
                }else{
                    tvnodata.setVisibility(View.VISIBLE);
                }
            }
        });
        leaderboardViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                // A server message is shown when present. Otherwise the toast reports a network
                // failure when no connection is available, or a general request failure when one
                // is.
                if(pojoCheckResponse.getMessage() != null){
                    Toast.makeText(QuizVideosSelectCourseActivity.this, ""+pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }else if(!CommonObjects.isNetworkAvailable(getApplicationContext())){
                    Toast.makeText(QuizVideosSelectCourseActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(QuizVideosSelectCourseActivity.this, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the grid for a list already held as an ArrayList, which is the cached path. The span
     * count of 2 given to the spacing decoration matches the layout manager's two columns.
     */
    private void setAdapter(ArrayList<LeaderBoardData> courses){
        QuizVideosSelectCourseAdapter coursesAdapter = new QuizVideosSelectCourseAdapter(getApplicationContext(),courses);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 50, true));
        recyclerView.setAdapter(coursesAdapter);
        // A "from" of "extendvalidity" opens ExtendValidityActivity, "leaderboard" opens
        // StarProgrammActivity, and any other value opens QuizOnlyVideosActivity. Each gets the
        // tapped item's id as "courseid". For example, from = "leaderboard" and a tapped course
        // with id 12 start StarProgrammActivity with courseid 12.
        coursesAdapter.SetOnItemClickListener((view, position, data) -> {
            if(fromactivity.equals("extendvalidity")){
                Intent intent = new Intent(QuizVideosSelectCourseActivity.this, ExtendValidityActivity.class);
                intent.putExtra("courseid", data.getId());
                startActivity(intent);
            }else if(fromactivity.equals("leaderboard")){
                Intent intent = new Intent(QuizVideosSelectCourseActivity.this, StarProgrammActivity.class);
                intent.putExtra("courseid", data.getId());
                startActivity(intent);
            }else {
                Intent intent = new Intent(QuizVideosSelectCourseActivity.this, QuizOnlyVideosActivity.class);
                intent.putExtra("courseid", data.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Uses the same grid and routing as the ArrayList overload, but first copies the fetched list
     * into a new ArrayList and stores it in TinyDB under "mycourseslist". The next onCreate then
     * finds a non-empty cache and skips the fetch.
     */
    private void setAdapter(List<LeaderBoardData> courses){
        ArrayList<LeaderBoardData> list = new ArrayList<>(courses);
        tinydb.putListCourses("mycourseslist", list);
        QuizVideosSelectCourseAdapter coursesAdapter = new QuizVideosSelectCourseAdapter(getApplicationContext(),list);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 50, true));
        recyclerView.setAdapter(coursesAdapter);
        coursesAdapter.SetOnItemClickListener((view, position, data) -> {
            if(fromactivity.equals("extendvalidity")){
                Intent intent = new Intent(QuizVideosSelectCourseActivity.this, ExtendValidityActivity.class);
                intent.putExtra("courseid", data.getId());
                startActivity(intent);
            }else if(fromactivity.equals("leaderboard")){
                Intent intent = new Intent(QuizVideosSelectCourseActivity.this, StarProgrammActivity.class);
                intent.putExtra("courseid", data.getId());
                startActivity(intent);
            }else {
                Intent intent = new Intent(QuizVideosSelectCourseActivity.this, QuizOnlyVideosActivity.class);
                intent.putExtra("courseid", data.getId());
                startActivity(intent);
            }
        });

    }
}
