/*
 * Displays a list of subject plansets, where each row carries a name, a down arrow and an up
 * arrow, and the arrows open or close a nested list held inside the row. Opening a row hands that
 * row's nested RecyclerView and ProgressBar to the plus-click listener, which is left to fill
 * them, while tapping the name goes to the item-click listener. Both listeners are read when a tap
 * happens, so they must be set through their setters before the user can tap. The adapter reads
 * the caller's list by reference and does not copy it.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {

    private SubjectListAdapter.OnItemClickListener mItemClickListener;
    private SubjectListAdapter.OnPlusClickListner onPlusClickListner;
    private SubjectListAdapter.OnMoreClickListener mMoreClickListener;
    private final Context mContext;
    private ArrayList<Planset> contentArrayList;
    private int currentPage = 1;
    private final boolean isLastPage = false;
    private final int totalPage = 10;
    private boolean isLoading = false;
    int itemCount = 0;
    /**
     * The list reference is kept as given, so getItemCount and getItem always see the caller's
     * current contents.
     */
    public SubjectListAdapter(Context context, ArrayList<Planset> contentArrayList) {
        mContext = context;
        this.contentArrayList = contentArrayList;
    }

    @Override
    public SubjectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_subject_list, parent, false);
            return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bound planset and position are captured as finals, so each click handler reports the
        // item this row showed when it was bound.
        final Planset planset = getItem(position);


        // A null full name leaves the text view unchanged rather than clearing it.
        if (planset.getSubjectfullname() != null) {
            holder.tvTopicName.setText(planset.getSubjectfullname());
        }
        // The row is opened locally first (nested list shown, arrows swapped), and only then is
        // the plus listener called with the position, the planset, and this row's own nested list
        // and progress bar, so the listener can load the children and show or hide the progress
        // bar itself.
        holder.ivdownarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.ivdownarrow.setVisibility(View.GONE);
                holder.ivuparrow.setVisibility(View.VISIBLE);
                onPlusClickListner.onPlusClick(position, planset, holder.recyclerView,holder.progressBar);
            }
        });

        // Closing the row only hides the nested list and progress bar and swaps the arrows back;
        // whatever the nested list holds stays in place, and opening the row again calls the plus
        // listener once more.
        holder.ivuparrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.recyclerView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.ivdownarrow.setVisibility(View.VISIBLE);
                holder.ivuparrow.setVisibility(View.GONE);
            }
        });

        // Only the name text reports an item click; the rest of the row does not.
        holder.tvTopicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(v, position, planset);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return contentArrayList != null ? contentArrayList.size() : 0;
    }

    /**
     * The row's views are looked up once, when the holder is created, and are reused on every
     * later bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTopicName;
        RelativeLayout rltopic;
        RecyclerView recyclerView;
        ImageView ivuparrow;
        ImageView ivdownarrow;
        ProgressBar progressBar;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView=itemView.findViewById(R.id.recycler_view);
            ivdownarrow=itemView.findViewById(R.id.iv_down_arrow);
            ivuparrow=itemView.findViewById(R.id.iv_up_arrow);
            rltopic=itemView.findViewById(R.id.rl_topic_name);
            tvTopicName=itemView.findViewById(R.id.tv_topic_name);
            progressBar=itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the list, so it relies on
     * RecyclerView passing only positions below getItemCount.
     */
    private Planset getItem(int position) {

        return contentArrayList.get(position);
    }

    /**
     * Each setter replaces any listener set before it; only one listener of each kind is held.
     */
    public void SetOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void SetOnPlusClickListener(OnPlusClickListner plusClickListener) {
        onPlusClickListner = plusClickListener;
    }

    public void SetOnMoreClickListener(OnMoreClickListener moreClickListener) {
        mMoreClickListener = moreClickListener;
    }

    /**
     * The id is the position itself, so it names a slot in the list rather than a particular
     * planset.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Planset planset);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel homeModel);
    }

    /**
     * The listener receives the row's nested RecyclerView and ProgressBar, so the caller is
     * responsible for attaching an adapter and managing the loading indicator.
     */
    public interface OnPlusClickListner {
        void onPlusClick(int position, Planset modul, RecyclerView recyclerView, ProgressBar progressBar);
    }

}
