/*
 * Shows the HomeModelVideo items of one HomeModel as cards, each with the item's thumbnail and the
 * parent HomeModel's score, serial number and date. As a result, all cards of one adapter show the
 * same score, number and date text, and only the image differs per item. A tap on a card's review
 * button is forwarded to the listener set with SetOnItemClickListener. The card's position, its
 * item and the parent's unique id go along with it.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelVideo;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class YourPerformanceItemAdapter extends RecyclerView.Adapter<YourPerformanceItemAdapter.ViewHolder> {
    private final ArrayList<HomeModelVideo> itemsList;
    private final HomeModel homeModel;

    public YourPerformanceItemAdapter(Context context, ArrayList<HomeModelVideo> itemsList, HomeModel homeModel) {
        this.itemsList = itemsList;
        this.homeModel = homeModel;
    }

    @NonNull
    @Override
    public YourPerformanceItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_your_performance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YourPerformanceItemAdapter.ViewHolder holder, int position) {
        HomeModelVideo singleItem = itemsList.get(position);
        // For a null image, any pending Picasso load into this view is cancelled and the drawable
        // cleared. A recycled card thus neither keeps nor later receives the image of the item it
        // showed before.
        if (singleItem.getImage() != null) {
            Picasso.get().load(singleItem.getImage()).into(holder.itemCardImg);
        } else {
            Picasso.get().cancelRequest(holder.itemCardImg);
            holder.itemCardImg.setImageDrawable(null);
        }
        // Score is shown as score, slash, total, so 7 and 10 give "7 / 10". It is set only when
        // both values are non-null, otherwise the previous text stays.
        if (homeModel.getScore() != null && homeModel.getTotalscore() != null) {
            holder.tvscore.setText(homeModel.getScore() + " / " + homeModel.getTotalscore());
        }
        if (homeModel.getSrno() != null) {
            // A serial number of 3 is shown as "3.".
            holder.tvsrno.setText(homeModel.getSrno().toString()+".");
        }
        if (homeModel.getDate() != null) {
            holder.tvdate.setText(homeModel.getDate());
        }
    }

    @Override
    public int getItemCount() {
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Declared as an inner class so the button handler can reach the adapter's itemsList,
     * homeModel and mItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView itemCardImg;
        private final TextView tvscore, tvdate, tvsrno;
        private final Button btnReview;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            itemCardImg = itemView.findViewById(R.id.imageView);
            tvscore = itemView.findViewById(R.id.tv_score);
            tvsrno = itemView.findViewById(R.id.tv_srno);
            btnReview = itemView.findViewById(R.id.bt_review);
            // The tapped item is looked up by the holder's current adapter position at click time,
            // and the id passed is the parent HomeModel's, which is the same for every card.
            btnReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, getAdapterPosition(), itemsList.get(getAdapterPosition()),homeModel.getUniqueid());
                }
            });

            tvdate = itemView.findViewById(R.id.tv_date);

        }

    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position, HomeModelVideo singleItemModel,int uniqueId);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
