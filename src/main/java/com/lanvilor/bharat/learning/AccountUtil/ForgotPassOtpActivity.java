/*
 * Lets a user who forgot their password enter the code sent to their phone and choose a new
 * password, then sends all three to the server through ForgotPassOtpViewModel. The phone number
 * comes from the launching Intent and is reused by both the reset request and the resend link,
 * which asks ForgotPasswordViewModel for a new code. A 30-second CountDownTimer keeps the resend
 * link disabled after the screen opens and after each resend. LiveData observers, attached once in
 * onCreate, toggle a progress dialog, toast server or network messages, and on a successful reset
 * move to sign-in.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.chaos.view.PinView;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ForgotpassotpPojo;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewModels.ForgotPassOtpViewModel;
import com.lanvilor.bharat.learning.ViewModels.ForgotPasswordViewModel;

import java.util.Objects;

public class ForgotPassOtpActivity extends AppCompatActivity {

    @BindView(R.id.ll_reset_pass)
    LinearLayout resetpass;
    @BindView(R.id.pinview)
    PinView pinview;
    @BindView(R.id.et_password)
    EditText newpass;
    @BindView(R.id.et_confirm_password)
    EditText confirmnewpass;
    @BindView(R.id.tv_timer)
    TextView tvotptime;
    @BindView(R.id.tv_resend)
    TextView tvresend;
    /**
     * Created in onCreate with the basic style.
     */
    AwesomeValidation mAwesomeValidation;
    private Dialog progressDialog;
    ForgotPassOtpViewModel forgotPassOtpViewModel;
    ForgotPasswordViewModel forgotPasswordViewModel;
    /**
     * Stays null when the Intent has no "phonenumber" extra, and is then passed as null to both
     * requests.
     */
    private String phonenumber;
    /**
     * Holds only the most recent timer, so onDestroy cancels whichever countdown was started last.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass_otp);
        // Must run before any view field is touched; the generated binding fills resetpass,
        // pinview and the other view fields here.
        ButterKnife.bind(this);
        tvresend.setEnabled(false);
        // Runs 30000 ms with a tick each 1000 ms; seconds is whole seconds left, unpadded, so 9400
        // ms left shows "in 00:9".
        countDownTimer  = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds=millisUntilFinished/1000;
                tvotptime.setText("in 00:"+seconds);
            }
            // Only at the end of the first countdown does the resend link become usable, and it
            // turns white while the timer text is hidden.
            public void onFinish() {
                tvresend.setTextColor(getResources().getColor(R.color.white));
                tvresend.setEnabled(true);
                tvotptime.setVisibility(View.GONE);
            }
        }.start();
        progressDialog = CommonObjects.createProgressDialog(this);
        // Both view models are scoped to this activity, so they keep their LiveData across
        // configuration changes.
        forgotPassOtpViewModel = ViewModelProviders.of(this).get(ForgotPassOtpViewModel.class);
        forgotPasswordViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        observeViewModel();
        Intent intent=getIntent();
        // Only the "phonenumber" extra is read; its absence is not checked separately.
        if (intent!=null)
        {
           phonenumber= intent.getStringExtra("phonenumber");
        }
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        resetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable otp = pinview.getText();
                // Throws NullPointerException if the PinView has no Editable, before any check
                // runs.
                Objects.requireNonNull(otp);
                // Checks run in order and only the first failure is reported: an empty code gives
                // a toast, while empty fields or a mismatch set an error on the field. Example:
                // "abc" and "abd" pass the empty checks and stop at the mismatch.
                if (otp.toString().isEmpty())
                {
                    Toast.makeText(ForgotPassOtpActivity.this,"Please Enter Otp",Toast.LENGTH_SHORT).show();
                }
                else if (newpass.getText().toString().isEmpty())
                {
                    newpass.setError("Please Enter Password");
                }
                else if (confirmnewpass.getText().toString().isEmpty())
                {
                    confirmnewpass.setError("Please Enter Confirm Password");
                }
                else if (!confirmnewpass.getText().toString().equals(newpass.getText().toString()))
                {
                    confirmnewpass.setError("Password Mismatch");
                }
                else
                {
                    resetPassword();
                }

            }


        });

        // Each tap asks the server for a new code for the same number and replaces countDownTimer
        // with a new 30-second timer, and the link is disabled until it finishes, so only one
        // countdown runs at a time from this path. On finish the colour becomes red, unlike the
        // white used after the first countdown.
        tvresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvotptime.setVisibility(View.VISIBLE);
                tvresend.setEnabled(false);
                tvresend.setTextColor(getResources().getColor(R.color.grey));
                countDownTimer  = new CountDownTimer(30000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        long seconds=millisUntilFinished/1000;
                        tvotptime.setText("in 00:"+seconds);
                    }
                    public void onFinish() {
                        tvresend.setTextColor(getResources().getColor(R.color.red));
                        tvresend.setEnabled(true);
                        tvotptime.setVisibility(View.GONE);
                    }
                }.start();
                // The timer is started before the request, so the link stays locked even if the
                // request fails.
                forgotPasswordViewModel.forgotpass(phonenumber);
            }
        });
    }

    private void observeViewModel() {
        // Shows the dialog while a request is in flight and dismisses it when the value turns
        // false.
        forgotPassOtpViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading)
                {
                    progressDialog.show();
                }
                else
                {
                    progressDialog.dismiss();
                }
            }
        });
        forgotPassOtpViewModel.forgotpassotpPojoMutableLiveData.observe(this, new Observer<ForgotpassotpPojo>() {
            @Override
            public void onChanged(ForgotpassotpPojo forgotpassotpPojo) {
                // A response whose status is false shows nothing here; any failure text comes
                // through checkResponse.
                if (forgotpassotpPojo.getStatus())
                {
                    if (forgotpassotpPojo.getData()!=null)
                    {
                       // The returned data is treated as the phone number and handed to
                       // SignInActivity under the same "phonenumber" key.
                       String phone=forgotpassotpPojo.getData();
                        Toast.makeText(ForgotPassOtpActivity.this,""+forgotpassotpPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(ForgotPassOtpActivity.this, SignInActivity.class);
                        intent.putExtra("phonenumber", phone);
                        startActivity(intent);
                        // Closes this activity and the ones beneath it in the task, so Back cannot
                        // return to the reset flow.
                        finishAffinity();
                    }
                    else
                    {
                        Toast.makeText(ForgotPassOtpActivity.this,""+forgotpassotpPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The resent code's reply, sent or refused, is shown as the server words it.
        forgotPasswordViewModel.forgetPasswordPOJOMutableLiveData.observe(this, forgetPasswordPOJO ->
                Toast.makeText(ForgotPassOtpActivity.this, "" + forgetPasswordPOJO.getMessage(), Toast.LENGTH_SHORT).show());
        forgotPassOtpViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                // A server message is preferred; with no message, network availability decides
                // between the offline text and the generic request-failure text.
                if (pojoCheckResponse.getMessage()!=null)
                {
                    Toast.makeText(getApplicationContext(),""+pojoCheckResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (!CommonObjects.isNetworkAvailable(ForgotPassOtpActivity.this.getApplicationContext())) {
                        Toast.makeText(getApplicationContext(),R.string.network_failure,Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(),R.string.retrofit_failure,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Only newpass is sent because the click handler has already confirmed it equals the
     * confirmation field; argument order is code, phone number, password.
     */
    private void resetPassword()
    {
        Editable otp = pinview.getText();
        Objects.requireNonNull(otp);
        forgotPassOtpViewModel.resetpass(otp.toString(),phonenumber,newpass.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // Stops the last countdown so its callbacks cannot touch views after destruction; onCreate
        // always assigns the field, so it is not null here.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
