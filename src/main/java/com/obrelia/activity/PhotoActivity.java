/*
 * Shows one document picture at full size, loading the URI from the photo extra and falling back
 * to the thumbnail extra when that one is empty.
 */
package com.obrelia.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**

 类描述：翻译文档大图显示
 */
public class PhotoActivity extends BaseActivity {

    private ImageView imageView;
    private Uri photoLocalUri;
    private Uri photoThumUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        photoLocalUri=Uri.parse(getIntent().getStringExtra("photo"));
        photoThumUri=Uri.parse(getIntent().getStringExtra("thumbnail"));
        imageView=(ImageView)findViewById(R.id.activity_photo_img);
        // When both strings are empty nothing is loaded and the image view keeps its layout
        // content.
        if(!"".equals(photoLocalUri.toString())){
            ImageLoader.getInstance().displayImage(photoLocalUri.toString(), imageView);
        }else if(!"".equals(photoThumUri.toString())){
            ImageLoader.getInstance().displayImage(photoThumUri.toString(), imageView);
        }

    }
}
