/*
 * Binds a list of VideoData into rows that show a title, a preview button and a publish date, and
 * reports taps on the preview button through a listener. The adapter keeps the caller's list by
 * reference and reads it by position on each bind. The preview button is shown only when isPreview
 * is non-null, the url is non-null and non-empty, and isPreview equals "yes". The date is filled
 * only on the branches where the url is null or empty or isPreview is null. The listener is read
 * when a tap happens, so it should be set before rows are tapped.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.CourseDetails.VideoData;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class CourseContentInsideAdapter extends RecyclerView.Adapter<CourseContentInsideAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<VideoData> videoDataArrayList;
    private OnPreviewClickListener onPreviewClickListener;


    /**
     * The list is stored as given, not copied, so the caller's later edits appear after a notify
     * call; a null list gives zero rows.
     */
    public CourseContentInsideAdapter(Context context, ArrayList<VideoData> videoData) {
        this.mContext = context;
        this.videoDataArrayList = videoData;
    }



    public CourseContentInsideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_content_inside, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each bind sets the title, the date and the preview visibility, so a recycled row does not
     * carry another video's state. Example: isPreview "yes" with url "" and a publishedAt value
     * hides the preview and shows the date; isPreview "no" with a non-empty url hides the preview
     * and leaves the date blank.
     */
    public void onBindViewHolder(CourseContentInsideAdapter.ViewHolder holder, int position) {
        final VideoData videoData = getItem(position);
        if (videoData.getTitle() != null){
            holder.tvVideoName.setText(videoData.getTitle());
        } else {
            holder.tvVideoName.setText("");
        }
        // A recycled row's date is cleared first; only a row that falls back to the date sets it.
        holder.tvDate.setText("");
        if (videoData.getIsPreview() != null){

            if (videoData.getUrl() != null){
                if (!videoData.getUrl().isEmpty()){
                    // The comparison is exact and case-sensitive, so "Yes" or "YES" hides the
                    // button.
                    if (videoData.getIsPreview().equals("yes")){
                        holder.rlPreview.setVisibility(View.VISIBLE);
                    }else {
                        holder.rlPreview.setVisibility(View.GONE);
                    }

                }else {
                    // With an empty url there is nothing to preview.
                    holder.rlPreview.setVisibility(View.GONE);
                    if (videoData.getPublishedAt() != null){

                        holder.tvDate.setText(videoData.getPublishedAt());
                        holder.rlPreview.setVisibility(View.GONE);
                    }

                }
            }else {

                // A null url takes the same fallback as an empty one: no preview, and the date
                // shows if publishedAt is present.
                holder.rlPreview.setVisibility(View.GONE);
                if (videoData.getPublishedAt() != null){
                    holder.tvDate.setText(videoData.getPublishedAt());
                    holder.rlPreview.setVisibility(View.GONE);
                }

            }
        }else {
            // When isPreview is null there is never a preview, and the date shows whenever
            // publishedAt is set.
            holder.rlPreview.setVisibility(View.GONE);
            if (videoData.getPublishedAt() != null){
                holder.tvDate.setText(videoData.getPublishedAt());
            }
        }

        holder.rlPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position and videoData are captured when the row is bound, not looked up again
                // at tap time.
                onPreviewClickListener.onPreviewClick(v, position, videoData);

            }
        });

    }



    public int getItemCount() {
        return (videoDataArrayList != null ? videoDataArrayList.size() : 0);
    }

    private VideoData getItem(int position) {
        return videoDataArrayList.get(position);
    }


    public void SetOnPreviewClickListener(OnPreviewClickListener listener) {
        this.onPreviewClickListener = listener;
    }

    public interface OnPreviewClickListener {
        void onPreviewClick(View view, int position, VideoData videoData);


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvVideoName,tvDate;
        RelativeLayout rlPreview,rlDate;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvVideoName = itemView.findViewById(R.id.tv_video_name);
            this.rlPreview = itemView.findViewById(R.id.rl_preview);
            this.rlDate = itemView.findViewById(R.id.rl_date);
            this.tvDate = itemView.findViewById(R.id.tv_date);
        }


    }
}
