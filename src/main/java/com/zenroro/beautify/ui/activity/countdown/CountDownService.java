/*
 * Pushes one refresh to the countdown widgets each time it is started. It reads the saved time and
 * content from shared preferences, works out the gap between that time and now, and sends both
 * texts to the widget layout. It allows no binding and keeps no state between starts.
 * CountDownActivity.save and each broadcast that CountDownWidget receives start it.
 */
package com.zenroro.beautify.ui.activity.countdown;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;

import com.zenroro.beautify.R;

import java.text.ParseException;
import java.util.Date;

import me.zhangchaozhou.timepicker.util.DateUtil;

public class CountDownService extends Service {

    public CountDownService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        SharedPreferences sharedPreferences = getSharedPreferences(CountDownConfig.SP_COUNT_DOWN, MODE_PRIVATE);
        // Both reads fall back to the config defaults when nothing has been saved yet.
        String time = sharedPreferences.getString(CountDownConfig.KEY_TIME, CountDownConfig.VALUE_TIME);
        String content = sharedPreferences.getString(CountDownConfig.KEY_CONTENT, CountDownConfig.VALUE_CONTENT);
        try {
            Date date = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            // Same ordering as the activity uses: the gap reads the same whether the saved time
            // has passed or is still to come.
            Date later = date.after(now) ? date : now;
            Date earlier = date.after(now) ? now : date;
            String interval = DateUtil.getDateInterval(later, earlier);

            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down);
            remoteViews.setTextViewText(R.id.tv_content, content);
            remoteViews.setTextViewText(R.id.tv_time, interval);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
            ComponentName componentName = new ComponentName(getApplication(), CountDownWidget.class);
            // Updating by ComponentName sends these views to every instance of the provider at
            // once.
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        } catch (ParseException e) {
            // If the saved string does not parse, the widget is left as it was.
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
