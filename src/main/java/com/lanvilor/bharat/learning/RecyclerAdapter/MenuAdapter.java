/*
 * Shows Menu entries as rows with a single label, inflated from item_menu. Taps are reported to
 * the item listener as view, position and Menu. updateList swaps the backing list reference and
 * rebinds every row. So getItemCount and getItem read whichever list was set last, through the
 * constructor or updateList.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.MenuList.Menu;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {


    private ArrayList<Menu> verticalPopupData;
    private final boolean isLastPage = false;
    private Context mContext;
    private final int totalPage = 10;
    private boolean isLoading;
    private OnItemClickListener mItemClickListener;
    private OnMoreClickListener mMoreClickListener;
    private int currentPage = 1;
    int itemCount = 0;

    public MenuAdapter(Context context, ArrayList<Menu> menu) {

        mContext = context;
        this.verticalPopupData = menu;
    }

    /**
     * Expects a non-null list, since getItemCount calls size() on it at the next layout pass; the
     * caller's list object is kept, not copied.
     */
    public void updateList(ArrayList<Menu> menu) {

        this.verticalPopupData = menu;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_menu, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Menu item = getItem(position);
        // A null label skips setText, leaving the text the recycled view last showed.
        if (item.getLabel() != null) {
            holder.tvcourse.setText(item.getLabel());
        }
        // Captures the bind-time position and Menu, so the listener gets the entry that was bound;
        // a listener must be set before a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mItemClickListener.onItemClick(view, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return verticalPopupData.size();
    }

    private Menu getItem(int position) {
        return verticalPopupData.get(position);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, Menu menu);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }

    public interface OnMoreClickListener {

        void onMoreClick(View view, int position, HomeModel model);
    }

    public void SetOnMoreClickListener(final OnMoreClickListener mMoreClickListener) {

        this.mMoreClickListener = mMoreClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvcourse;

        public ViewHolder(View itemView) {
            super(itemView);
            // The label view is looked up once per holder, so each bind only sets text.
            tvcourse = itemView.findViewById(R.id.tv_course);

        }
    }

}
