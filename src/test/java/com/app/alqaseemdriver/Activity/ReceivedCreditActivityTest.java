/*
 * Follows the View link from PaymentsActivity into ReceivedCreditActivity. It checks that the new
 * screen sends one status request for each of the four periods for agency 7. It also checks that
 * it shows each credit_received value as "AED" with two decimals, or "AED 0" when the value is
 * null. A dispatcher chooses each answer from the request body instead of a queue, because the
 * four requests may arrive in any order.
 */
package com.app.alqaseemdriver.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.app.alqaseemdriver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReceivedCreditActivityTest extends ServerTest {

    @Test
    public void paymentsViewLinkOpensEachPeriodsReceivedCredit() throws Exception {
        // The dispatcher runs on MockWebServer's threads while the test thread reads this list,
        // hence the synchronized wrapper.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                sent.add(body);
                // Bodies ending in "lifetime" fall through to a JSON null, which the screen shows
                // as "AED 0".
                String credit = body.endsWith("today") ? "\"12.5\"" : body.endsWith("week") ? "\"40\"" : body.endsWith("month") ? "\"99.25\"" : "null";
                return new MockResponse().setBody("{\"message\":\"success\",\"credit_received\":" + credit + "}");
            }
        });
        PaymentsActivity payments = Robolectric.setupActivity(PaymentsActivity.class);
        // Waiting for PaymentsActivity's own request keeps it at index 0, so sent.subList(1, 5)
        // holds only the new screen's four.
        idleUntil(() -> sent.size() == 1);
        click(payments, "View");
        // The activity is built from the intent that View started, so it gets whatever extras
        // PaymentsActivity put in it.
        ReceivedCreditActivity activity = Robolectric.buildActivity(ReceivedCreditActivity.class, shadowOf(payments).getNextStartedActivity()).setup().get();
        TextView lifetime = activity.findViewById(R.id.txt_lifetime);
        idleUntil(() -> sent.size() == 5 && lifetime.getText().length() > 0);
        // The requests are compared as a set because their order is not fixed.
        assertEquals(Set.of("agency_id=7&status=today", "agency_id=7&status=week", "agency_id=7&status=month", "agency_id=7&status=lifetime"),
                new HashSet<>(sent.subList(1, 5)));
        assertEquals("AED 12.50", ((TextView) activity.findViewById(R.id.txt_today)).getText().toString());
        assertEquals("AED 40.00", ((TextView) activity.findViewById(R.id.txt_week)).getText().toString());
        assertEquals("AED 99.25", ((TextView) activity.findViewById(R.id.txt_month)).getText().toString());
        assertEquals("AED 0", lifetime.getText().toString());
        click(activity, "Back");
        assertTrue(activity.isFinishing());
    }
}
