/*
 * Supplies a RecyclerView with rows inflated from item_last_watched_videos. Binding a row only
 * sets a click handler that passes the row's position to the registered item listener. The row
 * count is a fixed ten and does not depend on the held HomeModel list. So rows are created and
 * bound even when that list is empty or was never set by the one-argument constructor. The list
 * itself is used only by updateList, clearApplications and the private getItem lookup.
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

public class LastVideoWatchedAdapter extends RecyclerView.Adapter<LastVideoWatchedAdapter.ViewHolder> {


    private ArrayList<HomeModel> modelList;
    private final boolean isLastPage=false;
    private Context mContext;
    private final int totalPage = 10;
    private boolean isLoading;
    private OnItemClickListener mItemClickListener;
    private OnMoreClickListener mMoreClickListener;
    private int currentPage = 1;
    int itemCount = 0;


    public LastVideoWatchedAdapter(Context context, ArrayList<HomeModel> modelList) {

        mContext = context;
        this.modelList = modelList;
    }
    public LastVideoWatchedAdapter(Context context) {
        mContext = context;

    }

    /**
     * Stores the caller's list object itself rather than a copy, then asks the RecyclerView to
     * rebind every row; later edits the caller makes to that same list are seen here.
     */
    public void  updateList(ArrayList<HomeModel> modelList){

        this.modelList=modelList;
        notifyDataSetChanged();
    }



    /*for clear list*/
    public void clearApplications() {

        // Removes index 0 once per original element so the list ends empty, then reports the whole
        // range as removed in one call. For example, a list of 4 gives four remove(0) calls and
        // notifyItemRangeRemoved(0, 4). An empty list sends no notification.
        int size = modelList.size();
        if(size>0)
        {
            for (int i=0; i<size; i++)
            {
                modelList.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_last_watched_videos, parent, false);

        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The handler captures the position from this bind, not one looked up at tap time, and
        // needs a listener registered before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mItemClickListener.onItemClick(view,position);
            }
        });
    }

    private HomeModel getItem(int position) {
        return modelList.get(position);
    }


    public interface OnItemClickListener{

        void onItemClick(View view,int position);
    }
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener){

        this.mItemClickListener=mItemClickListener;
    }

    public interface OnMoreClickListener{

        void  onMoreClick(View view,int position,HomeModel homeModel);
    }
    public void SetOnMoreClickListener(final OnMoreClickListener mMoreClickListener){

        this.mMoreClickListener=mMoreClickListener;
    }


    @Override
    public int getItemCount() {

        // Always ten rows, whatever modelList holds or whether it was set at all.
        return 10;
    }

}
