/*
 * Starts a password reset: the user enters a mobile number, or gets a read-only roll number passed
 * in the Intent, and Next hands it to ForgotPasswordViewModel. The activity watches three LiveData
 * values tied to its lifecycle. The loading flag shows or hides the progress dialog. A successful
 * reply opens ForgotPassOtpActivity with the number and any roll number. A failure reply shows the
 * server message, or else a network or request-failure toast. The rollno field is set in onCreate
 * and read again when the success reply arrives.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ForgetPasswordPOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewModels.ForgotPasswordViewModel;

public class ForgetPaswordActivity extends AppCompatActivity {

    ForgotPasswordViewModel forgotPasswordViewModel;
    private Dialog progressDialog;

    @BindView(R.id.ll_next)
    LinearLayout next;

    @BindView(R.id.et_mobile_no)
    EditText phone;

    /**
     * Stays null unless the launching Intent carries a "rollno" extra.
     */
    private String rollno = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pasword);
        ButterKnife.bind(this);

        progressDialog = CommonObjects.createProgressDialog(ForgetPaswordActivity.this);

        // The provider ties the ViewModel to this activity, so it outlives configuration changes
        // such as rotation.
        forgotPasswordViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        // Observers are attached before any request, so every loading, result and error update
        // reaches this screen.
        observeViewModel();


        //If the Intent carries a roll number, put it in the edit text box and make it read-only.
        if(getIntent()!=null){
            rollno = getIntent().getStringExtra("rollno");
            if(rollno!=null){
                phone.setText(rollno);
                // Removing the key listener stops typing, so the prefilled roll number is the
                // value submitted.
                phone.setKeyListener(null);
            }
        }

        next.setOnClickListener(v -> {
            // Only an empty field is rejected; text of spaces is still sent.
            if(phone.getText().toString().isEmpty()){
                phone.setError("This Field Cannot be Empty");
            }else {
                resetPassword(phone.getText().toString());
            }
        });

    }

    private void observeViewModel() {

        forgotPasswordViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    progressDialog.show();
                }else {
                    progressDialog.dismiss();
                }
            }
        });

        forgotPasswordViewModel.forgetPasswordPOJOMutableLiveData.observe(this, new Observer<ForgetPasswordPOJO>() {
            @Override
            public void onChanged(ForgetPasswordPOJO forgetPasswordPOJO) {
                // Only a true status moves on; a false status changes nothing here.
                if(forgetPasswordPOJO.getStatus()){
                    Intent i = new Intent(ForgetPaswordActivity.this, ForgotPassOtpActivity.class);
                    // The field is read when the reply arrives, not when Next was tapped; with a
                    // roll number it cannot have changed.
                    i.putExtra("phonenumber", phone.getText().toString());
                    //Passing the roll number from the previous Activity on to the new Activity
                    if(rollno!=null){
                        i.putExtra("rollno",rollno);
                    }
                    startActivity(i);
                }
            }
        });

        forgotPasswordViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse checkResponse) {


                // A server message takes priority; without one, connectivity decides between the
                // network-failure and request-failure texts.
                if(checkResponse.getMessage()!=null){
                    Toast.makeText(getApplicationContext(), "" + checkResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }else{
                    if(!CommonObjects.isNetworkAvailable(getApplicationContext())){
                        Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }


    private void resetPassword(String number){
         forgotPasswordViewModel.forgotpass(number);
    }
}
