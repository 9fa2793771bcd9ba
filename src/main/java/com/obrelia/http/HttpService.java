/*
 * Wraps server endpoints in static calls that send a request bean and hand the typed reply to a
 * ShowData callback. Endpoint paths are relative string constants. Most calls put the path, the
 * caller's Activity, a new ProgressDialog, the ShowData receiver and the post bean into a
 * PostJsonHolder, show the dialog, wrap the holder in a PostJsonRequest typed by the expected
 * reply class, and add it to the shared HttpConnect instance. Two calls, findMaketransList and
 * updateMyInfo, instead build a BaseRequest.Holder with the full URL (IP plus path) and separate
 * parameters, and send it as a FastJsonRequest. Several calls skip the dialog or the activity, and
 * nothing in this class requires one call to run before another.
 */
package com.obrelia.http;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.bm.base.volley.BaseRequest;
import com.bm.base.volley.FastJsonRequest;
import com.bm.base.volley.HttpConnect;
import com.bm.base.widget.ProgressDialog;
import com.obrelia.http.bean.AddCommentBean;
import com.obrelia.http.bean.AliPayOrderIdBean;
import com.obrelia.http.bean.ApplyExitBean;
import com.obrelia.http.bean.ApplyTranInfoBean;
import com.obrelia.http.bean.CodeForTransBean;
import com.obrelia.http.bean.DeleteMsgBean;
import com.obrelia.http.bean.FindDataAppBean;
import com.obrelia.http.bean.FindDataMessAppBean;
import com.obrelia.http.bean.FindFyQrAppBean;
import com.obrelia.http.bean.FindHourBean;
import com.obrelia.http.bean.FindIsorderBean;
import com.obrelia.http.bean.FindMakeTransListBean;
import com.obrelia.http.bean.FindOrderFyBean;
import com.obrelia.http.bean.FindOrderFyCountBean;
import com.obrelia.http.bean.FindOrderListAppBean;
import com.obrelia.http.bean.FindOrderMess;
import com.obrelia.http.bean.FindOrderMoneyBean;
import com.obrelia.http.bean.FindPriceBean;
import com.obrelia.http.bean.FindPriceSatisfyBean;
import com.obrelia.http.bean.FindTrainAppBean;
import com.obrelia.http.bean.FindTrainCountAppBean;
import com.obrelia.http.bean.FindTranAuditBean;
import com.obrelia.http.bean.FindTranFirstsignBean;
import com.obrelia.http.bean.FindUserEvalBean;
import com.obrelia.http.bean.FindUserMessBean;
import com.obrelia.http.bean.FindwordBean;
import com.obrelia.http.bean.GetMessageCountBean;
import com.obrelia.http.bean.GetMessageListAppBean;
import com.obrelia.http.bean.GetUserByIdBean;
import com.obrelia.http.bean.InsertCommentAppBean;
import com.obrelia.http.bean.InsertFanYiOrderBean;
import com.obrelia.http.bean.LanguaBean;
import com.obrelia.http.bean.LbsStorageBean;
import com.obrelia.http.bean.LoginBean;
import com.obrelia.http.bean.LoginUserInfoBean;
import com.obrelia.http.bean.OrderListAppBean;
import com.obrelia.http.bean.RuleAppBean;
import com.obrelia.http.bean.SelectAreaBean;
import com.obrelia.http.bean.SpecialtyBean;
import com.obrelia.http.bean.TransFindPwdCheckBean;
import com.obrelia.http.bean.TransRegisterBean;
import com.obrelia.http.bean.TransUpdatePwdForFindPwdBean;
import com.obrelia.http.bean.UpdateIsTrainBean;
import com.obrelia.http.bean.UpdateIsorderBean;
import com.obrelia.http.bean.UpdateMyInfoBean;
import com.obrelia.http.bean.UpdateOrderCBean;
import com.obrelia.http.bean.UpdateOrderCancelFyAppBean;
import com.obrelia.http.bean.UpdateOrderConfirmAppBean;
import com.obrelia.http.bean.UpdateReadBean;
import com.obrelia.http.bean.UpdateTranInfoBean;
import com.obrelia.http.bean.UploadImageBean;
import com.obrelia.http.bean.UserByIdBean;
import com.obrelia.http.bean.WeChatOrderIdBean;
import com.obrelia.http.bean.deleteOrderAppBean;
import com.obrelia.http.bean.resetPasswordBean;
import com.obrelia.http.postbean.AddCommentPostBean;
import com.obrelia.http.postbean.AliPayOrderIdPostBean;
import com.obrelia.http.postbean.ApplyExitPostBean;
import com.obrelia.http.postbean.ApplyTranInfoPostBean;
import com.obrelia.http.postbean.CodeForTransPostBean;
import com.obrelia.http.postbean.DeleteMsgPostBean;
import com.obrelia.http.postbean.FindDataAppPostBean;
import com.obrelia.http.postbean.FindDataMessAppPostBean;
import com.obrelia.http.postbean.FindFyQrAppPostBean;
import com.obrelia.http.postbean.FindHourPostBean;
import com.obrelia.http.postbean.FindIsorderPostBean;
import com.obrelia.http.postbean.FindMakeTransListPostBean;
import com.obrelia.http.postbean.FindMyEvalPostBean;
import com.obrelia.http.postbean.FindOrderFyCountPostBean;
import com.obrelia.http.postbean.FindOrderFyPostBean;
import com.obrelia.http.postbean.FindOrderListAppPostBean;
import com.obrelia.http.postbean.FindOrderMessPostBean;
import com.obrelia.http.postbean.FindOrderMoneyPostBean;
import com.obrelia.http.postbean.FindPricePostBean;
import com.obrelia.http.postbean.FindPriceSatisfyPostBean;
import com.obrelia.http.postbean.FindTrainAppPostBean;
import com.obrelia.http.postbean.FindTrainCountAppPostBean;
import com.obrelia.http.postbean.FindTranFirstsignPostBean;
import com.obrelia.http.postbean.FindTranPostBean;
import com.obrelia.http.postbean.FindUserEvalPostBean;
import com.obrelia.http.postbean.FindUserMessPostBean;
import com.obrelia.http.postbean.FindwordPostBean;
import com.obrelia.http.postbean.GetMessageCountPostBean;
import com.obrelia.http.postbean.GetMessageListAppPostBean;
import com.obrelia.http.postbean.GetUserByIdPostBean;
import com.obrelia.http.postbean.InsertCommentAppPostBean;
import com.obrelia.http.postbean.InsertFanYiOrderPostBean;
import com.obrelia.http.postbean.LanguaPostBean;
import com.obrelia.http.postbean.LbsStoragePostBean;
import com.obrelia.http.postbean.LoginPostBean;
import com.obrelia.http.postbean.LoginUserInfoPostBean;
import com.obrelia.http.postbean.OrderListAppPostBean;
import com.obrelia.http.postbean.RuleAppPostBean;
import com.obrelia.http.postbean.SelectAreaPostBean;
import com.obrelia.http.postbean.SpecialtyPostBean;
import com.obrelia.http.postbean.TransFindPwdCheckPostBean;
import com.obrelia.http.postbean.TransRegisterPostBean;
import com.obrelia.http.postbean.TransUpdatePwdForFindPwdPostBean;
import com.obrelia.http.postbean.UpdateIsTrainPostBean;
import com.obrelia.http.postbean.UpdateIsorderPostBean;
import com.obrelia.http.postbean.UpdateMyInfoPostBean;
import com.obrelia.http.postbean.UpdateOrderCPostBean;
import com.obrelia.http.postbean.UpdateOrderCancelFyAppPostBean;
import com.obrelia.http.postbean.UpdateOrderConfirmAppPostBean;
import com.obrelia.http.postbean.UpdateReadPostBean;
import com.obrelia.http.postbean.UpdateTranInfoPostBean;
import com.obrelia.http.postbean.UploadImagePostBean;
import com.obrelia.http.postbean.UserByIdPostBean;
import com.obrelia.http.postbean.WeChatOrderIdPostBean;
import com.obrelia.http.postbean.deleteOrderAppPostBean;
import com.obrelia.http.postbean.resetPasswordPostBean;

/**
 * Every member is static and every field is a final String, so the class keeps no per-call state;
 * each method builds its own holder, request and, where used, its own dialog, so concurrent calls
 * share nothing here.
 */
public class HttpService {

    /**
     * Read once, when the class is initialised, from the system property gate.url, with the
     * built-in default used when the property is absent. Only findMaketransList and updateMyInfo
     * prepend it to a path. The default ends in a slash and no path constant starts with one, so a
     * value supplied through the property must also end in a slash, or IP + METHOD_... would run
     * two segments together.
     */
    public static final String IP = System.getProperty("gate.url", "http://203.0.113.10:8080/gate/");
    /**
     * 登录
     */
    public static final String METHOD_LOGIN = "app/user/login";
    /**
     * 获取专属码
     */
    public static final String METHOD_CODE_FORTRANS = "app/user/getCodeForTrans";
    /**
     * 注册
     */
    public static final String METHOD_USER_TRANS_REGISTER = "app/user/transRegister";
    /**
     * 获取用户信息
     */
    public static final String METHOD_USERBYID = "app/user/getUserById";
    /**
     * 获取用户信息
     */
    public static final String METHOD_GET_USER_BY_ID = "app/user/getUserById";

    /**
     * 获取领域
     */
    public static final String METHOD_SPECIALTY = "app/user/getspecialty";
    /**
     * 上传图片
     */
    public static final String METHOD_UPLOADIMAGE = "app/user/uploadImage";
    /**
     * 地区选择
     */
    public static final String METHOD_SELECT_AREA = "app/user/selectarea";
    /**
     * 申请加入信息的表修改
     */
    public static final String METHOID_APPLYTRANINFO = "app/user/applyTranInfo";
    /**
     * 查看审核状态
     */
    public static final String METHON_FINDTRANAUDITT = "app/user/findTranAudit";

    /**
     * 修改密码
     */
    public static final String METHOD_TRANSUPDATAPWDFORFINDPWD = "app/user/transUpdatePwdForFindPwd";
    /**
     * 忘记密码,check code
     */
    public static final String METHOD_TRANSFINDPWDCHECK = "app/user/transFindPwdCheck";
    /**
     * 获取用户信息
     */
    public static final String METHOD_LOGINUSERINFO = "app/user/getLoginUserInfo";

    /**
     * 修改用户信息
     */
    public static final String METHOD_UPDATETRANINFO = "app/user/updateTranInfo";

    /**
     * 获取支付宝的orderId
     */
    public static final String METHOD_ALIPAYORDERID = "app/pay/getAliPayOrderId";
    /**
     * 获取语种
     */
    public static final String METHOD_LANGUA = "app/user/getlangua";

    /**
     * 通过法译语种展示翻译员列表
     */
    public static final String FINDTRAINAPP = "app/train/findTrainApp";

    /**
     * 通过专业领域展示翻译员的数据
     */
    public static final String FINDDATAMESSAPP = "app/train/findDataMessApp";
    /**
     * 更新Istrain
     */
    public static final String UPDATEISTRAIN = "app/user/updateIsTrain";

    /**
     * 修改个人信息,按照user中的字段修改即可
     */
    public static final String METHOD_UPDATE_MY_INFO = "app/user/updateMyInfo";

    /**
     * 分页查询列表，可按地区筛选
     */
    public static final String METHOD_FIND_MAKE_TRANS_LIST = "app/make/findMaketransList";
    /**
     * 个人中心页查看自己的评论
     */
    public static final String METHON_MAKE_FIND_MY_EVAL = "app/make/findMyEval";

    /**
     * 查询领域信息
     */
    public static final String METHOD_FINDWORD = "app/word/findword";

    /**
     * 个人中心页查看Other人的信息
     */
    public static final String METHOD_FIND_USER_MESS_OTHER = "app/make/findUserMessOther";
    /**
     * 翻译员个人中心我的报价时间
     */
    public static final String METHOD_FINDHOUR = "app/make/findHour";


    /**
     * 个人中心页获取试翻译员的评论
     */
    public static final String METHOD_FIND_USER_EVAL = "app/make/findUserEval";
    /**
     * 查询订单列表
     */
    public static final String METHOD_FINDORDERLISTAPP = "app/order/findOrderFyListApp";

    /**
     * 翻译员提交订单
     */
    public static final String METHOD_MAKE_UPDATE_ORDER = "app/make/updateOrderC";
    /**
     * 拿到订单,的消息
     */
    public static final String METHOD_GET_MESSAGE_LIST_APP = "app/message/getMessageListApp";
    /**
     * 查询订单费用明细
     */
    public static final String METHOD_FINDORDERMONEY = "app/make/findOrderMoney";
    /**
     * 获取微信的orderId
     */
    public static final String MTTHOD_WECHAORDERID = "app/pay/getWeChatOrderId";

    /**
     * 查询运算符列表
     */
    public static final String METHOD_CALCULATOR_FINDRULEAPP = "app/calculator/findRuleApp";

    /**
     * 专业运算接口
     */
    public static final String METHOD_ORDERLISTAPP = "app/calculator/findOrderListApp";

    /**
     * 确认接单以前删除按钮接口
     */
    public static final String METHOD_DELETE_MSG = "app/message/deleteMsg";
    /**
     * 标记已读的接口
     */
    public static final String METHOD_USER_UPDATE_REED = "app/user/updateRead";

    /**
     * 查询订单的的消息标签 标详情内容
     */
    public static final String METHOD_FINDORDERMESS = "app/order/findOrderMess";


    /**
     * 添加评论，不返回评论的信息，只返回是否成功
     */
    public static final String METHOD_ADDCOMMENT = "app/user/addComment";

    /**
     * 查询订单数量
     */
    public static final String METHOD_FIND_ORDER_COUNT = "app/order/findOrderFyCount";

    /**
     * 存储位置信息
     */
    public static final String METHOD_LBS_STORAGE = "app/user/lbsStorage";

    /**
     * 删除订单订单
     */
    public static final String METHOD_DELETEORDERAPP = "app/order/deleteOrderApp";

    /**
     * 确认接单
     */
    public static final String METHOD_UPDATEORDERCONFIRMAPP = "app/order/updateOrderConfirmApp";
    /**
     * 取消订单
     */
    public static final String METHOD_UPDATEORDERCANCELFYAPP = "app/order/updateOrderCancelFyApp";
    /**
     * 通过工作量来查询译员列表
     */
    public static final String FINDPRICESATISFY = "app/user/findPriceSatisfy";

    /**
     * 判断译员是否接单
     */
    public static final String FINDISORDER = "app/user/findIsorder";
    /**
     * 修改是否接单
     */
    public static final String UPDATEISORDER = "app/user/updateIsorder";

    /**
     * 统计信息
     */
    public static final String FINDDATAAPP = "app/train/findDataApp";

    /**
     * 申请提现
     */
    public static final String METHOD_APPLYEXIT = "app/user/applyExit";

    /**
     * 重置密码
     */
    public static final String METHOD_RESETPASSWORD = "app/user/resetPassword";

    /**
     * 获取消息数量
     */
    public static final String METHOD_GET_MESSAGE_COUNT = "app/user/getMessageCount";

    /**
     * 查看订单的费用明细
     */
    public static final String METHOD_FINDORDERFY = "app/make/findOrderFy";

    /**
     * 查询订单报价
     */
    public static final String METHOD_FINDPRICE = "app/make/findPrice";


    /**
     * 查询翻译员个人信息
     */
    public static final String FINDFYQRAPP = "app/order/findFyQrApp";


    /**
     * 生成订单
     */
    public static final String METHON_ORDER_INSERT_FANYI_ORDER = "app/order/insertFanYiOrder";

    /**
     * 查询是否是第一次进软件
     */
    public static final String FINDTRANFIRSTSIGN = "app/user/findTranFirstsign";

    /**
     * 用户进行评论
     */
    public static final String METHOD_INSERTCOMMENTAPP = "app/order/insertCommentApp";

    /**
     * 查询译员数量
     */
    public static final String FINDTRAINCOUNTAPP = "app/train/findTrainCountApp";

    /*Mehtod*******************************************************************************************************/
    public static void findTrainCountApp(Activity activity, ShowData<FindTrainCountAppBean> showData, FindTrainCountAppPostBean postBean) {
        // The dialog is built on the caller's Activity, so this has to be called while that
        // activity can still show a window. It is created before the holder so that the same
        // instance can be stored in the holder and then shown.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindTrainCountAppBean> holder = new PostJsonHolder<FindTrainCountAppBean>();
        // The chain works only because each setter returns the holder. setMethod picks the
        // endpoint by its relative path, setObject supplies the body, and the Activity, dialog and
        // ShowData receiver travel with the request in the holder.
        holder.setMethod(FINDTRAINCOUNTAPP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        // The dialog is shown before the request is queued, so it is on screen before any reply
        // could arrive. Nothing in this method dismisses it.
        dialog.show();
        // The reply class is passed as a Class object because Java erases the generic type at
        // runtime, so the request needs FindTrainCountAppBean.class to know what to build from the
        // response.
        PostJsonRequest<FindTrainCountAppBean> request = new PostJsonRequest<FindTrainCountAppBean>(holder, FindTrainCountAppBean.class);
        // Queues the request on the single HttpConnect instance and returns at once. The method is
        // void, so the caller gets the outcome only through the showData it passed in, never as a
        // return value.
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式
     * 用户进行评论
     */
    public static void insertCommentApp(Activity activity, ShowData<InsertCommentAppBean> showData, InsertCommentAppPostBean postBean) {
        // Uses the same order as findTrainCountApp: create the dialog, configure the holder, show,
        // then queue. Only the path METHOD_INSERTCOMMENTAPP, the InsertCommentAppPostBean body and
        // the InsertCommentAppBean reply class differ.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InsertCommentAppBean> holder = new PostJsonHolder<InsertCommentAppBean>();
        holder.setMethod(METHOD_INSERTCOMMENTAPP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<InsertCommentAppBean> request = new PostJsonRequest<InsertCommentAppBean>(holder, InsertCommentAppBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式
     * 生成订单
     */
    public static void insertFanYiOrder(Activity activity, ShowData<InsertFanYiOrderBean> showData, InsertFanYiOrderPostBean postBean) {
        // Everything the order needs travels in the InsertFanYiOrderPostBean. This method adds
        // only the dialog and the path, so the caller has to fill every field the server expects
        // before calling.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InsertFanYiOrderBean> holder = new PostJsonHolder<InsertFanYiOrderBean>();
        holder.setMethod(METHON_ORDER_INSERT_FANYI_ORDER).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<InsertFanYiOrderBean> request = new PostJsonRequest<InsertFanYiOrderBean>(holder, InsertFanYiOrderBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式
     * 提示我是否为第一次登陆
     */
    public static void findTranFirstsign(Activity activity, ShowData<FindTranFirstsignBean> showData, FindTranFirstsignPostBean postBean) {
        // A new ProgressDialog is made on every call. Two quick calls therefore put two dialogs on
        // screen, each held by its own holder.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindTranFirstsignBean> holder = new PostJsonHolder<FindTranFirstsignBean>();
        holder.setMethod(FINDTRANFIRSTSIGN).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindTranFirstsignBean> request = new PostJsonRequest<FindTranFirstsignBean>(holder, FindTranFirstsignBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式
     * 翻译员个人信息
     */
    public static void findFyQrApp(Activity activity, ShowData<FindFyQrAppBean> showData, FindFyQrAppPostBean postBean) {
        // The path is FINDFYQRAPP under app/order, and the reply is parsed as FindFyQrAppBean. The
        // sequence is the same dialog-first, queue-last one used throughout the class.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindFyQrAppBean> holder = new PostJsonHolder<FindFyQrAppBean>();
        holder.setMethod(FINDFYQRAPP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindFyQrAppBean> request = new PostJsonRequest<FindFyQrAppBean>(holder, FindFyQrAppBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 判断译员是否接单
     */
    public static void findIsorder(Activity activity, ShowData<FindIsorderBean> showData, FindIsorderPostBean postBean) {
        // This call and updateIsorder below share no state. Each sends its own post bean to its
        // own path (FINDISORDER here, UPDATEISORDER there), so nothing is cached between reading
        // the flag and changing it.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindIsorderBean> holder = new PostJsonHolder<FindIsorderBean>();
        holder.setMethod(FINDISORDER).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindIsorderBean> request = new PostJsonRequest<FindIsorderBean>(holder, FindIsorderBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方修改译员是否接单
     */
    public static void updateIsorder(Activity activity, ShowData<UpdateIsorderBean> showData, UpdateIsorderPostBean postBean) {
        // This mirrors findIsorder but uses UPDATEISORDER and UpdateIsorderBean. The reply to this
        // call comes back on its own showData, separate from any findIsorder callback.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateIsorderBean> holder = new PostJsonHolder<UpdateIsorderBean>();
        holder.setMethod(UPDATEISORDER).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<UpdateIsorderBean> request = new PostJsonRequest<UpdateIsorderBean>(holder, UpdateIsorderBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * 查询订单的统计信息
     *
     * @param activity
     * @param showData
     * @param PB
     */
    public static void findDataApp(Activity activity, ShowData<FindDataAppBean> showData, FindDataAppPostBean PB) {
        // The parameter PB is the request body. Apart from the path FINDDATAAPP and the reply
        // class FindDataAppBean, the steps match the other dialog-showing calls.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindDataAppBean> holder = new PostJsonHolder<FindDataAppBean>();
        holder.setMethod(FINDDATAAPP).setActivity(activity).
                setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<FindDataAppBean> request = new PostJsonRequest<FindDataAppBean>(holder, FindDataAppBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式，通过工作量来判断译员
     */
    public static void findPriceSatisfy(Activity activity, ShowData<FindPriceSatisfyBean> showData, FindPriceSatisfyPostBean PB) {
        // Here the whole holder setup fits on one chained line, but the order of setters is the
        // same as elsewhere. The path is FINDPRICESATISFY and the reply class is
        // FindPriceSatisfyBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindPriceSatisfyBean> holder = new PostJsonHolder<FindPriceSatisfyBean>();
        holder.setMethod(FINDPRICESATISFY).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<FindPriceSatisfyBean> request = new PostJsonRequest<FindPriceSatisfyBean>(holder, FindPriceSatisfyBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式，通过专业领域查询译员的数据
     */
    public static void findDataMessApp(Activity activity, ShowData<FindDataMessAppBean> showData, FindDataMessAppPostBean PB) {
        // Sends PB to FINDDATAMESSAPP and decodes into FindDataMessAppBean, with the same
        // dialog-then-queue order.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindDataMessAppBean> holder = new PostJsonHolder<FindDataMessAppBean>();
        holder.setMethod(FINDDATAMESSAPP).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<FindDataMessAppBean> request = new PostJsonRequest<FindDataMessAppBean>(holder, FindDataMessAppBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式，查询译员列表
     */
    public static void findTrainApp(Activity activity, ShowData<FindTrainAppBean> showData, FindTrainAppPostBean PB) {
        // Sends PB to FINDTRAINAPP with a progress dialog. The reply is parsed as
        // FindTrainAppBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindTrainAppBean> holder = new PostJsonHolder<FindTrainAppBean>();
        holder.setMethod(FINDTRAINAPP).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<FindTrainAppBean> request = new PostJsonRequest<FindTrainAppBean>(holder, FindTrainAppBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式，申请提现的信息
     *
     * @param activity
     * @param showData
     * @param PB
     */
    public static void applyExit(Activity activity, ShowData<ApplyExitBean> showData, ApplyExitPostBean PB) {
        // The diamond new PostJsonHolder<>() infers ApplyExitBean from the declared type, so it
        // builds the same holder type as the explicit form used in the other methods.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<ApplyExitBean> holder = new PostJsonHolder<>();
        holder.setMethod(METHOD_APPLYEXIT).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<ApplyExitBean> request = new PostJsonRequest<ApplyExitBean>(holder, ApplyExitBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 更新IsTrain信息
     *
     * @param activity
     * @param showData
     * @param PB
     */
    public static void updateIsTrain(Activity activity, ShowData<UpdateIsTrainBean> showData, UpdateIsTrainPostBean PB) {
        // Posts PB to UPDATEISTRAIN with a dialog and reads the reply as UpdateIsTrainBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateIsTrainBean> holder = new PostJsonHolder<UpdateIsTrainBean>();
        holder.setMethod(UPDATEISTRAIN).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<UpdateIsTrainBean> request = new PostJsonRequest<UpdateIsTrainBean>(holder, UpdateIsTrainBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式 查询订单费用明细
     *
     * @param activity
     * @param showData
     * @param PB
     */
    public static void findOrderMoney(Activity activity, ShowData<FindOrderMoneyBean> showData, FindOrderMoneyPostBean PB) {
        // Both this call and findOrderFy are under app/make and both concern fee details, but they
        // use different paths (METHOD_FINDORDERMONEY here) and different reply classes. Pick the
        // method by the bean the screen needs.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindOrderMoneyBean> holder = new PostJsonHolder<FindOrderMoneyBean>();
        holder.setMethod(METHOD_FINDORDERMONEY).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<FindOrderMoneyBean> request = new PostJsonRequest<FindOrderMoneyBean>(holder, FindOrderMoneyBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式 确认接单以前删除按钮
     *
     * @param activity
     * @param showData
     * @param PB
     */
    public static void deleteMsg(Activity activity, ShowData<DeleteMsgBean> showData, DeleteMsgPostBean PB) {
        // Sends PB to METHOD_DELETE_MSG under app/message. The reply is typed DeleteMsgBean, and
        // the usual dialog is shown while the request is pending.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<DeleteMsgBean> holder = new PostJsonHolder<DeleteMsgBean>();
        holder.setMethod(METHOD_DELETE_MSG).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<DeleteMsgBean> request = new PostJsonRequest<DeleteMsgBean>(holder, DeleteMsgBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式重置密码
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void resetPassword(Activity activity, ShowData<resetPasswordBean> showData, resetPasswordPostBean postBean) {
        // The bean classes resetPasswordBean and resetPasswordPostBean have lowercase names. Their
        // class literal must match exactly in the request constructor below.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<resetPasswordBean> holder = new PostJsonHolder<resetPasswordBean>();
        holder.setMethod(METHOD_RESETPASSWORD).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<resetPasswordBean> request = new PostJsonRequest<resetPasswordBean>(holder, resetPasswordBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式获取消息数量
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void getMessageCount(Activity activity, ShowData<GetMessageCountBean> showData, GetMessageCountPostBean postBean) {
        // The message count path sits under app/user, whereas getMessageListApp uses app/message.
        // The two calls are not linked here, and each decodes into its own bean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetMessageCountBean> holder = new PostJsonHolder<GetMessageCountBean>();
        holder.setMethod(METHOD_GET_MESSAGE_COUNT).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<GetMessageCountBean> request = new PostJsonRequest<GetMessageCountBean>(holder, GetMessageCountBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式查询订单的详情
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findOrderMess(Activity activity, ShowData<FindOrderMess> showData, FindOrderMessPostBean postBean) {
        // The reply class is FindOrderMess, without a Bean suffix. Its class literal is what the
        // request uses to build the result.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindOrderMess> holder = new PostJsonHolder<FindOrderMess>();
        holder.setMethod(METHOD_FINDORDERMESS).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindOrderMess> request = new PostJsonRequest<FindOrderMess>(holder, FindOrderMess.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式查询订单数量
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findOrderFyCount(Activity activity, ShowData<FindOrderFyCountBean> showData, FindOrderFyCountPostBean postBean) {
        // The constant METHOD_FIND_ORDER_COUNT resolves to the app/order/findOrderFyCount path.
        // The reply is parsed as FindOrderFyCountBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindOrderFyCountBean> holder = new PostJsonHolder<FindOrderFyCountBean>();
        holder.setMethod(METHOD_FIND_ORDER_COUNT).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindOrderFyCountBean> request = new PostJsonRequest<FindOrderFyCountBean>(holder, FindOrderFyCountBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式查询领域信息
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findword(Activity activity, ShowData<FindwordBean> showData, FindwordPostBean postBean) {
        // Posts to METHOD_FINDWORD under app/word and returns a FindwordBean through showData,
        // with a progress dialog.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindwordBean> holder = new PostJsonHolder<FindwordBean>();
        holder.setMethod(METHOD_FINDWORD).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindwordBean> request = new PostJsonRequest<FindwordBean>(holder, FindwordBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式查询订单的报价
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findPrice(Activity activity, ShowData<FindPriceBean> showData, FindPricePostBean postBean) {
        // Sends the FindPricePostBean to METHOD_FINDPRICE and types the reply as FindPriceBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindPriceBean> holder = new PostJsonHolder<FindPriceBean>();
        holder.setMethod(METHOD_FINDPRICE).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindPriceBean> request = new PostJsonRequest<FindPriceBean>(holder, FindPriceBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式查看订单的费用明细
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findOrderFy(Activity activity, ShowData<FindOrderFyBean> showData, FindOrderFyPostBean postBean) {
        // The path is METHOD_FINDORDERFY, the sibling of findOrderMoney's METHOD_FINDORDERMONEY.
        // The result arrives as FindOrderFyBean rather than FindOrderMoneyBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindOrderFyBean> holder = new PostJsonHolder<FindOrderFyBean>();
        holder.setMethod(METHOD_FINDORDERFY).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindOrderFyBean> request = new PostJsonRequest<FindOrderFyBean>(holder, FindOrderFyBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式查询订单列表
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findOrderFyListApp(Activity activity, ShowData<FindOrderListAppBean> showData, FindOrderListAppPostBean postBean) {
        // This is not the same call as FindOrderListApp further down. This one uses
        // METHOD_FINDORDERLISTAPP (app/order/findOrderFyListApp) and FindOrderListAppBean, while
        // that one uses METHOD_ORDERLISTAPP under app/calculator and OrderListAppBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindOrderListAppBean> holder = new PostJsonHolder<FindOrderListAppBean>();
        holder.setMethod(METHOD_FINDORDERLISTAPP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindOrderListAppBean> request = new PostJsonRequest<FindOrderListAppBean>(holder, FindOrderListAppBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式标记已读
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void updateRead(Activity activity, ShowData<UpdateReadBean> showData, UpdateReadPostBean postBean) {
        // The path constant is spelled METHOD_USER_UPDATE_REED and points to app/user/updateRead.
        // The reply is UpdateReadBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateReadBean> holder = new PostJsonHolder<UpdateReadBean>();
        holder.setMethod(METHOD_USER_UPDATE_REED).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<UpdateReadBean> request = new PostJsonRequest<UpdateReadBean>(holder, UpdateReadBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式获取用户信息
     *
     * @param activity
     * @param showData
     * @param PB
     */
    public static void userbyid(Activity activity, ShowData<UserByIdBean> showData, UserByIdPostBean PB) {
        // userbyid and getUserById post to the same path, because METHOD_USERBYID and
        // METHOD_GET_USER_BY_ID hold equal strings. This one needs an Activity, shows a dialog and
        // decodes into UserByIdBean, while getUserById does neither and uses GetUserByIdBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UserByIdBean> holder = new PostJsonHolder<UserByIdBean>();
        holder.setMethod(METHOD_USERBYID).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(PB);
        dialog.show();
        PostJsonRequest<UserByIdBean> request = new PostJsonRequest<UserByIdBean>(holder, UserByIdBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 分页查询列表，可按地区筛选
     *
     * @param activity
     * @param showData
     * @param PB
     */
    public static void findMaketransList(Activity activity, ShowData<FindMakeTransListBean> showData, FindMakeTransListPostBean PB) {
        // Unlike the PostJsonHolder calls, this builds a BaseRequest.Holder whose URL is the full
        // IP + path, and it sends the bean's fields as separate named parameters instead of
        // handing over the bean.
        Dialog dialog = new ProgressDialog(activity);
        BaseRequest.Holder<FindMakeTransListBean> holder = new BaseRequest.Holder<>();
        holder.setActivity(activity).setDialog(dialog).setShowData(showData).setUrl(IP + METHOD_FIND_MAKE_TRANS_LIST);
        // pageIndex and, further down, token are set without a null check, so they are passed on
        // every call.
        holder.setParam("pageIndex", PB.getPageIndex());
        // The three area ids are optional filters and are added only when non-null. For example, a
        // provinceid with null countryid and cityid gives the parameters pageIndex, provinceid and
        // token.
        if (PB.getCountryid() != null) {
            holder.setParam("countryid", PB.getCountryid());
        }
        if (PB.getProvinceid() != null) {
            holder.setParam("provinceid", PB.getProvinceid());
        }
        if (PB.getCityid() != null) {
            holder.setParam("cityid", PB.getCityid());
        }
        holder.setParam("token", PB.getToken());

        // The dialog is shown only after all parameters are set, right before the request is built
        // and queued.
        dialog.show();
        // This path uses FastJsonRequest instead of PostJsonRequest, matching the
        // BaseRequest.Holder built above.
        FastJsonRequest<FindMakeTransListBean> request = new FastJsonRequest<FindMakeTransListBean>(holder, FindMakeTransListBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 updateOrderC
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void updateOrderC(Activity activity, ShowData<UpdateOrderCBean> showData, UpdateOrderCPostBean postBean) {
        // Posts the UpdateOrderCPostBean to METHOD_MAKE_UPDATE_ORDER under app/make and decodes
        // the reply as UpdateOrderCBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateOrderCBean> holder = new PostJsonHolder<UpdateOrderCBean>();
        holder.setMethod(METHOD_MAKE_UPDATE_ORDER).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<UpdateOrderCBean> request = new PostJsonRequest<UpdateOrderCBean>(holder, UpdateOrderCBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 获取message
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void getMessageListApp(Activity activity, ShowData<GetMessageListAppBean> showData, GetMessageListAppPostBean postBean) {
        // Fetches from METHOD_GET_MESSAGE_LIST_APP with a progress dialog. The result type is
        // GetMessageListAppBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetMessageListAppBean> holder = new PostJsonHolder<GetMessageListAppBean>();
        holder.setMethod(METHOD_GET_MESSAGE_LIST_APP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<GetMessageListAppBean> request = new PostJsonRequest<GetMessageListAppBean>(holder, GetMessageListAppBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 获取用户的评论
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findUserEval(Activity activity, ShowData<FindUserEvalBean> showData, FindUserEvalPostBean postBean) {
        // This call and findMyEval both decode into FindUserEvalBean. They differ only in path
        // (METHOD_FIND_USER_EVAL here) and in the post bean type, so a screen can handle both
        // replies with the same bean type.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindUserEvalBean> holder = new PostJsonHolder<FindUserEvalBean>();
        holder.setMethod(METHOD_FIND_USER_EVAL).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindUserEvalBean> request = new PostJsonRequest<FindUserEvalBean>(holder, FindUserEvalBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 获取自己的评论
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findMyEval(Activity activity, ShowData<FindUserEvalBean> showData, FindMyEvalPostBean postBean) {
        // The request body is a FindMyEvalPostBean, but the reply is read as FindUserEvalBean
        // through METHON_MAKE_FIND_MY_EVAL, so the showData type must be
        // ShowData<FindUserEvalBean>.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindUserEvalBean> holder = new PostJsonHolder<FindUserEvalBean>();
        holder.setMethod(METHON_MAKE_FIND_MY_EVAL).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindUserEvalBean> request = new PostJsonRequest<FindUserEvalBean>(holder, FindUserEvalBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式查看其他用户的信息
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void findUserMess(Activity activity, ShowData<FindUserMessBean> showData, FindUserMessPostBean postBean) {
        // Uses METHOD_FIND_USER_MESS_OTHER (app/make/findUserMessOther) and parses the reply into
        // FindUserMessBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindUserMessBean> holder = new PostJsonHolder<FindUserMessBean>();
        holder.setMethod(METHOD_FIND_USER_MESS_OTHER).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<FindUserMessBean> request = new PostJsonRequest<FindUserMessBean>(holder, FindUserMessBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST确认订单
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void updateOrderConfirmApp(Activity activity, ShowData<UpdateOrderConfirmAppBean> showData, UpdateOrderConfirmAppPostBean postBean) {
        // This call, updateOrderCancelFyApp and deleteOrderApp each post to their own app/order
        // path with their own bean. Nothing here checks the order's state, so any rule about which
        // may follow which is left to the caller and the server.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateOrderConfirmAppBean> holder = new PostJsonHolder<UpdateOrderConfirmAppBean>();
        holder.setMethod(METHOD_UPDATEORDERCONFIRMAPP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<UpdateOrderConfirmAppBean> request = new PostJsonRequest<UpdateOrderConfirmAppBean>(holder, UpdateOrderConfirmAppBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方取消订单
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void updateOrderCancelFyApp(Activity activity, ShowData<UpdateOrderCancelFyAppBean> showData, UpdateOrderCancelFyAppPostBean postBean) {
        // Sends the cancel request to METHOD_UPDATEORDERCANCELFYAPP with a dialog. The reply is
        // UpdateOrderCancelFyAppBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateOrderCancelFyAppBean> holder = new PostJsonHolder<UpdateOrderCancelFyAppBean>();
        holder.setMethod(METHOD_UPDATEORDERCANCELFYAPP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<UpdateOrderCancelFyAppBean> request = new PostJsonRequest<UpdateOrderCancelFyAppBean>(holder, UpdateOrderCancelFyAppBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式删除订单
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void deleteOrderApp(Activity activity, ShowData<deleteOrderAppBean> showData, deleteOrderAppPostBean postBean) {
        // The bean classes deleteOrderAppBean and deleteOrderAppPostBean have lowercase names. The
        // path is METHOD_DELETEORDERAPP.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<deleteOrderAppBean> holder = new PostJsonHolder<deleteOrderAppBean>();
        holder.setMethod(METHOD_DELETEORDERAPP).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<deleteOrderAppBean> request = new PostJsonRequest<deleteOrderAppBean>(holder, deleteOrderAppBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式添加评论
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void addComment(Activity activity, ShowData<AddCommentBean> showData, AddCommentPostBean postBean) {
        // This is a separate endpoint from insertCommentApp. It posts to app/user/addComment with
        // AddCommentPostBean, while insertCommentApp posts to app/order/insertCommentApp with its
        // own beans.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddCommentBean> holder = new PostJsonHolder<AddCommentBean>();
        holder.setMethod(METHOD_ADDCOMMENT).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<AddCommentBean> request = new PostJsonRequest<AddCommentBean>(holder, AddCommentBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式查询运算符列表
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void FindRuleApp(Activity activity, ShowData<RuleAppBean> showData, RuleAppPostBean postBean) {
        // No ProgressDialog is created and no activity is set on the holder. Only the path,
        // showData and body go into it, so no progress dialog appears for this request.
        PostJsonHolder<RuleAppBean> holder = new PostJsonHolder<RuleAppBean>();
        holder.setMethod(METHOD_CALCULATOR_FINDRULEAPP).setShowData(showData).setObject(postBean);
        PostJsonRequest<RuleAppBean> request = new PostJsonRequest<RuleAppBean>(holder, RuleAppBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * POST方式查看审核状态
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void FindTranAudit(Activity activity, ShowData<FindTranAuditBean> showData, FindTranPostBean postBean) {
        // Like FindRuleApp, this holder has no activity or dialog. It is the only place in the
        // class that builds its own ErrorCallBack instead of taking one from the caller.
        PostJsonHolder<FindTranAuditBean> holder = new PostJsonHolder<FindTranAuditBean>();
        holder.setMethod(METHON_FINDTRANAUDITT).setShowData(showData).setErrorCallBack(new ErrorCallBack() {
            @Override
            public void onError(int errorCode) {
                // The error code is turned into a string by concatenating it with "" and logged at
                // error level under the tag code. For example, a code of 404 is logged as "404".
                Log.e("code", errorCode + "");
            }
        }).setObject(postBean);
        PostJsonRequest<FindTranAuditBean> request = new PostJsonRequest<FindTranAuditBean>(holder, FindTranAuditBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式获取微信的orderId
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void WeChatOrderId(Activity activity, ShowData<WeChatOrderIdBean> showData, WeChatOrderIdPostBean postBean) {
        // No dialog is shown and no activity is set, unlike AliPayOrderId, which shows one. Only
        // the path MTTHOD_WECHAORDERID, showData and body go into the holder.
        PostJsonHolder<WeChatOrderIdBean> holder = new PostJsonHolder<WeChatOrderIdBean>();
        holder.setMethod(MTTHOD_WECHAORDERID).setShowData(showData)
                .setObject(postBean);
        PostJsonRequest<WeChatOrderIdBean> request = new PostJsonRequest<WeChatOrderIdBean>(holder, WeChatOrderIdBean.class);
        HttpConnect.getInstance().add(request);
    }


    /**
     * post 专业运算接口
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void FindOrderListApp(Activity activity, ShowData<OrderListAppBean> showData, OrderListAppPostBean postBean) {
        // Uses METHOD_ORDERLISTAPP under app/calculator with no dialog and no activity. Do not mix
        // it up with findOrderFyListApp, whose constant has a similar name.
        PostJsonHolder<OrderListAppBean> holder = new PostJsonHolder<OrderListAppBean>();
        holder.setMethod(METHOD_ORDERLISTAPP).setShowData(showData).setObject(postBean);
        PostJsonRequest<OrderListAppBean> request = new PostJsonRequest<OrderListAppBean>(holder, OrderListAppBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式 查询翻译员的报价时间
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void FindHour(Activity activity, ShowData<FindHourBean> showData, FindHourPostBean postBean) {
        // Like the other calculator-style calls, no dialog is shown and no activity is set. The
        // path is METHOD_FINDHOUR and the reply is FindHourBean.
        PostJsonHolder<FindHourBean> holder = new PostJsonHolder<FindHourBean>();
        holder.setMethod(METHOD_FINDHOUR).setShowData(showData).setObject(postBean);
        PostJsonRequest<FindHourBean> request = new PostJsonRequest<FindHourBean>(holder, FindHourBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式获取支付宝的orderId
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void AliPayOrderId(Activity activity, ShowData<AliPayOrderIdBean> showData, AliPayOrderIdPostBean postBean) {
        // Unlike WeChatOrderId, this call creates and shows a ProgressDialog on the activity
        // before queuing, so the user sees progress while the order id is requested.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AliPayOrderIdBean> holder = new PostJsonHolder<AliPayOrderIdBean>();
        holder.setMethod(METHOD_ALIPAYORDERID).setActivity(activity).setDialog(dialog).setShowData(showData)
                .setObject(postBean);
        dialog.show();
        PostJsonRequest<AliPayOrderIdBean> request = new PostJsonRequest<AliPayOrderIdBean>(holder, AliPayOrderIdBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * Post方式 登录
     *
     * @param activity
     * @param showData
     * @param errorCallBack
     * @param postBean
     */
    public static void login(Activity activity, ShowData<LoginBean> showData,
                             ErrorCallBack errorCallBack, LoginPostBean postBean) {
        // Only this call and FindTranAudit attach an ErrorCallBack, and here it is the caller's
        // own. The activity is set but no dialog is created.
        PostJsonHolder<LoginBean> holder = new PostJsonHolder<LoginBean>();
        holder.setMethod(METHOD_LOGIN).setActivity(activity)
                .setShowData(showData).setErrorCallBack(errorCallBack).setObject(postBean);
        PostJsonRequest<LoginBean> request = new PostJsonRequest<LoginBean>(holder, LoginBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * Post方式注册
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void transRegister(Activity activity, ShowData<TransRegisterBean> showData, TransRegisterPostBean postBean) {
        // Registration follows the standard dialog-first sequence and posts the
        // TransRegisterPostBean to METHOD_USER_TRANS_REGISTER.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<TransRegisterBean> holder = new PostJsonHolder<TransRegisterBean>();
        holder.setMethod(METHOD_USER_TRANS_REGISTER).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<TransRegisterBean> request = new PostJsonRequest<TransRegisterBean>(holder, TransRegisterBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式地区选择
     */
    public static void selectarea(Activity activity, ShowData<SelectAreaBean> showData, SelectAreaPostBean postBean) {
        // Posts to METHOD_SELECT_AREA with a dialog and decodes into SelectAreaBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<SelectAreaBean> holder = new PostJsonHolder<SelectAreaBean>();
        holder.setMethod(METHOD_SELECT_AREA).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<SelectAreaBean> request = new PostJsonRequest<SelectAreaBean>(holder, SelectAreaBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * Post方式获取验证码
     */
    public static void CodeForTrans(Activity activity, ShowData<CodeForTransBean> showData, CodeForTransPostBean postBean) {
        // Requests from METHOD_CODE_FORTRANS and decodes into CodeForTransBean. The dialog stays
        // attached to the holder for the life of the request.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<CodeForTransBean> holder = new PostJsonHolder<CodeForTransBean>();
        holder.setMethod(METHOD_CODE_FORTRANS).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<CodeForTransBean> request = new PostJsonRequest<CodeForTransBean>(holder, CodeForTransBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式对check code & phone 进行确认
     */
    public static void TransFindPwdCheck(Activity activity, ShowData<TransFindPwdCheckBean> showData, TransFindPwdCheckPostBean postBean) {
        // Nothing here links this call to transUpdatePwdForFindPwd. Any required order between
        // checking the code and setting the new password is up to the caller and the server.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<TransFindPwdCheckBean> holder = new PostJsonHolder<TransFindPwdCheckBean>();
        holder.setMethod(METHOD_TRANSFINDPWDCHECK).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<TransFindPwdCheckBean> request = new PostJsonRequest<TransFindPwdCheckBean>(holder, TransFindPwdCheckBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方对code & phone & newpassword 进行确认
     */
    public static void transUpdatePwdForFindPwd(Activity activity, ShowData<TransUpdatePwdForFindPwdBean> showData, TransUpdatePwdForFindPwdPostBean postBean) {
        // Sends the TransUpdatePwdForFindPwdPostBean to METHOD_TRANSUPDATAPWDFORFINDPWD, shows a
        // dialog, and decodes into TransUpdatePwdForFindPwdBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<TransUpdatePwdForFindPwdBean> holder = new PostJsonHolder<TransUpdatePwdForFindPwdBean>();
        holder.setMethod(METHOD_TRANSUPDATAPWDFORFINDPWD).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<TransUpdatePwdForFindPwdBean> request = new PostJsonRequest<TransUpdatePwdForFindPwdBean>(holder, TransUpdatePwdForFindPwdBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式得到用户信息
     */
    public static void LoginUserInfo(Activity activity, ShowData<LoginUserInfoBean> showData, LoginUserInfoPostBean postBean) {
        // The activity is set on the holder but no dialog is created, so this request runs without
        // a visible progress indicator from this class.
        PostJsonHolder<LoginUserInfoBean> holder = new PostJsonHolder<LoginUserInfoBean>();
        holder.setMethod(METHOD_LOGINUSERINFO).setActivity(activity)
                .setShowData(showData).setObject(postBean);
        PostJsonRequest<LoginUserInfoBean> request = new PostJsonRequest<LoginUserInfoBean>(holder, LoginUserInfoBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式获取语种
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void Langua(Activity activity, ShowData<LanguaBean> showData, LanguaPostBean postBean) {
        // Posts to METHOD_LANGUA with a dialog and decodes into LanguaBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<LanguaBean> holder = new PostJsonHolder<LanguaBean>();
        holder.setMethod(METHOD_LANGUA).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<LanguaBean> request = new PostJsonRequest<LanguaBean>(holder, LanguaBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式修改用户信息
     */
    public static void UpdateTranInfo(Activity activity, ShowData<UpdateTranInfoBean> showData, UpdateTranInfoPostBean postBean) {
        // This uses METHOD_UPDATETRANINFO through PostJsonRequest with the whole bean as body.
        // updateMyInfo, by contrast, sends selected fields as parameters to METHOD_UPDATE_MY_INFO
        // through FastJsonRequest.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateTranInfoBean> holder = new PostJsonHolder<UpdateTranInfoBean>();
        holder.setMethod(METHOD_UPDATETRANINFO).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<UpdateTranInfoBean> request = new PostJsonRequest<UpdateTranInfoBean>(holder, UpdateTranInfoBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式请求 getTranSpecialty
     */
    public static void specialty(Activity activity, ShowData<SpecialtyBean> showData, SpecialtyPostBean postBean) {
        // Posts to METHOD_SPECIALTY with a progress dialog and decodes into SpecialtyBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<SpecialtyBean> holder = new PostJsonHolder<SpecialtyBean>();
        holder.setMethod(METHOD_SPECIALTY).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<SpecialtyBean> request = new PostJsonRequest<SpecialtyBean>(holder, SpecialtyBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式request 图片上传
     **/
    public static void uploadImage(Activity activity, ShowData<UploadImageBean> showData, UploadImagePostBean postBean) {
        // The image goes inside UploadImagePostBean through the same PostJsonRequest used for
        // every other call. This method does no encoding of its own.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UploadImageBean> holder = new PostJsonHolder<UploadImageBean>();
        holder.setMethod(METHOD_UPLOADIMAGE).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<UploadImageBean> request = new PostJsonRequest<UploadImageBean>(holder, UploadImageBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式  提出申请，
     **/
    public static void applyTranInfo(Activity activity, ShowData<ApplyTranInfoBean> showData, ApplyTranInfoPostBean postBean) {
        // The path constant is spelled METHOID_APPLYTRANINFO. The body is ApplyTranInfoPostBean
        // and the reply is ApplyTranInfoBean.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<ApplyTranInfoBean> holder = new PostJsonHolder<ApplyTranInfoBean>();
        holder.setMethod(METHOID_APPLYTRANINFO).setActivity(activity)
                .setDialog(dialog).setShowData(showData).setObject(postBean);
        dialog.show();
        PostJsonRequest<ApplyTranInfoBean> request = new PostJsonRequest<ApplyTranInfoBean>(holder, ApplyTranInfoBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式上传位置信息
     *
     * @param activity
     * @param showData
     * @param postBean
     */
    public static void lbsStorage(Activity activity, ShowData<LbsStorageBean> showData,
                                  LbsStoragePostBean postBean) {
        // Sets the activity but no dialog, so the location upload is sent without a progress
        // indicator from this method.
        PostJsonHolder<LbsStorageBean> holder = new PostJsonHolder<LbsStorageBean>();
        holder.setMethod(METHOD_LBS_STORAGE).setActivity(activity)
                .setShowData(showData).setObject(postBean);
        PostJsonRequest<LbsStorageBean> request = new PostJsonRequest<LbsStorageBean>(holder, LbsStorageBean.class);
        HttpConnect.getInstance().add(request);
    }

    /**
     * POST方式getUserById
     *
     * @param showData
     * @param postBean
     */
    public static void getUserById(ShowData<GetUserByIdBean> showData, GetUserByIdPostBean postBean) {
        // This is the only method with no Activity parameter, so it can be called without one. The
        // holder gets only the path, showData and body.
        PostJsonHolder<GetUserByIdBean> holder = new PostJsonHolder<GetUserByIdBean>();
        holder.setMethod(METHOD_GET_USER_BY_ID).setShowData(showData)
                .setObject(postBean);
        PostJsonRequest<GetUserByIdBean> request = new PostJsonRequest<GetUserByIdBean>(holder, GetUserByIdBean.class);
        HttpConnect.getInstance().add(request);
    }
    /**
     * Fast Json 方式进行修改用户信息
     *
     * @param showData
     * @param postBean
     */
    public static void updateMyInfo(Activity activity, ShowData<UpdateMyInfoBean> showData, UpdateMyInfoPostBean postBean) {
        // Like findMaketransList, this sends separate parameters to the full URL IP +
        // METHOD_UPDATE_MY_INFO through a BaseRequest.Holder and a FastJsonRequest.
        Dialog dialog = new ProgressDialog(activity);
        BaseRequest.Holder<UpdateMyInfoBean> holder = new BaseRequest.Holder<UpdateMyInfoBean>();
        holder.setActivity(activity).setDialog(dialog).setShowData(showData).setUrl(IP + METHOD_UPDATE_MY_INFO);
        // token is set unconditionally. Each other field is added only when it carries a value.
        holder.setParam("token", postBean.getToken());
        // A sex of 0 is treated as unset and is not sent. Any other value is turned into a string
        // by concatenation, so a sex of 2 is sent as "2".
        if (postBean.getSex() != 0) {
            holder.setParam("sex", postBean.getSex() + "");
        }
        // birthday, name and headurl are added only when non-null, so a call that sets just the
        // name sends token and name.
        if (postBean.getBirthday() != null) {
            holder.setParam("birthday", postBean.getBirthday());
        }
        if (postBean.getName() != null) {
            holder.setParam("name", postBean.getName());
        }
        if (postBean.getHeadurl() != null) {
            holder.setParam("headurl", postBean.getHeadurl());
        }
        // The request is built and queued in one statement, with UpdateMyInfoBean.class telling
        // FastJsonRequest which type to build from the reply.
        HttpConnect.getInstance().add(new FastJsonRequest<UpdateMyInfoBean>(holder, UpdateMyInfoBean.class));
    }
}
