/*
 * Reads a category key, a vertical id and a heading from the starting intent, then asks
 * DownloadContentViewModel for that category's PDFs and shows whatever list comes back. The view
 * model's live data drives the screen: a loading flag toggles the spinner, grouped or flat lists
 * each replace the RecyclerView's adapter, and a check-response value becomes a toast. Both
 * adapters send taps to openPdf, which starts a view intent for the link. The observers must be
 * attached before the fetch call, and an unknown category key shows the empty message without
 * making any request.
 */
package com.lanvilor.bharat.learning.Activities;

import android.content.Intent;
import android.net.Uri;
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
import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadCategoryData;
import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadMenuContentData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.DownloadMenuCategoryAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.DownloadMenuContentAdapter;
import com.lanvilor.bharat.learning.ViewModels.DownloadContentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the PDFs of one menu category of a vertical (free study material, previous papers or
 * official notifications); a tap opens the PDF's link.
 */
public class DownloadContentActivity extends AppCompatActivity {
    /**
     * Empty message, made visible for an unknown category key or an empty reply.
     */
    @BindView(R.id.tv_novideo)
    TextView noresourseavailable;
    @BindView(R.id.textView3)
    TextView tvHeading;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DownloadContentViewModel downloadContentViewModel;
    private String classCategory;
    private int verticalId;
    private String label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_content);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            classCategory = getIntent().getStringExtra("classcategory");
            // Without the extra the vertical id is 0, and that 0 is still sent with the request.
            verticalId = getIntent().getIntExtra("verticalid", 0);
            label = getIntent().getStringExtra("label");
        }
        // If the label extra is missing, label is null and the heading shows no text.
        tvHeading.setText(label);

        // Observers are registered before the request so its reply is not missed.
        downloadContentViewModel = ViewModelProviders.of(this).get(DownloadContentViewModel.class);
        observeViewModel();

        // The view model calls its argument a page, but it is the vertical id of the path.
        if ("free_study_material".equals(classCategory)) {
            downloadContentViewModel.getFreeStudyMaterialData(verticalId);
        } else if ("previous_papers".equals(classCategory)) {
            downloadContentViewModel.getPreviousPapersData(verticalId);
        } else if ("official_notifications".equals(classCategory)) {
            downloadContentViewModel.getOfficialNotificationsData(verticalId);
        } else {
            noresourseavailable.setVisibility(View.VISIBLE);
        }

        // The back arrow closes only this screen and returns to whatever started it.
        ivBack.setOnClickListener(v -> finish());
    }

    private void observeViewModel() {
        downloadContentViewModel.isloading.observe(this, isloading -> {
            if (isloading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Free study material and previous papers come grouped by category.
        downloadContentViewModel.downloadMenuContentData.observe(this, this::setContentAdapter);
        // Official notifications come as one flat list.
        downloadContentViewModel.downloadMenuCategoryData.observe(this, this::setCategoryAdapter);
        // A server message takes priority; with none, the toast tells a missing network apart from
        // a failed call. For example, a null message with no network shows network_failure.
        downloadContentViewModel.checkResponse.observe(this, pojoCheckResponse -> {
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
     * One section per category, each with its PDFs in a horizontal row.
     */
    private void setContentAdapter(List<DownloadMenuContentData> contentData) {
        // An empty list still installs an empty adapter below, so any earlier list is replaced and
        // not kept.
        if (contentData.isEmpty()) {
            noresourseavailable.setVisibility(View.VISIBLE);
        }
        // The adapter gets its own copy of the list, so later changes to the live data's list do
        // not reach it.
        DownloadMenuContentAdapter adapter = new DownloadMenuContentAdapter(this, new ArrayList<>(contentData));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A tap on a PDF inside any category row arrives with that PDF's data and goes to openPdf.
        adapter.SetOnItemClickListener((view, position, downloadCategoryData) -> openPdf(downloadCategoryData));
    }

    private void setCategoryAdapter(List<DownloadCategoryData> categoryData) {
        if (categoryData.isEmpty()) {
            noresourseavailable.setVisibility(View.VISIBLE);
        }
        DownloadMenuCategoryAdapter adapter = new DownloadMenuCategoryAdapter(this, new ArrayList<>(categoryData));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.SetOnItemClickListener((view, position, downloadCategoryData) -> openPdf(downloadCategoryData));
    }

    /**
     * Hands the PDF's link to whichever app views it.
     */
    private void openPdf(DownloadCategoryData downloadCategoryData) {
        // A PDF with no link does nothing when tapped.
        if (downloadCategoryData.getLink() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadCategoryData.getLink())));
        }
    }
}
