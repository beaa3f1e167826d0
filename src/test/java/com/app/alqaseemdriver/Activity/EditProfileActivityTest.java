/*
 * Checks the edit-profile screen: a save sends the edited fields and opens the profile, and an
 * emptied field blocks the request.
 */
package com.app.alqaseemdriver.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.alqaseemdriver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EditProfileActivityTest extends ServerTest {

    /**
     * Supplies every extra that onCreate reads; the image points at a missing file, so the default
     * picture is shown.
     */
    EditProfileActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("staff_name", "Ali").putExtra("mobile", "0501234567").putExtra("agency_name", "North Agency")
                .putExtra("image", "file:///missing.png").putExtra("vehicle_number", "D 1234").putExtra("agency_code", "AG7");
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
    }

    @Test
    public void saveSendsTheFieldsAndOpensTheProfile() throws Exception {
        answer("{\"message\":\"success\"}");
        EditProfileActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_staff_name)).setText("Ali Hassan");
        click(activity, "Save");
        // Only the staff name was edited; the null arguments add no keys, and spaces are sent as
        // %20.
        assertEquals("agency_id=7&name=North%20Agency&agency_code=AG7&vehicle_no=D%201234&staff_name=Ali%20Hassan&mobile=0501234567", sent());
        idleUntil(activity::isFinishing);
        // The started screen is read from the activity's shadow.
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptiedFieldSendsNothing() {
        EditProfileActivity activity = open();
        EditText mobile = activity.findViewById(R.id.et_mobile);
        mobile.setText("");
        click(activity, "Save");
        assertNotNull(mobile.getError());
        // filled stopped the save before any request was made.
        assertEquals(0, server.getRequestCount());
    }
}
