/*
 * Shows one HomeModel's videos as horizontal cards with a Picasso-loaded thumbnail and a score
 * caption. A tapped card is reported to the listener with its position and HomeModelVideo. The
 * caption comes from the HomeModel given at construction, not from each video, so every card in
 * one list shows the same "Score = score/totalscore" line. The click handler is set once in the
 * holder constructor and reads the adapter position at tap time.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelVideo;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuizHistoryItemAdapter extends RecyclerView.Adapter<QuizHistoryItemAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    private final Context mContext;
    private final ArrayList<HomeModelVideo> itemsList;
    private final HomeModel homeModel;

    /**
     * Keeps the caller's list and model objects, so changes made to either appear on the next
     * bind.
     */
    public QuizHistoryItemAdapter(Context mContext, ArrayList<HomeModelVideo> itemsList, HomeModel homeModel) {
        this.itemsList = itemsList;
        this.mContext = mContext;
        this.homeModel = homeModel;
    }


    @Override
    public QuizHistoryItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_videohistorynew, parent, false);
        return new QuizHistoryItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuizHistoryItemAdapter.ViewHolder holder, final int position) {
        final HomeModelVideo homeModelVideo = itemsList.get(position);

        // A null image skips loading altogether, leaving the image view and progress bar as they
        // were.
        if (homeModelVideo.getImage() != null) {

            // Above N_MR1 the bar shows during the load and both callbacks hide it, so it
            // disappears on failure as well as success; older levels load without touching the
            // bar.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                holder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(homeModelVideo.getImage())
                        .into(holder.itemCardImg, new Callback() {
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
                Picasso.get().load(homeModelVideo.getImage()).into(holder.itemCardImg);
            }
        }

        // Both values must be non-null. A score of 7 and a total of 10 give "Score = 7/10". If
        // either is missing, the caption keeps its current text.
        if (homeModel.getScore() != null && homeModel.getTotalscore() != null) {
            holder.itemCardMessage.setText("Score = " + homeModel.getScore()+"/"+homeModel.getTotalscore());
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return itemsList != null ? itemsList.size() : 0;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, HomeModelVideo videoData);
    }

    public void SetOnItemClickListener(final QuizHistoryItemAdapter.OnItemClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView itemCardImg;
        private final TextView itemCardMessage;
        private final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            itemCardImg = view.findViewById(R.id.iv_video_thumbnail);
            itemCardMessage = view.findViewById(R.id.tv_video_name);
            progressBar = view.findViewById(R.id.progress_bar);
            // The position is looked up when the tap happens, so the reported video matches the
            // list's current order; a listener must be registered before the first tap.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(view, getAdapterPosition(), itemsList.get(getAdapterPosition()));
                }
            });

        }

    }
}
