/*
 * Shows the fee rules for one visitor type and country as a list. Two requests are chained: the
 * hour lookup for the country supplies the unit label, and only after it succeeds is the rule
 * request sent with both the type and the country. The rule entries are copied into the list and
 * handed to TimeListAdapter together with that unit. If either request reports failure, no adapter
 * is set and the list stays blank.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.adapter.TimeListAdapter;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindHourBean;
import com.obrelia.http.bean.RuleAppBean;
import com.obrelia.http.bean.RuleAppDateBean;
import com.obrelia.http.postbean.FindHourPostBean;
import com.obrelia.http.postbean.RuleAppPostBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeActivity extends BaseActivity {
    private ListView listView;
    private Intent intent;
    private List<RuleAppDateBean> list;
    TimeListAdapter timeAdapter;
    private String type;
    private String country_id;
    private String prcie_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_time);
        setTitle("收费说明");
        listView = (ListView) findViewById(R.id.listview_time);
        intent = getIntent();
        // Both extras may be absent, in which case getStringExtra gives null and null goes into
        // the request bodies.
        type = intent.getStringExtra("people_types");
        country_id = intent.getStringExtra("country_ids");
        list = new ArrayList<>();
        HttpService.FindHour(this, new ShowData<FindHourBean>() {
            @Override
            public void showData(FindHourBean data) {
                if (data.isSuccess()) {
                    // The unit from the first returned entry is the only one used, and it labels
                    // every row; with no entry the rows show no unit.
                    prcie_name = data.getData().isEmpty() ? "" : data.getData().get(0).getUnit();
                    HttpService.FindRuleApp(ChargeActivity.this, new ShowData<RuleAppBean>() {
                        @Override
                        public void showData(RuleAppBean ruleAppBean) {
                            if (ruleAppBean.isSuccess()) {
                                // The rule rows are copied into the field list, which is the list
                                // the adapter is given and reads from.
                                for (int i = 0; i < ruleAppBean.getData().size(); i++) {
                                    list.add(ruleAppBean.getData().get(i));
                                }
                                // The adapter is created only here, once both responses are in, so
                                // the unit label is known before any row is drawn.
                                timeAdapter = new TimeListAdapter(ChargeActivity.this, list, prcie_name);
                                listView.setAdapter(timeAdapter);
                            }
                        }
                    }, new RuleAppPostBean(type, country_id));
                }
            }
        }, new FindHourPostBean(country_id));
    }
}
