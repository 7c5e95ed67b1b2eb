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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.CoursesList.CoursesListData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CoursesCategoryAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.PaginationListener;
import com.lanvilor.bharat.learning.ViewModels.CoursesListViewModel;

import java.util.ArrayList;

/**
 * Lists the courses of one vertical or category page by page; a tap opens the course's details
 * with its plan.
 */
public class CoursesActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.textView3)
    TextView tvHeading;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_bar_bottom)
    ProgressBar progressBarBottom;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Static handle to the most recently created instance, assigned in onCreate, so the course
     * details screen can close this one.
     */
    public static Activity fa;

    private SharedPreference sharedPreference;
    private CoursesListViewModel coursesListViewModel;
    private CoursesCategoryAdapter coursesCategoryAdapter;

    /**
     * The vertical or category whose courses are listed, from the "courseid" extra.
     */
    private int courseId;
    private String verticalName;

    private int currentPage = PaginationListener.PAGE_START;
    /**
     * Stays at the first page until a reply tells the last one, so no further page is asked for
     * before then.
     */
    private int lastPage = PaginationListener.PAGE_START;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);
        ButterKnife.bind(this);
        // Each new instance overwrites this, so it refers to the latest one created.
        fa = this;
        sharedPreference = new SharedPreference(this);

        if (getIntent() != null) {
            // Without the extra, courseId is 0 and the request is still sent with 0.
            courseId = getIntent().getIntExtra("courseid", 0);
            verticalName = getIntent().getStringExtra("verticalname");
        }
        // A null name shows an empty heading.
        tvHeading.setText(verticalName);

        // Observers are registered before the first request so its reply is not missed.
        coursesListViewModel = ViewModelProviders.of(this).get(CoursesListViewModel.class);
        observeViewModel();
        setAdapter();

        // Set before the first request so the scroll listener does not ask for page two while page
        // one is still on its way.
        isLoading = true;
        coursesListViewModel.getCoursesListData(sharedPreference.getToken(), courseId, currentPage);

        back.setOnClickListener(v -> finish());
    }

    private void observeViewModel() {
        coursesListViewModel.isloading.observe(this, isloading -> {
            if (isloading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        // This bar is for later pages; the other bar is for the first load.
        coursesListViewModel.isloadingbottom.observe(this, isloading -> {
            if (isloading) {
                progressBarBottom.setVisibility(View.VISIBLE);
            } else {
                progressBarBottom.setVisibility(View.GONE);
            }
        });
        coursesListViewModel.courseListPojo.observe(this, coursesListPojo -> {
            // A reply without a last page keeps the previous bound, so paging neither advances nor
            // stops because of it.
            if (coursesListPojo.getLastPage() != null) {
                lastPage = coursesListPojo.getLastPage();
            }
        });
        // Each reply holds one page, which is appended to the rows already shown.
        coursesListViewModel.coursesListData.observe(this, coursesListData -> {
            isLoading = false;
            // Only an empty first page shows the "no data" label; an empty later page just adds no
            // rows.
            if (currentPage == PaginationListener.PAGE_START && coursesListData.isEmpty()) {
                tvNoData.setVisibility(View.VISIBLE);
            }
            coursesCategoryAdapter.addAll(coursesListData);
        });
        coursesListViewModel.checkResponse.observe(this, pojoCheckResponse -> {
            // A failed request also clears the flag, so a later scroll can ask again.
            isLoading = false;
            // The server's message wins; otherwise the text depends on whether the device is
            // offline.
            if (pojoCheckResponse.getMessage() != null) {
                Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The adapter starts empty and grows page by page; scrolling to its end asks for the next page
     * until the last one has come.
     */
    private void setAdapter() {
        coursesCategoryAdapter = new CoursesCategoryAdapter(this, new ArrayList<CoursesListData>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(coursesCategoryAdapter);
        recyclerView.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                // The counter moves before the request, so the request names the page being
                // fetched.
                currentPage++;
                coursesListViewModel.getCoursesListData(sharedPreference.getToken(), courseId, currentPage);
            }

            @Override
            public boolean isLastPage() {
                // With lastPage 3, pages 1 to 3 are fetched, and once currentPage reaches 3
                // scrolling asks for nothing more.
                return currentPage >= lastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // The adapter hands over the course id and its plan id, which the details screen reads as
        // "courseid" and "planid".
        coursesCategoryAdapter.SetOnItemClickListener((view, position, id, pId) -> {
            Intent intent = new Intent(getApplicationContext(), SingleCourseActivity.class);
            intent.putExtra("courseid", id);
            intent.putExtra("planid", pId);
            startActivity(intent);
        });
    }
}
