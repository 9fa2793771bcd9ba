package com.obrelia;

/**
 * App常量类
 * */
public class AppKey {

	/**
	 * Each SP_ value is the key an entry is stored under in DataStore. Changing a value loses
	 * whatever was saved under the old key.
	 */
	public static final String SP_PASSPORT_IMAGE = "passport_image";
	public static final String SP_PASSPORT = "passport";

	public static final String SP_SIDE_IMAGE = "side_image";
	public static final String SP_SIDE = "side";

	public static final String SP_FRONT_IMAGE = "front_image";
	public static final String SP_FRONT = "front";

	public static final String SP_VISAT_IMAGE = "visat_image";
	public static final String SP_VISAT = "visat";

	/**
	 * Stored-entry key, like the SP_ keys above, so its value must stay the same across releases.
	 */
	public static final String SP_LOGIN = "login_end";

	public static final String UNFINISHED = "unfinished";

	public static final String ORDERID = "orderid";
	public static final String ISTIMELY = "istimely";
	public static final String PEOPLE_TYPE = "people_type";
	public static final String PEOPLE_TYPES = "people_types";
	public static final String COUNTRY_ID = "country_id";
	public static final String COUNTRY_IDS = "country_ids";
	public static final String SP_KEY_PERSON = "person_data";
	public static final String SP_KEY_MORE = "more_data";
	public static final String DETERMINE_ORDER_DETAILS = "more_data";

	/** 待被翻译者取消订单 */
	public static final String PASSIVE_TO_CANCEL = "passive_cancel";
	/** 待翻译者取消订单 */
	public static final String INITIATIVE_TO_CANCEL = "initiative_cancel";

	/** 待翻译者预约订单 */
	public static final String HAVE_AN_APPOINTMENT = "appointment";
	/** 待翻译者填写资料，准备翻译订单 */
	public static final String TIP = "tip";
	/** 待翻译者翻译订单 */
	public static final String TRANSAY = "transay";
	/** 待译员上传材料订单 */
	public static final String TRANCONFIRM = "tranconfirm";
	/** 待用户确认订单 */
	public static final String USERCONFIRM = "userconfirm";
	/** 已评价订单 */
	public static final String EVALUATED = "evaluated";
	/** 已完成订单 */
	public static final String FINISHED_ORDER_DETAILS = "finished";
	/** 已取消订单 */
	public static final String CANCELED_ORDER_DETAILS = "canceled";
	/** 唯一Key */
	public static final String SP_KEY_APP_TOKEN = "app_token";
	/** 登录用户数据Key */
	public static final String SP_KEY_TOKEN = "sp_key_user_token";
	/** 用户ID Key */
	public static final String SP_KEY_USER_ID = "user_id";
	/** 用户名 Key */
	public static final String SP_KEY_USERNAME = "username";
	/** 密码 Key */
	public static final String SP_KEY_PASSWORD = "password";
	/** 邮箱 Key */
	public static final String SP_EMAIL = "email";
	/** 是否注册过 Key */
	public static final String SP_KEY_USER_IS_FIRST = "sp_key_user_is_first";
	/** 启动App时是否登录 Key */
	public static final String SP_KEY_USER_IS_LOGIN = "sp_key_user_is_login";
	/** 是否同意协议 Key */
	public static final String SP_KEY_USER_IS_AGREE = "sp_key_user_is_agree";
	/** 是否录音 Key */
	public static final String SP_KEY_USER_IS_RECORD = "sp_key_user_is_record";
	/** 是否接受推送 Key */
	public static final String SP_KEY_USER_IS_PUSH_MSG = "sp_key_user_is_push_msg";

	public static final String START_TIME = "start_time";
	public static final String END_TIME = "end_time";

	public static final String ACT_TO_LOGIN_VALUES = "act_to_login_values";
	public static final String ACT_TO_USER_DETAILS = "act_to_user_details";
	/** 修改密码时传入的值 */
	public static final String ACT_TO_CHANGE_PWD = "act_to_change_pwd";
	public static final String ACT_TO_USER_ID = "act_to_translation_id";
	public static final String APPLE_REFUND = "apply_refund";

	/** 密码长度6-16 */
	public static final int PASSWORD_MIN_LENGTH = 6;
	/**
	 * Both bounds are inclusive. They also set the length range in the isPassword regexes and in
	 * ChangePasswordActivity. The toast texts there and in BaseActivity hard-code 6 and 16, so they
	 * must change along with these values.
	 */
	public static final int PASSWORD_MAX_LENGTH = 16;

}
