/*
 * A home screen whose two click handlers open the profile and payments screens on top of it.
 */
package com.app.alqaseemdriver.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.alqaseemdriver.R;

/**
 * The home screen, opened after login: leads to the profile and to the payments.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentsActivity.setStatusBarGradiant(this);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
    }

    /**
     * Home is not finished, so Back from the profile returns here.
     */
    public void profileClick(View view) {
        startActivity(new Intent(MainActivity.this, ProfileActivity.class));
    }

    /**
     * Each click starts a new PaymentsActivity above this screen.
     */
    public void paymentsClick(View view) {
        startActivity(new Intent(MainActivity.this, PaymentsActivity.class));
    }
}
