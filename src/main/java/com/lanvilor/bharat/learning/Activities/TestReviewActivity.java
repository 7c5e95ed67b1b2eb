/*
 * Reviews an attempt page by page. onCreate requests the first page, and the scroll listener's
 * loadMoreItems requests currentPage + 1, answering isLoading and isLastPage from this activity's
 * fields. Replies come back through the view model: the page header clears loading and, on a true
 * status, updates currentPage and lastPage; then the rows either start a new adapter for the first
 * page or are appended to the current one. An error response also clears loading and shows a
 * toast. The fields loading, currentPage and lastPage are the state that the listener and the
 * observers share.
 */
package com.lanvilor.bharat.learning.Activities;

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
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.PaginationListener;
import com.lanvilor.bharat.learning.RecyclerAdapter.TestReviewAdapter;
import com.lanvilor.bharat.learning.ViewModels.TestReviewViewModel;

import java.util.ArrayList;

/**
 * Reviews one submitted quiz attempt ("VideoId", "unique_id"), a page of questions at a time: each
 * question with the user's answer, the correct one and its explanation, under the title
 * "videoname". The next page is asked for when the list is scrolled to its end.
 */
public class TestReviewActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_bar_bottom)
    ProgressBar progressBarBottom;

    private TestReviewViewModel testReviewViewModel;
    private SharedPreference sharedPreference;
    private TestReviewAdapter testReviewAdapter;
    /**
     * When the extras are missing, these defaults of 0 are sent to the server unchanged.
     */
    private int videoid = 0;
    private int uniqueid = 0;
    /**
     * The last page the server answered, and whether it was its last one.
     */
    private int currentPage = PaginationListener.PAGE_START;
    private boolean lastPage = false;
    /**
     * This is set true just before every request and false when either a page header or an error
     * response arrives, so a failed request does not leave it stuck at true.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_review);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);

        if (getIntent() != null) {
            videoid = getIntent().getIntExtra("VideoId", 0);
            uniqueid = getIntent().getIntExtra("unique_id", 0);
            tvTitle.setText(getIntent().getStringExtra("videoname"));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The listener is added before the view model is assigned. loadMoreItems only dereferences
        // testReviewViewModel when it is called, and by then onCreate has set it.
        recyclerView.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                loading = true;
                // For example, once page 2 has been applied currentPage is 2, so this asks for
                // page 3. currentPage only moves when the reply arrives.
                testReviewViewModel.getTestReview(sharedPreference.getToken(), videoid, uniqueid, currentPage + 1);
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });

        testReviewViewModel = ViewModelProviders.of(this).get(TestReviewViewModel.class);
        observeViewModel();
        // This marks the first request as in flight, the same way loadMoreItems does for later
        // pages.
        loading = true;
        testReviewViewModel.getTestReview(sharedPreference.getToken(), videoid, uniqueid, PaginationListener.PAGE_START);

        ivBack.setOnClickListener(v -> finish());
    }

    private void observeViewModel() {
        testReviewViewModel.isloading.observe(this, isloading -> {
            if (isloading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        testReviewViewModel.isloadingbottom.observe(this, isloading -> {
            if (isloading) {
                progressBarBottom.setVisibility(View.VISIBLE);
            } else {
                progressBarBottom.setVisibility(View.GONE);
            }
        });
        // Delivered before the page's rows, so currentPage already holds their page number.
        testReviewViewModel.resultPOJOMutableLiveData.observe(this, resultPOJO -> {
            loading = false;
            if (resultPOJO.getStatus()) {
                currentPage = resultPOJO.getCurrentPage();
                // For example, a reply with current page 3 and last page 3 sets lastPage true,
                // while 2 of 3 leaves it false. A false status leaves both fields untouched.
                lastPage = currentPage >= resultPOJO.getLastPage();
            }
        });
        testReviewViewModel.resultdatalist.observe(this, resultData -> {
            // A first-page delivery rebuilds the adapter from a copy of the list and drops any
            // earlier rows; later pages are appended to the existing adapter.
            if (testReviewAdapter == null || currentPage == PaginationListener.PAGE_START) {
                testReviewAdapter = new TestReviewAdapter(this, new ArrayList<>(resultData));
                recyclerView.setAdapter(testReviewAdapter);
            } else {
                testReviewAdapter.addAll(resultData);
            }
        });
        testReviewViewModel.checkResponse.observe(this, pojoCheckResponse -> {
            // Clearing loading here lets loadMoreItems ask again for the same page number, since
            // currentPage did not advance.
            loading = false;
            if (pojoCheckResponse.getMessage() != null) {
                Toast.makeText(TestReviewActivity.this, "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                Toast.makeText(TestReviewActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(TestReviewActivity.this, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
