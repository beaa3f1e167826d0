/*
 * Shows a driver's sales and payment totals for a chosen period and lists the payments behind
 * them. onCreate binds the views, reads the stored user id, loads today's figures and gives each
 * period radio button a listener that sets the shared status field and calls getStatus again.
 * getStatus sends agency_id and status in an asynchronous request. Its callback fills the summary
 * labels, adds cash, received credit and coupon sale into a net amount, and rebuilds the payment
 * list. Both fields must be set before getStatus runs, because the request reads them when it is
 * built.
 */
package com.app.alqaseemdriver.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.alqaseemdriver.Adapter.OrderAdapter;
import com.app.alqaseemdriver.Model.OrderModel;
import com.app.alqaseemdriver.R;
import com.app.alqaseemdriver.utils.NetworkConnection;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentsActivity extends AppCompatActivity {
    /**
     * Period selectors; each click sets status to "today", "week", "month" or "lifetime" and
     * reloads.
     */
    RadioButton radioButton_today, radioButton_thisweek, radioButton_thismonth, radioButton_lifetime;
    TextView txt_totalsale, txt_cash, txt_credit, txt_swiping, txt_receivedcredit, txt_bottleCount, txt_coolerCount, txt_netamount,txt_cooler_sale,txt_coupon_sale;
    RecyclerView recyclerView;
    LinearLayout linearLayout, lin_nopayments;
    OrderModel orderModel;
    /**
     * One list instance is reused for every load and cleared at the start of each successful
     * response, so rows from an earlier period never carry over.
     */
    ArrayList<OrderModel> orderModelList = new ArrayList<>();
    OrderAdapter orderAdapter;
    BaseClass baseClass = new BaseClass();
    /**
     * status is the period key sent to the server; Total_cash, Received_credit and couponSale hold
     * the numeric strings, with "0" in place of null, that feed the net amount sum.
     */
    String status, agency_id, Total_cash, Received_credit,couponSale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradiant(this);
        setContentView(R.layout.activity_payments);
        getSupportActionBar().hide();

        radioButton_today = findViewById(R.id.radio_today);
        radioButton_thisweek = findViewById(R.id.radio_thisweek);
        radioButton_thismonth = findViewById(R.id.radio_thismonth);
        radioButton_lifetime = findViewById(R.id.radio_thislifetime);
        txt_totalsale = findViewById(R.id.txt_totalsale);
        txt_cash = findViewById(R.id.txt_cash);
        txt_credit = findViewById(R.id.txt_credit);
        txt_swiping = findViewById(R.id.txt_swiping);
        recyclerView = findViewById(R.id.recyclerview);
        linearLayout = findViewById(R.id.linearlayout);
        lin_nopayments = findViewById(R.id.lin_nopayments);
        txt_receivedcredit = findViewById(R.id.txt_receivedcredit);
        txt_bottleCount = findViewById(R.id.txt_bottleCount);
        txt_netamount = findViewById(R.id.txt_netamount);
        txt_coolerCount = findViewById(R.id.txt_coolerCount);
        txt_cooler_sale = findViewById(R.id.txt_cooler_sale);
        txt_coupon_sale = findViewById(R.id.txt_coupon_sale);
        recyclerView.setNestedScrollingEnabled(false);

        // Connectivity is checked only once, here; when offline no request is made and no radio
        // listeners are attached, so the screen stays empty until it is opened again.
        boolean connection = NetworkConnection.isNetworkStatusAvialable(PaymentsActivity.this);
        if (connection) {
            // The empty default is what gets sent if no "UserId" was ever stored.
            agency_id = baseClass.getSharedPreferance(getApplicationContext(), "UserId", "");
            // Today's figures load as soon as the screen opens, before any radio button is
            // clicked.
            status = "today";
            getStatus();
            radioButton_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "today";
                    getStatus();
                }
            });
            radioButton_thisweek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "week";
                    getStatus();
                }
            });
            radioButton_thismonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "month";
                    getStatus();
                }
            });
            radioButton_lifetime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "lifetime";
                    getStatus();
                }
            });
        } else {
            Toast.makeText(PaymentsActivity.this, "Check your network connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getStatus() {
        // The call is enqueued, so onResponse and onFailure run later, on the main thread under
        // Retrofit's default Android callback executor, which is why they can touch views
        // directly.
        BaseClass.getApi().getStatus(agency_id, status).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        orderModelList.clear();
                        // Reads the whole body into one string; an IOException here is only logged
                        // and the screen keeps its old values.
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("message");
                        // Any message other than "success" shows a toast and leaves the previous
                        // figures in place.
                        if (msg.equals("success")) {
                            // getString turns a JSON null into the text "null", so each value
                            // below is checked against that string before it is shown or parsed.
                            String totalSale = jsonObject.getString("total_sale");
                            String totalSwipe = jsonObject.getString("total_swipe");
                            String total_received = jsonObject.getString("payment_received");
                            String totalCredit = jsonObject.getString("total_credit");
                            String totalReceivedCredit = jsonObject.getString("credit_received");
                            String bottleSold = jsonObject.getString("bottle_sold");
                            String coolerSold = jsonObject.getString("cooler_sold");
                            String coolerSale = jsonObject.getString("cooler_sale");
                            String couponsale = jsonObject.getString("coupon_sale");

                            if (bottleSold.equals("null")) {
                                txt_bottleCount.setText("0");
                            } else {
                                txt_bottleCount.setText(bottleSold);
                            }
                            if(coolerSale.equals("null"))
                            {
                                txt_cooler_sale.setText("AED 0");
                            }
                            else {
                                // Amounts are shown to two decimals after a currency prefix, e.g.
                                // "12.5" becomes "AED 12.50"; a null becomes "AED 0" without
                                // decimals.
                                txt_cooler_sale.setText("AED "+String.format("%.2f", Float.valueOf(coolerSale)));
                            }

                            if(couponsale.equals("null"))
                            {
                                txt_coupon_sale.setText("AED 0");
                                // Stored as "0" so the net sum below can always parse it.
                                couponSale = "0";
                            }
                            else {
                                txt_coupon_sale.setText("AED "+String.format("%.2f", Float.valueOf(couponsale)));
                                couponSale = couponsale;
                            }
                            if (coolerSold.equals("null")) {
                                txt_coolerCount.setText("0");
                            } else {
                                txt_coolerCount.setText(coolerSold);
                            }
                            if (totalSale.equals("null")) {
                                txt_totalsale.setText("AED 0");
                            } else {
                                txt_totalsale.setText("AED "+String.format("%.2f", Float.valueOf(totalSale)));
                            }
                            if (totalSwipe.equals("null")) {
                                txt_swiping.setText("AED 0");
                            } else {
                                txt_swiping.setText("AED "+String.format("%.2f", Float.valueOf(totalSwipe)));
                            }
                            if (total_received.equals("null")) {
                                txt_cash.setText("AED 0");
                                // The cash text is kept for the net sum as well as shown.
                                Total_cash = "0";
                            } else {
                                txt_cash.setText("AED "+String.format("%.2f", Float.valueOf(total_received)));
                                Total_cash = total_received;
                            }

                            if (totalCredit.equals("null")) {
                                txt_credit.setText("AED 0");
                            } else {
                                txt_credit.setText("AED "+String.format("%.2f", Float.valueOf(totalCredit)));
                            }
                            if (totalReceivedCredit.equals("null")) {
                                txt_receivedcredit.setText("AED 0");
                                Received_credit = "0";
                            } else {
                                txt_receivedcredit.setText("AED "+String.format("%.2f", Float.valueOf(totalReceivedCredit)));
                                Received_credit = totalReceivedCredit;
                            }

                            // The net amount adds only cash received, credit received and coupon
                            // sale; total sale, swipe, credit and cooler sale are left out.
                            // Example: payment_received "100", credit_received "50.5", coupon_sale
                            // null gives 100 + 50.5 + 0, shown as "  AED 150.50".
                            float cash = Float.valueOf(Total_cash);
                            float creditcash = Float.valueOf(Received_credit);
                            float cpn_sale = Float.valueOf(couponSale);
                            float finalcash = cash+creditcash+cpn_sale;
                            txt_netamount.setText("  AED " + String.format("%.2f", finalcash));

                            // A missing payment_list key throws JSONException and lands in the
                            // "Response error" branch below.
                            JSONArray jsonArray = jsonObject.getJSONArray("payment_list");
                            // An empty list hides the list container and shows the placeholder
                            // layout instead.
                            if (jsonArray.length() == 0) {
                                linearLayout.setVisibility(View.GONE);
                                lin_nopayments.setVisibility(View.VISIBLE);
                                Toast.makeText(PaymentsActivity.this, "No payments history", Toast.LENGTH_SHORT).show();
                            } else {
                                linearLayout.setVisibility(View.VISIBLE);
                                lin_nopayments.setVisibility(View.GONE);
                                // Each entry becomes an OrderModel; the constructor takes
                                // completed_time after location and customer_name last, not in the
                                // order the keys are read.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String order_id = jsonObject1.getString("order_id");
                                    String customer_name = jsonObject1.getString("customer_name");
                                    String total = jsonObject1.getString("total");
                                    String credit_balance = jsonObject1.getString("credit_balance");
                                    String amount_received = jsonObject1.getString("amount_received");
                                    String completed_date = jsonObject1.getString("completed_date");
                                    String completed_time = jsonObject1.getString("completed_time");
                                    String house = jsonObject1.getString("house");
                                    String building = jsonObject1.getString("building");
                                    String location = jsonObject1.getString("location");
                                    orderModel = new OrderModel(order_id, total, credit_balance, amount_received, completed_date, house, building, location, completed_time, customer_name);
                                    orderModelList.add(orderModel);
                                }
                                // A new adapter and layout manager are attached on every load with
                                // items, rather than notifying an existing adapter.
                                orderAdapter = new OrderAdapter(PaymentsActivity.this, orderModelList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(orderAdapter);
                                recyclerView.setNestedScrollingEnabled(false);

                            }
                        } else {
                            Toast.makeText(PaymentsActivity.this, "No Payment lists", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(PaymentsActivity.this, "Response error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for non-2xx HTTP responses.
                    Toast.makeText(PaymentsActivity.this, "Response error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no route or a timeout, show the exception message
                // for longer.
                Toast.makeText(PaymentsActivity.this, "NetworkConnection Failed " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * From API 21 on, draws the system bar backgrounds, makes the status and navigation bars
     * transparent and sets the gradient drawable as the window background so it shows behind both
     * bars; on older versions it does nothing.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_toolbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);

        }
    }

    /**
     * finish() follows super, which already finishes a plain activity, so leaving always ends this
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Takes a View so it fits the signature used by layout onClick attributes.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * Opens the received credit screen on top; this activity stays in the back stack.
     */
    public void viewReceivedCreditClick(View view) {
        Intent intent = new Intent(PaymentsActivity.this, ReceivedCreditActivity.class);
        startActivity(intent);
    }
}
