/*
 * Shows how much credit was received over four periods. When a network is up, onCreate reads the
 * stored "UserId" and starts four independent getStatus requests with the statuses "today",
 * "week", "month" and "lifetime", each bound to its own TextView. The replies can arrive in any
 * order; each callback writes only its own view, on the main looper where getApi delivers
 * callbacks. Without a network nothing is sent and the four views keep their layout text.
 */
package com.app.alqaseemdriver.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.alqaseemdriver.R;
import com.app.alqaseemdriver.utils.NetworkConnection;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Shows the credit received today, this week, this month and in all, from one getStatus call each.
 */
public class ReceivedCreditActivity extends AppCompatActivity {
    BaseClass baseClass = new BaseClass();
    String agency_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentsActivity.setStatusBarGradiant(this);
        setContentView(R.layout.activity_received_credit);
        getSupportActionBar().hide();
        if (NetworkConnection.isNetworkStatusAvialable(ReceivedCreditActivity.this)) {
            // The default here is an empty string, unlike the "0" used by the other screens.
            agency_id = baseClass.getSharedPreferance(getApplicationContext(), "UserId", "");
            getReceivedCredit("today", findViewById(R.id.txt_today));
            getReceivedCredit("week", findViewById(R.id.txt_week));
            getReceivedCredit("month", findViewById(R.id.txt_month));
            getReceivedCredit("lifetime", findViewById(R.id.txt_lifetime));
        } else {
            Toast.makeText(ReceivedCreditActivity.this, "Check your network connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getReceivedCredit(String status, final TextView textView) {
        BaseClass.getApi().getStatus(agency_id, status).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Each request checks its own reply, so four refusals give four "No
                        // Payment lists" toasts.
                        if (jsonObject.getString("message").equals("success")) {
                            String receivedCredit = jsonObject.getString("credit_received");
                            // getString gives the text "null" for a JSON null, so an absent sum
                            // shows "AED 0" without decimals.
                            if (receivedCredit.equals("null")) {
                                textView.setText("AED 0");
                            } else {
                                // Two decimals are shown: "50.5" becomes "AED 50.50".
                                textView.setText("AED " + String.format("%.2f", Float.valueOf(receivedCredit)));
                            }
                        } else {
                            Toast.makeText(ReceivedCreditActivity.this, "No Payment lists", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ReceivedCreditActivity.this, "Response error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ReceivedCreditActivity.this, "Response error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This screen shows no progress dialog, so a failure leaves only this toast.
                Toast.makeText(ReceivedCreditActivity.this, "NetworkConnection Failed " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void backClick(View view) {
        finish();
    }
}
