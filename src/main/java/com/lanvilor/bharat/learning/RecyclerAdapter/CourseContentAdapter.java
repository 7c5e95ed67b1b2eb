/*
 * Lists course topics as collapsible rows, each with a header, up and down arrows, a nested
 * RecyclerView and a progress bar. Every bind starts a row collapsed. Tapping a collapsed header
 * expands it and passes the nested RecyclerView and ProgressBar to the item click listener, so the
 * caller can fill the nested list. Tapping an expanded header collapses it again.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.CourseDetails.Content;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class CourseContentAdapter extends RecyclerView.Adapter<CourseContentAdapter.ViewHolder> {

    private final Context mContext;
    private OnMoreClickListener mMoreClickListener;
    private ArrayList<Content> contentArrayList;
    private int currentPage = 1;
    private final boolean isLastPage = false;
    private final int totalPage = 10;
    private boolean isLoading = false;
    int itemCount = 0;

    public CourseContentAdapter(Context mContext,ArrayList<Content> contentArrayList) {
        this.mContext = mContext;
        this.contentArrayList = contentArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_course_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Content content = getItem(position);
        // A null full name leaves the recycled header's previous text in place.
        if (content.getFullName()!=null) {
            holder.tvTopicName.setText(content.getFullName());
        }
        // Resets the row to collapsed on every bind, so a row scrolled off and back into view
        // returns collapsed even if it had been expanded.
        holder.recyclerView.setVisibility(View.GONE);
        holder.ivdownarrow.setVisibility(View.VISIBLE);
        holder.ivuparrow.setVisibility(View.GONE);
        holder.rltopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The down arrow's visibility stands in for the expanded state: visible means
                // collapsed. No separate flag is kept.
                if (holder.ivdownarrow.getVisibility()==View.VISIBLE) {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.ivdownarrow.setVisibility(View.GONE);
                    holder.ivuparrow.setVisibility(View.VISIBLE);
                    // Called on every expand, not only the first, so the caller repeats its work
                    // each time the row opens. The listener must be set before any header is
                    // tapped.
                    mItemClickListener.onItemClick(position,content,holder.recyclerView,holder.progressBar);
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.ivdownarrow.setVisibility(View.VISIBLE);
                    // The progress bar is hidden only when collapsing. On expand, its visibility
                    // is left to the listener.
                    holder.progressBar.setVisibility(View.GONE);
                    holder.ivuparrow.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return contentArrayList != null ? contentArrayList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so recycled holders are never reused for a different topic.
        return position;
    }

    private Content getItem(int position) {
        return contentArrayList.get(position);
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the row's own nested RecyclerView and ProgressBar, so the caller can attach an
         * adapter to the list and show or hide loading.
         */
        void onItemClick(int position, Content content, RecyclerView recyclerView, ProgressBar progressBar );
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel courses);
    }


    public void SetOnMoreClickListener(OnMoreClickListener mMoreClickListener) {
        this.mMoreClickListener = mMoreClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        ImageView ivdownarrow;
        ImageView ivuparrow;
        RelativeLayout rltopic;
        TextView tvTopicName;
        ProgressBar progressBar;
        public ViewHolder(@NonNull View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recycler_view);
            ivdownarrow = view.findViewById(R.id.iv_down_arrow);
            ivuparrow = view.findViewById(R.id.iv_up_arrow);
            rltopic = view.findViewById(R.id.rl_topic_name);
            tvTopicName = view.findViewById(R.id.tv_topic_name);
            progressBar = view.findViewById(R.id.progress_bar);
        }
    }
}
