/*
 * Shows a read-only preview of a question's choices as radio buttons, checking the one whose id
 * equals the user's stored answer. Each row binds one Choice from the list passed in, and its view
 * is bound through ButterKnife when the holder is created. The answer to mark is fixed at
 * construction and cannot be changed later.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.Quiz.Choice;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

public class RadioPreviewAdapter extends RecyclerView.Adapter<RadioPreviewAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<Choice> modelList;
    /**
     * Compared with each Choice id during binding, so an answer of 0 checks only a choice whose id
     * is 0.
     */
    private int user_answer = 0;
    private String result = "";
    private int correctAnswer = 0;


    public RadioPreviewAdapter(Context mContext, ArrayList<Choice> modelList, int user_answer, String result, int correctAnswer) {
        this.mContext = mContext;
        this.modelList = modelList;
        this.user_answer = user_answer;
        this.result = result;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public RadioPreviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_radiolistpreview, parent, false);
        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final RadioPreviewAdapter.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            Choice radiomodel = getItem(position);

            if (radiomodel.getChoice() != null) {
                viewHolder.radioList.setText(radiomodel.getChoice());
            }

            // When the choice has no id, the checked state is left as the recycled row had it.
            if (radiomodel.getId() != null) {
                if (user_answer == radiomodel.getId()) {
                    viewHolder.radioList.setChecked(true);
                } else {
                    // A bound position is a list index and never NO_POSITION, so this unchecks
                    // rows that do not hold the user's answer.
                    viewHolder.radioList.setChecked(position == RecyclerView.NO_POSITION);
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private Choice getItem(int position) {
        return modelList.get(position);
    }


    /**
     * ButterKnife.bind fills radioList from R.id.radioans when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioans)
        RadioButton radioList;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
