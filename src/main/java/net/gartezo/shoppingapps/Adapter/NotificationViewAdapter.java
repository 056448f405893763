/*
 * Binds a list of CommonGetSet rows to RecyclerView rows inflated from notification_layout.
 * onCreateViewHolder inflates and styles each row, and onBindViewHolder fills in its title,
 * message and relative age. getTimeAgo builds that age phrase by comparing the row's timestamp
 * with the wall-clock time from getCurrentTime. The tab title passed to the constructor decides,
 * for the adapter's whole life, whether rows are filled at all.
 */
package net.gartezo.shoppingapps.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.gartezo.shoppingapps.Font.Font;
import net.gartezo.shoppingapps.Font.FontHelper;
import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.R;

public class NotificationViewAdapter extends RecyclerView.Adapter<NotificationViewAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tittle, body, text;

        public MyViewHolder(View view) {
            super(view);
            tittle = view.findViewById(R.id.tittle);
            body = view.findViewById(R.id.body);
            text = view.findViewById(R.id.text);
        }

    }

    List<CommonGetSet> rowItems;
    Context context;
    View view;
    String tabtittle;
    long diff;

    public NotificationViewAdapter(Context context, List<CommonGetSet> rowItems, String tabtittle)
    {
        this.rowItems = rowItems;
        this.context = context;
        this.tabtittle = tabtittle;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.notification_layout, parent, false);
        Font.getInstance(parent.getContext());

        FontHelper.applyFont(v.findViewById(R.id.notification_layout), parent.getContext());
        return new MyViewHolder(v);

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {

        CommonGetSet commonGetSet = rowItems.get(position);
        // For any title other than "Notifications", the holder's views keep what inflation or a
        // recycled row left in them. A null title throws NullPointerException in this switch.
        switch (tabtittle)
        {
            case "Notifications":
                holder.tittle.setText(commonGetSet.getTitle());
                holder.body.setText(commonGetSet.getMessage());
                // Timestamp.valueOf expects the form yyyy-mm-dd hh:mm:ss[.f...] and throws
                // IllegalArgumentException for anything else, so every stored timestamp must use
                // it.
                Timestamp time = Timestamp.valueOf(commonGetSet.getTimestamp());

                holder.text.setVisibility(View.VISIBLE);
                // getTimeAgo returns null for a future or non-positive time, and setText then
                // shows empty text.
                holder.text.setText(getTimeAgo(time.getTime(), context));
                break;
                default:
                    break;
        }
    }

    @Override
    public int getItemCount()
    {
        return rowItems.size();
    }

    public String getTimeAgo(long time, Context context)
    {

        // Values below 10^12 are read as seconds, so 1,500,000,000 becomes 1,500,000,000,000 ms.
        // Present-day millisecond times are already above this cutoff.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = getCurrentTime(context);
        if (time > now || time <= 0) {
            return null;
        }

        // The buckets are checked in order, with integer division: 30 s gives just_now, 90 s
        // a_minute_ago, 45 min gives "45 " plus minutes_ago, and 50 to 89 min gives an_hour_ago.
        // Further on, 5 h gives "5 " plus hours_ago, 24 to 47 h gives yesterday, and 72 h gives "3
        // " plus days_ago.
        diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return this.context.getResources().getString(R.string.just_now);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return this.context.getResources().getString(R.string.a_minute_ago);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " " + this.context.getResources().getString(R.string.minutes_ago);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return this.context.getResources().getString(R.string.an_hour_ago);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " " + this.context.getResources().getString(R.string.hours_ago);
        } else if (diff < 48 * HOUR_MILLIS) {
            return this.context.getResources().getString(R.string.yesterday);
        } else {
            return diff / DAY_MILLIS + " " + this.context.getResources().getString(R.string.days_ago);
        }
    }
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;


    /**
     * Formats the current time to whole seconds and parses it back, so milliseconds are dropped.
     * The context argument is not read.
     */
    private long getCurrentTime(Context context)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Timestamp currentTime = Timestamp.valueOf(sdf.format(new Date()));
        return currentTime.getTime();
    }




}
