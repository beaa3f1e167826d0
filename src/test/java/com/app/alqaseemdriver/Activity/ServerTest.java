/*
 * Gives each test a fresh mock server and a logged-in agency. It also provides helpers: answer
 * queues a JSON body, sent reads the next request body, idleUntil waits for asynchronous
 * callbacks, and click presses a view found by its text.
 */
package com.app.alqaseemdriver.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Points BaseClass.mainURL at a MockWebServer on loopback, with agency 7 logged in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own server and
     * answer queue.
     */
    MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // mainURL is static, so each test resets it to its own server's port.
        BaseClass.mainURL = server.url("/").toString();
        new BaseClass().setSharedPreferance(RuntimeEnvironment.getApplication(), "UserId", "7");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    String sent() throws InterruptedException {
        // takeRequest returns null after 5 s with no request, so a missing call fails here with a
        // NullPointerException instead of hanging.
        return server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
    }

    /** Runs the main looper, where Retrofit's callbacks land, until done holds or 5 s pass. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms give about 5 s. On timeout the loop simply returns, and the
        // assertions that follow report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the view that shows this text, as a user would, through the layout's onClick. */
    static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Searches depth-first and returns the first view in child order whose whole text equals the
     * given text, or null. click then throws on null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
