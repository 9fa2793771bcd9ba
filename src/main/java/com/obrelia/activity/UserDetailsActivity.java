/*
 * Shows another user's profile header (sex, name, age, avatar) above a pull-to-refresh list of
 * evaluations of that user, both fetched through HttpService. onCreate reads the target user id
 * from the intent, inflates the header, wires views and the adapter in init, then initData
 * requests the profile and the first page of evaluations. Evaluations build up in list, which the
 * adapter displays. num holds the page to request, reset to 1 by pull-down and raised by pull-up.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.adapter.NoRobOrderAdapter;
import com.obrelia.data.NoRobOrderData;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindUserEvalBean;
import com.obrelia.http.bean.FindUserEvalDataBean;
import com.obrelia.http.bean.FindUserMessBean;
import com.obrelia.http.postbean.FindUserEvalPostBean;
import com.obrelia.http.postbean.FindUserMessPostBean;
import com.obrelia.utils.DateUtils;
import com.obrelia.utils.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情
 */
public class UserDetailsActivity extends BaseActivity {
    /**
     * Backing list shared with the adapter; response callbacks append to it and pull-down clears
     * it.
     */
    private List<NoRobOrderData> list;
    private ImageView topView;
    private PullToRefreshListView listView;
    private TextView userAgeTextView,userNameTextView,userSexTextView;
    private ImageView avatarImageView;
    private NoRobOrderAdapter adapter;
    private View headView;
    /**
     * Page number sent in each evaluation request; starts at 1.
     */
    private int num = 1;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        // Id of the user whose details are shown; both requests send it alongside getUserID().
        userid = getIntent().getStringExtra("act_to_user_details");
        // The header is inflated first because init looks up the profile views inside it and
        // attaches it as the list header.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_user_details_head, null);
        // init must run before initData, since the response callbacks write to the views, list and
        // adapter that init creates.
        init();
        initData();
    }

    private void initData() {
        HttpService.findUserMess(this, new ShowData<FindUserMessBean>() {
                    @Override
                    public void showData(FindUserMessBean findUserMessBean) {
                        // Only the first element of the returned data fills the header; a sex
                        // value of 1 shows 男 and any other value shows 女.
                        if (findUserMessBean.isSuccess()) {
                            userSexTextView.setText(findUserMessBean.getData().get(0).getSex() == 1 ? "男" : "女");
                            userNameTextView.setText(findUserMessBean.getData().get(0).getName());
                            userAgeTextView.setText(getBirthDay(findUserMessBean.getData().get(0).getBirthday()));
                            ImageLoader.displayImage(findUserMessBean.getData().get(0).getHeadurl(), avatarImageView);
                        } else {
                            Toast.makeText(UserDetailsActivity.this, findUserMessBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                , new FindUserMessPostBean(userid, getUserID())
        );
        // Loads page 1 without clearing, since the list is still empty at this point.
        getComment(false);
    }

    /**
     * Derives the age label from the year alone: the first four characters are parsed as a year
     * and subtracted from the current year, so a difference of 30 yields "30". Strings of five
     * characters or fewer give an empty label, and a non-numeric prefix makes parseInt throw
     * NumberFormatException.
     */
    private String getBirthDay(String birth) {
        String s = "";
        if (birth.length() > 5) {
            int age = Integer.parseInt(birth.substring(0, 4));
            int ages = Integer.parseInt(DateUtils.getCurrentDate("yyyy"));
            s = ages - age + "";
        }
        return s;
    }

    private void getComment(final boolean isClean) {
        // Pull-down passes true so the old rows disappear at once, before the new page arrives.
        if (isClean) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        HttpService.findUserEval(this, new ShowData<FindUserEvalBean>() {
            @Override
            public void showData(FindUserEvalBean findUserEvalBean) {
                if (findUserEvalBean.isSuccess()) {
                    for (FindUserEvalDataBean dataBean : findUserEvalBean.getData()
                            ) {
                        NoRobOrderData data = new NoRobOrderData();
                        data.setAvatar(dataBean.getHeadurl());
                        data.setComment(dataBean.getContent());
                        data.setName(dataBean.getName());
                        data.setCommentTime(dataBean.getCreatetime());
                        data.setRatingBar(dataBean.getStarlevel());
                        list.add(data);
                    }
                    // Results are appended, not replaced, so load-more pages add up.
                    adapter.notifyDataSetChanged();
                    // Called on both outcomes so the refresh indicator stops even when the request
                    // fails.
                    listView.onRefreshComplete();
                } else {
                    Toast.makeText(UserDetailsActivity.this, findUserEvalBean.getMsg(), Toast.LENGTH_SHORT).show();
                    listView.onRefreshComplete();
                }
            }
        }, new FindUserEvalPostBean(num, userid, getUserID()));
    }

    private void init() {
        userAgeTextView = (TextView) headView.findViewById(R.id.activity_user_details_age_textView);
        userNameTextView = (TextView) headView.findViewById(R.id.activity_user_details_name);
        userSexTextView = (TextView) headView.findViewById(R.id.activity_user_details_sex);
        avatarImageView = (ImageView) headView.findViewById(R.id.activity_user_details_portrait_imageView);
        topView = (ImageView) headView.findViewById(R.id.activity_user_details_head_relativeLayout);
        listView = (PullToRefreshListView) findViewById(R.id.activity_user_details_content_listView);
        list = new ArrayList<>();
        listView.getRefreshableView().addHeaderView(headView);
        // BOTH enables pull-down and pull-up, which are dispatched to the two listener methods
        // below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new NoRobOrderAdapter(list, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh restarts from page 1, and getComment(true) empties the list first.
                num = 1;
                getComment(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is raised before the request, so a list holding page 1 asks for
                // page 2 and appends it to the rows already shown.
                num = num + 1;
                getComment(false);
            }
        });
    }
}
