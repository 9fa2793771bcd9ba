/*
 * Runs the training test. initList loads the questions, and the adapter renders each one as a
 * radio group whose checks are written back into the shared list as the isC flag. The submit
 * button scores that list and compares the score with a pass threshold fetched from the server.
 * Passing marks the user as trained and shows a closing dialog, while failing hands the answered
 * list to AnsActivity. Each network step runs in a ShowData callback, so each stage starts only
 * after the previous reply arrives.
 */
package com.obrelia.activity.peixun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindTrainAppBean;
import com.obrelia.http.bean.FindTrainCountAppBean;
import com.obrelia.http.bean.UpdateIsTrainBean;
import com.obrelia.http.postbean.FindTrainAppPostBean;
import com.obrelia.http.postbean.FindTrainCountAppPostBean;
import com.obrelia.http.postbean.UpdateIsTrainPostBean;
import com.obrelia.view.IOSDialog;

import java.util.ArrayList;
import java.util.List;

public class TextActivity extends BaseActivity {
    /**
     * Holds the questions together with the user's selections. The adapter shows this list, and
     * both scoring and the failure screen read it.
     */
    private ArrayList<FindTrainAppBean.DataEntity> list = new ArrayList<>();
    private ListView listView;
    private Button bt;
    private CommonAdapter<FindTrainAppBean.DataEntity> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        TextView head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("测试");
        listView = (ListView) findViewById(R.id.text_list);
        initList();
        bt = (Button) findViewById(R.id.text_bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingMark();
            }
        });
    }

    private void fingMark() {
        // Counts selected options that are correct, not whole questions. A question with two
        // correct options, both chosen, adds 2, and a question whose only choice is wrong adds 0.
        int number = 0;
        for (FindTrainAppBean.DataEntity dataEntity : list) {
            for (FindTrainAppBean.DataEntity.AnlistEntity m : dataEntity.getAnlist()) {
                if (m.isC() && m.getIsanswer() == 1) {
                    number++;
                }
            }
        }
        findTrainCountApp(number);
    }

    private void findTrainCountApp(final int number) {
        HttpService.findTrainCountApp(this, new ShowData<FindTrainCountAppBean>() {
            @Override
            public void showData(FindTrainCountAppBean data) {
                if (data.isSuccess()) {
                    // The threshold is the traincount of the first entry in the reply, and a score
                    // equal to it passes: 5 correct against a threshold of 5 passes, while 4
                    // fails.
                    if (number >= data.getData().get(0).getTraincount()) {
                        updateIsTrain();
                    } else {
                        dofail();
                    }
                } else
                    Toast.makeText(TextActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, new FindTrainCountAppPostBean());
    }

    private void dofail() {
        Toast.makeText(this, "您未通过测试，请仔细核对正确答案后重新开始测试", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, AnsActivity.class);
        // The list is sent as parcelables so AnsActivity also receives the selections. finish()
        // closes this test so that going back does not return to it.
        intent.putParcelableArrayListExtra("LIST", list);
        startActivity(intent);
        finish();
    }

    private void updateIsTrain() {
        HttpService.updateIsTrain(this, new ShowData<UpdateIsTrainBean>() {
            @Override
            public void showData(UpdateIsTrainBean data) {
                // The server message is shown whether or not the update succeeded; only success
                // leads to the dialog.
                Toast.makeText(TextActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                if (data.isSuccess()) {
                    doSec();
                }
            }
        }, new UpdateIsTrainPostBean(efanyiApp.getApp().getUserID()));
    }

    private void doSec() {
        final IOSDialog iosDialog = new IOSDialog(this);
        // The dialog is not cancelable. Its one button dismisses it, calls the app's exit() and
        // then opens MainActivity.
        iosDialog.builder()
                .setMsg("您已通过测试，在平台上办理费用充值后即可开始接单；鉴于您为首批推广会员，系统会为您预存一笔用于首次接单的服务保证金，您可延后至首单服务结束后，再办理平台费用缴存，祝一切顺利，现在您已进入接单模式,请保持E翻译APP始终打开处于可服务状态")
                .setCancelable(false)
                .setLeftButton("进入首页", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iosDialog.dismiss();
                        efanyiApp.getApp().exit();
                        goToNextActivity(MainActivity.class);
                    }
                })
                .show();
    }

    private void initList() {
        HttpService.findTrainApp(this, new ShowData<FindTrainAppBean>() {
            @Override
            public void showData(FindTrainAppBean data) {
                if (data.isSuccess()) {
                    if (data.getData() != null && data.getData().size() != 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Indexes are 1-based and follow the reply order, so row titles read
                            // 1、, 2、 and so on.
                            data.getData().get(i).setIndex(i + 1);
                            list.add(data.getData().get(i));
                        }
                        // The adapter is built only after the first non-empty reply, so the list
                        // view stays empty until then.
                        showQuestions(list);
                    }
                } else
                    Toast.makeText(TextActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, new FindTrainAppPostBean());

    }

    private void showQuestions(List<FindTrainAppBean.DataEntity> data) {
        adapter = new CommonAdapter<FindTrainAppBean.DataEntity>(this, data, R.layout.item_text) {
            @Override
            public void convert(final CommonViewHolder holder, FindTrainAppBean.DataEntity item) {
                holder.setText(R.id.text_title, item.getIndex() + "、" + item.getTrainname());
                RadioGroup text_g = (RadioGroup) holder.getView(R.id.text_g);
                text_g.removeAllViews();
                for (int i = 0; i < item.getAnlist().size(); i++) {
                    RadioButton radio = new RadioButton(TextActivity.this);
                    radio.setText(item.getAnlist().get(i).getOptionname());
                    radio.setId(item.getAnlist().get(i).getAnswerid());
                    // a redrawn row shows the option already chosen, so another pick unchecks it
                    radio.setChecked(item.getAnlist().get(i).isC());
                    // Copied into a final local so that the listener records the flag on the
                    // option at this index.
                    final int finalI = i;
                    radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // A checked button sets its option's flag, and the button the group
                            // unchecks clears its own flag, so the list keeps at most one selected
                            // option per question. The row is looked up through
                            // holder.getPosition() when the event fires.
                            if (isChecked) {
                                list.get(holder.getPosition()).getAnlist().get(finalI).setC(true);
                            } else {
                                list.get(holder.getPosition()).getAnlist().get(finalI).setC(false);
                            }
                        }
                    });
                    text_g.addView(radio);

                }
            }
        };
        listView.setAdapter(adapter);
    }

}
