/*
 * Shows one web page inside a WebView under a heading taken from the label extra. The from extra
 * picks the address: "discussions" loads BASE_URL + "blogs/" + verticalid, "freestudy" loads
 * BASE_URL + "freestudy/" + verticalid, and anything else loads BASE_URL + "webpage/" + verticalid
 * + "/" + menuid. MyWebViewClient keeps every followed link inside the same WebView and shows the
 * progress bar from each page start until that page finishes.
 */
package com.lanvilor.bharat.learning.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

public class MenuPageActivity extends AppCompatActivity {
    @BindView(R.id.textView3)
    TextView tvHeading;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_back)
    ImageView back;

    /**
     * menuid and verticalid default to 0 when the extra is absent; menuid is used only in the
     * webpage address.
     */
    private int menuid;
    private String label;
    private int verticalid;
    SharedPreference sharedPreference;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_page);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);
        if (getIntent()!=null){
            menuid = getIntent().getIntExtra("menuid",0);
            label = getIntent().getStringExtra("label");
            verticalid = getIntent().getIntExtra("verticalid",0);
            from = getIntent().getStringExtra("from");
        }
        tvHeading.setText(label);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webview.setWebViewClient(new MyWebViewClient());
        if(from.equals("discussions")){
            webview.loadUrl(CommonObjects.BASE_URL+"blogs"+"/"+verticalid);
        }else if(from.equals("freestudy")){
            webview.loadUrl(CommonObjects.BASE_URL+"freestudy"+"/"+verticalid);
        }else {
            // Example: verticalid 4, menuid 9 and from "others" give BASE_URL + "webpage/4/9".
            webview.loadUrl(CommonObjects.BASE_URL+"webpage"+"/"+verticalid+"/"+menuid);
        }

        webview.getSettings().setJavaScriptEnabled(true);

    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Hidden on finish and shown on start, so redirects and followed links each toggle the
            // bar.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }
}
