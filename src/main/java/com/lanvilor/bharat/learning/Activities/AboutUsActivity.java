package com.lanvilor.bharat.learning.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Fragments.AboutFragment;
import com.lanvilor.bharat.learning.R;

/**
 * About us screen, opened from the home toolbar: a back arrow over AboutFragment.
 */
public class AboutUsActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind, so it is null until onCreate has set the layout and bound.
     */
    @BindView(R.id.iv_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, because the back arrow is looked up in that layout.
        ButterKnife.bind(this);

        // Closing returns to whichever screen opened this one.
        back.setOnClickListener(view -> finish());

        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_about, new AboutFragment()).commit();
        }
    }
}
