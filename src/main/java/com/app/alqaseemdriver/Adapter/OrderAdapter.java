/*
 * Binds the payment list to a RecyclerView. The adapter keeps a reference to the list it is given,
 * and that list's size is the row count. onCreateViewHolder inflates payment_item, and ViewHolder
 * finds its seven text views once. onBindViewHolder then fills them from the OrderModel at that
 * position, adding fixed labels to the server's strings with no number formatting.
 */
package com.app.alqaseemdriver.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.alqaseemdriver.Model.OrderModel;
import com.app.alqaseemdriver.R;

import java.util.ArrayList;

/**
 * Shows one payment a row: customer, order id, amounts, completion date and time, and address.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    Context context;
    ArrayList<OrderModel> orderModelList;

    public OrderAdapter(Context context, ArrayList<OrderModel> orderModelList) {
        this.context = context;
        this.orderModelList = orderModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.payment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderModel orderModel = orderModelList.get(position);
        holder.txt_customer_name.setText(orderModel.getCustomer_name());
        holder.txt_order_id.setText("Order " + orderModel.getOrder_id());
        // Amounts are shown as sent: a total of "30" reads "Total AED 30", not 30.00.
        holder.txt_total.setText("Total AED " + orderModel.getTotal());
        holder.txt_amount_received.setText("Received AED " + orderModel.getAmount_received());
        holder.txt_credit_balance.setText("Credit AED " + orderModel.getCredit_balance());
        // The date and time are joined by one space.
        holder.txt_completed.setText(orderModel.getCompleted_date() + " " + orderModel.getCompleted_time());
        // String concatenation prints a null part as "null"; the parts "H1", "B2" and "Marina"
        // give "H1, B2, Marina".
        holder.txt_address.setText(orderModel.getHouse() + ", " + orderModel.getBuilding() + ", " + orderModel.getLocation());
    }

    @Override
    public int getItemCount() {
        return orderModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_customer_name, txt_order_id, txt_total, txt_amount_received, txt_credit_balance, txt_completed, txt_address;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_customer_name = itemView.findViewById(R.id.txt_customer_name);
            txt_order_id = itemView.findViewById(R.id.txt_order_id);
            txt_total = itemView.findViewById(R.id.txt_total);
            txt_amount_received = itemView.findViewById(R.id.txt_amount_received);
            txt_credit_balance = itemView.findViewById(R.id.txt_credit_balance);
            txt_completed = itemView.findViewById(R.id.txt_completed);
            txt_address = itemView.findViewById(R.id.txt_address);
        }
    }
}
