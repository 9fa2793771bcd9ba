/*
 * Lists the orders for a chosen interpreter type, country and time range, with their total, tip
 * and grand total. onCreate reads the choices from intent extras and maps the tip string to a
 * fraction. It then makes two chained requests: FindHour for the country yields the unit string,
 * and only on its success FindOrderListApp fetches the orders. Their money values are summed and
 * shown through TimeAdapter and three text views.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.adapter.TimeAdapter;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindHourBean;
import com.obrelia.http.bean.FindHourDateBean;
import com.obrelia.http.bean.OrderListAppBean;
import com.obrelia.http.bean.OrderListAppDateBean;
import com.obrelia.http.postbean.FindHourPostBean;
import com.obrelia.http.postbean.OrderListAppPostBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TimelistActivity extends BaseActivity {

    private Intent intent;
    private String type, country_id,starttime, endtime,tip,prcie_name;

    private ListView listView;
    private List<OrderListAppDateBean> list;
    TimeAdapter timeAdapter;
    private TextView activity_mokeny_text,tipText,allText;
    /**
     * tipUit is the tip as a fraction (0.05 for "5%"). monkey is the running sum of order money,
     * starting at 0.0 and added to in the order callback.
     */
    private double tipUit,monkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        setTitle("计算器");
        listView = (ListView) findViewById(R.id.listview_time);
        activity_mokeny_text = (TextView) findViewById(R.id.activity_mokeny_text);
        tipText = (TextView) findViewById(R.id.activity_tip_text);
        allText = (TextView) findViewById(R.id.activity_all_text);

        intent = getIntent();
        type = intent.getStringExtra("people_type");
        country_id = intent.getStringExtra("country_id");
        starttime = intent.getStringExtra("start_time");
        endtime = intent.getStringExtra("end_time");
        tip = intent.getStringExtra("tip");
        // Only these five tip strings are recognised, and "0" also hides the tip and total lines.
        // Any other value, including a missing extra, leaves tipUit at 0.0 with both lines still
        // visible, so they show a zero tip.
        if("0".equals(tip)) {
            tipUit = 0.00;
            tipText.setVisibility(View.GONE);
            allText.setVisibility(View.GONE);
        } else if( "5%".equals(tip)) {
            tipUit = 0.05;
        } else if( "10%".equals(tip)) {
            tipUit = 0.10;
        } else if( "15%".equals(tip)) {
            tipUit = 0.15;
        } else if( "20%".equals(tip)) {
            tipUit = 0.20;
        }

        list = new ArrayList<OrderListAppDateBean>();


        HttpService.FindHour(this, new ShowData<FindHourBean>() {
            @Override
            public void showData(FindHourBean findHourBean) {
                if(findHourBean.isSuccess()) {
                    // The unit comes from the first entry of the hour data; with none, no unit is
                    // shown.
                    prcie_name = findHourBean.getData().isEmpty() ? "" : findHourBean.getData().get(0).getUnit();
                    // The order request is made inside the unit callback so that prcie_name is set
                    // before the adapter and totals use it. If the unit request fails, no orders
                    // are loaded.
                    HttpService.FindOrderListApp(TimelistActivity.this, new ShowData<OrderListAppBean>() {
                        @Override
                        public void showData(OrderListAppBean orderListAppBean) {
                            if(orderListAppBean.isSuccess()) {
                                for(int i = 0; i< orderListAppBean.getData().size(); i++) {
                                    list.add(orderListAppBean.getData().get(i));
                                    // Each money string is parsed as a double and summed; a
                                    // value that is not a number throws
                                    // NumberFormatException.
                                    monkey += Double.valueOf(orderListAppBean.getData().get(i).getMoney());
                                }
                                // The adapter is created only after all orders have been added to
                                // list, and it receives the unit string as well.
                                timeAdapter = new TimeAdapter(TimelistActivity.this,list,prcie_name);
                                listView.setAdapter(timeAdapter);
                                DecimalFormat df = new DecimalFormat("0.00");
                                // For example, orders of 120 and 80 give monkey = 200. With tip
                                // "10%" the lines read 200.00, tip 20.00 and total 220.00, each
                                // followed by the unit.
                                activity_mokeny_text.setText(df.format(monkey) + prcie_name);
                                tipText.setText("小费: "+ df.format(monkey * tipUit) + prcie_name);
                                allText.setText("总计: " + df.format(monkey * (1 + tipUit)) + prcie_name);
                            }
                        }
                    }, new OrderListAppPostBean(type, country_id, starttime, endtime));
                }
            }
        }, new FindHourPostBean(country_id));




    }
}
