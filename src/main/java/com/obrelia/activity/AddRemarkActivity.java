/*
 * Screen for adding a remark: the header's right text is labelled as save, and tapping it checks
 * the input field. An empty field keeps the screen open and shows a Toast; any other text just
 * closes the screen, without storing or returning what was typed.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obrelia.BaseActivity;
import com.obrelia.R;

/**
 * 添加备注
 */

public class AddRemarkActivity extends BaseActivity implements View.OnClickListener {

    private TextView headRightTextView;
    private EditText inputEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remark);

        // initData writes into the header view found by initUI, so these two calls must stay in
        // this order.
        initUI();

        initData();

        monitor();
    }

    // 初始化UI控件
    private void initUI() {
        headRightTextView = (TextView) findViewById(R.id.head_right_text);
        inputEditText = (EditText) findViewById(R.id.activity_add_remark_input_editText);
    }

    // 初始化数据
    private void initData() {
        setTitle(getResources().getString(R.string.add_remark));
        headRightTextView.setText(getResources().getString(R.string.save));
    }

    // 设置监听
    private void monitor() {
        headRightTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_right_text:  //保存
                // Only isEmpty is tested, so input made of spaces alone counts as filled and
                // closes the screen.
                if (inputEditText.getText().toString().isEmpty()) {
                    Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
                break;
        }
    }
}
