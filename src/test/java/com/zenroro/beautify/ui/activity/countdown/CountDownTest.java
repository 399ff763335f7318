/*
 * Tests the countdown screen, its saved settings, CountDownService, the home-screen widget, and
 * the effect and course screens. WidgetHost, a custom shadow, forwards updates sent by provider to
 * each widget placed for it, and keeps the last RemoteViews sent for the tick test. pick turns the
 * TimePicker wheels and reports each change as a scroll would. The @After method cancels the
 * activity timers collected by pick and the widget's static tick, so no Timer thread runs on after
 * a test. Dates are built relative to now so that the expected day and hour prefixes hold whenever
 * the tests run.
 */
package com.zenroro.beautify.ui.activity.countdown;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import me.zhangchaozhou.timepicker.view.TimePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CountDownTest.WidgetHost.class)
public class CountDownTest extends BackendTestBase {

    /** The host's part Robolectric leaves empty: an update by provider reaches each placed widget of it. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Volatile because updates come from a Timer thread while the test thread reads the field.
         */
        static volatile RemoteViews sent;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            sent = views;
            // getAppWidgetIds gives the ids placed for the provider; updating by id lets
            // getViewFor return the new views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Timer> timers = new ArrayList<>();

    @After
    public void stopTimers() {
        for (Timer timer : timers) {
            timer.cancel();
        }
        // The widget's task is a static field, so one tick is shared by all CountDownWidget
        // instances and is cancelled here as well.
        TimerTask tick = ReflectionHelpers.getStaticField(CountDownWidget.class, "mTimerTask");
        if (tick != null) {
            tick.cancel();
        }
    }

    private static String format(Calendar date) {
        // The same pattern as the string the screen saves under KEY_TIME, which the save test
        // compares exactly.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date.getTime());
    }

    private static Calendar fromNow(int days, int hours, int minutes) {
        Calendar date = Calendar.getInstance();
        // 24L makes the arithmetic long. For example, 2 days 5 hours 30 minutes is ((48+5)*60+30)
        // = 3210 minutes, or 192600000 ms; negative arguments give a past date.
        date.setTimeInMillis(date.getTimeInMillis() + ((days * 24L + hours) * 60 + minutes) * 60000);
        return date;
    }

    /** Opens the screen and turns each wheel of the picker to the date, as a user's scroll reports it. */
    private CountDownActivity pick(Calendar date) {
        CountDownActivity activity = Robolectric.buildActivity(CountDownActivity.class).setup().get();
        // The activity's timer is kept so that stopTimers can cancel it after the test.
        timers.add(ReflectionHelpers.<Timer>getField(activity, "mTimer"));
        TimePicker tp = activity.findViewById(R.id.tp);
        // Calendar.MONTH counts from 0, so 1 is added for the month wheel; the values follow the
        // order of the picker's child wheels.
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) tp.getChildAt(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // setValue does not notify listeners, so onValueChange is called directly, as a scroll
            // would report it.
            tp.onValueChange(wheel, old, values[i]);
        }
        return activity;
    }

    private static void awaitText(final TextView view, final String prefix) {
        await(() -> view.getText().toString().startsWith(prefix));
    }

    @Test
    public void futureDateCountsDownAndSaveOpensEffect() {
        Calendar date = fromNow(2, 5, 30);
        CountDownActivity activity = pick(date);
        // Only the days and hours are checked because the minutes depend on when the check runs.
        awaitText(activity.findViewById(R.id.tv_time), "2天5小时");

        activity.findViewById(R.id.base_right_text).performClick();

        SharedPreferences sp = app.getSharedPreferences(CountDownConfig.SP_COUNT_DOWN, Context.MODE_PRIVATE);
        // Saving stores the picked date in the formatted pattern and the default content text.
        assertEquals(format(date), sp.getString(CountDownConfig.KEY_TIME, null));
        assertEquals(CountDownConfig.VALUE_CONTENT, sp.getString(CountDownConfig.KEY_CONTENT, null));
        // Saving also starts CountDownService and opens the effect screen.
        assertEquals(CountDownService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(CountEffectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastDateCountsUpSinceIt() {
        // A date 3 days 4 hours 30 minutes ago counts up, showing the elapsed 3天4小时.
        awaitText(pick(fromNow(-3, -4, -30)).findViewById(R.id.tv_time), "3天4小时");
    }

    @Test
    public void saveReachesWidgetAndTapOpensCountDown() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A placed widget lets the updates the service sends be read back through getViewFor.
        int id = widgets.createWidget(CountDownWidget.class, R.layout.widget_count_down);
        pick(fromNow(1, 2, 30)).findViewById(R.id.base_right_text).performClick();
        // Runs the service with the intent the save started.
        Robolectric.buildService(CountDownService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        TextView time = widgets.getViewFor(id).findViewById(R.id.tv_time);
        awaitText(time, "1天2小时");
        assertEquals(CountDownConfig.VALUE_CONTENT, ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_content)).getText().toString());

        AppWidgetProvider widget = widgets.getAppWidgetProviderFor(id);
        // An update broadcast to the provider starts the service again.
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals(CountDownService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The time view's click listener comes with later views, so it is awaited before the tap.
        await(() -> widgets.getViewFor(id).findViewById(R.id.tv_time).hasOnClickListeners());
        widgets.getViewFor(id).findViewById(R.id.tv_time).performClick();
        assertEquals(CountDownActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheScreenStopsItsCount() throws Exception {
        ActivityController<CountDownActivity> screen = Robolectric.buildActivity(CountDownActivity.class).setup();
        TextView time = screen.get().findViewById(R.id.tv_time);
        // Ending in 秒 shows that the first tick has already written the text.
        await(() -> time.getText().toString().endsWith("秒"));
        screen.pause().stop().destroy();
        Thread.sleep(100); // a tick running at the destroy posts its text still
        shadowOf(Looper.getMainLooper()).idle();
        String shown = time.getText().toString();
        // After 1.5 s more, an unchanged text shows that nothing updates the view after destroy.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, time.getText().toString());
    }

    @Test
    public void aWidgetBroadcastReplacesTheEarlierTickAndEachTickSendsFreshViews() {
        CountDownWidget first = new CountDownWidget();
        first.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        TimerTask firstTick = ReflectionHelpers.getField(first, "mTimerTask");
        new CountDownWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertFalse(firstTick.cancel()); // already cancelled by the second broadcast
        // 1.5 s of wall time lets the remaining tick run and send views.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
        // Four actions in the last RemoteViews show that each tick builds new views rather than
        // adding to the previous ones.
        assertEquals(4, ReflectionHelpers.<List<?>>getField(WidgetHost.sent, "mActions").size());
    }

    @Test
    public void effectShowsSavedCountdownAndLeadsToCourse() {
        // commit writes before the screen is built and reads the time.
        app.getSharedPreferences(CountDownConfig.SP_COUNT_DOWN, Context.MODE_PRIVATE).edit()
                .putString(CountDownConfig.KEY_TIME, format(fromNow(-5, 0, 0))).commit();
        CountEffectActivity activity = Robolectric.buildActivity(CountEffectActivity.class).setup().get();
        assertEquals(CountDownConfig.VALUE_CONTENT, ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // A saved time five days back shows 5天0小时0分 elapsed.
        awaitText(activity.findViewById(R.id.tv_time), "5天0小时0分");

        activity.findViewById(R.id.tv_course).performClick();
        assertEquals(CountCourseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void courseClosesOnKnow() {
        CountCourseActivity activity = Robolectric.buildActivity(CountCourseActivity.class).setup().get();
        // Tapping tv_know closes the course screen.
        activity.findViewById(R.id.tv_know).performClick();
        assertTrue(activity.isFinishing());
    }
}
