/*
 * Shows leaderboard rows with name, score, rank and school, and highlights the row whose id
 * matches the user id given at construction. It reports that user's score and rank, with a
 * district label, to the ScoreandRank listener. The report happens on every bind, using values the
 * adapter keeps between binds, so SetOnScoreAndRankListener must be called before rows are bound.
 * clearApplications empties the list in place, while updateList swaps it for another.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class StarProgrammAdapter extends RecyclerView.Adapter<StarProgrammAdapter.ViewHolder>{

    private final Context mContext;
    ArrayList<LeaderBoardData> arrayList;
    /**
     * The user id is compared against each row's id to pick the highlighted row and the reported
     * score and rank.
     */
    int uid = 0;
    /**
     * These three carry over between binds; yourscore and yourrank stay "0" until the user's row
     * has been bound.
     */
    String yourscore="0";
    String yourrank="0";
    String district="";

    private ScoreandRank scoreAndRankListener;

    public StarProgrammAdapter(Context mContext, ArrayList<LeaderBoardData> arrayList, int uid) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.uid = uid;

    }
    public void clearApplications() {
        int size = arrayList.size();

        if (size > 0) {

            // Clearing a full-range subList removes all elements from the shared list itself. With
            // 5 rows it removes positions 0 to 4 and notifies that range.
            arrayList.subList(0, size).clear();
            notifyItemRangeRemoved(0, size);

        }
    }

    public void updateList(ArrayList<LeaderBoardData> arrayList){
        this.arrayList = arrayList;
        notifyDataSetChanged();

    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starprogramme, parent, false);
        return new ViewHolder(view);

    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeaderBoardData model = getItem(position);
        if (model.getName()!=null)
        holder.tvname.setText(model.getName());
        if (model.getRank()!=null)
            holder.tvrank.setText(String.valueOf(model.getRank()));
        if (model.getScore()!=null)
            holder.tvscore.setText(model.getScore());
        // School and city are joined with a space; with no school, the city alone is shown.
        if (model.getSchool()!=null) {
            if (model.getCity() != null)
                holder.tvschool.setText(model.getSchool() + " " + model.getCity());
            else
                holder.tvschool.setText(model.getSchool());
        }
        else {
            holder.tvschool.setText(model.getCity());
        }
        // District keeps the last non-null value seen in any bound row, and falls back to the
        // label "district" when none was found.
        if(model.getDistrict()!=null)
            district=model.getDistrict();

        if (model.getId() != null) {
            // Only rows with a non-null id change background; the matching row also records the
            // user's score and rank.
            if (uid == model.getId()) {
                holder.itemView.setBackgroundColor(Color.parseColor("#8BC34A"));
                yourscore=model.getScore();
                yourrank=model.getRank();
            } else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroundColor));
            }
        }
        if (district.isEmpty())
            district="district";

        // Called for every bound row, so the listener hears the same values repeatedly as the list
        // scrolls.
        scoreAndRankListener.onScoreAndRank(yourscore,yourrank,district);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private LeaderBoardData getItem(int position) {
        return arrayList.get(position);
    }

    public void SetOnScoreAndRankListener(final ScoreandRank scoreAndRankListener) {
        this.scoreAndRankListener = scoreAndRankListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvname;
        @BindView(R.id.tv_score)
        TextView tvscore;
        @BindView(R.id.tv_rank)
        TextView tvrank;
        @BindView(R.id.tv_school)
        TextView tvschool;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
    public interface ScoreandRank{
        void onScoreAndRank(String yourscore,String rank,String district);

    }
}
