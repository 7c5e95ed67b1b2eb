/*
 * Verifies the sign-up code a user received, using the verification id and phone number passed in
 * the launching Intent, and resends the code on request. On a successful verify, the returned
 * login details are copied field by field into SharedPreference, the user is marked logged in and
 * not a guest, and ConfirmationActivity opens. A Firebase instance token is fetched asynchronously
 * at start and lands in firebase_token whenever that task succeeds. A 30-second CountDownTimer
 * locks the resend link after opening and after each resend. Loading state, server messages and
 * failures arrive through OTPViewModel LiveData observed from onCreate.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginData;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.RegisterPOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewModels.OTPViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Objects;

public class OTPActivity extends AppCompatActivity {

    @BindView(R.id.pinview)
    PinView pinview;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bt_next)
    LinearLayout next;
    private Dialog progressDialog;
    /**
     * Filled from Intent extras in onCreate; of these, only mobilenumber is sent by this screen,
     * for resending.
     */
    private String password, email, countrycode,name,mobilenumber, stateid,
            districtid,city,firebaseid,firebase_token;
    /**
     * Sent with both verify and resend; it is 0 when the Intent lacks the extra.
     */
    private int otpverifyid;
    private OTPViewModel otpViewModel;
    private final String TAG = "Demo";
    private SharedPreference sharedPreference;
    @BindView(R.id.tv_timer)
    TextView tvotptime;
    /**
     * Holds the latest timer only, which is what onDestroy cancels.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.tv_resend)
    TextView tvresend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        tvresend.setEnabled(false);
        // 30000 ms in 1000 ms ticks; 12300 ms left shows "00:12", and under ten seconds the digit
        // is not padded.
        countDownTimer=new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                tvotptime.setText("00:" + seconds);
            }
            public void onFinish() {
                // After the first countdown the link turns white and becomes clickable.
                tvresend.setTextColor(getResources().getColor(R.color.white));
                tvresend.setEnabled(true);
                tvotptime.setVisibility(View.GONE);
            }
        }.start();
        otpViewModel = ViewModelProviders.of(this).get(OTPViewModel.class);
        // Observers are attached before the Intent is read; no request can run until a click, so
        // none is missed.
        observeViewModel();
        if (getIntent() != null) {
            password = getIntent().getStringExtra("password");
            email = getIntent().getStringExtra("email");
            countrycode = getIntent().getStringExtra("countrycode");
            name = getIntent().getStringExtra("name");
            mobilenumber = getIntent().getStringExtra("mobilenumber");
            otpverifyid = getIntent().getIntExtra("otpverifyid",0);
            stateid = getIntent().getStringExtra("stateid");
            districtid = getIntent().getStringExtra("districtid");
            city = getIntent().getStringExtra("city");
            firebaseid = getIntent().getStringExtra("firebaseid");
        }

        // Completes after onCreate returns; on failure the error is logged and firebase_token
        // stays null.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        // Throws NullPointerException if a successful task has no result.
                        Objects.requireNonNull(task.getResult());
                        firebase_token=task.getResult().getToken();
                        Log.d(TAG, getString(R.string.msg_token_fmt, firebase_token));
                    }
                });
        // Built on the application context, so stored values outlive this activity.
        sharedPreference = new SharedPreference(getApplication());
        progressDialog = CommonObjects.createProgressDialog(this);
        // The user cannot dismiss the dialog with Back; it closes only when isloading turns false.
        progressDialog.setCancelable(false);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable otp = pinview.getText();
                Objects.requireNonNull(otp);
                // An empty code gives a toast and no request; any non-empty text, of any length,
                // is sent.
                if (otp.toString().isEmpty()) {
                    Toast.makeText(OTPActivity.this, "Please Enter Otp", Toast.LENGTH_SHORT).show();
                } else {
                    // Shown right away so the screen is blocked before the view model reports
                    // loading.
                    progressDialog.show();
                    new Thread() {
                        @Override
                        public void run() {
                            int progressStatus=0;
                            while(progressStatus<50){
                                try {
                                    sleep(3000);
                                    progressStatus+=5;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();

                    verifyOtp();

                }

            }
        });

        // Each tap starts a fresh 30-second timer before the request and leaves the link grey and
        // disabled until it ends, then red.
        tvresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvotptime.setVisibility(View.VISIBLE);
                tvresend.setEnabled(false);
                tvresend.setTextColor(getResources().getColor(R.color.grey));
                 countDownTimer=new CountDownTimer(30000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        long seconds = millisUntilFinished / 1000;
                        tvotptime.setText("00:" + seconds);
                    }
                    public void onFinish() {
                        tvresend.setTextColor(getResources().getColor(R.color.red));
                        tvresend.setEnabled(true);
                        tvotptime.setVisibility(View.GONE);
                    }
                }.start();
                // Resend needs the same verification id as verify, so both must come from the same
                // Intent.
                otpViewModel.resendotp(mobilenumber,otpverifyid);
            }
        });
    }

    private void observeViewModel()
    {
        // A true value shows the dialog and false hides it.
        otpViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if(loading)
                {
                    progressDialog.show();
                }
                else
                {
                    progressDialog.dismiss();
                }
            }
        });
        otpViewModel.registerPOJOMutableLiveData.observe(this, new Observer<RegisterPOJO>() {
            @Override
            public void onChanged(RegisterPOJO registerPOJO) {
                // Every register response is shown as the server words it.
                Toast.makeText(getApplicationContext(),""+registerPOJO.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });
        otpViewModel.logindatalist.observe(this, new Observer<LoginData>() {
            @Override
            public void onChanged(LoginData logindata) {
                // The success toast is shown even when logindata is null, and the flow still moves
                // on.
                Toast.makeText(OTPActivity.this, "Registeration Successfull", Toast.LENGTH_SHORT).show();
                if (logindata!=null) {
                    // Each field is saved only when present, so a null field keeps whatever value
                    // was stored before.
                    if (logindata.getEmail()!=null) {
                        sharedPreference.setUemail(logindata.getEmail());
                    }
                    if (logindata.getName()!=null) {
                        sharedPreference.setUname(logindata.getName());
                    }
                    if (logindata.getMobileNo()!=null) {
                        sharedPreference.setuPhone(logindata.getMobileNo());
                    }
                    if (logindata.getLoginId()!=null) {
                        sharedPreference.setLoginId(logindata.getLoginId());
                    }
                    if (logindata.getToken()!=null) {
                        sharedPreference.setToken(logindata.getToken());
                    }
                    if (logindata.getUserId()!=null) {
                        sharedPreference.setUserId(logindata.getUserId());
                    }
                    if (logindata.getCity()!=null) {
                        sharedPreference.setCity(logindata.getCity());
                    }
                    if (logindata.getImage()!=null) {
                        sharedPreference.setUimage(logindata.getImage());
                    }

                }
                Intent intent=new Intent(OTPActivity.this, ConfirmationActivity.class);
                // The flags are written before the next screen starts, so it already sees a
                // logged-in, non-guest user; this activity is not finished.
                sharedPreference.setIsLoggedIn(true);
                sharedPreference.setIsGuest(false);
                startActivity(intent);
            }
        });
        otpViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse baseMessage) {
                // Server text wins; with none, network availability picks the offline text or the
                // generic request-failure text.
                if (baseMessage.getMessage()!=null)
                {
                    Toast.makeText(OTPActivity.this.getApplicationContext(),""+baseMessage.getMessage(),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (!CommonObjects.isNetworkAvailable(OTPActivity.this.getApplicationContext())) {
                        Toast.makeText(getApplicationContext(),R.string.network_failure,Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(),R.string.retrofit_failure,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Sends the verification id with the code text exactly as typed.
     */
    private void verifyOtp(){

       Editable otp = pinview.getText();
       Objects.requireNonNull(otp);
       otpViewModel.verifyotp(otpverifyid,otp.toString());

    }

    @Override
    protected void onDestroy() {
        // Cancels the latest countdown so ticks stop updating views after destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
