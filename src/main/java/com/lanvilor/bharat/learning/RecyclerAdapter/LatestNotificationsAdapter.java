/*
 * Shows LeaderBoardData records as notification rows, each with a Picasso-loaded icon, a title and
 * a creation date. The row holder gets its three views through ButterKnife at construction.
 * onBindViewHolder fills them from the item at that position and sets a click handler that passes
 * the view, position and item to the registered listener. The adapter reads and empties the
 * caller's list directly, so getItemCount and getItem follow whatever that list holds.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LatestNotificationsAdapter extends RecyclerView.Adapter<LatestNotificationsAdapter.ViewHolder> {


    private ArrayList<LeaderBoardData> modelList;
    private Context mContext;
    private OnItemClickListener mItemClickListener;


    public LatestNotificationsAdapter(Context context, ArrayList<LeaderBoardData> modelList) {

        mContext = context;
        this.modelList = modelList;
    }

    /*for clear list*/
    public void clearApplications() {

        // Empties the shared list by removing index 0 once per original element, then announces a
        // single range removal. With 3 items that is three remove(0) calls and
        // notifyItemRangeRemoved(0, 3). An empty list sends nothing.
        int size = modelList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                modelList.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_latest_notifications, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notification)
        TextView tvNotification;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_notification)
        ImageView ivNotification;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding class; the
            // returned unbinder is not stored.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LeaderBoardData item = getItem(position);
        // A null field clears the view, so a recycled row shows none of the previous row's icon,
        // title or date.
        if (item.getIcon() != null) {
            Picasso.get().load(item.getIcon())
                    .into(holder.ivNotification);
        } else {
            // Cancelling the pending request stops an earlier load for this recycled view from
            // finishing later and putting an old icon back into the cleared view.
            Picasso.get().cancelRequest(holder.ivNotification);
            holder.ivNotification.setImageDrawable(null);
        }
        if (item.getTitle() != null) {
            holder.tvNotification.setText(item.getTitle());
        } else {
            holder.tvNotification.setText("");
        }

        if (item.getCreatedAt() != null) {
            holder.tvDate.setText(item.getCreatedAt());
        } else {
            holder.tvDate.setText("");
        }

        // The handler captures this bind's position and item, so a tap reports the values from the
        // most recent bind of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(view, position,item);
            }
        });
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private LeaderBoardData getItem(int position) {
        return modelList.get(position);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position,LeaderBoardData item);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
