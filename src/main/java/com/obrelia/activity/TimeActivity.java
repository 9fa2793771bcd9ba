/*
 * Collects two choices, interpreter type and country, and passes them to ChargeActivity. Tapping
 * an interpreter row sets type to "2" or "3" and swaps the check images. Tapping the country row
 * fetches the area list with HttpService.selectarea, fills two parallel lists of names and ids,
 * and shows them in a picker popup while the window is dimmed. The picked id goes into areaid, and
 * the submit button starts ChargeActivity only when both areaid and type are set.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.SelectAreaBean;
import com.obrelia.http.bean.SelectAreaDataBean;
import com.obrelia.http.postbean.SelectAreaPostBean;

import java.util.ArrayList;

public class TimeActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout counter_country,interpreter,senior_interpreter;
    private Button submit_button;
    private ImageView calculator_selected,calculator_unselected,
    calculator_expert_selected,calculator_expert_unselected;
    private TextView counter_country_textView,counter_country_textViews;
    /**
     * Interpreter type code sent as "people_types": "2" or "3" once a row is tapped, null before
     * that.
     */
    private String type;
    /**
     * areaid is the id of the picked country and stays null until a picker selection. country_name
     * and country_id only hold the current entry while the lists are being filled.
     */
    private String  areaid,country_name, country_id;
    /**
     * Parallel lists: the name at index i in areaList has its id at index i in areaListid, so a
     * picker index resolves directly to an id.
     */
    private ArrayList<String> areaList,areaListid;
    public ArrayList<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        setTitle("收费说明");
        submit_button = (Button) findViewById(R.id.activity_submit_button);
        /* 口译员 */
        calculator_selected = (ImageView) findViewById(R.id.calculator_selected);
        calculator_unselected = (ImageView) findViewById(R.id.calculator_unselected);

        /* 口译专家 */
        calculator_expert_selected = (ImageView) findViewById(R.id.calculator_expert_selected);
        calculator_expert_unselected = (ImageView) findViewById(R.id.calculator_expert_unselected);

        /* 口译员 */
        interpreter = (RelativeLayout) findViewById(R.id.interpreter);

        /* 口译专家 */
        senior_interpreter = (RelativeLayout) findViewById(R.id.senior_interpreter);

        /* 口译过的国家 */
        counter_country =(RelativeLayout) findViewById(R.id.counter_country);

        counter_country_textView = (TextView) findViewById(R.id.counter_country_textView);
        counter_country_textViews = (TextView) findViewById(R.id.counter_country_textViews);
        // This hint text stays visible until a country is picked; the picker callback hides it.
        counter_country_textViews.setVisibility(View.VISIBLE);
        areaList =new ArrayList<String>();
        areaListid = new ArrayList<String>();
        counter_country.setOnClickListener(this);
        interpreter.setOnClickListener(this);
        senior_interpreter.setOnClickListener(this);
        submit_button.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /* 口译员 */
            case R.id.interpreter:
                // Selecting the interpreter shows only its selected image and hides the other
                // three; the expert case below mirrors this for its own image.
                calculator_selected.setVisibility(View.VISIBLE);
                calculator_unselected.setVisibility(View.GONE);

                calculator_expert_selected.setVisibility(View.GONE);
                calculator_expert_unselected.setVisibility(View.GONE);
                type = "2";
                break;
            /* 口译专家 */
            case R.id.senior_interpreter:
                calculator_selected.setVisibility(View.GONE);
                calculator_unselected.setVisibility(View.GONE);

                calculator_expert_selected.setVisibility(View.VISIBLE);
                calculator_expert_unselected.setVisibility(View.GONE);
                type = "3";
                break;
            case R.id.counter_country:
                // The area list is requested again on every tap with key "0"; nothing is cached
                // between taps.
                HttpService.selectarea(this, new ShowData<SelectAreaBean>() {
                    @Override
                    public void showData(SelectAreaBean selectAreaBean) {
                        final OptionsPopupWindow pw = new OptionsPopupWindow(TimeActivity.this);
                        if(selectAreaBean.isSuccess()) {
                            // Both lists are cleared before refilling, so a second tap does not
                            // append duplicates. Clearing and refilling them together keeps their
                            // indexes aligned.
                            if(areaListid.size() != 0) {
                                areaListid.clear();
                            }
                            if(areaList.size() != 0) {
                                areaList.clear();
                            }
                            for(int i=0;i<selectAreaBean.getData().size();i++) {
                                country_name = selectAreaBean.getData().get(i).getAreaname();
                                country_id = selectAreaBean.getData().get(i).getAreaid();

                                areaList.add(country_name);
                                areaListid.add(country_id);
                            }
                            pw.setPicker(areaList);
                            pw.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    // options1 is the index of the picked name. Picking the third
                                    // name (options1 = 2), for example, stores areaListid.get(2)
                                    // and shows areaList.get(2).
                                    areaid = areaListid.get(options1);
                                    counter_country_textView.setText(areaList.get(options1));
                                    counter_country_textViews.setVisibility(View.GONE);
                                }
                            });
                            pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    closePopupWindow();
                                }
                            });
                            // The popup is shown first and then the window is dimmed; the dismiss
                            // listener set above restores full opacity whenever the popup closes.
                            pw.showAtLocation(counter_country, Gravity.BOTTOM, 0, 0);
                            openPopupWindow();
                        }
                    }
                }, new SelectAreaPostBean("0"));
                break;
            case R.id.activity_submit_button:
                // Country is checked before type, so with neither chosen only the country toast
                // appears. Each failed check returns without starting anything.
                if(areaid == null || "".equals(areaid)) {
                    Toast.makeText(TimeActivity.this,"请选择国家", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(type == null || "".equals(type)) {
                    Toast.makeText(TimeActivity.this,"请选择口译员", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Extras are named "people_types" and "country_ids", and the receiving screen has
                // to read these exact keys.
                Intent i = new Intent(this,ChargeActivity.class);
                i.putExtra("people_types", type);
                i.putExtra("country_ids", areaid);
                startActivity(i);
                break;
        }
    }
        // 设置窗口蒙版透明度
    private void openPopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Alpha 0.7 makes this activity's window partly transparent while the popup is up.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    // 回归正常透明度
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full opacity again; this is called only from the popup's dismiss listener.
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }
}
