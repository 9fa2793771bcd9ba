/*
 * Lists training documents page by page from the server and opens the detail screen for a tapped
 * row; a separate button starts the test screen. The page counter, the backing list and the
 * adapter are shared. getList clears the list only for page 1 and appends each reply, so initList
 * must build the list and adapter before the first getList call.
 */
package com.obrelia.activity.peixun;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindDataAppBean;
import com.obrelia.http.postbean.FindDataAppPostBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PeiXunListActivity extends BaseActivity {

    private PullToRefreshListView listView;
    private CommonAdapter<FindDataAppBean.DataEntity> adapter;
    private List<FindDataAppBean.DataEntity> list;
    /**
     * The 1-based page to request next; it is reset to 1 on pull-down and incremented on pull-up.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peixun_list);
        listView = (PullToRefreshListView) findViewById(R.id.peixun_list);
        TextView head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("培训资料");
        View head_left = findViewById(R.id.head_finish);
        // Hides the header's back control on this screen.
        head_left.setVisibility(View.GONE);
        initList();
        getList(page);
        findViewById(R.id.peixun_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNextActivity(TextActivity.class);
            }
        });
    }

    private void getList(int page) {
        // The parameter shadows the page field. A request for page 1 empties the list first, so a
        // refresh replaces rows instead of appending them: after pages 1 and 2 are loaded, pulling
        // down drops both before page 1 is fetched again.
        if (page == 1) {
            list.clear();
        }
        HttpService.findDataApp(this, new ShowData<FindDataAppBean>() {
            @Override
            public void showData(FindDataAppBean data) {
                if (data.isSuccess()) {
                    if (data.getData() != null && data.getData().size() != 0) {
                        for (FindDataAppBean.DataEntity d : data.getData()) {
                            list.add(d);
                        }
                        // The adapter is notified only when rows were added; an empty page leaves
                        // the list as it was.
                        adapter.notifyDataSetChanged();
                    }
                } else
                    Toast.makeText(PeiXunListActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                // Runs on success and failure alike, so the refresh indicator never stays active.
                listView.onRefreshComplete();
            }
        }, new FindDataAppPostBean(page));
    }

    private void initList() {
        list = new ArrayList<>();
        // With the mode set to DISABLED, pull gestures do not trigger the refresh listener below.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new CommonAdapter<FindDataAppBean.DataEntity>(this, list, R.layout.peixun_list) {
            @Override
            public void convert(CommonViewHolder holder, FindDataAppBean.DataEntity findDataAppBean) {
                holder.setText(R.id.title, findDataAppBean.getDataname());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getList(page);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // PullToRefreshListView adds its own header row to the inner ListView, so the
                // tapped position is one past the data index: position 1 maps to list.get(0).
                PeiXunDetailActivity.start(PeiXunListActivity.this, list.get(position - 1).getTraindataid());
            }
        });
    }
}
