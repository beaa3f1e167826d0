/*
 * Edits the agency profile. onCreate copies the extras "staff_name", "mobile", "agency_name",
 * "vehicle_number" and "agency_code" into the fields and loads "image" into the round picture.
 * saveClick checks the five text fields, reads the stored "UserId" (default "0") and sends
 * editProfileDetails. On a "success" message it starts a new ProfileActivity and finishes, so Back
 * from that profile does not return to this form.
 */
package com.app.alqaseemdriver.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.alqaseemdriver.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * Edits the profile that ProfileActivity hands over in its extras, then opens the profile again.
 */
public class EditProfileActivity extends AppCompatActivity {
    EditText et_staff_name, et_mobile, et_agency_name, et_vehicle_number, et_agency_code;
    CircleImageView iv_profile;
    BaseClass baseClass = new BaseClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentsActivity.setStatusBarGradiant(this);
        setContentView(R.layout.activity_edit_profile);
        getSupportActionBar().hide();
        et_staff_name = findViewById(R.id.et_staff_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_agency_name = findViewById(R.id.et_agency_name);
        et_vehicle_number = findViewById(R.id.et_vehicle_number);
        et_agency_code = findViewById(R.id.et_agency_code);
        iv_profile = findViewById(R.id.iv_profile);

        Intent intent = getIntent();
        // A missing extra gives null, which leaves the field empty, and saveClick then refuses to
        // send until the field is filled.
        et_staff_name.setText(intent.getStringExtra("staff_name"));
        et_mobile.setText(intent.getStringExtra("mobile"));
        et_agency_name.setText(intent.getStringExtra("agency_name"));
        et_vehicle_number.setText(intent.getStringExtra("vehicle_number"));
        et_agency_code.setText(intent.getStringExtra("agency_code"));
        // When the image cannot be loaded, for example a missing file, user_default is shown
        // instead.
        Picasso.with(EditProfileActivity.this).load(intent.getStringExtra("image")).error(R.drawable.user_default).into(iv_profile);
    }

    /**
     * The Arabic names and the picture are not edited here: they go as null, which leaves their
     * keys out, so the server keeps them.
     */
    public void saveClick(View view) {
        if (!BaseClass.filled(et_staff_name, et_mobile, et_agency_name, et_vehicle_number, et_agency_code)) {
            return;
        }
        String agency_id = baseClass.getSharedPreferance(getApplicationContext(), "UserId", "0");
        // The arguments follow the Api's parameter order: agency id, agency name, null, agency
        // code, vehicle number, staff name, null, mobile, null.
        BaseClass.getApi().editProfileDetails(agency_id, et_agency_name.getText().toString(), null, et_agency_code.getText().toString(),
                et_vehicle_number.getText().toString(), et_staff_name.getText().toString(), null, et_mobile.getText().toString(), null)
                .enqueue(new MessageCallback(EditProfileActivity.this) {
            @Override
            void onSuccess(JSONObject jsonObject) {
                Toast.makeText(EditProfileActivity.this, "Profile updated", Toast.LENGTH_SHORT).show();
                // The profile is started before this screen finishes, so the user lands on it
                // rather than on the screen below.
                startActivity(new Intent(EditProfileActivity.this, ProfileActivity.class));
                finish();
            }
        });
    }

    public void backClick(View view) {
        finish();
    }
}
