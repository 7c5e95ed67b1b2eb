/*
 * Shows SearchViewData items as video rows with a title and a Picasso image, and reports taps to a
 * listener. The holder binds its row views to fields through ButterKnife, and updateList can swap
 * the data list. Each holder reads the list and the listener at tap time rather than at bind time.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class SearchViewAdapter extends RecyclerView.Adapter<SearchViewAdapter.ViewHolder>{

    private final Context mContext;
    private ArrayList<SearchViewData> modelList;

    private OnItemClickListener mItemClickListener;

    public SearchViewAdapter(Context mContext, ArrayList<SearchViewData> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;

    }

    /**
     * Replaces the list reference and redraws every row, since no item-level change is computed.
     */
    public void updateList(ArrayList<SearchViewData> modelList){
        this.modelList = modelList;
        notifyDataSetChanged();

    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The check always holds because onBindViewHolder is typed to this ViewHolder.
        if (holder instanceof ViewHolder) {
            SearchViewData model = getItem(position);
            // Image and title are only set when non-null; an empty image string is still passed to
            // Picasso.
            if (model.getImage() != null)
                Picasso.get().load(model.getImage()).into(holder.imageViewItems);

            if (model.getTitle() != null)
                holder.textViewTitle.setText(model.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private SearchViewData getItem(int position) {
        return modelList.get(position);
    }

    /**
     * An inner class, so the click listener can read the adapter's current modelList and
     * mItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.btnPlay)
        ImageView playButton;
        @BindView(R.id.imageView)
        ImageView imageViewItems;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The listener is attached once per holder and reads getAdapterPosition on tap, so
            // after updateList the callback receives the row's current position and item.
            view.setOnClickListener(view1 -> mItemClickListener.onItemClick(view, getAdapterPosition(), modelList.get(getAdapterPosition())));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, SearchViewData searchViewData);
    }
}
