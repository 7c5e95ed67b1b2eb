/*
 * Lists RelatedVideo entries as lecture rows showing a title and a duration, and reports taps to
 * one OnItemClickListener as view, position and item. A click handler is set twice per row. The
 * holder constructor sets one that looks up the position at tap time. Every bind then replaces it
 * with one that uses the bind-time position and item. Because a view keeps only its last click
 * listener, the bind-time handler is the one that runs.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.RelatedVideo;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class LecturesAdapter extends RecyclerView.Adapter<LecturesAdapter.SingleItemRowHolder> {


    private OnItemClickListener mItemClickListener;
    private final ArrayList<RelatedVideo> itemsList;

    public LecturesAdapter(ArrayList<RelatedVideo> itemsList) {
        this.itemsList = itemsList;
    }



    @Override
    public LecturesAdapter.SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_lectures, parent, false);
        return new LecturesAdapter.SingleItemRowHolder(view);
    }



    @Override
    public void onBindViewHolder(LecturesAdapter.SingleItemRowHolder holder, final int position) {
        final RelatedVideo item = getItem(position);
        // A null title or duration skips the setText call, leaving whatever text the view already
        // shows.
        if (item.getTitle() != null) {
            holder.tvVideoName.setText(item.getTitle());
        }
        if (item.getVideoDuration()!= null) {
            holder.tvVideoDuration.setText(item.getVideoDuration());
        }


        // Replaces the constructor's listener on every bind, and requires a listener to be
        // registered before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(view, position,item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    private RelatedVideo getItem(int position) {
        return itemsList.get(position);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, RelatedVideo item);
    }

    public void SetOnItemClickListener(final LecturesAdapter.OnItemClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        private final TextView tvVideoName;
        private final TextView tvVideoDuration;

        public SingleItemRowHolder(View view) {
            super(view);
            tvVideoName=view.findViewById(R.id.tv_video_name);
            tvVideoDuration=view.findViewById(R.id.tv_lecture_duration);
            // Reads the adapter position at tap time, but this listener is replaced by the one set
            // in onBindViewHolder, which always runs after construction.
            view.setOnClickListener(view1 -> mItemClickListener.onItemClick(view1,this.getAdapterPosition(),itemsList.get(this.getAdapterPosition())));



        }

    }

}
