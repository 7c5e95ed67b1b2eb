/*
 * Shows a list through LastVideoWatchedAdapter and lets the user switch the heading between two
 * labels. onCreate binds the views, attaches the adapter, and wires the back arrow and the header
 * row. Tapping the row opens a bottom dialog whose two options each rewrite the heading text and
 * close the dialog. The adapter is created once and is not swapped when the label changes.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.LastVideoWatchedAdapter;

public class LastWatchedVideosActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_last_watched)
    TextView tvlastwatched;
    @BindView(R.id.rl_last)
    RelativeLayout rllast;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_watched_videos);
        ButterKnife.bind(this);
        getIntent();
        // setAdapter needs recyclerView to be bound already, which is why it comes after
        // ButterKnife.bind.
        setAdapter(recyclerView);
        back.setOnClickListener(v -> finish());
        rllast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoQuizDialog();

            }
        });

    }
    /**
     * Back press finishes the activity directly, the same as tapping the back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void setAdapter(RecyclerView recyclerview) {

        LastVideoWatchedAdapter lastVideoWatchedAdapter = new LastVideoWatchedAdapter(LastWatchedVideosActivity.this);
        // A fixed size tells RecyclerView that its own dimensions do not depend on the adapter's
        // contents, so it can skip relaying out itself when items change.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(LastWatchedVideosActivity.this));
        recyclerview.setAdapter(lastVideoWatchedAdapter);
        lastVideoWatchedAdapter.SetOnItemClickListener((view, position) -> {

        });
    }


    public void showVideoQuizDialog()
    {
        try
        {
            final Dialog dialog = new Dialog(LastWatchedVideosActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_activity_video_quiz);
            Window window = dialog.getWindow();
            // Bottom gravity and a transparent window background make the dialog sit at the foot
            // of the screen, showing only its layout's own drawing; setCancelable lets the back
            // key close it.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            RelativeLayout lastwatchedvideos=dialog.findViewById(R.id.rl_last_watched_videos);
            RelativeLayout lastquiztaken=dialog.findViewById(R.id.rl_last_quiz_taken);

            lastwatchedvideos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option only rewrites the heading; the list keeps showing the same
                    // adapter.
                    tvlastwatched.setText("Last Watched");
                    dialog.dismiss();
                }
            });
            lastquiztaken.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvlastwatched.setText("Last Quiz");
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        catch (Exception e)
        {
            // Any failure while building or showing the dialog is logged, and the screen stays as
            // it was.
            Log.e("exception is",e.toString());
        }
    }
}
