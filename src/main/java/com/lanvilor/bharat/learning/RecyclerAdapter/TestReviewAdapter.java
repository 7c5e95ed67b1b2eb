/*
 * Lists the results of a quiz after it is taken, with one row per ResultData. Each row shows a
 * 1-based number, the question as HTML whose inline images load through PicassoImageGetter, an
 * optional question image, an optional explanation, and a nested list of choices shown by a
 * RadioViewAdapter built from the user's answer and the correct one. addAll appends more results
 * to the shared list and tells RecyclerView only about the rows it added.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.Quiz.Question;
import com.lanvilor.bharat.learning.Models.Quiz.ResultData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.Utils.PicassoImageGetter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class TestReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ArrayList<ResultData> modelList;

    /**
     * The old size is read before appending so that the inserted range starts there. For example,
     * 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    public void addAll(Collection<ResultData> list) {
        int size = this.modelList.size();
        this.modelList.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }
    public TestReviewAdapter(Context context, ArrayList<ResultData> modelList) {
        mContext = context;
        this.modelList =modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_test_review, parent, false);
            return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns this ViewHolder, and the check lets the adapter's
        // general holder type be cast safely.
        if (holder instanceof ViewHolder) {
        final ResultData resultData =getItem(position);
        final Question question=resultData.getQuestion();
        ViewHolder viewHolder=(ViewHolder)holder;

            // The label is 1-based, so position 0 is shown as "Q 1. ".
            viewHolder.tvques.setText("Q " + (position + 1) + ". ");
        if(question.getQuestion()!=null) {
            // API 24 and above take the flags overload of Html.fromHtml, while older versions use
            // the overload without flags; both pass an image getter so that img tags in the
            // question load into the same text view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.questionText.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT,new PicassoImageGetter(viewHolder.questionText,mContext), null));

            } else {
                viewHolder.questionText.setText(Html.fromHtml(question.getQuestion(),new PicassoImageGetter(viewHolder.questionText,mContext), null));

            }
        }
        // Only a non-empty image url is loaded; otherwise a recycled row's image is cleared.
        if(question.getQuestion_image()!=null && !question.getQuestion_image().isEmpty())
            {
                Picasso
                        .get()
                        .load(question.getQuestion_image()) // image url goes here
                        .into(viewHolder.ivquizqes);
            }
        else {
            Picasso.get().cancelRequest(viewHolder.ivquizqes);
            viewHolder.ivquizqes.setImageDrawable(null);
        }
        // The explanation is hidden with GONE when there is none, so a recycled row does not keep
        // showing an earlier explanation.
        if(question.getCorrectansdes()!=null) {
            viewHolder.description.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.description.setText(Html.fromHtml(question.getCorrectansdes(), Html.FROM_HTML_MODE_COMPACT,new PicassoImageGetter(viewHolder.description,mContext), null));

            } else {
                viewHolder.description.setText(Html.fromHtml(question.getCorrectansdes(),new PicassoImageGetter(viewHolder.description,mContext), null));

            }
        }
        else
            viewHolder.description.setVisibility(View.GONE);
        // The choices are copied into a new list before they are handed to the nested adapter.
        ArrayList choiceArrayList =new ArrayList<>(question.getChoice());

        if(!choiceArrayList.isEmpty())
        {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            RadioViewAdapter mAdapter;
            // A missing user answer is passed as 0 in its place.
            if(resultData.getUserAnswer()==null)
                mAdapter=new RadioViewAdapter(mContext,choiceArrayList,0,question.getAnswer());
            else
            mAdapter=new RadioViewAdapter(mContext,choiceArrayList,resultData.getUserAnswer(),question.getAnswer());
            // Every bind builds a new layout manager and a new choice adapter for the nested list.
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.recyclerView.setAdapter(mAdapter);
        }
        else {
            // With no choices, the nested list is hidden.
            viewHolder.recyclerView.setVisibility(View.GONE);
        }

        }

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question)
        TextView tvques;
        @BindView(R.id.triviaQuestion)
        TextView questionText;
        @BindView(R.id.descrption)
        TextView description;
        @BindView(R.id.iv_quiz_ques)
        ImageView ivquizqes;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ResultData getItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside the list.
        return modelList.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ResultData resultData);
    }
}
