/*
 * Renders the child entries of a subject as rows that show a title, a publish date and a play
 * button, where the play flag chosen at construction decides when the button appears and what the
 * row does when tapped. With play false, the button reads "Preview" and is shown only for entries
 * marked "yes" for preview that also have a non-empty url. With play true, the button is shown for
 * any non-empty url, and a tap anywhere on the row also fires the listener while the button is
 * visible. Every tap is routed to the single OnPreviewClickListener along with the position and
 * the planset.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class SubjectListInsideAdapter extends RecyclerView.Adapter<SubjectListInsideAdapter.ViewHolder> {

    private SubjectListInsideAdapter.OnPreviewClickListener onPreviewClickListener;

    private final ArrayList<Planset> videoDataArrayList;
    /**
     * Set once in the constructor; it picks between preview mode and play mode for every row.
     */
    private boolean play=false;

    public SubjectListInsideAdapter(ArrayList<Planset> videoDataArrayList,boolean play) {
        this.videoDataArrayList = videoDataArrayList;
        this.play=play;

    }


    @Override
    public SubjectListInsideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subject_list_inside, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Planset planset = getItem(position);

       // Preview mode. For example, isPreview "yes" with url "a.mp4" shows the button; isPreview
       // "no" with the same url hides it; and isPreview "yes" with url "" hides it and shows the
       // date instead.
       if(!play)
       {
           // The label is set only in this mode; in play mode the button keeps the text it has in
           // the layout.
           holder.tvPlay.setText("Preview");
           if(planset.getIsPreview()!=null) {
               if (planset.getUrl() != null) {
                   if (!planset.getUrl().isEmpty()) {
                       if (planset.getIsPreview().equals("yes"))
                           holder.rlPlay.setVisibility(View.VISIBLE);
                       else
                           holder.rlPlay.setVisibility(View.GONE);
                   } else {
                       // If the url is empty and publishedat is null, neither the date nor the
                       // button's visibility is set on this path.
                       if (planset.getPublishedat() != null) {
                           holder.tvDate.setText(planset.getPublishedat());
                           holder.rlPlay.setVisibility(View.GONE);
                       }
                   }
               } else {
                   if (planset.getPublishedat() != null) {
                       holder.tvDate.setText(planset.getPublishedat());
                       holder.rlPlay.setVisibility(View.GONE);
                   }
               }
           }
           else {
               // Without a preview flag the button is always hidden, and the date is filled in
               // whenever one exists, whatever the url is.
               holder.rlPlay.setVisibility(View.GONE);
               if (planset.getPublishedat() != null) {
                   holder.tvDate.setText(planset.getPublishedat());

               }
           }
       }
       else
       {
           // Play mode ignores isPreview entirely: a non-empty url shows the button, and anything
           // else hides it and falls back to showing the date.
           if (planset.getUrl() != null) {
               if (!planset.getUrl().isEmpty())
                   holder.rlPlay.setVisibility(View.VISIBLE);
               else {
                   holder.rlPlay.setVisibility(View.GONE);
                   if (planset.getPublishedat() != null) {
                       holder.tvDate.setText(planset.getPublishedat());

                   }
               }
           }
           else
           {
               holder.rlPlay.setVisibility(View.GONE);
               if (planset.getPublishedat() != null) {
                   holder.tvDate.setText(planset.getPublishedat());

               }
           }

       }

        if (planset.getTitle() != null) {
            holder.tvVideoName.setText(planset.getTitle());
        }
        // The whole row acts only in play mode and only while the button is visible, so a row tap
        // does nothing more than the button would.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if(play)
            {
                if(holder.rlPlay.getVisibility()== View.VISIBLE)
                onPreviewClickListener.onPreviewClick(v, position,planset);
            }
            }
        });
        // The button reports a click in both modes; in preview mode it is the only way to reach
        // the listener.
        holder.rlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onPreviewClickListener.onPreviewClick(v, position,planset);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return videoDataArrayList != null ? videoDataArrayList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvVideoName;
        RelativeLayout rlPlay,rlDate;
        TextView tvDate,tvPlay;


        public ViewHolder(View itemView) {
            super(itemView);

            tvVideoName=itemView.findViewById(R.id.tv_video_name);
            rlPlay=itemView.findViewById(R.id.rl_play);
            rlDate=itemView.findViewById(R.id.rl_date);
            tvDate=itemView.findViewById(R.id.tv_date);
            tvPlay=itemView.findViewById(R.id.tv_play);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the list.
     */
    private Planset getItem(int position) {

        return videoDataArrayList.get(position);
    }

    public void SetOnPreviewClickListener(SubjectListInsideAdapter.OnPreviewClickListener previewClickListener) {
        onPreviewClickListener = previewClickListener;
    }





    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A distinct view type for each position keeps every row's holder tied to its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public interface OnPreviewClickListener {
        void onPreviewClick(View view, int position, Planset planset);
    }

}
