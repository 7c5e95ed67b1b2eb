/*
 * Shows search results as Course rows with a name and an image, with a progress spinner while the
 * image downloads on newer Android versions. Tapping a row forwards the course id and its planset
 * id to the listener set with SetOnItemClickListener. When the course has no planset id, it shows
 * a short toast instead.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Discover.Course;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SingleItemRowHolder> {

    private final Context mContext;
    private final ArrayList<Course> courseArrayList;

    private OnItemClickListener mItemClickListener;

    public SearchListAdapter(Context mContext, ArrayList<Course> courseArrayList) {
        this.courseArrayList = courseArrayList;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_inner, parent, false);
        return new SingleItemRowHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull SingleItemRowHolder holder, int position) {
        Course course = getItem(position);
        if (course.getImage() != null && !course.getImage().isEmpty()) {
            // On API levels above N_MR1 the row's progress bar is shown, and Picasso's callback
            // hides it whether the load succeeds or fails; older versions load the image without
            // the spinner.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                holder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(course.getImage()).into(holder.ivCourseLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Exception e) {
                        holder.progressBar.setVisibility(View.GONE);

                    }


                });

            } else {
                Picasso.get().load(course.getImage()).into(holder.ivCourseLogo);

            }

        }
        // The name is only set when non-null, so a recycled row may keep an earlier name.
        if (course.getName() != null)
            holder.tvCourseVideosTitle.setText(course.getName());
        // The position passed to the listener is the one at bind time, not re-read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The planset id decides the outcome. A non-null id sends the position, course id
                // and planset id to the listener; a null id leaves the listener uncalled and shows
                // a toast instead.
                if (course.getPlanset().getId() != null)
                    mItemClickListener.onItemClick(view, position, course.getId(), course.getPlanset().getId());
                else
                    Toast.makeText(mContext, "No Plan Found", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return courseArrayList != null ? courseArrayList.size() : 0;
    }

    private Course getItem(int position) {
        return courseArrayList.get(position);

    }


    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Looks up the image, title and progress bar once per inflated item_search_inner row, so
     * binding only has to fill them.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCourseLogo;
        private final TextView tvCourseVideosTitle;
        private ProgressBar progressBar;

        public SingleItemRowHolder(View view) {
            super(view);
            ivCourseLogo = view.findViewById(R.id.iv_course_video_image);
            tvCourseVideosTitle = view.findViewById(R.id.tv_course_video_title);
            progressBar = view.findViewById(R.id.progress_bar);
        }
    }

    public interface OnItemClickListener {
        /**
         * course_id and planid are primitive ints, so the planset id is unboxed when passed.
         */
        void onItemClick(View view, int position, int course_id, int planid);
    }
}
