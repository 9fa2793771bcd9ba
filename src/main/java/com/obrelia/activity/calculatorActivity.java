/*
 * Collects the interpreter type, a country, start and end dates, and a tip, then hands them all as
 * string extras to TimelistActivity. The country list is fetched again from HttpService.selectarea
 * on every tap with parent "0". Names and ids are kept in two lists whose indexes match the picker
 * rows. The dates come from TimePopupWindow as yyyy-MM-dd text. Submit checks, in order, country,
 * type and dates, and shows a toast for the first one missing.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.bm.base.interfaces.ShowData;
import com.obrelia.AppKey;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.SelectAreaBean;
import com.obrelia.http.postbean.SelectAreaPostBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 计算器：选择口译员类型、国家、起止时间和小费，交给TimelistActivity计算
 */
public class calculatorActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup typeGroup, tipGroup;
    private TextView countryText, startTime, endTime;
    /**
     * Stays null until a country is picked. It is the only country state that submit checks;
     * countryText is never read back.
     */
    private String areaid;
    /**
     * Parallel lists: areaList.get(i) is the display name for the id in areaListid.get(i), and
     * both are rebuilt together.
     */
    private ArrayList<String> areaList = new ArrayList<String>(), areaListid = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        typeGroup = (RadioGroup) findViewById(R.id.calculator_type_group);
        tipGroup = (RadioGroup) findViewById(R.id.calculator_tip_group);
        countryText = (TextView) findViewById(R.id.counter_country_textView);
        startTime = (TextView) findViewById(R.id.activity_calculator_start);
        endTime = (TextView) findViewById(R.id.activity_calculator_end);
        findViewById(R.id.counter_country).setOnClickListener(this);
        findViewById(R.id.start_linear).setOnClickListener(this);
        findViewById(R.id.end_linear).setOnClickListener(this);
        findViewById(R.id.activity_submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.counter_country:
                // 与TimeActivity相同：每次点击重新获取国家列表（上级为"0"）
                HttpService.selectarea(this, new ShowData<SelectAreaBean>() {
                    @Override
                    public void showData(SelectAreaBean selectAreaBean) {
                        // On a failed reply nothing is shown, and both lists keep the contents of
                        // the previous fetch.
                        if (selectAreaBean.isSuccess()) {
                            // Clearing before the refill stops repeated taps from appending a
                            // second copy of the countries.
                            areaList.clear();
                            areaListid.clear();
                            for (int i = 0; i < selectAreaBean.getData().size(); i++) {
                                areaList.add(selectAreaBean.getData().get(i).getAreaname());
                                areaListid.add(selectAreaBean.getData().get(i).getAreaid());
                            }
                            OptionsPopupWindow pw = new OptionsPopupWindow(calculatorActivity.this);
                            pw.setPicker(areaList);
                            pw.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    // options1 is the row chosen in the single-column picker, so
                                    // the id is read at the same index. For example, picking the
                                    // third name stores the third id.
                                    areaid = areaListid.get(options1);
                                    countryText.setText(areaList.get(options1));
                                }
                            });
                            pw.showAtLocation(countryText, Gravity.BOTTOM, 0, 0);
                        }
                    }
                }, new SelectAreaPostBean("0"));
                break;
            case R.id.start_linear:
                pickDate(startTime, v);
                break;
            case R.id.end_linear:
                pickDate(endTime, v);
                break;
            case R.id.activity_submit_button:
                int typeId = typeGroup.getCheckedRadioButtonId();
                // Both null, meaning never picked, and an empty id count as missing.
                if (areaid == null || "".equals(areaid)) {
                    Toast.makeText(this, "请选择国家", Toast.LENGTH_SHORT).show();
                } else if (typeId == -1) {
                    Toast.makeText(this, "请选择口译员", Toast.LENGTH_SHORT).show();
                } else if ("选择日期".equals(startTime.getText().toString()) || "选择日期".equals(endTime.getText().toString())) {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(this, TimelistActivity.class);
                    // 2 口译员，3 高级口译员
                    i.putExtra(AppKey.PEOPLE_TYPE, typeId == R.id.calculator_interpreter ? "2" : "3");
                    i.putExtra(AppKey.COUNTRY_ID, areaid);
                    i.putExtra(AppKey.START_TIME, startTime.getText().toString());
                    i.putExtra(AppKey.END_TIME, endTime.getText().toString());
                    // 按钮文字即小费值："0"、"5%"、"10%"、"15%"、"20%"
                    i.putExtra(AppKey.TIP, ((RadioButton) findViewById(tipGroup.getCheckedRadioButtonId())).getText().toString());
                    startActivity(i);
                }
                break;
        }
    }

    // 与OrderDetailsActivity相同的日期选择，格式yyyy-MM-dd
    private void pickDate(final TextView target, View anchor) {
        // A new popup on every tap; the chosen date is written only into the target passed in.
        TimePopupWindow tpw = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        tpw.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Month and day are zero-padded, so the text always has the fixed yyyy-MM-dd
                // width.
                target.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        });
        // The wheel opens on today's date, not on the date already shown in target.
        tpw.setTime(new Date());
        tpw.setCyclic(true);
        tpw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
