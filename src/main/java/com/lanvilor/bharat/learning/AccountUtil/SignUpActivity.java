/*
 * Runs a sign-up form whose state, district, vertical, category and course choices come from
 * server lists fetched through SignUpViewModel. Each list arrives on a LiveData observer, which
 * fills parallel name and id arrays and rebuilds the matching spinner. Choosing a state requests
 * its districts, choosing a vertical requests its categories, and choosing a category requests its
 * courses, so the chosen ids fill in down two chains. The register button checks the fields in a
 * fixed order, then hands the form and the five chosen ids to the view model. A successful
 * response opens OTPActivity with the form values, and a failed one shows its message.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.lanvilor.bharat.learning.Activities.PrivacyPolicyActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.RegisterPOJO;
import com.lanvilor.bharat.learning.Models.StateDistrict.DistrictData;
import com.lanvilor.bharat.learning.Models.StateDistrict.StateData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewModels.SignUpViewModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignUpActivity extends AppCompatActivity {
    /**
     * Names shown in the state spinner. StateId holds the id at the same index, so one spinner
     * position indexes both arrays. Each name/id pair of arrays below has the same layout for its
     * own spinner.
     */
    String[] State;
    Integer[] StateId;
    String[] District;
    Integer[] DistrictId;
    String[] Vertical;
    Integer[] VertcalId;
    String[] Category;
    Integer[] CategoryId;
    String[] Course;
    Integer[] CourseId;

    /**
     * Ids chosen in the five spinners, kept as strings. An empty string means nothing is chosen
     * yet, and the register click rejects that. Observers reset some of these to empty when a
     * fresh list arrives.
     */
    String statesid = "", districtsid = "", verticalsid = "", categoryid = "", coursesid = "";

    AwesomeValidation mAwesomeValidation;
    SignUpViewModel signUpViewModel;

    /**
     * Non-cancelable dialog created in initViews. Selection handlers and the register click show
     * it, and the isloading observer hides it.
     */
    private Dialog progressDialog;
    /**
     * Read once when the activity object is built, before onCreate runs. It is sent both with the
     * register request and to OTPActivity.
     */
    private final String firebaseid = FirebaseInstanceId.getInstance().getToken();

    @BindView(R.id.tv_sign_in) TextView tvSignIn;

    @BindView(R.id.state) Spinner spinnerState;
    @BindView(R.id.district) Spinner spinnerDistrict;
    @BindView(R.id.spinner_vertical) Spinner spinnerVertical;
    @BindView(R.id.spinner_category) Spinner spinnerCategory;
    @BindView(R.id.spinner_course) Spinner spinnerCourse;

    @BindView(R.id.et_name) EditText nameET;
    @BindView(R.id.et_email) EditText emailET;
    @BindView(R.id.ccp) CountryCodePicker ccp;
    @BindView(R.id.et_mobile_no) EditText phoneET;
    @BindView(R.id.et_city) EditText cityET;

    @BindView(R.id.et_password) EditText passwordET;
    @BindView(R.id.et_confirm_pass) EditText renterYourPasswordET;

    @BindView(R.id.agreeTerms) CheckBox Iagree;

    @BindView(R.id.terms)TextView terms;

    /**
     * Row that acts as the register button. Its click runs the ordered checks set up in onCreate.
     */
    @BindView(R.id.ll_signup) LinearLayout Register;
    /**
     * Each frame holds a spinner and becomes visible when its list is requested. The TextView
     * paired with it is hidden at the same moment by the get methods at the end of the class.
     */
    @BindView(R.id.frame1) FrameLayout frameState;
    @BindView(R.id.frame3) FrameLayout frameDistrict;
    @BindView(R.id.frame_vertical) FrameLayout frameVertical;
    @BindView(R.id.frame_category) FrameLayout frameCategory;
    @BindView(R.id.frame_course) FrameLayout frameCourse;
    @BindView(R.id.text1) TextView textState;
    @BindView(R.id.text3) TextView textDistrict;
    @BindView(R.id.textvertical) TextView textVertical;
    @BindView(R.id.textcategory) TextView textCategory;
    @BindView(R.id.textcourse) TextView textCourse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_new);

        // Binding must come before initViews and any listener setup, because every @BindView field
        // stays null until this call.
        ButterKnife.bind(this);

        // The dialog must exist before observeViewModel, because the observers call show and
        // dismiss on it.
        initViews();
        signUpViewModel = ViewModelProviders.of(this).get(SignUpViewModel.class);
        observeViewModel();
        // State and vertical lists are requested right away. The district, category and course
        // lists wait for a selection higher in their chain.
        getState();
        getVertical();

        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen, so Back from sign-in does not return to the
                // half-filled form.
                startActivity(new Intent(getApplicationContext(), SignInActivity.class));
                finish();
            }
        });

        // These rules run only after every manual check in the click handler passes. Phone allows
        // an optional plus with digits, then digits, spaces, parentheses and dashes. Name allows
        // letters and whitespace only, so "Anne-Marie" fails. Email uses the platform address
        // pattern.
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        mAwesomeValidation.addValidation(phoneET, "(^\\+\\d+)?[0-9\\s()-]*", "Enter A Valid Phone Number");
        mAwesomeValidation.addValidation(nameET,"[a-zA-Z\\s]+", "Enter A Valid Name");
        mAwesomeValidation.addValidation(emailET, Patterns.EMAIL_ADDRESS, "Enter A Valid Email");

        Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure, so one click marks at most one field or shows
                // one toast. The order follows the form from name down to the terms box, with the
                // regex rules last.
                if (nameET.getText().toString().isEmpty()){
                    nameET.setError("Name Cannot Be Empty");
                }else if (emailET.getText().toString().isEmpty()){
                    emailET.setError("Email Cannot Be Empty");
                }else if(phoneET.getText().toString().isEmpty()){
                    phoneET.setError("Phone Cannot Be Empty");
                }else if(phoneET.getText().toString().trim().length() < 10){
                    phoneET.setError("Please Enter Valid Mobile No.");
                }else if (statesid.isEmpty()){
                    Toast.makeText(SignUpActivity.this, "Please Select State", Toast.LENGTH_SHORT).show();
                }else if (districtsid.isEmpty()){
                    Toast.makeText(SignUpActivity.this, "Please Select District", Toast.LENGTH_SHORT).show();
                }else if (verticalsid.isEmpty()){
                    Toast.makeText(SignUpActivity.this, "Please Select Vertical", Toast.LENGTH_SHORT).show();
                }else if (categoryid.isEmpty()){
                    Toast.makeText(SignUpActivity.this, "Please Select Category", Toast.LENGTH_SHORT).show();
                }else if (coursesid.isEmpty()){
                    Toast.makeText(SignUpActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
                }else if (cityET.getText().toString().isEmpty()){
                    cityET.setError("City Cannot Be Empty");
                }else if (passwordET.getText().toString().isEmpty()){
                    passwordET.setError("Password Cannot Be Empty");
                }else if (renterYourPasswordET.getText().toString().isEmpty()){
                    renterYourPasswordET.setError("Confirm Password Cannot Be Empty");
                }else if (!renterYourPasswordET.getText().toString().equals(passwordET.getText().toString())){
                    renterYourPasswordET.setError("Password Mismatch");
                }else if (!Iagree.isChecked()){
                    Toast.makeText(SignUpActivity.this, "Please Agree To Our Terms And Condition", Toast.LENGTH_SHORT).show();
                }else if (!mAwesomeValidation.validate()) {
                    mAwesomeValidation.validate();
                }else {
                    // The dialog shown here is dismissed by the isloading observer. The result
                    // arrives in the registerPOJOMutableLiveData observer rather than coming back
                    // here.
                    progressDialog.show();
                    // The country code is sent separately from the typed number, and all ids go as
                    // the strings kept from the spinners.
                    register(emailET.getText().toString(), nameET.getText().toString(), ccp.getSelectedCountryCode(), phoneET.getText().toString(), passwordET.getText().toString(),
                            statesid, districtsid, verticalsid, categoryid, coursesid, cityET.getText().toString(), firebaseid);
                }

            }
        });

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra "from" set to "terms" is passed to PrivacyPolicyActivity, which reads
                // it.
                Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                intent.putExtra("from", "terms");
                startActivity(intent);
            }
        });

    }

    /**
     * Attaches one observer to each LiveData of the view model, with this activity as lifecycle
     * owner. Callbacks therefore come on the main thread while the screen is active and stop when
     * it is destroyed. Each list observer turns its rows into parallel name and id arrays and then
     * rebuilds one spinner.
     */
    private void observeViewModel() {
        signUpViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any request in the view model can toggle this flag, so the dialog follows
                // overall loading state rather than one spinner.
                if (aBoolean)
                    progressDialog.show();
                else
                    progressDialog.dismiss();
            }
        });

        signUpViewModel.listdistrictdata.observe(this, new Observer<List<DistrictData>>() {
            @Override
            public void onChanged(List<DistrictData> districtData) {
                ArrayList<String> districtsname =new ArrayList<String>();
                ArrayList<Integer> districtids =new ArrayList<Integer>();

                // Rows with an empty city are skipped together with their id, which keeps names
                // and ids at matching indexes. Rows ("Select", 0), ("", 7), ("Pune", 12) give
                // District ["Select", "Pune"] and DistrictId [0, 12].
                if(districtData.size()!=0){
                    for(DistrictData districtData1 : districtData)
                    {
                        if (!TextUtils.isEmpty(districtData1.getCity())) {
                            districtsname.add(districtData1.getCity());
                            Log.i("district",districtData1.getCity());
                            districtids.add(districtData1.getId());
                        }
                    }


                    District = districtsname.toArray(new String[districtsname.size()]);
                    DistrictId = districtids.toArray(new Integer[districtsname.size()]);
                }else {
                    // With an empty list, a single placeholder becomes row 0. The adapter disables
                    // that row, so no id is looked up for it.
                    District = new String[1];
                    District[0] = "No District Found";
                }
                // Rebuilding the adapter replaces the list and the listener. The district
                // selection is cleared and then taken again from the new list.
                districtsid = "";
                initializeDistrictSpinner();
                spinnerDistrict.setEnabled(true);
            }
        });

        signUpViewModel.liststatedata.observe(this, new Observer<List<StateData>>() {
            @Override
            public void onChanged(List<StateData> stateData) {
                ArrayList<String> statename =new ArrayList<String>();
                ArrayList<Integer> stateids =new ArrayList<Integer>();

                // Same filtering as the districts, but on getName. The first name that survives
                // becomes the disabled hint row.
                if(stateData.size()!=0){
                    for(StateData stateData1 : stateData)
                    {
                        if (!TextUtils.isEmpty(stateData1.getName())) {
                            statename.add(stateData1.getName());
                            stateids.add(stateData1.getId());

                        }
                    }


                    State = statename.toArray(new String[statename.size()]);
                    StateId = stateids.toArray(new Integer[statename.size()]);
                }else {
                    State = new String[1];
                    State[0] = "No State Found";
                }
                // No id is reset here, unlike for districts. A rebuild leaves statesid as it was
                // until the user picks a row again.
                initializeStateSpinner();
                spinnerState.setEnabled(true);
            }
        });

        // Verticals come in the same StateData shape as states, so their labels are read through
        // getName.
        signUpViewModel.listverticaldata.observe(this, new Observer<List<StateData>>() {
            @Override
            public void onChanged(List<StateData> vertical) {
                ArrayList<String> verticalname =new ArrayList<String>();
                ArrayList<Integer> verticalid =new ArrayList<Integer>();

                if(vertical.size()!=0){
                    for(StateData verticalData : vertical)
                    {
                        if (!TextUtils.isEmpty(verticalData.getName())) {
                            verticalname.add(verticalData.getName());
                            verticalid.add(verticalData.getId());

                        }
                    }


                    Vertical = verticalname.toArray(new String[verticalname.size()]);
                    VertcalId = verticalid.toArray(new Integer[verticalname.size()]);
                }else {
                    Vertical = new String[1];
                    Vertical[0] = "No Vertical Found";
                }
                initializeVerticalSpinner();
                spinnerVertical.setEnabled(true);
            }
        });

        // Categories and courses reuse DistrictData, so their labels come from getCity.
        signUpViewModel.listverticalcategorydata.observe(this, new Observer<List<DistrictData>>() {
            @Override
            public void onChanged(List<DistrictData> categoryData) {
                ArrayList<String> categoryname =new ArrayList<String>();
                ArrayList<Integer> categoryids =new ArrayList<Integer>();

                if(categoryData.size()!=0){
                    for(DistrictData categoryData1 : categoryData)
                    {
                        if (!TextUtils.isEmpty(categoryData1.getCity())) {
                            categoryname.add(categoryData1.getCity());
                            Log.i("district",categoryData1.getCity());
                            categoryids.add(categoryData1.getId());

                        }
                    }


                    Category = categoryname.toArray(new String[categoryname.size()]);
                    CategoryId = categoryids.toArray(new Integer[categoryname.size()]);
                }else {
                    Category = new String[1];
                    Category[0] = "No Category Found";
                }
                // A new vertical's categories clear the category and course chosen under the old one.
                categoryid = "";
                coursesid = "";
                initializeVerticalCategorySpinner();
                spinnerCategory.setEnabled(true);
            }
        });

        signUpViewModel.listcoursesdata.observe(this, new Observer<List<DistrictData>>() {
            @Override
            public void onChanged(List<DistrictData> courseData) {
                ArrayList<String> coursename =new ArrayList<String>();
                ArrayList<Integer> courseid =new ArrayList<Integer>();

                if(courseData.size()!=0){
                    for(DistrictData courseData1 : courseData)
                    {
                        if (!TextUtils.isEmpty(courseData1.getCity())) {
                            coursename.add(courseData1.getCity());
                            Log.i("district",courseData1.getCity());
                            courseid.add(courseData1.getId());

                        }
                    }


                    Course = coursename.toArray(new String[coursename.size()]);
                    CourseId = courseid.toArray(new Integer[coursename.size()]);
                }else {
                    Course = new String[1];
                    Course[0] = "No Course Found";
                }
                // Courses depend on the category, so the old course id is cleared whenever a new
                // course list arrives. The category stays as chosen.
                coursesid = "";
                initializeCourseSpinner();
                spinnerCourse.setEnabled(true);
            }
        });

        signUpViewModel.registerPOJOMutableLiveData.observe(this, new Observer<RegisterPOJO>() {
            @Override
            public void onChanged(RegisterPOJO registerPOJO) {
                // On success, OTPActivity receives form values read from the fields at this
                // moment, so edits made while the request ran are sent. This screen stays on the
                // back stack.
                if (registerPOJO.getStatus()){
                    Intent intent = new Intent(SignUpActivity.this, OTPActivity.class);
                    intent.putExtra("password",passwordET.getText().toString());
                    intent.putExtra("email",emailET.getText().toString());
                    intent.putExtra("name",nameET.getText().toString());
                    intent.putExtra("mobilenumber",phoneET.getText().toString());
                    intent.putExtra("firebaseid",firebaseid);
                    intent.putExtra("stateid",statesid);
                    intent.putExtra("districtid",districtsid);
                    intent.putExtra("city",cityET.getText().toString());
                    intent.putExtra("otpverifyid",registerPOJO.getOtpVerifyId());

                    startActivity(intent);
                }else {
                    // Prefixing an empty string turns a null message into the text "null" instead
                    // of throwing.
                    Toast.makeText(getApplicationContext(), ""+registerPOJO.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        signUpViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                // A server message is shown when present. Otherwise, network availability decides
                // between the offline text and the generic request-failure text.
                if (pojoCheckResponse.getMessage() != null)
                    Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    if (!CommonObjects.isNetworkAvailable(getApplicationContext()))
                        Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initViews() {
        // setCancelable(false) keeps Back from closing the dialog while a request is running.
        progressDialog = CommonObjects.createProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    /**
     * Only passes its arguments to the view model. The outcome comes back through the LiveData
     * observed in observeViewModel.
     */
    private void register(String email, String name, String code, String mobile, String password,
                          String state, String district, String vertical, String category, String course, String city, String firebaseid) {
        signUpViewModel.register(email, name, code, mobile, password, state, district, vertical, category, course, city, firebaseid);
    }

    /**
     * Builds the state adapter from State, treating row 0 as a disabled gray hint. It attaches a
     * listener that records the chosen id and asks for that state's districts. State must already
     * be filled, because the list is copied from it.
     */
    private void initializeStateSpinner() {
        final List<String> stateList = new ArrayList<>(Arrays.asList(State));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_state, stateList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Row views are recycled through convertView, so both branches set a color.
                // Otherwise a reused hint view could leave a real row gray.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_state);
        // setAdapter moves the selection to row 0, which the position check below ignores. A
        // rebuild therefore does not set an id by itself.
        spinnerState.setAdapter(spinnerArrayAdapter);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // If user change the default selection
                // First item is disable and it is used for hint

                if(position > 0){
                    // The spinner position indexes StateId directly. Picking row 2 of ["Select",
                    // "Goa", "Kerala"] with ids [0, 4, 9] stores "9".
                    statesid = ""+StateId[position];
                    Log.i("statesid", statesid);
                    // The dialog stays up until the isloading observer reports false after the
                    // district request.
                    progressDialog.show();
                    // Created but never started
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                for(int i = 0; i < 50; i += 5) {
                                    java.lang.Thread.sleep(3000);
                                }
                            }

                            catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // This passes the position, not the id, because getDistrict looks the id up in
                    // StateId itself.
                    getDistrict(position);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same hint-row adapter as the state spinner, built from Vertical. A selection stores the
     * vertical id and requests that vertical's categories.
     */
    private void initializeVerticalSpinner() {
        final List<String> verticalList = new ArrayList<>(Arrays.asList(Vertical));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_state, verticalList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_state);
        spinnerVertical.setAdapter(spinnerArrayAdapter);

        spinnerVertical.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // If user change the default selection
                // First item is disable and it is used for hint

                if(position > 0){
                    // The id is stored before the request, so the register check sees a vertical
                    // even before the category list arrives.
                    verticalsid = ""+VertcalId[position];
                    progressDialog.show();
                    // Created but never started
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                for(int i = 0; i < 50; i += 5) {
                                    java.lang.Thread.sleep(3000);
                                }
                            }

                            catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // The category observer then clears categoryid and coursesid and rebuilds the
                    // category spinner.
                    getCategory(position);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * District adapter, where row 0 is the hint. Picking another row only records the id, because
     * no further list hangs off the district.
     */
    private void initializeDistrictSpinner() {
        final List<String> districtList = new ArrayList<>(Arrays.asList(District));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_district, districtList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_district);
        spinnerDistrict.setAdapter(spinnerArrayAdapter);

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // If user change the default selection
                // First item is disable and it is used for hint

                if(position > 0){
                    // When no districts were found, the placeholder is the only row and sits at
                    // position 0, so this branch cannot run.
                    districtsid = ""+DistrictId[position];
                    Log.i("districtsid", districtsid);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Category adapter built from Category. Choosing a row records the id and asks for that
     * category's courses.
     */
    private void initializeVerticalCategorySpinner() {
        final List<String> categoryList = new ArrayList<>(Arrays.asList(Category));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_district, categoryList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_district);
        spinnerCategory.setAdapter(spinnerArrayAdapter);

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // If user change the default selection
                // First item is disable and it is used for hint

                if(position > 0){
                    // Changing the category leaves the old course in coursesid until the course
                    // observer clears it when the new list arrives.
                    categoryid = ""+CategoryId[position];
                    progressDialog.show();
                    // Created but never started
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                for(int i = 0; i < 50; i += 5) {
                                    java.lang.Thread.sleep(3000);
                                }
                            }

                            catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    getCourse(position);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Course adapter, the last step of the vertical chain. A selection only records coursesid.
     */
    private void initializeCourseSpinner() {
        final List<String> courseList = new ArrayList<>(Arrays.asList(Course));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_district, courseList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_district);
        spinnerCourse.setAdapter(spinnerArrayAdapter);

        spinnerCourse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // If user change the default selection
                // First item is disable and it is used for hint

                if(position > 0){
                    coursesid = ""+CourseId[position];
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Takes a spinner position and sends the StateId at that position to the view model. It then
     * reveals the district frame, and the results arrive in the listdistrictdata observer.
     */
    private void getDistrict(int id){
        signUpViewModel.getdistrict(StateId[id]);
        frameDistrict.setVisibility(View.VISIBLE);
        textDistrict.setVisibility(View.GONE);
    }

    /**
     * Takes a vertical spinner position, sends VertcalId at that position, and shows the category
     * frame. The list arrives in the listverticalcategorydata observer.
     */
    private void getCategory(int id){
        signUpViewModel.getverticalcategory(VertcalId[id]);
        frameCategory.setVisibility(View.VISIBLE);
        textCategory.setVisibility(View.GONE);
    }

    /**
     * Takes a category spinner position, sends CategoryId at that position, and shows the course
     * frame. The list arrives in the listcoursesdata observer.
     */
    private void getCourse(int id){
        signUpViewModel.getcourses(CategoryId[id]);
        frameCourse.setVisibility(View.VISIBLE);
        textCourse.setVisibility(View.GONE);
    }


    /**
     * Asks for the state list without a parameter. The state frame is shown at once, before the
     * data arrives in liststatedata.
     */
    private void getState(){
        signUpViewModel.getstate();
        frameState.setVisibility(View.VISIBLE);
        textState.setVisibility(View.GONE);
    }

    /**
     * Asks for the vertical list and shows its frame at once. The list arrives in
     * listverticaldata, independent of the state chain.
     */
    private void getVertical(){
        signUpViewModel.getverticals();
        frameVertical.setVisibility(View.VISIBLE);
        textVertical.setVisibility(View.GONE);
    }
}
