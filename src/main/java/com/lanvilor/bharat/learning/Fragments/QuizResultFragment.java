/*
 * Shows a grid preview of the quiz answers held as a JSONArray and submits them after the user
 * confirms. The answers and courseid come from the constructor or from saved state, and the video,
 * unique and user ids come from the arguments. onViewCreated attaches observers to
 * QuizResultViewModel before any submit can happen, so the ViewModel's replies drive the rest. A
 * successful reply opens ResultActivity with the score and closes the host activity. A failure
 * shows a toast. Tapping a grid cell asks the host QuizUpscActivity to open that question and then
 * triggers back navigation.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lanvilor.bharat.learning.Activities.QuizUpscActivity;
import com.lanvilor.bharat.learning.Activities.ResultActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.Quiz.QuizQuestionData;
import com.lanvilor.bharat.learning.Models.Quiz.SubmitQuizPOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.TestPreviewAdapter;
import com.lanvilor.bharat.learning.ViewModels.QuizResultViewModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class QuizResultFragment extends Fragment {

    /**
     * The answer payload. It is rendered by the adapter, sent unchanged by submitQuiz and written
     * to saved state, so all three always see the same array.
     */
    JSONArray jsonArray = new JSONArray();
    ArrayList<QuizQuestionData> mqueslist = new ArrayList<>();
    private QuizResultViewModel quizResultViewModel;
    private SharedPreference sharedPreference;
    private Dialog progressDialog;
    /**
     * Read from the arguments in onViewCreated. video_id and unique_id go into the submit request,
     * and all three are forwarded to ResultActivity.
     */
    private int video_id, unique_id, user_id;
    FragmentActivity fragmentActivity;

    GridView gridView;
    Button submitquiz;
    private int courseid;

    public QuizResultFragment() {
    }

    /**
     * Data reaches the fragment through this constructor, not through arguments; the answers and
     * courseid are kept in the saved state for a fragment the system recreates with the no-arg
     * constructor.
     */
    public QuizResultFragment(JSONArray jsonArray, ArrayList<QuizQuestionData> mqueslist, int courseid) {
        this.jsonArray = jsonArray;
        this.mqueslist = mqueslist;
        this.courseid = courseid;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentActivity = requireActivity();
        // On recreation the saved answers and courseid replace what the no-arg constructor left.
        // If parsing fails, jsonArray keeps its current value, which is an empty array for a
        // recreated fragment.
        if (savedInstanceState != null) {
            courseid = savedInstanceState.getInt("courseid");
            try {
                jsonArray = new JSONArray(savedInstanceState.getString("answers"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sharedPreference = new SharedPreference(requireContext());
        // Bundle.getInt returns 0 for a missing key, so an argument that was never set reaches the
        // request as 0 rather than failing.
        video_id = getArguments().getInt("videoid");
        unique_id = getArguments().getInt("uniqueid");
        user_id = getArguments().getInt("userid");

        gridView = view.findViewById(R.id.recycler_view);
        submitquiz = view.findViewById(R.id.submitquiz);
        sharedPreference = new SharedPreference(getContext());
        progressDialog=CommonObjects.createProgressDialog(fragmentActivity);

        // The observers are registered on the view lifecycle owner before the adapter and button
        // are wired. Replies are therefore delivered only while the view exists, and a recreated
        // view gets a fresh set of observers.
        quizResultViewModel = ViewModelProviders.of(this).get(QuizResultViewModel.class);
        observeViewModel();

        setAdapter(jsonArray);

        submitquiz.setOnClickListener(v -> dialogsubmit()
        );
    }



    /**
     * Asks for confirmation before submitting. Yes shows the progress dialog at once and starts
     * the request, whose outcome arrives only through the LiveData observers below. No just
     * cancels the dialog.
     */
    public void dialogsubmit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("Do you want to Submit Quiz?");
        builder.setPositiveButton("Yes",
                (dialog, which) ->  {
                    progressDialog.show();
                    quizResultViewModel.submitQuiz(sharedPreference.getToken(), jsonArray, video_id, courseid, unique_id);

                });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.cancel();

            }
        });
        builder.create().show();
    }

    private void observeViewModel() {
        quizResultViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isloading) {

                // isloading drives the same progress dialog that the Yes button shows. A false
                // value therefore dismisses it whether the request succeeded or failed.
                if(isloading) progressDialog.show();
                else progressDialog.dismiss();

            }
        });


        // Each successful reply is copied into intent extras (correct, incorrect, result,
        // result-out-of, total, unattempted) together with the three ids. The fragment then starts
        // ResultActivity and finishes the host, so Back from the result screen does not return to
        // the quiz.
        quizResultViewModel.submitQuizPOJOMutableLiveData.observe(getViewLifecycleOwner(), new Observer<SubmitQuizPOJO>() {
            @Override
            public void onChanged(SubmitQuizPOJO submitQuizPOJO) {
                Intent intent = new Intent(fragmentActivity, ResultActivity.class);
                intent.putExtra("Correct", submitQuizPOJO.getCorrect());
                intent.putExtra("VideoId", video_id);

                intent.putExtra("unique_id", unique_id);
                intent.putExtra("user_id", user_id);

                intent.putExtra("InCorrect", submitQuizPOJO.getIncorrect());
                intent.putExtra("result", submitQuizPOJO.getResult());
                intent.putExtra("resultoutof", submitQuizPOJO.getResultoutof());
                intent.putExtra("Total", submitQuizPOJO.getTotalquestion());
                intent.putExtra("Unattempt", submitQuizPOJO.getUnattempt());
                startActivity(intent);
                fragmentActivity.finish();
            }
        });


        // When the server sent a message, that message is shown. Otherwise connectivity is checked
        // at that moment to choose between the network-failure and the generic-failure string.
        // Nothing is shown if the fragment is no longer attached.
        quizResultViewModel.checkResponse.observe(getViewLifecycleOwner(), new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse checkResponse) {
                FragmentActivity context = QuizResultFragment.this.getActivity();
                if (context != null) {
                    if (checkResponse.getMessage() != null) {
                        Toast.makeText(getActivity(), "" + checkResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (!CommonObjects.isNetworkAvailable(context))
                        Toast.makeText(context, R.string.network_failure, Toast.LENGTH_SHORT).show();
                    else Toast.makeText(context, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Builds the grid from the given answers. The parameter shadows the field, and both hold the
     * same array when called from onViewCreated.
     */
    private void setAdapter(JSONArray jsonArray){
        TestPreviewAdapter adapter = new TestPreviewAdapter(getActivity(), jsonArray);
        gridView.setAdapter(adapter);

        adapter.SetOnItemClickListener(new TestPreviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The shared flag is set before the host jumps to the tapped position. The cast
                // needs the host to be QuizUpscActivity, or it throws ClassCastException.
                CommonObjects.frompreviewfragment=true;

                ((QuizUpscActivity) Objects.requireNonNull(requireActivity())).openpreviewquestion(position);

               fragmentActivity.onBackPressed();
            }
        });
    }

    /**
     * Stores the answers as a JSON string and courseid under the keys that onViewCreated reads
     * back. mqueslist and the argument ids are not saved here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("answers", jsonArray.toString());
        outState.putInt("courseid", courseid);
    }
}
