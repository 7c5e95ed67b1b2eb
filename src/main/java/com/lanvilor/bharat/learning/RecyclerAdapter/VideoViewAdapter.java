/*
 * Shows a list of RelatedVideo items, each as a row with a title, a thumbnail loaded through
 * Picasso, a play icon and a loading spinner. The list given to the constructor or to updateList
 * is held by reference and read by position in onBindViewHolder, getItemCount and the row click
 * handler. Row views are bound by ButterKnife in the holder constructor. A tap on a row is
 * forwarded to the listener set with SetOnItemClickListener, together with the row's position and
 * its item.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.RelatedVideo;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoViewAdapter extends RecyclerView.Adapter<VideoViewAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<RelatedVideo> modelList;

    public VideoViewAdapter(Context mContext, ArrayList<RelatedVideo> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    /**
     * Replaces the held list and redraws every row. The list is stored as given, so later changes
     * the caller makes to it appear on the next bind.
     */
    public void updateList(ArrayList<RelatedVideo> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        //here the view object can be accessible in viewHolder using its constructor
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        RelatedVideo relatedVideo = getItem(position);


        // When the image is null no load is started, and the thumbnail and spinner are left as
        // they were.
        if (relatedVideo.getImage() != null) {
            // Only on API levels above N_MR1 is the spinner shown and then hidden by a callback;
            // on older levels the image is loaded without touching the spinner.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                // The spinner is hidden on both success and error, so it disappears once the
                // request finishes either way.
                Picasso.get().load(relatedVideo.getImage()).into(viewHolder.imageViewItems, new Callback() {
                    @Override
                    public void onSuccess() {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                Picasso.get().load(relatedVideo.getImage()).into(viewHolder.imageViewItems);
            }


        }

        // As with the image, a null title leaves the previous text of the holder in place.
        if (relatedVideo.getTitle() != null) {
            viewHolder.textViewTitle.setText(relatedVideo.getTitle());
        }

    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null when the adapter is attached.
        return modelList.size();
    }

    /**
     * Declared as an inner class so its click handler can reach the adapter's modelList and
     * mItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageViewItems;

        @BindView(R.id.textViewTitle)
        TextView textViewTitle;

        @BindView(R.id.btnPlay)
        ImageView playButton;

        @BindView(R.id.loading)
        ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The click uses the holder's current adapter position, not the one it was bound with,
            // and reads the item from whichever list the adapter holds at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }

    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, RelatedVideo relatedVideo);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private RelatedVideo getItem(int i) {
        return modelList.get(i);
    }
}
