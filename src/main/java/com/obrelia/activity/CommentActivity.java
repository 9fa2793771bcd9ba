/*
 * Collects free text from the user and posts it as a comment, with an intent extra choosing
 * between a rating screen and a feedback screen. The header's right text acts as the submit
 * button. A click checks the text, sends it with the stored user token, and closes the screen once
 * the server reports success.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.AddCommentBean;
import com.obrelia.http.postbean.AddCommentPostBean;

/**
 * 通用的用户输入界面
 */

public class CommentActivity extends BaseActivity{

    private TextView commitTextView;

    /**
     * 评分
     */
    private RelativeLayout ratingBarRelativeLayout;

    /**
     * 内容输入
     */
    private EditText userEditText;

    /**
     * 1 selects the rating screen and 2 the feedback screen; any other value leaves the title
     * unset and the rating bar shown.
     */
    private int tab=1;//默认是评论

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        setRightText("提交");
        initUI();

        tab=getIntent().getIntExtra("comment",1);

        commitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-digit check runs before the all-space check, so text failing both gets
                // only the digit message; nothing is sent until both checks pass.
                if (isNumber(userEditText.getText().toString())) {
                    Toast.makeText(CommentActivity.this, "信息不许全为数字", Toast.LENGTH_SHORT).show();
                } else if ( !isTextNotAllSpace(userEditText.getText().toString())) {
                    Toast.makeText(CommentActivity.this, "信息不许全为空格", Toast.LENGTH_SHORT).show();
                } else {
                    // 提交数据
                    HttpService.addComment(CommentActivity.this, new ShowData<AddCommentBean>() {
                        @Override
                        public void showData(AddCommentBean addCommentBean) {
                            if (addCommentBean.isSuccess()){
                                Toast.makeText(CommentActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }, new AddCommentPostBean(efanyiApp.getApp().getUserToken(),userEditText.getText().toString()));
                }
            }
        });
        switch (tab){
            case 1:
                setTitle("评价");
                break;

            case 2:
                setTitle("用户反馈");
                ratingBarRelativeLayout.setVisibility(View.GONE);
                break;




        }

    }


    private void initUI(){
        commitTextView=(TextView)findViewById(R.id.head_right_text);
        ratingBarRelativeLayout=(RelativeLayout)findViewById(R.id.activity_comment_rating_bar_relativeLayout);
        userEditText=(EditText)findViewById(R.id.activity_comment_editText);

    }

}
