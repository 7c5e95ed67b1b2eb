/*
 * Collects a mobile number and password, signs the user in through SignInViewModel, and routes to
 * the next screen once login data arrives. onCreate binds the views, starts observing the view
 * model, reads the routing extras and asks Firebase for an instance-ID token in the background.
 * Pressing sign-in validates both fields and then calls login, which passes the credentials along
 * with whatever token is held at that moment. Three LiveData observers then take over: one drives
 * the progress dialog, one persists the returned profile to SharedPreference and navigates, and
 * one shows error toasts.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Activities.SingleCourseActivity;
import com.lanvilor.bharat.learning.Activities.SingleVideoNewActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.LoginData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewModels.SignInViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class SignInActivity extends AppCompatActivity  {
    /**
     * Log tag used only by the two Firebase token log calls below.
     */
    private final String TAG = "Demo";
    @BindView(R.id.signIn_btn)
    LinearLayout SignInButton;
    @BindView(R.id.forgotPass)
    TextView ForgetPassword;
    @BindView(R.id.rl_signUp)
    RelativeLayout Register;
    /**
     * These are filled at different times: user_id and password when sign-in is pressed,
     * firebase_id when the token task succeeds. All three are handed to the view model together in
     * login.
     */
    private String user_id, password, firebase_id;
    @BindView(R.id.yourphone)
    AppCompatAutoCompleteTextView userid;
    @BindView(R.id.edt_pass)
    EditText Password;
    private SignInViewModel signInViewModel;
    private SharedPreference sharedPreference;
    /**
     * Zero is the default when the launching intent has no courseid or planid extra. These values
     * are forwarded only when from is course.
     */
    private int plan_id = 0;
    private int course_id = 0;
    /**
     * Chooses where a successful login goes: notification opens the video screen, course opens the
     * course screen, and anything else, including null and empty, opens the home screen.
     */
    private String from;
    private Dialog progressDialog;
    @BindView(R.id.iv_eye)
    ImageView iveye;
    /**
     * True while the eye icon has removed the password transformation, so the text is shown in
     * plain form.
     */
    private boolean isshow = false;
    /**
     * Passed on unchanged to the video screen when from is notification.
     */
    private String videoidnotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // Made non-cancelable so Back cannot hide it while a request runs. It is hidden by the
        // loading observer or by the login observer.
        progressDialog = CommonObjects.createProgressDialog(SignInActivity.this);
        progressDialog.setCancelable(false);
        this.sharedPreference = new SharedPreference(getApplication());
        // Observers are registered here in onCreate, before any click can call login, so every
        // result posted by signin reaches them.
        signInViewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        observeViewModel();

        iveye.setOnClickListener(view -> {
            int selection = Password.getSelectionEnd();
            // Toggle password visibility, keeping the cursor position
            if (isshow) {
                Password.setTransformationMethod(new PasswordTransformationMethod());
                isshow = false;
                Password.setSelection(selection);
            } else {
                Password.setTransformationMethod(null);
                isshow = true;
                Password.setSelection(selection);
            }
        });
        // Extras are read once here. A missing from leaves the field null, which later routes to
        // the home screen.
        if (getIntent() != null){
            from = getIntent().getStringExtra("from");
            course_id = getIntent().getIntExtra("courseid", 0);
            plan_id = getIntent().getIntExtra("planid",0);
            videoidnotification = getIntent().getStringExtra("videoidnotification");
        }

        // The token arrives asynchronously after onCreate returns. If sign-in is pressed before
        // the task completes, firebase_id is still null when it is sent.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure firebase_id is left unchanged, which is null on first
                        // creation.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        firebase_id = task.getResult().getToken();

                        // Log the token
                        Log.d(TAG, getString(R.string.msg_token_fmt, firebase_id));
                    }
                });

        SignInButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View view) {
                // When both fields are empty, both get an error here. The chain below then flags
                // only the first empty field, so when just one field is empty only that field gets
                // an error.
                if (userid.getText().toString().isEmpty() && Password.getText().toString().isEmpty()) {
                    userid.setError("Mobile No. Cannot Be Empty");
                    Password.setError("Password Cannot Be Empty");

                }
                if (userid.getText().toString().isEmpty()) {
                    userid.setError("Mobile No. Cannot Be Empty");
                } else if (Password.getText().toString().isEmpty()) {
                    Password.setError("Password Cannot Be Empty");

                } else {
                    // Values are captured only after both checks pass. The dialog is shown before
                    // the request starts and is later hidden by the observers.
                    user_id = userid.getText().toString();
                    password = Password.getText().toString();
                    progressDialog.show();
                    login();
                }
            }
        });

        Register.setOnClickListener(view -> {
            Intent intent = new Intent(SignInActivity.this, SignUpActivity.class);
            startActivity(intent);
        });

        ForgetPassword.setOnClickListener(view -> startActivity(new Intent(SignInActivity.this, ForgetPaswordActivity.class)));
    }

    /**
     * Each observer is tied to this activity's lifecycle, so its callbacks run on the main thread
     * and stop once the activity is destroyed.
     */
    private void observeViewModel() {
        signInViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        });

        // Each profile field is written only when it is non-null, so a response that lacks a field
        // leaves the value already stored in SharedPreference in place.
        signInViewModel.logindatalist.observe(this, new Observer<LoginData>() {
            @Override
            public void onChanged(LoginData loginData) {
                if (loginData.getEmail() != null){
                    sharedPreference.setUemail(loginData.getEmail());
                }
                if (loginData.getName() != null){
                    sharedPreference.setUname(loginData.getName());
                }

                if (loginData.getMobileNo() != null){
                    sharedPreference.setuPhone(loginData.getMobileNo());
                }

                if (loginData.getLoginId() != null){
                    sharedPreference.setLoginId(loginData.getLoginId());
                }

                if (loginData.getUserId() != null){
                    sharedPreference.setUserId(loginData.getUserId());
                }

                if (loginData.getToken() != null){
                    sharedPreference.setToken(loginData.getToken());
                }

                if (loginData.getCity() != null){
                    sharedPreference.setCity(loginData.getCity());
                }

                if (loginData.getImage() != null){
                    sharedPreference.setUimage(loginData.getImage());
                }

                // The logged-in and non-guest flags are set even when every field above was null.
                sharedPreference.setIsLoggedIn(true);
                sharedPreference.setIsGuest(false);
                progressDialog.dismiss();
                // For a null or empty from, or any value other than notification or course,
                // HomeActvity opens. In every branch finishAffinity then closes this activity and
                // the ones below it in the task.
                if (from != null) {
                    if (!from.isEmpty()) {
                        if (from.equals("notification")) {
                            Intent intent = new Intent(SignInActivity.this, SingleVideoNewActivity.class);
                            intent.putExtra("from", from);
                            intent.putExtra("videoidnotification", videoidnotification);
                            startActivity(intent);
                            finishAffinity();
                        } else if (from.equals("course")) {
                            Intent intent = new Intent(SignInActivity.this, SingleCourseActivity.class);
                            intent.putExtra("courseid", course_id);
                            intent.putExtra("planid", plan_id);
                            intent.putExtra("from", "login");
                            startActivity(intent);
                            finishAffinity();
                        } else {
                            Intent intent = new Intent(SignInActivity.this, HomeActvity.class);
                            startActivity(intent);
                            finishAffinity();
                        }

                    } else {
                        Intent intent = new Intent(SignInActivity.this, HomeActvity.class);
                        startActivity(intent);
                        finishAffinity();
                    }
                } else {
                    Intent intent = new Intent(SignInActivity.this, HomeActvity.class);
                    startActivity(intent);
                    finishAffinity();
                }

            }
        });

        // Shows the server message when there is one. Otherwise it picks between the
        // network-failure and request-failure strings by checking connectivity when the callback
        // fires.
        signInViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
               if (pojoCheckResponse.getMessage() != null){
                   Toast.makeText(getApplicationContext(), ""+pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
               } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                   Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
               } else {
                   Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
               }
            }
        });
    }


    /**
     * Sends the values captured at click time. Results come back only through the LiveData
     * observed above, never as a return value.
     */
    public void login() {
        signInViewModel.signin(user_id, password, firebase_id);
    }


}
