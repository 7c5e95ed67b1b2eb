/*
 * Binds each LeaderBoardData of the passed list to an item_transaction row, writing its title, its
 * formatted amount, its creation date and its order id. There are no click handlers, and the list
 * is never changed here.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.R;

import java.util.ArrayList;

/**
 * Lists the user's payments: course and plan, amount, date and order id.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {

    /**
     * Kept as passed; the row count follows its current size.
     */
    private final ArrayList<LeaderBoardData> modelList;

    public TransactionsAdapter(ArrayList<LeaderBoardData> modelList) {
        this.modelList = modelList;
    }

    @Override
    public TransactionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction, parent, false);
        return new TransactionsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TransactionsAdapter.ViewHolder holder, final int position) {
        final LeaderBoardData transaction = modelList.get(position);

        holder.tvTitle.setText(transaction.getTitle());
        // The amount is wrapped in a rupee sign and "/-", so 499 shows as "₹ 499/-".
        holder.tvAmount.setText("₹ " + transaction.getTotalAmount() + "/-");
        holder.tvDate.setText(transaction.getCreatedAt());
        holder.tvOrderId.setText(transaction.getOrderId());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private fields, looked up once in the constructor and reused whenever the row is
         * recycled.
         */
        TextView tvTitle, tvAmount, tvDate, tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
        }
    }
}
