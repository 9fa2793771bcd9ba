/*
 * Downloads the image at headUrl on a background thread with BitmapUtils.getBitmap, then on the
 * main thread puts a blurred copy from BlurView.fastblur into topView. A null URL or an
 * IOException gives a null bitmap, and the view is then left unchanged.
 */
package com.obrelia.therad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.obrelia.utils.BitmapUtils;
import com.obrelia.view.BlurView;

import java.io.IOException;

/**
 * 图片 Url 转 bitmap
 */
public class TranslateBackgroundAsynTask extends AsyncTask<Integer, Integer, Bitmap> {

    private String headUrl=null;

    private ImageView topView;
    private Activity activity;

    public TranslateBackgroundAsynTask(String url, ImageView top, Activity act) {
        headUrl = url;
        topView = top;
        activity = act;
    }

    @Override
    protected Bitmap doInBackground(Integer... arg0) {
        Bitmap bitmap = null;
        if(headUrl != null) {
            try {
                bitmap = BitmapUtils.getBitmap(headUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        if(result != null) {
            Log.e("url 转 bitmap","成功");
            topView.setImageBitmap(BlurView.fastblur(activity,result,10,false));
        }
    }
}
