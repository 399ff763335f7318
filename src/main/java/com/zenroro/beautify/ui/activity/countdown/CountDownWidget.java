package com.zenroro.beautify.ui.activity.countdown;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.zenroro.beautify.R;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import me.zhangchaozhou.timepicker.util.DateUtil;

/**
 * Each broadcast this provider receives starts CountDownService and schedules a once-a-second
 * refresh of all its instances, in place of the one an earlier broadcast scheduled.
 */
public class CountDownWidget extends AppWidgetProvider {

    /**
     * Static: every broadcast reaches a new instance of the provider, and they share one timer
     * thread.
     */
    private static Timer mTimer = new Timer();
    /**
     * Holds only the most recently scheduled task; the next broadcast cancels it.
     */
    private static TimerTask mTimerTask = null;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.i("delete");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Logger.i("disable");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger.i("enable");
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // super dispatches the broadcast to onUpdate, onEnabled and the other callbacks before the
        // extra work below.
        super.onReceive(context, intent);
        Logger.i("receive");

        context.startService(new Intent(context, CountDownService.class));

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        final ComponentName componentName = new ComponentName(context.getApplicationContext(), CountDownWidget.class);

        Intent openCountDown = new Intent(context, CountDownActivity.class);
        // Tapping either text opens CountDownActivity.
        final PendingIntent openPendingIntent = PendingIntent.getActivity(context, 0, openCountDown, 0);
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Prefs are reread on every tick, so a save in CountDownActivity shows within
                    // about a second without rescheduling.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(CountDownConfig.SP_COUNT_DOWN, Context.MODE_PRIVATE);
                    String time = sharedPreferences.getString(CountDownConfig.KEY_TIME, CountDownConfig.VALUE_TIME);
                    String content = sharedPreferences.getString(CountDownConfig.KEY_CONTENT, CountDownConfig.VALUE_CONTENT);
                    Date date = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");
                    Date now = new Date();
                    // Same ordering as the activity: the later instant goes first, whether the
                    // saved date is past or future.
                    Date later = date.after(now) ? date : now;
                    Date earlier = date.after(now) ? now : date;
                    String interval = DateUtil.getDateInterval(later, earlier);
                    // A new RemoteViews each tick: each set call adds an action to it, so a reused
                    // one would grow every second. Both texts and both click intents are set, so
                    // the full state goes out each time.
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_count_down);
                    views.setTextViewText(R.id.tv_time, interval);
                    views.setTextViewText(R.id.tv_content, content);
                    views.setOnClickPendingIntent(R.id.tv_time, openPendingIntent);
                    views.setOnClickPendingIntent(R.id.tv_content, openPendingIntent);
                    appWidgetManager.updateAppWidget(componentName, views);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        // The first refresh runs immediately, then one every 1000 ms on the Timer thread.
        mTimer.schedule(mTimerTask, 0, 1000);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.i("update");

    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Logger.i("restore");
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Logger.i("change");
    }
}
