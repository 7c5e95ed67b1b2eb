/*
 * Shows a list of PDF resource links supplied from outside through getpdflist, and opens a tapped
 * link in any app that can view it. ButterKnife fills the two view fields in onViewCreated, so
 * getpdflist must run after the view exists. A null list leaves the screen untouched, and an empty
 * list shows the no-resources message.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Models.MultiplePDF;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.ResourcesAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResourcesFragment extends Fragment {

    @BindView(R.id.tv_novideo)
    TextView noresourseavailable;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_resources, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the two @BindView fields from this view through the generated binding. Until this
        // runs, both fields are null.
        ButterKnife.bind(this, view);

    }

    /**
     * Entry point for the data. Any non-empty list rebuilds the adapter and hides the message, and
     * an empty one only shows the message without removing earlier items.
     */
    public void getpdflist(List<MultiplePDF> pdfModelList) {
        if (pdfModelList != null) {
            if (pdfModelList.size() != 0) {
                setDownloadPdfAdapter(pdfModelList);
                noresourseavailable.setVisibility(View.GONE);
            } else noresourseavailable.setVisibility(View.VISIBLE);

        }

    }


    private void setDownloadPdfAdapter(List<MultiplePDF> pdfModelList) {
        // The adapter gets its own copy, so later changes to the caller's list do not reach the
        // screen.
        ArrayList<MultiplePDF> modelList = new ArrayList<>(pdfModelList);
        ResourcesAdapter downloadPdfAdapter = new ResourcesAdapter(modelList);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager RecyclerViewLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(RecyclerViewLayoutManager);
        recyclerView.setAdapter(downloadPdfAdapter);

        downloadPdfAdapter.SetOnItemClickListener((view1, position, multiplePDF) -> {

            // Connectivity is checked at tap time, not when the list is set.
            if(!CommonObjects.isNetworkAvailable(requireContext())){
                Toast.makeText(requireContext(),"Please check your internet connection ",Toast.LENGTH_SHORT).show();
            }else {

                // The link is opened through an ACTION_VIEW intent started from a worker thread;
                // with no app able to handle the URI, the failure is only logged.
                new Thread() {
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(multiplePDF.getLink()));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }
}
