/*
 * Adapter for rows inflated from item_course_videos that carry no bound data of their own. Binding
 * only attaches a click handler, which reports the row's position to OnItemClickListener. The
 * HomeModel list can be replaced with updateList or emptied with clearApplications, and both
 * methods tell the RecyclerView what changed.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class CourseVideosAdapter extends RecyclerView.Adapter<CourseVideosAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<HomeModel> modelList;
    private CourseVideosAdapter.OnItemClickListener mItemClickListener;
    private CourseVideosAdapter.OnMoreClickListener mMoreClickListener;
    private int currentPage = 1;
    private final boolean isLastPage = false;
    private final int totalPage = 10;
    private boolean isLoading = false;
    int itemCount = 0;

    public CourseVideosAdapter(Context context) {
        this.mContext = context;
    }



    public CourseVideosAdapter(Context context, ArrayList<HomeModel> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Swaps in the new list by reference and asks for a full rebind, since no per-item change is
     * known.
     */
    public void updateList(ArrayList<HomeModel> items) {
        modelList = items;
        notifyDataSetChanged();
    }

    /**
     * Removes index 0 once per original element, then sends a single range-removal notice.
     * Example: with 3 items, remove(0) runs three times and is followed by
     * notifyItemRangeRemoved(0, 3). The list must be non-null, because size() is read first.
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


    public CourseVideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_videos, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(CourseVideosAdapter.ViewHolder holder, int position) {



        // The lambda captures the position from bind time, so the listener gets that value even if
        // rows move without a rebind.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, position));


    }

    public int getItemCount() {
       return 10;
    }

    private HomeModel getItem(int position) {
        return modelList.get(position);
    }


    public void SetOnItemClickListener(final CourseVideosAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public void SetOnMoreClickListener(final CourseVideosAdapter.OnMoreClickListener mMoreClickListener) {
        this.mMoreClickListener = mMoreClickListener;
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);


    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel homeModel);


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }


    }
}
