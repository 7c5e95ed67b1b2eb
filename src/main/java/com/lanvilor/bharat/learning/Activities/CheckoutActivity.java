package com.lanvilor.bharat.learning.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CheckoutAdapter;
import com.lanvilor.bharat.learning.Utils.TinyDB;
import com.lanvilor.bharat.learning.ViewModels.CheckoutViewModel;
import com.lanvilor.bharat.learning.ViewModels.CourseDetailViewModel;
import com.lanvilor.bharat.learning.ViewModels.PaymentViewModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the plans of one course; "Pay now" activates a free plan directly, or runs the Razorpay
 * order-then-checkout flow for a paid one and reports the payment to the server.
 */
public class CheckoutActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.textView3)
    TextView tvHeading;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private SharedPreference sharedPreference;
    private CheckoutViewModel checkoutViewModel;
    private PaymentViewModel paymentViewModel;
    CourseDetailViewModel courseDetailViewModel;
    /**
     * Shown and hidden only by the payment view model's loading state.
     */
    Dialog progressDialog;
    TinyDB tinydb;
    private int courseId;
    private String courseName;
    private String courseImage;
    private int planId;
    /**
     * Set when an order is requested, and read back when the order id arrives.
     */
    private int paymentPrice;
    /**
     * Set when checkout opens; these two are what the success report sends.
     */
    private int paymentprice;
    private int plan_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);

        // Preloading Checkout early shortens the delay when the payment screen is opened later.
        Checkout.preload(getApplicationContext());

        sharedPreference = new SharedPreference(this);
        tinydb = new TinyDB(getApplicationContext());
        progressDialog = CommonObjects.createProgressDialog(this);

        // Without the extras, courseId is 0 and the heading and image are null.
        if (getIntent() != null) {
            courseId = getIntent().getIntExtra("courseid", 0);
            courseName = getIntent().getStringExtra("coursename");
            courseImage = getIntent().getStringExtra("courseimage");
        }
        // A null name shows an empty heading.
        tvHeading.setText(courseName);

        // The observers are registered before the fetch below so the first response is not missed.
        checkoutViewModel = ViewModelProviders.of(this).get(CheckoutViewModel.class);
        paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel.class);
        courseDetailViewModel = ViewModelProviders.of(this).get(CourseDetailViewModel.class);
        observeViewModel();

        checkoutViewModel.getCheckoutData(sharedPreference.getToken(), courseId);

        back.setOnClickListener(view -> finish());
    }

    private void observeViewModel() {

        // This bar is shared with the course detail loading state, so whichever reports last
        // decides whether it shows.
        checkoutViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        checkoutViewModel.planData.observe(this, new Observer<List<Planset>>() {
            @Override
            public void onChanged(List<Planset> plansets) {
                // Every plan list builds a new adapter, replacing the rows shown before.
                setAdapter(plansets);
            }
        });

        checkoutViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                if (pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });

        courseDetailViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        courseDetailViewModel.activateFreePlanPojo.observe(this, new Observer<AutoLogoutPojo>() {
            @Override
            public void onChanged(AutoLogoutPojo autoLogoutPojo) {
                Toast.makeText(getApplicationContext(), "" + autoLogoutPojo.getMessage(), Toast.LENGTH_SHORT).show();
                // Only a successful activation leaves the screen; a failed one just shows its
                // message.
                if (autoLogoutPojo.getStatus()) {
                    // As after a paid purchase, the cached course list is dropped so it is fetched
                    // again.
                    tinydb.clear();
                    startActivity(new Intent(getApplicationContext(), HomeActvity.class));
                    // finishAffinity clears this task's back stack so the user cannot navigate
                    // back into the purchase flow.
                    finishAffinity();
                }
            }
        });

        courseDetailViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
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
                if (aBoolean) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        });

        // An order id from the server is what triggers checkout; it uses the price and plan saved
        // in generateorderidapi.
        paymentViewModel.autoLogoutPojoMutableLiveData.observe(this, new Observer<AutoLogoutPojo>() {
            @Override
            public void onChanged(AutoLogoutPojo autoLogoutPojo) {
                // A reply without an order id starts no checkout.
                if (autoLogoutPojo.getOrderid() != null) {
                    startpayment(paymentPrice, planId, autoLogoutPojo.getOrderid());
                }
            }
        });

        paymentViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                if (pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {
                    // For payments, a failure with no message while online is shown as a cancelled
                    // payment.
                    Toast.makeText(getApplicationContext(), "Payment Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One row per plan, each with the course image; a plan priced 0 is activated for free, any
     * other starts a payment for it.
     */
    private void setAdapter(List<Planset> plansets) {
        // Copied because the adapter takes an ArrayList.
        ArrayList<Planset> plansetArrayList = new ArrayList<>(plansets);
        CheckoutAdapter checkoutAdapter = new CheckoutAdapter(this, plansetArrayList, courseImage);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(checkoutAdapter);
        checkoutAdapter.SetOnPayNowClickListener((view, position, planid, price) -> {
            // Prices are whole rupees here, and 0 is the only price treated as free.
            if (price == 0) {
                courseDetailViewModel.freePlanActivate(sharedPreference.getToken(), courseId, planid);
            } else {
                generateorderidapi(price, "INR", planid);
            }
        });
    }

    //Generate Order id API and starting payment
    public void generateorderidapi(int price, String currency, int id) {
        // A second "Pay now" before the order reply overwrites these, so checkout opens for the
        // plan tapped last.
        planId = id;
        paymentPrice = price;
        paymentViewModel.generateorderidapi(sharedPreference.getToken(), price, currency, planId);
    }

    /**
     * The price is in rupees; it and the plan id are kept so the success callback can report them
     * to the server.
     */
    public void startpayment(int price, int planid, String orderid) {
        int amount;

        paymentprice = price;
        // Razorpay expects the amount in the smallest currency unit, so 499 rupees becomes 49900
        // paise.
        amount = price * 100;
        plan_id = planid;
        Checkout checkout = new Checkout();

        // Any failure building the options or opening checkout is only printed; the user sees
        // neither checkout nor a message.
        try {
            JSONObject options = new JSONObject();

            options.put("name", sharedPreference.getUname());
            options.put("description", "CBL Payment");
            options.put("currency", "INR");
            options.put("amount", amount);
            // Asks Razorpay to capture the payment itself, matching the captured flag sent on
            // success.
            options.put("payment_capture", true);
            options.put("order_id", orderid);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            JSONObject preFill = new JSONObject();
            preFill.put("email", sharedPreference.getUemail());
            preFill.put("contact", sharedPreference.getuPhone());

            options.put("prefill", preFill);

            // The result comes back through onPaymentSuccess or onPaymentError, since this
            // activity is the listener.
            checkout.open(this, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(final String razorpayPaymentId, final PaymentData paymentData) {
        Toast.makeText(getApplicationContext(), "Payment Successfull", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();

        // Reports the payment with the plan and price captured in startpayment.
        paymentsuccessfullapi(sharedPreference.getToken(), paymentData.getData(), paymentData.getOrderId(), paymentData.getPaymentId(), paymentData.getUserEmail(), paymentData.getUserContact(), paymentData.getExternalWallet(), true);

        // The cached course list is dropped so My Courses fetches it again with the new course.
        tinydb.clear();
        startActivity(new Intent(getApplicationContext(), HomeActvity.class));
        // Only this screen closes here, while the free plan path clears the whole task.
        finish();
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // An error only hides the dialog; the user stays on the plan list and can pay again.
        progressDialog.dismiss();
    }

    /**
     * Sends the captured plan_id and paymentprice, not the values saved when the order was
     * requested.
     */
    private void paymentsuccessfullapi(String token, JSONObject jsonObject, String orderId, String paymentId, String email, String number, String externalwallet, boolean isCaptured) {
        // This flag is always false from this screen: the payment was not made through a link.
        paymentViewModel.paymentsuccessfullapi(token, jsonObject, orderId, paymentId, email, number, externalwallet, isCaptured, plan_id, paymentprice, false);
    }
}
