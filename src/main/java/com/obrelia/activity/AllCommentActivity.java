/*
 * Lists comments from the server in a pull-to-refresh list that loads more only when pulled from
 * the bottom. Each pull raises the page number and calls findUserEval for that page. The returned
 * entries are converted into NoRobOrderData and appended to the shared list the adapter shows, so
 * earlier pages stay on screen. The request carries the page, an empty string and the user id. A
 * failed response shows the server's message and steps the page back.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.adapter.NoRobOrderAdapter;
import com.obrelia.data.NoRobOrderData;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindUserEvalBean;
import com.obrelia.http.postbean.FindMyEvalPostBean;
import com.obrelia.http.postbean.FindUserEvalPostBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView listView;
    private NoRobOrderAdapter adapter;
    private List<NoRobOrderData> list;
    /**
     * 1-based number of the last requested batch; onRefresh increments it before each request
     * after the first.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        setTitle("所有评论");
        // Must exist before the adapter is built, because the adapter is given this same list
        // instance and entries are added to it in place.
        list = new ArrayList<>();
        listView = (PullToRefreshListView) findViewById(R.id.activity_all_comment_listView);
        // PULL_FROM_END means only an upward pull at the bottom of the list triggers onRefresh,
        // which serves as paging.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new NoRobOrderAdapter(list, AllCommentActivity.this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);


        getUserComment();
    }

    private void getUserComment() {
        HttpService.findUserEval(this, new ShowData<FindUserEvalBean>() {
            @Override
            public void showData(FindUserEvalBean findUserEvalBean) {
                if (findUserEvalBean.isSuccess()) {
                    for (int i = 0; i < findUserEvalBean.getData().size(); i++) {
                        NoRobOrderData noRobOrderData = new NoRobOrderData();
                        noRobOrderData.setName(findUserEvalBean.getData().get(i).getName());
                        noRobOrderData.setRatingBar(findUserEvalBean.getData().get(i).getStarlevel());
                        noRobOrderData.setComment(findUserEvalBean.getData().get(i).getContent());
                        noRobOrderData.setCommentTime(setTime(findUserEvalBean.getData().get(i).getCreatetime()));
                        noRobOrderData.setAvatar(findUserEvalBean.getData().get(i).getHeadurl());

                        list.add(noRobOrderData);
                    }
                    // The adapter reads the shared list, so it must be told after appending;
                    // onRefreshComplete ends the loading indicator, including after the initial
                    // load from onCreate.
                    adapter.notifyDataSetChanged();
                    listView.onRefreshComplete();
                } else {
                    Toast.makeText(AllCommentActivity.this, findUserEvalBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // the page not received is asked for again at the next pull
                    page--;
                    listView.onRefreshComplete();
                }

            }
        }, new FindUserEvalPostBean(page, "", getUserID()));
    }

    private void getMyComment() {
        // Clears the shared list first, so the shown entries are replaced rather than appended to,
        // unlike in getUserComment.
        list.clear();
        HttpService.findMyEval(this, new ShowData<FindUserEvalBean>() {
            @Override
            public void showData(FindUserEvalBean findUserEvalBean) {
                if (findUserEvalBean.isSuccess()) {
                    for (int i = 0; i < findUserEvalBean.getData().size(); i++) {
                        NoRobOrderData noRobOrderData = new NoRobOrderData();
                        noRobOrderData.setName(findUserEvalBean.getData().get(i).getName());
                        noRobOrderData.setRatingBar(findUserEvalBean.getData().get(i).getStarlevel());
                        noRobOrderData.setComment(findUserEvalBean.getData().get(i).getContent());
                        noRobOrderData.setCommentTime(setTime(findUserEvalBean.getData().get(i).getCreatetime()));
                        noRobOrderData.setAvatar(findUserEvalBean.getData().get(i).getHeadurl());

                        list.add(noRobOrderData);
                    }
                    adapter.notifyDataSetChanged();
                    listView.onRefreshComplete();
                } else {
                    Toast.makeText(AllCommentActivity.this, findUserEvalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new FindMyEvalPostBean(getUserID()));
    }

    /**
     * Keeps only the first ten characters of the timestamp, so a value that starts with a
     * yyyy-MM-dd date shrinks to that date. Null or empty input yields an empty string; any other
     * value must have at least ten characters or substring throws.
     */
    private String setTime(String createtime) {
        if (createtime == null || createtime.equals("")) {
            return "";
        }
        return createtime.substring(0, 10);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page++;
        getUserComment();
    }
}
