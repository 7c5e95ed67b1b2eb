/*
 * Lists a course's inclusions, showing each Include's name in an item_inclusions row. The rows
 * carry no click handling of their own, and the listener setters only store a listener. The two
 * interfaces define callback shapes for item taps and "more" taps.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.CourseDetails.Include;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class SingleCourseAdapter extends RecyclerView.Adapter<SingleCourseAdapter.ViewHolder>{

    private final Context mContext;
    private ArrayList<Include> includeArrayList;

    private OnItemClickListener mItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public SingleCourseAdapter(Context mContext, ArrayList<Include> includeArrayList) {
        this.mContext = mContext;
        this.includeArrayList = includeArrayList;

    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inclusions, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Include include = getItem(position);

        // A null name leaves a recycled row showing its previous text.
        if (include.getName() != null)
            holder.tvInclude.setText(include.getName());
    }

    @Override
    public int getItemCount() {
        // Null list means zero rows.
        return includeArrayList != null ? includeArrayList.size() : 0;

    }

    private Include getItem(int position) {
        return includeArrayList.get(position);

    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Looks up tv_include once per inflated row, so binding only sets its text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvInclude;

        public ViewHolder(View view) {
            super(view);
            tvInclude = view.findViewById(R.id.tv_include);

        }

    }
    /**
     * Does the same as SetOnItemClickListener: both write the one field, so the later call wins.
     */
    public void OnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;

    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
    public interface OnMoreClickListener {

        /**
         * Carries a whole HomeModel rather than an id.
         */
        void onMoreClick(View view, int position, HomeModel homeModelList);
    }
}
