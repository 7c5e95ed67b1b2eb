/*
 * Lists courses as rows with an image, a name and a plan banner whose background colour and
 * message come from the course's plan, and passes a tapped course to the registered
 * OnItemClickListener. The adapter works on the caller's LeaderBoardData list in place;
 * clearApplications empties that same list and tells RecyclerView about the removed range. Fields
 * that are null are skipped, so a recycled row keeps whatever the earlier item set there.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuizVideosSelectCourseAdapter extends RecyclerView.Adapter<QuizVideosSelectCourseAdapter.ViewHolder> {


    private final ArrayList<LeaderBoardData> modelList;

    public QuizVideosSelectCourseAdapter(Context mActivity, ArrayList<LeaderBoardData> modelList) {
        this.modelList = modelList;
    }

    /**
     * Removes index 0 once per item and then reports one range removal, e.g. 5 items give
     * notifyItemRangeRemoved(0, 5); an empty list sends no notification. The removals happen on
     * the caller's list object.
     */
    public void clearApplications() {

        int size = modelList.size();
        if (size > 0) {

            for (int i = 0; i < size; i++) {
                modelList.remove(0);
            }

            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public QuizVideosSelectCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quiz_videos_select_course, parent, false);
        return new QuizVideosSelectCourseAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QuizVideosSelectCourseAdapter.ViewHolder holder,
                                 final int position) {

        final LeaderBoardData course = getItem(position);

        if (course.getCourseimage() != null) {
            Picasso.get().load(course.getCourseimage()).into(holder.ivCourse);
        }

        if (course.getPlan() != null) {
            if (course.getPlan().getColour() != null) {
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything else, which would end binding with an
                // exception.
                holder.rlactivated.setBackgroundColor(Color.parseColor(course.getPlan().getColour()));
            }

            if (course.getPlan().getMessage() != null) {
                holder.tvactivated.setText(course.getPlan().getMessage());
            }
        }


        if (course.getName() != null) {
            holder.tvCourseName.setText(course.getName());
        }

        // The position captured here is the one at bind time, not re-read at tap time;
        // mItemClickListener must be set before the first tap.
        holder.itemView.setOnClickListener(view -> {
            mItemClickListener.onItemClick(view, position, course);
        });


    }


    @Override
    public int getItemCount() {
        // modelList must not be null here.
        return modelList.size();
    }

    private LeaderBoardData getItem(int position) {
        return modelList.get(position);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, LeaderBoardData course);
    }

    private OnItemClickListener mItemClickListener;

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView ivCourse;

        TextView tvCourseName, tvactivated;
        RelativeLayout rlactivated;

        public ViewHolder(View itemView) {
            super(itemView);

            ivCourse = itemView.findViewById(R.id.iv_course);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvactivated = itemView.findViewById(R.id.tv_activated);
            rlactivated = itemView.findViewById(R.id.rl_activate);


        }
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel homeModel);
    }

}
