/*
 * Reads the page key from the intent, loads the matching backend page into a WebView, and keeps a
 * progress bar visible while each page loads. The nested client reacts to page start and page
 * finish to show and hide that bar, and the back arrow just closes the screen.
 */
package com.lanvilor.bharat.learning.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.R;

/**
 * Shows one of the backend's site pages in a WebView; the "from" extra names it ("terms",
 * "privacy" or "about").
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_back)
    ImageView back;

    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        back.setOnClickListener(view -> finish());
        // The client must be set before loadUrl so that the first page's start and finish reach
        // it. It also makes links followed from the page load inside this WebView and not in a
        // separate browser.
        webview.setWebViewClient(new MyWebViewClient());
        // "terms" gives BASE_URL + "page/terms".
        webview.loadUrl(CommonObjects.BASE_URL + "page/" + from);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every load that finishes, including links followed inside the page.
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
