/*
 * Shows paged search results for the keyword and type passed in the launching intent. It asks
 * SearchViewModel for page 1 on create and for each later page as the list nears its end.
 * Observers on the view model's LiveData toggle the two progress bars, show error toasts and
 * record the current and last page. They then build an adapter for the first page or append later
 * pages to it. The scroll listener and these observers share pageno, totalpages, loading and
 * previousTotal, which together decide when the next request goes out.
 */
package com.lanvilor.bharat.learning.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.lanvilor.bharat.learning.Models.Search.SearchPojo;
import com.lanvilor.bharat.learning.Models.ViewMore.Video;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.SearchClickVideosAdapter;
import com.lanvilor.bharat.learning.ViewModels.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchViewAllActivity extends AppCompatActivity {

    /**
     * Holds whichever adapter was built last, from either the videos or the courses results.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SharedPreference sharedPreference;

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.progress_bar_bottom)
    ProgressBar progressBarBottom;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Both are read once from the intent and sent unchanged with every page request.
     */
    private String keyword;
    private String type;

    SearchViewModel searchViewModel;

    /**
     * Replaced by a copy of the incoming rows each time an adapter is built, and handed to that
     * adapter.
     */
    ArrayList<Video> videoArrayList = new ArrayList<>();

    SearchClickVideosAdapter searchClickAdapter;

    /**
     * Scratch values for the scroll listener, recomputed on every scroll event.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;

    /**
     * While true, a page request counts as outstanding. It starts true, so the first scroll after
     * page 1 only records previousTotal. For example, 10 rows against a previousTotal of 0 clears
     * the flag and stores 10.
     */
    private boolean loading = true;

    private int previousTotal = 0;

    /**
     * Rows left below the visible window at which the next page is asked for. With 20 rows, 6 on
     * screen and the first visible at position 9, 20 - 6 = 14 <= 9 + 5 = 14, so a request fires.
     */
    private final int visibleThreshold = 5;

    /**
     * totalpages comes from the response's last page. pageno starts at 1 and is overwritten by the
     * server's current page after each successful response.
     */
    private int totalpages, pageno = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view_all);

        ButterKnife.bind(this);

        sharedPreference = new SharedPreference(this);

        // Extras are read only when an intent is present; otherwise keyword and type stay null.
        if(getIntent()!=null){
            keyword = getIntent().getStringExtra("keyword");
            type = getIntent().getStringExtra("type");
        }

        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives a
        // configuration change. Its LiveData then redelivers the last results to the new
        // observers.
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        observeViewModel();

        // Only the "videos" type sets a title here; any other type keeps the layout's text.
        if(type.equals("videos")){
            tvTitle.setText("Videos");
        }

        // Requests page 1, with the token stored in shared preferences.
        searchViewModel.getSearchViewAllData(sharedPreference.getToken(), keyword, type, pageno);

        back.setOnClickListener(view -> finish());

    }

    private void observeViewModel() {

        // The Boolean is unboxed directly, so a value must have been posted before this runs.
        searchViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading)
                    progressBar.setVisibility(View.VISIBLE);
                else
                    progressBar.setVisibility(View.GONE);
            }
        });

        // Drives the bar used for later pages. The scroll listener also shows it itself just
        // before each request.
        searchViewModel.isloadingbottom.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading)
                    progressBarBottom.setVisibility(View.VISIBLE);
                else
                    progressBarBottom.setVisibility(View.GONE);
            }
        });

        // A server message wins. Without one, a network check picks between the network-failure
        // and the generic failure strings.
        searchViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(@Nullable PojoCheckResponse pojoCheckResponse) {
                if (pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), pojoCheckResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                } else if(!CommonObjects.isNetworkAvailable(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A false status only shows the message and keeps the old page counters. A true status
        // replaces both counters, so the scroll listener's next increment continues from the
        // server's page.
        searchViewModel.searchPojo.observe(this, new Observer<SearchPojo>() {
            @Override
            public void onChanged(@Nullable SearchPojo searchPojo) {
                if (!searchPojo.getStatus()) {
                    Toast.makeText(getApplicationContext(), searchPojo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    totalpages = searchPojo.getLastPage();
                    pageno = searchPojo.getCurrentPage();
                }
            }
        });

        searchViewModel.videosdata.observe(this, new Observer<List<Video>>() {
            @Override
            public void onChanged(@Nullable List<Video> videos) {
                // A null or empty page is ignored, so the rows already shown stay as they are.
                if(videos!=null && videos.size()>0){
                    // Page 1 builds a fresh adapter; later pages append to the one already set,
                    // and addAll tells the list of the rows it adds. A screen recreated with a
                    // later page still pending starts a fresh adapter from that page.
                    if(pageno>1 && searchClickAdapter!=null){
                        searchClickAdapter.addAll(videos);
                    } else setVideosAdapter(videos);
                }
            }
        });

        // Mirrors the videos observer, but a first page builds the course adapter, whose taps open
        // a course screen.
        searchViewModel.coursesData.observe(this, new Observer<List<Video>>() {
            @Override
            public void onChanged(@Nullable List<Video> videos) {
                if(videos!=null && videos.size()>0){
                    if(pageno>1 && searchClickAdapter!=null){
                        searchClickAdapter.addAll(videos);
                    } else setCoursesAdapter(videos);
                }
            }
        });

    }

    /**
     * Copies the rows, sets a new layout manager and adapter, then attaches the paging scroll
     * listener and the tap handler. The adapter is stored in the field so later pages can be
     * appended to it.
     */
    private void setVideosAdapter(List<Video> videos) {

        videoArrayList = new ArrayList<>(videos);

        searchClickAdapter = new SearchClickVideosAdapter(this, videoArrayList);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(searchClickAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Child count is the number of rows laid out on screen; item count is the
                // adapter's full row count.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager
                        .findFirstVisibleItemPosition();

                // Once the row count has grown past the last recorded total, the outstanding page
                // is treated as arrived.
                if (loading && (totalItemCount > previousTotal)) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
                // Fires when the rows still below the visible ones are within visibleThreshold of
                // the end. See the worked example on visibleThreshold.
                if (!loading
                        && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // End has been reached

                    pageno = pageno + 1;
                    // pageno grows on every trigger, but a request goes out only while it is
                    // within totalpages. With totalpages 3, moving from 3 to 4 sends nothing.
                    if (pageno <= totalpages) {
                        progressBarBottom.setVisibility(View.VISIBLE);
                        searchViewModel.getSearchViewAllData(sharedPreference.getToken(), keyword, type, pageno);
                    }

                    // Set even when nothing was requested. The row count then stops growing, so
                    // loading stays true and further scrolling at the end sends nothing.
                    loading = true;
                }
            }
        });

        // Guests are sent to sign-in with a toast. Signed-in users open the single video screen.
        searchClickAdapter.SetOnItemClickListener((view, video) -> {
            if (sharedPreference.getIsGuest()) {
                Intent i = new Intent(getApplicationContext(), SignInActivity.class);
                startActivity(i);
                Toast.makeText(getApplicationContext(), "Please Login to Continue", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getApplicationContext(), SingleVideoNewActivity.class);
                intent.putExtra("videoid", video.getId());
                // The course id arrives as a string and is parsed to an int only when present.
                if (video.getCourseId() != null) {
                    intent.putExtra("courseid", Integer.parseInt(video.getCourseId()));
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Same paging setup as setVideosAdapter, but taps open the course screen and there is no guest
     * check.
     */
    private void setCoursesAdapter(List<Video> videos) {

        videoArrayList = new ArrayList<>(videos);

        // This local shadows the field for the rest of the method.
        SearchClickVideosAdapter searchClickAdapter = new SearchClickVideosAdapter(this, videoArrayList);
        // later pages are appended through the field
        this.searchClickAdapter = searchClickAdapter;

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(searchClickAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager
                        .findFirstVisibleItemPosition();

                if (loading && (totalItemCount > previousTotal)) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
                if (!loading
                        && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // End has been reached

                    pageno = pageno + 1;
                    if (pageno <= totalpages) {
                        progressBarBottom.setVisibility(View.VISIBLE);
                        searchViewModel.getSearchViewAllData(sharedPreference.getToken(), keyword, type, pageno);
                    }

                    loading = true;
                }
            }
        });

        // Passes the tapped row's id as the course id, with the "search" origin marker.
        searchClickAdapter.SetOnItemClickListener((view, course) -> {
            Intent intent = new Intent(getApplicationContext(), SingleCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("from", "search");
            startActivity(intent);
        });

    }
}
