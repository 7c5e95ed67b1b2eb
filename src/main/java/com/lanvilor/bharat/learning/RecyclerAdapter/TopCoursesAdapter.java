/*
 * Binds each Vertical to an item_playlist row whose nested horizontal RecyclerView gets a new
 * SearchListAdapter over that vertical's courses on every bind. A course tap in the inner list is
 * passed on with the outer row's position and the Vertical to this adapter's item listener. The
 * more label sends the vertical's id and name to a second listener. Both listeners are set through
 * setters and read only when a tap happens.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Discover.Course;
import com.lanvilor.bharat.learning.Models.Discover.Vertical;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

/**
 * One row per vertical on the discover page: its name, a "more" link to all its courses and a
 * horizontal list of its top courses.
 */
public class TopCoursesAdapter extends RecyclerView.Adapter<TopCoursesAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Vertical> verticalArrayList;
    private OnItemClickListener mItemClickListener;
    private OnMoreClickListener mMoreClickListener;

    public TopCoursesAdapter(Context context, ArrayList<Vertical> verticalArrayList) {
        this.mContext = context;
        this.verticalArrayList = verticalArrayList;
    }

    public TopCoursesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(TopCoursesAdapter.ViewHolder holder, final int position) {

        final Vertical vertical = getItem(position);

        if (vertical.getName() != null) {
            holder.tvTitle.setText(vertical.getName());
        }

        // The row's courses are copied so the inner adapter holds its own list; a vertical without
        // a course list shows an empty row.
        ArrayList<Course> courseArrayList = vertical.getCourseList() != null ? new ArrayList<>(vertical.getCourseList()) : new ArrayList<>();
        SearchListAdapter searchListAdapter = new SearchListAdapter(mContext, courseArrayList);
        // Layout manager and adapter are replaced on every bind, so a recycled row shows only the
        // new vertical's courses.
        holder.recyclerViewHorizontalList.setHasFixedSize(true);
        holder.recyclerViewHorizontalList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerViewHorizontalList.setAdapter(searchListAdapter);
        // With nested scrolling off, the inner list does not pass its scrolls on to a
        // nested-scrolling parent.
        holder.recyclerViewHorizontalList.setNestedScrollingEnabled(false);
        // pos, the course's place in the inner list, is dropped; the outer position and the
        // Vertical go out with the course and plan ids.
        searchListAdapter.SetOnItemClickListener((view, pos, course_id, planid) ->
                mItemClickListener.onItemClick(view, position, vertical, course_id, planid));

        // Reads the vertical's id and name when the label is tapped.
        holder.itemTxtMore.setOnClickListener(v -> mMoreClickListener.onMoreClick(v, position, vertical.getId(), vertical.getName()));
    }

    public int getItemCount() {
        // A null list counts as zero rows.
        return verticalArrayList != null ? verticalArrayList.size() : 0;
    }

    private Vertical getItem(int position) {
        return verticalArrayList.get(position);
    }

    public void SetOnItemClickListener(final TopCoursesAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void SetOnMoreClickListener(final TopCoursesAdapter.OnMoreClickListener mMoreClickListener) {
        this.mMoreClickListener = mMoreClickListener;
    }

    /**
     * courseId and planId come unchanged from the inner SearchListAdapter's callback.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Vertical vertical, int courseId, int planId);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, int id, String verticalname);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final RecyclerView recyclerViewHorizontalList;
        private final TextView itemTxtMore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_txt_title);
            recyclerViewHorizontalList = itemView.findViewById(R.id.recycler_view_horizontal_list);
            itemTxtMore = itemView.findViewById(R.id.item_txt_more);
        }
    }
}
