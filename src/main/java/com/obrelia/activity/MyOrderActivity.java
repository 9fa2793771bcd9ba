/*
 * Lists the user's orders in a pull-to-refresh list, filtered by a radio group of order states,
 * and shows counts on three of the tabs. A tab change resets the page to 1 and reloads with that
 * tab's status code. A pull from the end loads the next page for the last status that loaded, and
 * each resume reloads the list and the counts. The page number num, the status field statues and
 * the list are shared by all these paths.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.bm.base.widget.RedRadioButton;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.adapter.FragmentMyOrderAdapter;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindOrderFyCountBean;
import com.obrelia.http.bean.FindOrderListAppBean;
import com.obrelia.http.bean.FindOrderListAppDataBean;
import com.obrelia.http.postbean.FindOrderFyCountPostBean;
import com.obrelia.http.postbean.FindOrderListAppPostBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener<ListView>{

	private PullToRefreshListView listView;
	private FragmentMyOrderAdapter adapter;
	private RedRadioButton allOrderRadioButton;//全部订单
	private RedRadioButton confirmOrderRadioButton;//待确认
	private RedRadioButton unfinishedOrderRadioButton;//未完成
	private RedRadioButton finishOrderRadioButton;//已完成
	private RedRadioButton evaluateOrderRadioButton;//待评价
	private RadioGroup radioGroup;
	private List<FindOrderListAppDataBean> list;
	//翻页页数
	private int num = 1;
	
	/**
	 * Cleared on the first onResume so every later resume takes the reset branch.
	 */
	private Boolean flag = true;
	//当前状态数值
	private String statues;
	private String tranconfirm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		setTitle("我的订单");
		init();
		// Must be non-null before the first pull, since onRefresh switches on it; "" is the
		// all-orders code.
		statues = "";
		// Registered after init checks the all-orders button, so that setChecked triggers no load;
		// the first load comes from onResume.
		radioGroup.setOnCheckedChangeListener(this);
	}
	
	/**
	 * The first resume appends to the list. Later resumes, such as returning from an order screen,
	 * clear it first and start again from page 1, so rows are not duplicated.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (flag) {
			initData(statues, false);
			flag = false;
		}else {
			num = 1;
			initData(statues, true);
		}
		initSetNumber();
	}
	
	private void init() {
		listView =(PullToRefreshListView) findViewById(R.id.activity_my_order_listView);
		allOrderRadioButton = (RedRadioButton) findViewById(R.id.activity_my_order_all_order_radioButton);
		allOrderRadioButton.setChecked(true);
		confirmOrderRadioButton = (RedRadioButton) findViewById(R.id.activity_my_order_confirm_radioButton);
		unfinishedOrderRadioButton = (RedRadioButton) findViewById(R.id.activity_my_order_unfinished_radioButton);
		finishOrderRadioButton = (RedRadioButton) findViewById(R.id.activity_my_order_finish_radioButton);
		evaluateOrderRadioButton = (RedRadioButton) findViewById(R.id.activity_my_order_evaluate_radioButton);
		radioGroup = (RadioGroup) findViewById(R.id.activity_my_order_radioGroup);
		list = new ArrayList<FindOrderListAppDataBean>();
	}
	
	/**
	 * Fills the tab badges from the first count record: Coun2 on the confirm tab, Coun1 on
	 * unfinished and Coun3 on evaluate, while the all and finished tabs get no count. A failure
	 * shows the server message.
	 */
	private void initSetNumber() {
		HttpService.findOrderFyCount(this, new ShowData<FindOrderFyCountBean>() {
			@Override
			public void showData(FindOrderFyCountBean t) {
				if (t.isSuccess()) {
					confirmOrderRadioButton.setNumber(stringToInt(t.getData().get(0).getCoun2()));
					unfinishedOrderRadioButton.setNumber(stringToInt(t.getData().get(0).getCoun1()));
					evaluateOrderRadioButton.setNumber(stringToInt(t.getData().get(0).getCoun3()));
				}else {
					Toast.makeText(MyOrderActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
				}
				
			}
		}, new FindOrderFyCountPostBean(efanyiApp.getApp().getUserID()));
	}
	
	/**
	 * Treats null or "" as 0, so "7" gives 7 and "" gives 0; other non-numeric text throws
	 * NumberFormatException.
	 */
	private int stringToInt(String str) {
		return ((str == null) || (str.equals("")))?0:Integer.parseInt(str);
	}
	
	/**
	 * When flag is true, the list is cleared and any existing adapter refreshed before the
	 * request; when false, page num is appended to what is shown. The request always uses the
	 * current num, so callers set num first.
	 */
	private void initData(final String statues, final boolean flag) {
		if (flag) {
			list.clear();
			if (adapter != null) adapter.notifyDataSetChanged();
		}
		
			HttpService.findOrderFyListApp(this,
					new ShowData<FindOrderListAppBean>() {
						@Override
						public void showData(FindOrderListAppBean t) {
							if (t.isSuccess()) {
								for (int i = 0; i < t.getData().size(); i++) {
									list.add(t.getData().get(i));
								}
								// Each success builds a new adapter over the same list and sets it
								// again, along with end-only pull mode and the refresh listener.
								adapter = new FragmentMyOrderAdapter(list,
										MyOrderActivity.this);
								listView.setAdapter(adapter);
								listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
								listView.setOnRefreshListener(MyOrderActivity.this);
								adapter.notifyDataSetChanged();
								if (list.size() == 0) {
									listView.setVisibility(View.GONE);
								} else {
									listView.setVisibility(View.VISIBLE);
								}
								// statues changes only once a page for it has loaded, so after a
								// failed tab switch a pull still pages the previously loaded
								// status.
								MyOrderActivity.this.statues = statues;
								// Ends the pull indicator on success and failure alike.
								listView.onRefreshComplete();
							} else {
								Toast.makeText(MyOrderActivity.this, t.getMsg(),
										Toast.LENGTH_SHORT).show();
								// A page that failed to append is asked for again by the next pull.
								if (!flag) num -= 1;
								listView.onRefreshComplete();
							}
						}
					}, new FindOrderListAppPostBean(statues, num, efanyiApp
							.getApp().getUserToken()));
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Status codes by tab: all "", confirm "3", unfinished "2", evaluate "4", finished "5".
		switch (checkedId) {
		case R.id.activity_my_order_all_order_radioButton:
			num = 1;
			initData("", true);
			break;
		case R.id.activity_my_order_confirm_radioButton:
			num = 1;
			initData("3", true);
			break;
		case R.id.activity_my_order_unfinished_radioButton:
			num = 1;
			initData("2", true);
			break;
		case R.id.activity_my_order_evaluate_radioButton:
			num = 1;
			// 待评价
			initData("4", true);
			break;
		case R.id.activity_my_order_finish_radioButton:
			//已完成
			num = 1;
			initData("5", true);
			break;
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advances num and then asks for that page; num 2 becomes 3, and a failed append moves it
		// back to 2 inside initData. A status outside the five codes changes nothing.
		switch (statues) {
		case "":
			num += 1;
			initData("", false);
			break;
		case "3":
			num += 1;
			initData("3", false);
			break;
		case "2":
			num += 1;
			initData("2", false);
			break;
		case "4":
			num += 1;
			initData("4", false);
			break;
		case "5":
			num += 1;
			initData("5", false);
			break;
		}
		
	}
	

}
