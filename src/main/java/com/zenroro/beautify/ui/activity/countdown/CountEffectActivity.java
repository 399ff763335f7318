/*
 * Shows a preview of the saved countdown in the widget's own layout. mRefresh re-reads the saved
 * settings and redraws both texts once a second from onCreate until onDestroy. The tv_course link
 * opens the guide on placing the widget.
 */
package com.zenroro.beautify.ui.activity.countdown;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;

import java.text.ParseException;
import java.util.Date;

import me.zhangchaozhou.timepicker.util.DateUtil;

/**
 * Shows the saved countdown in the widget's own layout, refreshed once a second, and leads to the
 * page that tells how to place the widget.
 */
public class CountEffectActivity extends BaseActivity {

    private TextView mTvContent;
    private TextView mTvTime;

    /**
     * Reposts itself after each run, so a single first call keeps it going until the callbacks are
     * removed.
     */
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
            // The interval text's own handler runs the loop on the main thread, about 1000 ms
            // apart.
            mTvTime.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_effect);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        findViewById(R.id.tv_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, CountCourseActivity.class));
            }
        });
        // The first refresh runs at once rather than after a second, and only after mTvTime is
        // assigned above.
        mRefresh.run();
    }

    /**
     * Same prefs, defaults and ordering as CountDownService, so the texts match the widget's.
     */
    private void refresh() {
        // Read anew on every tick, so a change saved on another screen shows within a second.
        SharedPreferences sharedPreferences = getSharedPreferences(CountDownConfig.SP_COUNT_DOWN, MODE_PRIVATE);
        String time = sharedPreferences.getString(CountDownConfig.KEY_TIME, CountDownConfig.VALUE_TIME);
        mTvContent.setText(sharedPreferences.getString(CountDownConfig.KEY_CONTENT, CountDownConfig.VALUE_CONTENT));
        try {
            // If the saved text does not match yyyy-MM-dd HH:mm:ss, the catch below leaves the
            // time text as it was, while the content text is already set.
            Date date = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            // The later date always goes first. A target three days ahead gives
            // getDateInterval(target, now), and one three days past gives getDateInterval(now,
            // target).
            mTvTime.setText(date.after(now) ? DateUtil.getDateInterval(date, now) : DateUtil.getDateInterval(now, date));
        } catch (ParseException e) {
            // The failure is only printed; the loop goes on and tries again on the next tick.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the once-a-second loop so it does not keep running against the closed screen.
        mTvTime.removeCallbacks(mRefresh);
        super.onDestroy();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(getString(R.string.count_effect));
        mIvLeft.setVisibility(View.VISIBLE);
    }
}
