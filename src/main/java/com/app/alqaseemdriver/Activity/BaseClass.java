package com.app.alqaseemdriver.Activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.app.alqaseemdriver.Retrofit.Api;

import retrofit2.Retrofit;

/**
 * Holds the server's base URL, builds the Retrofit Api on it and keeps the app's values in one
 * SharedPreferences file.
 */
public class BaseClass {
    /** The server's base URL, ending in "/": this machine, where stubs/StubServer.java listens. */
    public static String mainURL = "http://localhost:8080/";

    public String getSharedPreferance(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("driver", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void setSharedPreferance(Context context, String key, String value) {
        context.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Marks the first empty field "Required" and answers false; true when every field is filled. */
    public static boolean filled(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (editText.getText().toString().isEmpty()) {
                editText.setError("Required");
                return false;
            }
        }
        return true;
    }

    /**
     * Built on mainURL as it stands at the call. Callbacks are posted to the main looper, where
     * the screens update their views.
     */
    public static Api getApi() {
        return new Retrofit.Builder().baseUrl(mainURL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(Api.class);
    }
}
