/*
 * Binds each Choice of the list to one RadioButton row, choosing its checked state and text colour
 * from two ids fixed at construction; the list is only read, so the row count is its size.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Quiz.Choice;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

/**
 * Read-only list of a reviewed question's choices: the user's answer is checked, the correct
 * choice is written in green and a wrong answer of the user in red.
 */
public class RadioViewAdapter extends RecyclerView.Adapter<RadioViewAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<Choice> modelList;
    /**
     * The id of the choice the user picked; 0 when the question was left unanswered.
     */
    private final int user_answer;
    /**
     * Id of the right choice; compared with equals, so a null value matches no row.
     */
    private final Integer correctAnswer;

    public RadioViewAdapter(Context mContext, ArrayList<Choice> modelList, int user_answer, Integer correctAnswer) {
        this.mContext = mContext;
        this.modelList = modelList;
        this.user_answer = user_answer;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_radiolistpreview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Choice choice = modelList.get(position);

        if (choice.getChoice() != null) {
            viewHolder.radioans.setText(choice.getChoice());
        }
        // The Integer id unboxes for == against the int user_answer, and the null check comes
        // first because unboxing null would throw; with user_answer 0 no row is checked unless a
        // choice has id 0.
        boolean picked = choice.getId() != null && choice.getId() == user_answer;
        // equals compares values, where == between two Integer objects would compare references
        // and can miss equal ids outside the small cached range.
        boolean correct = choice.getId() != null && choice.getId().equals(correctAnswer);
        // Checked state and colour are set on every bind, because a recycled row keeps whatever
        // the previous row set.
        viewHolder.radioans.setChecked(picked);
        // Correct wins over picked: a right answer is green and checked, a wrong pick red and
        // checked, any other choice gets the plain text colour.
        if (correct) {
            viewHolder.radioans.setTextColor(Color.parseColor("#2E7D32"));
        } else if (picked) {
            viewHolder.radioans.setTextColor(Color.parseColor("#C62828"));
        } else {
            viewHolder.radioans.setTextColor(Color.parseColor("#212121"));
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioans;

        public ViewHolder(View view) {
            super(view);
            radioans = view.findViewById(R.id.radioans);
        }
    }
}
