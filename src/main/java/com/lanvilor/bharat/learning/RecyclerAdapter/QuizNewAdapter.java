/*
 * Shows quiz questions as rows, each with an HTML question, four HTML radio-button choices and
 * optional images, and reports each answer change to one registered OnSubmitAnswerClickListener.
 * onBindViewHolder fills a row from the QuizQuestionData at its position and wires all of the
 * row's listeners. A choice, a reset or a review-later tap each end in submitans with the row
 * position, an answer number, a flag (0 for a normal answer, 100 for review later) and the
 * question id. The answer number passes through the shared ansid field just before each call.
 * Tapping any image opens it alone in a dialog.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Quiz.QuizQuestionData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.Utils.PicassoImageGetter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuizNewAdapter extends RecyclerView.Adapter<QuizNewAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<QuizQuestionData> modelList;

    /**
     * Offset added to the row position to build the visible question number, so a page of
     * questions can start numbering past zero.
     */
    int from = 0;
    /**
     * Shared by every row rather than held per question; it only carries the number about to be
     * passed to submitans and keeps whatever the last tap on any row wrote.
     */
    private int ansid = 0;

    public QuizNewAdapter(Context mContext, ArrayList<QuizQuestionData> modelList, int from) {
        this.mContext = mContext;
        this.modelList = modelList;
        this.from = from;
    }

    /**
     * Swaps in the new list by reference and redraws every row; because the view type equals the
     * position, rows for positions never seen before get new holders.
     */
    public void updateList(ArrayList<QuizQuestionData> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public QuizNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_quiz, parent, false);
        return new QuizNewAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QuizNewAdapter.ViewHolder holder,
                                 final int position) {

        // Throws if position is outside the current list, so the list must not shrink without a
        // notify call.
        final QuizQuestionData quizQuestionData = getItem(position);
        if (quizQuestionData.getChoice1() != null) {
            // On API 24 and up the flag-taking overload is used and older devices use the
            // two-argument form; each text gets its own PicassoImageGetter tied to the view it
            // fills, so images inside the HTML load into that view. A null choice leaves the
            // button text untouched.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.buttonA.setText(Html.fromHtml(quizQuestionData.getChoice1(), Html.FROM_HTML_MODE_COMPACT,
                        new PicassoImageGetter(holder.buttonA, mContext), null));
            } else {
                holder.buttonA.setText((Html.fromHtml(quizQuestionData.getChoice1(), new PicassoImageGetter(holder.buttonA, mContext), null)));
            }

        }
        if (quizQuestionData.getChoice2() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.buttonB.setText(Html.fromHtml(quizQuestionData.getChoice2(), Html.FROM_HTML_MODE_COMPACT,
                        new PicassoImageGetter(holder.buttonB, mContext), null));
            } else {
                holder.buttonB.setText((Html.fromHtml(quizQuestionData.getChoice2(), new PicassoImageGetter(holder.buttonB, mContext), null)));
            }

        }
        if (quizQuestionData.getChoice3() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.buttonC.setText(Html.fromHtml(quizQuestionData.getChoice3(), Html.FROM_HTML_MODE_COMPACT,
                        new PicassoImageGetter(holder.buttonC, mContext), null));
            } else {
                holder.buttonC.setText((Html.fromHtml(quizQuestionData.getChoice3(), new PicassoImageGetter(holder.buttonC, mContext), null)));
            }

        }
        if (quizQuestionData.getChoice4() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.buttonD.setText(Html.fromHtml(quizQuestionData.getChoice4(), Html.FROM_HTML_MODE_COMPACT,
                        new PicassoImageGetter(holder.buttonD, mContext), null));
            } else {
                holder.buttonD.setText((Html.fromHtml(quizQuestionData.getChoice4(), new PicassoImageGetter(holder.buttonD, mContext), null)));
            }

        }
        // For example, with from = 11 the row at position 4 reads "Q 15 . ".
        int questionNumber = from + position;
        holder.questionnmbr.setText("Q " + questionNumber + " . ");
        if (quizQuestionData.getQuestion() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(quizQuestionData.getQuestion(), Html.FROM_HTML_MODE_COMPACT,
                        new PicassoImageGetter(holder.questionText, mContext), null));
            } else {
                holder.questionText.setText((Html.fromHtml(quizQuestionData.getQuestion(), new PicassoImageGetter(holder.questionText, mContext), null)));
            }


        }


        // An image is loaded only for a non-null, non-empty URL; otherwise the ImageView is left
        // as it is.
        if (quizQuestionData.getQuestion_image() != null && (!quizQuestionData.getQuestion_image().isEmpty())) {

            Picasso.get().load(quizQuestionData.getQuestion_image()).into(holder.ivquizqes);
        }

        if (quizQuestionData.getChoice1_image() != null && (!quizQuestionData.getChoice1_image().isEmpty())) {

            Picasso.get().load(quizQuestionData.getChoice1_image()).into(holder.ivchoice1);
        }

        if (quizQuestionData.getChoice2_image() != null && (!quizQuestionData.getChoice2_image().isEmpty())) {

            Picasso.get().load(quizQuestionData.getChoice2_image()).into(holder.ivchoice2);
        }

        if (quizQuestionData.getChoice3_image() != null && (!quizQuestionData.getChoice3_image().isEmpty())) {

            Picasso.get().load(quizQuestionData.getChoice3_image()).into(holder.ivchoice3);
        }

        if (quizQuestionData.getChoice4_image() != null && (!quizQuestionData.getChoice4_image().isEmpty())) {

            Picasso.get().load(quizQuestionData.getChoice4_image()).into(holder.ivchoice4);
        }


        // These listeners are set whether or not an image exists; any failure inside
        // showFullImageDialog is caught and logged there.
        holder.ivquizqes.setOnClickListener(v -> {
            showFullImageDialog(quizQuestionData.getQuestion_image());
        });

        holder.ivchoice1.setOnClickListener(v -> {
            showFullImageDialog(quizQuestionData.getChoice1_image());
        });

        holder.ivchoice2.setOnClickListener(v -> {
            showFullImageDialog(quizQuestionData.getChoice2_image());
        });

        holder.ivchoice3.setOnClickListener(v -> {
            showFullImageDialog(quizQuestionData.getChoice3_image());
        });

        holder.ivchoice4.setOnClickListener(v -> {
            showFullImageDialog(quizQuestionData.getChoice4_image());
        });


        // clearCheck makes the group report a checked id of -1, which matches no case in the
        // listener below, so this explicit call is what reports answer 0 for the question. Nothing
        // is sent when the question has no id.
        holder.reset.setOnClickListener(v -> {
            holder.group.clearCheck();
            if (quizQuestionData.getId() != null) {
                ansid = 0;
                onSubmitAnswerClickListener.submitans(position, ansid, 0, quizQuestionData.getId());
            }

        });
        // Maps the checked button to answer numbers 1 to 4 for A to D; a case reports only when
        // its button is now checked and the question has an id, e.g. tapping B sends (position, 2,
        // 0, id).
        holder.group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.buttonA:
                        if (holder.buttonA.isChecked()) {
                            if (quizQuestionData.getId() != null) {
                                ansid = 1;
                                onSubmitAnswerClickListener.submitans(position, ansid, 0, quizQuestionData.getId());
                            }

                        }
                        break;
                    case R.id.buttonB:
                        if (holder.buttonB.isChecked()) {

                            if (quizQuestionData.getId() != null) {
                                ansid = 2;
                                onSubmitAnswerClickListener.submitans(position, ansid, 0, quizQuestionData.getId());
                            }

                        }

                        break;
                    case R.id.buttonC:
                        if (holder.buttonC.isChecked()) {
                            if (quizQuestionData.getId() != null) {
                                ansid = 3;
                                onSubmitAnswerClickListener.submitans(position, ansid, 0, quizQuestionData.getId());
                            }

                        }
                        break;
                    case R.id.buttonD:
                        if (holder.buttonD.isChecked()) {
                            if (quizQuestionData.getId() != null) {
                                ansid = 4;
                                onSubmitAnswerClickListener.submitans(position, ansid, 0, quizQuestionData.getId());
                            }

                        }


                        break;

                }
            }
        });

        // With nothing checked, the id lookup uses -1 and finds no view, indexOfChild returns -1,
        // and the answer sent is 0; otherwise it is the checked button's index among the group's
        // children plus one. Flag 100 marks the question for review.
        holder.reviewlater.setOnClickListener(v -> {
            RadioButton radioButton = holder.itemView.findViewById(holder.group.getCheckedRadioButtonId());
            this.ansid = holder.group.indexOfChild(radioButton) + 1;
            if (quizQuestionData.getId() != null) {
                onSubmitAnswerClickListener.submitans(position, this.ansid, 100, quizQuestionData.getId());
            }
        });
    }


    @Override
    public int getItemCount() {
        // modelList must not be null here.
        return modelList.size();
    }

    private QuizQuestionData getItem(int position) {
        return modelList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving each position its own view type means a holder is only reused for the same position,
     * so one question's radio state and images are never shown on another question.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up every row view once so binding does no repeated searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        RadioGroup group;
        RadioButton buttonA, buttonB, buttonC, buttonD;
        TextView reset, reviewlater, questionText, questionnmbr;

        ImageView ivquizqes, ivchoice1, ivchoice2, ivchoice3, ivchoice4;

        public ViewHolder(View itemView) {
            super(itemView);

            buttonA = itemView.findViewById(R.id.buttonA);
            buttonB = itemView.findViewById(R.id.buttonB);
            buttonC = itemView.findViewById(R.id.buttonC);
            buttonD = itemView.findViewById(R.id.buttonD);
            group = itemView.findViewById(R.id.group);
            questionText = itemView.findViewById(R.id.triviaQuestion);
            questionnmbr = itemView.findViewById(R.id.triviaQuestionnmbr);
            reset = itemView.findViewById(R.id.reset);
            reviewlater = itemView.findViewById(R.id.reviewlater);

            ivquizqes = itemView.findViewById(R.id.iv_quiz_ques);
            ivchoice1 = itemView.findViewById(R.id.iv_quiz_choice1);
            ivchoice2 = itemView.findViewById(R.id.iv_quiz_choice2);
            ivchoice3 = itemView.findViewById(R.id.iv_quiz_choice3);
            ivchoice4 = itemView.findViewById(R.id.iv_quiz_choice4);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int count, QuizQuestionData quizQuestionData);
    }

    public interface OnSubmitAnswerClickListener {
        /**
         * isfromflag is 0 for choice and reset taps and 100 for review later; qid is the
         * question's id unboxed from the model.
         */
        void submitans(int position, int ansid, int isfromflag, int qid);

    }

    private OnSubmitAnswerClickListener onSubmitAnswerClickListener;

    /**
     * Must be set before the user touches any row, since the reset, choice and review-later
     * handlers call this listener directly.
     */
    public void SetOnSubmitAnswerClickListener(final OnSubmitAnswerClickListener onSubmitAnswerClickListener) {
        this.onSubmitAnswerClickListener = onSubmitAnswerClickListener;
    }


    /**
     * Builds a cancelable untitled dialog from dialog_quiz_full_image and starts Picasso loading
     * imageName into its iv_full view before showing it.
     */
    public void showFullImageDialog(String imageName) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_quiz_full_image);
            dialog.setCancelable(true);

            ImageView iv_full = dialog.findViewById(R.id.iv_full);
            Picasso.get().load(imageName).into(iv_full);

            dialog.show();

        } catch (Exception e) {
            // Any exception while building the dialog or starting the load is logged here, and the
            // dialog is then not shown.
            Log.e("exception is", e.toString());
        }
    }


}
