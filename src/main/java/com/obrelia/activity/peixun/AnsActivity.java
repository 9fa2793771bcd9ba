/*
 * Shows a read-only result sheet for a finished test. It takes the answered question list passed
 * in the "LIST" extra and keeps only questions where every option marked correct was also
 * selected. Each kept question is shown with disabled radio buttons colored by correctness, and
 * the "返回培训" button just finishes the screen.
 */
package com.obrelia.activity.peixun;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.bean.FindTrainAppBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnsActivity extends BaseActivity {
    private ArrayList<FindTrainAppBean.DataEntity> list;
    private CommonAdapter<FindTrainAppBean.DataEntity> adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Expects the "LIST" extra to be present. Each option arrives with its selected flag (isC)
        // already set, and the list is filtered in place before it is handed to the adapter.
        list = getIntent().getParcelableArrayListExtra("LIST");
        // Drop every question whose correct option was not selected
        Iterator<FindTrainAppBean.DataEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            FindTrainAppBean.DataEntity next = iterator.next();
            for (FindTrainAppBean.DataEntity.AnlistEntity n : next.getAnlist()) {
                // A question with two correct options is removed if either one is unchosen. The
                // break stops the scan once the question is removed, because iterator.remove() may
                // be called only once per next().
                if (n.getIsanswer() == 1 && !n.isC()) {
                    iterator.remove();
                    break;
                }
            }
        }
        TextView head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("测试结果");
        Button text_bt = (Button) findViewById(R.id.text_bt);
        text_bt.setText("返回培训");
        text_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.text_list);
        showQuestions(list);
    }

    private void showQuestions(List<FindTrainAppBean.DataEntity> data) {
        adapter = new CommonAdapter<FindTrainAppBean.DataEntity>(this, data, R.layout.item_text) {
            @Override
            public void convert(final CommonViewHolder holder, FindTrainAppBean.DataEntity item) {
                holder.setText(R.id.text_title, item.getIndex() + "、" + item.getTrainname());
                RadioGroup text_g = (RadioGroup) holder.getView(R.id.text_g);
                // Recycled row views still hold the previous item's buttons, so they are cleared
                // before this item's options are added.
                text_g.removeAllViews();
                for (int i = 0; i < item.getAnlist().size(); i++) {
                    RadioButton radio = new RadioButton(AnsActivity.this);
                    radio.setText(item.getAnlist().get(i).getOptionname());
                    // The group tracks its checked button by view id, so answer ids must differ
                    // within one question.
                    radio.setId(item.getAnlist().get(i).getAnswerid());
                    // Colors are applied in order: the default first, then green for the correct
                    // option, then red for a chosen wrong one. An unchosen wrong option keeps the
                    // default color.
                    radio.setTextColor(getResources().getColor(R.color.button_color));
                    if (item.getAnlist().get(i).getIsanswer() == 1)
                        radio.setTextColor(getResources().getColor(R.color.green));
                    if (item.getAnlist().get(i).getIsanswer() != 1 && item.getAnlist().get(i).isC())
                        radio.setTextColor(getResources().getColor(R.color.red_color));
                    radio.setChecked(item.getAnlist().get(i).isC());
                    radio.setEnabled(false);
                    text_g.addView(radio);

                }
            }
        };
        listView.setAdapter(adapter);
    }

}
