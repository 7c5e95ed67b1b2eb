/*
 * Binds download categories into rows from item_resources, each showing the category title. A tap
 * is forwarded, with its position and DownloadCategoryData, to OnItemClickListener.
 * DownloadMenuContentAdapter creates one of these adapters per section and places it in that
 * section's horizontal list. This adapter's listener is therefore how a category tap leaves the
 * nested list.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.DownloadContent.DownloadCategoryData;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class DownloadMenuCategoryAdapter extends RecyclerView.Adapter<DownloadMenuCategoryAdapter.SingleItemRowHolder> {


    private OnItemClickListener mItemClickListener;
    private final Context mContext;

    private final ArrayList<DownloadCategoryData> downloadCategoryData;


    /**
     * The list is kept by reference; a null list gives zero rows.
     */
    public DownloadMenuCategoryAdapter(Context context, ArrayList<DownloadCategoryData> downloadCategory) {
        this.downloadCategoryData = downloadCategory;

        this.mContext = context;
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resources, parent, false);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        final DownloadCategoryData downloadCategoryData = getItem(position);

         // A null title leaves the text view as it was.
         if (downloadCategoryData.getTitle() != null){
             holder.tvTitle.setText(downloadCategoryData.getTitle());
         }

        // Position and item are captured when the row is bound.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, position, downloadCategoryData));


    }

    public int getItemCount() {
        return (downloadCategoryData != null ? downloadCategoryData.size() : 0);
    }

    private DownloadCategoryData getItem(int position) {
        return downloadCategoryData.get(position);
    }


    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        public SingleItemRowHolder(View itemView) {
            super(itemView);
            // The title is read from tv_video_name inside item_resources.
            tvTitle = itemView.findViewById(R.id.tv_video_name);

        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position,DownloadCategoryData downloadCategoryData);
    }


}
