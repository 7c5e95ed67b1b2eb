/*
 * Shows a course plan's price and validity for the course id passed in the intent, and lets the
 * user renew the plan, either by activating it for free or by paying through Razorpay Checkout.
 * Plan data arrives through ExtendValidityViewModel's LiveData and fills both the screen and the
 * planid and price fields. A paid renewal takes three steps: generateorderidapi asks
 * PaymentViewModel for an order id, the order-id observer calls startpayment to open Checkout, and
 * Razorpay reports back through onPaymentSuccess or onPaymentError. Each step saves the plan id
 * and rupee price in its own fields, which the next step reads.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.ExtendValidity.ExtendValidityData;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.Utils.TinyDB;
import com.lanvilor.bharat.learning.ViewModels.CourseDetailViewModel;
import com.lanvilor.bharat.learning.ViewModels.ExtendValidityViewModel;
import com.lanvilor.bharat.learning.ViewModels.PaymentViewModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class ExtendValidityActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    private SharedPreference sharedPreference;
    private ExtendValidityViewModel extendValidityViewModel;
    private PaymentViewModel paymentViewModel;
    CourseDetailViewModel courseDetailViewModel;
    /**
     * Plan id from the latest server data; the renew tap passes it on to free activation or to
     * order creation.
     */
    private int planid;
    Dialog progressDialog;
    /**
     * Whole-rupee price parsed from the server's price string; a value of 0 sends the renew tap to
     * the free-activation path.
     */
    private int price;
    /**
     * Rupee price saved when an order is requested, so the order-id observer can hand it to
     * startpayment.
     */
    private int paymentPrice;
    @BindView(R.id.iv_back)
    ImageView back;
    /**
     * Course id read from the intent extra "courseid"; it is 0 when the extra is absent.
     */
    private int courseId;
    private String planExpiryDate;
    @BindView(R.id.tv_extend)
    TextView tvExtendValidity;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_start_date)
    TextView tvCourseStartDate;
    @BindView(R.id.tv_course_end_date)
    TextView tvCourseEndDate;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_course_validity)
    TextView tvCourseValidity;
    @BindView(R.id.tv_validity_price)
    TextView tvValidityPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_extend_validity)
    RelativeLayout rlExtendValidity;
    /**
     * Plan id saved with the order request and read back when the order id arrives.
     */
    private int planId;
    /**
     * This price and plan_id below are saved when Checkout opens; onPaymentSuccess sends these two
     * values to the server.
     */
    private int paymentprice;
    private int plan_id;
    /**
     * Local key-value store that is emptied after a successful payment.
     */
    TinyDB tinydb;
    String fromactivity="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extend_validity);
        ButterKnife.bind(this);

        // Preloading lets Razorpay Checkout prepare its resources before the user reaches payment,
        // so it opens with less delay.
        Checkout.preload(getApplicationContext());

        sharedPreference = new SharedPreference(this);
        tinydb=new TinyDB(getApplicationContext());
        // This dialog covers the screen while PaymentViewModel is loading, while progressBar
        // tracks the loading of the plan details.
        progressDialog = CommonObjects.createProgressDialog(this);

        extendValidityViewModel = ViewModelProviders.of(this).get(ExtendValidityViewModel.class);
        paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel.class);
        courseDetailViewModel = ViewModelProviders.of(this).get(CourseDetailViewModel.class);


        // Observers are registered before the plan request below, so its first result and loading
        // changes are handled on this screen.
        observeViewModel();



        // The bar is shown at once, so it is visible before the view model reports loading.
        progressBar.setVisibility(View.VISIBLE);

        if (getIntent() != null)
            courseId = getIntent().getIntExtra("courseid",0);


            // This call is not covered by the intent check above: the request is sent in every
            // case, using courseId as it stands.
            extendValidityViewModel.getextendvalidity(sharedPreference.getToken(), courseId);



        back.setOnClickListener(view -> finish());

        rlExtendValidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Matches the exact label that the data observer sets when the plan is reported
               // expired; both strings must stay identical for this check to block activation.
               if(tvExtendValidity.getText().equals("Already Activated")){
                    Toast.makeText(getApplicationContext(),"Plan is already Activated ",Toast.LENGTH_LONG).show();
                   }
                else {

                   // A price of 0, as parsed from "0", activates the plan through
                   // CourseDetailViewModel without payment; any other value starts the order step.
                   if (price == 0) {
                       courseDetailViewModel.freePlanActivate(sharedPreference.getToken(), courseId, planid);
                   } else {

                       generateorderidapi(price, "INR", planid);


                   }
               }


            }
        });

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Home also calls finish on QuizVideosSelectCourseActivity.fa before closing this
                // screen, so that call needs fa to be non-null here.
                QuizVideosSelectCourseActivity.fa.finish();
                finish();
            }
        });
    }



    private void observeViewModel() {

        extendValidityViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }

            }
        });

        extendValidityViewModel.extendValidityData.observe(this, new Observer<ExtendValidityData>() {
            @Override
            public void onChanged(ExtendValidityData extendValidityPojo) {
                // parseInt turns the price string into whole rupees, for example "499" into 499;
                // the string must hold plain digits.
                planid = extendValidityPojo.getPlanId();
                price = Integer.parseInt(extendValidityPojo.getPrice());


                // An expiry date takes precedence, and the month count is used only when the
                // expiry date is null, so an empty expiry date leaves the text unchanged. For
                // example, validity "6" with no expiry date shows "6 Month(s)".
                if(extendValidityPojo.getPlanExpiryDate()!=null) {
                    if(!extendValidityPojo.getPlanExpiryDate().equals(""))
                    {
                        tvCourseValidity.setText(extendValidityPojo.getPlanExpiryDate());
                    }

                }

                else if(extendValidityPojo.getValidity()!=null) {
                    if(!extendValidityPojo.getValidity().equals(""))
                    {
                        tvCourseValidity.setText(extendValidityPojo.getValidity()+" Month(s)");
                    }


                }

                if (extendValidityPojo.getCourseName() != null)
                    tvCourseName.setText(extendValidityPojo.getCourseName());

                // The expired flag sets the label that the renew tap checks to block activation.
                // The custom flag only relabels the price heading, and neither branch runs when
                // both flags are false.
                if(extendValidityPojo.isPlanExpired()==true){

                    tvExtendValidity.setText("Already Activated");
                }
                else if(extendValidityPojo.isCustom()==true){
                    tvPrice.setText("Pending Amount");
                }

                if (extendValidityPojo.getPrice() != null) {
                    // The string "0" shows as Free; any other value, for example "499", shows as
                    // "₹ 499/-" in both price fields.
                    if (extendValidityPojo.getPrice().equals("0")) {
                        tvCoursePrice.setText("Free");
                        tvValidityPrice.setText("Free");
                    } else {
                        tvCoursePrice.setText("₹ " + extendValidityPojo.getPrice()+"/-");
                        tvValidityPrice.setText("₹ " + extendValidityPojo.getPrice()+"/-");
                    }
                }


                if (extendValidityPojo.getStartDateTime() != null)
                    tvCourseStartDate.setText(extendValidityPojo.getStartDateTime());

                if (extendValidityPojo.getEndDateTime() != null)
                    tvCourseEndDate.setText(extendValidityPojo.getEndDateTime());

                if (extendValidityPojo.getCourseImage() != null) {

                    // Picasso loads the image asynchronously into ivCourse.
                    Picasso.get().load(extendValidityPojo.getCourseImage()).into(ivCourse);
                }

            }
        });

        courseDetailViewModel.activateFreePlanPojo.observe(this, new Observer<AutoLogoutPojo>() {
            @Override
            public void onChanged(AutoLogoutPojo autoLogoutPojo) {
                // The server message is shown either way, and only a true status moves on.
                // finishAffinity closes this activity and the ones beneath it in the task, so Home
                // becomes the new root.
                Toast.makeText(getApplicationContext(), "" + autoLogoutPojo.getMessage(), Toast.LENGTH_SHORT).show();
                if (autoLogoutPojo.getStatus()) {
                    startActivity( new Intent(getApplicationContext(), HomeActvity.class));
                    finishAffinity();

                }
            }
        });

        extendValidityViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                // A server message takes precedence; with none, the network state decides between
                // the network-failure and request-failure strings.
                if (pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });

        paymentViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // PaymentViewModel's loading state shows this blocking dialog rather than the
                // inline progress bar.
                if (aBoolean) {
                    progressDialog.show();

                } else {
                    progressDialog.dismiss();
                }
            }
        });


        paymentViewModel.autoLogoutPojoMutableLiveData.observe(this, new Observer<AutoLogoutPojo>() {
            @Override
            public void onChanged(AutoLogoutPojo autoLogoutPojo) {
                // An order id means the order call succeeded. paymentPrice and planId, saved by
                // generateorderidapi, are passed on because this callback carries only the order.
                if(autoLogoutPojo.getOrderid()!=null){
                    startpayment(paymentPrice,planId,autoLogoutPojo.getOrderid());

                }


            }
        });


        paymentViewModel.paymentpojo.observe(this, new Observer<AutoLogoutPojo>() {
            @Override
            public void onChanged(AutoLogoutPojo paymentpojo) {


            }
        });
        paymentViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                // Uses the same message order as the plan-request observer above, but the fallback
                // text is "Payment Cancelled".
                if (pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Payment Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    //Generate Order id API and starting payment
    public void generateorderidapi(int price, String currency, int id) {
        // These values are saved before the call so the asynchronous order-id observer can read
        // them back.
        planId = id;
        paymentPrice = price;
        paymentViewModel.generateorderidapi(sharedPreference.getToken(), price, currency, planId);
    }



    /**
     * The price is in rupees; it and the plan id are kept so the success callback can report them
     * to the server.
     */
    public void startpayment(int price,int planid,String orderid) {
        int amount;

        paymentprice=price;
        // Checkout takes the amount in paise, so rupees are multiplied by 100; for example, 499
        // becomes 49900.
        amount = price * 100;
        plan_id=planid;
        /**
         * Instantiate Checkout
         */
        Checkout checkout = new Checkout();

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            JSONObject options = new JSONObject();

            // Name, email and phone come from SharedPreference; the prefill block fills the
            // contact fields on the Checkout form.
            options.put("name", sharedPreference.getUname());
            options.put("description", "CBL Payment");
            options.put("currency", "INR");
            options.put("amount",amount );
            options.put("payment_capture", true);
            // The order id ties this payment to the server-created order requested in
            // generateorderidapi.
            options.put("order_id", orderid);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            JSONObject preFill = new JSONObject();
            preFill.put("email", sharedPreference.getUemail());
            preFill.put("contact", sharedPreference.getuPhone());


            options.put("prefill", preFill);

            // Checkout reports its result to this activity through the
            // PaymentResultWithDataListener methods below.
            checkout.open(this, options);
        } catch (Exception e) {
            // A failure while building the options or opening Checkout is only printed to the
            // stack trace, and the screen stays as it was.
            e.printStackTrace();
        }


    }
    @Override
    public void onPaymentSuccess(final String razorpayPaymentId, final PaymentData paymentData) {
        Toast.makeText(getApplicationContext(), "Payment Successfull", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();

        // Passes Razorpay's raw payment data, order id and payment id, with captured set to true;
        // paymentsuccessfullapi adds the saved plan_id and paymentprice.
        paymentsuccessfullapi(sharedPreference.getToken(), paymentData.getData(), paymentData.getOrderId(), paymentData.getPaymentId(), paymentData.getUserEmail(), paymentData.getUserContact(), paymentData.getExternalWallet(), true);

        // After the report call, TinyDB is emptied, Home is started and this screen closes.
        tinydb.clear();
        startActivity(new Intent(getApplicationContext(), HomeActvity.class));
        finish();
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // A failed or cancelled payment only hides the dialog; nothing is sent to the server, and
        // the user stays on this screen to try again.
        progressDialog.dismiss();

    }



    private void paymentsuccessfullapi (String token, JSONObject jsonObject, String orderId, String paymentId, String email, String number, String externalwallet, boolean isCaptured)
    {
        // plan_id and paymentprice come from the last startpayment call; the final argument is
        // passed as false.
        paymentViewModel.paymentsuccessfullapi(token,jsonObject,orderId,paymentId,email,number,externalwallet,isCaptured,plan_id,paymentprice,false);

    }
}
