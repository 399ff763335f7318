/*
 * Shows a live gap between now and a chosen date-time, refreshed once a second, and saves that
 * choice for the home-screen widget. A Timer thread works out the gap on each tick and posts it in
 * a Message to a Handler, which sets the text on the main thread. Meanwhile the time picker's
 * callback replaces mTime and mDate. Saving writes the content and the time to shared preferences,
 * then starts CountDownService and opens CountEffectActivity.
 */
package com.zenroro.beautify.ui.activity.countdown;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;

import java.text.ParseException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import me.zhangchaozhou.timepicker.util.DateUtil;
import me.zhangchaozhou.timepicker.view.TimePicker;

public class CountDownActivity extends BaseActivity implements TimePicker.OnSelectedListener {

    @BindView(R.id.tp)
    TimePicker mTp;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private Timer mTimer = null;
    private Date mDate = null;
    private Handler mHandler = null;
    /**
     * Starts at the config default until the picker reports a selection; save() stores whatever
     * string is here at that moment.
     */
    private String mTime = CountDownConfig.VALUE_TIME;
    private String mContent = CountDownConfig.VALUE_CONTENT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_down);
        ButterKnife.bind(this);
        mTp.setOnSelectedListener(this);
        mTimer = new Timer();
        try {
            mDate = DateUtil.parse(mTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Created on the main thread with no Looper argument, so messages are handled there, the
        // only thread allowed to set mTvTime's text.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle data = msg.getData();
                String interval = data.getString(CountDownConfig.KEY_INTERVAL);
                mTvTime.setText(interval);
            }
        };
        // The first tick runs at once (delay 0), then every 1000 ms on the Timer's own thread,
        // which is why updateCountDown hands its text to mHandler rather than setting it.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateCountDown();
            }
        }, 0, 1000);
    }

    private void updateCountDown() {
        Date now = new Date();
        // Read once: the picker may set mDate on the main thread while this tick runs.
        Date date = mDate;
        // The later instant goes first. A date 10 s ahead and one 10 s
        // behind both give getDateInterval the same 10 s gap.
        Date later = date.after(now) ? date : now;
        Date earlier = date.after(now) ? now : date;
        String interval = DateUtil.getDateInterval(later, earlier);
        // The text travels under KEY_INTERVAL, the same key handleMessage reads back.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString(CountDownConfig.KEY_INTERVAL, interval);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @Override
    public void onSelected(String time) {
        try {
            mTime = time;
            // If the string fails to parse, mTime has already taken the new value while mDate
            // keeps the previous one.
            mDate = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        SharedPreferences sharedPreferences = getSharedPreferences(CountDownConfig.SP_COUNT_DOWN, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CountDownConfig.KEY_CONTENT, mContent);
        editor.putString(CountDownConfig.KEY_TIME, mTime);
        // commit writes synchronously, so the values are on disk before CountDownService is
        // started and reads them in onStartCommand.
        editor.commit();
        Intent service = new Intent(this, CountDownService.class);
        startService(service);
        startActivity(new Intent(mContext, CountEffectActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The timer thread would keep ticking, and holding this screen, after it is gone.
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(getString(R.string.count_down));
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        // The toolbar's right-hand text is the only caller of save() in this class.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }
}
