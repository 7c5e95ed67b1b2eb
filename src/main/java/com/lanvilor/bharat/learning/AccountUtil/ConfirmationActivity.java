/*
 * Shows the account-created screen: it starts the image's animated drawable, fills the
 * congratulation text with the login ID held by SharedPreference, and on Continue opens
 * HomeActvity and closes this screen together with the earlier screens of its task.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

public class ConfirmationActivity extends AppCompatActivity {
 ImageView imageView;
    @BindView(R.id.tv_congrats)
    TextView congrats;
    @BindView(R.id.rl_continue)
    RelativeLayout cont;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        // Binding needs the layout set first, because it looks up tv_congrats and rl_continue in
        // the inflated views.
        ButterKnife.bind(this);
        imageView =findViewById(R.id.imageView);
        ((Animatable) imageView.getDrawable()).start();
        SharedPreference sharedPreference = new SharedPreference(getApplication());
        congrats.setText("Congratulations! Your Account has been successfully created. Your Log-In ID is: " + sharedPreference.getLoginId() + ". Please remember it, as it will be required for Signing-In.");
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfirmationActivity.this, HomeActvity.class);
                startActivity(intent);
                // finishAffinity closes this activity and those below it with the same affinity,
                // so Back from home does not return to this flow.
                finishAffinity();
            }
        });

    }
}
