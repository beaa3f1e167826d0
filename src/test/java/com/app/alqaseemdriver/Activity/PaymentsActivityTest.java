/*
 * Checks the payments screen against queued server replies. It covers the figures and rows for
 * today, a period switch that replaces the rows, null figures shown as zero, the empty state, and
 * the toasts for a refusal, an HTTP error and a missing network. ROW formats one payment, and
 * status wraps nine figures and the rows into a success reply. Each reply is queued before the
 * request it answers, and the tests wait for the screen to change because replies are handled
 * later on the main looper.
 */
package com.app.alqaseemdriver.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.alqaseemdriver.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PaymentsActivityTest extends ServerTest {
    /**
     * Only the order id and customer name vary; the total of 30, credit of 10, amount received of
     * 20, date, time and address are fixed.
     */
    static final String ROW = "{\"order_id\":\"%s\",\"customer_name\":\"%s\",\"total\":\"30\",\"credit_balance\":\"10\",\"amount_received\":\"20\","
            + "\"completed_date\":\"2026-12-18\",\"completed_time\":\"09:15\",\"house\":\"H1\",\"building\":\"B2\",\"location\":\"Marina\"}";

    /**
     * figures must hold exactly nine space-separated tokens, or the loop throws
     * ArrayIndexOutOfBoundsException. The tokens are taken in the order of keys and pasted in raw,
     * so "\"15\"" becomes a JSON string and null becomes a JSON null. For example, nine nulls and
     * no rows give
     * {"message":"success","total_sale":null,...,"coupon_sale":null,"payment_list":[]}.
     */
    static String status(String figures, String rows) {
        String[] keys = {"total_sale", "total_swipe", "payment_received", "total_credit", "credit_received", "bottle_sold", "cooler_sold", "cooler_sale", "coupon_sale"};
        StringBuilder json = new StringBuilder("{\"message\":\"success\"");
        String[] values = figures.split(" ");
        for (int i = 0; i < keys.length; i++) {
            json.append(",\"").append(keys[i]).append("\":").append(values[i]);
        }
        return json.append(",\"payment_list\":[").append(rows).append("]}").toString();
    }

    static String text(PaymentsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    PaymentsActivity open() throws Exception {
        PaymentsActivity activity = Robolectric.setupActivity(PaymentsActivity.class);
        // Returns once the net amount is shown or any toast appears, so it covers both success and
        // failure.
        idleUntil(() -> text(activity, R.id.txt_netamount).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void opensOnTodayWithFiguresAndPayments() throws Exception {
        answer(status("\"1234.5\" \"15\" \"100\" \"10\" \"50.5\" \"12\" \"2\" \"40\" \"20\"",
                String.format(ROW, "501", "Sara") + "," + String.format(ROW, "502", "Omar")));
        PaymentsActivity activity = open();
        assertEquals("agency_id=7&status=today", sent());
        // Amounts get two decimals, so "1234.5" becomes "AED 1234.50"; counts such as bottles are
        // shown without decimals.
        assertEquals("AED 1234.50", text(activity, R.id.txt_totalsale));
        assertEquals("AED 15.00", text(activity, R.id.txt_swiping));
        assertEquals("AED 100.00", text(activity, R.id.txt_cash));
        assertEquals("AED 10.00", text(activity, R.id.txt_credit));
        assertEquals("AED 50.50", text(activity, R.id.txt_receivedcredit));
        assertEquals("12", text(activity, R.id.txt_bottleCount));
        assertEquals("2", text(activity, R.id.txt_coolerCount));
        assertEquals("AED 40.00", text(activity, R.id.txt_cooler_sale));
        assertEquals("AED 20.00", text(activity, R.id.txt_coupon_sale));
        // The two leading spaces are part of the expected net amount text.
        assertEquals("  AED 170.50", text(activity, R.id.txt_netamount));

        RecyclerView recyclerView = activity.findViewById(R.id.recyclerview);
        // Measuring and laying out makes the RecyclerView create its rows; without this step
        // getChildAt(0) would be null.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        View row = recyclerView.getChildAt(0);
        assertEquals("Sara", ((TextView) row.findViewById(R.id.txt_customer_name)).getText().toString());
        assertEquals("2026-12-18 09:15", ((TextView) row.findViewById(R.id.txt_completed)).getText().toString());
        assertEquals("H1, B2, Marina", ((TextView) row.findViewById(R.id.txt_address)).getText().toString());
    }

    @Test
    public void aPeriodReplacesTheRowsAndNullFiguresShowZero() throws Exception {
        // The two replies are queued in order: the first answers today's request on open, and the
        // second answers the week click.
        answer(status("\"30\" \"0\" \"20\" \"10\" \"0\" \"1\" \"0\" \"0\" \"0\"", String.format(ROW, "501", "Sara")));
        answer(status("null null null null null null null null null",
                String.format(ROW, "601", "Lina") + "," + String.format(ROW, "602", "Huda")));
        PaymentsActivity activity = open();
        activity.findViewById(R.id.radio_thisweek).performClick();
        // The week reply has been applied once the total reads "AED 0". Null figures show without
        // decimals, while the net amount shows 0.00.
        idleUntil(() -> text(activity, R.id.txt_totalsale).equals("AED 0"));
        // Drops today's request so that the next sent() returns the week's request.
        sent();
        assertEquals("agency_id=7&status=week", sent());
        assertEquals("AED 0", text(activity, R.id.txt_cash));
        assertEquals("0", text(activity, R.id.txt_bottleCount));
        assertEquals("  AED 0.00", text(activity, R.id.txt_netamount));
        // There are two rows, not three: the week list replaced today's single row.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        answer(status("null null null null null null null null null", ""));
        PaymentsActivity activity = open();
        // An empty payment_list hides the list area and shows the no-payments view.
        assertEquals(View.GONE, activity.findViewById(R.id.linearlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_nopayments).getVisibility());
    }

    @Test
    public void failuresShowTheirToast() throws Exception {
        answer("{\"message\":\"failed\"}");
        PaymentsActivity activity = open();
        // A message other than "success" gives this toast.
        assertEquals("No Payment lists", ShadowToast.getTextOfLatestToast());

        server.enqueue(new MockResponse().setResponseCode(500));
        activity.findViewById(R.id.radio_thismonth).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast().equals("Response error"));
        assertEquals("Response error", ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a fresh screen sends nothing, so the count stays at the two
        // requests made above.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity = Robolectric.setupActivity(PaymentsActivity.class);
        activity.findViewById(R.id.radio_today).performClick();
        assertEquals("Check your network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.getRequestCount());
    }
}
