/*
 * Shows a vertical list of HomeModel entries, where each row holds its own horizontal RecyclerView
 * of that entry's HomeModelVideo items. onBindViewHolder builds a new YourPerformanceItemAdapter
 * on every bind and chains that adapter's click listener. A tap inside a row therefore reaches
 * this adapter's listener with both the row position and the inner item position. The list is held
 * by reference and can be swapped by updateList or emptied in place by clearApplications.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelVideo;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class YourPerformanceAdapter extends RecyclerView.Adapter<YourPerformanceAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<HomeModel> modelList;

    public YourPerformanceAdapter(Context mContext, ArrayList<HomeModel> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    public void updateList(ArrayList<HomeModel> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place by removing index 0 as many times as it had entries, then
     * reports the whole former range as removed in one notification. For example, with 3 entries
     * it removes index 0 three times and then calls notifyItemRangeRemoved(0, 3). Because the same
     * list object is kept, any other reference to it also ends up empty.
     */
    public void clearApplications() {
        int size = this.modelList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.modelList.remove(0);
            }

            this.notifyItemRangeRemoved(0, size);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videohistory, parent, false);
        //here the view object can be accessible in viewHolder using its constructor
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HomeModel homeModel = getItem(position);
        // A null video list hides the inner list, so a recycled row does not keep showing the
        // cards of the entry it last displayed.
        if (homeModel.getSingleItemModelArrayList() != null) {
            viewHolder.recyclerViewHorizontalList.setVisibility(View.VISIBLE);
            // A fresh inner adapter is made per bind and given the HomeModel itself, so every card
            // in the row can show that entry's score, serial number and date.
            YourPerformanceItemAdapter itemAdapter = new YourPerformanceItemAdapter(mContext, homeModel.getSingleItemModelArrayList(), homeModel);
            viewHolder.recyclerViewHorizontalList.setHasFixedSize(true);
            viewHolder.recyclerViewHorizontalList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.recyclerViewHorizontalList.setAdapter(itemAdapter);
            viewHolder.recyclerViewHorizontalList.setNestedScrollingEnabled(false);
            itemAdapter.SetOnItemClickListener(new YourPerformanceItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition,HomeModelVideo homeModelSingle,int uniqueId) {
                    // position is the outer row's position captured when this row was bound, not
                    // re-read at click time. It is passed along with the inner card's position,
                    // its item and the unique id.
                    mItemClickListener.onItemClick(view, position,itemPosition,homeModelSingle,uniqueId);
                }
            });
        } else {
            viewHolder.recyclerViewHorizontalList.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerViewHorizontalList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerViewHorizontalList = itemView.findViewById(R.id.recycler_view_horizontal_list);
        }
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int itemPosition, HomeModelVideo homeModelVideo,int uniqueId);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private HomeModel getItem(int i) {
        return modelList.get(i);
    }
}
