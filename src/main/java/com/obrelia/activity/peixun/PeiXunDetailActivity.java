/*
 * Shows one training document. start() passes the document id as the "ID" extra. onCreate then
 * requests the document for that id and renders its HTML body in a WebView, or toasts the server
 * message on failure.
 */
package com.obrelia.activity.peixun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindDataMessAppBean;
import com.obrelia.http.postbean.FindDataMessAppPostBean;

public class PeiXunDetailActivity extends BaseActivity {
    private WebView webView;

    public static void start(Context context, int ID) {
        Intent starter = new Intent(context, PeiXunDetailActivity.class);
        starter.putExtra("ID", ID);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peixun_detail);
        TextView head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("培训资料");
        webView = (WebView) findViewById(R.id.peixun_web);
        initWeb();
    }

    private void initWeb() {
        // The request is built from the "ID" extra, falling back to 0 when it is absent. A
        // successful reply must carry at least one entry, since only the first entry's context is
        // loaded.
        HttpService.findDataMessApp(this, new ShowData<FindDataMessAppBean>() {

            @Override
            public void showData(FindDataMessAppBean data) {
                if (data.isSuccess()) {
                    // The body is passed as an HTML string rather than a URL, so the WebView
                    // renders it without making another request.
                    webView.loadDataWithBaseURL(null, data.getData().get(0).getContext(), "text/html", "utf-8", null);
                } else
                    Toast.makeText(PeiXunDetailActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, new FindDataMessAppPostBean(getIntent().getIntExtra("ID", 0)));
    }
}
