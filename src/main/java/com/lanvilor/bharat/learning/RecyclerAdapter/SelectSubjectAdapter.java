/*
 * Lists Planset entries by subject full name and reports which one was tapped. Rows are inflated
 * from item_select_subject and the name view is bound with ButterKnife. The tap callback receives
 * the position, planset id and subject name captured at bind time.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class SelectSubjectAdapter extends RecyclerView.Adapter<SelectSubjectAdapter.ViewHolder>{

    private final Context mContext;
    private ArrayList<Planset> subjectlist;

    private OnItemClickListener mItemClickListener;

    /**
     * Stores the caller's list by reference, so later changes to it show after the next notify.
     */
    public SelectSubjectAdapter(Context mContext, ArrayList<Planset> subjectlist) {
        this.mContext = mContext;
        this.subjectlist = subjectlist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_subject, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Planset planset = getItem(position);
        // Leaves the previous text on a recycled row when the subject name is null.
        if (planset.getSubjectfullname() != null)
            holder.tvSubjectName.setText(planset.getSubjectfullname());
        // The listener field is read when the row is tapped, so it can be set after binding; the
        // position is the bind-time value.
        holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view, position, planset.getId(), planset.getSubjectfullname()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return subjectlist != null ? subjectlist.size() : 0;

    }

    private Planset getItem(int position) {
        return subjectlist.get(position);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int id, String subjectName);
    }
}
