/*
 * Lets the logged-in agency change its password. changePasswordClick first checks that all three
 * fields are filled and that the new password matches its repeat, then sends the stored "UserId"
 * with the old and new passwords through the Api. MessageCallback shows the wait dialog and, on a
 * "success" message, the screen toasts and closes; any other message is toasted and the screen
 * stays open.
 */
package com.app.alqaseemdriver.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.alqaseemdriver.R;

import org.json.JSONObject;

/**
 * Changes the agency's password: the old one, then the new one twice.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    EditText et_old_password, et_new_password, et_confirm_password;
    BaseClass baseClass = new BaseClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentsActivity.setStatusBarGradiant(this);
        setContentView(R.layout.activity_change_password);
        getSupportActionBar().hide();
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
    }

    public void changePasswordClick(View view) {
        // filled marks only the first empty field, so with two blanks the second is flagged on a
        // later click; no request is sent either way.
        if (!BaseClass.filled(et_old_password, et_new_password, et_confirm_password)) {
            return;
        }
        String new_password = et_new_password.getText().toString();
        // An exact, case-sensitive match: "new1" against "new2" sets an error on the repeat field
        // and nothing is sent.
        if (!new_password.equals(et_confirm_password.getText().toString())) {
            et_confirm_password.setError("Passwords do not match");
            return;
        }
        String agency_id = baseClass.getSharedPreferance(getApplicationContext(), "UserId", "0");
        BaseClass.getApi().changePassword(agency_id, et_old_password.getText().toString(), new_password).enqueue(new MessageCallback(ChangePasswordActivity.this) {
            @Override
            void onSuccess(JSONObject jsonObject) {
                Toast.makeText(ChangePasswordActivity.this, "Password changed", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void backClick(View view) {
        finish();
    }
}
