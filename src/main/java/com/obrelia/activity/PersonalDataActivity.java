/*
 * Collects an applicant's profile and sends it to the server, either as a new application or as an
 * update. The profile covers name, sex, education, ID number, school, major, service language, a
 * three-level country/province/city location, a brief, birth date, phone, native place and up to
 * four certificate photos. onCreate binds the views, prefills them from efanyiApp's user info and
 * then attaches listeners. Picker rows fetch their option lists through HttpService and show them
 * in bottom popups that dim the window while open. Each photo slot goes through the media picker:
 * the shared pictureFlag routes the result to a slot, and an upload task writes the returned
 * thumbnail and full-image URLs back into that slot's fields. Submit checks the fields in a fixed
 * order and calls the apply or update endpoint depending on the launch extra; the update path
 * first cuts each photo URL down to its path from "/upload".
 */
package com.obrelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.dbbean.p_user;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.ApplyTranInfoBean;
import com.obrelia.http.bean.LanguaBean;
import com.obrelia.http.bean.SelectAreaBean;
import com.obrelia.http.bean.SpecialtyBean;
import com.obrelia.http.bean.UpdateTranInfoBean;
import com.obrelia.http.bean.UploadImageBean;
import com.obrelia.http.postbean.ApplyTranInfoPostBean;
import com.obrelia.http.postbean.LanguaPostBean;
import com.obrelia.http.postbean.SelectAreaPostBean;
import com.obrelia.http.postbean.SpecialtyPostBean;
import com.obrelia.http.postbean.UpdateTranInfoPostBean;
import com.obrelia.utils.BitmapUtils;
import com.obrelia.view.IOSDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * The activity is its own click listener, so one onClick switch handles the picker rows, the four
 * photo slots, their delete icons, submit and the header text. A new clickable view needs both a
 * registration in monitor() and a case in that switch.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameEditText;
    private EditText schoolEditText;
    private EditText identityEditText;
    private EditText briefEditText;
    private Button submitButton;

    private View majorView;
    private TextView majorTextView;
    private View languageView;
    private TextView languageTextView;

    private ImageView passportImageView;
    private ImageView passportDeleteImageView;
    private ImageView visaImageView;
    private ImageView visaDeleteImageView;
    private ImageView frontImageView;
    private ImageView frontDeleteImageView;
    private ImageView sideImageView;
    private ImageView sideDeleteImageView;

    private Button countryButton;
    private Button cityButton;
    private Button districtButton;
    private TextView text;//头部右边Text线下审核
    private TextView age_edit;//出生年月

    // 上传图片数量标记，1、2、3、4分别为四张图片
    private int pictureFlag;

    /**
     * Items returned by the media picker for the latest REQUEST_MEDIA result. The field is only
     * read inside onActivityResult, right after it is assigned.
     */
    private List<MediaItem> mMediaSelectedList;
    /**
     * Request code passed to MediaPickerActivity.open and matched in onActivityResult; results
     * carrying any other code are ignored there.
     */
    private static final int REQUEST_MEDIA = 100;

    /**
     * Thumbnail URL of each certificate slot, in the order passport, visa, front, side. It comes
     * from user info in initData or from imagemin after an upload, and the slot's delete icon
     * clears it to null.
     */
    private String passport_url;
    private String visa_url;
    private String front_url;
    private String side_url;

    /**
     * Full-size image URL of each slot, paired with the thumbnail field of the same slot. Both are
     * set and cleared together, and for passport and visa submit requires both to be non-empty.
     */
    private String passport_url_image;
    private String visa_url_image;
    private String front_url_image;
    private String side_url_image;

    // 去掉域名后的图片路径（从 /upload 开始）
    private String passportUrlPath;
    /**
     * Thumbnail counterpart of passportUrlPath. These eight path fields are only written in the
     * update branch of submit, just before UpdateTranInfoPostBean is built.
     */
    private String passportMinPath;
    private String visaUrlPath;
    private String visaMinPath;
    private String frontUrlPath;
    private String frontMinPath;
    private String sideUrlPath;
    private String sideMinPath;

    /**
     * Current selection for language, country, province-level area and city-level area. The names
     * drive the submit checks, while the string ids are parsed with Integer.valueOf when a request
     * is built. Each name and its id are set together in initData and in each picker callback.
     */
    private String languaname;
    private String languaid;
    private String country_name;
    private String country_id;
    private String city_name;
    private String city_id;
    private String area_name;
    private String area_id;
    /**
     * Major name, checked on submit, and its numeric id in professional, which is sent as is and
     * never checked.
     */
    private String majorname;
    private int professional;


    /**
     * Launch intent, kept only to read the "person_data" extra.
     */
    private Intent intent;
    /**
     * Value of the "person_data" extra, or 0 when it is absent. 10 sends submit down the apply
     * branch; any other value, 0 included, takes the update branch.
     */
    private int number;

    /**
     * Dialog used for the success message after submit. The hint dialogs created in onCreate are
     * separate local instances.
     */
    private IOSDialog dialog;

    /**
     * Labels for three translator levels, filled in initData.
     */
    private ArrayList<String> levellist;
    /**
     * Parallel lists: the name at index i in langualist belongs to the id at index i in
     * languaidlist, so the picker index options1 reads both. majorlist/majoridlist and
     * areaList/areaIdList follow the same pattern.
     */
    private ArrayList<String> langualist;
    private ArrayList<String> languaidlist;
    private ArrayList<String> listDemo;
    /**
     * areaList and areaIdList are shared by the country, city and district pickers. Each
     * successful response replaces both lists, and a pick reads whichever pair was loaded last.
     */
    private ArrayList<String> areaList;
    private ArrayList<String> areaIdList;
    private ArrayList<String> majorlist;
    private ArrayList<String> majoridlist;

    /**
     * Built only after a successful apply response, to hand the submitted values to
     * efanyiApp.saveUser.
     */
    private p_user user;

    RadioButton man_radiobutton, woman_radiobutton, Underg_radiobutton, master_radiobutton, doctor_radiobutton, gaozhong;
    RadioGroup sexRadioGroup, educationRadioGroup;
    private EditText origin, phone;//籍贯，手机号

    /**
     * 0 means no choice yet. initData sets it to 1 or 2 unless an exception is thrown before that
     * point, and the submit checks accept only 1 or 2.
     */
    private int sex = 0;//性别 1是男 2是女
    /**
     * Codes follow the radio buttons: 1 Underg_radiobutton, 2 master_radiobutton, 3
     * doctor_radiobutton, 4 gaozhong. The value stays 0 when user info holds any other code, and
     * submit then asks for a choice.
     */
    private int education;//学历

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_data);
        // getIntent is checked for null before reading the extra, so without the extra number
        // stays 0 and submit takes the update branch.
        intent = getIntent();
        if (intent != null) {
            number = intent.getIntExtra("person_data", 0);
        }
        dialog = new IOSDialog(this);
        // initUI must run before initData and monitor, because both use the bound view fields
        // without null checks. monitor runs after initData, so the prefill's setChecked calls
        // happen before the radio listeners exist and the values are set directly in initData
        // instead.
        initUI();
        initData();
        monitor();


        // Each of the four hint labels beside the photo slots opens a non-cancelable dialog naming
        // an alternative document that may be uploaded; only its return button closes it.
        findViewById(R.id.activity_personal_data_passport_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh local dialog is built on every tap, independent of the dialog field used
                // for submit results.
                final IOSDialog dialog = new IOSDialog(PersonalDataActivity.this);
                dialog.builder().setMsg("若无个人护照，可上传绿卡或其他证明身份的证件正面照片。").setCancelable(false)

                        .setLeftButton("返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        // Visa hint: same pattern as the passport label, with its own text.
        findViewById(R.id.activity_personal_data_visa_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IOSDialog dialog = new IOSDialog(PersonalDataActivity.this);
                dialog.builder().setMsg("若无签证，可上传驾照或其他证明所在国的身份证件正面照片。").setCancelable(false)

                        .setLeftButton("返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        // Hint for the front slot, which submit does not require.
        findViewById(R.id.activity_personal_data_front_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IOSDialog dialog = new IOSDialog(PersonalDataActivity.this);
                dialog.builder().setMsg("若无学生证，提供五官清晰照片即可，若无可不填。").setCancelable(false)

                        .setLeftButton("返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        // Hint for the side slot, which submit also does not require.
        findViewById(R.id.activity_personal_data_side_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IOSDialog dialog = new IOSDialog(PersonalDataActivity.this);
                dialog.builder().setMsg("若无外语等级照，在个人简介说明具备所服务 语种的能力介绍，申请初级翻译员可不用填写，申请高级翻译员必填。").setCancelable(false)

                        .setLeftButton("返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Binds every view by id into the fields used by initData, monitor and onClick. It also
     * attaches the birth-date picker, because that listener is not registered in monitor.
     */
    private void initUI() {
        nameEditText = (EditText) findViewById(R.id.activity_personal_data_name_editText);
        schoolEditText = (EditText) findViewById(R.id.activity_personal_data_school_editText);
        majorView = findViewById(R.id.activity_personal_data_major_relativeLayout);
        majorTextView = (TextView) findViewById(R.id.activity_personal_data_major_select_textView);
        identityEditText = (EditText) findViewById(R.id.activity_personal_data_identity_editText);
        languageView = findViewById(R.id.activity_personal_data_language_relativeLayout);
        languageTextView = (TextView) findViewById(R.id.activity_personal_data_language_select_textView);
        countryButton = (Button) findViewById(R.id.activity_personal_data_country_button);
        cityButton = (Button) findViewById(R.id.activity_personal_data_city_button);
        districtButton = (Button) findViewById(R.id.activity_personal_data_district_button);
        briefEditText = (EditText) findViewById(R.id.activity_personal_data_brief_editText);

        passportImageView = (ImageView) findViewById(R.id.activity_personal_data_passport_imageView);
        passportDeleteImageView = (ImageView) findViewById(R.id.activity_personal_data_passport_delete_imageView);
        visaImageView = (ImageView) findViewById(R.id.activity_personal_data_visa_imageView);
        visaDeleteImageView = (ImageView) findViewById(R.id.activity_personal_data_visa_delete_imageView);
        frontImageView = (ImageView) findViewById(R.id.activity_personal_data_front_imageView);
        frontDeleteImageView = (ImageView) findViewById(R.id.activity_personal_data_front_delete_imageView);
        sideImageView = (ImageView) findViewById(R.id.activity_personal_data_side_imageView);
        sideDeleteImageView = (ImageView) findViewById(R.id.activity_personal_data_side_delete_imageView);

        submitButton = (Button) findViewById(R.id.activity_personal_data_submit_button);

        // The radio groups are listened to in monitor; the individual radio buttons are only used
        // by initData to show the prefilled choice.
        sexRadioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        educationRadioGroup = (RadioGroup) findViewById(R.id.radiogroup2);
        origin = (EditText) findViewById(R.id.loc);
        phone = (EditText) findViewById(R.id.phone);
        man_radiobutton = (RadioButton) findViewById(R.id.man_radiobutton);
        woman_radiobutton = (RadioButton) findViewById(R.id.woman_radiobutton);
        Underg_radiobutton = (RadioButton) findViewById(R.id.Underg_radiobutton);
        master_radiobutton = (RadioButton) findViewById(R.id.master_radiobutton);
        doctor_radiobutton = (RadioButton) findViewById(R.id.doctor_radiobutton);
        gaozhong = (RadioButton) findViewById(R.id.gaozhong);
        age_edit = (TextView) findViewById(R.id.activity_personal_data_age_editText);
        // Header right text, labelled in initData and routed through onClick to Offline_Activity.
        text = (TextView) findViewById(R.id.head_right_text);

        // The birth-date row is a TextView that opens a year-month-day wheel popup at the bottom
        // of the screen instead of taking typed input.
        age_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePopupWindow tpw = new TimePopupWindow(PersonalDataActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY);
                tpw.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The chosen date is compared with the current moment. A future date only
                        // shows a toast and leaves the previous text in place.
                        Date date1 = new Date();
                        if (date.after(date1)) {
                            Toast.makeText(PersonalDataActivity.this, "请选择正确的出身年月", Toast.LENGTH_SHORT).show();
                        } else {
                            // Example: picking 3 May 1990 writes "1990-05-03". This text is sent
                            // unchanged by both submit branches and is only checked for being
                            // non-empty.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String time = sdf.format(date);
                            age_edit.setText(time);
                        }
                    }
                });
                // The wheel starts at today, so the user scrolls back to a birth date.
                tpw.setTime(new Date());
                tpw.setCyclic(true);
                tpw.showAtLocation(age_edit, Gravity.BOTTOM, 0, 0);


            }
        });
    }

    /**
     * Prefills the form from efanyiApp's user info. Every read runs inside one try block, so an
     * exception at any step stops the remaining fills but keeps whatever was already set.
     */
    private void initData() {


        // Title comes from a string resource; the header right text is set as a literal label.
        setTitle(getResources().getString(R.string.personal_data));

        text.setText("线下审核");

        //翻译等级数据
        levellist = new ArrayList<>();
        levellist.add("初级翻译官");
        levellist.add("中级翻译官");
        levellist.add("高级翻译官");

        // Placeholder labels. The city and district handlers in onClick compare the button text
        // with "国家" and "城市" to tell whether the level above has been chosen, so changing these
        // labels means changing those checks too.
        countryButton.setText("国家");
        cityButton.setText("城市");
        districtButton.setText("区域");
        try {
            //判断网络请求的数据是否为空
            if (efanyiApp.getApp().getUserInfo().getName() != null) {
                nameEditText.setText(efanyiApp.getApp().getUserInfo().getName());
            }

            // Equality against a boxed 1 means every other value, including a missing one, checks
            // the woman button and sets sex to 2.
            if (Integer.valueOf(1).equals(efanyiApp.getApp().getUserInfo().getSex())) {
                //男
                man_radiobutton.setChecked(true);
                sex = 1;
            } else {
                woman_radiobutton.setChecked(true);
                sex = 2;
            }
            //判断学历并填充
            if (efanyiApp.getApp().getUserInfo().getEducation() == 1) {
                // Only codes 1 to 4 check a button and set education. Any other value leaves
                // education at 0, so submit stops with the education prompt.
                Underg_radiobutton.setChecked(true);
                education = 1;
            } else if (efanyiApp.getApp().getUserInfo().getEducation() == 2) {
                master_radiobutton.setChecked(true);
                education = 2;
            } else if (efanyiApp.getApp().getUserInfo().getEducation() == 3) {
                doctor_radiobutton.setChecked(true);
                education = 3;
            } else if (efanyiApp.getApp().getUserInfo().getEducation() == 4) {
                gaozhong.setChecked(true);
                education = 4;
            }
            // ID number and school are copied only when non-null; empty fields are caught by the
            // submit checks.
            if (efanyiApp.getApp().getUserInfo().getIdcardno() != null) {
                identityEditText.setText(efanyiApp.getApp().getUserInfo().getIdcardno());
            }
            //判断毕业学校
            if (efanyiApp.getApp().getUserInfo().getSchool() != null) {
                schoolEditText.setText(efanyiApp.getApp().getUserInfo().getSchool());
            }
            //判断TA的专业
            if (efanyiApp.getApp().getUserInfo().getSpecialtyid() != 0) {
                // A zero id counts as not chosen. Otherwise the label and the name and id used for
                // the checks and for submit are all restored together.
                majorTextView.setText(efanyiApp.getApp().getUserInfo().getSpecialtyname());
                majorname = efanyiApp.getApp().getUserInfo().getSpecialtyname();
                professional = efanyiApp.getApp().getUserInfo().getSpecialtyid();
            }
            //判断翻译语种
            if (efanyiApp.getApp().getUserInfo().getLanguageid() != 0) {
                languageTextView.setText(efanyiApp.getApp().getUserInfo().getLanguagename());
                languaname = efanyiApp.getApp().getUserInfo().getLanguagename();
                // The id is stored as a string to match the string ids from the picker lists; for
                // example, id 7 becomes "7". Submit turns it back into a number with
                // Integer.valueOf.
                languaid = efanyiApp.getApp().getUserInfo().getLanguageid() + "";
            }
            if (efanyiApp.getApp().getUserInfo().getCountryid() != 0) {
                //如果以前选择过国家和城市省份则显示
                countryButton.setText(efanyiApp.getApp().getUserInfo().getCountryname());
                // Same string form for the country id, which later becomes the parent passed when
                // the province list is requested.
                country_id = efanyiApp.getApp().getUserInfo().getCountryid() + "";
                country_name = efanyiApp.getApp().getUserInfo().getCountryname();

            }

            if (efanyiApp.getApp().getUserInfo().getProvinceid() != 0) {

                // The province-level id fills the middle button and the city-level id below fills
                // the district button. The three buttons map to country, province and city in user
                // info.
                cityButton.setText(efanyiApp.getApp().getUserInfo().getProvincename());
                city_id = efanyiApp.getApp().getUserInfo().getProvinceid() + "";
                city_name = efanyiApp.getApp().getUserInfo().getProvincename();

            }

            if (efanyiApp.getApp().getUserInfo().getCityid() != 0) {
                districtButton.setText(efanyiApp.getApp().getUserInfo().getCityname());
                area_id = efanyiApp.getApp().getUserInfo().getCityid() + "";
                area_name = efanyiApp.getApp().getUserInfo().getCityname();

            }
            // isEmpty is called without a null check, so a null thumbnail URL throws here and the
            // catch below skips the rest of the photo prefill.
            if (efanyiApp.getApp().getUserInfo().getPassporturlmin().isEmpty() == false) {
                //判断护照小图图片是否存在
                ImageLoader.getInstance().displayImage(efanyiApp.getApp().getUserInfo().getPassporturlmin(), passportImageView);

                // The thumbnail and full URLs are stored exactly as user info holds them. The
                // apply branch sends them unchanged, while the update branch cuts them from
                // "/upload".
                passport_url = efanyiApp.getApp().getUserInfo().getPassporturlmin();
                passport_url_image = efanyiApp.getApp().getUserInfo().getPassporturl();
            }
            if (efanyiApp.getApp().getUserInfo().getVisaurlmin().isEmpty() == false) {
                //判断签证小图图片是否存在
                ImageLoader.getInstance().displayImage(efanyiApp.getApp().getUserInfo().getVisaurlmin(), visaImageView);
                // Same pairing for the visa slot: the thumbnail is shown in the view, and the full
                // URL is kept only for submit.
                visa_url = efanyiApp.getApp().getUserInfo().getVisaurlmin();
                visa_url_image = efanyiApp.getApp().getUserInfo().getVisaurl();
            }
            if (efanyiApp.getApp().getUserInfo().getStudentupurlmin().isEmpty() == false) {
                //判断学生证小图图片是否存在
                ImageLoader.getInstance().displayImage(efanyiApp.getApp().getUserInfo().getStudentupurlmin(), frontImageView);
                // Front slot: filled only when a thumbnail exists, and optional on submit.
                front_url = efanyiApp.getApp().getUserInfo().getStudentupurlmin();
                front_url_image = efanyiApp.getApp().getUserInfo().getStudentupurl();
            }
            if (efanyiApp.getApp().getUserInfo().getStudentdownurlmin().isEmpty() == false) {
                //判断外语等级小图图片是否存在
                ImageLoader.getInstance().displayImage(efanyiApp.getApp().getUserInfo().getStudentdownurlmin(), sideImageView);
                // Side slot: same handling as the front slot.
                side_url = efanyiApp.getApp().getUserInfo().getStudentdownurlmin();
                side_url_image = efanyiApp.getApp().getUserInfo().getStudentdownurl();
            }

        } catch (Exception e) {
            // The failure is only printed, so the screen stays open with a partly filled form.
            e.printStackTrace();
        }

    }

    /**
     * Registers this activity as the click listener for every interactive view. It also keeps sex
     * and education in step with the radio groups, overwriting what initData prefilled.
     */
    private void monitor() {
        text.setOnClickListener(this);
        //选择 语种、专业
        languageView.setOnClickListener(this);
        majorView.setOnClickListener(this);
        //护照  照片
        passportImageView.setOnClickListener(this);
        passportDeleteImageView.setOnClickListener(this);
        //签证  照片
        visaImageView.setOnClickListener(this);
        visaDeleteImageView.setOnClickListener(this);
        //学生证  照片
        frontImageView.setOnClickListener(this);
        frontDeleteImageView.setOnClickListener(this);
        //外语等级  照片
        sideImageView.setOnClickListener(this);
        sideDeleteImageView.setOnClickListener(this);
        //提交
        submitButton.setOnClickListener(this);
        //选择 国家
        countryButton.setOnClickListener(this);
        //选择 城市
        cityButton.setOnClickListener(this);
        //选择 区域
        districtButton.setOnClickListener(this);

        // A checked id that matches neither button leaves sex unchanged. Each branch compares
        // independently, but at most one id can match.
        sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.man_radiobutton) {

                    sex = 1;
                }
                if (checkedId == R.id.woman_radiobutton) {
                    sex = 2;
                }
            }
        });
        // Same mapping as in initData: 1, 2, 3, 4 for the four education buttons.
        educationRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.Underg_radiobutton) {
                    education = 1;
                }
                if (checkedId == R.id.master_radiobutton) {
                    education = 2;
                }
                if (checkedId == R.id.doctor_radiobutton) {
                    education = 3;
                }
                if (checkedId == R.id.gaozhong) {
                    education = 4;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Views without a case fall to default and do
        // nothing.
        switch (v.getId()) {

            case R.id.activity_personal_data_major_relativeLayout:
                // 获取专业列表
                HttpService.specialty(PersonalDataActivity.this, new ShowData<SpecialtyBean>() {
                    @Override
                    public void showData(SpecialtyBean specialtyBean) {
                        if (specialtyBean.isSuccess()) {
                            majorlist = new ArrayList<String>();
                            majoridlist = new ArrayList<String>();
                            OptionsPopupWindow majorPopup = new OptionsPopupWindow(PersonalDataActivity.this);
                            // Example: data [{id "3", name A}, {id "5", name B}] gives majorlist
                            // [A, B] and majoridlist ["3", "5"]. Picking row 1 then sets
                            // professional to 5 and majorname to B.
                            for (int i = 0; i < specialtyBean.getData().size(); i++) {
                                majorlist.add(specialtyBean.getData().get(i).getSpecialtyname());
                                majoridlist.add(specialtyBean.getData().get(i).getSpecialtyid());
                            }
                            majorPopup.setPicker(majorlist);
                            majorPopup.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    // The string id is parsed here at pick time, so a non-numeric
                                    // id from the server throws NumberFormatException inside this
                                    // callback.
                                    professional = Integer.valueOf(majoridlist.get(options1));
                                    majorname = majorlist.get(options1);
                                    // The leading tab only indents the label; majorname keeps the
                                    // name without it.
                                    majorTextView.setText("\t" + majorlist.get(options1));
                                }
                            });
                            // The dismiss listener restores full window opacity. openPopupWindow
                            // runs after the popup is shown, so the dim lasts exactly while the
                            // popup is open.
                            majorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    closePopupWindow();
                                }
                            });
                            // The popup is anchored at the bottom of the window; the row view only
                            // supplies the window token.
                            majorPopup.showAtLocation(majorView, Gravity.BOTTOM, 0, 0);
                            openPopupWindow();
                        }
                    }
                }, new SpecialtyPostBean());

                break;
            case R.id.activity_personal_data_language_relativeLayout:
                // 获取语种列表
                HttpService.Langua(PersonalDataActivity.this, new ShowData<LanguaBean>() {
                    @Override
                    public void showData(LanguaBean demoBean) {
                        // The popup object is created before the success check but is only shown
                        // when the response succeeds.
                        OptionsPopupWindow languagePopup = new OptionsPopupWindow(PersonalDataActivity.this);
                        if (demoBean.isSuccess()) {

                            langualist = new ArrayList<String>();
                            languaidlist = new ArrayList<String>();
                            for (int i = 0; i < demoBean.getData().size(); i++) {
                                langualist.add(demoBean.getData().get(i).getLanguagename());
                                languaidlist.add(demoBean.getData().get(i).getLanguageid());
                            }
                            languagePopup.setPicker(langualist);
                            languagePopup.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    languaname = langualist.get(options1);
                                    // The language id stays a string until submit parses it with
                                    // Integer.valueOf.
                                    languaid = languaidlist.get(options1);

                                    languageTextView.setText("\t" + langualist.get(options1));
                                }
                            });
                            languagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    closePopupWindow();
                                }
                            });
                            languagePopup.showAtLocation(languageView, Gravity.BOTTOM, 0, 0);
                            openPopupWindow();
                        }
                    }
                }, new LanguaPostBean());
                break;
            case R.id.activity_personal_data_country_button:
                // 获取国家列表
                HttpService.selectarea(PersonalDataActivity.this, new ShowData<SelectAreaBean>() {
                    @Override
                    public void showData(SelectAreaBean demoBean) {
                        OptionsPopupWindow countryPopup = new OptionsPopupWindow(PersonalDataActivity.this);
                        if (demoBean.isSuccess()) {
                            areaList = new ArrayList<String>();
                            areaIdList = new ArrayList<String>();
                            for (int i = 0; i < demoBean.getData().size(); i++) {
                                areaList.add(demoBean.getData().get(i).getAreaname());
                                areaIdList.add(demoBean.getData().get(i).getAreaid());
                            }
                            countryPopup.setPicker(areaList);
                            countryPopup.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    country_name = areaList.get(options1);
                                    country_id = areaIdList.get(options1);
                                    countryButton.setText(areaList.get(options1));
                                    // Makes the city button clickable once a country is chosen.
                                    // The city handler still checks the button text itself.
                                    cityButton.setClickable(true);
                                }
                            });
                            countryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    closePopupWindow();
                                }
                            });
                            countryPopup.showAtLocation(countryButton, Gravity.BOTTOM, 0, 0);
                            openPopupWindow();
                        }
                    }
                }, new SelectAreaPostBean("0"));
                // These resets run as soon as the request is issued, not when a country is picked.
                // Tapping the country button therefore clears the lower labels and names even if
                // the popup is closed without a choice. The ids keep their old values, but the
                // checks read the names, so submit still asks for new choices.
                cityButton.setText("城市");
                districtButton.setText("区域");
                city_name = null;
                area_name = null;
                break;
            case R.id.activity_personal_data_city_button:
                // While the button still shows the "国家" placeholder set in initData, no province
                // list is requested.
                if (!countryButton.getText().toString().equals("国家")) {
                    // 获取城市列表
                    HttpService.selectarea(PersonalDataActivity.this, new ShowData<SelectAreaBean>() {
                        @Override
                        public void showData(SelectAreaBean demoBean) {
                            OptionsPopupWindow cityPopup = new OptionsPopupWindow(PersonalDataActivity.this);
                            if (demoBean.isSuccess()) {
                                areaList = new ArrayList<String>();
                                areaIdList = new ArrayList<String>();
                                for (int i = 0; i < demoBean.getData().size(); i++) {
                                    areaList.add(demoBean.getData().get(i).getAreaname());
                                    areaIdList.add(demoBean.getData().get(i).getAreaid());
                                }

                                cityPopup.setPicker(areaList);
                                cityPopup.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // Picking a province replaces city_id, which is the parent
                                        // used for the next district request.
                                        city_name = areaList.get(options1);
                                        city_id = areaIdList.get(options1);
                                        cityButton.setText(areaList.get(options1));
                                        // Makes the district button clickable once a province is
                                        // chosen.
                                        districtButton.setClickable(true);
                                    }
                                });
                                cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        closePopupWindow();
                                    }
                                });
                                cityPopup.showAtLocation(cityButton, Gravity.BOTTOM, 0, 0);
                                openPopupWindow();
                            }
                        }
                    }, new SelectAreaPostBean(country_id));
                }
                // The district label and name are reset on every tap of the city button, even when
                // no country is chosen and nothing is requested.
                districtButton.setText("区域");
                area_name = null;
                break;
            case R.id.activity_personal_data_district_button:
                // The district list is only fetched after a province is chosen, which is detected
                // by the button no longer showing "城市".
                if (!cityButton.getText().toString().equals("城市")) {

                    // 获取区域列表
                    HttpService.selectarea(PersonalDataActivity.this, new ShowData<SelectAreaBean>() {
                        @Override
                        public void showData(SelectAreaBean demoBean) {
                            OptionsPopupWindow districtPopup = new OptionsPopupWindow(PersonalDataActivity.this);
                            if (demoBean.isSuccess()) {
                                areaList = new ArrayList<String>();
                                areaIdList = new ArrayList<String>();
                                for (int i = 0; i < demoBean.getData().size(); i++) {
                                    areaList.add(demoBean.getData().get(i).getAreaname());
                                    areaIdList.add(demoBean.getData().get(i).getAreaid());
                                }
                                districtPopup.setPicker(areaList);
                                districtPopup.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // An empty district list leaves nothing to read at
                                        // options1, so the pick is ignored and area_name stays
                                        // null. Submit then stops at the district prompt.
                                        if (areaList.size() > 0 && areaIdList.size() > 0) {
                                            area_name = areaList.get(options1);
                                            area_id = areaIdList.get(options1);
                                            districtButton.setText(areaList.get(options1));
                                        }
                                    }
                                });
                                districtPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        closePopupWindow();
                                    }
                                });
                                districtPopup.showAtLocation(districtButton, Gravity.BOTTOM, 0, 0);
                                openPopupWindow();

                            }
                        }
                    }, new SelectAreaPostBean(city_id));
                }
                break;
            case R.id.activity_personal_data_passport_imageView:
                // 选择图片
                pictureFlag = 1;
                userPicChange();
                break;
            case R.id.activity_personal_data_passport_delete_imageView:
                // Delete restores the placeholder image, hides the icon and clears both URLs. The
                // submit checks then treat the slot as empty, which blocks submit for passport and
                // visa.
                passportImageView.setImageResource(R.drawable.certificate_back);
                passportDeleteImageView.setVisibility(View.GONE);
                passport_url = null;
                passport_url_image = null;
                break;
            case R.id.activity_personal_data_visa_imageView:
                pictureFlag = 2;
                userPicChange();
                break;
            case R.id.activity_personal_data_visa_delete_imageView:
                visaImageView.setImageResource(R.drawable.certificate_back);
                visaDeleteImageView.setVisibility(View.GONE);
                visa_url = null;
                visa_url_image = null;
                break;
            case R.id.activity_personal_data_front_imageView:
                pictureFlag = 3;
                userPicChange();
                break;
            case R.id.activity_personal_data_front_delete_imageView:
                frontImageView.setImageResource(R.drawable.certificate_back);
                frontDeleteImageView.setVisibility(View.GONE);
                front_url = null;
                front_url_image = null;
                break;
            case R.id.activity_personal_data_side_imageView:
                pictureFlag = 4;
                userPicChange();
                break;
            case R.id.activity_personal_data_side_delete_imageView:
                sideImageView.setImageResource(R.drawable.certificate_back);
                sideDeleteImageView.setVisibility(View.GONE);
                side_url = null;
                side_url_image = null;
                break;
            // Submit: both branches run the same sequence of checks and differ only in the request
            // built and in what happens after success.
            case R.id.activity_personal_data_submit_button:

                // When number is 10 the apply endpoint is used; any other value uses the update
                // endpoint.
                if (number == 10) {
                    // Checks run in order and stop at the first failure with a toast; for example,
                    // an empty name and an empty school show only the name message. Passport and
                    // visa need both their thumbnail and full URLs, while the front and side
                    // photos are optional.
                    if (nameEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!(sex == 1 || sex == 2)) {
                        //未选择性别
                        Toast.makeText(PersonalDataActivity.this, "请填选性别", Toast.LENGTH_SHORT).show();
                    } else if (!(education == 1 || education == 2 || education == 3 || education == 4)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择学历", Toast.LENGTH_SHORT).show();
                    } else if (identityEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请填写护照号", Toast.LENGTH_SHORT).show();
                    } else if (schoolEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请输入毕业或在读院校", Toast.LENGTH_SHORT).show();
                    } else if (majorname == null || "".equals(majorname)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择专业", Toast.LENGTH_SHORT).show();
                    } else if (languaname == null || "".equals(languaname)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择提供翻译服务的语种", Toast.LENGTH_SHORT).show();
                    } else if (country_name == null || "".equals(country_name)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择国家", Toast.LENGTH_SHORT).show();
                    } else if (city_name == null || "".equals(city_name)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择提供翻译服务的城市", Toast.LENGTH_SHORT).show();
                    } else if (area_name == null || "".equals(area_name)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择区", Toast.LENGTH_SHORT).show();
                    } else if (briefEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请填写个人简介", Toast.LENGTH_SHORT).show();
                    } else if (age_edit.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请填出生年月", Toast.LENGTH_SHORT).show();
                    } else if (phone.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    } else if (origin.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请输入籍贯", Toast.LENGTH_SHORT).show();
                    } else if (passport_url_image == null || "".equals(passport_url_image)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传护照照片", Toast.LENGTH_SHORT).show();
                    } else if (passport_url == null || "".equals(passport_url)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传护照照片", Toast.LENGTH_SHORT).show();
                    } else if (visa_url_image == null || "".equals(visa_url_image)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传签证护照照片", Toast.LENGTH_SHORT).show();
                    } else if (visa_url == null || "".equals(visa_url)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传签证护照照片", Toast.LENGTH_SHORT).show();
                    } else {
                        // The apply request sends the stored photo URLs unchanged. Its constructor
                        // takes school, ID number and then major, whereas UpdateTranInfoPostBean
                        // below takes major before ID number, so the two argument lists are not
                        // interchangeable.
                        HttpService.applyTranInfo(PersonalDataActivity.this, new ShowData<ApplyTranInfoBean>() {
                            @Override
                            public void showData(ApplyTranInfoBean demoBean) {

                                if (demoBean.isSuccess()) {

                                    // On success the submitted values are copied into a new p_user
                                    // and passed to efanyiApp.saveUser. Native place, phone and
                                    // birth date are sent to the server but are not set on this
                                    // object.
                                    user = new p_user();
                                    user.setName(nameEditText.getText().toString());//姓名
                                    user.setSex(sex);//性别
                                    user.setEducation(education);//学历
                                    user.setSchool(schoolEditText.getText().toString());//毕业院校
                                    user.setIdcardno(identityEditText.getText().toString());//证件号
                                    user.setSpecialtyid(professional);//专业
                                    // The string ids are parsed with Integer.valueOf; a null or
                                    // non-numeric id throws NumberFormatException.
                                    user.setLanguageid(Integer.valueOf(languaid));//语种
                                    user.setCountryid(Integer.valueOf(country_id));//国家
                                    user.setProvinceid(Integer.valueOf(city_id));//省/州
                                    user.setCityid(Integer.valueOf(area_id));//城市
                                    user.setPassporturl(passport_url_image);
                                    user.setPassporturlmin(passport_url);
                                    user.setVisaurl(visa_url_image);
                                    user.setVisaurlmin(visa_url);
                                    user.setStudentupurl(front_url_image);
                                    user.setStudentupurlmin(front_url);
                                    user.setStudentdownurl(side_url_image);
                                    user.setStudentdownurlmin(side_url);
                                    user.setRemark(briefEditText.getText().toString());//简介
                                    efanyiApp.getApp().saveUser(user);
                                    // The dialog is cancelable, so cancelling leaves the user on
                                    // this screen. Confirming opens MoreDataActivity with extra
                                    // login_end 9 and then finishes this activity.
                                    dialog.builder().setMsg("信息提交成功，将会在12小时内完成审核并发送审核结果到您的邮箱当中，注意查收。").setCancelable(true)
                                            .setLeftButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent i = new Intent(PersonalDataActivity.this, MoreDataActivity.class);
                                                    i.putExtra("login_end", 9);
                                                    startActivity(i);
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            })
                                            .show();

                                } else {
                                    // On failure the server's message is shown and every field
                                    // keeps its value, so the user can correct it and submit
                                    // again.
                                    Toast.makeText(PersonalDataActivity.this, demoBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new ApplyTranInfoPostBean(nameEditText.getText().toString(),//姓名
                                sex,//性别
                                education,//学历
                                schoolEditText.getText().toString(),//毕业院校
                                identityEditText.getText().toString(),//证件号
                                professional,//专业

                                Integer.valueOf(languaid),//语种

                                Integer.valueOf(country_id),//国家

                                Integer.valueOf(city_id),//省/州

                                Integer.valueOf(area_id),//城市
                                passport_url_image,//照片路径
                                passport_url,//照片路径
                                visa_url_image,//照片路径
                                visa_url,//照片路径
                                front_url_image,//照片路径
                                front_url,//照片路径
                                side_url_image,//照片路径
                                side_url,//照片路径
                                briefEditText.getText().toString(),//简介
                                efanyiApp.getApp().getUserToken(),
                                origin.getText().toString(),//籍贯
                                phone.getText().toString(),
                                age_edit.getText().toString()));

                    }
                } else {
                    // Update branch: the checks and their order are identical to the apply branch,
                    // so a change to one list needs the same change in the other.
                    if (nameEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!(sex == 1 || sex == 2)) {
                        //未选择性别
                        Toast.makeText(PersonalDataActivity.this, "请填选性别", Toast.LENGTH_SHORT).show();
                    } else if (!(education == 1 || education == 2 || education == 3 || education == 4)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择学历", Toast.LENGTH_SHORT).show();
                    } else if (identityEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请填写护照号", Toast.LENGTH_SHORT).show();
                    } else if (schoolEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请输入毕业或在读院校", Toast.LENGTH_SHORT).show();
                    } else if (majorname == null || "".equals(majorname)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择专业", Toast.LENGTH_SHORT).show();
                    } else if (languaname == null || "".equals(languaname)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择提供翻译服务的语种", Toast.LENGTH_SHORT).show();
                    } else if (country_name == null || "".equals(country_name)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择国家", Toast.LENGTH_SHORT).show();
                    } else if (city_name == null || "".equals(city_name)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择提供翻译服务的城市", Toast.LENGTH_SHORT).show();
                    } else if (area_name == null || "".equals(area_name)) {
                        Toast.makeText(PersonalDataActivity.this, "请选择区", Toast.LENGTH_SHORT).show();
                    } else if (briefEditText.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请填写个人简介", Toast.LENGTH_SHORT).show();
                    } else if (age_edit.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请填出生年月", Toast.LENGTH_SHORT).show();
                    } else if (phone.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    } else if (origin.getText().toString().isEmpty()) {
                        Toast.makeText(PersonalDataActivity.this, "请输入籍贯", Toast.LENGTH_SHORT).show();
                    } else if (passport_url_image == null || "".equals(passport_url_image)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传护照照片", Toast.LENGTH_SHORT).show();
                    } else if (passport_url == null || "".equals(passport_url)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传护照照片", Toast.LENGTH_SHORT).show();
                    } else if (visa_url_image == null || "".equals(visa_url_image)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传签证护照照片", Toast.LENGTH_SHORT).show();
                    } else if (visa_url == null || "".equals(visa_url)) {
                        Toast.makeText(PersonalDataActivity.this, "请上传签证护照照片", Toast.LENGTH_SHORT).show();
                    } else {

                        // The update request sends paths instead of full URLs. Each string is cut
                        // from the first "/upload" to its end; for example, a site prefix plus
                        // "/upload/a/b.png" becomes "/upload/a/b.png", and a value that already
                        // starts with "/upload" is left unchanged.
                        if (passport_url_image != null) {
                            passportUrlPath = passport_url_image.substring(passport_url_image.indexOf("/upload"), passport_url_image.length());
                        }
                        if (passport_url != null) {
                            passportMinPath = passport_url.substring(passport_url.indexOf("/upload"), passport_url.length());

                        }
                        if (visa_url_image != null) {
                            visaUrlPath = visa_url_image.substring(visa_url_image.indexOf("/upload"), visa_url_image.length());

                        }
                        if (visa_url != null) {
                            visaMinPath = visa_url.substring(visa_url.indexOf("/upload"), visa_url.length());

                        }
                        // For the front and side slots, a value without "/upload" makes indexOf
                        // return -1, substring then throws StringIndexOutOfBoundsException, and
                        // the path is sent as null. Passport and visa have no such catch, so their
                        // URLs must contain "/upload".
                        try {
                            if (front_url_image != null) {
                                frontUrlPath = front_url_image.substring(front_url_image.indexOf("/upload"), front_url_image.length());
                            }
                        } catch (StringIndexOutOfBoundsException e) {

                            frontUrlPath = null;
                        }
                        try {
                            if (front_url != null) {

                                frontMinPath = front_url.substring(front_url.indexOf("/upload"), front_url.length());
                            }
                        } catch (StringIndexOutOfBoundsException e) {

                            frontMinPath = null;

                        }
                        try {
                            if (side_url_image != null) {

                                sideUrlPath = side_url_image.substring(side_url_image.indexOf("/upload"), side_url_image.length());
                            }
                        } catch (StringIndexOutOfBoundsException e) {

                            sideUrlPath = null;

                        }
                        try {
                            if (side_url != null) {
                                sideMinPath = side_url.substring(side_url.indexOf("/upload"), side_url.length());


                            }
                        } catch (StringIndexOutOfBoundsException e) {

                            sideMinPath = null;

                        }

                        // On success a dialog is shown, and confirming it opens MoreDataActivity
                        // without extras, calls BaseActivity.GetJson with the user token and
                        // finishes this activity. On failure the server message is shown.
                        HttpService.UpdateTranInfo(PersonalDataActivity.this, new ShowData<UpdateTranInfoBean>() {
                            @Override
                            public void showData(UpdateTranInfoBean demoBean) {
                                if (demoBean.isSuccess()) {
                                    dialog.builder().setMsg("信息提交成功，将会在12小时内完成审核并发送审核结果到您的邮箱当中，注意查收。").setCancelable(true)
                                            .setLeftButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(PersonalDataActivity.this, MoreDataActivity.class);
                                                    startActivity(intent);
                                                    BaseActivity.GetJson(efanyiApp.getApp().getUserToken(), PersonalDataActivity.this);
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            })

                                            .show();


                                } else {
                                    Toast.makeText(PersonalDataActivity.this, demoBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new UpdateTranInfoPostBean(nameEditText.getText().toString(),//姓名
                                sex,//性别
                                education,//学历
                                schoolEditText.getText().toString(),//毕业院校
                                professional,//专业
                                identityEditText.getText().toString(),//证件号
                                Integer.valueOf(languaid),//语种
                                Integer.valueOf(country_id),//国家
                                Integer.valueOf(city_id),//省份
                                Integer.valueOf(area_id),//城市

                                passportUrlPath,
                                passportMinPath,
                                visaUrlPath,
                                visaMinPath,
                                frontUrlPath,
                                frontMinPath,
                                sideUrlPath,
                                sideMinPath,
                                briefEditText.getText().toString(),//简介
                                efanyiApp.getApp().getUserToken(),
                                origin.getText().toString(),//籍贯
                                phone.getText().toString(),
                                age_edit.getText().toString()));


                    }
                }
                break;
            // The header text leaves for Offline_Activity and closes this form, dropping any
            // unsaved input.
            case R.id.head_right_text:
                //跳到 线下审核
                Intent intent = new Intent(this, Offline_Activity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 更换用户上传的图片
     */
    public void userPicChange() {

        // Each call targets a new file in the app's external pictures directory, named from a
        // random long (for example "-4711.jpg" when the long is negative). Cropping writes into
        // that file with a fixed aspect ratio.
        MediaOptions.Builder builder = new MediaOptions.Builder();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), new Random().nextLong() + ".jpg");
        MediaOptions options = builder.setIsCropped(true).setFixAspectRatio(true).setCroppedFile(file).build();

        // The selection comes back through onActivityResult with REQUEST_MEDIA; the slot is taken
        // from pictureFlag as it stands at that moment.
        MediaPickerActivity.open(this, REQUEST_MEDIA, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the slot keeps its previous
        // image and URLs.
        if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK) {
            mMediaSelectedList = MediaPickerActivity
                    .getMediaItemSelected(data);
            if (mMediaSelectedList != null) {
                for (MediaItem mediaItem : mMediaSelectedList) {
                    // The cropped file is uploaded, not the original image.
                    String path = mediaItem.getPathCropped(this);
                    //读取截取后的图片
                    Bitmap bitmap = BitmapUtils.getBitmapFormPath(path);
                    //进行图片压缩，压缩品质为100，（即不压缩）写入到输出流中
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless and ignores the quality argument. The whole bitmap is
                    // encoded into memory and wrapped as a stream for the upload, which is why the
                    // bitmap can be recycled right after.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    InputStream is = new ByteArrayInputStream(baos.toByteArray());
                    //释放Bitmap
                    bitmap.recycle();
                    // Every selected item starts its own upload to the slot named by pictureFlag.
                    // The delete icon appears as soon as the upload starts, before its result is
                    // known.
                    switch (pictureFlag) {
                        case 1:
                            //上传照片并显示
                            new UpPicAsynTask(this, passportImageView, is, 1).execute(0);
                            passportDeleteImageView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            new UpPicAsynTask(this, visaImageView, is, 2).execute(0);
                            visaDeleteImageView.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            new UpPicAsynTask(this, frontImageView, is, 3).execute(0);
                            frontDeleteImageView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            new UpPicAsynTask(this, sideImageView, is, 4).execute(0);
                            sideDeleteImageView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void openPopupWindow() {
        //弹出窗口时背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // An alpha of 0.7 dims the whole activity window. closePopupWindow sets it back to 1 from
        // each popup's dismiss listener, so the two calls must stay paired.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    /**
     * 关闭Popupwindow时，背景恢复
     */
    private void closePopupWindow() {
        //关闭窗口时屏幕恢复
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full opacity again; this runs however the popup is dismissed, whether by a pick or by an
        // outside tap.
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    /**
     * 图片上传用的异步加载类
     */
    public class UpPicAsynTask extends AsyncTask<Integer, Integer, String> {

        /**
         * The slot's image view, which receives the server thumbnail on success.
         */
        private ImageView portraitImageView;
        /**
         * The parsed response, written only in onPostExecute.
         */
        private UploadImageBean bean;
        /**
         * Used as the Context for the toasts in onPostExecute.
         */
        private Activity activity;
        private int flag;//判断四张中的哪一张

        /**
         * Captures the image stream and the slot number at creation, so the result is stored by
         * this flag and not by the activity's current pictureFlag.
         */
        public UpPicAsynTask(Activity activity, ImageView imageView, InputStream is, int flag) {
            this.activity = activity;
            this.portraitImageView = imageView;
            this.is = is;
            this.flag = flag;
        }

        /**
         * Encoded image bytes, read once by uploadFilePOST on the background thread.
         */
        private InputStream is;

        @Override
        protected String doInBackground(Integer... params) {
            // Runs off the main thread and returns the raw response body, or null on failure.
            return uploadFilePOST(is);
        }


        @Override
        protected void onPostExecute(String strResult) {
            super.onPostExecute(strResult);
            // Runs on the main thread. A null result shows a generic failure toast; otherwise the
            // JSON is parsed into UploadImageBean.
            if (strResult != null) {
                Gson gson = new Gson();
                bean = gson.fromJson(strResult, UploadImageBean.class);
                if (bean.isSuccess()) {

                    // The image view shows site plus imagemin, while the URL fields store imagemin
                    // and image without the site. Only the first entry of the returned data is
                    // used.
                    ImageLoader.getInstance().displayImage(bean.getData().get(0).getSite() + bean.getData().get(0).getImagemin(), portraitImageView);

                    // Flags 1 to 4 map to passport, visa, front and side. Any other value updates
                    // the image view but stores no URLs.
                    if (flag == 1) {
                        passport_url = bean.getData().get(0).getImagemin();
                        passport_url_image = bean.getData().get(0).getImage();

                    } else if (flag == 2) {
                        visa_url = bean.getData().get(0).getImagemin();
                        visa_url_image = bean.getData().get(0).getImage();

                    } else if (flag == 3) {
                        front_url = bean.getData().get(0).getImagemin();
                        front_url_image = bean.getData().get(0).getImage();

                    } else if (flag == 4) {
                        side_url = bean.getData().get(0).getImagemin();
                        side_url_image = bean.getData().get(0).getImage();

                    }
                } else {
                    // When the server reports failure, its message is shown and the slot's URL
                    // fields keep their previous values.
                    Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        }


        /**
         * 上传文件至Server
         */
        public String uploadFilePOST(InputStream is) {
            // The base URL comes from the system property "gate.url", with a built-in default. The
            // endpoint path is appended directly, so the base must end with "/".
            String uploadUrl = System.getProperty("gate.url", "http://203.0.113.1:8080/gate/") + "app/user/uploadImage";
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpRequest = new HttpPost(uploadUrl);
            try {


                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.addBinaryBody(
                        "imagefile",
                        is,
                        ContentType.create("image/*"), "UserHead.jpg");
                HttpEntity entity = builder.build();
                httpRequest.setEntity(entity);
                //等待服务器响应
                HttpResponse httpResponse = httpClient.execute(httpRequest);
                // Only status 200 counts as success; the body is decoded as UTF-8, logged and
                // returned.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                    Log.e("uploadFilePOST", "uploadFilePOST :  " + result);


                    return result;
                } else {//返回结果为非200时
                    // Any other status is logged and falls through to the null return below.
                    Log.e("uploadFilePOST", "uploadFilePOST error " );
                }

            } catch (Exception e) {//捕捉异常
                e.printStackTrace();
            } finally {
                // Runs on every path, including after the body has been returned; by then the body
                // has already been read into a string.
                httpClient.getConnectionManager().shutdown();
            }
            // null tells onPostExecute that the upload failed, either from a non-200 status or
            // from an exception.
            return null;
        }
    }
}
