/*
 * Builds a vertical list of download sections, where each row holds a section title and a nested
 * horizontal RecyclerView of that section's categories. On every bind, the section's categories
 * are copied into a new list and handed to a fresh DownloadMenuCategoryAdapter. Taps on that inner
 * adapter are forwarded outward with the outer section position and the tapped category. The outer
 * list itself can be replaced with updateList or emptied with clearApplications.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadCategoryData;
import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadMenuContentData;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class DownloadMenuContentAdapter extends RecyclerView.Adapter<DownloadMenuContentAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<DownloadMenuContentData> downloadMenuContentData;
    /**
     * Overwritten on each bind, so it holds the copy made for the most recently bound section.
     */
    private ArrayList<DownloadCategoryData> downloadCategoryData;
    private OnItemClickListener mItemClickListener;
    private OnMoreClickListener mMoreClickListener;
    private int currentPage = 1;
    private final boolean isLastPage = false;
    private final int totalPage = 10;
    private boolean isLoading = false;
    int itemCount = 0;

    public DownloadMenuContentAdapter(Context context, ArrayList<DownloadMenuContentData> downloadMenuContentData) {
        this.mContext = context;
        this.downloadMenuContentData = downloadMenuContentData;
    }

    /**
     * Replaces the list by reference and requests a full rebind of every section.
     */
    public void updateList(ArrayList<DownloadMenuContentData> items) {
        downloadMenuContentData = items;
        notifyDataSetChanged();
    }

    /**
     * Removes from the front once per original element, then one range-removal notice covers them
     * all. The list must be non-null.
     */
    public void clearApplications() {
        int size = this.downloadMenuContentData.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.downloadMenuContentData.remove(0);
            }

            this.notifyItemRangeRemoved(0, size);
        }
    }


    public DownloadMenuContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(DownloadMenuContentAdapter.ViewHolder holder, final int position) {

        final DownloadMenuContentData downloadMenuContentData = getItem(position);
        // The copy gives the inner adapter its own list. getCategoryData() must not be null,
        // because the ArrayList copy constructor throws on null.
        this.downloadCategoryData = new ArrayList<>(downloadMenuContentData.getCategoryData());

        if (downloadMenuContentData.getCategory() != null) {
            holder.tvTitle.setText(downloadMenuContentData.getCategory());
        }

        // A new inner adapter and a new layout manager are set on each bind, so a recycled row
        // drops the previous section's adapter.
        DownloadMenuCategoryAdapter downloadMenuCategoryAdapter = new DownloadMenuCategoryAdapter(mContext, downloadCategoryData);
        holder.recyclerViewHorizontalList.setHasFixedSize(true);
        holder.recyclerViewHorizontalList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerViewHorizontalList.setAdapter(downloadMenuCategoryAdapter);
        // Nested scrolling is turned off, so the inner list does not take part in the parent's
        // nested scrolling.
        holder.recyclerViewHorizontalList.setNestedScrollingEnabled(false);
        downloadMenuCategoryAdapter.SetOnItemClickListener(new DownloadMenuCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, DownloadCategoryData downloadCategoryData) {

                // The outer position is sent, not pos from the inner list. Example: tapping the
                // third category in the second section gives onItemClick(view, 1, thatCategory).
                mItemClickListener.onItemClick(view, position, downloadCategoryData);

            }
        });

    }

    public int getItemCount() {
        return downloadMenuContentData != null ? downloadMenuContentData.size() : 0;
    }

    private DownloadMenuContentData getItem(int position) {
        return downloadMenuContentData.get(position);
    }


    public void SetOnItemClickListener(final DownloadMenuContentAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public void SetOnMoreClickListener(final DownloadMenuContentAdapter.OnMoreClickListener mMoreClickListener) {
        this.mMoreClickListener = mMoreClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, DownloadCategoryData downloadCategoryData);


    }


    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, int i, String id);


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final RecyclerView recyclerViewHorizontalList;
        private final TextView itemTxtMore;
        private final TextView topcourses;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_txt_title);
            recyclerViewHorizontalList = itemView.findViewById(R.id.recycler_view_horizontal_list);
            itemTxtMore = itemView.findViewById(R.id.item_txt_more);
            topcourses = itemView.findViewById(R.id.item_txt_top_courses);

            // The more and top-courses labels in item_playlist are hidden once, when the holder is
            // created, and binding never shows them again.
            topcourses.setVisibility(View.GONE);
            itemTxtMore.setVisibility(View.GONE);
        }


    }
}
