/*
 * Uploads one image stream as a multipart POST to the uploadImage endpoint on a background thread,
 * then on the main thread parses the JSON reply into UploadImageBean with Gson. On success it
 * shows the small image (site followed by imagemin) in the given ImageView, shows a toast, and
 * stores the small and full (site followed by image) URLs through one of four efanyiApp setter
 * pairs chosen by flag. A null reply from a non-200 status or an exception leads to no change on
 * screen.
 */
package com.obrelia.therad;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.obrelia.efanyiApp;
import com.obrelia.http.bean.UploadImageBean;
import com.obrelia.http.bean.UploadImageDataBean;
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

/**
 * 上传图片
 */
public class UpPicAsynTask extends AsyncTask<Integer, Integer, String> {

    private InputStream is;
    /**
     * 1 selects the saveImage_passport pair, 2 saveImage_visat, 3 saveImage_front and 4
     * saveImage_side; any other value updates only the ImageView.
     */
    private int flag;
    private UploadImageBean bean;
    private ImageView portraitImageView;
    private Activity activity;

    public UpPicAsynTask(Activity activity,ImageView portraitImageView, InputStream in, int flag) {
        this.activity = activity;
        this.portraitImageView = portraitImageView;
        is=in;
        this.flag = flag;
    }

    /**
     * Does the network work off the main thread, as Android requires; the result string goes
     * straight to onPostExecute.
     */
    @Override
    protected String doInBackground(Integer... arg0) {
        return uploadFilePOST(is);
    }

    @Override
    protected void onPostExecute(String strResult) {
        super.onPostExecute(strResult);
        // null means the upload failed at the HTTP level; that case was only logged in
        // uploadFilePOST.
        if(strResult != null) {
            Gson gson = new Gson();
            bean = gson.fromJson(strResult, UploadImageBean.class);

            if(bean.isSuccess()){


                // The display URL is plain concatenation: a site S and an imagemin M give S
                // followed by M, with no separator added.
                ImageLoader.getInstance().displayImage(bean.getData().get(0).getSite()+bean.getData().get(0).getImagemin(), portraitImageView);
                Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();

                if(flag ==1){

                    String url = bean.getData().get(0).getImagemin();
                    String imgAllUrl = bean.getData().get(0).getSite()+bean.getData().get(0).getImagemin();

                    efanyiApp.getApp().saveImage_passport(bean.getData().get(0).getSite()+bean.getData().get(0).getImagemin());
                    efanyiApp.getApp().saveImage_passport_image(bean.getData().get(0).getSite()+bean.getData().get(0).getImage());

                }else if (flag ==2){

                    efanyiApp.getApp().saveImage_visat(bean.getData().get(0).getSite()+bean.getData().get(0).getImagemin());
                    efanyiApp.getApp().saveImage_visat_image(bean.getData().get(0).getSite()+bean.getData().get(0).getImage());

                }else if (flag ==3){

                    efanyiApp.getApp().saveImage_front(bean.getData().get(0).getSite()+bean.getData().get(0).getImagemin());
                    efanyiApp.getApp().saveImage_front_image(bean.getData().get(0).getSite()+bean.getData().get(0).getImage());

                }else if (flag ==4){

                    efanyiApp.getApp().saveImage_side(bean.getData().get(0).getSite()+bean.getData().get(0).getImagemin());
                    efanyiApp.getApp().saveImage_side_image(bean.getData().get(0).getSite()+bean.getData().get(0).getImage());

                }

            }else {
                // A server-side failure shows the server's own message.
                Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * HttpService.IP is prefixed directly, so it must end where the relative path can follow.
     */
    private static final String url = com.obrelia.http.HttpService.IP + "app/user/uploadImage";

    /**
     * 上传文件至Server
     *
     * @param is
     *            图片输入流
     * @return 服务器返回的结果，失败时为 null
     */
    public String uploadFilePOST(InputStream is) {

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
