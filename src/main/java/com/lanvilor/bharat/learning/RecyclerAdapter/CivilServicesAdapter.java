/*
 * Shows MenuListData entries as rows with a name and a logo image fetched by Picasso. A tap on a
 * row reports the entry's id and name to the item click listener, rather than the entry object
 * itself. The list reference is fixed at construction, so any change has to be made to that same
 * list and then notified.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.MenuList.MenuListData;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CivilServicesAdapter extends RecyclerView.Adapter<CivilServicesAdapter.ViewHolder> {

    /**
     * Final and never replaced, so this instance is the adapter's only data source.
     */
    private final ArrayList<MenuListData> verticalPopupData;

    public CivilServicesAdapter(Context mContext, ArrayList<MenuListData> verticalPopupData) {
        this.verticalPopupData = verticalPopupData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_dialog_civil_services, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Position comes from RecyclerView and must be a valid index into the list.
        final MenuListData item = getItem(position);
        if (item.getName()!=null) {
            holder.tvcourse.setText(item.getName());
        } else {
            holder.tvcourse.setText("");
        }
        // Picasso is asked to load only a non-empty logo URL; otherwise a recycled row's image
        // and any load still pending for it are cleared.
        if (item.getLogo()!=null &&!item.getLogo().isEmpty()) {
            Picasso.get().load(item.getLogo()).into(holder.ivlogo);
        } else {
            Picasso.get().cancelRequest(holder.ivlogo);
            holder.ivlogo.setImageDrawable(null);
        }
        // Only the id and the name reach the listener, both read from the item captured at bind
        // time. The listener must be set before any tap.
        holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view,position,item.getId(),item.getName()));
    }

    @Override
    public int getItemCount() {
        return verticalPopupData.size();
    }
    private MenuListData getItem(int position) {
        return verticalPopupData.get(position);
    }

    private OnItemClickListener mItemClickListener;

    /**
     * catid and catname carry the tapped entry's id and name values.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int catid, String catname );
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel courses);
    }

    /**
     * Caches the label and logo views when each row is inflated.
     */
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
