/*
 * Loads the driver's profile from the server, shows it, caches some of it in shared preferences
 * and can pass it on to an edit screen. onCreate reads the stored user id (default "0") and calls
 * GetUserDetails, which shows a blocking progress dialog, sends the request and fills the views
 * when the reply arrives. The mobile field doubles as a readiness flag: it is set only by a
 * successful parse, and EditClick does nothing while it is null. The fields read from the reply
 * are also the extras handed to the edit screen.
 */
package com.app.alqaseemdriver.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.alqaseemdriver.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    TextView txt_name_latin, txt_phone, tv_agencyname, tv_agencycode, tv_vehiclenumber;
    String staff_name, image, mobile, agency_name, vehicle_number, agency_code,agency_id;
    CircleImageView iv_profile;
    BaseClass baseClass = new BaseClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradiant(this);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().hide();
        agency_id = baseClass.getSharedPreferance(getApplicationContext(),"UserId","0");
        txt_name_latin = findViewById(R.id.tv_name_latin);
        txt_phone = findViewById(R.id.tv_phone);
        tv_agencyname = findViewById(R.id.tv_agencyname);
        tv_vehiclenumber = findViewById(R.id.tv_vehiclenumber);
        iv_profile = findViewById(R.id.iv_profile);
        tv_agencycode = findViewById(R.id.tv_agencycode);

        GetUserDetails();
    }

    public void GetUserDetails() {

        // Not cancelable, so the user waits; it is dismissed on the success, HTTP error and
        // failure paths.
        final ProgressDialog dialog = new ProgressDialog(ProfileActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        BaseClass.getApi().getProfileDetails(agency_id).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Dismissed before parsing so a parse error cannot leave the dialog showing.
                    dialog.dismiss();
                    try {
                        String s = response.body().string();
                        System.out.println("Response.........."+s);
                        JSONObject jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("message");
                        if (msg.equals("success")) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("agency");
                             staff_name = jsonObject2.getString("staff_name");
                             agency_name = jsonObject2.getString("name");
                             mobile = jsonObject2.getString("mobile");
                             // The reply gives a relative path; prefixing mainURL makes the full
                             // URL used by Picasso and stored in preferences.
                             image = BaseClass.mainURL + jsonObject2.getString("image");
                             vehicle_number = jsonObject2.getString("vehicle_number");
                             agency_code = jsonObject2.getString("agency_code");
                            // If the image fails to load, user_default is shown instead.
                            Picasso.with(ProfileActivity.this).load(image).error(R.drawable.user_default).into(iv_profile);
                            txt_name_latin.setText(staff_name);
                            txt_phone.setText(mobile);
                            tv_agencyname.setText(agency_name);
                            tv_vehiclenumber.setText(vehicle_number);
                            tv_agencycode.setText(agency_code);
                            // Cached under the keys "staff_name", "Mobile" and "Image" for other
                            // screens to read.
                            baseClass.setSharedPreferance(getApplicationContext(),"staff_name",staff_name);
                            baseClass.setSharedPreferance(getApplicationContext(),"Mobile",mobile);
                            baseClass.setSharedPreferance(getApplicationContext(),"Image",image);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Clears the flag so EditClick stays inert after a bad reply.
                        mobile = null;
                        Toast.makeText(ProfileActivity.this, "Response error", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    dialog.dismiss();
                    Toast.makeText(ProfileActivity.this, "Response error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ProfileActivity.this, "Connection Failed " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    public void backClick(View view) {
        onBackPressed();
    }
    /**
     * Does nothing until a profile has loaded; it passes the loaded fields as extras and finishes
     * this screen, so going back from the edit screen does not return here.
     */
    public void EditClick(View view) {
        if (mobile != null)
        {
            Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
            intent.putExtra("staff_name",staff_name);
            intent.putExtra("mobile",mobile);
            intent.putExtra("agency_name",agency_name);
            intent.putExtra("image",image);
            intent.putExtra("vehicle_number",vehicle_number);
            intent.putExtra("agency_code",agency_code);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Opens the password screen on top; this one stays in the back stack.
     */
    public void changePasswordClick(View view) {
        Intent intent = new Intent(ProfileActivity.this, ChangePasswordActivity.class);
        startActivity(intent);
    }

}
