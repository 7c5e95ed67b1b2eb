/*
 * Shows a list of lecture videos handed in through getLecturelist and opens the video screen when
 * one is tapped. Its views are bound with ButterKnife in onViewCreated, so getLecturelist must not
 * run before that, or the bound fields are still null. Each tap starts SingleVideoNewActivity with
 * the video's id and this fragment's courseid. The fragment loads no data itself, and its refresh
 * callback does nothing.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Activities.SingleVideoNewActivity;
import com.lanvilor.bharat.learning.Models.RelatedVideo;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.LecturesAdapter;

import java.util.ArrayList;
import java.util.List;

public class LecturesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_novideo)  TextView novideoavailable;
    @BindView(R.id.recycler_view)  RecyclerView recyclerView;

    /**
     * Forwarded unchanged with each tapped video; stays 0 if never set.
     */
    private int courseid = 0;

    public LecturesFragment() {
    }

    /**
     * courseid is only passed on to the video screen; it is kept in the arguments, so a fragment
     * the system recreates with the empty constructor reads it back in onCreate.
     */
    public LecturesFragment(int courseid){
        this.courseid = courseid;
        Bundle args = new Bundle();
        args.putInt("courseid", courseid);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when the key is missing.
        if (getArguments() != null) courseid = getArguments().getInt("courseid");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lectures, container, false);
    }
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        ButterKnife.bind(this,v);


    }

    @Override public void onRefresh() {

    }

    /**
     * A null list leaves the screen as it was. An empty one shows the no-video text without
     * touching the adapter, so any earlier adapter stays in place.
     */
    public void getLecturelist(List<RelatedVideo> arraList) {


        if (arraList!=null) {
            ArrayList<RelatedVideo> videoArrayList = new ArrayList<>(arraList);
            if (videoArrayList.size() != 0) {
                setLecturesAdapter(videoArrayList);
                novideoavailable.setVisibility(View.GONE);
            }
            else{
                novideoavailable.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Each call creates a fresh adapter and layout manager over another copy of the list.
     */
    private void setLecturesAdapter(List<RelatedVideo> arraList ) {
         ArrayList<RelatedVideo> relatedVideosArrayList=new ArrayList<>(arraList);
        LecturesAdapter lecturesAdapter=new LecturesAdapter(relatedVideosArrayList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lecturesAdapter);
        // courseid is read at tap time, so it reflects the value restored in onCreate.
        lecturesAdapter.SetOnItemClickListener((view, position, videoitem) -> {
            Intent intent = new Intent(requireContext(), SingleVideoNewActivity.class);
            intent.putExtra("videoid", videoitem.getId());
            intent.putExtra("courseid", courseid);
            startActivity(intent);
        });

    }
}
