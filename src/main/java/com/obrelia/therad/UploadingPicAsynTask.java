/*
 * Replaces the user's head picture through a chain that runs in a fixed order: upload the stream,
 * then updateMyInfo with the new imagemin, then show the image, log in again with the stored
 * credentials and load the user info into efanyiApp. Each step starts inside the previous step's
 * success callback, so a failure at any step stops the rest. A failed upload is only logged, a
 * failed updateMyInfo shows the server message, and login or user-info failures show nothing.
 */
package com.obrelia.therad;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.LoginBean;
import com.obrelia.http.bean.LoginDataBean;
import com.obrelia.http.bean.LoginUserInfoBean;
import com.obrelia.http.bean.LoginUserInfoDateBean;
import com.obrelia.http.bean.UpdateMyInfoBean;
import com.obrelia.http.bean.UploadImageBean;
import com.obrelia.http.bean.UploadImageDataBean;
import com.obrelia.http.postbean.LoginPostBean;
import com.obrelia.http.postbean.LoginUserInfoPostBean;
import com.obrelia.http.postbean.UpdateMyInfoPostBean;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UploadingPicAsynTask extends AsyncTask<Integer, Integer, String> {

    private InputStream is;
    /**
     * Kept as a field so the nested callbacks read the same parsed upload reply after
     * onPostExecute has returned.
     */
    private UploadImageBean bean;
    private ImageView portraitImageView;
    private Activity activity;

    public UploadingPicAsynTask(Activity activity, ImageView portraitImageView, InputStream inputStream) {
        this.activity = activity;
        this.portraitImageView = portraitImageView;
        is=inputStream;
    }

    @Override
    protected String doInBackground(Integer... arg0) {
        return uploadFilePOST(is);
    }

    /**
     * Runs on the main thread; a null reply means a non-200 status or an exception during the
     * upload.
     */
    @Override
    protected void onPostExecute(String strResult) {
        super.onPostExecute(strResult);
        if(strResult != null) {
            Gson gson = new Gson();
            bean = gson.fromJson(strResult, UploadImageBean.class);

            if(bean.isSuccess()){

                // The post bean carries the user token, two nulls, 0 and only the relative
                // imagemin, while the displayed URL below adds the site prefix.
                HttpService.updateMyInfo(activity, new ShowData<UpdateMyInfoBean>() {
                    @Override
                    public void showData(UpdateMyInfoBean updateMyInfoBean) {
                        if(updateMyInfoBean.isSuccess()){

                            ImageLoader.getInstance().displayImage(bean.getData().get(0).getSite()+bean.getData().get(0).getImagemin(),
                                    portraitImageView);
                            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();

                            // Uses the username and password stored in efanyiApp; the third
                            // argument, 1, is passed as given.
                            HttpService.login(activity, new ShowData<LoginBean>() {
                                @Override
                                public void showData(LoginBean loginBean) {

                                    if (loginBean.isSuccess()) {
                                        //先登录，再获取用户信息
                                        HttpService.LoginUserInfo(activity, new ShowData<LoginUserInfoBean>() {
                                            @Override
                                            public void showData(LoginUserInfoBean loginUserInfoBean) {
                                                // Uses the token returned by this fresh login, not
                                                // the token stored before.
                                                if (loginUserInfoBean.isSuccess()) {

                                                    // Only the first record of the response is saved.
                                                    efanyiApp.getApp().saveUserInfo(loginUserInfoBean.getData().get(0));
                                                }

                                            }
                                        },new LoginUserInfoPostBean(loginBean.getData().get(0).getToken()));
                                    }

                                }
                            }, new ErrorCallBack() {
                                // Login errors are ignored, so the user-info refresh simply never
                                // runs.
                                @Override
                                public void onError(int flag) {

                                }
                            }, new LoginPostBean(efanyiApp.getApp().getUserName(), efanyiApp.getApp().getPassword(),1));


                        } else {
                            Toast.makeText(activity, updateMyInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                     }
                }, new UpdateMyInfoPostBean(efanyiApp.getApp().getUserToken(),null, null, 0,bean.getData().get(0).getImagemin()));


                // Logged right after updateMyInfo is sent and before its reply arrives, so this
                // log confirms only that the upload succeeded.
                Log.e("uploadFilePOST", "头像更新成功");
            }else {
                Log.e("uploadFilePOST", "头像更新失败");
            }
        } else
            Log.e("uploadFilePOST", "uploadFilePOST error ");

    }

    /**
     * Same endpoint as in UpPicAsynTask; HttpService.IP is prefixed directly.
     */
    private static final String url = HttpService.IP + "app/user/uploadImage";

    /**
     * 上传文件至Server
     *
     * @param is
     *            图片输入流
     * @return 服务器返回的结果，失败时为 null
     */
    public String uploadFilePOST(InputStream is) {

        // Builds the same single imagefile part as UpPicAsynTask. It returns the UTF-8 body only
        // on status 200 and null otherwise, and always shuts the client down in finally.
        String strResult = null;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpRequest = new HttpPost(url);

        try {
            MultipartEntityBuilder multiPartEntityBuilder = MultipartEntityBuilder.create();
            multiPartEntityBuilder.addBinaryBody("imagefile", is, ContentType.create("image/*"), "UserHead.jpg");
            HttpEntity reqEntity = multiPartEntityBuilder.build();
            httpRequest.setEntity(reqEntity);
            HttpResponse httpResponse = httpClient.execute(httpRequest);

            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                Log.e("uploadFilePOST", "uploadFilePOST :  "+strResult);
            } else {
                Log.e("uploadFilePOST", "uploadFilePOST error ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return strResult;
    }

}
