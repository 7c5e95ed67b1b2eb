/*
 * Lists Planset course videos as rows with a thumbnail, title and duration, and hands a tapped
 * row's view, position and Planset to the registered listener. Thumbnails load through Picasso.
 * Above API level N_MR1, a progress bar is shown during the load and hidden by the callback. On
 * older levels the image loads without the bar. clearApplications empties the same list the caller
 * passed in, and getItemCount reports zero when that list is null.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyCourseVideosAdapter extends RecyclerView.Adapter<MyCourseVideosAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    private final ArrayList<Planset> itemsList;

    public MyCourseVideosAdapter(ArrayList<Planset> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public MyCourseVideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_my_course_videos, parent, false);
        return new MyCourseVideosAdapter.ViewHolder(view);
    }

    /*for clear list*/
    public void clearApplications() {

        // Removes the front element once per original entry, leaving the caller's list empty. It
        // then tells the RecyclerView in one range call that rows 0 through size-1 are gone. With
        // 5 entries that is five remove(0) calls and notifyItemRangeRemoved(0, 5). An empty list
        // sends nothing.
        int size = itemsList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                itemsList.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public void onBindViewHolder(MyCourseVideosAdapter.ViewHolder holder, final int position) {
        final Planset singleItem = itemsList.get(position);

        // Null or empty image strings skip loading and clear a recycled row's old thumbnail.
        if (singleItem.getImage() != null && !singleItem.getImage().isEmpty()) {
            // Only API levels above N_MR1 show the progress bar; on N_MR1 and below the bar's
            // visibility is left as it was.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {

                holder.progressBar.setVisibility(View.VISIBLE);
                // The callback is the only place the bar is hidden, so the error branch hides it
                // too; otherwise the spinner would stay over a thumbnail that failed to load.
                Picasso.get().load(singleItem.getImage()).into(holder.ivVideoThumbnail, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });

            } else {
                Picasso.get().load(singleItem.getImage()).into(holder.ivVideoThumbnail);
            }
        } else {
            // Cancelling first keeps a pending request from an earlier bind of this view from
            // later drawing an old thumbnail over the cleared image.
            Picasso.get().cancelRequest(holder.ivVideoThumbnail);
            holder.ivVideoThumbnail.setImageDrawable(null);
        }

        // A null title or duration skips setText and keeps the view's existing text.
        if (singleItem.getTitle() != null) {
            holder.tvVideoName.setText(singleItem.getTitle());
        }
        if (singleItem.getVideoduration() != null) {
            holder.tvVideoDuration.setText(singleItem.getVideoduration());
        }


        // Passes the position and Planset captured at this bind; a listener must be registered
        // before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mItemClickListener.onItemClick(view, position, singleItem);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is shown and size() is never called on null.
        return itemsList != null ? itemsList.size() : 0;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, Planset singleItem);
    }

    public void SetOnItemClickListener(final MyCourseVideosAdapter.OnItemClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivVideoThumbnail;
        private final TextView tvVideoName, tvVideoDuration;
        private final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            ivVideoThumbnail = view.findViewById(R.id.iv_video_thumbnail);
            tvVideoName = view.findViewById(R.id.tv_video_name);
            progressBar = view.findViewById(R.id.progress_bar);
            tvVideoDuration = view.findViewById(R.id.tv_lecture_duration);
        }
    }
}
