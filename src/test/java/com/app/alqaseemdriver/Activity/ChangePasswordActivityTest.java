/*
 * Checks the change-password screen against a mock server: a matching change is sent and closes
 * the screen, a mismatched repeat sends nothing, and a refusal keeps the screen open.
 */
package com.app.alqaseemdriver.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.alqaseemdriver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordActivityTest extends ServerTest {

    /**
     * Each call starts a fresh activity, fills the three fields and clicks, returning before any
     * reply arrives.
     */
    ChangePasswordActivity change(String old_password, String new_password, String confirm_password) {
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(old_password);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(new_password);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(confirm_password);
        click(activity, "Change password");
        return activity;
    }

    @Test
    public void aChangeIsSentAndCloses() throws Exception {
        answer("{\"message\":\"success\"}");
        ChangePasswordActivity activity = change("old", "new1", "new1");
        // The agency id 7 is what the activity read from the stored "UserId".
        assertEquals("agency_id=7&old_password=old&New_password=new1", sent());
        // The reply is handled on the main looper, so the test waits for the finish before reading
        // the toast.
        idleUntil(activity::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDifferentRepeatSendsNothingAndARefusalStays() throws Exception {
        ChangePasswordActivity activity = change("old", "new1", "new2");
        assertNotNull(((EditText) activity.findViewById(R.id.et_confirm_password)).getError());
        // The mismatch is caught before any request is made, so the server received none.
        assertEquals(0, server.getRequestCount());

        answer("{\"message\":\"Old password is incorrect\"}");
        activity = change("bad", "new1", "new1");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the screen open; only Back closes it.
        assertFalse(activity.isFinishing());
        click(activity, "Back");
        assertTrue(activity.isFinishing());
    }
}
