/*
 * Fills a leaderboard list with rows of name, rank, marks and roll number, and highlights the row
 * whose id matches the uid given at construction. When that row is bound, its score and rank are
 * copied into yourscore and yourrank, so those two keep their "0" starting values until the user's
 * own row has been bound at least once. The list can be emptied in place with clearApplications or
 * swapped out with updateList.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class TestReviewSidebarAdapter extends RecyclerView.Adapter<TestReviewSidebarAdapter.ViewHolder> {

    private final Context mContext;
    ArrayList<LeaderBoardData> arrayList;
    int uid=0;
    String yourscore="0";
    String yourrank="0";
    String district="";
    public TestReviewSidebarAdapter(Context context, ArrayList<LeaderBoardData> arrayList,int uid) {
        mContext = context;
        this.arrayList=arrayList;
        this.uid=uid;
    }

    /**
     * Removing index 0 size times empties the same list the caller passed in, and a single
     * range-removed notification then covers every row.
     */
    public void clearApplications() {
        int size = arrayList.size();
        if (size > 0) {

            for (int i = 0; i < size; i++) {
                arrayList.remove(0);
            }

            this.notifyItemRangeRemoved(0, size);
        }
    }
    /**
     * The list is replaced by reference, and the whole data set is refreshed because the old and
     * new sizes can differ.
     */
    public void updateList(ArrayList<LeaderBoardData> list){
        arrayList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_testreview_sidebar, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LeaderBoardData model =getItem(position);
        if(model.getName()!=null) {
            holder.tvname.setText(model.getName());
        }
        if(model.getRank()!=null)
        {
            holder.tvrank.setText(model.getRank());
        }
        if(model.getMarks()!=null)
            holder.tvscore.setText(model.getMarks());

        if(model.getRollno()!=null){
            holder.tvrollno.setText(model.getRollno());
        }

        // Rows with a null id get no background set at this point, so they keep whatever
        // background they had before.
        if(model.getId()!=null)
        {
            // The Integer id is unboxed for the comparison with the int uid; a match paints the
            // row green and records that row's score and rank.
            if(uid==model.getId())
            {
                holder.itemView.setBackgroundColor(Color.parseColor("#8BC34A"));
                yourscore=model.getScore();
                yourrank=model.getRank();
            }
            else
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroundColor));
        }
        if(district.isEmpty()) {
            district = "district";
        }

    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, a null list is not checked for here.
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvname;
        @BindView(R.id.tv_score)
        TextView tvscore;
        @BindView(R.id.tv_rank)
        TextView tvrank;
        @BindView(R.id.tv_rollno)
        TextView tvrollno;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private LeaderBoardData getItem(int position) {

        // Throws IndexOutOfBoundsException when position is outside the list.
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type per position keeps each row's holder tied to its own position.
        return position;
    }

}
