/*
 * Shows a list of Video items, each as a row with a title and a Picasso-loaded image, and reports
 * row taps to a listener. The caller supplies the first list and sets the listener with
 * SetOnItemClickListener before rows can be tapped. Further pages go through addAll, which grows
 * the same list the adapter reads from.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Discover.Course;
import com.lanvilor.bharat.learning.Models.ViewMore.Video;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class SearchClickVideosAdapter extends RecyclerView.Adapter<SearchClickVideosAdapter.ViewHolder>{

    private final Context mContext;
    private ArrayList<Video> videoArrayList;
    private ArrayList<Course> courseArrayList;

    private OnItemClickListener mItemClickListener;

    private int currentPage = 1;

    private final boolean isLastPage = false;

    private final int totalPage = 10;
    private boolean isLoading = false;
    int itemCount = 0;

    /**
     * Keeps the caller's list by reference, so addAll changes that same list.
     */
    public SearchClickVideosAdapter(Context mContext, ArrayList<Video> videoArrayList) {

        this.mContext = mContext;
        this.videoArrayList = videoArrayList;

    }

    /**
     * Appends at the end and announces only the new range, so existing rows stay in place. For
     * example, with 10 rows and 5 new videos it notifies an insertion covering positions 10 to 14.
     * The list must be non-null here.
     */
    public void addAll(Collection<Video> videos) {
        final int positionStart = this.videoArrayList.size();
        this.videoArrayList.addAll(videos);
        notifyItemRangeInserted(positionStart, videos.size());
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_inner, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Title and image are only written when present, so a recycled row with a null title or
        // empty image keeps what it showed before.
        Video video = getItem(position);
        if (video.getTitle() != null)
            holder.tvCourseVideosTitle.setText(video.getTitle());
        if (video.getImage() != null && !video.getImage().isEmpty())
            Picasso.get().load(video.getImage()).into(holder.ivCourseLogo);

        // The video is captured at bind time and handed to the listener on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(view, video);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return videoArrayList != null ? videoArrayList.size() : 0;

    }

    private Video getItem(int position) {
        return videoArrayList.get(position);

    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCourseLogo;
        private final TextView tvCourseVideosTitle;

        public ViewHolder(View view) {
            super(view);
            tvCourseVideosTitle = view.findViewById(R.id.tv_course_video_title);
            ivCourseLogo = view.findViewById(R.id.iv_course_video_image);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Video video);
    }
}
