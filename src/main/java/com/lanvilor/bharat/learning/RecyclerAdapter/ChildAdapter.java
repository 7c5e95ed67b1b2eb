/*
 * Shows a list of Child entries as single-label rows inflated from item_menu, and reports a tap on
 * a row to the item click listener with the row's position and its Child. Binding and counting
 * both read the list reference given to the constructor or to updateList, so changes to that list
 * reach the screen only once the adapter is notified.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.MenuList.Child;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {

    private final Context mContext;
    private OnMoreClickListener mMoreClickListener;
    private ArrayList<Child> verticalPopupData;
    private int currentPage = 1;
    private final boolean isLastPage = false;
    private final int totalPage = 10;
    private boolean isLoading = false;
    int itemCount = 0;

    public ChildAdapter(Context mContext,ArrayList<Child> verticalPopupData) {
        this.mContext = mContext;
        this.verticalPopupData = verticalPopupData;
    }

    /**
     * Swaps in the new list reference and rebinds every row at once, without per-item change
     * animations.
     */
    public void updateList(ArrayList<Child> verticalPopupData) {
        this.verticalPopupData = verticalPopupData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Reads the backing list directly, so position must lie between 0 and size minus 1.
        final Child item = getItem(position);
        // A null label clears the text a recycled row last showed.
        if (item.getLabel()!=null) {
            holder.tvcourse.setText(item.getLabel());
        } else {
            holder.tvcourse.setText("");
        }
        // The lambda captures this bind's position and item, so a tap reports the values from the
        // last bind. The listener must be set with SetOnItemClickListener before any row is
        // tapped.
        holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view,position,item));
    }

    @Override
    public int getItemCount() {
        // The row count always follows whichever list reference is current.
        return verticalPopupData.size();
    }
    private Child getItem(int position) {
        return verticalPopupData.get(position);
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Child childdata );
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel courses);
    }


    public void SetOnMoreClickListener(OnMoreClickListener mMoreClickListener) {
        this.mMoreClickListener = mMoreClickListener;
    }

    /**
     * Looks up the label view once per inflated row, so each rebind reuses the cached reference.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
         TextView tvcourse;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvcourse = view.findViewById(R.id.tv_course);

        }
    }

}
