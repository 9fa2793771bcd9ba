/*
 * Lists the user's orders between two picked dates, a page at a time, with the total amount for
 * that range and the account balance. Setup finds the views, turns pull-to-refresh off and fetches
 * the balance. Each date row opens a day picker that writes its result into the start or end
 * label. Submit resets the page to 1 and calls init, which sends the page number and both label
 * texts and, on success, adds the page to the list, switches on pull-from-end and then asks for
 * the range total. Each pull raises the page and calls init again, so the page counter, the list
 * and the two label texts are state shared across calls.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePopupWindow;
import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.adapter.OrderDetailsAdapter;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindOrderFyBean;
import com.obrelia.http.bean.FindOrderFyDataBean;
import com.obrelia.http.bean.FindOrderMoneyBean;
import com.obrelia.http.bean.FindPriceBean;
import com.obrelia.http.bean.FindPriceBeanDataBean;
import com.obrelia.http.postbean.FindOrderFyPostBean;
import com.obrelia.http.postbean.FindOrderMoneyPostBean;
import com.obrelia.http.postbean.FindPricePostBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles both clicks and pull refreshes itself, so after setup onClick and onRefresh are the only
 * ways a request starts.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    private TextView startTime, endTime;
    private PullToRefreshListView listView;
    private LinearLayout start_linear, end_linear;
    private Button btn;
    private TextView yue_text, all_text;
    /**
     * Set to the empty string only when the server gives no unit. Otherwise the server's unit is
     * appended directly and this field is not read.
     */
    private String unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        setTitle(R.string.order_details_title);
        initWidget();
        initData();
    }


    /**
     * Must run before initData and before any click, since every handler and callback reads these
     * view fields.
     */
    private void initWidget() {
        startTime = (TextView) findViewById(R.id.activity_order_start);
        endTime = (TextView) findViewById(R.id.activity_order_end);
        listView = (PullToRefreshListView) findViewById(R.id.activity_order_list);
        start_linear = (LinearLayout) findViewById(R.id.start_linear);
        end_linear = (LinearLayout) findViewById(R.id.end_linear);
        btn = (Button) findViewById(R.id.activity_order_submit);
        yue_text = (TextView) findViewById(R.id.yue_text);
        all_text = (TextView) findViewById(R.id.all_text);
        btn.setOnClickListener(this);
        start_linear.setOnClickListener(this);
        end_linear.setOnClickListener(this);
    }

    private OrderDetailsAdapter adapter;
    private List<FindOrderFyDataBean> list;
    /**
     * Page number sent with each list request. It starts at 1, goes up by one on every pull and is
     * set back to 1 by each submit, so a new query asks for page 1.
     */
    private int num = 1;

    /**
     * Page number and both label texts are read when the request is built, so each response
     * belongs to the page and range current at that moment. The total request is nested in the
     * success path and runs only after a page arrives.
     */
    public void init() {
        HttpService.findOrderFy(this, new ShowData<FindOrderFyBean>() {
            @Override
            public void showData(FindOrderFyBean findOrderFyBean) {
                // A new query (page 1) starts a fresh list; a pull adds its page to the earlier
                // ones. A fresh adapter is built on every response.
                if (num == 1) list = new ArrayList<FindOrderFyDataBean>();
                if (findOrderFyBean.isSuccess()) {
                    // Items are appended in response order. An empty page leaves the list as it
                    // was, but the adapter is still rebuilt.
                    for (int i = 0; i < findOrderFyBean.getData().size(); i++) {
                        list.add(findOrderFyBean.getData().get(i));
                    }
                    adapter = new OrderDetailsAdapter(OrderDetailsActivity.this, list);
                    listView.setAdapter(adapter);
                    // Pull-from-end is turned on only once a page has arrived, so onRefresh cannot
                    // fire before the first query.
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    adapter.notifyDataSetChanged();
                    // Ends the refresh spinner; a failed request ends it below.
                    listView.onRefreshComplete();
                    // Sends only the two date labels and the token, without the page number, so
                    // the total covers the range rather than the current page.
                    HttpService.findOrderMoney(OrderDetailsActivity.this, new ShowData<FindOrderMoneyBean>() {
                        @Override
                        public void showData(FindOrderMoneyBean findOrderMoneyBean) {
                            if (findOrderMoneyBean.isSuccess()) {
                                // Only the first element of the money data is read. With a money
                                // of 12.5 and a null or empty unit, the label shows "12.5".
                                if (findOrderMoneyBean.getData().get(0).getUnit() == null || "".equals(findOrderMoneyBean.getData().get(0).getUnit())) {
                                    unit = "";
                                    all_text.setText(findOrderMoneyBean.getData().get(0).getMoney() + unit);
                                }
                                else
                                all_text.setText(findOrderMoneyBean.getData().get(0).getMoney() + findOrderMoneyBean.getData().get(0).getUnit());
                            }
                        }
                    }, new FindOrderMoneyPostBean(startTime.getText().toString(), endTime.getText().toString(), efanyiApp.getApp().getUserToken()));
                } else {
                    // The adapter and the rows on screen are left as they were.
                    listView.onRefreshComplete();
                }
            }
        }, new FindOrderFyPostBean(num, startTime.getText().toString(), endTime.getText().toString(), efanyiApp.getApp().getUserToken()));
    }


    /**
     * Sets up refresh handling and fetches only the balance; no order request is made until
     * submit.
     */
    private void initData() {
        listView.setOnRefreshListener(this);
        // Nothing is listed before the first query, so there is no page to pull yet.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        HttpService.findPrice(this, new ShowData<FindPriceBean>() {
            @Override
            public void showData(FindPriceBean findPriceBean) {
                if (findPriceBean.isSuccess()) {
                    // The balance is read from the first data element and shown with a fixed
                    // suffix.
                    yue_text.setText(findPriceBean.getData().get(0).getBalance() + "元");
                }
            }
        }, new FindPricePostBean(efanyiApp.getApp().getUserToken()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_linear:
                // The picker opens at today in year-month-day mode and wraps around at the ends of
                // its wheels. The chosen day is written as zero-padded year-month-day text, which
                // submit and init then read back as-is.
                final TimePopupWindow tpw = new TimePopupWindow(OrderDetailsActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY);
                tpw.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        Date currentDate = new Date(System.currentTimeMillis());
                        startTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                });
                tpw.setTime(new Date());
                tpw.setCyclic(true);
                tpw.showAtLocation(start_linear, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.end_linear:
                // Same picker setup as the start row, writing into the end label instead.
                final TimePopupWindow tpws = new TimePopupWindow(OrderDetailsActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY);
                tpws.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        Date currentDate = new Date(System.currentTimeMillis());
                        endTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                });
                tpws.setTime(new Date());
                tpws.setCyclic(true);
                tpws.showAtLocation(end_linear, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.activity_order_submit:
                // Both labels must differ from their initial placeholder text before a query is
                // sent. Otherwise a short prompt is shown and nothing is requested.
                if ("选择日期".equals(startTime.getText().toString()) || "选择日期".equals(endTime.getText().toString())) {
                    Toast.makeText(OrderDetailsActivity.this, "请选择时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Resetting the page before init makes the response start a new list instead
                    // of adding to the previous query's rows.
                    num = 1;
                    init();
                }

                break;
        }
    }


    /**
     * Nothing is reloaded here; the list and totals stay as last fetched.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is raised before the request, so after a submit (page 1) the first pull asks
        // for page 2 and the next for page 3.
        num++;
        init();
    }
}
