package com.app.alqaseemdriver.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The login and edit screens' callback: shows "Please wait..." while the call runs, hands an
 * answer whose message is "success" to onSuccess and shows any other message in a toast; an HTTP
 * error, an unreadable answer and a failed connection get the toasts that ProfileActivity shows.
 */
abstract class MessageCallback implements retrofit2.Callback<ResponseBody> {
    final Activity activity;
    final ProgressDialog dialog;

    MessageCallback(Activity activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    abstract void onSuccess(JSONObject jsonObject) throws JSONException;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                String msg = jsonObject.getString("message");
                if (msg.equals("success")) {
                    onSuccess(jsonObject);
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Response error", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Response error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(activity, "Connection Failed " + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
