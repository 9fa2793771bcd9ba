/*
 * Shows one text page chosen by the "jump_activity" extra and, on some pages, lets the user answer
 * with two buttons. onCreate maps the tab to a title and a request key, fetches the text through
 * HttpService.findword, and puts the first returned string into the text view from the async
 * callback. Tabs 1 to 4 hide both buttons, while tabs 5 to 7 keep them. onClick then finishes with
 * RESULT_OK, adding "check" = 10 only for the right-hand button, so the caller can tell the two
 * answers apart.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindwordBean;
import com.obrelia.http.postbean.FindwordPostBean;

public class RegistrationProtocolActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initUI binds agreeButton to the right-hand button id and disagreeButton to the left-hand
     * one; onClick tells them apart by those same ids.
     */
    private Button agreeButton, disagreeButton;
    private TextView textView;
    // tab = 1 关于我们, tab = 2使用帮助, tab = 3服务条款, tab = 4计费规则
    // tab = 5服务法律及违约责任约定, tab = 6法律声明及隐私政策, tab = 7注册协议
    private int tab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so whatever BaseActivity.onCreate does
        // already runs with this layout attached.
        setContentView(R.layout.activity_registration_protocol);
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // Without the extra the page defaults to tab 7. A value outside 1 to 7 matches no case:
        // the title stays unset, nothing is requested and both buttons stay visible.
        tab = i.getIntExtra("jump_activity", 7);
        // initUI must run before the listeners are set and before any callback arrives, since the
        // buttons and text view are null until then.
        initUI();
        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);

        // Each case sends its own key in FindwordPostBean, and the key is not always the tab
        // number: tab 2 sends "9", and tab 5 sends "3", the same key as tab 3.
        switch (tab) {
            case 1:
                setTitle("关于我们");
                HttpService.findword(this, new ShowData<FindwordBean>() {
                    @Override
                    public void showData(FindwordBean findwordBean) {
                        // Only a successful response changes the text; on failure the view keeps
                        // whatever it showed. The first entry is read with get(0), so a successful
                        // response with an empty data list throws.
                        if(findwordBean.isSuccess()) {
                            textView.setText(findwordBean.getData().get(0));
                        }
                    }
                }, new FindwordPostBean("1"));
                agreeButton.setVisibility(View.GONE);
                disagreeButton.setVisibility(View.GONE);
                break;
            case 2:
                setTitle("使用帮助");
                HttpService.findword(this, new ShowData<FindwordBean>() {
                    @Override
                    public void showData(FindwordBean findwordBean) {
                        if(findwordBean.isSuccess()) {
                            textView.setText(findwordBean.getData().get(0));
                        }
                    }
                }, new FindwordPostBean("9"));
                agreeButton.setVisibility(View.GONE);
                disagreeButton.setVisibility(View.GONE);
                break;
            case 3:
                setTitle("服务条款");
                HttpService.findword(this, new ShowData<FindwordBean>() {
                    @Override
                    public void showData(FindwordBean findwordBean) {
                        if(findwordBean.isSuccess()) {
                            textView.setText(findwordBean.getData().get(0));
                        }
                    }
                }, new FindwordPostBean("3"));
                agreeButton.setVisibility(View.GONE);
                disagreeButton.setVisibility(View.GONE);
                break;
            case 4:
                setTitle("计费规则");
                HttpService.findword(this, new ShowData<FindwordBean>() {
                    @Override
                    public void showData(FindwordBean findwordBean) {
                        if(findwordBean.isSuccess()) {
                            textView.setText(findwordBean.getData().get(0));
                        }
                    }
                }, new FindwordPostBean("4"));
                agreeButton.setVisibility(View.GONE);
                disagreeButton.setVisibility(View.GONE);
                break;
            case 5:
                setTitle("服务法律及违约责任约定");
                HttpService.findword(this, new ShowData<FindwordBean>() {
                    @Override
                    public void showData(FindwordBean findwordBean) {
                        if(findwordBean.isSuccess()) {
                            textView.setText(findwordBean.getData().get(0));
                        }
                    }
                }, new FindwordPostBean("3"));
                // Tabs 5 to 7 leave both buttons visible, so only these pages can hand an answer
                // back through onClick.
                break;
            case 6:
                setTitle("法律声明及隐私政策");
                HttpService.findword(this, new ShowData<FindwordBean>() {
                    @Override
                    public void showData(FindwordBean findwordBean) {
                        if(findwordBean.isSuccess()) {
                            textView.setText(findwordBean.getData().get(0));
                        }
                    }
                }, new FindwordPostBean("6"));
                break;
            case 7:
                setTitle("注册协议");
                HttpService.findword(this, new ShowData<FindwordBean>() {
                    @Override
                    public void showData(FindwordBean findwordBean) {
                        if(findwordBean.isSuccess()) {
                            textView.setText(findwordBean.getData().get(0));
                        }
                    }
                }, new FindwordPostBean("7"));
                break;
        }

    }

    void initUI(){
        agreeButton = (Button) findViewById(R.id.activity_registration_protocol_right_button);
        disagreeButton = (Button) findViewById(R.id.activity_registration_protocol_left_button);

        textView = (TextView) findViewById(R.id.activity_registration_protocol_textView);
    }

    @Override
    public void onClick(View v) {
        // Both buttons return this intent, which names LoginActivity, only as result data through
        // setResult; it is never started here.
        Intent intent = new Intent(this, LoginActivity.class);
        switch (v.getId()){
            case R.id.activity_registration_protocol_left_button:
                // The left button returns RESULT_OK without the "check" extra, so a caller reading
                // "check" with a default gets that default.
                setResult(RESULT_OK, intent);
                Toast.makeText(this, "left", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.activity_registration_protocol_right_button:
                // Only the right button adds "check" = 10 before returning, which is the one
                // difference between the two results.
                intent.putExtra("check", 10);
                Toast.makeText(this, "right", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
