/*
 * Shows a list of rows, one per HomeModel, where each row is a horizontal RecyclerView over that
 * model's HomeModelVideo list, driven by the nested VideoItemAdapter. Each outer bind builds a
 * fresh inner adapter and layout manager. It also chains the inner adapter's click listener to the
 * outer OnItemClickListener, so one tap reports the outer row position, the inner video position
 * and the video. updateList swaps in a whole new list and redraws every row. clearApplications
 * empties the current list in place.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelVideo;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Watched videos: each row holds a horizontal list of one model's videos, with thumbnail and title,
 * and forwards taps with both row and inner positions.
 */
public class VideoHistoryAdapter extends RecyclerView.Adapter<VideoHistoryAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Not final because updateList replaces it. getItemCount, clearApplications and
     * onBindViewHolder read it without a null check, so it must never be null.
     */
    private ArrayList<HomeModel> modelList;
    /**
     * Used to build each row's horizontal LinearLayoutManager.
     */
    private final Context mContext;

    public VideoHistoryAdapter(Context context, ArrayList<HomeModel> modelList) {
        mContext = context;
        this.modelList = modelList;
    }

    public void updateList(ArrayList<HomeModel> modelList) {
        this.modelList = modelList;
        // The old and new lists are not compared, so every row is rebound.
        notifyDataSetChanged();
    }

    /*for clear list*/
    public void clearApplications() {
        // The size is taken before clear() so that the removal notice covers the old rows. For
        // example, 4 rows give a removal of positions 0 to 3. An already empty list sends no
        // notice.
        int size = modelList.size();
        if (size > 0) {
            modelList.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videohistory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A model whose video list is null gets a hidden row instead of an inner list.
        final ArrayList<HomeModelVideo> videos = modelList.get(position).getSingleItemModelArrayList();

        if (videos != null) {
            holder.recyclerViewHorizontalList.setVisibility(View.VISIBLE);
            // A new inner adapter is made on every bind, so a recycled row never shows the videos
            // of the model it held before.
            VideoItemAdapter itemAdapter = new VideoItemAdapter(videos);
            // Tells RecyclerView that changes to the inner items do not change the inner list's
            // own size.
            holder.recyclerViewHorizontalList.setHasFixedSize(true);
            holder.recyclerViewHorizontalList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerViewHorizontalList.setAdapter(itemAdapter);
            // Stops the horizontal list from passing its scrolls up as nested scrolls to a
            // scrolling parent.
            holder.recyclerViewHorizontalList.setNestedScrollingEnabled(false);
            // The outer position is the one captured at this bind.
            itemAdapter.onVideoClickListener = (view, videoPosition, video) -> mItemClickListener.onItemClick(view, position, videoPosition, video);
        } else {
            // The holder's earlier adapter stays attached, but the row takes no space and shows
            // nothing.
            holder.recyclerViewHorizontalList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the models, not the videos, because each model is one row.
        return modelList.size();
    }

    public interface OnItemClickListener {
        /**
         * position is the outer row and videoPosition is the index within that row's videos.
         */
        void onItemClick(View view, int position, int videoPosition, HomeModelVideo videoData);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Static because the holder needs nothing from the outer adapter. It only keeps the row's
     * inner list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerViewHorizontalList;

        public ViewHolder(View view) {
            super(view);
            recyclerViewHorizontalList = view.findViewById(R.id.recycler_view_horizontal_list);
        }
    }

    /**
     * One row's videos, each with its thumbnail and title.
     */
    static class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.ItemHolder> {

        interface OnVideoClickListener {
            void onVideoClick(View view, int position, HomeModelVideo video);
        }

        private final ArrayList<HomeModelVideo> itemsList;
        /**
         * Set by the outer adapter right after construction, which can reach this private field
         * because the class is nested. The tap handler calls it without a null check.
         */
        private OnVideoClickListener onVideoClickListener;

        VideoItemAdapter(ArrayList<HomeModelVideo> itemsList) {
            this.itemsList = itemsList;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videohistorynew, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            final HomeModelVideo video = itemsList.get(position);
            if (video.getTitle() != null) {
                holder.tvVideoName.setText(video.getTitle());
            }
            // Picasso refuses an empty path, so only a non-empty image url is loaded.
            if (video.getImage() != null && !video.getImage().isEmpty()) {
                // The spinner is visible while Picasso loads, and the Callback hides it on both
                // success and error, so a failed load does not leave it spinning.
                holder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(video.getImage()).into(holder.ivThumbnail, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
            }
            // getAdapterPosition is read at tap time, so the index reflects any moves since
            // binding. For an item already removed it is RecyclerView.NO_POSITION, which is -1.
            holder.itemView.setOnClickListener(v -> onVideoClickListener.onVideoClick(v, holder.getAdapterPosition(), video));
        }

        @Override
        public int getItemCount() {
            // Only this row's videos are counted.
            return itemsList.size();
        }

        /**
         * Holds the thumbnail, title and load spinner views of one video, looked up once per
         * inflated view.
         */
        static class ItemHolder extends RecyclerView.ViewHolder {
            private final ImageView ivThumbnail;
            private final TextView tvVideoName;
            private final ProgressBar progressBar;

            ItemHolder(View view) {
                super(view);
                ivThumbnail = view.findViewById(R.id.iv_video_thumbnail);
                tvVideoName = view.findViewById(R.id.tv_video_name);
                progressBar = view.findViewById(R.id.progress_bar);
            }
        }
    }
}
