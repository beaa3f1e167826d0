/*
 * Logs the agency in. loginClick checks both fields and sends the code, the password and an empty
 * token. MessageCallback runs onSuccess only on a "success" message; a refusal is toasted and
 * nothing is stored.
 */
package com.app.alqaseemdriver.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.app.alqaseemdriver.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: logs in with the agency code and password and stores the agency id as "UserId".
 */
public class LoginActivity extends AppCompatActivity {
    EditText et_agency_code, et_password;
    BaseClass baseClass = new BaseClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentsActivity.setStatusBarGradiant(this);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        et_agency_code = findViewById(R.id.et_agency_code);
        et_password = findViewById(R.id.et_password);
    }

    public void loginClick(View view) {
        if (!BaseClass.filled(et_agency_code, et_password)) {
            return;
        }
        // The app has no push service, so no fcm token is sent.
        BaseClass.getApi().login(et_agency_code.getText().toString(), et_password.getText().toString(), "").enqueue(new MessageCallback(LoginActivity.this) {
            @Override
            void onSuccess(JSONObject jsonObject) throws JSONException {
                // A reply without "agency_id" throws here, and MessageCallback then shows
                // "Response error", so nothing is stored and no screen opens.
                baseClass.setSharedPreferance(getApplicationContext(), "UserId", jsonObject.getString("agency_id"));
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the login screen, so Back from home does not return here.
                finish();
            }
        });
    }
}
