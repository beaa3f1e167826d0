/*
 * Checks login and the home buttons. A successful login stores the returned agency id and opens
 * home, an empty password sends nothing, and a refused login leaves the stored id untouched.
 */
package com.app.alqaseemdriver.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.app.alqaseemdriver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {
    Context context = RuntimeEnvironment.getApplication();

    LoginActivity login(String code, String password) {
        // Seeds "UserId" with "none" so a later check can tell whether this login overwrote it.
        new BaseClass().setSharedPreferance(context, "UserId", "none");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_agency_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        click(activity, "Login");
        return activity;
    }

    @Test
    public void loginStoresTheAgencyIdAndOpensHome() throws Exception {
        answer("{\"message\":\"success\",\"agency_id\":\"12\"}");
        LoginActivity activity = login("AG7", "secret");
        // The fcm_token key is sent with an empty value.
        assertEquals("agency_code=AG7&password=secret&fcm_token=", sent());
        idleUntil(activity::isFinishing);
        // The "12" from the reply replaced the seeded "none".
        assertEquals("12", new BaseClass().getSharedPreferance(context, "UserId", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongPasswordStoresNothing() throws Exception {
        LoginActivity activity = login("AG7", "");
        assertNotNull(((EditText) activity.findViewById(R.id.et_password)).getError());
        // filled marked the empty password, so no request reached the server.
        assertEquals(0, server.getRequestCount());

        answer("{\"message\":\"Invalid agency code or password\"}");
        // The refusal queued above answers this second login, because the first login sent
        // nothing.
        login("AG7", "wrong");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid agency code or password", ShadowToast.getTextOfLatestToast());
        // A refusal never reaches onSuccess, so the seed stays.
        assertEquals("none", new BaseClass().getSharedPreferance(context, "UserId", ""));
    }

    @Test
    public void homeButtonsOpenProfileAndPayments() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, "Profile");
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes each started screen in turn, so this check sees the
        // payments screen and not the profile again.
        click(activity, "Payments");
        assertEquals(PaymentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
