/*
 * Builds the account screen. The layout is inflated first; once the view exists, its widgets are
 * bound and filled with the saved user's name, email and picture. Each row then gets a click
 * handler that opens another activity. The preference helper created in onViewCreated is shared
 * with onResume, which depends on it already being set, as the fragment lifecycle runs
 * onViewCreated before onResume.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Activities.CartActivity;
import com.lanvilor.bharat.learning.Activities.ProfileActivity;
import com.lanvilor.bharat.learning.Activities.QuizVideosSelectCourseActivity;
import com.lanvilor.bharat.learning.Activities.TestResultByCodeActivity;
import com.lanvilor.bharat.learning.Activities.TransactionsActivity;
import com.lanvilor.bharat.learning.Activities.YourActivityActivity;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

public class AccountFragment extends Fragment {
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.rl_star_program)
    RelativeLayout rlStarProgramm;
    @BindView(R.id.rl_extend_validity)
    RelativeLayout rlExtendValidity;
    @BindView(R.id.rl_quiz_videos)
    RelativeLayout rlQuizVideos;
    @BindView(R.id.rl_transactions)
    RelativeLayout rlTransactions;
    @BindView(R.id.rl_test_review)
    RelativeLayout rlTestReview;
    @BindView(R.id.rl_cart)
    RelativeLayout rlAddCart;
    @BindView(R.id.iv_profile_image)
    ImageView ivProfileImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;

    /**
     * Assigned in onViewCreated and read again in onResume; it is null until the view has been
     * created.
     */
    SharedPreference sharedPreference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before any annotated field is touched, since those fields stay null
        // until this call fills them.
        ButterKnife.bind(this, view);

        // requireContext throws when the fragment is detached, but the fragment is attached while
        // onViewCreated runs.
        sharedPreference = new SharedPreference(requireContext());
        tvUserName.setText(sharedPreference.getUname());
        tvUserEmail.setText(sharedPreference.getUemail());
        // The picture is loaded only for a non-null, non-empty value, so Picasso is never given an
        // empty path and the image view keeps its current drawable otherwise.
        if (sharedPreference.getUimage() != null && !sharedPreference.getUimage().isEmpty()) {
            Picasso.get().load(sharedPreference.getUimage()).into(ivProfileImage);
        }

        rlProfile.setOnClickListener(view1 -> {
            startActivity(new Intent(requireActivity(), ProfileActivity.class));
        });

        rlExtendValidity.setOnClickListener(view1 -> {
            // The three rows that open QuizVideosSelectCourseActivity differ only in the "from"
            // extra: "extendvalidity" here, "quiz" for the quiz-videos row and "leaderboard" for
            // the star-program row.
            Intent intent = new Intent(requireActivity(), QuizVideosSelectCourseActivity.class);
            intent.putExtra("from", "extendvalidity");
            startActivity(intent);
        });

        rlQuizVideos.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), QuizVideosSelectCourseActivity.class);
            intent.putExtra("from", "quiz");
            startActivity(intent);
        });

        rlTransactions.setOnClickListener(view1 -> {
            startActivity(new Intent(requireActivity(), TransactionsActivity.class));
        });

        rlTestReview.setOnClickListener(view1 -> {
            startActivity(new Intent(requireActivity(), TestResultByCodeActivity.class));
        });

        rlAddCart.setOnClickListener(view1 -> {
            startActivity(new Intent(requireActivity(), CartActivity.class));
        });

        rlActivity.setOnClickListener(view1 -> {
            startActivity(new Intent(requireActivity(), YourActivityActivity.class));
        });

        rlStarProgramm.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), QuizVideosSelectCourseActivity.class);
            intent.putExtra("from", "leaderboard");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume so that an image value stored while another activity was in
        // front appears when the user returns; name and email are set only once, in onViewCreated.
        if (sharedPreference.getUimage() != null && !sharedPreference.getUimage().isEmpty()) {
            Picasso.get().load(sharedPreference.getUimage()).into(ivProfileImage);
        }
    }
}
