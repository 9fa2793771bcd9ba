/*
 * Acts as the app-wide Application object. onCreate sets up the DataStore key-value storage, the
 * image loader, JPush and the RongIM chat kit, then installs click handling for chat screens. The
 * rest of the class holds shared app state: flags, tokens and image paths in DataStore; user
 * records in LitePal tables, looked up by account or user id; and two static-or-instance
 * registries of live activities. The getUser_2 and getUserInfo lookups use the account saved by
 * saveUserName.
 */
package com.obrelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bm.base.BaseApplication;
import com.bm.base.DataStore;
import com.obrelia.activity.PhotoActivity;
import com.obrelia.activity.UserDetailsActivity;
import com.obrelia.dbbean.RY_user_info;
import com.obrelia.dbbean.p_user;
import com.obrelia.dbbean.user_info;
import com.obrelia.http.bean.LoginUserInfoDateBean;
import com.obrelia.listener.UserInfoListener;
import com.obrelia.utils.ImageLoader;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.crud.DataSupport;

public class efanyiApp extends BaseApplication {
	private static final String TAG = "efanyiApp";
	/**
	 * Set only in onCreate, so getApp returns null until the Application has been created.
	 */
	private static efanyiApp instance = null;
	/**
	 * Filled by addActivity and finished together by exit; nothing in this class ever removes
	 * entries.
	 */
	private List<Activity> mList = new LinkedList<Activity>();
	/**
	 * Holds the last row found by getUser_2 and persists across calls, so a lookup that matches
	 * nothing returns the previous result rather than null.
	 */
	private p_user pUser;
	/**
	 * Keyed by a caller-chosen name; adding again under the same name replaces the earlier
	 * activity.
	 */
	private static Map<String, Activity> destoryMap = new HashMap<>();

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "onCreate: efanyiApp");
		// Must run before any getter or setter below, because all of them go through DataStore.
		DataStore.init(getApplicationContext());
		ImageLoader.init(getApplicationContext(), R.drawable.demo_head_image);
		// Assigned after storage is initialised, so code reaching the app through getApp finds
		// DataStore ready.
		instance = this;
		// 初始化JPush
		JPushInterface.init(this);

		// 初始化融云
		RongIM.init(this);
		// 设置信息提供者
		RongIM.setUserInfoProvider(new UserInfoListener(getApplicationContext()), true);

		// 默认 InputProvider
		InputProvider.ExtendProvider[] provider = {
				new ImageInputProvider(RongContext.getInstance()),
				new CameraInputProvider(RongContext.getInstance()),  };
		// Replaces the extension panel in private conversations with exactly two entries, image
		// picking and camera.
		RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE,provider);

		// 设置会话界面操作的监听器
		RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
			@Override
			public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
				String name = getUserInfo().getName();
				// The match is on display name: a clicked user whose name equals the logged-in
				// user's name counts as self, and nothing opens.
				if (name == null || !name.equals(user.getName())) {
					// 当前登录用户名为空或者不是点击的用户时打开用户详情
					Intent intent = new Intent(context, UserDetailsActivity.class);
					// The details screen receives the chat user id under the key
					// "act_to_user_details".
					intent.putExtra("act_to_user_details",user.getUserId());
					context.startActivity(intent);
				}
				return false;
			}

			@Override
			public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
				return false;
			}

			@Override
			public boolean onMessageClick(Context context, View view, Message message) {
				if (message.getContent() instanceof ImageMessage) {
					ImageMessage imageMessage = (ImageMessage) message.getContent();
					Intent intent = new Intent(context, PhotoActivity.class);
					// Prefers the local copy and falls back to the remote one; an image with a
					// local file opens from disk, otherwise its remote URI is passed.
					intent.putExtra("photo", imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri().toString() : imageMessage.getLocalUri().toString());
					// The thumbnail extra is added only when the message has one, so PhotoActivity
					// may get "photo" alone.
					if (imageMessage.getThumUri() != null)
						intent.putExtra("thumbnail", imageMessage.getThumUri().toString());
					context.startActivity(intent);
				} else if (message.getContent() instanceof LocationMessage) {
					// Location messages only show a toast; all other content types fall through
					// with no action.
					Toast.makeText(efanyiApp.this,"暂不支持位置消息",Toast.LENGTH_SHORT).show();
				}
				return false;
			}

			@Override
			public boolean onMessageLinkClick(Context context, String s) {
				return false;
			}

			@Override
			public boolean onMessageLongClick(Context context, View view, Message message) {
				return false;
			}
		});
	}

	/**
	 * 添加待销毁的Activity
	 *
	 * @param activity
	 * @param name
	 */
	public static void addDestroyActivity(Activity activity, String name) {
		// Stores the activity so destroyActivity can finish it later by the same name.
		destoryMap.put(name, activity);
	}

	/**
	 * 销毁指定名称的Activity
	 *
	 * @param name
	 */
	public static void destroyActivity(String name) {
		// Keys are unique, so at most one activity is finished. The entry stays in the map
		// afterwards, and a null name throws NullPointerException at name.equals.
		Set<String> keySet = destoryMap.keySet();
		for (String key : keySet) {
			if (name.equals(key))
				destoryMap.get(key).finish();
		}
	}

	public static efanyiApp getApp() {
		return instance;
	}

	/**
	 * 保存用户是否第一次
	 */
	public void saveIsFirst(boolean statues) {
		DataStore.put("sp_key_user_is_first", statues);
	}

	/**
	 * 用户是否第一次
	 */
	public boolean isFirst() {
		// Reads the value written by saveIsFirst under the same key.
		return DataStore.getBoolean("sp_key_user_is_first");
	}

	/**
	 * 是否启动过（首次启动返回false并记下，之后返回true）
	 */
	public boolean initFirstSetting() {
		// Reads the flag before setting it. The first call returns whatever DataStore yields for a
		// missing key, and every later call returns true because the write has already happened.
		boolean started = DataStore.getBoolean("sp_key_app_started");
		DataStore.put("sp_key_app_started", true);
		return started;
	}

	/**
	 * 保存Ryuserinfo
	 */
	public void saveRYUserInfo(String userId,String name,String portraitUri) {
		// Builds a fresh record that is either inserted or used to overwrite an existing row.
		RY_user_info mRyUserInfo = new RY_user_info();
		mRyUserInfo.setName(name);
		mRyUserInfo.setUserid(userId);
		mRyUserInfo.setPortraitUri(portraitUri);
		// An upsert keyed on userid: with no match a new row is saved; otherwise the id of the
		// first match is overwritten via update.
		List<RY_user_info> ryUserInfos = DataSupport.where("userid=?", userId).find(RY_user_info.class);
		if (ryUserInfos.size() == 0)
			mRyUserInfo.save();// 保存
		else {
			// 更新信息
			int ryUserInfoId = ryUserInfos.get(0).getId();
			mRyUserInfo.update(ryUserInfoId);
		}
	}

	/**
	 * 获取RyUserInfo
	 *
	 */
	public RY_user_info getRYUserInfo(String userId) {
		RY_user_info ryUserInfo = null;
		// An empty id returns null without querying; a null id throws at length().
		if (userId.length() > 0) {
			List<RY_user_info> ryUserInfos = DataSupport.where("userid=?", userId).find(RY_user_info.class);
			if (ryUserInfos != null && ryUserInfos.size() > 0)
				ryUserInfo = ryUserInfos.get(0);
		}
		// Null when no row has this userid.
		return ryUserInfo;
	}

	/**
	 * 保存用户是否同意协议
	 */
	public void saveIsAgree(boolean statues) {
		DataStore.put("sp_key_user_is_agree", statues);
	}

	/**
	 * 用户是否同意协议
	 */
	public boolean isAgree() {
		// Reads the value written by saveIsAgree under the same key.
		return DataStore.getBoolean("sp_key_user_is_agree");
	}

	/**
	 * 保存用户是否开启推送消息
	 */
	public void saveIsPushMsg(boolean statues) {
		DataStore.put("sp_key_user_is_push_msg", statues);
	}

	/**
	 * 用户是否开启推送消息
	 */
	public boolean isPushMsg() {
		// Reads the value written by saveIsPushMsg under the same key.
		return DataStore.getBoolean("sp_key_user_is_push_msg");
	}

	/**
	 * 保存用户登录账号
	 */
	public void saveUserName(String name) {
		// This account string is the lookup key used by getUser_2 and getUserInfo.
		DataStore.put("username", name);
	}

	/**
	 * 保存用户护照照片路径
	 */
	public void saveImage_passport(String passport) {
		// Each document has two keys, a bare one and one with an "_image" suffix; the matching
		// getters read them back unchanged.
		DataStore.put("passport", passport);
	}
	/**
	 * 保存用户护照照片路径
	 */
	public void saveImage_passport_image(String passport) {
		DataStore.put("passport_image", passport);
	}

	/**
	 * 读取用户护照照片路径
	 */
	public String getImage_passport() {
		return DataStore.getString("passport");
	}
	/**
	 * 读取用户护照照片路径
	 */
	public String getImage_passport_image() {
		return DataStore.getString("passport_image");
	}

	/**
	 * 保存用户签证照片路径
	 */
	public void saveImage_visat(String visat) {
		// Stored under "visat"; getImage_visat reads the same key.
		DataStore.put("visat", visat);
	}
	/**
	 * 保存用户签证照片路径
	 */
	public void saveImage_visat_image(String visat) {
		DataStore.put("visat_image", visat);
	}

	/**
	 * 读取用户签证照片路径
	 */
	public String getImage_visat() {
		return DataStore.getString("visat");
	}
	/**
	 * 读取用户签证照片路径
	 */
	public String getImage_visat_image() {
		return DataStore.getString("visat_image");
	}

	/**
	 * 保存用户学生证（正）照片路径
	 */
	public void saveImage_front(String front) {
		// Stored under "front"; getImage_front reads the same key.
		DataStore.put("front", front);
	}
	/**
	 * 保存用户学生证（正）照片路径
	 */
	public void saveImage_front_image(String front) {
		DataStore.put("front_image", front);
	}

	/**
	 * 读取用户学生证（正）照片路径
	 */
	public String getImage_front() {
		return DataStore.getString("front");
	}
	/**
	 * 读取用户学生证（正）照片路径
	 */
	public String getImage_front_image() {
		return DataStore.getString("front_image");
	}

	/**
	 * 保存用户学生证（反）照片路径
	 */
	public void saveImage_side(String side) {
		// Stored under "side"; getImage_side reads the same key.
		DataStore.put("side", side);
	}
	/**
	 * 保存用户学生证（反）照片路径
	 */
	public void saveImage_side_image(String side) {
		DataStore.put("side_image", side);
	}
	/**
	 * 读取用户学生证（反）照片路径
	 */
	public String getImage_side() {
		return DataStore.getString("side");
	}
	/**
	 * 读取用户学生证（反）照片路径
	 */
	public String getImage_side_image() {
		return DataStore.getString("side_image");
	}

	/**
	 * 读取用户登录账号
	 */
	public String getUserName() {
		return DataStore.getString("username");
	}

	/**
	 * 保存用户密码
	 */
	public void savePassword(String password) {
		// Written to DataStore under the "password" key and read back by getPassword.
		DataStore.put("password", password);
	}

	/**
	 * 读取用户密码
	 */
	public String getPassword() {
		return DataStore.getString("password");
	}

	/**
	 * 保存用户token
	 * 聊天服务器
	 */
	public void saveUserToken(String token) {
		// The chat token and the app token (app_token) are kept under separate keys and never
		// overwrite each other.
		DataStore.put("sp_key_user_token", token);
	}

	/**
	 * 读取用户token
	 * 聊天服务器
	 */

	public String getUserToken() {
		return DataStore.getString("sp_key_user_token");
	}

	/**
	 * 保存用户token
	 * 服务器
	 */
	public void saveAppToken(String appToken) {
		DataStore.put("app_token", appToken);
	}

	/**
	 * 读取用户token
	 * 本地服务器
	 */

	public String getAppToken() {
		return DataStore.getString("app_token");
	}

	/**
	 * 保存用户ID
	 * 服务器
	 */
	public void saveUserID(String userID) {
		// Stored under "user_id" and read back by getUserID.
		DataStore.put("user_id", userID);
	}

	/**
	 * 读取用户ID
	 * 本地服务器
	 */

	public String getUserID() {
		return DataStore.getString("user_id");
	}

	/**
	 * 保存用户是否记住密码
	 */
	public void saveIsRecord(boolean statues) {
		// Read back by isRecord under the same key.
		DataStore.put("sp_key_user_is_record", statues);
	}

	/**
	 * 用户是否记住密码
	 */
	public boolean isRecord() {
		return DataStore.getBoolean("sp_key_user_is_record");
	}


    /**
     * 设置登录状态
     */
    public void setLoginStatus(boolean loginStatus) {
        // isLogin reads this same key back.
        DataStore.put("sp_key_user_is_login", loginStatus);
    }

    public boolean isLogin() {
        return DataStore.getBoolean("sp_key_user_is_login");
    }
	/**
	 * 保存用户信息
	 *
	 */
	public void saveUser(p_user user) {
		// Field values are copied into a new p_user, so the save or update acts on this copy and
		// not on the caller's object.
		p_user user_2 = new p_user();

		user_2.setAccount(user.getAccount()); // 登录账号
		user_2.setName(user.getName());
		user_2.setSex(user.getSex());
		user_2.setEducation(user.getEducation());
		user_2.setSchool(user.getSchool());
		user_2.setSpecialtyname(user.getSpecialtyname());
		user_2.setIdcardno(user.getIdcardno());
		user_2.setSpecialtyid(user.getSpecialtyid());
		user_2.setLanguageid(user.getLanguageid());
		user_2.setLanguagename(user.getLanguagename());
		user_2.setCountryid(user.getCountryid());
		user_2.setProvinceid(user.getProvinceid());
		user_2.setCityid(user.getCityid());
		user_2.setAreaname(user.getAreaname());
		user_2.setPassporturl(user.getPassporturl());
		user_2.setPassporturlmin(user.getPassporturlmin());
		user_2.setVisaurl(user.getVisaurl());
		user_2.setVisaurlmin(user.getVisaurlmin());
		user_2.setStudentupurl(user.getStudentupurl());
		user_2.setStudentupurlmin(user.getStudentupurlmin());
		user_2.setStudentdownurl(user.getStudentdownurl());
		user_2.setStudentdownurlmin(user.getStudentdownurlmin());
		user_2.setAuditstate(user.getAuditstate());
		user_2.setLevel(user.getLevel());
		user_2.setBalance(user.getBalance());
		user_2.setBirthday(user.getBirthday());
		user_2.setHeadurl(user.getHeadurl());
		user_2.setRemark(user.getRemark());
		user_2.setCreatetime(user.getCreatetime());
		user_2.setEducationtext(user.getEducationtext());
		user_2.setLeveltext(user.getLeveltext());
		user_2.setSextext(user.getSextext());
		user_2.setCountryname(user.getCountryname());
		user_2.setProvincename(user.getProvincename());
		user_2.setCityname(user.getCityname());

		// Concatenating with "" turns a null account into the literal string "null", so the query
		// then matches rows whose account is "null".
		List<p_user> users_2 = DataSupport.where("account=?",
				user_2.getAccount() + "").find(p_user.class);
		if (users_2.size() == 0)
			user_2.save();// 保存
		else {
			// 更新信息
			int loginUserInfoId = users_2.get(0).getId();
			// Overwrites the first matching row by id; with no match the copy is inserted as a new
			// row.
			user_2.update(loginUserInfoId);
		}
	}

	/**********************
	 * 获取用户信息
	 *
	 * @return p_user
	 */
	public p_user getUser_2() {
		String userName = getUserName();
		// When the stored account is empty or matches no row, pUser is left unchanged and the
		// earlier result is returned.
		if (userName.length() > 0) {
			List<p_user> loginUserInfoDBs = DataSupport.where("account=?", userName)
					.find(p_user.class);
			if (loginUserInfoDBs != null && loginUserInfoDBs.size() > 0)
				pUser = loginUserInfoDBs.get(0);
		}

		return pUser;
	}
	/**
	 * 保存用户信息
	 */
	public void saveUserInfo(LoginUserInfoDateBean userInfo_T) {
		// Unlike saveUser, this record also carries age and pricetext.
		user_info userinfo = new user_info();

		userinfo.setAccount(userInfo_T.getAccount()); // 登录账号
		userinfo.setName(userInfo_T.getName());
		userinfo.setSex(userInfo_T.getSex());
		userinfo.setEducation(userInfo_T.getEducation());
		userinfo.setSchool(userInfo_T.getSchool());
		userinfo.setSpecialtyname(userInfo_T.getSpecialtyname());
		userinfo.setIdcardno(userInfo_T.getIdcardno());
		userinfo.setSpecialtyid(userInfo_T.getSpecialtyid());
		userinfo.setLanguageid(userInfo_T.getLanguageid());
		userinfo.setLanguagename(userInfo_T.getLanguagename());
		userinfo.setCountryid(userInfo_T.getCountryid());
		userinfo.setAge(userInfo_T.getAge());
		userinfo.setProvinceid(userInfo_T.getProvinceid());
		userinfo.setCityid(userInfo_T.getCityid());
		userinfo.setAreaname(userInfo_T.getAreaname());
		userinfo.setPassporturl(userInfo_T.getPassporturl());
		userinfo.setPassporturlmin(userInfo_T.getPassporturlmin());
		userinfo.setVisaurl(userInfo_T.getVisaurl());
		userinfo.setVisaurlmin(userInfo_T.getVisaurlmin());
		userinfo.setStudentupurl(userInfo_T.getStudentupurl());
		userinfo.setStudentupurlmin(userInfo_T.getStudentupurlmin());
		userinfo.setStudentdownurl(userInfo_T.getStudentdownurl());
		userinfo.setStudentdownurlmin(userInfo_T.getStudentdownurlmin());
		userinfo.setAuditstate(userInfo_T.getAuditstate());
		userinfo.setLevel(userInfo_T.getLevel());
		userinfo.setBalance(userInfo_T.getBalance());
		userinfo.setBirthday(userInfo_T.getBirthday());
		userinfo.setHeadurl(userInfo_T.getHeadurl());
		userinfo.setRemark(userInfo_T.getRemark());
		userinfo.setCreatetime(userInfo_T.getCreatetime());
		userinfo.setEducationtext(userInfo_T.getEducationtext());
		userinfo.setLeveltext(userInfo_T.getLeveltext());
		userinfo.setPricetext(userInfo_T.getPricetext());
		userinfo.setSextext(userInfo_T.getSextext());
		userinfo.setCountryname(userInfo_T.getCountryname());
		userinfo.setProvincename(userInfo_T.getProvincename());
		userinfo.setCityname(userInfo_T.getCityname());

		// Same upsert as saveUser, keyed on account, with the same null-to-"null" effect of the +
		// "".
		List<user_info> users = DataSupport.where("account=?",
				userInfo_T.getAccount() + "").find(user_info.class);
		if (users.size() == 0)
			userinfo.save();// 保存
		else {
			// 更新信息
			int loginUserInfoId = users.get(0).getId();
			userinfo.update(loginUserInfoId);
		}
	}

	/**********************
	 * 获取用户信息
	 *
	 * @return user_info
	 */
	public user_info getUserInfo() {
		// Returns null when no account is stored or no row matches; callers such as
		// onUserPortraitClick dereference the result.
		user_info userInfo = null;
		String userName = getUserName();
		if (userName.length() > 0) {
			List<user_info> loginUserInfoDBs = DataSupport.where("account=?", userName)
					.find(user_info.class);
			if (loginUserInfoDBs != null && loginUserInfoDBs.size() > 0)
				userInfo = loginUserInfoDBs.get(0);
		}
		return userInfo;
	}
	// 添加Activity方法
	public void addActivity(Activity activity) {
		// No duplicate check, so an activity added twice is finished twice by exit.
		mList.add(activity);// 把当前Activity添加到集合中
	}

	// 关闭每一个list内的activity
	public void exit() {

		// One try wraps the whole loop, so an exception from one finish stops the remaining
		// activities; the list is not cleared afterwards.
		try {
			for (Activity activity : mList) {
				if (activity != null)
					activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
