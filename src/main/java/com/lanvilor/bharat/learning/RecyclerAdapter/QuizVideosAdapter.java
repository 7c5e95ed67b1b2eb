/*
 * Lists videos as rows, each with a thumbnail loaded by Picasso and a title, and hands a tapped
 * row's HomeModel to the registered OnItemClickListener. Binding fills a recycled row from the
 * list item at its position and clears the thumbnail and title when the model has none. The click
 * handler lives in the ViewHolder and reads the current adapter position at tap time, not the
 * bound position.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuizVideosAdapter extends RecyclerView.Adapter<QuizVideosAdapter.ViewHolder> {


    /**
     * Held by reference, so changes made by the caller show up here once the caller notifies the
     * adapter.
     */
    private final ArrayList<HomeModel> itemsList;

    public QuizVideosAdapter(Context mActivity, ArrayList<HomeModel> itemsList) {
        this.itemsList = itemsList;
    }


    @Override
    public QuizVideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videohistorynew, parent, false);
        return new QuizVideosAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QuizVideosAdapter.ViewHolder holder, int position) {

        final HomeModel homeModel = itemsList.get(position);

        if (homeModel.getImage() != null) {
            // Above API 25 a progress bar is shown while loading and hidden again on both success
            // and error; on older devices the image loads with no progress indicator.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                holder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(homeModel.getImage()).into(holder.ivVideoThumbnail, new Callback() {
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
                Picasso.get().load(homeModel.getImage()).into(holder.ivVideoThumbnail);
            }

        } else {
            // Canceling the pending request and clearing the drawable stops a recycled row from
            // showing an earlier item's thumbnail or having one arrive late.
            Picasso.get().cancelRequest(holder.ivVideoThumbnail);
            holder.ivVideoThumbnail.setImageDrawable(null);
        }

        if (homeModel.getTitle() != null) {
            holder.tvVideoName.setText(homeModel.getTitle());
        } else {
            // Set to empty rather than skipped so a recycled row never keeps a previous title.
            holder.tvVideoName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return itemsList != null ? itemsList.size() : 0;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, HomeModel homeModel);
    }

    private OnItemClickListener mItemClickListener;

    /**
     * Must be called before the first tap, as the row click handler calls this listener directly.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Not static, so its click handler can read the adapter's itemsList and mItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivVideoThumbnail;
        private final TextView tvVideoName;
        private final ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ivVideoThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            tvVideoName = itemView.findViewById(R.id.tv_video_name);
            progressBar = itemView.findViewById(R.id.progress_bar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while an update is pending; such
                    // a tap is ignored. The listener must also be set before any tap.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(v, getAdapterPosition(),
                            itemsList.get(getAdapterPosition()));
                }
            });
        }
    }
}
