/*
 * Shows the signed-in user's submitted profile and sets the page's header and status banner from
 * the user's audit state. onCreate binds the views and reads the intent extras in init, then sends
 * two separate requests with the user token. LoginUserInfo yields an audit state that skipPage
 * turns into the title, header buttons and banner. FindTranAudit yields a record whose first entry
 * fills the text fields and loads the four document thumbnails. The two callbacks write to
 * different views, and the back button either finishes or opens LoginActivity depending on an
 * intent extra.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindTranAuditBean;
import com.obrelia.http.bean.LoginUserInfoBean;
import com.obrelia.http.postbean.FindTranPostBean;
import com.obrelia.http.postbean.LoginUserInfoPostBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 更多资料页面跳转
 */
public class MoreDataActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton head_back;// 返回键

	private TextView headLeftTextView;// 标题头的左关键字
	private TextView headRightTextView;// 标题头的右关键字

	/**
	 * Banner holding the audit status icon and text; shown for audit states 1, 2, 4 and 5 and
	 * hidden for state 3.
	 */
	private View checkView;// 状态显示
	private ImageView checkImageView;
	private TextView checkTextView;
	/**
	 * Made visible only for audit states 2 and 5 and hidden for 1 and 4; state 3 leaves it as the
	 * layout set it.
	 */
	private TextView pastDueTextView;

	private TextView introductionTextView;//个人简介
	private TextView nameTextView;// 姓名
	private TextView genderTextView;// 性别
	private TextView educationTextView;// 学历
	private TextView schoolTextView;// 学校
	private TextView majorTextView;// 专业
	private TextView identityTextView;// 证件号码
	private TextView languageTextView;// 语言
	private TextView cityTextView;// 所在地

	private ImageView passportImageView;//护照
	private ImageView visaImageView;//签证
	private ImageView frontImageView;//学生证正面
	private ImageView sideImageView;//学生证侧面

	/**
	 * Holds the last successful FindTranAudit response; only its first data record is read.
	 */
	private FindTranAuditBean findTranAuditBean;

	private int type;
    /**
     * Value of the "login_end" extra, 11 when absent; 9 makes the back button open LoginActivity
     * instead of just finishing.
     */
    private int login_type;

	/**
	 * Audit state from the first LoginUserInfo record; stays null until that request succeeds with
	 * at least one record.
	 */
	private Integer auditstate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_data);
		init();
		getauditstate();

        GetJson(efanyiApp.getApp().getUserToken(), this);

		HttpService.FindTranAudit(this, new ShowData<FindTranAuditBean>() {

			@Override
			public void showData(FindTranAuditBean t) {
				// Fields are filled only on success; otherwise every view keeps its layout text.
				if (t.isSuccess()) {
					// The whole fill sits in one try, so an exception such as get(0) on an empty
					// data list stops the remaining fields and images, while those already set
					// keep their values.
					try {
						findTranAuditBean = t;
						// A null or empty value leaves the view's existing text; the same check
						// guards school, major, identity number, language and city below.
						if (findTranAuditBean.getData().get(0).getName() != null
								&& !"".equals(findTranAuditBean.getData()
										.get(0).getName())) {
							nameTextView.setText(findTranAuditBean.getData()
									.get(0).getName());
					}
					// Sex code "1" shows 男; any other value, null included, shows 女.
					if ("1".equals(findTranAuditBean.getData().get(0).getSex())) {
						genderTextView.setText("男");
					} else {
						genderTextView.setText("女");
					}
					// Education codes "1" to "4" map to 本科, 硕士, 博士 and 高中; any other code leaves
					// the view unchanged.
					if ("1".equals(findTranAuditBean.getData().get(0)
							.getEducation())) {
						educationTextView.setText("本科");
					} else if("2".equals(findTranAuditBean.getData().get(0)
							.getEducation())) {
						educationTextView.setText("硕士");
					}else if("3".equals(findTranAuditBean.getData().get(0)
							.getEducation())) {
						educationTextView.setText("博士");
					}else if("4".equals(findTranAuditBean.getData().get(0)
							.getEducation())) {
						educationTextView.setText("高中");
					}

					if (findTranAuditBean.getData().get(0).getSchool() != null
							&& !"".equals(findTranAuditBean.getData().get(0)
									.getSchool())) {
						schoolTextView.setText(findTranAuditBean.getData()
								.get(0).getSchool());
					}

					if (null != findTranAuditBean.getData().get(0)
							.getSpecialtyid()
							&& !"".equals(findTranAuditBean.getData().get(0)
									.getSpecialtyid())) {
						// The specialty id string is shown as received, as are the language and
						// city ids below; no lookup to a name happens here.
						majorTextView.setText(findTranAuditBean.getData()
								.get(0).getSpecialtyid());
					}

					if (findTranAuditBean.getData().get(0).getIdcardno() != null
								&& !"".equals(findTranAuditBean.getData()
										.get(0).getIdcardno())) {
							identityTextView.setText(findTranAuditBean
									.getData().get(0).getIdcardno());
						}
					if (null != findTranAuditBean.getData().get(0)
							.getLanguageid()
							&& !"".equals(findTranAuditBean.getData().get(0)
									.getLanguageid())) {
						languageTextView.setText(findTranAuditBean.getData()
								.get(0).getLanguageid());
					}
					if (null != findTranAuditBean.getData().get(0).getCityid()
								&& !"".equals(findTranAuditBean.getData()
										.get(0).getCityid())) {
							cityTextView.setText(findTranAuditBean.getData()
									.get(0).getCityid());
						}
						// 护照图片
						if (!TextUtils.isEmpty(findTranAuditBean.getData().get(0)
								.getPassporturlmin())) {
							// TextUtils.isEmpty covers both null and "", so only a present
							// thumbnail URL reaches ImageLoader and an absent one keeps the layout
							// image; the visa and both student card images follow the same rule.
							ImageLoader.getInstance().displayImage(
									findTranAuditBean.getData().get(0)
											.getPassporturlmin(),
									passportImageView);
						}

						// 签证图片
						if (!TextUtils.isEmpty(findTranAuditBean.getData().get(0).getVisaurlmin())) {
							ImageLoader.getInstance().displayImage(
									findTranAuditBean.getData().get(0)
											.getVisaurlmin(), visaImageView);
						}
						// 学生证图片正面
						if (!TextUtils.isEmpty(findTranAuditBean.getData().get(0)
								.getStudentupurlmin())) {
							ImageLoader.getInstance().displayImage(
									findTranAuditBean.getData().get(0)
											.getStudentupurlmin(),
									frontImageView);
						}
						// 学生证图片侧面
						if (!TextUtils.isEmpty(findTranAuditBean.getData().get(0)
								.getStudentdownurlmin())) {
							ImageLoader.getInstance().displayImage(
									findTranAuditBean.getData().get(0)
											.getStudentdownurlmin(),
									sideImageView);
						}

					} catch (Exception e) {

					}
				}
			}
		}, new FindTranPostBean(efanyiApp.getApp().getUserToken()));
	}

	/**
	 * Looks up every view once and reads the intent extras, so it must run before any callback
	 * touches these fields. Only the back button gets its listener here; skipPage adds the header
	 * text listeners for the states that show them.
	 */
	private void init() {

		head_back = (ImageButton) findViewById(R.id.head_back);
		headLeftTextView = (TextView) findViewById(R.id.head_left_text);
		headRightTextView = (TextView) findViewById(R.id.head_right_text);

		checkView = findViewById(R.id.activity_more_data_check_relativeLayout);//审核状态
		checkImageView = (ImageView) findViewById(R.id.activity_more_data_check_imageView);
		checkTextView = (TextView) findViewById(R.id.activity_more_data_check_textView);
		pastDueTextView = (TextView) findViewById(R.id.activity_more_data_past_due_textView);

		introductionTextView = (TextView) findViewById(R.id.activity_more_data_introduction_textView);
		nameTextView = (TextView) findViewById(R.id.activity_more_data_name_textView);
		genderTextView = (TextView) findViewById(R.id.activity_more_data_gender_textView);
		educationTextView = (TextView) findViewById(R.id.activity_more_data_education_textView);
		schoolTextView = (TextView) findViewById(R.id.activity_more_data_school_textView);
		majorTextView = (TextView) findViewById(R.id.activity_more_data_major_textView);
		identityTextView = (TextView) findViewById(R.id.activity_more_data_identity_textView);
		languageTextView = (TextView) findViewById(R.id.activity_more_data_language_textView);
		cityTextView = (TextView) findViewById(R.id.activity_more_data_city_textView);

		passportImageView = (ImageView) findViewById(R.id.activity_more_data_passport_imageView);
		visaImageView = (ImageView) findViewById(R.id.activity_more_data_visa_imageView);
		frontImageView = (ImageView) findViewById(R.id.activity_more_data_front_imageView);
		sideImageView = (ImageView) findViewById(R.id.activity_more_data_side_imageView);


        type = getIntent().getIntExtra("more_data", 0);

        login_type = getIntent().getIntExtra("login_end", 11);

        head_back.setOnClickListener(this);
	}

	/**
	 * Requests the user's info with the stored token and, when it succeeds with a non-empty data
	 * list, keeps the first record's audit state and applies it through skipPage. A failed or
	 * empty response leaves the header and banner as the layout set them.
	 */
	private void getauditstate() {
		HttpService.LoginUserInfo(MoreDataActivity.this,
				new ShowData<LoginUserInfoBean>() {

					@Override
					public void showData(LoginUserInfoBean t) {
						if (t.isSuccess()) {
							if (t.getData() != null
									&& t.getData().size() != 0) {
								auditstate = t.getData().get(0).getAuditstate();
								skipPage(auditstate);
							}
						}
					}
				}, new LoginUserInfoPostBean(
						efanyiApp.getApp().getUserToken()));
	}

	/**
	 * States 1 and 4 give the welcome title, no header texts, and the checking icon and text.
	 * States 2 and 5 show both header texts, the right one reading 重新提交, plus the not-passed text,
	 * the past-due view and listeners on both texts. State 3 sets the more-information title,
	 * shows only the right text with the update-data string and its listener, and hides the
	 * banner. Any other value changes nothing.
	 */
	private void skipPage(Integer auditstate) {
		switch (auditstate) {
		case 1:
			// 未审核
			MoreDataActivity.this.setTitle(getResources().getString(
					R.string.welcome));
			headLeftTextView.setVisibility(View.GONE);
			headRightTextView.setVisibility(View.GONE);

			checkView.setVisibility(View.VISIBLE);
			checkImageView.setImageResource(R.drawable.checking);
			checkTextView.setText(getResources().getString(R.string.checking));
			pastDueTextView.setVisibility(View.GONE);
			introductionTextView.setText("个人简介：");
			break;
		case 2:
			MoreDataActivity.this.setTitle(getResources().getString(
					R.string.welcome));
			headLeftTextView.setVisibility(View.VISIBLE);
			headRightTextView.setVisibility(View.VISIBLE);
			headRightTextView.setText("重新提交");
			checkView.setVisibility(View.VISIBLE);
			checkTextView.setText(getResources().getString(
					R.string.check_no_pass));
			pastDueTextView.setVisibility(View.VISIBLE);
			introductionTextView.setText("个人简介：");

			// 点击事件
			headLeftTextView.setOnClickListener(this);
			headRightTextView.setOnClickListener(this);
			break;
		case 3:

			MoreDataActivity.this.setTitle(getResources().getString(R.string.information_more));
			// 审核成功
			headLeftTextView.setVisibility(View.GONE);
			headRightTextView.setVisibility(View.VISIBLE);
			headRightTextView.setText(getResources().getString(
					R.string.update_data));
			checkView.setVisibility(View.GONE);
			introductionTextView.setText("个人简介：");

			// 点击事件
			headRightTextView.setOnClickListener(this);
			break;
		case 4:
			MoreDataActivity.this.setTitle(getResources().getString(
					R.string.welcome));
			headLeftTextView.setVisibility(View.GONE);
			headRightTextView.setVisibility(View.GONE);
			checkView.setVisibility(View.VISIBLE);
			checkImageView.setImageResource(R.drawable.checking);
			checkTextView.setText(getResources().getString(R.string.checking));
			pastDueTextView.setVisibility(View.GONE);
			introductionTextView.setText("个人简介：");
			break;
		case 5:
			MoreDataActivity.this.setTitle(getResources().getString(
					R.string.welcome));
			headLeftTextView.setVisibility(View.VISIBLE);
			headRightTextView.setVisibility(View.VISIBLE);
			headRightTextView.setText("重新提交");
			checkView.setVisibility(View.VISIBLE);
			checkTextView.setText(getResources().getString(
					R.string.check_no_pass));
			pastDueTextView.setVisibility(View.VISIBLE);
			introductionTextView.setText("个人简介：");
			// 点击事件
			headLeftTextView.setOnClickListener(this);
			headRightTextView.setOnClickListener(this);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both 重新提交 and the update-data label are this same head_right_text view, so either opens
		// PersonalDataActivity and closes this screen.
		case R.id.head_right_text:
			// 重新提交:跳转到个人信息
			// 去编辑个人信息
			Intent intent = new Intent(MoreDataActivity.this,
					PersonalDataActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.head_back:
			// Extra 9 opens LoginActivity before finishing; any other value, including the default
			// 11, just finishes. The break inside the if keeps the second finish from running.
			if (9 == login_type) {
				Intent intent1 = new Intent(MoreDataActivity.this,
						LoginActivity.class);
				startActivity(intent1);
				finish();
				break;
			}
			finish();
			break;
		}
	}

}
