/*
 * Checks for a connected network before requests are sent.
 */
package com.app.alqaseemdriver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {
    /** True when the active network is connected. */
    public static boolean isNetworkStatusAvialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null check comes
        // first.
        return networkInfo != null && networkInfo.isConnected();
    }
}
