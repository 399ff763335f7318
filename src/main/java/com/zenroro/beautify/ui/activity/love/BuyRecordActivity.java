/*
 * Shows two tabs that share one empty label: a paged list of orders and a list of score entries
 * grouped by month. onCreate sends the first order and score requests and adds tap-to-load footers
 * to both lists. The presenters answer through loadOrdersView and loadScoresResult, which grow the
 * lists and redraw through hideAndShow. currChoose holds the open tab and decides whether a list
 * or the empty label is visible. months and scoresArray grow in step, one entry each per score
 * response, and give the expandable list its groups.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.IntegralRecordExpandableAdapter;
import com.zenroro.beautify.adapter.OrderRecordAdapter;
import com.zenroro.beautify.mvp.bean.Order;
import com.zenroro.beautify.mvp.bean.Score;
import com.zenroro.beautify.mvp.data.OrdersData;
import com.zenroro.beautify.mvp.data.ScoresData;
import com.zenroro.beautify.mvp.presenter.OrdersPresenter;
import com.zenroro.beautify.mvp.presenter.ScoresPresenter;
import com.zenroro.beautify.mvp.presenter.impl.OrdersPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.ScoresPresenterImpl;
import com.zenroro.beautify.mvp.view.OrdersView;
import com.zenroro.beautify.mvp.view.ScoresView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.TimeUtils;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyRecordActivity extends BaseActivity implements OrdersView, ScoresView {


    @BindView(R.id.fl_order_record)
    FrameLayout flOrderRecord;
    @BindView(R.id.ll_order_record)
    LinearLayout llOrderRecord;
    @BindView(R.id.fl_integral_record)
    FrameLayout flIntegralRecord;
    @BindView(R.id.ll_integral_record)
    LinearLayout llIntegralRecord;
    @BindView(R.id.lv_order)
    ListView lvOrder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_order_record)
    TextView tvOrderRecord;
    @BindView(R.id.tv_integral_record)
    TextView tvIntegralRecord;
    @BindView(R.id.elv_integral)
    ExpandableListView elvIntegral;


    IntegralRecordExpandableAdapter integralRecordAdapter;
    OrderRecordAdapter orderRecordAdapter;
    /**
     * Every order page received is appended here, and the order adapter is built on this same
     * list, so later pages show through notifyDataSetChanged without a new adapter.
     */
    List<Order> orders=new ArrayList<>();
    /**
     * Group i of the score list is months.get(i) with the entries in scoresArray.get(i); both
     * lists only grow, one entry each per score response.
     */
    List<List<Score>> scoresArray=new ArrayList<>();
    List<String>months=new ArrayList<>();
    OrdersPresenter ordersPresenter;
    ScoresPresenter scoresPresenter;
    private View mFootIntegralView;
    private View mFootOrderView;
    /**
     * Paging starts at page 1. The order footer asks for the page after it, and page moves on only
     * when that page arrives, so a page that failed is asked for again.
     */
    int page=1;
    /**
     * Page size sent with every order request; loadOrdersView also compares each page's length
     * with it to detect the last page.
     */
    int count=10;
    /**
     * Holds the month most recently requested; loadScoresResult uses it as the name of the group
     * that arrives.
     */
    String month="";

    public int getCurrChoose() {
        return currChoose;
    }

    public void setCurrChoose(int currChoose) {
        this.currChoose = currChoose;
    }

    /**
     * Open tab: 0 shows orders and any other value shows scores. It starts at 0, so the order tab
     * opens first.
     */
    int currChoose=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_record);
        ButterKnife.bind(this);
        // Removes the default expand arrow; groups are opened by expand instead.
        elvIntegral.setGroupIndicator(null);
        // The first group is always the current month. A month's name is added to months when its
        // scores arrive, so the lists stay aligned even when a request fails.
        month= TimeUtils.thisMonth();

        Map<String,Integer> map=new HashMap<>();
        map.put("page",page);
        map.put("count",count);
        ordersPresenter=new OrdersPresenterImpl(this);
        scoresPresenter=new ScoresPresenterImpl(this);
        showDialog();
        ordersPresenter.orders(map);

        scoresPresenter.scores(month);

        mFootIntegralView = LayoutInflater.from(mContext).inflate(R.layout.footer_integral, null);
        mFootIntegralView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Steps back one month from the last month that arrived, so a month that
                    // failed is asked for again. On ParseException, month keeps its value and that
                    // same month is requested again.
                    month= TimeUtils.lastMonth(months.get(months.size()-1));
                } catch (ParseException e) {
                    Logger.e(e.getMessage());
                }
                Logger.i(month);
                scoresPresenter.scores(month);
            }
        });
        elvIntegral.addFooterView(mFootIntegralView);
        mFootOrderView = LayoutInflater.from(mContext).inflate(R.layout.footer_order, null);
        mFootOrderView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //加载下一页
                Map<String,Integer> map=new HashMap<>();
                map.put("page",page+1);
                map.put("count",count);

                ordersPresenter.orders(map);

            }
        });
        lvOrder.addFooterView(mFootOrderView);

        //分组始终展开，屏蔽点击折叠
        elvIntegral.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Draws the order tab now; while orders is empty the list is hidden and the empty label
        // shows.
        hideAndShow();

    }

    /**
     * Redraws whichever tab currChoose selects; the data callbacks and tab taps all go through
     * here, so the visible list matches the data.
     */
    private void hideAndShow() {
        if (getCurrChoose()==0){
            orderRecord();
        }else{
            integralRecord();
        }
    }

    @OnClick({R.id.fl_order_record, R.id.fl_integral_record})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fl_order_record:
                setCurrChoose(0);
                hideAndShow();
                // Sets the adapter again on a tab tap; it is still null when no order has arrived,
                // which a ListView accepts as no data.
                lvOrder.setAdapter(orderRecordAdapter);
                break;

            case R.id.fl_integral_record:
                setCurrChoose(1);
                hideAndShow();
                // Setting the adapter resets the group state, so expand right after reopens every
                // month group.
                elvIntegral.setAdapter(integralRecordAdapter);
                expand();
                break;

        }
    }

    private void expand() {
        for (int i=0;i<scoresArray.size();i++){
            elvIntegral.expandGroup(i);
        }

    }

    private void integralRecord() {
        tvIntegralRecord.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        llIntegralRecord.setVisibility(View.VISIBLE);
        tvOrderRecord.setTextColor(ContextCompat.getColor(this, R.color.colorHint));
        // INVISIBLE rather than GONE keeps the unselected tab's indicator taking its space, so the
        // tab header does not shift.
        llOrderRecord.setVisibility(View.INVISIBLE);
        lvOrder.setVisibility(View.GONE);
        // tvEmpty is shared by both tabs, so each tab method sets it from its own list's size.
        if (scoresArray.size()==0){
            elvIntegral.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }else{
            elvIntegral.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

        }
    }

    private void orderRecord() {
        tvIntegralRecord.setTextColor(ContextCompat.getColor(this, R.color.colorHint));
        llIntegralRecord.setVisibility(View.INVISIBLE);
        tvOrderRecord.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        llOrderRecord.setVisibility(View.VISIBLE);
        elvIntegral.setVisibility(View.GONE);
        if (orders.size()==0){
            lvOrder.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }else{
            lvOrder.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

        }
    }

    @Override
    public void loadOrdersView(OrdersData result) {
        List<Order> orderList=result.getResult();
        // A page that is not empty but shorter than count is the last: with count 10, a page of 7
        // removes the footer and shows the all-loaded toast, while a page of 10 or an empty page
        // leaves the footer in place.
        orders.addAll(orderList);
        if (orderList.size()!=0 && orderList.size()<count){
            lvOrder.removeFooterView(mFootOrderView);
            toast("已经加载全部订单");
        }
        if (orders.size()>0){
            // The first non-empty response builds the adapter without touching page; after that
            // each response increments page, so once page 1 and then page 2 have arrived, page is
            // 2 and the footer asks for 3.
            if (orderRecordAdapter==null){
                orderRecordAdapter=new OrderRecordAdapter(this,orders);
                lvOrder.setAdapter(orderRecordAdapter);
            }else{
                page++;
                orderRecordAdapter.notifyDataSetChanged();
            }
        }

        hideAndShow();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.buy_record));
    }

    @Override
    public void loadScoresResult(ScoresData result) {
        // The group is named after the month requested last and is added even when that month has
        // no entries.
        months.add(month);
        scoresArray.add(result.getResult());

        if (scoresArray.size()>0){
            // A new adapter is built on every response, and setAdapter leaves all groups closed,
            // so expand below reopens them.
            integralRecordAdapter =new IntegralRecordExpandableAdapter(this,months,scoresArray);
            elvIntegral.setAdapter(integralRecordAdapter);
        }
        hideAndShow();
        expand();

    }


}
