/*
 * Tests ProfileActivity against ServerTest's mock server: the first test queues a profile answer
 * and checks the fields shown, the values cached in shared preferences, and the intents the Change
 * password and Edit buttons start. The second test checks that an HTTP 500 answer gives a
 * "Response error" toast. Queued answers are served in the order the activity sends requests.
 * idleUntil runs the main looper until the response callback has updated the views.
 */
package com.app.alqaseemdriver.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.app.alqaseemdriver.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProfileActivityTest extends ServerTest {
    /**
     * This is the same application context in which ServerTest stored UserId "7", so the
     * preference reads below see what the activity wrote.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsAndCachesTheProfileThenEditsIt() throws Exception {
        answer("{\"message\":\"success\",\"agency\":{\"staff_name\":\"Ali\",\"name\":\"North Agency\",\"mobile\":\"0501234567\","
                + "\"image\":\"images/driver.png\",\"vehicle_number\":\"D 1234\",\"agency_code\":\"AG7\"}}");
        // A second request, if the activity sends one, gets this 404 instead of blocking on
        // MockWebServer's empty queue.
        server.enqueue(new MockResponse().setResponseCode(404));
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        TextView phone = activity.findViewById(R.id.tv_phone);
        // A non-empty phone field shows that the profile callback has run, so the views and
        // preferences below are filled.
        idleUntil(() -> phone.getText().length() > 0);
        // sent() takes the oldest recorded request, which is the profile call, and its only form
        // field is the UserId "7" that ServerTest stored.
        assertEquals("agency_id=7", sent());
        assertEquals("Ali", ((TextView) activity.findViewById(R.id.tv_name_latin)).getText().toString());
        assertEquals("0501234567", phone.getText().toString());
        assertEquals("North Agency", ((TextView) activity.findViewById(R.id.tv_agencyname)).getText().toString());
        assertEquals("D 1234", ((TextView) activity.findViewById(R.id.tv_vehiclenumber)).getText().toString());
        assertEquals("AG7", ((TextView) activity.findViewById(R.id.tv_agencycode)).getText().toString());
        BaseClass baseClass = new BaseClass();
        assertEquals("Ali", baseClass.getSharedPreferance(context, "staff_name", ""));
        // Preference keys are case-sensitive, so "Mobile" and "Image" must match the case the
        // activity uses when it writes them.
        assertEquals("0501234567", baseClass.getSharedPreferance(context, "Mobile", ""));
        // mainURL ends in "/" because it comes from server.url("/"), so the relative path is
        // joined without a doubled slash.
        String image = BaseClass.mainURL + "images/driver.png";
        assertEquals(image, baseClass.getSharedPreferance(context, "Image", ""));

        click(activity, "Change password");
        // getNextStartedActivity removes the oldest started intent, so the next call returns the
        // one started by Edit.
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, "Edit");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ali", intent.getStringExtra("staff_name"));
        assertEquals("0501234567", intent.getStringExtra("mobile"));
        assertEquals("North Agency", intent.getStringExtra("agency_name"));
        assertEquals(image, intent.getStringExtra("image"));
        assertEquals("D 1234", intent.getStringExtra("vehicle_number"));
        assertEquals("AG7", intent.getStringExtra("agency_code"));
        // By this point the activity has called finish(), so it reports that it is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anHttpErrorShowsResponseError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.setupActivity(ProfileActivity.class);
        // The toast appears from the failed-response callback, so the test waits for one before
        // reading its text.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Response error", ShadowToast.getTextOfLatestToast());
    }
}
