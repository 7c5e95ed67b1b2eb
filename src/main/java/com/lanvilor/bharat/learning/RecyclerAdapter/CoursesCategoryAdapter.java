/*
 * Displays course cards with a name, an enrollment count, a price label and an image loaded by
 * Picasso. A tap becomes a callback carrying the course id and its plan id. If the course has no
 * plan, or its plan id is null, the tap shows a "No Plan Found" toast and never reaches the
 * listener. New pages are appended with addAll, which notifies only the inserted range. Every
 * position gets its own view type, so holders are not shared between positions.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.CoursesList.CoursesListData;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class CoursesCategoryAdapter extends RecyclerView.Adapter<CoursesCategoryAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<CoursesListData> coursesListDataArrayList;
    private OnItemClickListener mItemClickListener;

    public CoursesCategoryAdapter(Context context, ArrayList<CoursesListData> coursesListDatas) {
        this.mContext = context;
        this.coursesListDataArrayList = coursesListDatas;
    }

    /**
     * Inserted positions start at the old size. Example: 4 shown items plus 3 new ones gives
     * notifyItemRangeInserted(4, 3). Both the stored list and items must be non-null.
     */
    public void addAll(Collection<CoursesListData> items) {
        int displayCount = coursesListDataArrayList.size();
        coursesListDataArrayList.addAll(items);
        notifyItemRangeInserted(displayCount, items.size());
    }


    public CoursesCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_courses, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(CoursesCategoryAdapter.ViewHolder holder, final int position) {
        final CoursesListData coursesListData = getItem(position);

        if (coursesListData.getName() != null){
            holder.tvCourseName.setText(coursesListData.getName());
        }
        if (coursesListData.getTotalEnrolled() != null){
            // The enrolled count is passed through String.valueOf so that setText always receives
            // text.
            holder.tvCourseEnrolled.setText(String.valueOf(coursesListData.getTotalEnrolled()));
        }
        // Price label: a priceFormat of exactly "0" becomes "Free/-", and any other value gets
        // "/-" appended, so "499" gives "499/-". A missing plan gives "No Plan".
        if (coursesListData.getPlanset() != null) {

            if (coursesListData.getPlanset().getPriceFormat().equals("0")) {

                holder.tvCoursePrice.setText("Free/-");

            }else {

                holder.tvCoursePrice.setText(coursesListData.getPlanset().getPriceFormat() + "/-");
            }
        }else {
            holder.tvCoursePrice.setText("No Plan");
        }
        if (coursesListData.getImage() != null){
                Picasso.get().load(coursesListData.getImage()).into(holder.ivCourse);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The plan is read again at tap time. Both the plan and its id must be non-null
                // for the listener to be called.
                if (coursesListData.getPlanset() != null) {

                    if (coursesListData.getPlanset().getId() != null){
                        mItemClickListener.onItemClick(v, position, coursesListData.getId(), coursesListData.getPlanset().getId());
                    }else {
                        Toast.makeText(mContext, "No Plan Found", Toast.LENGTH_SHORT).show();
                    }

                }else {

                    Toast.makeText(mContext, "No Plan Found", Toast.LENGTH_SHORT).show();

                }


            }
        });

    }

    public int getItemCount() {
        return (coursesListDataArrayList != null ? coursesListDataArrayList.size() : 0);
    }

    private CoursesListData getItem(int position) {
        return coursesListDataArrayList.get(position);
    }

    /**
     * The stable id is simply the position.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView's pool never hands
     * one position's holder to another. onCreateViewHolder ignores the type and inflates the same
     * layout every time.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public void SetOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int id,int pId);


    }


    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel homeModel);


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCourse;
        TextView tvCourseName, tvCoursePrice, tvCourseDuration, tvCourseEnrolled;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCourse = itemView.findViewById(R.id.iv_course);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvCoursePrice = itemView.findViewById(R.id.tv_course_price);
            tvCourseEnrolled = itemView.findViewById(R.id.tv_no_of_users);
            tvCourseDuration = itemView.findViewById(R.id.tv_course_duration);

        }


    }
}
