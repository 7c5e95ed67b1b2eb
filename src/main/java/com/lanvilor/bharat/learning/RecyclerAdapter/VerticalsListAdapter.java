/*
 * Shows a list of Vertical items as tiles in a RecyclerView. onCreateViewHolder inflates one tile
 * layout, and ViewHolder looks up its name and logo views once. onBindViewHolder then fills those
 * views from the list and attaches a tap handler that passes the view, the position and the
 * vertical to the listener given through SetOnItemClickListener. The constructor stores the
 * caller's list itself, so clearApplications empties that same list in place.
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

import com.lanvilor.bharat.learning.Models.Discover.Vertical;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each vertical of the discover page as a tile with its name and logo, and hands the tapped
 * vertical to the click listener.
 */
public class VerticalsListAdapter extends RecyclerView.Adapter<VerticalsListAdapter.ViewHolder> {

    /**
     * Read on every bind. getItemCount treats null as no rows, but clearApplications and getItem
     * use it directly, so both expect a non-null list.
     */
    private final ArrayList<Vertical> verticalArrayList;
    /**
     * Called by each tile's tap handler with no null check, so SetOnItemClickListener must be
     * called before any tile can be tapped.
     */
    private OnItemClickListener mItemClickListener;

    public VerticalsListAdapter(Context mContext, ArrayList<Vertical> verticalArrayList) {
        this.verticalArrayList = verticalArrayList;
    }

    /*for clear list*/
    public void clearApplications() {
        // The size is read once, before the loop, because each removal shrinks the list. With 3
        // items, index 0 is removed 3 times and the list ends up empty. On an empty list nothing
        // is removed and nothing is notified.
        int size = verticalArrayList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                verticalArrayList.remove(0);
            }
            // Tells RecyclerView that rows 0 to size-1 are gone, so the removal animates without a
            // full rebind.
            notifyItemRangeRemoved(0, size);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the tile's root layout params apply, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_civil_services, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Vertical item = getItem(position);
        if (item.getName() != null) {
            holder.tvcourse.setText(item.getName());
        }
        // Picasso is asked to load only a non-empty logo URL.
        if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            Picasso.get().load(item.getLogo()).into(holder.ivlogo);
        }
        // The position and item are the ones captured at this bind, not read again when the tile
        // is tapped.
        holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view, position, item));
    }

    @Override
    public int getItemCount() {
        return verticalArrayList != null ? verticalArrayList.size() : 0;
    }

    private Vertical getItem(int position) {
        return verticalArrayList.get(position);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The vertical is passed along so the receiver does not have to look it up by position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Vertical vertical);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvcourse;
        ImageView ivlogo;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvcourse = view.findViewById(R.id.tv_course);
            ivlogo = view.findViewById(R.id.iv_logo);
        }
    }
}
