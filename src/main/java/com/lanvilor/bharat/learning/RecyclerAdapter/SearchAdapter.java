/*
 * Binds SearchViewData items to item_video rows; the holder's views are assigned by ButterKnife.
 * The list is the caller's own: clearApplications empties it in place and reports the removed
 * range. A tap looks up its item through the holder's adapter position at tap time, not at bind
 * time.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.SearchViewData;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the inline search suggestions (SearchViewData) in the item_video layout; a tap hands the
 * tapped suggestion to the listener.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<SearchViewData> modelList;

    private OnItemClickListener mItemClickListener;

    public SearchAdapter(Context mContext, ArrayList<SearchViewData> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    /*for clear list*/
    public void clearApplications() {
        // The size is read once before removing; taking index 0 that many times empties the list.
        // With 3 items there are three removals, then one notice for positions 0 to 2.
        int size = modelList.size();
        // An empty list sends no notice at all.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                modelList.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchViewData model = getItem(position);
        // Picasso throws on an empty path, so only a non-null, non-empty url is loaded.
        if (model.getImage() != null && !model.getImage().isEmpty())
            Picasso.get().load(model.getImage()).into(holder.imageViewItems);

        if (model.getTitle() != null)
            holder.textViewTitle.setText(model.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return modelList != null ? modelList.size() : 0;
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private SearchViewData getItem(int position) {
        return modelList.get(position);
    }

    /**
     * An inner class rather than static, so the click lambda can read the adapter's listener and
     * list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.imageView)
        ImageView imageViewItems;

        public ViewHolder(final View view) {
            super(view);
            // Must run before the fields are used; the binding assigns both views and throws if
            // either id is missing from the layout.
            ButterKnife.bind(this, view);
            // The tapped item is looked up by the adapter position at tap time.
            view.setOnClickListener(view1 -> mItemClickListener.onItemClick(view, getAdapterPosition(), modelList.get(getAdapterPosition())));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, SearchViewData searchViewData);
    }
}
