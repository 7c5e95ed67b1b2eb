/*
 * Shows a list of cart courses in a RecyclerView and reports taps on courses that have a plan. The
 * adapter keeps the list passed to its constructor and appends to it in addAll. onBindViewHolder
 * fills each row's name, enrolment count, price and image. A tap goes to the OnItemClickListener
 * set through SetOnItemClickListener only when the course's plan set and its id are both present;
 * otherwise a toast says no plan was found.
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

public class AddToCartAdapter extends RecyclerView.Adapter<AddToCartAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<CoursesListData> coursesListDataArrayList;

    private OnItemClickListener mItemClickListener;

    /**
     * Stores the caller's list reference, so addAll changes that same list and the caller sees the
     * new items.
     */
    public AddToCartAdapter(Context context, ArrayList<CoursesListData> coursesListDataArrayList){
        this.mContext = context;
        this.coursesListDataArrayList = coursesListDataArrayList;
    }

    public void addAll(final Collection<CoursesListData> collection) {
        // Records the size before adding so the insert notice starts at the first new row; with 3
        // rows and 2 added it calls (3, 2), covering positions 3 and 4. An empty collection
        // notifies a range of zero.
        final int start = coursesListDataArrayList.size();
        coursesListDataArrayList.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CoursesListData coursesListData = getItem(position);

        // Each field is set only when non-null, so a null name, count or image leaves whatever
        // that view already shows.
        if (coursesListData.getName() != null){
            holder.tvCourseName.setText(coursesListData.getName());
        }

        if (coursesListData.getTotalEnrolled() != null){
            holder.tvCourseEnrolled.setText(String.valueOf(coursesListData.getTotalEnrolled()));
        }

        if (coursesListData.getPlanset() != null){
            // A price format of exactly "0" shows "Free/-" and "499" shows "499/-"; a course
            // without a plan set shows "No Plan".
            if (coursesListData.getPlanset().getPriceFormat().equals("0")){
                holder.tvCoursePrice.setText("Free/-");
            }else {
                holder.tvCoursePrice.setText(coursesListData.getPlanset().getPriceFormat()+"/-");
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
                if (coursesListData.getPlanset() != null){
                    if (coursesListData.getPlanset().getId() != null){
                        // SetOnItemClickListener must have been called before such a tap; position
                        // is the value captured at bind time.
                        mItemClickListener.onItemClick(v,position,coursesListData);
                    } else {
                        Toast.makeText(mContext,"No Plan Found",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext,"No Plan Found",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private CoursesListData getItem(int position) {
        return coursesListDataArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return coursesListDataArrayList != null ? coursesListDataArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCourse;
        TextView tvCourseDuration,tvCoursePrice,tvCourseEnrolled,tvCourseName;

        public ViewHolder(View v) {
            super(v);

            ivCourse = v.findViewById(R.id.iv_course);
            tvCourseName = v.findViewById(R.id.tv_course_name);
            tvCoursePrice = v.findViewById(R.id.tv_course_price);
            tvCourseEnrolled = v.findViewById(R.id.tv_no_of_users);
            tvCourseDuration = v.findViewById(R.id.tv_course_duration);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CoursesListData coursesListData);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel homeModel);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
