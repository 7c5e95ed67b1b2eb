/*
 * Builds a vertical list of HomeModel rows. Each row holds a horizontal RecyclerView of that
 * model's HomeModelVideo entries, shown by a QuizHistoryItemAdapter. Every bind creates a new
 * child adapter and layout manager for the row. It also wires the child's click listener so a
 * video tap reaches this adapter's listener with both the outer row position and the video
 * position. Rows whose model has a null video list hide the inner list.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelVideo;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class QuizHistoryAdapter extends RecyclerView.Adapter<QuizHistoryAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    private ArrayList<HomeModel> modelList;
    private Context mContext;


    public QuizHistoryAdapter(Context context, ArrayList<HomeModel> modelList) {

        mContext = context;
        this.modelList = modelList;
    }

    /**
     * Replaces the list reference and rebinds every row, which builds a fresh child adapter for
     * each visible row.
     */
    public void updateList(ArrayList<HomeModel> modelList) {

        this.modelList = modelList;
        notifyDataSetChanged();
    }


    /*for clear list*/
    public void clearApplications() {

        // Removes index 0 once per original element, emptying the caller's list, then reports one
        // removal starting at 0. For example, 2 rows give notifyItemRangeRemoved(0, 2). An empty
        // list sends nothing.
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
        View view = layoutInflater.inflate(R.layout.item_videohistory, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeModel item = getItem(position);

        final ArrayList<HomeModelVideo> singleItemModelArrayList = item.getSingleItemModelArrayList();

        // Only a null video list hides the inner list; an empty one stays visible with zero cards.
        if (singleItemModelArrayList != null) {
            holder.recyclerViewHorizontalList.setVisibility(View.VISIBLE);
            // The child adapter also receives the whole model, because each card's score caption
            // is read from the model rather than from the video.
            final QuizHistoryItemAdapter itemListDataAdapter = new QuizHistoryItemAdapter(mContext, singleItemModelArrayList, item);
            holder.recyclerViewHorizontalList.setHasFixedSize(true);
            // Horizontal orientation lets one row's videos scroll sideways inside the vertical
            // outer list.
            holder.recyclerViewHorizontalList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerViewHorizontalList.setAdapter(itemListDataAdapter);
            // Turning off nested scrolling keeps the inner list from passing its scroll to an
            // enclosing scrolling parent.
            holder.recyclerViewHorizontalList.setNestedScrollingEnabled(false);
            itemListDataAdapter.SetOnItemClickListener(new QuizHistoryItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int videoPosition, HomeModelVideo homeModelVideo) {

                    // Pairs the outer position captured at bind time with the child's video
                    // position, so the listener can address both levels; an outer listener must be
                    // set before the tap.
                    mItemClickListener.onItemClick(view, position, videoPosition, homeModelVideo);
                }
            });
        } else {
            // Hiding matters for recycled rows that earlier showed another model's videos.
            holder.recyclerViewHorizontalList.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private HomeModel getItem(int position) {
        return modelList.get(position);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, int videoPosition, HomeModelVideo videoData);
    }
    /**
     * The holder is static and holds no adapter reference; it only caches the inner RecyclerView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerViewHorizontalList;

        public ViewHolder(View view) {
            super(view);
            recyclerViewHorizontalList = view.findViewById(R.id.recycler_view_horizontal_list);

        }
    }
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }

}
