/*
 * Shows the guide layout, and on the enter button starts LoginActivity with ACT_TO_LOGIN_VALUES
 * set to true while this screen stays open.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrelia.AppKey;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;

//首次启动的引导页，进入后由LoginActivity关闭
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Registering under the key GuideActivity is what lets another screen close this one,
        // since the click handler below never calls finish().
        efanyiApp.addDestroyActivity(this, "GuideActivity");
        findViewById(R.id.activity_guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                intent.putExtra(AppKey.ACT_TO_LOGIN_VALUES, true);
                startActivity(intent);
            }
        });
    }
}
