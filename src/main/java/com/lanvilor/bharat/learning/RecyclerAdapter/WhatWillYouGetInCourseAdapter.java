/*
 * Lists the names of WhatYouWillGet entries for a course, one text row per entry, using the
 * item_what_will_you_get_course layout. The list is fixed at construction and read by position
 * when binding. A null list is shown as empty, since getItemCount then reports zero and no row is
 * ever bound.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.CourseDetails.WhatYouWillGet;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class WhatWillYouGetInCourseAdapter extends RecyclerView.Adapter<WhatWillYouGetInCourseAdapter.ViewHolder> {

    private final ArrayList<WhatYouWillGet> whatYouWillGetArrayList;

    public WhatWillYouGetInCourseAdapter(ArrayList<WhatYouWillGet> whatYouWillGetArrayList) {
        this.whatYouWillGetArrayList = whatYouWillGetArrayList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_what_will_you_get_course, parent, false);
        //here the view object can be accessible in viewHolder using its constructor
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        WhatYouWillGet item = getItem(position);
        // A null name leaves the row's text as the layout or a previous bind of this recycled
        // holder set it.
        if(item.getName()!=null)
        {
            viewHolder.tvwhatuget.setText(item.getName());
        }


    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list also means getItem is never called on it.
        return (whatYouWillGetArrayList != null) ? whatYouWillGetArrayList.size() : 0;
    }
    /**
     * Looks up its single text view once per holder, so each bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvwhatuget;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvwhatuget = itemView.findViewById(R.id.tv_what_get);
        }

    }


    private WhatYouWillGet getItem(int i) {
        return whatYouWillGetArrayList.get(i);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, HomeModel homeModel);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
