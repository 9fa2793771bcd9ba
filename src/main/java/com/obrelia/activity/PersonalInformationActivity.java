/*
 * Shows the signed-in user's portrait, name and gender from the app-wide user info, and lets the
 * user change each one. Tapping the name or gender row opens a dialog whose confirm button posts
 * an UpdateMyInfoPostBean carrying only that field, and the reply callback updates the label; a
 * successful name change also logs in again. A new portrait comes from a cropping media picker
 * whose result arrives in onActivityResult, is turned into PNG bytes and handed to an upload task
 * together with the image view. onResume logs in again and reloads the labels each time the screen
 * comes back.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.UpdateMyInfoBean;
import com.obrelia.http.postbean.UpdateMyInfoPostBean;
import com.obrelia.therad.UploadingPicAsynTask;
import com.obrelia.utils.BitmapUtils;
import com.obrelia.view.IOSDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * @描述 个人信息界面
 */
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    private ImageView portraitImageView;//头像
    private TextView nameTextView;//昵称
    private TextView genderTextView;//性别
    private View nameView;
    private View genderView;
    private View moreView;
    private IOSDialog nameDialog;
    private IOSDialog genderDialog;
    /**
     * Last gender picked in the gender dialog: 1 for male, 2 for female, 0 until a choice is made.
     * Both radio listeners write it, and it is not reset between dialogs, so reopening the dialog
     * and confirming without a tap sends the earlier choice.
     */
    private int genderType;
    private Integer sex;
    private String name;
    private String url;
    /**
     * Request code that ties the media picker's result to onActivityResult.
     */
    private static final int REQUEST_MEDIA = 100;
    private List<MediaItem> mMediaSelectedList;
    /**
     * 生命周期
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);

        // Views are looked up first because the listener setup and the data display both use the
        // fields set here.
        initUI();
        monitor();
        initData();
    }

    /**
     * 监听器
     */
    private void monitor() {
        nameView.setOnClickListener(this);
        genderView.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    /**
     * 读取数据
     */
    private void initData() {
        setTitle(getResources().getString(R.string.personal_information));
        // With no cached user info the labels keep their layout defaults.
        if(efanyiApp.getApp().getUserInfo()==null) return;
        efanyiApp.getApp().getUserInfo().getHeadurl();
        // An empty portrait URL skips loading and leaves the image view's default picture.
        if(!"".equals(efanyiApp.getApp().getUserInfo().getHeadurl())){
            ImageLoader.getInstance().displayImage(efanyiApp.getApp().getUserInfo().getHeadurl(),portraitImageView);
        }
        if(efanyiApp.getApp().getUserInfo()!=null){
            if(efanyiApp.getApp().getUserInfo().getName()!=null){
                nameTextView.setText(efanyiApp.getApp().getUserInfo().getName());
            }
            // Sex code 1 shows male and 2 female; any other value leaves the label untouched.
            if(efanyiApp.getApp().getUserInfo().getSex()==1){
                genderTextView.setText("男");
            }else if(efanyiApp.getApp().getUserInfo().getSex()==2){
                genderTextView.setText("女");
            }
        }

    }


    /**
     * 初始化界面
     */
    private void initUI() {
        portraitImageView = (ImageView) findViewById(R.id.activity_personal_information_portrait_imageView);
        nameView = findViewById(R.id.activity_personal_information_name_relativeLayout);
        nameTextView = (TextView) findViewById(R.id.activity_personal_information_name_textView);
        genderView = findViewById(R.id.activity_personal_information_gender_relativeLayout);
        genderTextView = (TextView) findViewById(R.id.activity_personal_information_gender_textView);
        moreView = findViewById(R.id.activity_personal_information_more_relativeLayout);
    }

    /**
     * 个人姓名修改
     */
    private void personalNameDialog() {
        // A new dialog is built on every tap and kept in a field so the confirm handler can read
        // its edit box and dismiss it.
        nameDialog = new IOSDialog(this);
        nameDialog.builder().setTitle("编辑姓名").setEdit("请输入您的姓名").setCancelable(true).setRightButton("取消", null).setLeftButton
                ("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused with a toast and the dialog stays open.
                if(!"".equals(nameDialog.edit_msg.getText().toString())){
                    // Only the name is set in the post bean; the remaining slots are null and the
                    // sex is 0.
                    HttpService.updateMyInfo(PersonalInformationActivity.this, new ShowData<UpdateMyInfoBean>() {
                        @Override
                        public void showData(UpdateMyInfoBean updateMyInfoBean) {
                            if(updateMyInfoBean.isSuccess()){
                                // The label changes only after the server reports success, using
                                // the dialog text as it stands when the reply arrives.
                                nameTextView.setText(nameDialog.edit_msg.getText().toString());
                                // 强制刷新登陆
                                login(efanyiApp.getApp().getUserName(),efanyiApp.getApp().getPassword(),PersonalInformationActivity.this);
                            }
                        }
                    },new UpdateMyInfoPostBean(efanyiApp.getApp().getUserToken(),nameDialog.edit_msg.getText().toString(),null,0,null));
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // reply.
                    nameDialog.dismiss();
                }else{
                    Toast.makeText(PersonalInformationActivity.this,"姓名不许为空",Toast.LENGTH_SHORT).show();
                }
            }
        }).show();
    }

    /**
     * 个人性别修改
     */
    private void personalGenderDialog() {
        genderDialog = new IOSDialog(this);
        // The dialog's own radio listener maps its two option buttons to codes 1 and 2.
        genderDialog.builder().setOption(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.option_button1:
                        genderType = 1;
                        break;
                    case R.id.option_button2:
                        genderType = 2;
                        break;
                    default:
                        break;
                }
            }
        }).setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the token and genderType as it is at the moment of the tap;
                // the name and other slots stay null.
                HttpService.updateMyInfo(PersonalInformationActivity.this, new ShowData<UpdateMyInfoBean>() {
                    @Override
                    public void showData(UpdateMyInfoBean updateMyInfoBean) {
                        if(updateMyInfoBean.isSuccess()){
                            // 0 (no choice made) leaves the label as it is.
                            if(genderType==1){
                                genderTextView.setText(getResources().getString(R.string.man));
                            }else if(genderType==2){
                                genderTextView.setText(getResources().getString(R.string.women));
                            }
                        }
                    }
                },new UpdateMyInfoPostBean(efanyiApp.getApp().getUserToken(),null,null,genderType,null));
                genderDialog.dismiss();
            }
        }).setRightButton("取消", null).show();
    }

    /**
     * 更换头像
     */
    public void userPicChange(View view) {
        // The crop goes to a file in the app's external pictures directory named after a random
        // long, for example 123456789.jpg, or a name with a leading minus sign when the value is
        // negative.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),new Random().nextLong()+".jpg");
        MediaOptions.Builder builder = new MediaOptions.Builder();
        // Cropping is switched on with a fixed aspect ratio, and the cropped image is written to
        // the file above.
        MediaOptions options = builder.setIsCropped(true).setFixAspectRatio(true).setCroppedFile(file)
                .build();
        MediaPickerActivity.open(this, REQUEST_MEDIA, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK) {
            mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            // A null selection list ends handling without touching the portrait.
            if(mMediaSelectedList==null) return;
            for(MediaItem item : mMediaSelectedList){
                String mCurrentPhotoPath = item.getPathCropped(this);
                //压缩
                Bitmap bm = BitmapUtils.getBitmapFormPath(mCurrentPhotoPath);
                //将图片转成字节流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; the whole image is held
                // in memory as a byte array.
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                InputStream is = new ByteArrayInputStream(baos.toByteArray());
                // The bitmap can be recycled here because the stream reads from the copied byte
                // array, not from the bitmap.
                bm.recycle();
                //开启异步线程
                new UploadingPicAsynTask(this, portraitImageView, is).execute(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one action: the name dialog, the gender dialog or the more-data
        // screen.
        switch (v.getId()) {
            case R.id.activity_personal_information_name_relativeLayout:
                personalNameDialog();
                break;
            case R.id.activity_personal_information_gender_relativeLayout:
                personalGenderDialog();
                break;
            case R.id.activity_personal_information_more_relativeLayout:
                Intent intent = new Intent(this,MoreDataActivity.class);
                // The more-data screen receives the integer 3 under the key more_data.
                intent.putExtra("more_data",3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Activity-level radio listener for the man and woman buttons; it writes the same genderType
     * field as the dialog's own listener.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_personal_gender_dialog_man_radioButton:
                genderType = 1;
                break;
            case R.id.activity_personal_gender_dialog_woman_radioButton:
                genderType = 2;
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        // Logs in again with the stored user name and password before reloading the labels; on
        // first start initData thus runs twice, once from onCreate and once here.
        login(efanyiApp.getApp().getUserName(),efanyiApp.getApp().getPassword(),this);
        initData();
        super.onResume();
    }
}
