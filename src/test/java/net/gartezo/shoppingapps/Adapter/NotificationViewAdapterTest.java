/*
 * Robolectric tests of NotificationViewAdapter. One test binds a single CommonGetSet row and
 * checks the title, message and relative-time views. The other feeds getTimeAgo offsets from the
 * current clock and checks which bucket each one lands in. Offsets sit well inside their buckets,
 * so the few milliseconds between reading the clock and the call cannot change the result.
 */
package net.gartezo.shoppingapps.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.sql.Timestamp;
import java.util.Collections;

import net.gartezo.shoppingapps.GetSet.CommonGetSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewAdapterTest {
    /**
     * Millisecond spans used to build offsets: MINUTE is 60,000, HOUR is 3,600,000 and DAY is
     * 86,400,000.
     */
    private static final long MINUTE = 60_000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rowShowsTitleMessageAndTimeAgo() {
        CommonGetSet row = new CommonGetSet();
        row.setTitle("Sale");
        row.setMessage("Half price today");
        // The time is 3 h 1 min back, passed as a Timestamp string that the adapter parses; the
        // extra minute keeps the elapsed time off an exact hour.
        row.setTimestamp(new Timestamp(System.currentTimeMillis() - 3 * HOUR - MINUTE).toString());
        NotificationViewAdapter adapter =
                new NotificationViewAdapter(context, Collections.singletonList(row), "Notifications");
        NotificationViewAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(1, adapter.getItemCount());
        assertEquals("Sale", holder.tittle.getText().toString());
        assertEquals("Half price today", holder.body.getText().toString());
        assertEquals(View.VISIBLE, holder.text.getVisibility());
        assertEquals("3 hours ago", holder.text.getText().toString());
    }

    @Test
    public void timeAgoBuckets() {
        NotificationViewAdapter adapter =
                new NotificationViewAdapter(context, Collections.<CommonGetSet>emptyList(), "Notifications");
        long now = System.currentTimeMillis();
        assertEquals("just now", adapter.getTimeAgo(now - 20_000, context));
        // 20 s back reads "just now", while 90 s back reads "a minute ago".
        assertEquals("a minute ago", adapter.getTimeAgo(now - 90_000, context));
        assertEquals("5 minutes ago", adapter.getTimeAgo(now - 5 * MINUTE - 20_000, context));
        assertEquals("an hour ago", adapter.getTimeAgo(now - 70 * MINUTE, context));
        // 70 minutes still reads "an hour ago", but 95 minutes reads "1 hours ago". The count is
        // whole hours rounded down (95 / 60 = 1.58 gives 1), and this bucket's wording is not made
        // singular.
        assertEquals("1 hours ago", adapter.getTimeAgo(now - 95 * MINUTE, context));
        // 30 hours back reads "yesterday", while 3 days and 1 hour back reads "3 days ago".
        assertEquals("yesterday", adapter.getTimeAgo(now - 30 * HOUR, context));
        assertEquals("3 days ago", adapter.getTimeAgo(now - 3 * DAY - HOUR, context));
        // Below 10^12 a time is taken as seconds.
        assertEquals("5 minutes ago", adapter.getTimeAgo((now - 5 * MINUTE - 20_000) / 1000, context));
        // A time one hour in the future yields null instead of any text.
        assertNull(adapter.getTimeAgo(now + HOUR, context));
    }
}
