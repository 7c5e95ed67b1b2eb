/*
 * Lists the subjects of the course whose id and name come in the launching intent, using
 * SubjectListViewModel. Each row can expand into a video list that is loaded on demand. The plus
 * callback hands over that row's nested RecyclerView and ProgressBar, and they are kept in fields
 * so the next video-list and row-loading updates land in that row. serviceMap stops a row position
 * from being requested twice. The plan status in the response can raise a subscription dialog at
 * most once, and a static field exposes the live instance to other screens.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.Models.Discover.Vertical;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.SubjectListAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.SubjectListInsideAdapter;
import com.lanvilor.bharat.learning.ViewModels.SubjectListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectSubjectActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SharedPreference sharedPreference;

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Not bound from the layout. It points to the progress bar of the most recently expanded row
     * and is null until the first expansion.
     */
    ProgressBar progressBarVideos;

    /**
     * The nested list of the most recently expanded row; setVideosAdapter fills it.
     */
    RecyclerView recyclerViewVideos;

    /**
     * Defaults to 0 when the intent lacks the extra. It is sent with every request and passed on
     * to the screens opened from here.
     */
    private int courseId;

    SubjectListViewModel subjectListViewModel;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;

    private String courseName;

    /**
     * Static handle to the live instance, set in onCreate and cleared at its destroy, so other
     * screens can reach this one.
     */
    public static Activity fa;

    /**
     * Cleared only after the dialog has actually been shown, so it appears at most once per
     * instance.
     */
    boolean showdialog = true;

    /**
     * Row positions whose videos were already requested. Only the keys are read.
     */
    private final HashMap<Integer, Integer> serviceMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);

        ButterKnife.bind(this);

        fa = this;

        sharedPreference = new SharedPreference(this);

        if (getIntent() != null) {
            // getIntExtra returns 0 when "courseid" is missing.
            courseId = getIntent().getIntExtra("courseid", 0);
            courseName = getIntent().getStringExtra("coursename");
        }

        tvCourseName.setText(courseName);

        subjectListViewModel = ViewModelProviders.of(this).get(SubjectListViewModel.class);

        observeViewModel();

        subjectListViewModel.getSubjectListData(sharedPreference.getToken(), courseId, 0);

        back.setOnClickListener(view -> finish());
    }

    private void observeViewModel() {

        subjectListViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {

                if (isLoading)
                    progressBar.setVisibility(View.VISIBLE);
                else
                    progressBar.setVisibility(View.GONE);

            }
        });

        // Toggles the progress bar of the last expanded row, not the screen's main bar.
        subjectListViewModel.isVideoloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading)
                    progressBarVideos.setVisibility(View.VISIBLE);
                else
                    progressBarVideos.setVisibility(View.GONE);
            }
        });

        // Each delivered subject list rebuilds the main adapter.
        subjectListViewModel.subjectListData.observe(this, new Observer<List<Planset>>() {
            @Override
            public void onChanged(@Nullable List<Planset> planList) {
                setAdapter(planList);
            }
        });

        // Each delivered video list goes into the row currently held in recyclerViewVideos.
        subjectListViewModel.videoListData.observe(this, new Observer<List<Planset>>() {
            @Override
            public void onChanged(@Nullable List<Planset> planList) {
                setVideosAdapter(planList);
            }
        });

        subjectListViewModel.subjcetListPojo.observe(this, new Observer<Vertical>() {
            @Override
            public void onChanged(@Nullable Vertical vertical) {
                if (showdialog) {
                    // Only an explicit false status opens the dialog. A null or true status leaves
                    // showdialog set, so a later response can still trigger it.
                    if (vertical.getPlan().getStatus() != null && !vertical.getPlan().getStatus()) {
                        showsubsctiptionexpirealert(vertical.getPlan().getMessage(), vertical.getPlan().getColour(), vertical.getPlan().getExtend());
                        showdialog = false;
                    }
                }
            }
        });

        subjectListViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(@Nullable PojoCheckResponse pojoCheckResponse) {
                // A server message wins. Without one, a network check picks between the
                // network-failure and the generic failure strings.
                if (pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(SelectSubjectActivity.this, pojoCheckResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                } else if(!CommonObjects.isNetworkAvailable(SelectSubjectActivity.this)){
                    Toast.makeText(SelectSubjectActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SelectSubjectActivity.this, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of going through the default back handling.
        finish();
    }

    private void setAdapter(List<Planset> planList) {

        // The rows are copied into a new list that the adapter owns.
        ArrayList<Planset> planArrayList = new ArrayList<>(planList);

        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(SelectSubjectActivity.this, planArrayList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectSubjectActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(subjectListAdapter);

        // A row tap opens that subject's videos with the course id, the subject's full name and
        // its id.
        subjectListAdapter.SetOnItemClickListener(new SubjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Planset subject) {
                Intent intent = new Intent(SelectSubjectActivity.this, MyCourseVideosActivity.class);
                intent.putExtra("courseid", courseId);
                intent.putExtra("subjectname", subject.getSubjectfullname());
                intent.putExtra("subjectid", subject.getId());
                startActivity(intent);
            }
        });

        // The adapter passes the tapped row's own nested list and progress bar along with the
        // subject.
        subjectListAdapter.SetOnPlusClickListener(new SubjectListAdapter.OnPlusClickListner() {
            @Override
            public void onPlusClick(int position, Planset subject, RecyclerView recyclerView, ProgressBar progressBar) {
                // Only one row target is held at a time, and a reply does not name its row, so no
                // row is requested while another row's reply is awaited.
                if (!serviceMap.containsKey(position) && !Boolean.TRUE.equals(subjectListViewModel.isVideoloading.getValue())) {
                    recyclerViewVideos = recyclerView;
                    progressBarVideos = progressBar;

                    subjectListViewModel.getVideoListData(sharedPreference.getToken(), courseId, subject.getId());

                    // Recorded only after a request is sent, so later taps on the same position
                    // request nothing.
                    serviceMap.put(position, position);
                }
            }
        });

    }

    /**
     * Builds the nested adapter inside the row last recorded by the plus callback, with a fresh
     * layout manager each time.
     */
    private void setVideosAdapter(List<Planset> videoList) {

        ArrayList<Planset> videoArrayList = new ArrayList<>(videoList);

        SubjectListInsideAdapter subjectListInsideAdapter = new SubjectListInsideAdapter(videoArrayList, true);
        recyclerViewVideos.setHasFixedSize(true);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(SelectSubjectActivity.this);
        recyclerViewVideos.setLayoutManager(linearlayoutmanager);
        recyclerViewVideos.setAdapter(subjectListInsideAdapter);

        // A preview tap opens the single video screen for that video under this course.
        subjectListInsideAdapter.SetOnPreviewClickListener(new SubjectListInsideAdapter.OnPreviewClickListener() {
            @Override
            public void onPreviewClick(View view, int position, Planset video) {

                Intent intent = new Intent(getApplicationContext(), SingleVideoNewActivity.class);
                intent.putExtra("videoid", video.getId());
                intent.putExtra("courseid", courseId);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows a non-cancelable dialog with the plan message on a card tinted by the colour string.
     * Any exception while building it is logged and the dialog is not shown; for example,
     * Color.parseColor rejects a malformed colour.
     */
    public void showsubsctiptionexpirealert(String message, String colour, Boolean extend) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_update_profile);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            final TextView tvOk = dialog.findViewById(R.id.tv_ok);
            final RelativeLayout rlGoBack = dialog.findViewById(R.id.rl_go_back);
            final TextView tvBackend = dialog.findViewById(R.id.tv_backend);
            CardView crdBck = dialog.findViewById(R.id.crd_bck);
            crdBck.setCardBackgroundColor(Color.parseColor(colour));
            tvBackend.setTextColor(getResources().getColor(R.color.white));

            tvBackend.setText(message);

            // When extend is false, the button reads Upgrade, the go-back option is shown and the
            // plan is stored as expired. Otherwise the button reads OK and the stored flag is
            // cleared.
            if (!extend) {
                tvOk.setText("Upgrade");
                rlGoBack.setVisibility(View.VISIBLE);
                sharedPreference.setIsPlanExpired(true);
            } else {
                tvOk.setText("OK");
                sharedPreference.setIsPlanExpired(false);
            }

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Upgrade opens the course screen and leaves the dialog up; OK only dismisses
                    // it.
                    if (!extend) {
                        Intent intent = new Intent(getApplicationContext(), SingleCourseActivity.class);
                        intent.putExtra("courseid", courseId);
                        intent.putExtra("from", "search");
                        startActivity(intent);
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            rlGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the dialog and closes this screen.
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();

        } catch (Exception except) {
            Log.e("exception is", except.toString());
        }

    }

    @Override
    protected void onDestroy() {
        // Cleared only if fa still points to this instance, so a newer instance set in its own
        // onCreate is not wiped.
        if (fa == this) fa = null;
        super.onDestroy();
    }
}
