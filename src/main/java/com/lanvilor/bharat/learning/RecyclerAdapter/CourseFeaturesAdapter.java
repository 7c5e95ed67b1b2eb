/*
 * Shows each FeatureData as one text row from item_course_features, filled with its name. The list
 * is kept by reference from the two-argument constructor. The context-only constructor leaves it
 * null, which getItemCount reports as zero rows. Binding touches only the name text, so nothing
 * else in a row changes per item.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.CourseDetails.FeatureData;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class CourseFeaturesAdapter extends RecyclerView.Adapter<CourseFeaturesAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<FeatureData> featureDataArrayList;
    private OnItemClickListener mItemClickListener;


    /**
     * Keeps the caller's list as given, without copying it.
     */
    public CourseFeaturesAdapter(Context context, ArrayList<FeatureData> featureData) {
        this.mContext = context;
        this.featureDataArrayList = featureData;
    }

    public CourseFeaturesAdapter(Context context) {
        this.mContext = context;
    }


    public CourseFeaturesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_features, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The name is set only when it is non-null; a null name leaves the text view as it was.
     */
    public void onBindViewHolder(CourseFeaturesAdapter.ViewHolder holder, int position) {
        final FeatureData featureData = getItem(position);


        if (featureData.getName() != null){
            holder.tvfeature.setText(featureData.getName());
        }




    }

    /**
     * A null list yields 0, so the RecyclerView draws no rows.
     */
    public int getItemCount() {
        return (featureDataArrayList != null ? featureDataArrayList.size() : 0);
    }

    private FeatureData getItem(int position) {
        return featureDataArrayList.get(position);
    }


    public void SetOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);


    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel homeModel);


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvfeature;

        public ViewHolder(View itemView) {
            super(itemView);
            tvfeature = itemView.findViewById(R.id.tv_feature);

        }


    }
}
