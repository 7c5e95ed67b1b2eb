/*
 * Searches for the "keyword" intent extra and shows matching videos and courses in two vertical
 * lists. onCreate attaches observers to SearchViewModel, then requests results with the saved
 * token, the keyword and the type "search". The view model's LiveData then drive a progress
 * dialog, error toasts and the two adapters. Tapping a video opens the video screen, or the
 * sign-in screen for guests, and tapping a course opens the course screen. The two "view all"
 * links open SearchViewAllActivity for the same keyword.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.AccountUtil.SignInActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.ViewMore.Video;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.SearchClickVideosAdapter;
import com.lanvilor.bharat.learning.ViewModels.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view_videos)
    RecyclerView recyclerViewVideos;
    @BindView(R.id.recycler_view_courses)
    RecyclerView recyclerViewCourses;
    @BindView(R.id.tv_view_all_videos)
    TextView tvViewAllVideos;
    @BindView(R.id.tv_view_all_courses)
    TextView tvViewAllCourses;
    @BindView(R.id.ll_videos)
    LinearLayout llVideos;
    @BindView(R.id.ll_courses)
    LinearLayout llCourses;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Holds whichever list was given to an adapter last, since setVideosAdapter and
     * setCoursesAdapter both overwrite it.
     */
    private ArrayList<Video> videoArrayList = new ArrayList<>();
    private String keyword;

    private SharedPreference sharedPreference;
    Dialog dialog;

    SearchViewModel searchViewModel;

    /**
     * Latest video and course results, kept so the courses observer can tell when both are empty.
     * Both start as empty lists, not null.
     */
    private ArrayList<Video> videosData = new ArrayList<>();
    private ArrayList<Video> coursesData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        dialog = CommonObjects.createProgressDialog(this);

        sharedPreference = new SharedPreference(this);

        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("keyword");
        }

        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        observeViewModel();
        // Results come back only through the LiveData observed above, not as a return value.
        searchViewModel.getSearchClickData(sharedPreference.getToken(), keyword, "search");


        back.setOnClickListener(view -> finish());

        tvViewAllCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this,SearchViewAllActivity.class);
                intent.putExtra("keyword", keyword);
                // Both links pass the same keyword and differ only in "type": "courses" here and
                // "videos" below.
                intent.putExtra("type", "courses");
                startActivity(intent);
            }
        });
        tvViewAllVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this,SearchViewAllActivity.class);
                intent.putExtra("keyword", keyword);
                intent.putExtra("type", "videos");
                startActivity(intent);
            }
        });


    }

    private void observeViewModel(){
        // The progress dialog is shown while the loading flag is true and dismissed when it turns
        // false.
        searchViewModel.isloading.observe(SearchActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    dialog.show();
                }else{
                    dialog.dismiss();
                }
            }
        });
        searchViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                // Shows the server message when there is one. Otherwise it shows a network-failure
                // toast when offline, or a general request-failure toast.
                if(pojoCheckResponse.getMessage() != null){
                    Toast.makeText(getApplicationContext(), ""+pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }else if(!CommonObjects.isNetworkAvailable(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
        searchViewModel.videosdata.observe(this, new Observer<List<Video>>() {
            @Override
            public void onChanged(List<Video> videos) {
                // Copies the list, or stores an empty list for null, so later size checks never
                // see null.
                videosData = videos != null ? new ArrayList<>(videos) : new ArrayList<>();
                // A null list changes nothing on screen, while an empty one hides the whole videos
                // section.
                if(videos != null){
                    if(videos.size() > 0){
                        setVideosAdapter(videos);
                    }else{
                        llVideos.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchViewModel.coursesData.observe(this, new Observer<List<Video>>() {
            @Override
            public void onChanged(List<Video> videos) {
                coursesData = videos != null ? new ArrayList<>(videos) : new ArrayList<>();
                // The no-data label appears only when both lists are empty. It reads videosData as
                // last set by the videos observer, which is still the initial empty list if no
                // video result has arrived. For example, 0 videos and 3 courses hide the label and
                // fill only the courses list.
                if(videosData.size() == 0 && coursesData.size() == 0){
                    tvNoData.setVisibility(View.VISIBLE);
                }else{
                    tvNoData.setVisibility(View.GONE);
                }
                if(videos != null){
                    if(videos.size() > 0){
                        setCoursesAdapter(videos);
                    }else{
                        llCourses.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setVideosAdapter(List<Video> videos) {
        videoArrayList = new ArrayList<>(videos);
        SearchClickVideosAdapter videoAdapter = new SearchClickVideosAdapter(this, videoArrayList);
        recyclerViewVideos.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewVideos.setLayoutManager(mLayoutManager);
        recyclerViewVideos.setAdapter(videoAdapter);
        videoAdapter.SetOnItemClickListener((view, video) -> {
            // Guests are sent to SignInActivity with a prompt instead of opening the video.
            if (sharedPreference.getIsGuest()) {
                startActivity(new Intent(getApplicationContext(), SignInActivity.class));
                Toast.makeText(getApplicationContext(), "Please Login to Continue", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getApplicationContext(), SingleVideoNewActivity.class);
                intent.putExtra("videoid", video.getId());
                // courseid is added only when present and is parsed from text, so it must be a
                // decimal integer string or parseInt throws NumberFormatException.
                if(video.getCourseId() != null) {
                    intent.putExtra("courseid", Integer.parseInt(video.getCourseId()));
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the courses list with the same adapter type used for videos. A tap passes the item's
     * id as "courseid" with "from" set to "search", and no guest check is made here.
     */
    private void setCoursesAdapter(List<Video> videos) {
        videoArrayList = new ArrayList<>(videos);
        SearchClickVideosAdapter videoAdapter = new SearchClickVideosAdapter(this, videoArrayList);
        recyclerViewCourses.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewCourses.setLayoutManager(mLayoutManager);
        recyclerViewCourses.setAdapter(videoAdapter);
        videoAdapter.SetOnItemClickListener((view, video) -> {
            Intent intent = new Intent(getApplicationContext(), SingleCourseActivity.class);
            intent.putExtra("courseid", video.getId());
            intent.putExtra("from", "search");
            startActivity(intent);
        });
    }
}
