/*
 * Home screen of the app: pages through open orders from findMaketransList into a gallery,
 * filtered by country, city and district ids that the area pickers store in fields and initData
 * sends with each request. onResume reloads when the static refresh flag is set, checks the
 * training state, and takes one location fix. That fix's listener uploads the coordinates and,
 * once per activity instance, compares the order price against the user's balance. A broadcast
 * receiver for MESSAGE_RECEIVED_ACTION is registered in onCreate and unregistered in onDestroy.
 * Back must be pressed twice within 4 seconds to finish.
 */
package com.obrelia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bm.base.interfaces.ShowData;
import com.obrelia.activity.InformationRemindActivity;
import com.obrelia.activity.LoginActivity;
import com.obrelia.activity.PersonalCenterActivity;
import com.obrelia.activity.RechargeActivity;
import com.obrelia.activity.peixun.PeiXunListActivity;
import com.obrelia.adapter.MainAdapter;
import com.obrelia.data.MainData;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindMakeTransListBean;
import com.obrelia.http.bean.FindMakeTransListDataBean;
import com.obrelia.http.bean.FindPriceSatisfyBean;
import com.obrelia.http.bean.FindTranFirstsignBean;
import com.obrelia.http.bean.GetMessageCountBean;
import com.obrelia.http.bean.LbsStorageBean;
import com.obrelia.http.bean.SelectAreaBean;
import com.obrelia.http.bean.SelectAreaDataBean;
import com.obrelia.http.postbean.FindMakeTransListPostBean;
import com.obrelia.http.postbean.FindPriceSatisfyPostBean;
import com.obrelia.http.postbean.FindTranFirstsignPostBean;
import com.obrelia.http.postbean.GetMessageCountPostBean;
import com.obrelia.http.postbean.LbsStoragePostBean;
import com.obrelia.http.postbean.SelectAreaPostBean;
import com.obrelia.utils.ExampleUtil;
import com.obrelia.view.GalleryView;
import com.obrelia.view.IOSDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {

	public static final int REQUEST_CODE_SETNICK = 1;
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 makes the first press
	 * always show it.
	 */
	private long exitTime = 0;
	private MainAdapter adapter;
	private GalleryView galleryView;
	/**
	 * Backing list shared with adapter; it is cleared and appended in place, never reassigned, so
	 * each change needs notifyDataSetChanged.
	 */
	private List<MainData> list;
	private TextView smallRed;
	private View noOrderView;
	private ImageView loadMoreView;
	/**
	 * One picker reused by all three area buttons; each initArea call replaces its items, select
	 * listener and dismiss listener.
	 */
	private OptionsPopupWindow countryPopup;
	private Button countryButton,cityButton,districtButton;
	/**
	 * areaList and areaIdList are parallel: index i names the area whose id is at index i. Both
	 * are rebuilt on every initArea call.
	 */
	private ArrayList<String> areaList;
	private ArrayList<String> areaIdList;


	/**
	 * True between onResume and onPause; public static, so it can be read without an instance.
	 */
	public static boolean show = false;
	/**
	 * Read in onResume, which resets it, restarts at page 1 and reloads the list.
	 */
	public static boolean refresh = false;
	// for receive customer msg from jpush server
	private MessageReceiver mMessageReceiver;
	/**
	 * Only broadcasts with this action reach MessageReceiver, through the filter built in
	 * registerMessageReceiver.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.obrelia.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		efanyiApp.destroyActivity("LaunchActivity");
		// Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		registerMessageReceiver();
		// Must run before initData or clearData, which use list, adapter and the views found here.
		initWidget();
		if(efanyiApp.getApp().isLogin()){
			Log.e("findMaketransList", "2");
			initData(true);
		}else{
			// Logged out: the filter labels are reset and the list is emptied, with no request
			// sent.
			countryButton.setText("国家");
			cityButton.setText("城市");
			districtButton.setText("区域");
			clearData();
		}
	}

	@Override
	protected void onResume() {
		// Paired with JPushInterface.onPause in onPause.
		JPushInterface.onResume(this);
		super.onResume();
		show = true;
		if(refresh){
			refresh = false;
			page = 1;
			Log.e("findMaketransList", "3");
			initData(true);
		}
		// A fresh client and listener are built on every resume, after the previous client is
		// stopped. The listener stops the client after one result, so each resume yields at most
		// one location fix.
		if(mLocationClient != null) mLocationClient.stop();
		mLocationClient = new LocationClient(getApplicationContext());
		myListener = new MyLocationListener();
		initLocation();
		mLocationClient.registerLocationListener(myListener);

		if(!mLocationClient.isStarted()){
			mLocationClient.start();
		}

		goPeixun();
	}

	/**
	 * Asks the server for the user's training state and reads only the first record. When istrain
	 * is 0, it calls exit on the app object and opens the training list in a new task. Runs on
	 * every resume, and only while logged in.
	 */
	private void goPeixun() {
		if(efanyiApp.getApp().isLogin()){
			HttpService.findTranFirstsign(this, new ShowData<FindTranFirstsignBean>() {
				@Override
				public void showData(FindTranFirstsignBean data) {
					if(data.isSuccess()){
						if(data.getData().get(0).getIstrain() == 0 ){//未参加培训
							efanyiApp.getApp().exit();
							Intent intent = new Intent(MainActivity.this,PeiXunListActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
					}else{
						Toast.makeText(MainActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
					}

				}
			},new FindTranFirstsignPostBean(efanyiApp.getApp().getUserID()));
		}
	}

	@Override
	protected void onPause() {
		// Cleared before super.onPause so show is false for the rest of the pause.
		show = false;
		JPushInterface.onPause(this);
		super.onPause();
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority only affects ordered broadcasts; it ranks this receiver among others for the
		// same action.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		// Tears down in reverse: the receiver first, then the location client is stopped, its
		// listener detached, and both references dropped.
		unregisterReceiver(mMessageReceiver);
		super.onDestroy();
		if(mLocationClient.isStarted()){
			mLocationClient.stop();
		}
		if (myListener != null) {
			mLocationClient.unRegisterLocationListener(myListener);
		}
		myListener = null;
		mLocationClient = null;
	}

	/**
	 * Finds the views, routes every button to onClick and attaches the adapter to the gallery.
	 * noOrderView starts hidden until a load comes back empty.
	 */
	private void initWidget(){
		loadMoreView = (ImageView) findViewById(R.id.main_activity_load_more);
		countryPopup = new OptionsPopupWindow(this);
		galleryView = (GalleryView) findViewById(R.id.main_activity_gallery);
		smallRed = (TextView) findViewById(R.id.activity_main_msg_red);
		noOrderView = findViewById(R.id.main_activity_no_order);
		noOrderView.setVisibility(View.GONE);

		countryButton = (Button) findViewById(R.id.activity_main_country_button);
		cityButton = (Button) findViewById(R.id.activity_main_city_button);
		districtButton = (Button) findViewById(R.id.activity_main_district_button);

		countryButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		districtButton.setOnClickListener(this);

		loadMoreView.setOnClickListener(this);
		findViewById(R.id.activity_main_my).setOnClickListener(this);
		findViewById(R.id.activity_main_refresh).setOnClickListener(this);
		findViewById(R.id.activity_main_msg).setOnClickListener(this);
		list = new ArrayList<>();
		adapter = new MainAdapter(this,list);
		galleryView.setAdapter(adapter);
		galleryView.setOnItemSelectedListener(this);
	}

	/**
	 * Empties the list and refreshes the gallery without any request.
	 */
	private void clearData() {
		list.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * With isClear true the list is emptied first, and an empty result shows the no-order view.
	 * With isClear false the page is appended; an empty page shows the "no more orders" toast and,
	 * like a failed one, steps the page back so that the next load more asks for it again. Each
	 * call also refreshes the badge.
	 */
	private void initData(boolean isClear) {
		if(isClear){
			list.clear();
			adapter.notifyDataSetChanged();
		}
		Log.e("findMaketransList", "findMaketransList");
		HttpService.findMaketransList(this, new ShowData<FindMakeTransListBean>() {
			@Override
			public void showData(FindMakeTransListBean findMakeTransListBean) {
				if(findMakeTransListBean.isSuccess()){
					if(findMakeTransListBean.getData().size() == 0  && !isClear) {
						Toast.makeText(MainActivity.this, "暂时没有更多的订单，请稍后重试", Toast.LENGTH_SHORT).show();
						page--;
					}
					for (int i = 0; i < findMakeTransListBean.getData().size(); i++) {
						MainData data = new MainData();
						data.setMoney(findMakeTransListBean.getData().get(i).getMoney());
						data.setMaketransid(findMakeTransListBean.getData().get(i).getMaketransid());
						data.setLanguageid(findMakeTransListBean.getData().get(i).getLanguageid());
						data.setHeadurl(findMakeTransListBean.getData().get(i).getHeadurl());
						data.setName(findMakeTransListBean.getData().get(i).getName());
						// The date text joins both ends through setTime, e.g. "03/15-09-00   ~
						// 03/15-17-00".
						data.setDate(setTime(findMakeTransListBean.getData().get(i).getBegintime())+"   ~   "+setTime(findMakeTransListBean.getData().get(i).getEndtime()));
						data.setRemark(findMakeTransListBean.getData().get(i).getRemark());
						data.setUserid(findMakeTransListBean.getData().get(i).getUserid()+"");
						data.setLevel(findMakeTransListBean.getData().get(i).getLevel());
						data.setSpecialtyname(findMakeTransListBean.getData().get(i).getSpecialtyname());
						data.setAddress(findMakeTransListBean.getData().get(i).getAddress());
						data.setUnit(findMakeTransListBean.getData().get(i).getUnit());
						data.setTip(findMakeTransListBean.getData().get(i).getTip());
						data.setIstimely(findMakeTransListBean.getData().get(i).getIstimely());
						data.setIsRobed(false);
						data.setSex(findMakeTransListBean.getData().get(i).getSex());
						list.add(data);
					}
					// Checks the whole list, not this page, so an empty extra page keeps the
					// gallery showing.
					if(list.size() > 0){
						adapter.notifyDataSetChanged();
						galleryView.setVisibility(View.VISIBLE);
						noOrderView.setVisibility(View.GONE);
					}else{
						// Load-more is hidden as well, since there is no last item to select.
						loadMoreView.setVisibility(View.GONE);
						galleryView.setVisibility(View.GONE);
						noOrderView.setVisibility(View.VISIBLE);
						// 0.8 matches the scale onItemSelected gives the selected item.
						noOrderView.setScaleX(0.8f);
						noOrderView.setScaleY(0.8f);
					}
				}else{
					Toast.makeText(MainActivity.this, findMakeTransListBean.getMsg(), Toast.LENGTH_SHORT).show();
					if(!isClear) page--;
				}

			}
		},new FindMakeTransListPostBean(countryId, cityId, districtId, getUserID(), page+""));

		HttpService.getMessageCount(this, new ShowData<GetMessageCountBean>() {
			@Override
			public void showData(GetMessageCountBean data) {
				// The badge shows only when the request succeeds and the first count is above 0; a
				// failure hides it.
				if(data.isSuccess() && data.getData().get(0)>0){
					smallRed.setVisibility(View.VISIBLE);
				}else{
					smallRed.setVisibility(View.GONE);
				}

			}
		},new GetMessageCountPostBean(getUserID()));
	}

	/**
	 * Dims the window to alpha 0.8 while a picker is open; closePopupWindow restores 1 from the
	 * picker's dismiss listener.
	 */
	private void openPopupWindow(){
		WindowManager.LayoutParams params= getWindow().getAttributes();
		params.alpha=0.8f;
		getWindow().setAttributes(params);
	}

	private void closePopupWindow(){
		WindowManager.LayoutParams params= getWindow().getAttributes();
		params.alpha=1f;
		getWindow().setAttributes(params);
	}

	/**
	 * Filter ids set by the area pickers and read by initData on every request.
	 */
	private String countryId = "";
	private String cityId = "";
	private String districtId = "";
	/**
	 * 1-based page number of the last page requested.
	 */
	private int page = 1;
	@Override
	public void onClick(View v) {
		// While logged out, every click opens the login screen instead.
		if(efanyiApp.getApp().isLogin()){
			switch (v.getId()) {
				case R.id.main_activity_load_more:
					// Raised before the request; initData(false) lowers it again when the page
					// comes back empty or fails.
					page++;
					Log.e("findMaketransList", "4");
					initData(false);
					break;
				case R.id.activity_main_my:
					goToNextActivity(PersonalCenterActivity.class);
					break;
				case R.id.activity_main_refresh:
					page = 1;
					Log.e("findMaketransList", "5");
					initData(true);
					break;
				case R.id.activity_main_msg:
					goToNextActivity(InformationRemindActivity.class);
					break;
				case R.id.activity_main_country_button:
					// Countries are listed under parent id "0"; flag is false, so a request is
					// always made.
					initArea("0", countryButton, cityButton, 0, true, false);
					break;
				case R.id.activity_main_city_button:
					// With no country chosen, countryId is "" and flag is true, so the picker
					// opens with only "全部区域" and no request.
					initArea(countryId, cityButton, districtButton, 1, true, countryId.isEmpty());
					break;
				case R.id.activity_main_district_button:
					// The district picker has no button to enable after a choice, so changeButton
					// is null.
					initArea(cityId, districtButton, null, 2, true, cityId.isEmpty());
					break;
				default:
					break;
			}
		}else {
			goToNextActivity(LoginActivity.class);
		}

	}

	/**
	 * Shows the area picker under button. id is the parent area sent to selectarea. areaLevel
	 * picks the field to set: 0 country, 1 city, any other value district. isAddArea prepends
	 * "全部区域" with id "" and makes a choice reload the list. changeButton becomes clickable after a
	 * choice. With flag true, the picker opens without a request and holds only that optional
	 * entry.
	 */
	private void initArea(String id, final Button button, Button changeButton, final int areaLevel, final boolean isAddArea,boolean flag){
		if (flag){
			areaList = new ArrayList<>();
			areaIdList = new ArrayList<>();
			if(isAddArea) {
				areaList.add("全部区域");
				areaIdList.add("");
			}
			countryPopup.setPicker(areaList);
			countryPopup.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int option2, int options3) {
					if(areaLevel == 0){
						// options1 indexes both lists together. With isAddArea, index 0 is "全部区域"
						// with id "", so server areas start at 1: for areas A and B the lists are
						// [全部区域, A, B], and options1 2 selects B's id.
						countryId = areaIdList.get(options1);
					}else if(areaLevel == 1){
						cityId = areaIdList.get(options1);
					}else {
						districtId = areaIdList.get(options1);
					}
					button.setText(areaList.get(options1));
					if(changeButton != null) {
						changeButton.setClickable(true);
					}
					if(isAddArea) {
						page = 1;
						Log.e("findMaketransList", "6");
						initData(true);
					}
				}
			});
			countryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					closePopupWindow();
				}
			});
			countryPopup.showAtLocation(button, Gravity.BOTTOM, 0, 0);
			// Dimming follows showAtLocation; the dismiss listener set above undoes it.
			openPopupWindow();
		}else {

			// The picker opens only after a successful response; a failure shows the server
			// message and leaves the filters unchanged.
			HttpService.selectarea(MainActivity.this, new ShowData<SelectAreaBean>() {
				@Override
				public void showData(SelectAreaBean selectAreaBean) {
					if (selectAreaBean.isSuccess()) {
						areaList = new ArrayList<>();
						areaIdList = new ArrayList<>();
						if(isAddArea) {
							areaList.add("全部区域");
							areaIdList.add("");
						}
						for (int i = 0; i < selectAreaBean.getData().size(); i++) {
							areaList.add(selectAreaBean.getData().get(i).getAreaname());
							areaIdList.add(selectAreaBean.getData().get(i).getAreaid());
						}
						countryPopup.setPicker(areaList);
						countryPopup.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1, int option2, int options3) {
								if(areaLevel == 0){
									countryId = areaIdList.get(options1);
								}else if(areaLevel == 1){
									cityId = areaIdList.get(options1);
								}else {
									districtId = areaIdList.get(options1);
								}
								button.setText(areaList.get(options1));
								if(changeButton != null) {
									changeButton.setClickable(true);
								}
								if(isAddArea) {
									page = 1;
									Log.e("findMaketransList", "7");
									initData(true);
								}
							}
						});
						countryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								closePopupWindow();
							}
						});
						countryPopup.showAtLocation(button, Gravity.BOTTOM, 0, 0);
						openPopupWindow();
					} else {
						Toast.makeText(MainActivity.this, selectAreaBean.getMsg(), Toast.LENGTH_SHORT).show();
					}

				}
			}, new SelectAreaPostBean(id));
		}

	}

	/**
	 * Takes characters 5–6, 8–9 and 11–12 of a timestamp laid out as year-month-day hour, and
	 * always writes minutes as 00. For month "03", day "15" and hour "09" it returns
	 * "03/15-09-00". A string shorter than 13 characters throws StringIndexOutOfBoundsException.
	 */
	private String setTime(String str){
		String m = str.substring(5,7);
		String d = str.substring(8,10);
		String h = str.substring(11,13);
		return m+"/"+d+"-"+h+"-"+"00";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A first press, or one more than 4000 ms after the last toast, shows the toast and
			// records the time. A second press within 4000 ms finishes the activity. Returning
			// true keeps the system from also handling back.
			if((System.currentTimeMillis()-exitTime) > 4000){
				Toast.makeText(this, getString(R.string.toast_exit)+getString(R.string.app_name), Toast.LENGTH_LONG).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}


	/**
	 * Both are rebuilt on every onResume and released in onDestroy.
	 */
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = null;

	/**
	 * Needs mLocationClient assigned first. The 5000 ms scan span asks for repeated fixes, but the
	 * listener stops the client after its first result.
	 */
	private void initLocation(){
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
		int span=5000;
		option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才有效
		option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
		option.setOpenGps(true);//可选，默认false,设置是否使用gps
		option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
		option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
		option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
		option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
		mLocationClient.setLocOption(option);
	}

	/**
	 * True until the first balance check is sent. It is per instance, so the check runs once per
	 * activity, not once per resume.
	 */
	private boolean index = true;
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(final BDLocation location) {
			// A null fix stops the client without uploading anything.
			if (location == null){
				mLocationClient.stop();
			}else{
				//向服务器上传经纬度
				HttpService.lbsStorage(MainActivity.this, new ShowData<LbsStorageBean>() {
					@Override
					public void showData(LbsStorageBean lbsStorageBean) {
						if(lbsStorageBean.isSuccess()){
							Log.e("翻译位置",location.getLatitude() + " , " + location.getLongitude());
						}else{
							Log.e("上传翻译位置失败",location.getLatitude() + " , " + location.getLongitude());
						}

					}
				}, new LbsStoragePostBean(getUserID(),location.getLatitude()+"",location.getLongitude()+""));

				if(index) {
					HttpService.findPriceSatisfy(MainActivity.this, new ShowData<FindPriceSatisfyBean>() {
						@Override
						public void showData(FindPriceSatisfyBean data) {
							if (data.isSuccess()) {
								// Money plus price of the first record is compared with the
								// balance. For example, 50 + 30 = 80 against a balance of 60 shows
								// a dialog that cannot be cancelled, and its button opens the
								// recharge screen.
								double float1 = data.getData().get(0).getMoney() + data.getData().get(0).getPrice();
								if(float1 > efanyiApp.getApp().getUserInfo().getBalance().floatValue()){
									IOSDialog dialog = new IOSDialog(MainActivity.this);
									dialog.builder()
											.setMsg("您的账户余额不足，无法继续接单，请及时充值")
											.setLeftButton("确定", new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													goToNextActivity(RechargeActivity.class);
												}
											})
											.setCancelable(false).show();
								}
							}
						}
					}, new FindPriceSatisfyPostBean(location.getCountryCode(), efanyiApp.getApp().getUserInfo().getLevel()));
					// Cleared as soon as the request is sent, not in its callback, so later fixes
					// skip the check even if this one fails.
					index = false;
				}
				// Null check because a fix arriving after onDestroy would find the client already
				// released.
				if(mLocationClient != null) mLocationClient.stop();
			}
		}
	}

	/**
	 * The selected item grows from 0.5 to 0.8 over 100 ms, while every other visible child shrinks
	 * from 0.8 to 0.5 over 10 ms. Load-more is shown only on the last item.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 0.8f);
		imgScaleUpYAnim.setDuration(100);
		ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 0.8f);
		imgScaleUpXAnim.setDuration(100);
		animatorSet.playTogether(imgScaleUpYAnim, imgScaleUpXAnim);
		animatorSet.start();
		adapter.setIsBig(position);

		// Only the gallery's current child views are visited, not every item in list.
		for (int i = 0;i < parent.getChildCount();i++){
			if (parent.getChildAt(i) != view){
				View child = parent.getChildAt(i);
				ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(child, "scaleY", 0.8f, 0.5f);
				imgScaleDownYAnim.setDuration(10);
				ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(child, "scaleX", 0.8f, 0.5f);
				imgScaleDownXAnim.setDuration(10);
				animatorSet.playTogether(imgScaleDownXAnim,imgScaleDownYAnim);
				animatorSet.start();
			}
		}
		// With 10 orders, only position 9 shows load-more.
		if(position == list.size()-1){
			loadMoreView.setVisibility(View.VISIBLE);
		}else{
			loadMoreView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Reads the message and extras from MESSAGE_RECEIVED_ACTION broadcasts; extras are appended
	 * only when ExampleUtil.isEmpty reports them non-empty.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Other actions are ignored, even though the filter admits only this one.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				if (!ExampleUtil.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
			}
		}
	}
}
