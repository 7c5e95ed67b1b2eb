/*
 * Lists plan sets on a checkout screen, with one course image shared by all rows. Each row shows
 * the plan name, its validity or duration, the subtotal, GST and total, and a pay button. Rows
 * come from the plan set list given to the constructor and are bound in onBindViewHolder through
 * ButterKnife-bound views. Tapping pay parses the plan's price format into a whole number and
 * hands the plan id and that price to the OnPayNowClickListener set through
 * SetOnPayNowClickListener.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Models.Discover.Course;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.ViewHolder> {
    private final Context mContext;
    private ArrayList<Course> courseArrayList;
    private ArrayList<Planset>  plansetArrayList;
    private OnPayNowClickListener onPayNowClickListener;

    private int currentPage = 1;
    private final boolean isLastPage = false;

    /**
     * One image URL shared by every row; the constructor overwrites the empty default, and a null
     * value skips loading, so the image view keeps what it had.
     */
    private String courseImage = "";

    public CheckoutAdapter(Context context, ArrayList<Planset>  plansetArrayList,String image){
        this.mContext = context;
        this.plansetArrayList = plansetArrayList;
        this.courseImage = image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Planset planset = getItem(position);
        if (courseImage != null){
            Picasso.get().load(courseImage).into(holder.ivCourseImage);
        }
        if (planset.getName() != null){
            holder.tvCourseName.setText(planset.getName());
        }

        // An empty expiry date hides neither view. A non-empty date shows the validity and hides
        // the duration, which is only shown when there is no expiry date.
        if (planset.getPlanExpiryDate() != null){
            if (!planset.getPlanExpiryDate().equals("")){
                holder.tvCourseValidity.setText("Validity Ends: "+planset.getPlanExpiryDate());
                holder.tvCourseValidity.setVisibility(View.VISIBLE);
                holder.tvCourseDuration.setVisibility(View.GONE);
            }
        } else {
            holder.tvCourseValidity.setVisibility(View.GONE);
            holder.tvCourseDuration.setVisibility(View.VISIBLE);
        }

        // Validity is a month count as text: "1" shows "Duration: 1 Month" and "6" shows
        // "Duration: 6 Months"; null or empty leaves the duration text unchanged.
        if (planset.getValidity() != null && !planset.getValidity().equals("")){
            if (planset.getValidity().equals("1")){
                holder.tvCourseDuration.setText("Duration: "+planset.getValidity()+" Month");
            } else {
                holder.tvCourseDuration.setText("Duration: "+planset.getValidity()+" Months");
            }
        }

        if (planset.getGstAmount() != null){
            // Each amount is shown as the rupee sign, the raw text and "/-", for example a GST of
            // 270 shows as the sign, "270/-". GST and subtotal come from separate fields and are
            // not summed here, so the total shown is the price format itself.
            holder.tvGst.setText("\u20B9 "+ planset.getGstAmount() + "/-");
        }
        if (planset.getCoursePrice() != null){
            holder.tvSubtotal.setText("\u20B9 "+ planset.getCoursePrice() + "/-");
        }
        if (planset.getPriceFormat() != null){
            holder.tvTotalPrice.setText("\u20B9 "+ planset.getPriceFormat() + "/-");
        }

        holder.rlPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price format must be a whole number of rupees, with or without separators
                // and zero decimals, for example "1,499" or "1499.00"; any other price starts no
                // payment and is only logged. The listener must be set before any click, or this
                // line throws.
                int price;
                try {
                    // Commas are stripped before BigDecimal parses the text. intValueExact then
                    // rejects "1499.50" and values beyond the int range with ArithmeticException,
                    // while "1,499" becomes 1499.
                    price = new BigDecimal(planset.getPriceFormat().replace(",", "")).intValueExact();
                } catch (NumberFormatException | ArithmeticException | NullPointerException e) {
                    Log.e("exception is", e.toString());
                    return;
                }
                // position is the row index captured at bind time, and price is in whole rupees as
                // parsed above.
                onPayNowClickListener.onPayNowClick(v,position,planset.getId(), price);
            }
        });

    }

    private Planset getItem(int position) {
        return plansetArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return plansetArrayList != null ? plansetArrayList.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course_image)
        ImageView ivCourseImage;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_duration)
        TextView tvCourseDuration;
        @BindView(R.id.tv_course_validity)
        TextView tvCourseValidity;
        @BindView(R.id.tv_subtotal)
        TextView tvSubtotal;
        @BindView(R.id.tv_gst)
        TextView tvGst;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rl_pay_now)
        RelativeLayout rlPayNow;

        public ViewHolder(View v) {
            super(v);

            // Must run in the constructor so the @BindView fields are set before onBindViewHolder
            // uses them; the returned Unbinder is not kept here.
            ButterKnife.bind(this,v);

        }
    }

    public interface OnPayNowClickListener {
        void onPayNowClick(View view, int position, int planId, int price);
    }

    /**
     * Replaces any earlier listener; only one listener receives pay taps.
     */
    public void SetOnPayNowClickListener(final OnPayNowClickListener onPayNowClickListener) {
        this.onPayNowClickListener = onPayNowClickListener;
    }

}
